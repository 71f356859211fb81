/*
 * Keeps one consulting-room chat connection and its room parameters for a screen, and turns each
 * UI action into a send through ChatMessageSender or the WebSocketClient, returning an
 * Observable<Boolean> for the caller to subscribe to. connectWebSocket opens the connection and
 * stores the client through setSession, with the sid as the order id, while setRoomParams supplies
 * userId and roomId. Most sends read these fields when the method is called, so a call made before
 * they are set, or after the connection stream ends or onCleared runs, passes nulls. Room creation
 * and room status go over HTTP through AnswerApi instead.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.lanvovo.dashi.answer.AnswerApi;
import com.lanvovo.dashi.answer.WebSocketLogger;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.AutoSendMsgModel;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.TimeFormatter;
import com.lanvovo.dashi.websocket.WebSocketClient;
import com.lanvovo.dashi.websocket.WebSocketClientBuilder;
import com.lanvovo.dashi.websocket.WebSocketConnector;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.lanvovo.dashi.websocket.model.ConsultRoomStatusModel;
import com.lanvovo.dashi.websocket.model.request.HeartBeatMsgRequestModel;
import com.lanvovo.dashi.websocket.model.request.ReadMsgModel;
import com.lanvovo.dashi.websocket.model.request.WssRequestModel;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.AppConfig;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.lzy.okgo.OkGo;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 坐席间使用
 *
 */
public class ConsultingRoomViewModel extends ViewModel {

    /**
     * Set by setSession or by connectWebSocket once a client is connected; reset to null when that
     * connection stream terminates or is disposed, and in onCleared.
     */
    private WebSocketClient session;

    /**
     * Holds the sid from connectWebSocket, not a purchase order; it is the first key on every
     * send, separate from the orderId parameters some methods take.
     */
    private String orderId;

    private String roomId;

    private String userId;


    /**
     * Also called from connectWebSocket's map step, so a manual call is replaced by the next
     * connection.
     */
    public void setSession(WebSocketClient session, String orderId) {
        this.session = session;
        this.orderId = orderId;
    }

    /**
     * Must be called before any room-scoped send, since those pass roomId and userId straight
     * through.
     */
    public void setRoomParams(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    /**
     * The caller subscribes (the page's cancel waits for the result).
     */
    public Observable<Boolean> sendCommand(String command) {
        // The ProviderFactory transformer is applied here, but not in most other senders, so those
        // keep whatever threading ChatMessageSender gives them.
        return ChatMessageSender.sendCommand(getSession(), getOrderId(), roomId, userId, command)
                .compose(ProviderFactory.create());
    }

    public Observable<Boolean> sendText(String text) {
        return ChatMessageSender.sendTextMsg(getSession(), getOrderId(), roomId, userId, text);
    }

    public Observable<Boolean> sendTextWithOptions(String text, String tk,
                                                   String topNum, String parentTopNum) {
        return ChatMessageSender.sendOptionMsg(getSession(), getOrderId(), roomId, userId,
                text, tk, topNum, parentTopNum);
    }

    public Observable<Boolean> sendAutoMsg(String msg) {
        return ChatMessageSender.sendTextMsg(getSession(), getOrderId(), roomId, userId, msg);
    }

    public Observable<Boolean> recommendCall() {
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(),
                roomId, userId, "recommend_call", "confirm", "");
    }

