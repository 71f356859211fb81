/*
 * Lists the user's not-yet-used coupons page by page as one tab of the coupon screen. loadData
 * asks fetchOtherPrizeList for the base class's current page and passes the result, or null on
 * failure, to the base list handler. Each PrizeModel row is drawn by PrizeCouponAdapter in its
 * WILL_OVER_TIME mode.
 */
package com.lanvovo.dashi.pay.internal.prize;

import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.GivenIngotEnum;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

/**
 * <p>描述：未使用的优惠券</p>
 */
public class PrizeNotUserFragment extends BaseRvFragment {

    /**
     * Sent with each page request as its tag.
     */
    private static final String TAG = PrizeNotUserFragment.class.getName();


    /**
     * The base's list hook (first load, refresh and the next page), with the current page from the
     * base class.
     */
    @Override
    protected void loadData() {
        PayApi.fetchOtherPrizeList(getContext(), TAG, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::handleListResponse, e -> onLoadError(e));
    }

    /**
     * A failure becomes a null response, so the base handler's null path runs instead of the error
     * leaving the stream.
     */
    private void onLoadError(Throwable e) throws Exception {
        handleListResponse(null);
    }

    @Override
    protected void bindAdapter(RAdapter adapter) {
        adapter.register(PrizeModel.class, new PrizeCouponAdapter(getHostActivity(), GivenIngotEnum.WILL_OVER_TIME));

        // The status view takes the list divider color as its background.
        statusView.setBackgroundColor(getColorRes(R.color.base_list_divider));
    }
}
