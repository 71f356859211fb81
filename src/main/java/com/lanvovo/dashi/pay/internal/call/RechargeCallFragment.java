/*
 * Runs a call recharge screen. The user picks a fixed package and a payment way, and the fragment
 * turns that pair into a paid order. onBindView builds both lists and calls initPayClient, which
 * wires the PayClient callbacks and starts loadPayRoom. The pay-way callback filters and shows the
 * ways, then fetches the packages for callToUid. A way click calls fetchPayParams, whose order
 * feeds onPayParamsSelected and loadPayWayList. Every result callback ends in handlePayResult.
 * selectedRechargeItem, selectedPayWay, payParams and pendingPayCheck carry state between these
 * asynchronous steps.
 */
package com.lanvovo.dashi.pay.internal.call;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.price.display.PriceTextHelper;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.pay.internal.PayClient;
import com.lanvovo.dashi.pay.internal.PayWayModel;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.call.viewbinder.PayWayViewBinder;
import com.lanvovo.dashi.pay.internal.call.viewbinder.RechargeViewBinder;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.util.OnDebouncedClickListener;

public class RechargeCallFragment extends BaseLingJiFragment {

    /**
     * Passed as the tag argument to every PayClient call and PayApi request made from this
     * fragment.
     */
    private String className = getClass().getName();

    /**
     * Backing list for rechargeAdapter; showRechargeItems refills it in place, so the adapter
     * keeps the same list object.
     */
    private List<VocFixListModel.ListModel> rechargeItems;
    /**
     * Reassigned in onPayWaysLoaded, while the adapter receives the same list through setItems.
     */
    private List<PayWayModel> payWays;

    private RAdapter rechargeAdapter;
    private RAdapter payWayAdapter;

    private RecyclerView rechargeRecycler;
    private RecyclerView payWayRecycler;

    private TextView needPayText;
    private String callToUid;

    private PayClient payClient;

    private View dimView;
    private VocFixListModel.ListModel selectedRechargeItem;
    private PayWayModel selectedPayWay;
    private PayParams payParams;
    /**
     * Set when the chosen way is wechat_h5 or alipay_wap, and consumed once by onResume to query
     * the order status.
     */
    private boolean pendingPayCheck;
    /**
     * Assigned in initPayClient to onPayParamsSelected; fetchPayParams invokes it, so it must be
     * set before an order response arrives.
     */
    private PayParamsCallback payParamsCallback;

    /**
     * All callbacks are registered before loadPayRoom starts the chain, so no response arrives
     * without a handler.
     */
    private void initPayClient(@NonNull LifecycleOwner lifecycleOwner) {
        payClient = new PayClient(lifecycleOwner);
        payClient.setPayWayCallback(this::onPayWaysLoaded);
        payClient.setPayResultCallback(this::onPayInfoReceived);
        payClient.setStringCallback(new PayClient.StringCallback() {
            @Override
            public void onString(String str) {
                // Reads payParams and selectedPayWay, which onPayParamsSelected sets; this
                // callback depends on that step having run first.
                payClient.submitPay(className, payParams.getOrderId(), selectedPayWay.getMark(), str);
            }
        });
        payClient.setPayResultInfoCallback(this::onPayInfoConfirmed);
        payParamsCallback = this::onPayParamsSelected;
        payClient.loadPayRoom(className);
    }

    /**
     * The pay-result callback and the result-info callback both end in handlePayResult, so success
     * and failure are handled the same way for each.
     */
    private void onPayInfoReceived(@NonNull PayResultInfo model) {
        handlePayResult(model);
    }

    private void onPayInfoConfirmed(@NonNull PayResultInfo model) {
        handlePayResult(model);
    }

    /**
     * Records the order and the way. For the wechat_h5 and alipay_wap marks it arms
     * pendingPayCheck before loading, so the status is re-queried when the fragment resumes.
     */
    private void onPayParamsSelected(@NonNull PayParams payParams, PayWayModel payWayModel) {
        selectedPayWay = payWayModel;
        if (payWayModel != null && ("wechat_h5".equals(payWayModel.getMark()) || "alipay_wap".equals(selectedPayWay.getMark()))) {
            pendingPayCheck = true;
        }
        this.payParams = payParams;
        // Requests the order's pay data for the chosen way id; PayClient then answers through one
        // of the callbacks set in initPayClient.
        payClient.loadPayWayList(className, payParams.getOrderId(), payWayModel.getId());
    }

