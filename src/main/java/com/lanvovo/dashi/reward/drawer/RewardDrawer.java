/*
 * Sends value from the user to a teacher inside a fragment in three ways: a coin reward paid
 * through an order plus a charge-result check, a backpack gift taken from stock, and a coin
 * purchase through an external payment flow whose result returns through handlePayResult. Room,
 * source and teacher ids are set through the chained setters and read through the getters when a
 * call starts. Every successful send ends in handleRewardSuccess, which reports events, keeps a
 * combo count for repeated sends of one gift and notifies the DrawerCallback. Requests are bound
 * to the fragment's lifecycle, and pendingCoinModel links a coin purchase to its later payment
 * result.
 */
package com.lanvovo.dashi.reward.drawer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.pay.PayException;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.model.UserCoinModel;
import com.lanvovo.dashi.reward.loading.LoadingPresenter;
import com.lanvovo.dashi.reward.loading.LoadingView;
import com.lanvovo.dashi.reward.R;
import com.lanvovo.dashi.reward.RewardEventReporter;
import com.lanvovo.dashi.reward.RewardCoinListener;
import com.lanvovo.dashi.reward.model.BackPackModel;
import com.lanvovo.dashi.reward.model.RewardLiveModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.datacollect.StatisticsourceModel;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.http.rx.HttpModelCheckFunction;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 钻石打赏、背包送礼与购买钻石
 */
public final class RewardDrawer {

    /**
     * Passed as the request tag on every order, reward and charge-query request made here.
     */
    private static final String TAG = "com.lanvovo.dashi.reward.drawer.Wwwwwwwwwwwwwwwwwwwww";

    /**
     * Supplies the context, string resources and ViewModel scope for all flows.
     */
    private FragmentActivity activity;

    /**
     * Returned by getOwner as the lifecycle owner that every subscription and the loading view are
     * bound to.
     */
    private final Fragment fragment;

    private String roomId;

    private String sourceId;

    private String teacherUid;

    /**
     * Shown and dismissed only around the order request in purchaseCoins; the other flows rely on
     * WaitLoadingObserver for their waiting state.
     */
    private LoadingView loadingPresenter;

    /**
     * May be null; each use checks it before calling.
     */
    private DrawerCallback callback;

    public RewardDrawer(FragmentActivity activity, Fragment fragment, DrawerCallback callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.callback = callback;
        // getOwner reads the fragment field, so the fragment must already be assigned above this
        // line.
        loadingPresenter = new LoadingPresenter(activity, getOwner());
    }

    /**
     * Together with giftCount and lastGiftTime this is the combo state, read and written only in
     * handleRewardSuccess.
     */
    private String lastGiftId = "";

    private int giftCount = 0;

    /**
     * 最近一次发送礼物的时间，总连击秒数内连续发的同个礼物将做叠加
     */
    private long lastGiftTime = 0;

    /**
     * Setters return this for chaining; values are read when a send starts, so they must be set
     * before it.
     */
    public RewardDrawer setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public RewardDrawer setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public RewardDrawer setTeacherUid2(String teacherUid2) {
        this.teacherUid = teacherUid2;
        return this;
    }

