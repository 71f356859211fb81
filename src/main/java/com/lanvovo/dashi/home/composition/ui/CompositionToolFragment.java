package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeFragmentCompositionToolBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * The synastry tool page (/home/composition_tool): its layout; the record pages report the invitee count.
 */
public class CompositionToolFragment extends BaseLingJiFragment {

    private HomeFragmentCompositionToolBinding binding;

    public static CompositionToolFragment newInstance(Bundle args) {
        CompositionToolFragment fragment = new CompositionToolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment_composition_tool;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeFragmentCompositionToolBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
    }

    /** The record pages' count of synastries the user was invited to, shown in the invite tip. */
    public void updateInviteeAlloyPlateNum(int num) {
        if (binding != null) {
            binding.tvInviteCompoundTip.setText(String.valueOf(num));
        }
    }
}
