/*
 * Hosts the GM login screen at route /login/gm/login. It places GmLoginFragment in the base
 * container and passes the launch intent's extras through as the fragment's arguments.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;

/**
 * <pre>
 *     desc   :  gm登录页
 * </pre>
 */
@Route(path = "/login/gm/login")
public class GmLoginActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        StatusBarHelper.applyStatusBar(this);
        // commitAllowingStateLoss lets the transaction go ahead even if the activity's state has
        // already been saved.
        switchFragment(R.id.base_container, GmLoginFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }

    @Override
    public void onLoadData() {

    }
}
