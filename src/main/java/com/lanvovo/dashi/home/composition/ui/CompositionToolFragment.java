package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.databinding.HomeFragmentCompositionToolBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * The synastry tool page (/home/composition_tool): the user, the friend slot that opens the friends to pick from,
 * and the user's records (whose page reports the invitee count).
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
        binding.tvOwnName.setText(LoginStore.getNickname());
        binding.viewFriend.setOnClickListener(v -> NavigationHelper.navigateWithBundle("/home/composition/friend_list", new Bundle()));
        Bundle records = new Bundle();
        records.putString("ext_data", "self");
        BaseFragmentAdapter pages = new BaseFragmentAdapter(getChildFragmentManager(), getContext());
        pages.addTab(BaseFragmentAdapter.makeFragmentName(binding.viewPager.getId(), 0),
                CompositionRecordFragment.class.getName(), records, getString(R.string.home_composition_tab_label, "1"));
        binding.viewPager.setAdapter(pages);
    }

    /** The record pages' count of synastries the user was invited to, shown in the invite tip. */
    public void updateInviteeAlloyPlateNum(int num) {
        if (binding != null) {
            binding.tvInviteCompoundTip.setText(String.valueOf(num));
        }
    }
}
