/*
 * Route target for phone login. It loads PhoneLoginFragment into the base container with the
 * intent's extras and passes every activity result on to ShareHelper as well.
 */
package com.lanvovo.dashi.login.phone_login;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

@Route(path = "/login/login/phone")
public class PhoneLoginActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {
        // The status bar is set to light here when data loads. onBindView separately makes it
        // transparent.
        StatusBarUtils.setStatusBarLight(this);
        switchFragment(R.id.base_container,
                PhoneLoginFragment.newInstance(
                        getIntent().getExtras()
                )).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first, then the same request code, result code and data go to
        // ShareHelper.
        ShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBindView(View view) {
        StatusBarUtils.setStatusBarTransparent(getActivity());
    }
}
