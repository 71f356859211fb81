/*
 * Hosts UCenterFragment in the base container on the "/ucenter/center" route, passing the launch
 * intent's extras to it as arguments. The status bar is made transparent when the view is bound.
 */
package com.lanvovo.dashi.ucenter.tcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.service.TeacherServiceFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/ucenter/center")
public class UCenterActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The root is added only when no UCenterFragment is present, such as after a restore.
        if (null == findFragment(UCenterFragment.class)) {
            Bundle bundle = new Bundle();
            Intent intent = getIntent();
            if (null != intent) {
                // getExtras returns null when the intent carries no extras, and in that case the
                // fragment receives null instead of the empty Bundle created above.
                bundle = intent.getExtras();
            }
            loadRoot(R.id.base_container, UCenterFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View rootView) {
        StatusBarUtils.setStatusBarTransparent(getActivity());
    }
}
