/*
 * Hosts the GM phone-number login screen at route /login/gm/phone/login, which is where the phone
 * button on the GM login screen leads. It places GmPhoneLoginFragment in the base container with
 * the launch extras as its arguments, after applying both the status bar style and the status bar
 * mode.
 */
package com.lanvovo.dashi.login.gmlogin;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarHelper;

/**
 * <pre>
 *     desc   : GM 手机号登录页
 * </pre>
 */
@Route(path = "/login/gm/phone/login")
public class GmPhoneLoginActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds nothing beyond the base class's handling of activity results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View view) {
        StatusBarHelper.applyStatusBar(this);
        StatusBarHelper.applyStatusBarMode(this);
        switchFragment(R.id.base_container, GmPhoneLoginFragment.newInstance(getIntent().getExtras())).commitAllowingStateLoss();
    }


    @Override
    public void onLoadData() {

    }
}
