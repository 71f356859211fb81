/*
 * Hosts the change-phone form. The activity inflates a container layout with a top bar, places a
 * ChangePhoneFragment into the container with the launching intent's extras as its arguments, and
 * makes the top bar's back view close the activity.
 */
package com.lanvovo.dashi.login.change_phone;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.login.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

/**
 * Description: 修改手机号码
 * <p>
 * PackageName: com.lanvovo.dashi.login.change_phone
 */
@Route(
        path = "/login/login/change_phone"
)
public class ChangePhoneActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onLoadData() {
        // A fragment of this type that is already present is reused, so only the first load
        // creates one from the extras.
        ChangePhoneFragment fragment = findFragment(ChangePhoneFragment.class);
        if (fragment == null) {
            // getExtras returns null when the intent carries no extras, and the fragment then gets
            // no arguments.
            Bundle bundle = getIntent().getExtras();
            loadRoot(R.id.base_container, ChangePhoneFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {
        TopBar topBar = view.findViewById(R.id.top_bar);
        topBar.setTitleText(getString(R.string.login_account_change_phone_title));
        topBar.getBackView().setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                // The null check keeps a late click from failing once no activity is attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }
}
