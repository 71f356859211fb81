/*
 * Shows the logged-in user's consumption records as a paged list. loadData asks for the page in
 * currentPage for the stored uid, runs the reply through the provider transformer, and ties the
 * subscription to the fragment's lifecycle. Both a reply and a failure end in handleListResponse.
 */
package com.lanvovo.dashi.pay.internal.ingot.record;

import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.ConsumeRecordModel;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.ConsumeRecordViewBinder;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

/**
 * 消耗明细
 */
public class ConsumeRecordFragment extends BaseRvFragment {
    /**
     * The full class name, sent with each request as its tag.
     */
    private static final String TAG = ConsumeRecordFragment.class.getName();

    @Override
    protected void loadData() {
        PayApi.fetchConsumeRecords(getContext(), TAG, AppConfig.LoginStore.getUid(), currentPage)
                .compose(ProviderFactory.create()).as(LifecycleTransformers.bindToLifecycle(getLifecycleOwner())).subscribe(this::handleListResponse,
                e -> onLoadFailed(e));
    }

    /**
     * A failed request is passed on as a null reply, so handleListResponse covers the error case
     * too.
     */
    private void onLoadFailed(Throwable e) throws Exception {
        handleListResponse(null);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        // Each ConsumeRecordModel in the list is drawn by ConsumeRecordViewBinder.
        adapter.register(ConsumeRecordModel.class, new ConsumeRecordViewBinder());
    }
}