    /**
     * 钻石打赏
     *
     * @param sourceModel                 source
     * @param IMUserModel mIMUserRewardCoinModel
     */
    public void rewardWithCoin(StatisticsourceModel sourceModel, IMUserRewardCoinModel IMUserModel) {
        // Ids are copied into final locals so the callbacks below see the values from the moment
        // of the call.
        final String roomId = getRoomId();
        final String sourceId = getSourceId();
        final String teacherUid2 = getTeacherUid();
        // Without a teacher uid nothing is reported or requested.
        if (TextUtils.isEmpty(teacherUid2)) {
            return;
        }
        // A one-element array lets the flatMap lambda hand the third-party order id to onNext,
        // since a lambda cannot assign a local variable.
        final String[] orderStrings = new String[1];
        // The model's uid is overwritten with the teacher uid and then passed on as the uid
        // argument of the order.
        IMUserModel.setUid(teacherUid2);
        RewardEventReporter.reportSendCoin(getActivity(), sourceId, IMUserModel.getCoin());
        RewardEventReporter.reportGiftSend(getActivity(), sourceId, IMUserModel.getDescription());
        // Price and id go in as the coin and gift id with a null recharge id, while purchaseCoins
        // calls the same order request with a null gift id and a recharge id.
        requestPayOrder(getActivity(), TAG, sourceId, roomId, IMUserModel.getUid(), IMUserModel.getPrice(), IMUserModel.getId(), null)
                .flatMap((Function<HttpModel<PayConsultRoomServerModel>, ObservableSource<HttpModel>>) model -> {
                    if (BaseClient.isSuccess(model)) {
                        final String orderString = model.getData().getThirdOrderId();
                        orderStrings[0] = orderString;
                        // For a free order the charge-result query is skipped and a locally built
                        // model with code 200 is emitted instead.
                        if (model.getData().isFree()) {
                            HttpModel model1 = new HttpModel();
                            model1.setCode(200);
                            return Observable.just(model1);
                        } else {
                            // For a paid order the charge result for the new order id becomes the
                            // value onNext receives.
                            return PayApi.queryChargeResultModel(getActivity(), TAG, orderString);
                        }
                    } else {
                        // A failed order becomes an error, so onNext is not reached and the
                        // observer's error path runs instead.
                        return Observable.error(new PayException(getActivity().getString(R.string.base_reward_fail)));
                    }
                }).compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel>(getActivity(), getOwner()) {
                    @Override
                    public void onNext(HttpModel model) {
                        super.onNext(model);
                        // On success the balance is refreshed and the combo and callback run with
                        // the order id saved in the flatMap step.
                        if (model.success()) {
                            fetchCoinBalance(getSimpleClassName(), getOwner());
                            handleRewardSuccess(orderStrings[0], sourceId, sourceModel, IMUserModel, 1);
                        } else {

                            // When isLiveReward is true a fixed tip is shown and a forbid event
                            // reported; otherwise the server's message is shown.
                            if (DashiBaseSettings.isLiveReward()) {

                                RewardEventReporter.reportUpsitPayForbid();

                                ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), AppContextHolder.getInstance().getContext()
                                        .getString(R.string.reward_can_reward_tips));
                            } else {
                                ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), model.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 请求下单接口
     */
    private Observable<HttpModel<PayConsultRoomServerModel>> requestPayOrder(Context context,
                                                                             String tag,
                                                                             String sourceId,
                                                                             String teacherUid2,
                                                                             String uid,
                                                                             String coin,
                                                                             String giftId,
                                                                             String rechargeId) {
        return RewardCoinListener.requestPayOrder(context, tag, sourceId, teacherUid2, uid, coin, giftId, rechargeId);
    }

    private IMUserRewardCoinModel pendingCoinModel;

    /**
     * 购买钻石
     *
     * @param IMUserRewardCoinModel data
     */
    public void purchaseCoins(IMUserRewardCoinModel IMUserRewardCoinModel) {
        // Kept so onPayResult can match the returned order id; a new purchase replaces it, so only
        // the latest purchase's result is handled.
        this.pendingCoinModel = IMUserRewardCoinModel;
        loadingPresenter.show();
        String coin = IMUserRewardCoinModel.getPrice();
        //游客模式下，价格固定为1分钱
        if (ConfigHolder.getInstance().isVisitorMode()) {
            coin = "0.01";
        }
        // The order carries a null gift id and the item's id as recharge id, the reverse of the
        // shape used by rewardWithCoin.
        requestPayOrder(getActivity(), TAG, getSourceId(), getRoomId(), getTeacherUid(), coin, null, IMUserRewardCoinModel.getId())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getOwner()))
                .subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
                    @Override
                    public void accept(HttpModel<PayConsultRoomServerModel> model) throws Exception {
                        // Dismissed in both the success and the error consumer so the loading view
                        // never stays open.
                        loadingPresenter.dismiss();
                        if (BaseClient.isSuccess(model)) {
                            // The order response is saved on the pending model, where onPayResult
                            // later reads the third-party order id.
                            pendingCoinModel.setOrderInfo(model);
                            PayParams payParams = PayParams.genPayParams(model.getData().getThirdOrderId(), 6)
                                    .setRewardParams(pendingCoinModel)
                                    .setTeacherUid(teacherUid);
                            // Starts the external payment; its outcome arrives later through
                            // handlePayResult.
                            PayParams.startPay(getActivity(), payParams);
                        } else {
                            BaseClient.showToast(model.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingPresenter.dismiss();
                        BaseClient.showNetError();
                    }
                });
    }

