/*
 * Hosts MatchingAlloyPlateFragment in the shared base container and forwards the intent's extras
 * to it. Unlike the other container activities, it adds the fragment in onBindView and leaves
 * onLoadData empty.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

@Route(path = "/home/composition/matching_alloy_plate")
public class MatchingAlloyPlateActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        // Looking the fragment up by class name first keeps a repeat call from adding a second
        // copy.
        if (null == findFragment(MatchingAlloyPlateFragment.class.getName())) {
            // Null extras are passed straight to newInstance.
            Bundle bundle = getIntent().getExtras();
            addFragment(R.id.base_container, MatchingAlloyPlateFragment.newInstance(bundle));
        }
    }

    @Override
    public void onLoadData() {

    }


}
