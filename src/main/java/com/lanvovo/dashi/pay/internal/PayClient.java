/*
 * Wraps payment-related network calls for one lifecycle owner and hands each result to a listener
 * that callers register through setters. Each public load or query method builds an RxJava
 * request, mostly from PayApi or PayViewModel, and binds it to a lifecycle. Success and failure go
 * to private handlers that stop a loading indicator where one was started, then forward the data,
 * or null on failure, to the matching listener field. Consult-room creation passes its server
 * model to startPayOrder or startPayOrderFromRoom, which pick PayParams.startPay or a
 * ServiceRouter billing flow by the model's type. Handlers read the listener field when the
 * response arrives and skip it if null, so listeners should be set before the request is issued.
 */
package com.lanvovo.dashi.pay.internal;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.dailyactivity.DailyActivityApi;
import com.lanvovo.dashi.pay.internal.ingot.model.IngotModel;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.pay.internal.live.star.model.StarGiftPriceModel;
import com.lanvovo.dashi.service.answer.model.PayServerModel;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;
import com.lanvovo.dashi.service.router.ServiceRouter;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.service.answer.model.PayGMServerModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.HttpErrorUtils;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequests;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class PayClient extends BaseClient {

    /**
     * Looked up once in the constructor through setupViewModel with the owner's activity; only
     * submitPay and queryPayInfo use it.
     */
    private PayViewModel viewModel;
    /**
     * A second, non-cancelable loading dialog, separate from the base class's showLoading and
     * cancelLoading. It is created lazily in showLoading2 and released by hideLoading2, which
     * brackets the SKU query and consult-room creation.
     */
    private WaitLoadingController loadingController2;
    /**
     * Each listener field below is written only by its setter. A handler that finds its field null
     * drops the result without reporting it.
     */
    private ConsultRoomCallback consultRoomCallback;
    /**
     * Receives the results of submitPay, while payResultInfoCallback receives the results of
     * queryPayResult and queryPayInfo.
     */
    private PayResultInfoCallback payResultCallback;
    private StringCallback stringCallback;
    private PayWayCallback payWayCallback;
    private UserCoinCallback userCoinCallback;
    private IngotListCallback ingotListCallback;
    private PayResultInfoReceiver payResultInfoCallback;

    public PayClient(LifecycleOwner owner) {
        super(owner);
        viewModel = ViewModelUtils.setupViewModel(getActivity()).get(PayViewModel.class);
        // Hands the application context to ServiceRouter on every construction, before this client
        // makes any later SKU query or billing-flow call through it.
        ServiceRouter.setApplication(AppContextHolder.getInstance().getAppContext());
    }

    /**
     * The controller is built at most once, and only when an activity is available, so if the
     * first call finds no activity nothing is shown. Later calls reuse the same controller,
     * restart its timeout with 30 and show it again.
     */
    private void showLoading2() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (loadingController2 == null) {
                loadingController2 = new WaitLoadingController(activity, owner);
                loadingController2.setCancelable(false);
            }
        }
        if (loadingController2 != null) {
            loadingController2.startTimeout(30);
            loadingController2.show();
        }
    }

    /**
     * Notifies the consult-room listener first, even when the model is null, then hides the
     * blocking loader before any payment UI starts. Type 0 passes the third-party order id with 8
     * to genPayParams. Type 1 launches the billing flow only while an activity exists. Any other
     * type does nothing.
     */
    private void startPayOrder(final PayServerModel PayServerModel, BillingFlowCallback callback) {
        if (consultRoomCallback != null) {
            consultRoomCallback.onConsultRoom(PayServerModel);
        }
        hideLoading2();
        if (PayServerModel == null) {
            return;
        }
        // 类型 0 为咨询室订单，类型 1 为 GM 订单
        switch (PayServerModel.getType()) {
            case 0:
                // The cast assumes that a type-0 model is a PayConsultRoomServerModel, just as
                // type 1 is assumed to be a PayGMServerModel.
                PayConsultRoomServerModel pointModel = (PayConsultRoomServerModel) PayServerModel;
                PayParams.startPay(getActivity(), PayParams.genPayParams(pointModel.getThirdOrderId(), 8));
                break;
            case 1:
                PayGMServerModel model = (PayGMServerModel) PayServerModel;
                FragmentActivity activity = getActivity();
                if (activity != null)
                    ServiceRouter.launchBillingFlow(activity, owner, model.getSkuDetail(), model.getThirdOrderId(), callback);
                break;
            default:
                break;
        }
    }

    /**
     * Same flow as startPayOrder except that type 0 passes 5 to genPayParams. The recharge path
     * and both consult-room error paths use it, where a null model only notifies the listener and
     * hides the loader.
     */
    private void startPayOrderFromRoom(final PayServerModel PayServerModel, BillingFlowCallback callback) {
        if (consultRoomCallback != null) {
            consultRoomCallback.onConsultRoom(PayServerModel);
        }
        hideLoading2();
        if (PayServerModel == null) {
            return;
        }
        // 类型 0 为咨询室订单，类型 1 为 GM 订单
        switch (PayServerModel.getType()) {
            case 0:
                PayConsultRoomServerModel pointModel = (PayConsultRoomServerModel) PayServerModel;
                PayParams.startPay(getActivity(), PayParams.genPayParams(pointModel.getThirdOrderId(), 5));
                break;
            case 1:
                PayGMServerModel model = (PayGMServerModel) PayServerModel;
                FragmentActivity activity = getActivity();
                if (activity != null)
                    ServiceRouter.launchBillingFlow(activity, owner, model.getSkuDetail(), model.getThirdOrderId(), callback);
                break;
            default:
                break;
        }
    }

    /**
     * Passes null so the pay-way listener can tell a failed request from a loaded list.
     */
    private void onPayWayError(Throwable e) throws Exception {
        if (payWayCallback != null)
            payWayCallback.onPayWays(null);
    }

    private void onPayWayLoaded(HttpListModel<PayWayModel> list) throws Exception {
        if (payWayCallback != null)
            payWayCallback.onPayWays(list);
    }

    /**
     * Both string handlers end the base loading that loadPayWayList started before they notify the
     * listener.
     */
    private void onStringError(Throwable e) throws Exception {
        cancelLoading();
        if (stringCallback != null)
            stringCallback.onString(null);
    }

    private void onStringSuccess(String string) throws Exception {
        cancelLoading();
        if (stringCallback != null)
            stringCallback.onString(string);
    }

    /**
     * Failure results carry the order id so the receiver can match them to the query that produced
     * them.
     */
    private void onPayResultFailure(String orderId, Throwable throwable) throws Exception {
        cancelLoading();
        if (payResultInfoCallback != null) payResultInfoCallback.onReceive(PayResultInfo.createFail(orderId));
    }

    /**
     * Reports success when isSuccess accepts the model. Otherwise it reports failure, attaching
     * the server message only when the model is non-null and its message is non-empty. For
     * example, a model with message "" yields createFail(orderId) with no message.
     */
    private void onPayResult(String orderId, HttpModel<String> model) throws Exception {
        cancelLoading();
        if (isSuccess(model)) {
            if (payResultInfoCallback != null) payResultInfoCallback.onReceive(PayResultInfo.createSuccess(orderId));
        } else {
            if (payResultInfoCallback != null) {
                if (model == null || TextUtils.isEmpty(model.getMsg())) {
                    payResultInfoCallback.onReceive(PayResultInfo.createFail(orderId));
                } else {
                    payResultInfoCallback.onReceive(PayResultInfo.createFail(orderId, model.getMsg()));
                }
            }
        }
    }

    /**
     * No loading indicator was shown for submitPay, so there is none to cancel here.
     */
    private void onPayResultInfoLoaded(PayResultInfo info) throws Exception {
        if (payResultCallback != null)
            payResultCallback.onResultInfo(info);
    }

    private void onCoinError(Throwable e) throws Exception {
        if (userCoinCallback != null)
            userCoinCallback.onUserCoin(null);
    }

    /**
     * Forwards getData as it is, so the listener may receive null when the response carries no
     * data.
     */
    private void onCoinLoaded(HttpModel<UserCoinModel> userCoinModelHttpModel) throws Exception {
        if (userCoinCallback != null)
            userCoinCallback.onUserCoin(userCoinModelHttpModel.getData());
    }

    private void onIngotListError(Throwable e) throws Exception {
        if (ingotListCallback != null)
            ingotListCallback.onIngotList(null);
    }

    private void onIngotListLoaded(HttpModel<HttpListModel<IngotModel>> userCoinModelHttpModel) throws Exception {
        if (ingotListCallback != null)
            ingotListCallback.onIngotList(userCoinModelHttpModel.getData());
    }

    private void onPayInfoError(String orderId, Throwable e) throws Exception {
        cancelLoading();
        if (payResultInfoCallback != null) payResultInfoCallback.onReceive(PayResultInfo.createFail(orderId));
    }

    /**
     * A successful query still forwards whatever PayResultInfo the view model produced, whether it
     * describes success or failure.
     */
    private void onPayInfoSuccess(PayResultInfo info) throws Exception {
        cancelLoading();
        if (payResultInfoCallback != null) payResultInfoCallback.onReceive(info);
    }

    private void hideLoading2() {
        if (loadingController2 != null) {
            loadingController2.release();
        }
    }

    /**
     * Turns a consult-room response into a type-1 model so that startPayOrderFromRoom takes the
     * billing-flow branch. The sku and sku detail come from the ingot, with the detail filled in
     * by payByIngot's SKU query. The order id comes from the server.
     */
    private PayGMServerModel createGmServerModel(PayConsultRoomServerModel model, IngotModel ingot) {
        PayGMServerModel gmModel = new PayGMServerModel();
        gmModel.setType(1);
        gmModel.setSku(ingot.getPayId());
        gmModel.setSkuDetail(ingot.getSkuDetail());
        gmModel.setThirdOrderId(model.getThirdOrderId());
        return gmModel;
    }

    /**
     * 构建按老师获取元宝列表的 GET 请求
     */
    public static Observable<HttpModel<HttpListModel<IngotModel>>> fetchIngotList(Context context, String tag, String teacherUid) {
        // The anonymous TypeToken subclass keeps the full nested generic type, so the response
        // parses into HttpModel of HttpListModel of IngotModel rather than raw maps.
        Type type = new TypeToken<HttpModel<HttpListModel<IngotModel>>>() {
        }.getType();

        HttpMethod method = HttpMethod.GET;
        String api = ApiContracts.INGOT_LIST_PATH;

        HttpHeaders headers = new HttpHeaders();
        HttpParams params = new HttpParams();
        params.put("teacher_uid", teacherUid);

        // Only the teacher_uid parameter is sent; the header set stays empty.
        return HttpRequests.executeWithHeaders(context, tag, method, api, type, params, headers);
    }


    /**
     * Fetches the available pay channels and delivers the list, or null on error, to
     * payWayCallback.
     */
    public void loadPayRoom(String tag) {
        addTag(tag);
        addRequest(PayApi.fetchPayChannels(getActivity(), tag)
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onPayWayLoaded, this::onPayWayError));
    }

    /**
     * Shows the base loading, requests a charge for the product with the given auth token, and
     * delivers the returned string to stringCallback.
     */
    public void loadPayWayList(String tag, String productId, String authToken) {
        addTag(tag);
        showLoading();
        addRequest(PayApi.requestPaymentCharge(getActivity(), tag, productId, authToken)
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onStringSuccess, this::onStringError));
    }

    public void createTeacherConsultRoom(final String tag, final String teacherUid, final StarGiftPriceModel giftPriceModel, final BillingFlowCallback callback) {
        createConsultRoomByTeacher(tag, teacherUid, giftPriceModel, owner, callback);
    }

    /**
     * This request is not registered through addRequest; its disposal depends on the owner
     * argument. giftPriceModel must be non-null because its id is read at once.
     */
    public void createConsultRoomByTeacher(final String tag, final String teacherUid, final StarGiftPriceModel giftPriceModel, final LifecycleOwner owner, final BillingFlowCallback callback) {
        PayApi.createPayConsultRoomByTeacher(getActivity(), tag, teacherUid, giftPriceModel.getId())
                .map(new HttpModelCheckFunction<PayConsultRoomServerModel>())
                .compose(RxClickUtils.bindToLifecycle())
                .as(LifecycleTransformers.bindToLifecycle(owner))
                .subscribe(new ToastErrorObserver<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> payConsultRoomServerModel) {
                        PayServerModel PayServerModel = payConsultRoomServerModel.getData();
                        // Uses startPayOrder, so a type-0 order here reaches PayParams with 8,
                        // whereas the recharge path uses 5.
                        startPayOrder(PayServerModel, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; passing null then
                        // notifies the consult-room listener of the failure and hides the blocking
                        // loader.
                        super.onError(e);
                        startPayOrderFromRoom(null, callback);
                    }
                });
    }

    /**
     * When LoginStore enables the ingot's code, the SKU details for its pay id are fetched under
     * the blocking loader and stored on the ingot before the room is created. If that fetch fails,
     * only the loader is hidden and no listener is called. When the code is not enabled, the room
     * is created directly without a SKU query.
     */
    public void payByIngot(String tag, IngotModel ingot, BillingFlowCallback callback) {
        if (LoginStore.getInstance().isCodeEnabled(ingot.getCode())) {
            showLoading2();
            ServiceRouter.querySkuDetails(ingot.getPayId(), new SkuDetailsListener() {
                @Override
                public void onSkuDetailsLoaded(String skuDetails) {
                    ingot.setSkuDetail(skuDetails);
                    createConsultRoomByRecharge(tag, ingot, owner, callback);
                }

                @Override
                public void onSkuDetailsFailed() {
                    hideLoading2();
                }
            });
        } else {
            createConsultRoomByRecharge(tag, ingot, owner, callback);
        }
    }

    public void createConsultRoomByRecharge(final String tag, final IngotModel ingot, final LifecycleOwner owner, final BillingFlowCallback callback) {
        // Like createConsultRoomByTeacher, this request is bound to the owner argument instead of
        // being added through addRequest.
        PayApi.requestConsultRoomByRecharge(getActivity(), tag, ingot.getId())
                .map(new HttpModelCheckFunction<PayConsultRoomServerModel>())
                .compose(RxClickUtils.bindToLifecycle())
                .as(LifecycleTransformers.bindToLifecycle(owner))
                .subscribe(new ToastErrorObserver<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void onNext(HttpModel<PayConsultRoomServerModel> payConsultRoomServerModel) {
                        PayServerModel PayServerModel;
                        // Repeats the code check when the response arrives to choose the billing
                        // flow, via the converted type-1 model, or the server's own model for the
                        // PayParams path.
                        if (LoginStore.getInstance().isCodeEnabled(ingot.getCode())) {
                            PayServerModel = createGmServerModel(payConsultRoomServerModel.getData(), ingot);
                        } else {
                            PayServerModel = payConsultRoomServerModel.getData();
                        }
                        startPayOrderFromRoom(PayServerModel, callback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startPayOrderFromRoom(null, callback);
                    }
                });
    }

    /**
     * Shows the base loading; both outcomes cancel it and report to payResultInfoCallback with
     * this order id.
     */
    public void queryPayResult(String tag, final String orderId) {
        showLoading();
        addRequest(PayApi.queryChargeResultModel(getActivity(), tag, orderId)
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(model -> onPayResult(orderId, model), error -> onPayResultFailure(orderId, error)));
    }

    /**
     * Errors go to the default consumer, so payResultCallback hears only about results the view
     * model emits.
     */
    public void submitPay(String tag, String channelPath, String orderId, String payId) {
        addRequest(viewModel.payAndSave(getActivity(), tag, channelPath, orderId, payId)
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onPayResultInfoLoaded, RxClickUtils.defaultConsumer()));
    }

    /**
     * The listener receives the list only when checkSuccess passes; a failed check or a stream
     * error both yield onSuccess(null), so callback must be non-null.
     */
    public void loadStarGiftPrices(String tag, final HttpSuccessCallback<HttpListModel<StarGiftPriceModel>> callback) {
        addTag(tag);
        addRequest(PayApi.fetchStarGiftPrices(getActivity(), tag)
                .map(new HttpModelCheckFunction<HttpListModel<StarGiftPriceModel>>())
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(model -> {
                    if (HttpErrorUtils.checkSuccess(model))
                        callback.onSuccess(model.getData());
                    else
                        callback.onSuccess(null);
                }, error -> {
                    callback.onSuccess(null);
                }));
    }

    public void loadUserCoin(String tag) {
        addTag(tag);
        // Requests the coin balance for the uid currently held by LoginStore.
        addRequest(PayApi.fetchUserCoin(getActivity(), tag, LoginStore.getUid())
                .map(new HttpModelCheckFunction<UserCoinModel>())
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onCoinLoaded, this::onCoinError));
    }


    public void loadIngotList(String tag) {
        addTag(tag);
        addRequest(PayApi.fetchIngotList(getActivity(), tag)
                .map(new HttpModelCheckFunction<HttpListModel<IngotModel>>())
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onIngotListLoaded, this::onIngotListError));
    }

    /**
     * concat subscribes to the two requests one after the other, so the daily-activity state comes
     * before the ingot list in the result. Each request's error is replaced by an empty HttpModel,
     * so one failed request does not fail the whole call. The chain is bound to the client's owner
     * rather than added through addRequest.
     */
    public void loadCombinedPayData(String tag, final HttpSuccessCallback<List<HttpModel<? extends Serializable>>> callback) {
        // 两个请求的结果（出错时为空的 HttpModel）汇总成一个列表回调
        Observable.concat(
                DailyActivityApi.requestState(getActivity(), tag)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<>())),
                PayApi.fetchIngotList(getActivity(), tag)
                        .subscribeOn(Schedulers.io())
                        .onErrorResumeNext(Observable.just(new HttpModel<HttpListModel<IngotModel>>()))
        ).toList().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindToLifecycle(owner))
                .subscribe(new Consumer<List<HttpModel<? extends Serializable>>>() {
                    @Override
                    public void accept(List<HttpModel<? extends Serializable>> lists) throws Exception {
                        callback.onSuccess(lists);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached only if the combined stream itself fails after both per-request
                        // fallbacks; the listener then receives null instead of a list.
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * 查询支付信息
     */
    public void queryPayInfo(String tag, final String orderId) {
        // Shows the base loading, which onPayInfoSuccess or onPayInfoError cancels before they
        // notify payResultInfoCallback.
        showLoading();
        addRequest(viewModel.queryPayResult(getActivity(), tag, orderId)
                .compose(RxClickUtils.bindToLifecycle())
                .subscribe(this::onPayInfoSuccess, error -> onPayInfoError(orderId, error)));
    }

    public void setConsultRoomCallback(ConsultRoomCallback consultRoomCallback) {
        this.consultRoomCallback = consultRoomCallback;
    }

    public void setPayResultCallback(PayResultInfoCallback callback) {
        this.payResultCallback = callback;
    }

    public void setStringCallback(StringCallback callback) {
        this.stringCallback = callback;
    }

    public void setPayWayCallback(PayWayCallback callback) {
        this.payWayCallback = callback;
    }

    public void setUserCoinCallback(UserCoinCallback callback) {
        this.userCoinCallback = callback;
    }

    public void setIngotListCallback(IngotListCallback callback) {
        this.ingotListCallback = callback;
    }

    /**
     * 设置支付结果回调
     */
    public void setPayResultInfoCallback(PayResultInfoReceiver callback) {
        this.payResultInfoCallback = callback;
    }

    public interface ConsultRoomCallback extends Request2 {
        /**
         * Receives null when consult-room creation fails, and also before payment starts for a
         * successful response.
         */
        void onConsultRoom(PayServerModel PayServerModel);
    }

    public interface PayWayCallback extends Request2 {
        void onPayWays(HttpListModel<PayWayModel> list);
    }

    public interface UserCoinCallback extends Request2 {
        void onUserCoin(UserCoinModel coinModel);
    }

    public interface IngotListCallback extends Request2 {
        /**
         * Receives null when the ingot list request fails.
         */
        void onIngotList(HttpListModel<IngotModel> coinModel);
    }

    public interface StringCallback extends Request2 {
        void onString(String string);
    }

    public interface PayResultInfoCallback extends Request2 {
        void onResultInfo(PayResultInfo info);
    }

    /**
     * 接收支付结果的回调接口
     */
    public interface PayResultInfoReceiver extends Request2 {
        void onReceive(PayResultInfo info);
    }

}
