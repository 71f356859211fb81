/*
 * Registers an ARouter route and hosts CompositionToolFragment in the base container, handing it
 * the launching intent's extras.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/composition_tool")
public class CompositionToolActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        // The layout and container id come from the service module's R class, not the home
        // module's.
        return R.layout.base_container;
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onBindView(View contentView) {
        // The fragment is loaded here rather than in onLoadData, and the lookup skips loadRoot
        // when a fragment under this class name already exists.
        if (findFragment(CompositionToolFragment.class.getName()) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, CompositionToolFragment.newInstance(extras));
        }
    }
}