    /**
     * Sends count items of a stored gift with no payment step, then updates the shared backpack
     * state of the activity's RewardLiveModel.
     */
    public void sendBackpackGift(Context context, String tag, IMUserRewardCoinModel IMUserModel, int count) {
        RewardCoinListener.sendGift(context, tag, teacherUid, sourceId, roomId, IMUserModel.getGiftId(), count)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel>(getActivity(), getOwner()) {
                    @Override
                    public void onNext(HttpModel httpModel) {
                        super.onNext(httpModel);
                        if (BaseClient.isSuccess(httpModel)) {
                            MutableLiveData<BackPackModel> backPackLiveData = ViewModelProviders.of(getActivity())
                                    .get(RewardLiveModel.class).getBackPackLiveData();
                            BackPackModel backPackModel = backPackLiveData.getValue();
                            // Stock is reduced locally: with 5 held and count 2 the number becomes
                            // 3; with count 5 the result is 0 and the item is removed from the
                            // list.
                            int newCount = IMUserModel.getNumber() - count;
                            if (newCount == 0) {
                                backPackModel.getList().remove(IMUserModel);
                            } else {
                                IMUserModel.setNumber(newCount);
                            }
                            // Setting the same object again republishes it so observers of the
                            // backpack see the changed list.
                            backPackLiveData.setValue(backPackModel);
                            // No order exists here, so the order id is null while count feeds the
                            // combo.
                            handleRewardSuccess(null, getSourceId(), null, IMUserModel, count);
                        }
                    }
                });
    }


    /**
     * Hands an activity result to PayParams.handleResult with onPayResult as the receiver.
     */
    public void handlePayResult(int requestCode, int resultCode, Intent data) {
        PayParams.handleResult(requestCode, resultCode, data, this::onPayResult);
    }

    private void onPayResult(PayResultInfo info) {
        // Results are ignored when info is null, when no purchase is pending or has no order info,
        // or when they belong to another order id.
        if (info == null) {
            return;
        }
        if (pendingCoinModel == null || pendingCoinModel.getOrderInfo() == null) {
            return;
        }
        String thirdOrderId = pendingCoinModel.getOrderInfo().getData().getThirdOrderId();
        if (info.getOrderId().equals(thirdOrderId)) {
            // A result of 1 counts as paid: the balance is refreshed and the purchase goes through
            // the same success path with count 1; any other value shows a failure toast.
            if (info.getResult() == 1) {
                fetchCoinBalance(getSimpleClassName(), getOwner());
                handleRewardSuccess(thirdOrderId, getSourceId(), null, pendingCoinModel, 1);
            } else {
                ToastUtils2.showToastRes(getActivity(), R.string.base_pay_fail);
            }
        }
    }

    /**
     * Loads the logged-in user's coin balance, checks the response with HttpModelCheckFunction,
     * and shows a network error on any failure.
     */
    void fetchCoinBalance(String tag, LifecycleOwner owner) {

        PayApi.fetchUserCoin(getActivity(), tag, LoginStore.getUid())
                .map(new HttpModelCheckFunction<>())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(model -> onCoinBalanceLoaded(model), throwable -> BaseClient.showNetError());
    }

    private void onCoinBalanceLoaded(HttpModel model) throws Exception {
        // Null data shows a network-error toast and leaves the stored balance unchanged.
        final UserCoinModel data = (UserCoinModel) model.getData();
        if (data == null) {
            ToastUtils2.showToastRes(getActivity(), R.string.oms_mmc_network_error);
            return;
        }
        final String coinNum = data.getCoinNum();
        // The balance is stored in LoginStore before the callback is told, so readers of either
        // see the same value.
        LoginStore.setIngot(coinNum);
        if (callback != null) {
            callback.onCoinsLoaded(coinNum);
        }
    }


    /**
     * Common end of every successful send: reports it, updates the combo count on the model and
     * calls onRewardSent.
     */
    private void handleRewardSuccess(String orderId, String sourceId, StatisticsourceModel sourceModel, IMUserRewardCoinModel IMUserRewardCoinModel, int count) {

        // Success is reported only with a source id, and the extra source event only when a source
        // model was given.
        if (!TextUtils.isEmpty(sourceId)) {
            RewardEventReporter.reportRewardSuccess(getActivity(), sourceId, IMUserRewardCoinModel.getCoin());
            if (sourceModel != null) {
                RewardEventReporter.reportEvent(getActivity(), sourceId, IMUserRewardCoinModel.getCoin(),
                        sourceModel.getSource(), sourceModel.getSourcecn());
            }
        }

        // Elapsed whole seconds since the last success, truncated; on the first send lastGiftTime
        // is 0, so the value is large and the count resets.
        final long currentTime = System.currentTimeMillis();
        int giftDuration = (int) ((currentTime - lastGiftTime) / 1000);
        String giftId = IMUserRewardCoinModel.getId();
        // When the model's id is empty its gift id keys the combo instead.
        if (TextUtils.isEmpty(giftId)) {
            giftId = IMUserRewardCoinModel.getGiftId();
        }
        // Same gift within its duration adds to the combo: with duration 5, a repeat 3.7 s later
        // gives 3, below 5, so a count of 2 plus 1 becomes 3; a repeat after 6 s resets the count
        // to the amount just sent.
        if (giftId.equals(lastGiftId) && giftDuration < IMUserRewardCoinModel.getDuration()) {
            giftCount += count;
        } else {
            giftCount = count;
        }
        // Id and time are updated on every success, so the window runs from the latest send, not
        // the first.
        lastGiftId = giftId;
        lastGiftTime = currentTime;
        IMUserRewardCoinModel.setCount(giftCount);
        // A free gift posts a bus event so the free gift can be removed elsewhere.
        if (IMUserRewardCoinModel.getIsFree()) {
            RxBus.getInstance().post("action_remove_free_gift", "");
        }
        // Read once into a local so the null check and the call use the same reference.
        final DrawerCallback callback = this.callback;
        if (callback != null) {
            callback.onRewardSent(orderId, IMUserRewardCoinModel);
        }
    }

    /**
     * Sends a reward by coin and description with no payment or charge step; reports run only with
     * a non-empty source id and the order id passed on is null.
     */
    void rewardWithSource(StatisticsourceModel sourceModel, IMUserRewardCoinModel IMUserRewardCoinModel) {
        final String roomId = getRoomId();
        final String sourceId = getSourceId();
        final String teacherUid2 = getTeacherUid();
        if (TextUtils.isEmpty(teacherUid2)) {
            return;
        }
        IMUserRewardCoinModel.setUid(teacherUid2);
        if (!TextUtils.isEmpty(sourceId)) {
            RewardEventReporter.reportSendCoin(getActivity(), sourceId, IMUserRewardCoinModel.getCoin());
            RewardEventReporter.reportGiftSend(getActivity(), sourceId, IMUserRewardCoinModel.getDescription());
        }
        requestRewardOrder(getActivity(), TAG, sourceId, roomId, IMUserRewardCoinModel.getUid(), IMUserRewardCoinModel.getCoin(), IMUserRewardCoinModel.getDescription())
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel>(getActivity(), getOwner()) {
                    @Override
                    public void onNext(HttpModel model) {
                        super.onNext(model);
                        if (BaseClient.isSuccess(model)) {
                            handleRewardSuccess(null, sourceId, sourceModel, IMUserRewardCoinModel, 1);
                        }
                    }
                });
    }


    /**
     * Delegates to RewardCoinListener with the arguments unchanged.
     */
    public Observable<HttpModel> requestRewardOrder(Context context,
                                                    String tag,
                                                    String sourceId,
                                                    String teacherUid,
                                                    String uid,
                                                    String coin,
                                                    String description) {
        return RewardCoinListener.requestRewardOrder(context, tag, sourceId, teacherUid, uid, coin, description);
    }

    /**
     * Used as the request tag for the balance refresh.
     */
    public String getSimpleClassName() {
        return RewardDrawer.class.getSimpleName();
    }

    public String getRoomId() {
        return roomId;
    }

    public LifecycleOwner getOwner() {
        return fragment;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * Implemented by the host; onRewardSent receives the order id (null for backpack and source
     * rewards) and the model with its combo count set, and onCoinsLoaded receives the new balance
     * text.
     */
    public interface DrawerCallback {

        void onRewardSent(String orderId, IMUserRewardCoinModel data);

        void onCoinsLoaded(String data);

        void onCountChanged(int count);

    }
}
