/*
 * Shows a payment sheet for the order in the PayParams extra, lists the payment methods the server
 * returns, and carries the chosen payment through to a result that is handed back to the caller
 * with setResult. onPrepare wires the PayClient callbacks to this class, getLayoutId reads the
 * params that nearly every other method uses, and onLoadData builds the list and starts loading
 * methods. A confirm tap goes through startPay to either a free-order confirmation or
 * payWithSelected. PayClient replies then flow through openPayUrl, handlePayCallback and
 * queryPayResult into handlePayResult. The close image, the outside touch area and back each open
 * a cancel dialog; its leave action cancels the consult order and finishes with a fail result.
 */
package com.lanvovo.dashi.pay.internal;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.consultservice.model.FreeChatLimitModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.pay.PayTracker;
import com.lanvovo.dashi.pay.R;
import com.lanvovo.dashi.pay.internal.call.BasePayActivity;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.CancelConsultOrderEnum;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.manager.ActivityStackManager;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.AgreementHelper;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.view.BaseAppNotifyView;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmDialog2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * Registered with ARouter under this path, so callers open it by route rather than by class.
 */
@Route(path = "/pay/pay_info_window")
public class PayActivity extends BasePayActivity implements View.OnClickListener {
    /**
     * log tag
     */
    private static final String TAG = "PayActivity";
    /**
     * pay params
     */
    private PayParams payParams;
    /**
     * pay list adapter
     */
    private RAdapter adapter;
    /**
     * status view
     */
    private StatusView statusView;

    /**
     * pay way adapter
     */
    private PayWayAdapter payWayBinder;
    /**
     * pay service
     */
    private PayService payService;
    /**
     * answer service
     */
    private AnswerService answerService;
    /**
     * pay client
     */
    private PayClient payClient;
    /**
     * Set when an H5 or WAP payment takes the user out of the page. onResume consumes it by
     * clearing it and querying the order once.
     */
    private boolean payPending = false;

    /**
     * Maps a free-order confirmation reply to a result. A success model becomes a success result
     * for the current order id; anything else becomes a failure carrying the server message. Both
     * go through handlePayResult, which ignores them while no pay way is selected.
     */
    private void onPayQueryResult(HttpModel model) throws Exception {
        PayResultInfo resultInfo = null;
        if (BaseClient.isSuccess(model)) {
            resultInfo = PayResultInfo.createSuccess(payParams.getOrderId());
        } else {
            resultInfo = PayResultInfo.createFail(payParams.getOrderId(), model.getMsg());
        }

        handlePayResult(resultInfo);
    }

    /**
     * True only for type 3 orders that carry a non-empty lid. It picks the room variant of the
     * detail renderer and matches the room layout chosen in getLayoutId.
     */
    private boolean isRoomCard() {
        return payParams.getType() == 3 && hasLid();
    }

    /**
     * Backing list shared with the adapter by reference. showPayWays refills it in place, and
     * selectedIndex indexes into it to pick a default pay way.
     */
    private Items items = new Items();
    /**
     * Starts at 0, so when nothing was tapped the first listed method is used.
     */
    private int selectedIndex = 0;

