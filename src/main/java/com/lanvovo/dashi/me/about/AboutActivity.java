/*
 * Hosts the about screen as a routed activity: it inflates a bare container layout and, when the
 * view is bound, loads AboutFragment into that container unless findFragment already returns one.
 */
package com.lanvovo.dashi.me.about;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.me.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/mine/about")
public class AboutActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        AboutFragment fragment = findFragment(AboutFragment.class);
        // Skipping the load when a fragment is found keeps a single AboutFragment in the container
        // instead of stacking a second one.
        if (fragment == null) {
            loadRoot(R.id.base_container, AboutFragment.newInstance());
        }
    }

    @Override
    public void onLoadData() {

    }
}
