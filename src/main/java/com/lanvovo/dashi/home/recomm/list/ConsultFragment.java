package com.lanvovo.dashi.home.recomm.list;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeRecommConsultFragmentBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * The consult list page (/home/list): its layout.
 */
public class ConsultFragment extends BaseLingJiFragment {

    private HomeRecommConsultFragmentBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.home_recomm_consult_fragment;
    }

    @Override
    public void onBindView(View viewRoot) {
        binding = HomeRecommConsultFragmentBinding.bind(viewRoot);
    }

    @Override
    public void onLoadData() {
    }

    public static class ConsultFragmentFactory {

        public static ConsultFragment newInstance(Bundle args) {
            ConsultFragment fragment = new ConsultFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
