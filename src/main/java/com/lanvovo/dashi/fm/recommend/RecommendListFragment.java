/*
 * Shows the audios of one category as a list and starts playback from it. onBindView builds the
 * adapter over the items list and wires both the row tap and the play-all button to play.
 * onLoadData requests the first page for the category id in the arguments, and onListLoaded
 * replaces items with the result, refreshes the adapter and sets the title from the first audio's
 * album. onListLoaded uses adapter and titleView, so it relies on onBindView having run before the
 * response arrives.
 */
package com.lanvovo.dashi.fm.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.list.adapter.FMAudioListAdapter;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxUtil;

import me.drakeet.multitype.Items;

/**
 * 分类推荐列表 (/fm/recommend_list, FMService.enterCategoryDetail): the audios of the category
 * "key_type_id"; a tap plays one (FMService.goFMLive), "play all" plays the first.
 */
public class RecommendListFragment extends BaseLingJiFragment {
    /**
     * Also passed to getAudioList as the request's tag.
     */
    private static final String TAG = "RecommendListFragment";
    /**
     * Only page 1 is ever requested, so a category shows at most this many audios.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter reads this same list object, so the list is cleared and refilled in place and
     * never replaced.
     */
    private final Items items = new Items();
    private RAdapter adapter;
    private TextView titleView;

    public static class RecommendListFragmentFactory {
        public static RecommendListFragment newInstance(Bundle args) {
            RecommendListFragment fragment = new RecommendListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_recommend_list_fragment;
    }

    @Override
    public void onBindView(View view) {
        titleView = view.findViewById(R.id.title);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        adapter = new RAdapter(items);
        // The adapter marks the row of the audio it is given as the one playing; none is playing here.
        AudioListItemModel nonePlaying = new AudioListItemModel();
        nonePlaying.setId("");
        // The row callback's position is ignored; only the tapped item is played.
        adapter.register(AudioListItemModel.class, new FMAudioListAdapter(getActivity(), nonePlaying, (position, item) -> play(item)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.play_all).setOnClickListener(v -> {
            // Before the first load, or after an empty result, items is empty and the button does
            // nothing.
            if (!items.isEmpty()) {
                // The cast holds because onListLoaded adds only AudioListItemModel objects to
                // items.
                play((AudioListItemModel) items.get(0));
            }
        });
    }

    @Override
    public void onLoadData() {
        // A missing arguments bundle or a missing key still sends a request, with an empty type
        // id.
        String typeId = getArguments() == null ? "" : getArguments().getString("key_type_id", "");
        // The subscription is bound to the lifecycle owner. A failed request goes to the error
        // consumer and never reaches onListLoaded, so the list stays as it was.
        FmApi.getAudioList(getActivity(), TAG, typeId, "", 1, PAGE_SIZE)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onListLoaded, RxUtil.ignoreError());
    }

    private void onListLoaded(HttpModel<HttpListModel<AudioListItemModel>> model) {
        // A null model, an unsuccessful response or a missing list leaves the previous items and
        // title untouched.
        if (model == null || !model.success() || model.getData() == null || model.getData().getList() == null) {
            return;
        }
        // Clearing before addAll makes a reload replace the rows rather than append to them.
        items.clear();
        items.addAll(model.getData().getList());
        adapter.notifyDataSetChanged();
        // An empty list gives no first audio. The title then keeps its previous text, as it also
        // does when the first audio has no album.
        AudioListItemModel first = model.getData().getList().isEmpty() ? null : model.getData().getList().get(0);
        if (first != null && first.getAlbum() != null) {
            titleView.setText(first.getAlbum().getName());
        }
    }

    private void play(AudioListItemModel item) {
        FMService fmService = (FMService) NavigationHelper.navigate("/fms/main");
        // An audio without an album is not played, and neither is any audio when nothing is
        // registered at the path.
        if (fmService != null && item.getAlbum() != null) {
            fmService.goFMLive(item.getAlbum().getType(), item.getAlbum().getId(), item.getId());
        }
    }
}
