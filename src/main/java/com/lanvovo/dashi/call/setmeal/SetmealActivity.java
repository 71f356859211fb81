/*
 * Hosts the set-meal screen, opened through the router path "/call/set_meal": it inflates its
 * layout and puts a SetmealFragment into the base container with the launching intent's extras.
 * Clicking its top view closes the activity.
 */
package com.lanvovo.dashi.call.setmeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.call.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtils;

@Route(path = "/call/set_meal")
public class SetmealActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.call_setmeal_act;
    }

    @Override
    public void onLoadData() {
        // The fragment is added only when no SetmealFragment is found yet, so running onLoadData
        // again does not stack a second copy.
        if (findFragment(SetmealFragment.class) == null) {
            Intent intent = getIntent();
            // With no intent or no extras the fragment gets null arguments, and its start page
            // then stays at 0.
            Bundle bundle = intent != null ? intent.getExtras() : null;
            loadRoot(R.id.base_container, SetmealFragment.newInstance(bundle));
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
