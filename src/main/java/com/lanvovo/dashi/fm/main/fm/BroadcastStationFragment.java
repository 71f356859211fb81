/*
 * Shows a paged list of albums. loadData asks FmApi for PAGE_SIZE albums of the inherited
 * currentPage and passes each answer to the base class's handleListResponse, and the registered
 * AlbumViewBinder draws the rows. A failed request puts the inherited statusView into its error
 * state. The vMyBs view in the title bar routes to the my-broadcast-station page.
 */
package com.lanvovo.dashi.fm.main.fm;

import android.view.View;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.broadcaststation.item.AlbumViewBinder;
import com.lanvovo.dashi.fm.broadcaststation.model.AlbumModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

/**
 * 广播站主页面 (FMService.getBroadCastStationFragment): the stations' albums page by page; the title bar's
 * button opens my broadcast station.
 */
public class BroadcastStationFragment extends BaseRvFragment {
    private static final String TAG = "BroadcastStationFragment";
    /**
     * Number of albums asked for in each request, sent together with currentPage.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fm_main_broadcast_station_fragment;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        view.findViewById(R.id.vMyBs).setOnClickListener(v -> NavigationHelper.navigate("/fm/my_broadcast_station"));
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        adapter.register(AlbumModel.class, new AlbumViewBinder(getActivity()));
    }

    @Override
    protected void loadData() {
        // TAG goes with the request, and the subscription is tied to getLifecycleOwner() through
        // LifecycleTransformers.
        FmApi.getAlbumList(getActivity(), TAG, PAGE_SIZE, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::handleListResponse, throwable -> {
                    // The throwable is dropped, so only the status view shows the failure.
                    statusView.showError();
                });
    }
}
