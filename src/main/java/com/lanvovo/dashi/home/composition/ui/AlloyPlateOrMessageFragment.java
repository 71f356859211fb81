package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeFragmentAlloyPlateOrMessageBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * The synastry records and messages page: its layout; the back button closes it.
 */
public class AlloyPlateOrMessageFragment extends BaseLingJiFragment {

    private HomeFragmentAlloyPlateOrMessageBinding binding;

    public static AlloyPlateOrMessageFragment newInstance(Bundle args) {
        AlloyPlateOrMessageFragment fragment = new AlloyPlateOrMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_alloy_plate_or_message;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeFragmentAlloyPlateOrMessageBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
    }
}
