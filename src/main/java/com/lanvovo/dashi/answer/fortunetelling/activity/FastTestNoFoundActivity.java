/*
 * Shows the not-found page for a fast test. It is routed at "/answers/fast_test_nofound", uses the
 * container layout with a top bar, and loads one FastTestNoFoundFragment.
 */
package com.lanvovo.dashi.answer.fortunetelling.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.fortunetelling.fragment.FastTestNoFoundFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 星测星象不存在的界面
 */
@Route(path = "/answers/fast_test_nofound")
public class FastTestNoFoundActivity extends BaseLingJiActivity {

    @Override
    public void onLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_container_with_topbar;
    }

    @Override
    public void onBindView(View view) {
        FastTestNoFoundFragment fastTestNoFoundFragment = findFragment(FastTestNoFoundFragment.class);
        // Loads the fragment only when none is found, so binding again does not add a duplicate.
        if (fastTestNoFoundFragment == null) {
            loadRoot(R.id.base_container, FastTestNoFoundFragment.newInstance());
        }
    }

}
