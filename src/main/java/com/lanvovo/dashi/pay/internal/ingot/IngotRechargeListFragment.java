/*
 * Shows the ingot recharge page, a pull-to-refresh list built from a combined request: a header
 * row first, then wallet banners, then ingot items. onBindView creates the PayClient, and loadData
 * needs it to exist. PayClient sends the coin balance to updateCoinCount and a pending
 * consult-room order to setPendingOrder. Tapping an ingot item goes through purchaseIngot to a
 * billing flow. A pending order of type 0 is instead settled in onActivityResult through
 * PayParams.handleResult and onPayResult. These paths share pendingOrder, and each clears it once
 * its outcome arrives.
 */
package com.lanvovo.dashi.pay.internal.ingot;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.dailyactivity.model.AdresourseModel;
import com.lanvovo.dashi.dailyactivity.model.ChargeAdModel;
import com.lanvovo.dashi.dailyactivity.adapter.WalletChargeBannerAdapter;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.PayClient;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotRechargeHeadModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.IngotRechargeHeadViewBinder;
import com.lanvovo.dashi.pay.internal.ingot.viewbinder.IngotRechargeViewBinder;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.answer.model.PayServerModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.StatusBarUtil;
import com.talvavan.lingjidashi.base.lib.utils.TextViewUtils;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtil;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import oms.mmc.util.AppHelper;

/**
 * 元宝充值列表页
 */
public class IngotRechargeListFragment extends BaseRvFragment {

    /**
     * Passed as the tag on each PayClient request this page makes.
     */
    private static final String TAG = IngotRechargeListFragment.class.getName();

    private TextView ingotValueText;

    /**
     * Null until onBindView, so loadData and purchaseIngot depend on onBindView having run first.
     */
    private PayClient payClient;

    /**
     * 待处理的订单
     */
    private PayServerModel pendingOrder;

