/*
 * Shows the logged-in user's recharge records as a paged list. It works the same way as the
 * consumption list, with the page taken from currentPage. Replies and failures both go to
 * handleListResponse, and the subscription ends with the fragment's lifecycle.
 */
package com.lanvovo.dashi.pay.internal.ingot.record;

import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.RechargeRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.RechargeRecordViewBinder;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

/**
 * 充值明细
 */
public class RechargeRecordFragment extends BaseRvFragment {
    /**
     * The full class name, sent with each request as its tag.
     */
    private static final String TAG = RechargeRecordFragment.class.getName();

    @Override
    protected void loadData() {
        PayApi.fetchRechargeRecords(getContext(), TAG, AppConfig.LoginStore.getUid(), currentPage).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner())).subscribe(this::handleListResponse,
                e -> onLoadFailed(e));
    }

    /**
     * A failure becomes a null reply, so the error case is left to handleListResponse.
     */
    private void onLoadFailed(Throwable e) throws Exception {
        handleListResponse(null);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each RechargeRecordModel in the list is drawn by RechargeRecordViewBinder.
        adapter.register(RechargeRecordModel.class, new RechargeRecordViewBinder());
    }


}
