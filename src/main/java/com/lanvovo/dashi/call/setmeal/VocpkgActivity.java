/*
 * Opened through the router path "/call/voc_pkg", this activity shows the call page on its own,
 * without the tab pager. It loads a CallFragment into the base container with the launching
 * intent's extras. The status bar is set up when the views are bound, and clicking the top view
 * finishes the activity.
 */
package com.lanvovo.dashi.call.setmeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.lanvovo.dashi.call.setmeal.inner.CallFragment;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/call/voc_pkg")
public class VocpkgActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.call_vocpkg_act;
    }

    @Override
    public void onLoadData() {
        // The CallFragment is added only when none is found yet, so calling onLoadData again does
        // not add a duplicate page.
        if (findFragment(CallFragment.class) == null) {
            Intent intent = getIntent();
            // A missing intent or missing extras passes null arguments to
            // CallFragment.newInstance.
            Bundle bundle = intent != null ? intent.getExtras() : null;
            loadRoot(R.id.base_container, CallFragment.newInstance(bundle));
        }
    }

    @Override
    public void onBindView(View view) {
        StatusBarUtils.setupStatusBar(this);
        view.findViewById(R.id.top).setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                finish();
            }
        });
    }
}