    /**
     * 创建Fragment
     */
    public static ISupportFragment newInstance() {
        return new IngotRechargeListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_ingot_recharge_list_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With no pending order, the result is not treated as a payment started here and is
        // ignored.
        if (pendingOrder == null) {
            return;
        }
        // Only type 0 orders are handled, by casting them to the consult-room model. Other types
        // return without clearing pendingOrder.
        if (pendingOrder.getType() == 0) {
            PayConsultRoomServerModel payConsultRoomServerModel = (PayConsultRoomServerModel) pendingOrder;
            // The model is captured before the callback runs, so onPayResult matches against the
            // order that was pending when this result came in.
            PayParams.handleResult(requestCode, resultCode, data, (payResultInfo) -> {
                onPayResult(payConsultRoomServerModel, payResultInfo);
            });
        }
    }

    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);

        // Transparent status and list backgrounds let the layout behind show through, matching the
        // transparent refresh header.
        statusView.setBackgroundColor(getColorRes(R.color.oms_mmc_transparent));
        recyclerView.setBackgroundColor(getColorRes(R.color.oms_mmc_transparent));

        // Load-more is off because loadData rebuilds the whole list on each refresh.
        this.refreshLayout.setRefreshHeader(new IngotRechargeRefreshHeader(getHostActivity()));
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(false);

        StatusBarUtil.setFakeStatusBar(getHostActivity(), rootView.findViewById(R.id.fake_status_bar));

        TopBar topBar = (TopBar) findView(R.id.top_bar);
        topBar.setTitleTextColor(getColorRes(R.color.base_txt_color_normal));
        topBar.setTopBarBackgroundColor(getColorRes(R.color.oms_mmc_transparent));
        topBar.addLeftImageButton(R.drawable.base_topview_back_black_deep).setOnClickListener(this::onTopBarBack);
        topBar.setTitle(getString(R.string.pay_ingot_recharge));

        this.ingotValueText = rootView.findViewById(R.id.pay_ingot_value);

        // The two callbacks are registered here, before any request is made in loadData or
        // purchaseIngot.
        payClient = new PayClient(this);
        payClient.setUserCoinCallback(this::updateCoinCount);
        payClient.setConsultRoomCallback(this::setPendingOrder);
        initInfoViews(rootView);

        StatisticsHelper.onEvent("melterio_topup", "元宝充值");
    }

    private void setPendingOrder(PayServerModel pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    private void initInfoViews(View rootView) {
        TextView rechargeInfo = rootView.findViewById(R.id.recharge_info);
        TextView ingotInfo = rootView.findViewById(R.id.ingot_info);
        // isDashi picks both the tip text and its action text. setSpanText then colours the action
        // part with pay_yellow_color.
        String rechargeTipString =
                getString(ConfigHolder.getInstance().isDashi() ?
                        R.string.pay_dashi_ingot_recharge_info :
                        R.string.pay_ingot_recharge_info);
        String rechargeTipActionString =
                getString(ConfigHolder.getInstance().isDashi() ?
                        R.string.pay_dashi_ingot_recharge_info_user :
                        R.string.pay_ingot_recharge_info_user);

        TextViewUtils.setSpanText(getHostActivity(), rechargeInfo,
                rechargeTipString,
                rechargeTipActionString, R.color.pay_yellow_color);


        // When no service is found under this route, both clicks below do nothing, not even the
        // tracking call.
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        rechargeInfo.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (homeService != null) {
                    PayTracker.trackWalletProtocolClick(getHostActivity());
                    homeService.routerUrl(ConfigHolder.getInstance().getRechargeProtocolUrl());
                }
            }
        });
        ingotInfo.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View view) {
                if (homeService != null) {
                    PayTracker.trackWalletGuideClick(getHostActivity());
                    homeService.routerUrl(ConfigHolder.getInstance().getIngotGuideUrl());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Two separate requests: the balance comes back through the updateCoinCount callback, and
        // the list comes from the combined response.
        payClient.loadUserCoin(TAG);
        payClient.loadCombinedPayData(TAG, new HttpSuccessCallback<List<HttpModel<? extends Serializable>>>() {
            @Override
            public void onSuccess(List<HttpModel<? extends Serializable>> each) {
                // The refresh is finished on every success, whether or not the response has data.
                refreshLayout.finishRefresh();
                // On a null or empty response the old rows are kept. showEmptyState shows the
                // empty view only if nothing is displayed yet.
                if (each == null || each.isEmpty()) {
                    showEmptyState();
                } else {
                    // The list is rebuilt from scratch with the header row first. For example, one
                    // ad response with 2 wallet banners plus one list response with 3 ingots gives
                    // 6 rows: header, 2 banners, 3 ingots.
                    items.clear();
                    items.add(new IngotRechargeHeadModel());
                    for (int i = 0; i < each.size(); i++) {
                        HttpModel httpModel = each.get(i);
                        // Null, unsuccessful or data-less entries are skipped without any notice.
                        if (httpModel != null && httpModel.success() && httpModel.getData() != null) {
                            // 如果指定banner模型的话，则自行处理banner数据
                            if (httpModel.getData() instanceof AdresourseModel) {
                                // Only the wallet banners of the charge block are used; a missing
                                // block or an empty list adds nothing.
                                ChargeAdModel charge = ((AdresourseModel) httpModel.getData()).getCharge();
                                if (charge != null) {
                                    List<BannerModel.Banner> adList = charge.getWallet();
                                    if (adList != null && adList.size() > 0) {
                                        items.addAll(adList);
                                    }
                                }
                            } else {
                                // 列表模型取出其list数据
                                if (httpModel.getData() instanceof HttpListModel) {
                                    // Raw list entries are added as they are, so each entry's
                                    // class needs a binder registered in bindAdapter.
                                    List each1 = ((HttpListModel) httpModel.getData()).getList();
                                    if (each1 != null && each1.size() > 0) {
                                        items.addAll(each1);
                                    }
                                }
                            }
                        }
                    }
                    // A full notify is used because every row may have changed.
                    adapter.notifyDataSetChanged();
                    statusView.showContent();
                }
            }
        });
    }

    @Override
    protected void bindAdapter(RAdapter rAdapter) {
        // Maps each row class that loadData can add to its binder. The ingot binder is handed
        // purchaseIngot as its callback.
        rAdapter.register(IngotRechargeHeadModel.class, new IngotRechargeHeadViewBinder());
        rAdapter.register(BannerModel.Banner.class, new WalletChargeBannerAdapter(getHostActivity()));
        rAdapter.register(IngotModel.class, new IngotRechargeViewBinder(this::purchaseIngot));
    }

    private void onTopBarBack(View view) {
        // If an IngotRechargeFragment is in the host's stack, this page is popped to go back to
        // it; otherwise the whole activity finishes. A host of any other type ignores the click.
        if (getHostActivity() != null && (getHostActivity() instanceof BaseLingJiActivity)) {
            if (((BaseLingJiActivity) getHostActivity()).findFragment(IngotRechargeFragment.class) != null) {
                pop();
            } else {
                finishActivity();
            }
        }
    }

    private void purchaseIngot(IngotModel ingotModel) {
        // Records the click with the item's coin value before payment starts.
        PayTracker.trackWalletRechargeItemClick(getHostActivity(), ingotModel.getCoin());
        payClient.payByIngot(TAG, ingotModel, new BillingFlowCallback() {
            @Override
            public void onBillingFlowFinished() {
                // Reloading after payment depends on a config flag. The reload waits 1000 ms on
                // the main thread and is skipped if the host activity is gone by then.
                if (ConfigHolder.getInstance().isRefreshAfterPay()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AppHelper.isActivityGone(getHostActivity())) {
                                return;
                            }
                            loadData();
                        }
                    }, 1000);
                }
                // Cleared whether or not a reload is scheduled, so a later onActivityResult finds
                // no pending order and returns early.
                pendingOrder = null;
            }
        });
    }

    private void showEmptyState() {
        // The empty view appears only when there are no rows, so an earlier list stays visible
        // after a failed refresh.
        if (items.size() <= 0) {
            statusView.showEmpty();
        }
    }

    private void onPayResult(PayConsultRoomServerModel payModel, PayResultInfo payResultInfo) {
        // The result counts only when its order id equals the pending order's third-party id. Any
        // mismatch or null leaves pendingOrder in place.
        if (payResultInfo == null || payModel == null || !payResultInfo.getOrderId().equals(payModel.getThirdOrderId())) {
            return;
        }
        // A result of 1 reloads the list and balance. Any other value shows the failure toast.
        // Both paths clear the order.
        if (payResultInfo.getResult() == 1) {
            loadData();
            pendingOrder = null;
        } else {
            ToastUtil.showToast(getContext(), R.string.base_pay_fail);
            pendingOrder = null;
        }
    }

    private void updateCoinCount(UserCoinModel userCoinModel) {
        if (userCoinModel == null) {
            return;
        }
        // The balance is saved to LoginStore as well as shown on this page.
        LoginStore.setIngot(userCoinModel.getCoinNum());
        ingotValueText.setText(userCoinModel.getCoinNum());
    }
}
