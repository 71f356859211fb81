/*
 * Opens the login flow. When the config marks a teacher build, it goes to the teacher login route
 * and closes itself. Otherwise it puts LoginHolderFragment into its base container and passes on
 * whatever extras the launching intent carried.
 */
package com.lanvovo.dashi.login.main;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

/**
 * 功能描述: 登录宿主页，老师端跳转到老师登录，否则加载登录中转 Fragment
 *
 */
@Route(path = "/login/login")
public class LoginHolderActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        StatusBarUtils.setStatusBarTransparent(getActivity());
        // The teacher check runs before any fragment is added, so in that case nothing is
        // committed and the activity finishes at once.
        if (ConfigHolder.getInstance().isTeacher()) {
            NavigationHelper.navigate("/teacher_login/login");
            finish();
        } else {
            // getExtras() may still return null. LoginHolderFragment then gets a null arguments
            // bundle, the same as in the else branch.
            if (getIntent() != null) {
                switchFragment(R.id.base_container, LoginHolderFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
            } else {
                switchFragment(R.id.base_container, LoginHolderFragment.newInstance(null)).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onLoadData() {

    }
}