    public Observable<Boolean> warmHeartPopup(String tk) {
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(),
                roomId, userId, "warm_heart_popup", tk, "");
    }


    public Observable<Boolean> sendMedia(String mediaId,
                                         String mediaCoverId,
                                         String mediaType,
                                         int duration, int size) {
        return ChatMessageSender.sendImgMsg(getSession(), getOrderId(),
                roomId, userId, mediaId, mediaCoverId, mediaType, duration, size);
    }

    /**
     * A null session yields an empty Observable that completes without emitting, so the caller
     * gets no false value to react to.
     */
    public Observable<Boolean> startHeartBeat() {
        WebSocketClient client = getSession();
        if (client == null) {
            return Observable.empty();
        }
        // The client calls the formatter to build each heartbeat body with the last ping time in
        // milliseconds; 6 seconds is the interval handed to sendWithRetry.
        return client.sendWithRetry(getOrderId(), 6, TimeUnit.SECONDS, new TimeFormatter() {
            @Override
            public String format(long lastPingTime) {
                // The time is sent in whole seconds with integer division, so 12345 ms becomes
                // "12".
                HeartBeatMsgRequestModel model = new HeartBeatMsgRequestModel(
                        WssCommandType.HEART_BEAT.getCode(),
                        String.valueOf(lastPingTime / 1000)
                );
                return GsonUtils.toJson(model);
            }
        });
    }

    /**
     * The long orderId here goes into the tray payload, while getOrderId() still picks the
     * connection.
     */
    public Observable<Boolean> sendTrayMsg(long orderId, int fixId) {
        return ChatMessageSender.sendEightTrayMsg(getSession(), getOrderId(),
                roomId, userId, MsgType.EIGHT_TRAY.getCode(), orderId, fixId);
    }

    /**
     * The text is sent as the keyword id and the orderId parameter as the extra value, unlike
     * sendConfirm.
     */
    public Observable<Boolean> sendConfirmWithText(String text, String orderId) {
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(), roomId,
                userId, text, "confirm", orderId);
    }

    /**
     * This orderId parameter fills the keyword id slot, with an empty extra value.
     */
    public Observable<Boolean> sendConfirm(String orderId) {
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(), roomId,
                userId, orderId, "confirm", "");
    }

    public Observable<HttpModel<PayConsultRoomServerModel>> createRoom(
            Context context, String categoryId, String bindOrderId,
            String bindOrderType, String outerCode) {
        // "ConsultingRoom" is a fixed label passed along with every room-creation request.
        return AnswerApi.createConsultRoomByService(context, "ConsultingRoom", categoryId, bindOrderId, bindOrderType, outerCode);
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Asks the room for its unread count over the socket; the Boolean only reports the send, and
     * the count arrives as a later socket message.
     */
    public Observable<Boolean> checkRoomStatus() {
        return ChatMessageSender.getUnreadMsgNum(getSession(), getOrderId(), roomId, userId)
                .compose(ProviderFactory.create());
    }

    public WebSocketClient getSession() {
        return session;
    }

    public Observable<Boolean> getMsgList(int size) {
        return ChatMessageSender.getMsgList(getSession(), getOrderId(),
                roomId, userId, size);
    }

    public Observable<HttpModel<ConsultRoomStatusModel>> getConsultRoomStatus(Context context, String appId, String orderId) {
        return AnswerApi.getConsultRoomStatus(context, appId, orderId);
    }

    /**
     * Fire-and-forget: it subscribes itself with the default consumer and returns nothing, so the
     * caller cannot see failures.
     */
    public void sendRoomMessage(String msgId) {
        ChatMessageSender.deleteMsg(getSession(), getOrderId(), roomId, userId, msgId)
                .compose(ProviderFactory.create())
                .subscribe(RxClickUtils.defaultConsumer());
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing all four fields makes any later send from a leftover reference pass nulls.
        userId = null;
        roomId = null;
        orderId = null;
        session = null;
    }

    /**
     * Because of share(), every subscriber sees one connection; it opens on the first subscription
     * and is disposed when the last one leaves, which then runs doFinally.
     */
    public Observable<WebSocketInfo> connectWebSocket(Context context, String sid) {
        return new WebSocketConnector()
                .connect(context, sid, new WebSocketClientBuilder(context)
                        .logger(new WebSocketLogger())
                        .timeout(5, TimeUnit.SECONDS)
                        .client(OkGo.getInstance().getOkHttpClient()))
                .map(new Function<WebSocketClient, WebSocketClient>() {
                    @Override
                    public WebSocketClient apply(WebSocketClient webSocketClient) throws Exception {
                        // The session is stored before get(sid) is subscribed, so sends made as
                        // soon as the first WebSocketInfo arrives already find a client.
                        setSession(webSocketClient, sid);
                        return webSocketClient;
                    }
                })
                .flatMap(new Function<WebSocketClient, ObservableSource<WebSocketInfo>>() {
                    @Override
                    public ObservableSource<WebSocketInfo> apply(WebSocketClient webSocketClient) throws Exception {
                        // The emitted stream of connection events for this sid becomes the output
                        // of connectWebSocket.
                        return webSocketClient.get(sid);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so a dropped connection leaves no
                        // stale client for senders to use.
                        session = null;
                    }
                })
                // Opened from the main thread's queue, once the caller has attached every observer.
                .subscribeOn(AndroidSchedulers.mainThread())
                .share();
    }

    public Observable<Boolean> bindOrderType(String orderId, BindOrderTypeEnum type) {
        return ChatMessageSender.bindOrder(getSession(), getOrderId(),
                roomId, userId, orderId, type);
    }

    public Observable<Boolean> bindRoom(String appId, String sid) {
        return ChatMessageSender.bindRoom(getSession(), getOrderId(), appId, sid);
    }

    /**
     * An empty list completes with nothing emitted.
     */
    public Observable<Boolean> sendAutoMsgs(ArrayList<AutoSendMsgModel> data) {
        return Observable.fromIterable(data)
                .flatMap(new Function<AutoSendMsgModel, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(AutoSendMsgModel model) throws Exception {
                        return sendAutoMsg(model.getMsg());
                    }
                })
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .distinct();
    }

    public Observable<Boolean> deleteMsg(String msgId) {
        return ChatMessageSender.deleteMsg(getSession(), getOrderId(), roomId, userId, msgId);
    }

    /** Marks a message read (a voice the user played). */
    public Observable<Boolean> markRead(String type, String msgId) {
        // The message id is wrapped in a READ_MSG request together with roomId and userId.
        ReadMsgModel model = new ReadMsgModel();
        model.setId(msgId);
        // The JSON is built, and getSession() read, only on subscription, unlike the other
        // senders, which read the session when called.
        return Observable.fromCallable(() -> GsonUtils.toJson(new WssRequestModel(WssCommandType.READ_MSG.getCode(), roomId, userId, model)))
                .flatMap(json -> getSession().sendText(getOrderId(), json));
    }

    /** A card's action (its id and the action picked), sent as a keyword click. */
    public Observable<Boolean> postSimpleAction(String id, String action) {
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(), roomId, userId, id, action, "");
    }

    /** The relax file the user made, sent as a warm report. */
    public Observable<Boolean> sendRelax(String fileUrl, String des) {
        return ChatMessageSender.sendWarmReportMsg(getSession(), getOrderId(), roomId, userId, des, "", fileUrl, "");
    }

    /** The result of a relax tool (its time, score and count), sent as a keyword click. */
    public Observable<Boolean> postRelaxReport(String ident, String duration, String score, String num) {
        // The three values are joined with commas into one extra field, so "300", "85", "2"
        // becomes "300,85,2"; a comma inside a value would shift the split.
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(), roomId, userId,
                "relax_report", ident, duration + "," + score + "," + num);
    }

    /** The birthday and gender the user entered, sent as a keyword click. */
    public Observable<Boolean> postBirthdayAndGender(long birthday, int gender) {
        // Both values are sent as decimal strings, the birthday with no formatting applied.
        return ChatMessageSender.sendKeywordGuideClick(getSession(), getOrderId(), roomId, userId,
                "birthday_gender", String.valueOf(birthday), String.valueOf(gender));
    }
}