    /**
     * A null response closes the screen. Otherwise the filtered ways are shown first, and only
     * then are the packages fetched.
     */
    private void onPayWaysLoaded(HttpListModel<PayWayModel> res) {
        if (res != null) {
            List<PayWayModel> filterModels = filterPayWays(res.getList());
            payWays = filterModels;
            payWayAdapter.setItems(filterModels);
            payWayAdapter.notifyDataSetChanged();

            PayApi
                    .fetchVocFixList(getHostActivity(), className, callToUid)
                    .map(new HttpModelCheckFunction<>())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(new WaitLoadingObserver<HttpModel<VocFixListModel>>(getHostActivity(), getLifecycleOwner()) {
                        @Override
                        public void onNext(@NonNull HttpModel<VocFixListModel> httpModel) {
                            super.onNext(httpModel);
                            VocFixListModel model = httpModel.getData();
                            // A missing body or an empty package list leaves nothing to buy, so
                            // the screen shows a toast and closes.
                            if (model == null || ListUtils.isEmpty(model.getList())) {
                                ToastUtils2.showToast(getHostActivity(), R.string.pay_call_tea_no_payways);
                                finishActivity();
                                return;
                            }

                            List<VocFixListModel.ListModel> fixList = model.getList();
                            // showRechargeItems preselects the first package, which also fills the
                            // price text.
                            showRechargeItems(fixList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils2.showToast(getContext(), R.string.oms_mmc_network_error);
                            finishActivity();
                        }
                    });
        } else {
            ToastUtils2.showToast(getContext(), R.string.oms_mmc_network_error);
            finishActivity();
        }
    }

    public static RechargeCallFragment newInstance(@NonNull Bundle args) {
        RechargeCallFragment fragment = new RechargeCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a package already selected. showRechargeItems always selects one before any way can be
     * tapped.
     */
    private void onPayWayClicked(@NonNull PayWayModel payWayModel) {
        selectedPayWay = payWayModel;

        if ("alipay_app".equals(selectedPayWay.getMark()) || "alipay_wap".equals(selectedPayWay.getMark())) {
            PayTracker.trackNoEnoughRechargeAlipay();
        } else if ("wechat_app".equals(payWayModel.getMark()) || "wechat_h5".equals(selectedPayWay.getMark())) {
            PayTracker.trackNoEnoughRechargeWechat();
        }


        // The package id, not its code field, is sent as the recharge code.
        String code = selectedRechargeItem.getId();
        // The fragment's class name goes in as masterCode, and the fragment itself serves as the
        // lifecycle owner.
        fetchPayParams(getClass().getName(), code, this);
    }

    private void onRechargeItemClicked(@NonNull VocFixListModel.ListModel item) {
        // Switching on a String throws NullPointerException when getMinute is null. Minutes other
        // than 10, 30 and 60 are simply not tracked.
        switch (item.getMinute()) {
            case "10":
                PayTracker.trackNoEnoughRecharge10Minutes();
                break;
            case "30":
                PayTracker.trackNoEnoughRecharge30Minutes();
                break;
            case "60":
                PayTracker.trackNoEnoughRecharge60Minutes();
                break;
        }

        // Called from showRechargeItems, the previous item is the same object, so it is cleared
        // and then set again and ends selected.
        if (selectedRechargeItem != null) {
            selectedRechargeItem.setSelect(false);
        }
        selectedRechargeItem = item;
        selectedRechargeItem.setSelect(true);
        // 显示金额
        PriceTextHelper.showPrice(getContext(), item.getPrice(), needPayText);
        // A full refresh rebinds both the old row and the new row, so their selection marks
        // update.
        rechargeAdapter.notifyDataSetChanged();
    }

    /**
     * Removes unusable WeChat ways from the passed list itself, then returns at most two ways: one
     * WeChat way first, then one Alipay way.
     */
    private List<PayWayModel> filterPayWays(List<PayWayModel> models) {
        boolean hasWxApi = false;
        try {
            // wechat_app is only offered when this SDK class is on the classpath and WeChat is
            // installed; wechat_h5 only needs the install.
            Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
            hasWxApi = true;
        } catch (Exception e) {
        }
        boolean isInstallWx = ServiceRouter.isInstallWeixin(getHostActivity());

        for (ListIterator<PayWayModel> iterator = models.listIterator(); iterator.hasNext(); ) {
            PayWayModel model = iterator.next();
            if ("wechat_app".equals(model.getMark())) {
                if (!hasWxApi || !isInstallWx) {
                    iterator.remove();
                }
            }
            if ("wechat_h5".equals(model.getMark())) {
                if (!isInstallWx) {
                    iterator.remove();
                }
            }
        }

        List<PayWayModel> risModels = new ArrayList<>();
        // A mark that appears more than once keeps its last index, and marks outside these four
        // are dropped.
        int wxIndex = -1, wxH5Index = -1, aliIndex = -1, aliWapIndex = -1;
        for (int i = 0; i < models.size(); i++) {
            PayWayModel model = models.get(i);
            if ("wechat_app".equals(model.getMark())) {
                wxIndex = i;
            } else if ("wechat_h5".equals(model.getMark())) {
                wxH5Index = i;
            } else if ("alipay_app".equals(model.getMark())) {
                aliIndex = i;
            } else if ("alipay_wap".equals(model.getMark())) {
                aliWapIndex = i;
            }
        }

        // The app way wins over the web way. For example, [alipay_wap, wechat_h5, alipay_app,
        // wechat_app] with WeChat usable gives [wechat_app, alipay_app]. Without WeChat it gives
        // [alipay_app].
        if (wxIndex >= 0) {
            risModels.add(models.get(wxIndex));
        } else if (wxH5Index >= 0) {
            risModels.add(models.get(wxH5Index));
        }
        if (aliIndex >= 0) {
            risModels.add(models.get(aliIndex));
        } else if (aliWapIndex >= 0) {
            risModels.add(models.get(aliWapIndex));
        }

        return risModels;
    }

    private void handlePayResult(@NonNull PayResultInfo model) {
        // Only a result of 1 counts as success. On success the fragment sets RESULT_OK on the host
        // activity before closing it.
        if (model.getResult() == 1) {
            ToastUtils2.showToast(getHostActivity(), R.string.base_pay_success);
            PayTracker.trackCallingRechargeSuccess();
            if (getHostActivity() != null) {
                getHostActivity().setResult(Activity.RESULT_OK);
            }
            finishActivity();
            // Clearing payParams makes a later onResume return early, so a finished order is never
            // queried again.
            selectedPayWay = null;
            payParams = null;
        } else {
            ToastUtils2.showToast(getHostActivity(), R.string.base_pay_fail);
            selectedPayWay = null;
            payParams = null;
        }
    }

    /**
     * 根据选择的充值内容生成PayParams
     */
    public void fetchPayParams(@NonNull String masterCode, @NonNull String code, @NonNull LifecycleOwner lifecycleOwner) {
        // Creates a consult-room order for the package code and wraps its third-party order id
        // into PayParams. The result goes to payParamsCallback, along with the way already stored
        // in selectedPayWay.
        PayApi.requestConsultRoomByRecharge(getHostActivity(), masterCode, code)
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                .subscribe(new ToastErrorObserver<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void onNext(@NonNull HttpModel<PayConsultRoomServerModel> model) {
                        PayConsultRoomServerModel roomServerModel = model.getData();
                        // With no order data the flow stops at a toast, and no pay params are
                        // produced.
                        if (roomServerModel == null) {
                            ToastUtils2.showToast(getContext(), R.string.oms_mmc_network_error);
                            return;
                        }
                        PayParams payParams = PayParams.genPayParams(roomServerModel.getThirdOrderId(), 5);
                        payParamsCallback.onPayParamsConfirmed(payParams, selectedPayWay);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.pay_call_recharge;
    }

    public void showRechargeItems(List<VocFixListModel.ListModel> vocFixListModels) {
        rechargeItems.clear();
        // Throws on an empty list. onPayWaysLoaded checks for emptiness before calling this
        // method.
        selectedRechargeItem = vocFixListModels.get(0);
        selectedRechargeItem.setSelect(true);
        rechargeItems.addAll(vocFixListModels);
        // Reuses the click path so that the default choice is tracked and its price shown just
        // like a user tap.
        onRechargeItemClicked(selectedRechargeItem);
    }

    @Override
    public void onLoadData() {
        Bundle bundle = getArguments();
        // newInstance always sets the arguments, so getArguments is non-null when a fragment is
        // created through it.
        callToUid = bundle.getString("extra_im_call_to_uid");
    }

    @Override
    public void onBindView(@NonNull View view) {
        rechargeRecycler = view.findViewById(R.id.call_recharge_kind);
        payWayRecycler = view.findViewById(R.id.call_pay_way);
        needPayText = view.findViewById(R.id.call_need_pay);

        dimView = view.findViewById(R.id.v_dim);
        // Tapping the dimmed area cancels the flow: it reports RESULT_CANCELED and closes the host
        // activity.
        dimView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                if (getHostActivity() != null) {
                    getHostActivity().setResult(Activity.RESULT_CANCELED);
                }
                finishActivity();
            }
        });

        rechargeItems = new ArrayList<>();
        rechargeAdapter = new RAdapter(rechargeItems);
        rechargeAdapter.register(VocFixListModel.ListModel.class, new RechargeViewBinder(this::onRechargeItemClicked));
        rechargeRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        rechargeRecycler.setAdapter(rechargeAdapter);

        payWays = new ArrayList<>();
        payWayAdapter = new RAdapter(payWays);
        payWayAdapter.register(PayWayModel.class, new PayWayViewBinder(this::onPayWayClicked));
        payWayRecycler.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        payWayRecycler.setAdapter(payWayAdapter);

        // Runs last so that both adapters exist before any PayClient callback tries to fill them.
        initPayClient(getLifecycleOwner());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing to check until an order exists. handlePayResult clears payParams again after
        // every result.
        if (payParams == null) {
            return;
        }
        if (pendingPayCheck) {
            pendingPayCheck = false;
            // The flag is cleared before querying, so each web payment triggers at most one status
            // query per armed resume.
            payClient.queryPayInfo(className, payParams.getOrderId());
        }
    }


    /**
     * Carries a generated order together with the way chosen for it; the fragment routes it into
     * onPayParamsSelected.
     */
    public interface PayParamsCallback {

        /**
         * 生成支付参数后回调，带上所选的支付方式
         */
        void onPayParamsConfirmed(@NonNull PayParams payParams, @NonNull PayWayModel payWayModel);
    }
}
