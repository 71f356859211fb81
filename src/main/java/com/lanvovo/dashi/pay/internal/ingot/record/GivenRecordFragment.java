/*
 * Shows the logged-in user's given records in one list, fetched in a single request with no page
 * number. onDataLoaded fills the list and finishes the refresh when the reply is present and
 * successful. Otherwise it shows the network error view. A failed request only updates the status
 * view. bindAdapter registers the row binder and colours the status view.
 */
package com.lanvovo.dashi.pay.internal.ingot.record;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.GivenRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.GivenRecordViewBinder;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.util.List;

/**
 * 赠送明细
 */
public class GivenRecordFragment extends BaseRvFragment {
    private static final String TAG = GivenRecordFragment.class.getName();

    @Override
    protected void loadData() {
        PayApi.fetchGivenRecords(getContext(), TAG, AppConfig.LoginStore.getUid()).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner())).subscribe(
                        model -> onDataLoaded(model), e -> onLoadFailed(e));
    }

    private void onDataLoaded(HttpModel model) throws Exception {
        if (model != null && model.success()) {
            // The reply's data is used as the whole list; its items must be GivenRecordModel for
            // the registered binder to draw them.
            setListData((List) model.getData());
            refreshLayout.finishRefresh();
        } else {
            // A null reply and a reply whose success is false both end here.
            showNetError();
        }
    }

    private void onLoadFailed(Throwable e) throws Exception {
        // Unlike the paged fragments, a failure does not go through handleListResponse; it only
        // refreshes the status view.
        updateStatusView(statusView);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(GivenRecordModel.class, new GivenRecordViewBinder());
        // The status view takes the list divider colour as its background.
        statusView.setBackgroundColor(getColorRes(R.color.base_list_divider));
    }
}
