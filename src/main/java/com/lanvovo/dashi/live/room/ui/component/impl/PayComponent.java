/*
 * Drives payment for a service card inside the room. requestPay either reuses the order already on
 * the card or asks AnswerService to prepare one, stores that order on the card and starts the
 * payment screen. The result comes back through onActivityResult and is matched against the card's
 * third-party order id. A match leads either to showing the service card and notifying the room
 * listener, or to reporting the failure. The card and order source from the last requestPay sit in
 * fields shared by these steps. Room id, live id and host uid are read lazily from the room info
 * and cached.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.consultservice.code.PayResultInfo;
import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentListener;
import com.lanvovo.dashi.live.room.component.contract.PayView;
import com.lanvovo.dashi.live.room.contract.RoomActionView;
import com.lanvovo.dashi.live.room.contract.ComponentProvider;
import com.lanvovo.dashi.live.room.contract.RoomBaseContractView;
import com.lanvovo.dashi.live.room.ui.component.base.BaseRoomComponent;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderSourceEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;

/**
 * 支付相关
 *
 */
public class PayComponent extends BaseRoomComponent implements PayView {
    /**
     * Passed as the caller name when preparing an order.
     */
    private static final String CLASS_NAME = "com.lanvovo.dashi.live.room.ui.component.impl.PayComponent";
    private String roomId;
    private String liveId;
    private String hostUid;
    private OrderSourceEnum orderSource;
    /**
     * Card from the most recent requestPay; a later call replaces it, so only results for its
     * order are acted on.
     */
    private IMServerCardModel serverCard;
    private AnswerService answerService;

    @Override
    protected void bindView(View view) {
    }

    @Override
    protected void initData() {
    }

    private void onPayResult(PayResultInfo payResultInfo) {
        // Results are ignored unless a card with order info is pending and the returned order id
        // equals that order's third-party id.
        if (payResultInfo == null) {
            return;
        }
        if (this.serverCard != null && this.serverCard.getOrderInfo() != null) {
            final String thirdOrderId = this.serverCard.getOrderInfo().getData().getThirdOrderId();
            if (payResultInfo.getOrderId().equals(thirdOrderId)) {
                // A result of 1 takes the success path; any other value goes to onPayFailed.
                if (payResultInfo.getResult() == 1) {
                    this.onPaySuccess();
                } else {
                    this.onPayFailed();
                }
            }
        }
    }

    /**
     * Used as the Rx filter in requestPay; false drops the card id so nothing further runs.
     */
    private boolean hasAnswerService(final String log) throws Exception {
        return this.answerService != null;
    }

    private void onPayFailed() {
        // Failure reaches the listener only for orders from the LJDS_ZBGWDXD source; other sources
        // end here silently.
        if (this.orderSource != null && this.orderSource == OrderSourceEnum.LJDS_ZBGWDXD) {
            final ComponentProvider roomHost = this.getRoomHost();
            if (roomHost != null) {
                final RoomComponentListener listener = roomHost.getListener();
                if (listener != null) {
                    listener.showPayFailed(this.serverCard);
                }
            }
        }
    }

    private void onPaySuccess() {
        if (this.serverCard != null) {
            // The order id is read before the order info is cleared. Clearing makes the next
            // requestPay prepare a fresh order instead of reusing this paid one, and it stops a
            // repeated result from matching again.
            final String thirdOrderId = this.serverCard.getOrderInfo().getData().getThirdOrderId();
            this.serverCard.setOrderInfo(null);
            ToastUtils2.showToast(this.getContext(), R.string.base_pay_success);
            this.finishPay(thirdOrderId, this.serverCard);
        }
    }

    private void finishPay(final String thirdOrderId, final IMServerCardModel simpleServerCard) {
        LiveRoomTracker.trackAdvancedServicePaySuccShow(this.getContext());
        final ComponentProvider roomHost = this.getRoomHost();
        if (roomHost != null) {
            final RoomComponentListener listener = roomHost.getListener();
            final RoomActionView actionView = this.getRoomHost().getActionView();
            // Both the listener and the action view must exist; if either is missing, neither is
            // called, though the tracking event has already been sent.
            if (listener != null && actionView != null) {
                listener.tooSimple(simpleServerCard);
                actionView.showServerCard(thirdOrderId, simpleServerCard);
            }
        }
    }

