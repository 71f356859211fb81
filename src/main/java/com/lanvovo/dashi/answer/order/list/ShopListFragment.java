/*
 * Shows a paged list of shops for the answer channel on top of the generic recycler-view fragment.
 * loadData fetches the page at currentPage, and both handleSuccess and handleError end in
 * handleListResponse. bindAdapter registers ShopListAdapter for ShopInfo items, and onBindView
 * tints the status view after the base layout is bound.
 */
package com.lanvovo.dashi.answer.order.list;

import android.view.View;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.answer.order.chatroom.ShopListAdapter;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

/**
 * 答疑频道-支付店铺列表
 *
 */
public class ShopListFragment extends BaseRvFragment {
    private static final String SHOP_LIST_TAG = "ShopListFragment";

    @Override
    protected void loadData() {
        // Unlike the question lists, this request takes no type code or filter, only the tag and
        // the page.
        AnswerApi.getShopInfoList(getContext(), SHOP_LIST_TAG, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(model -> handleSuccess(model), throwable -> handleError(throwable));
    }


    /**
     * The raw HttpModel is passed through unchanged; turning it into list items is left to
     * handleListResponse.
     */
    private void handleSuccess(HttpModel model) throws Exception {
        handleListResponse(model);
    }

    private void handleError(Throwable error) throws Exception {
        // The error is not forwarded; null is the only failure signal the shared handler receives.
        handleListResponse(null);
    }

    @Override
    public void onBindView(View contentView) {
        super.onBindView(contentView);
        // Runs after the base binding, so this gray background replaces whatever colour the base
        // may have given statusView.
        statusView.setBackgroundColor(getResources().getColor(R.color.base_common_gray_color));

    }

    @Override
    protected void bindAdapter(RAdapter rAdapter) {
        // Rows whose item class is ShopInfo are drawn by ShopListAdapter; this registration gives
        // no adapter to items of any other class.
        rAdapter.register(ShopInfo.class, new ShopListAdapter(getActivity()));
    }
}
