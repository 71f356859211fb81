/*
 * Lists the user's favorite audio items: loadData fetches page currentPage from FmApi and passes
 * the result to the inherited list handling, bindAdapter draws each AudioListItemModel with
 * FavoriteAdapter, and a receiver registered in onPrepare clears and reloads the list whenever
 * "action_refresh_collect_fm_list" is broadcast.
 */
package com.lanvovo.dashi.fm.favorite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.favorite.adapter.FavoriteAdapter;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

public class FMFavoriteListFragment extends BaseRvFragment {

    private static final String TAG = "FMFavoriteFragment";

    private FMService fmService;


    @Override
    public void onPrepare() {
        super.onPrepare();
        // Looks up the FM service by router path; bindAdapter hands this instance to
        // FavoriteAdapter.
        fmService = (FMService) NavigationHelper.getService("/fms/main");
        // The registry is built with this fragment, and the receiver is registered only for the
        // refresh action.
        BroadcastRegistry registry = new BroadcastRegistry(this);
        registry.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction() != null) {
                    if (intent.getAction().equals("action_refresh_collect_fm_list")) {
                        // The inherited items are cleared before loadData so the list is rebuilt
                        // from the fresh response.
                        FMFavoriteListFragment.this.items.clear();
                        loadData();
                    }
                }
            }
        }, "action_refresh_collect_fm_list");
    }

    @Override
    protected void loadData() {
        // The subscription is bound to getLifecycleOwner(); successes go to handleListResponse and
        // errors to onLoadError.
        FmApi.requestFavoriteList(getHostActivity(), TAG, currentPage)
                .compose(ProviderFactory.transformer())
                .as(LifecycleTransformers.bind(getLifecycleOwner()))
                .subscribe(this::handleListResponse, e -> onLoadError(e));
    }

    private void onLoadError(Throwable e) throws Exception {
        // Failures reach the same handler as successes, with null in place of a response.
        handleListResponse(null);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(AudioListItemModel.class, new FavoriteAdapter(getHostActivity(), fmService));
    }

}
