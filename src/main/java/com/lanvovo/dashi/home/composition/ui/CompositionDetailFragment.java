/*
 * Sets up a synastry's detail page from its alloyPlateId argument. onLoadData first hands the id
 * to the CompositionDetailViewModel scoped to the host activity, so the child page created right
 * after can get the same instance from that activity. It then builds a one-tab pager holding
 * CompositionComplaintFragment, and the message button opens the message route.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel;
import com.lanvovo.dashi.home.databinding.HomeCompositionDetailFragmentBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * A synastry's detail page (/home/composition/detail, opened with its "alloyPlateId"): the report page reads the
 * synastry from the view model it shares with this activity; the message icon opens the synastry's messages.
 */
public class CompositionDetailFragment extends BaseLingJiFragment {

    /**
     * Assigned in onBindView and read in onLoadData, so onBindView must run first.
     */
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
        // Without arguments or without the key, the view model receives an empty id.
        String alloyPlateId = getArguments() == null ? "" : getArguments().getString("alloyPlateId", "");
        // The provider is keyed on requireActivity() rather than on this fragment, which lets the
        // activity's other fragments read the same id. requireActivity() throws if the fragment is
        // not attached.
        new ViewModelProvider(requireActivity()).get(CompositionDetailViewModel.class).setCompositionId(alloyPlateId);
        BaseFragmentAdapter pages = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        // The tab's fragment receives this fragment's own arguments, so it also sees alloyPlateId.
        pages.addTab(BaseFragmentAdapter.makeFragmentName(binding.viewPager.getId(), 0),
                CompositionComplaintFragment.class.getName(), getArguments(), getString(R.string.home_composition_tab_label, "1"));
        binding.viewPager.setAdapter(pages);
        // The same arguments bundle, alloyPlateId included, is forwarded to the message route.
        binding.message.setOnClickListener(v -> NavigationHelper.navigateWithBundle("/home/composition/message", getArguments()));
    }
}