    /**
     * Creates the adapter and pay-way binder, attaches them to the RecyclerView, then starts
     * loading methods. payListView must already have been bound by onBindView.
     */
    private void initPayList() {
        adapter = new RAdapter();
        payWayBinder = new PayWayAdapter(getActivity(), new PayWayAdapter.OnPayWayListener() {

            @Override
            public void onPayWaySelected(int position, PayWayModel model) {
                PayActivity.this.onPayWaySelected(position, model);
            }

            @Override
            public void onRechargeClick() {
                // Recharge goes to the live coin page when the order has a lid and to the ingot
                // list otherwise. Without a pay service the tap does nothing.
                if (payService != null) {
                    if (hasLid()) {
                        payService.rechargeCoinLive(false, payParams.getLid());
                    } else {
                        payService.routeRechargeIngotList();
                    }
                }
            }

            @Override
            public String getBalance() {
                // The binder shows the balance exactly as it came in the intent params.
                return payParams.getIngot();
            }
        });
        adapter.register(PayWayModel.class, payWayBinder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        payListView.setLayoutManager(layoutManager);
        adapter.setItems(items);
        payListView.setAdapter(adapter);
        loadPayWays();
    }

    /**
     * Null until a method is tapped or initSelectedPayWay falls back to selectedIndex. Most result
     * handlers return early while it is null.
     */
    private PayWayModel selectedPayWay;

    /**
     * Gold coin payments start by loading the user's coins. Every other mark asks for the pay data
     * of this order and method id. The replies arrive through the callbacks set in onPrepare.
     */
    private void payWithSelected() {
        if (selectedPayWay == null) {
            return;
        }
        String thirdType = selectedPayWay.getMark();
        PayTracker.trackGoPayConfirm(getActivity(), thirdType);
        if ("gold_coin".equals(thirdType)) {
            payClient.loadUserCoin(TAG);
        } else {
            payClient.loadPayWayList(TAG, payParams.getOrderId(), selectedPayWay.getId());
        }
    }

    /**
     * Requests the room's free chat limit, using the chat count taken from the detail renderer.
     * The call is bound to the page lifecycle, and errors are only shown to the user.
     */
    private void loadRoomPayInfo() {
        PayApi.fetchFreeChatLimit(getActivity(), getClass().getName(), payParams.getRoomId(),
                payPopup.getChatCount())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::onFreeChatLimitResult, HttpErrorUtils::showError);
    }

    private boolean hasLid() {
        return !TextUtils.isEmpty(payParams.getLid());
    }