    @Override
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getRoomId() {
        // Each id is cached once found; while the cached value is empty and room info exists, it
        // is read again on every call.
        final IMRoomInfoModel roomInfoIm = this.getRoomInfoIm();
        if (TextUtils.isEmpty(this.roomId) && roomInfoIm != null) {
            this.roomId = roomInfoIm.getId();
        }
        return this.roomId;
    }

    @Override
    public String getLiveId() {
        final IMRoomInfoModel roomInfoIm = this.getRoomInfoIm();
        if (TextUtils.isEmpty(this.liveId) && roomInfoIm != null) {
            this.liveId = roomInfoIm.getLiveId();
        }
        return this.liveId;
    }

    @Override
    public String getHostUid() {
        final IMRoomInfoModel roomInfoIm = this.getRoomInfoIm();
        if (TextUtils.isEmpty(this.hostUid) && roomInfoIm != null && roomInfoIm.getHostInfo() != null) {
            this.hostUid = roomInfoIm.getHostInfo().getUid();
        }
        return this.hostUid;
    }

    @Override
    public void requestPay(final IMServerCardModel serverCard, final OrderSourceEnum orderSource) {
        this.serverCard = serverCard;
        this.orderSource = orderSource;
        // AnswerService is set only in onLifecycleCreate, so before that this chain emits nothing
        // and no order is prepared.
        Observable.just(serverCard.getId()).filter(s -> hasAnswerService(s)).flatMap(new Function<String, ObservableSource<HttpModel<PayConsultRoomServerModel>>>() {
            @Override
            public ObservableSource<HttpModel<PayConsultRoomServerModel>> apply(final String s) throws Exception {
                // A card that already carries order info skips preparation, so retrying an unpaid
                // card pays the same order.
                if (serverCard.getOrderInfo() != null) {
                    return Observable.just(serverCard.getOrderInfo());
                }
                return PayComponent.this.answerService.preparePayConsultRoomServer(PayComponent.this.getActivity(), CLASS_NAME, PayComponent.this.getHostUid(), s, orderSource.getSource(), "live_room_service", PayComponent.this.getRoomId());
            }
        }).compose(ProviderFactory.create()).as(LifecycleTransformers.bindLifecycle(this.getLifecycleOwner())).subscribe(new Consumer<HttpModel<PayConsultRoomServerModel>>() {
            @Override
            public void accept(final HttpModel<PayConsultRoomServerModel> httpModel) throws Exception {
                // An unsuccessful response ends the flow silently, and the card keeps the order
                // info it had.
                if (!BaseClient.isSuccess(httpModel)) {
                    return;
                }
                final PayConsultRoomServerModel data = httpModel.getData();
                final String thirdOrderId = data.getThirdOrderId();
                // Storing the response on the card lets onPayResult match the result later and
                // lets a retry reuse this order.
                serverCard.setOrderInfo(httpModel);
                final PayParams payParams = PayParams.genPayParams(thirdOrderId, 3).setServerCardParams(serverCard).setSource("live_room_service").setTeacherUid(PayComponent.this.getHostUid()).setFree(data.isFree()).setLid(PayComponent.this.getRoomId());
                PayParams.startPay(PayComponent.this.getActivity(), payParams);
            }
        });
    }

    @Override
    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Returns true whether or not PayParams recognises the request code, so every result
        // reaching here is reported as consumed.
        if (super.onActivityResult(requestCode, resultCode, intent)) {
            return true;
        }
        PayParams.handleResult(requestCode, resultCode, intent, info -> onPayResult(info));
        return true;
    }

    @Override
    protected void onLifecycleCreate() {
        super.onLifecycleCreate();
        // AnswerService is looked up by route path here; until this runs, requestPay prepares
        // nothing.
        this.answerService = (AnswerService) ARouter.getInstance().build("/answers/main").navigation();
    }
}
