/*
 * Binds the layout in onBindView, then onLoadData wires the retry text and fires the first
 * request. The first load and every retry go through loadMatches, which calls HomeRequestApi on an
 * RxJava IO thread and handles the reply on the main thread. Only a successful reply with a
 * non-empty list reaches showMatches, which fills the views held by the shared binding.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanvovo.dashi.home.HomeStorage;
import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.model.MatchingAlloyPlateModel;
import com.lanvovo.dashi.home.core.HomeRequestApi;
import com.lanvovo.dashi.home.databinding.HomeFragmentMatchingAlloyPlateBinding;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mmc.image.ImageLoader2;

/**
 * The synastry matching page: the people matched for the sex the user chose (up to five avatars, the first one
 * named); "match again" asks once more.
 */
public class MatchingAlloyPlateFragment extends BaseLingJiFragment {

    /**
     * Set in onBindView. onLoadData and showMatches dereference it, so both depend on onBindView
     * having run first.
     */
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
        // Each tap sends a fresh request, even while an earlier one is still pending, so two
        // replies can arrive and the later one wins.
        binding.tvMatchingAgain.setOnClickListener(v -> loadMatches());
        loadMatches();
    }

    private void loadMatches() {
        HomeRequestApi.getMatchingAlloyPlates("MatchingAlloyPlateFragment", HomeStorage.getSex())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(model -> {
                    // A failed, null or empty reply changes nothing, so the page keeps whatever
                    // the previous load showed.
                    if (model.success() && model.getData() != null && model.getData().getList() != null
                            && !model.getData().getList().isEmpty()) {
                        showMatches(model.getData().getList());
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void showMatches(List<MatchingAlloyPlateModel> matches) {
        // The guard in loadMatches ensures at least one element, so index 0 always exists here.
        binding.tvName.setText(matches.get(0).getNickname());
        ImageView[] avatars = {binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3, binding.ivAvatar4, binding.ivAvatar5};
        for (int i = 0; i < avatars.length; i++) {
            // With 3 matches, avatars 1 to 3 are shown and loaded and 4 to 5 are hidden. Matches
            // past the fifth are ignored. Hiding here also clears avatars left over from an
            // earlier, longer result.
            avatars[i].setVisibility(i < matches.size() ? View.VISIBLE : View.GONE);
            if (i < matches.size()) {
                ImageLoader2.getInstance().displayAvatar(getContext(), matches.get(i).getAvatar(), avatars[i], 0);
            }
        }
    }
}
