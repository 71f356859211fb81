package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeFragmentMatchingAlloyPlateBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * The synastry matching page: its layout.
 */
public class MatchingAlloyPlateFragment extends BaseLingJiFragment {

    private HomeFragmentMatchingAlloyPlateBinding binding;

    public static MatchingAlloyPlateFragment newInstance(Bundle args) {
        MatchingAlloyPlateFragment fragment = new MatchingAlloyPlateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_matching_alloy_plate;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeFragmentMatchingAlloyPlateBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
    }
}
