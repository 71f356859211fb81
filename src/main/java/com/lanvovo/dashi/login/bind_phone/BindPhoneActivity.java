/*
 * Hosts the bind-phone screen at router path /login/login/bind_phone. It puts a BindPhoneFragment
 * into the base container, handing it the launching intent's extras unchanged, and gives the top
 * bar a title and a back action.
 */
package com.lanvovo.dashi.login.bind_phone;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * Desc: 绑定手机号 Activity
 *
 */
@Route(path = "/login/login/bind_phone")
public class BindPhoneActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // The fragment is only created when findFragment finds none, so a repeated onLoadData does
        // not stack a second copy. The extras may be null, which the fragment's onPrepare
        // tolerates.
        if (findFragment(BindPhoneFragment.class) == null) {
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, BindPhoneFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitle(getString(R.string.login_bind_phone));
        topBar.getLeftView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Back closes the host activity; the null check skips the finish once the host is
                // already gone.
                if (getHostActivity() != null) {
                    getHostActivity().finish();
                }
            }
        });
    }
}
