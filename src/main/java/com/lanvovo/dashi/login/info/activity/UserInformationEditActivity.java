/*
 * Shows UserInformationEditFragment in the shared base container layout and loads no data of its
 * own.
 */
package com.lanvovo.dashi.login.info.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.lanvovo.dashi.login.info.fragment.UserInformationEditFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/login/user/information/edit")
public class UserInformationEditActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // The fragment is added only when none is found, so that a recreated activity does not
        // stack a second copy on top of the one the fragment manager restores.
        if (findFragment(UserInformationEditFragment.class) == null) {
            loadRoot(R.id.base_container, UserInformationEditFragment.newInstance());
        }
    }

    @Override
    public void onLoadData() {
    }
}
