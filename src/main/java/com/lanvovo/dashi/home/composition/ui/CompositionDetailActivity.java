/*
 * Registers an ARouter route and hosts CompositionDetailFragment in the base container layout,
 * passing on the launching intent's extras.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/composition/detail")
public class CompositionDetailActivity extends BaseLingJiActivity {
    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View contentView) {

    }

    @Override
    public void onLoadData() {
        // loadRoot runs only when no fragment under this class name is found, which avoids adding
        // a duplicate. getExtras returns null when the intent carries no extras, and that null is
        // passed along.
        if (findFragment(CompositionDetailFragment.class.getName()) == null) {
            Bundle extras = getIntent().getExtras();
            loadRoot(R.id.base_container, CompositionDetailFragment.newInstance(extras));
        }
    }
}