    /**
     * Cancels the consult order through the answer service, using the top activity on the stack as
     * both context and lifecycle owner. It then returns RESULT_OK with a fail result for the
     * order, so the outcome is read from the result_params extra rather than the result code.
     */
    private void cancelPayAndFinish() {
        if (answerService != null) {
            FragmentActivity activity = (FragmentActivity) ActivityStackManager.getInstance().getTopActivity();
            answerService.cancelConsultOrder(activity, activity,
                    CancelConsultOrderEnum.SERVICE_PAGE.getSource(), payParams.getOrderId());
        }

        final Intent intent = new Intent();
        intent.putExtra("result_params", PayResultInfo.createFail(payParams.getOrderId()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Falls back to the item at selectedIndex only when the list is not empty and nothing is
     * selected yet, so an explicit tap is never overridden.
     */
    private void initSelectedPayWay() {
        if (items.size() == 0) {
            return;
        }

        if (selectedPayWay == null) {
            selectedPayWay = (PayWayModel) items.get(selectedIndex);
        }
    }

    /**
     * The default method is filled in first so the result handlers, which need a selection, do not
     * drop the outcome. Free orders only confirm the order with the server; paid orders go through
     * the selected method.
     */
    private void startPay() {
        initSelectedPayWay();
        //免费聊天
        if (payParams.isFree()) {
            PayApi.confirmOrder(getActivity(), TAG, payParams.getOrderId())
                    .compose(ProviderFactory.create())
                    .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(this::onPayQueryResult, this::onFreeChatError);
        } else {
            onConfirmClick();
        }
    }

    /**
     * What is tracked depends on the order type. Type 3 with server card params reports the full
     * order payment, type 10 reports a chat unlock, and other types report nothing.
     */
    private void reportPayment(boolean success) {
        if (selectedPayWay == null) {
            return;
        }

        if (payParams.getType() == 3 && payParams.getServerCardParams() != null) {
            String trackCardId = payParams.getServerCardParams().getId();
            PayTracker.trackOrderPayment(selectedPayWay.getMark(), payParams.getOrderId(), payParams.getSource(),
                    payParams.getTeacherUid(), trackCardId, payParams.getLid());
        } else if (payParams.getType() == 10) {
            PayTracker.trackChatUnlockPaySuccess(payParams.getTeacherUid());
        }
    }

    /**
     * Asks the server for the order's pay state. The answer comes back through the PayResultInfo
     * callback into handlePayResult.
     */
    private void queryPayResult() {
        payClient.queryPayInfo(TAG, payParams.getOrderId());
    }

    /**
     * On success the server's third order id replaces the order id in the params. The following
     * startPay and every later query then use that id.
     */
    private void onFreeChatLimitResult(HttpModel model) throws Exception {
        if (HttpErrorUtils.checkSuccess(model)) {
            FreeChatLimitModel limit = (FreeChatLimitModel) model.getData();
            payParams.setOrderId(limit.getThirdOrderId());
            startPay();
        }
    }

    /**
     * Any error while confirming a free order is reported as a plain failure for the current order
     * id.
     */
    private void onFreeChatError(Throwable e) throws Exception {
        handlePayResult(PayResultInfo.createFail(payParams.getOrderId()));
    }

    /**
     * A result of 1 counts as success and finishes the page. Null or any other result leaves the
     * page open with a toast. For gold coin, the server's error message is shown when present,
     * otherwise the generic pay-fail text.
     */
    private void handlePayResult(PayResultInfo resultInfo) {
        if (selectedPayWay == null) {
            return;
        }
        if (resultInfo != null && resultInfo.getResult() == 1) {
            reportPayment(true);
            finishWithSuccess(resultInfo);
        } else if ("gold_coin".equals(selectedPayWay.getMark())) {
            if (resultInfo != null && !TextUtils.isEmpty(resultInfo.getErrorMsg())) {
                ToastUtils2.showToast(getActivity(), resultInfo.getErrorMsg());
            } else {
                ToastUtils2.showMessageRes(getActivity(), R.string.base_pay_fail);
            }
        } else {
            ToastUtils2.showMessageRes(getActivity(), R.string.base_pay_fail);
        }
    }

    /**
     * A cancelled state tracks a leave event and cancels the order. A confirmed state tracks a
     * continue event and only dismisses the dialog. Event names differ for users in seat mode.
     */
    private void onCancelDialogAction(ConfirmDialog2 dialog, ConfirmDialog2.ResultState resultState) throws Exception {
        if (resultState.isCancelled()) {
            if (ConfigHolder.getSettings().isInSeat()) {
                StatisticsHelper.trackEvent("dashi_cancel_pay_windows_leave", "大师_取消支付弹窗_确认离开");
            } else {
                StatisticsHelper.trackEvent("cancel_pay_windows_leave", "取消支付弹窗_确认离开");
            }

            cancelPayAndFinish();
        } else if (resultState.isConfirmed()) {
            if (ConfigHolder.getSettings().isInSeat()) {
                StatisticsHelper.trackEvent("dashi_cancel_pay_windows_continue", "大师_取消支付弹窗_继续支付");
            } else {
                StatisticsHelper.trackEvent("cancel_pay_windows_continue", "取消支付弹窗_继续支付");
            }

            dialog.dismiss();
        }
    }

    /**
     * Retrying reloads the pay ways, which shows the loading state again.
     */
    private void onRetryClick(View v) {
        loadPayWays();
    }

    /**
     * Created only for isFromTzqsCoin orders in onBindView, and used only for them in showPayWays.
     */
    private PayUiHelper toastHelper;

    /**
     * Reduces the list to at most three entries in a fixed order: one alipay method, one wechat
     * method, then gold coin. In newcomer-gift mode only the gold coin entry is kept.
     */
    private void showPayWays(List<PayWayModel> source) {
        List<PayWayModel> models = new ArrayList<>();

        if (!ConfigHolder.getSettings().isNewComerGift()) {
            int alipayIndex = -1;
            int alipayWapIndex = -1;
            int wechatIndex = -1;
            int wechatWapIndex = -1;
            int isSupportWxSdk = 0;

            try {
                // Looks up the WeChat SDK class at runtime. A failed lookup leaves isSupportWxSdk
                // at 0, which removes wechat_app below.
                Class.forName("com.tencent.mm.sdk.openapi.IWXAPI");
                isSupportWxSdk = 1;
            } catch (Exception e) {
                //没有微信SDK时不支持微信APP支付
            }

            boolean isInstallWx = ServiceRouter.isInstallWeixin(getActivity());
            //如果不支持wxsdk，或者没有安装微信客户端，则不显示微信支付功能
            ListIterator<PayWayModel> iter = source.listIterator();
            // Removes entries from source itself through the iterator. wechat_app needs both the
            // SDK and an installed client, while wechat_h5 needs only the client. A mark can match
            // at most one of the two tests, so remove runs at most once per element.
            while (iter.hasNext()) {
                PayWayModel payWayModel = iter.next();
                if ("wechat_app".equals(payWayModel.getMark()) && (isSupportWxSdk == 0 || !isInstallWx)) {
                    iter.remove();
                }
                if ("wechat_h5".equals(payWayModel.getMark()) && !isInstallWx) {
                    iter.remove();
                }
            }

            // Indices are taken after removal, and when a mark occurs twice the last one wins. For
            // example, marks [gold_coin, alipay_app, wechat_h5] give alipayIndex 1 and
            // wechatWapIndex 2.
            for (int i = 0; i < source.size(); i++) {
                PayWayModel payWayModel = source.get(i);

                if ("wechat_app".equals(payWayModel.getMark())) {
                    wechatIndex = i;
                } else if ("wechat_h5".equals(payWayModel.getMark())) {
                    wechatWapIndex = i;
                } else if ("alipay_app".equals(payWayModel.getMark())) {
                    alipayIndex = i;
                } else if ("alipay_wap".equals(payWayModel.getMark())) {
                    alipayWapIndex = i;
                }
            }

            // App methods beat their web counterparts: with both alipay_app and alipay_wap
            // present, only alipay_app is shown.
            if (alipayIndex >= 0) {
                models.add(source.get(alipayIndex));
            } else if (alipayWapIndex >= 0) {
                models.add(source.get(alipayWapIndex));
            }

            if (wechatIndex >= 0) {
                models.add(source.get(wechatIndex));
            } else if (wechatWapIndex >= 0) {
                models.add(source.get(wechatWapIndex));
            }
        }

        // Gold coin is added last and, unlike the others, in both modes.
        int goldCoinIndex = -1;
        for (int i = 0; i < source.size(); i++) {
            PayWayModel payWayModel = source.get(i);
            if ("gold_coin".equals(payWayModel.getMark())) {
                goldCoinIndex = i;
            }
        }
        if (goldCoinIndex >= 0) {
            models.add(source.get(goldCoinIndex));
        }

        // items is the list the adapter holds, so it is refilled in place before notifying.
        // payPopup is dereferenced next, so the pay-way reply must arrive after onLoadData assigns
        // it.
        items.clear();
        items.addAll(models);
        adapter.notifyDataSetChanged();
        payPopup.render(payParams);
        statusView.showContent();

        if (payParams.isFromTzqsCoin()) {
            toastHelper.updatePayWays(models, payParams, this);
        }
    }

    /**
     * Tracking and the ingot update broadcast need a selected method. Type 3 orders also set two
     * settings flags. Every success broadcasts action_pay_success before returning the result and
     * finishing.
     */
    private void finishWithSuccess(PayResultInfo resultInfo) {
        if (selectedPayWay != null) {
            IMServerCardModel serverCard = payParams.getServerCardParams();
            String serverCardId = serverCard != null ? serverCard.getId() : null;
            PayTracker.trackTeacherOrderPaySuccess(getApplicationContext(), serverCardId);
            PayTracker.trackPaySuccess(getActivity(), selectedPayWay.getMark());

            if ("gold_coin".equals(selectedPayWay.getMark())) {
                BroadcastUtils.sendBroadcast3("action_update_ingot");
            }
        }

        if (payParams.getType() == 3) {
            DashiBaseSettings.setRechargeMinuteEnabled(true);
            DashiBaseSettings.setSecondFmPending();
        }

        BroadcastUtils.sendBroadcast3("action_pay_success");

        final Intent intent = new Intent();
        intent.putExtra("result_params", resultInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Receives the pay data string from PayClient and submits it for the selected method. Empty
     * data is ignored. H5 and WAP methods mark the payment pending, so returning to this page
     * triggers a result query.
     */
    private void openPayUrl(String payUrl) {
        if (selectedPayWay == null) {
            return;
        }
        if (TextUtils.isEmpty(payUrl)) {
            return;
        }
        initSelectedPayWay();
        String thirdType = selectedPayWay.getMark();
        if ("wechat_h5".equals(thirdType) || "alipay_wap".equals(thirdType)) {
            payPending = true;
        }
        payClient.submitPay(TAG, payParams.getOrderId(), thirdType, payUrl);
    }

    /**
     * Normally the server list is filtered and shown, or the empty view appears when the list is
     * missing or empty. In newcomer-gift mode the server list is ignored and a single gold coin
     * entry built here is shown.
     */
    private void onPayWaysLoaded(HttpListModel<PayWayModel> listModel) {
        if (!ConfigHolder.getSettings().isNewComerGift()) {
            if (listModel == null || listModel.getList() == null || listModel.getList().isEmpty()) {
                statusView.showEmpty();
            } else {
                // Filtering runs as an Rx stream bound to the activity lifecycle. The list reaches
                // showPayWays only on success; errors are not handled further.
                Observable.fromIterable(listModel.getList())
                        .filter(new Predicate<PayWayModel>() {
                            @Override
                            public boolean test(PayWayModel payWayModel) throws Exception {
                                if (payWayModel == null) {
                                    return false;
                                }
                                // 类型4、5、6的订单不支持金币支付
                                boolean isIgnoreCoin =
                                        payParams.getType() == 4
                                                || payParams.getType() == 5
                                                || payParams.getType() == 6;
                                if (isIgnoreCoin && "gold_coin".equals(payWayModel.getMark())) {
                                    return false;
                                }
                                // Only these marks pass. wechat_app is kept only when the
                                // wechat-app setting is on.
                                return ConfigHolder.getSettings().isWechatAppSupported() ? "alipay_app".equals(payWayModel.getMark()) || "wechat_h5".equals(payWayModel.getMark()) ||
                                        "wechat_app".equals(payWayModel.getMark()) ||
                                        "gold_coin".equals(payWayModel.getMark())
                                        : "alipay_app".equals(payWayModel.getMark()) ||
                                        "wechat_h5".equals(payWayModel.getMark()) ||
                                        "gold_coin".equals(payWayModel.getMark());
                            }
                        })
                        .toList()
                        .as(LifecycleTransformers.bindLifecycle(PayActivity.this))
                        .subscribe(new Consumer<List<PayWayModel>>() {
                            @Override
                            public void accept(List<PayWayModel> payWayModels) throws Exception {
                                showPayWays(payWayModels);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        } else {
            // The entry uses fixed id, type and mark values, with the localized ingot name as both
            // name and description.
            List<PayWayModel> models = new ArrayList<>();
            PayWayModel payWayModel = new PayWayModel();
            payWayModel.setId("256");
            payWayModel.setType("app");
            payWayModel.setMark("gold_coin");
            payWayModel.setName(getString(R.string.pay_ingot_coin));
            payWayModel.setDescription(getString(R.string.pay_ingot_coin));
            payWayModel.setIsRecommend("no");
            payWayModel.setIconUrl("");
            models.add(payWayModel);
            showPayWays(models);
        }

    }

    /**
     * Only shown for type-3 orders from the teacher home service that have pre-sales. The click
     * reads the server card id, so it only routes when card params are present.
     */
    private void showPreSalesNotice() {
        if (!"teacher_home_service".equals(payParams.getSource())) {
            return;
        }

        if (payParams.getType() != 3 || !payParams.isHasPreSales()) {
            return;
        }

        String imgUrl = payParams.getPreSalesImage();
        String content = getString(R.string.consultservice_server_not_pay);

        BaseAppNotifyView.show(getActivity(), content, imgUrl, new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The service is looked up again at click time. The failure event is tracked
                // whenever the service is found, even when missing card params prevent routing.
                AnswerService answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
                if (answerService != null) {
                    PayTracker.trackConsultPaymentFailed(getActivity(), payParams.getTeacherUid());

                    IMServerCardModel serverCard = payParams.getServerCardParams();
                    if (serverCard != null) {
                        answerService.routerPreConsultingRoomAuto(getLifecycleOwner(),
                                CancelConsultOrderEnum.PAY_FAIL.getSource(), payParams.getTeacherUid(), serverCard.getId());
                    }
                }
            }
        });
    }

    /**
     * Builds the leave-or-continue dialog; only seat mode tracks the popup event. Part of the
     * message opens customer service when tapped.
     */
    private void showCancelDialog() {
        if (ConfigHolder.getSettings().isInSeat()) {
            StatisticsHelper.trackEvent("dashi_cancel_pay_windows_popup", "大师_取消支付弹窗_弹出");
        }

        ConfirmDialog2 dialog = new ConfirmDialog2(this, this);
        dialog.setTitleText(getString(R.string.pay_confirm_cancel_pay));
        dialog.setLeftText(getString(R.string.pay_confirm_leave));
        dialog.setRightText(getString(R.string.pay_continue_pay));
        dialog.setDismissible(false);

        SpannableString span = new SpannableString(getString(R.string.pay_confirm_pay_tips));
        // The span covers the four characters before the final one of the tips string. For a
        // 20-character string it spans indices 15 to 18, ending exclusive at 19.
        span.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (ConfigHolder.getSettings().isInSeat()) {
                    StatisticsHelper.trackEvent("dashi_cancel_pay_windows_service", "大师_取消支付弹窗_联系客服");
                } else {
                    StatisticsHelper.trackEvent("cancel_pay_windows_service", "取消支付弹窗_联系客服");
                }

                HomeService mainService = (HomeService) NavigationHelper.navigate("/homes/main");
                mainService.routerKefu(getActivity(), null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.base_color_3686FF));
                ds.setUnderlineText(true);
            }
        }, span.length() - 5, span.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialog.setMessage(span);

        // The choice arrives asynchronously, bound to this activity's lifecycle, and is handled in
        // onCancelDialogAction.
        dialog.showAsync()
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(resultState -> onCancelDialogAction(dialog, resultState));
    }

    /**
     * Wires PayClient replies to this class: pay ways to onPayWaysLoaded, pay data strings to
     * openPayUrl, pay outcomes to handlePayCallback and queried results to handlePayResult. The
     * services are fetched by route and checked for null where they are used.
     */
    @Override
    public void onPrepare() {
        payClient = new PayClient(this);
        payClient.setPayWayCallback(this::onPayWaysLoaded);
        payClient.setStringCallback(this::openPayUrl);
        payClient.setPayResultCallback(this::handlePayCallback);
        payClient.setPayResultInfoCallback(this::handlePayResult);
        payService = (PayService) NavigationHelper.navigate("/pays/main");
        answerService = (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    /**
     * This is also where payParams is read from the intent, so it must run before the other
     * callbacks that use the params. The extra must be present, because its type is read at once.
     * Room orders (type 3 with a lid) take precedence over isFromTzqsCoin.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        payParams = (PayParams) intent.getSerializableExtra("pay_params");
        if (payParams.getType() == 3 && hasLid()) {
            return R.layout.pay_list_with_content_room;
        } else if (payParams.isFromTzqsCoin()) {
            return R.layout.pay_list_with_content_tzqs;
        } else {
            return R.layout.pay_list_with_content;
        }
    }

    /**
     * Called by the binder on a tap. It stores the method and index, moves the binder's highlight,
     * tracks by method family and redraws the list. A null model clears the selection and returns
     * before the index changes.
     */
    public void onPayWaySelected(int position, PayWayModel payWayModel) {
        selectedPayWay = payWayModel;
        if (selectedPayWay == null) {
            return;
        }
        this.selectedIndex = position;
        payWayBinder.setSelectedPosition(position);

        if ("wechat_app".equals(selectedPayWay.getMark()) || "wechat_h5".equals(selectedPayWay.getMark())) {
            PayTracker.trackWechatPayItemClick(getActivity());
        } else if ("alipay_app".equals(selectedPayWay.getMark()) || "alipay_wap".equals(selectedPayWay.getMark())) {
            PayTracker.trackAlipayItemClick(getActivity());
        } else if ("gold_coin".equals(selectedPayWay.getMark())) {
            PayTracker.trackGoldCoinPayItemClick(getActivity());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Fires the confirm button's click listener, so it takes the same path as a real tap.
     */
    public void clickConfirm() {
        confirmView.performClick();
    }

    /**
     * The list is built and the load started before payPopup exists, which showPayWays relies on.
     * The renderer's finish callback cancels the order like the leave path.
     */
    @Override
    public void onLoadData() {
        initPayList();

        payPopup = new PayDetailRenderer(getActivity(), isRoomCard());
        payPopup.setFinishListener(new PayDetailRenderer.OnFinishListener() {
            @Override
            public void onFinish() {
                cancelPayAndFinish();
            }
        });
    }


    /**
     * A close from the base class also cancels the order and sets a fail result before the base
     * close runs.
     */
    @Override
    public void onPageClose() {
        cancelPayAndFinish();
        super.onPageClose();
    }

    /**
     * Renders order details and supplies the chat count. It is created in onLoadData, after the
     * pay-way load has started.
     */
    private PayDetailRenderer payPopup;

    /**
     * pay list view
     */
    private RecyclerView payListView;
    /**
     * confirm view
     */
    private TextView confirmView;
    /**
     * Optional in the layouts, hence the null checks in onBindView; a tap on either opens the
     * cancel dialog.
     */
    private ImageView closeImage;
    private View touchOutsideView;

    /**
     * The confirm button and the status view are assumed present. For isFromTzqsCoin orders the
     * confirm button is hidden and the UI helper is created.
     */
    @Override
    public void onBindView(View rootView) {
        super.onBindView(rootView);
        statusView = (StatusView) findViewById(R.id.status);
        statusView.setOnRetryClickListener(this::onRetryClick);
        payListView = (RecyclerView) findViewById(R.id.pay_list);
        confirmView = (TextView) findViewById(R.id.pay_confirm);
        closeImage = (ImageView) findViewById(R.id.close_iv);
        confirmView.setOnClickListener(this);

        if (closeImage != null) {
            closeImage.setOnClickListener(this);
        }

        touchOutsideView = findViewById(R.id.touch_outside);
        if (touchOutsideView != null) {
            touchOutsideView.setOnClickListener(this);
        }

        if (payParams.isFromTzqsCoin()) {
            confirmView.setVisibility(View.GONE);
            toastHelper = new PayUiHelper(rootView);
        }
    }

    /**
     * Type 10 orders with free chat limit params need the agreement box ticked. They then fetch
     * the room's limit, which supplies a new order id before startPay. All other orders start
     * paying directly.
     */
    @Override
    public void onClick(View v) {
        if (v == touchOutsideView || v == closeImage) {
            showCancelDialog();
        } else if (v == confirmView) {
            if (payParams.getType() == 10 && payParams.getFreeChatLimitParams() != null) {
                // cb_agreement must exist in the layout used for these orders.
                CheckBox cbAgree = (CheckBox) findViewById(R.id.cb_agreement);
                if (!cbAgree.isChecked()) {
                    AgreementHelper.showAgreementDialog(this, this);
                } else {
                    PayTracker.trackChatUnlockPayConfirm(payParams.getTeacherUid());
                    loadRoomPayInfo();
                }
            } else {
                IMServerCardModel serverCard = payParams.getServerCardParams();
                if (serverCard != null) {
                    PayTracker.trackTeacherOrderPayConfirm(this, serverCard.getId());
                }

                startPay();
            }
        }
    }

    /**
     * Back never closes the page directly; it opens the cancel dialog and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onConfirmClick() {
        payWithSelected();
    }

    /**
     * Returning from another activity with an H5 or WAP method selected marks the payment pending.
     * onResume runs after onRestart and then queries the order.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (selectedPayWay != null &&
                ("wechat_h5".equals(selectedPayWay.getMark())
                        || "alipay_wap".equals(selectedPayWay.getMark()))) {
            payPending = true;
        }
    }

    /**
     * The flag is cleared before querying, so one return triggers one query. The list is redrawn
     * on every resume while it has items.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (payPending) {
            payPending = false;
            queryPayResult();
        }
        if (adapter != null && items.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Result 3 shows the pre-sales notice and stops there. Any other outcome, including failures,
     * is checked by querying the server for the order state.
     */
    private void handlePayCallback(PayResultInfo resultInfo) {
        if (resultInfo == null) {
            return;
        }

        if (resultInfo.getResult() == 3) {
            showPreSalesNotice();
        }

        if (resultInfo.getResult() != 3) {
            queryPayResult();
        }
    }

    /**
     * Shows the loading state and, except for isFromTzqsCoin orders, a go-to-pay toast. It then
     * requests the pay ways, and the reply arrives in onPayWaysLoaded.
     */
    private void loadPayWays() {
        statusView.showLoading();
        if (!payParams.isFromTzqsCoin()) {
            ToastUtils2.showToast(this, R.string.pay_go_to_pay);
        }
        payClient.loadPayRoom(TAG);
    }

}
