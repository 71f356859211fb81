package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.TeacherServiceFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/ucenter/user_home_page")
public class UserHomePageActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The presence of a UserHomePageFragment is taken as a sign the activity was restored
        // with its fragments, so no second root is loaded.
        if (findFragment(UserHomePageFragment.class) != null) {
            return;
        }
        Bundle args = new Bundle();
        Intent intent = getIntent();
        if (intent != null) {
            // getExtras may return null, which then replaces the empty Bundle passed to the
            // fragment.
            args = intent.getExtras();
        }
        loadRoot(R.id.base_container, UserHomePageFragment.newInstance(args));
    }

    @Override
    public void onBindView(View view) {
        StatusBarUtils.setTransparent(getActivity());
    }
}
