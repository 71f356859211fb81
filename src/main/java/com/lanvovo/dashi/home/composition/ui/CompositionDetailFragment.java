package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeCompositionDetailFragmentBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * A synastry's detail page (/home/composition/detail): its layout.
 */
public class CompositionDetailFragment extends BaseLingJiFragment {

    private HomeCompositionDetailFragmentBinding binding;

    public static CompositionDetailFragment newInstance(Bundle args) {
        CompositionDetailFragment fragment = new CompositionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_composition_detail_fragment;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeCompositionDetailFragmentBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
    }
}
