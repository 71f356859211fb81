/*
 * Builds the client's outgoing chat requests and hands them to a WebSocketClient, plus one HTTP
 * payment call. Each socket method wraps a content object in a WssRequestModel that carries a
 * command code, the user id and the room id. It serializes that with GsonUtils and flatMaps the
 * JSON into webSocketClient.sendText under the caller's tag, so the Boolean emitted is whatever
 * sendText reports. Nothing is built or sent until the returned Observable is subscribed, and each
 * subscription builds and sends a fresh frame. The class keeps no state and imposes no call order;
 * payConsultRoom goes over HTTP through RequestHelper instead of the socket.
 */
package com.lanvovo.dashi.answer.chat;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.answer.BindOrderTypeEnum;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.lanvovo.dashi.websocket.WebSocketClient;
import com.lanvovo.dashi.websocket.model.request.BindPayOrderModel;
import com.lanvovo.dashi.websocket.model.request.BindRoomModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.request.MsgListRequestModel;
import com.lanvovo.dashi.websocket.model.request.NoneRequestModel;
import com.lanvovo.dashi.websocket.model.request.WssRequestModel;
import com.lanvovo.dashi.websocket.model.request.msg.EightTrayContent;
import com.lanvovo.dashi.websocket.model.request.msg.ImageMsgContent;
import com.lanvovo.dashi.websocket.model.request.msg.KeywordGuideClickContent;
import com.lanvovo.dashi.websocket.model.request.msg.TextMsgContent;
import com.lanvovo.dashi.websocket.model.request.msg.WarmReportMsgContent;
import com.lanvovo.dashi.websocket.model.request.msg.WarmToolsMsgContent;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.api.ApiContracts;
import com.talvavan.lingjidashi.base.lib.bus.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.talvavan.lingjidashi.base.lib.utils.RequestHelper;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

public class ChatMessageSender {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ChatMessageSender() {
    }

    /**
     * 发送文本消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> sendTextMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String text) {
        // Observable.create runs this subscribe body on each subscription, so the JSON is built
        // lazily, and an exception thrown while building it is delivered as onError rather than
        // thrown to the caller. The emitter sends one item and never calls onComplete, so this
        // chain passes on sendText's results but does not complete by itself; the same holds for
        // every create-based method below.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                TextMsgContent model = new TextMsgContent(text);
                // The same SEND_MSG command carries text, image, eight-tray, warm-report and
                // warm-tools content, so only the serialized content object tells them apart on
                // the wire; images also set msgType on the envelope.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), enterpriseUid, roomId, model));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                // flatMap subscribes to sendText for the single JSON string, so the socket write
                // happens only after serialization succeeded, and its Boolean passes straight
                // through to the subscriber.
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 关键字消息点击
     */
    public static Observable<Boolean> sendKeywordGuideClick(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String keywordId, final String keywordName, final String msg) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                KeywordGuideClickContent model = new KeywordGuideClickContent(keywordId, keywordName, msg);
                // Uses KEYWORD_POPUP_CLICK rather than SEND_MSG. sendOptionMsg reuses this method,
                // so changing the parameter order here changes the frames it sends too.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.KEYWORD_POPUP_CLICK.getCode(), enterpriseUid, roomId, model));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 发送图片消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> sendImgMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String originUrl, final String thumbUrl, final String msgType, final int width, final int height) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                ImageMsgContent model = new ImageMsgContent(originUrl, thumbUrl, msgType, width, height);
                WssRequestModel<ImageMsgContent> request = new WssRequestModel(WssCommandType.SEND_MSG.getCode(), enterpriseUid, roomId, model);
                // msgType is given both to ImageMsgContent and to the envelope, so the two values
                // are equal in every image frame this method sends.
                request.setMsgType(msgType);
                String msgJson = GsonUtils.toJson(request);
                String logMessage = "sendImgMsg msgJson = " + msgJson;
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 发送八卦杯消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> sendEightTrayMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final int option
            , final long overTime, final int bet) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // option, overTime and bet go into the content exactly as given; nothing here
                // checks their ranges or signs.
                EightTrayContent model = new EightTrayContent(option, overTime, bet);
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), enterpriseUid, roomId, model));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 发送暖心报告消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> sendWarmReportMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String title, final String image, final String url, final String tips) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // roomId goes into the content as well as the envelope, so the report content
                // carries its own copy of the room id.
                WarmReportMsgContent model = new WarmReportMsgContent(title, roomId, image, url, tips);
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), enterpriseUid, roomId, model));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 发送暖心工具页消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> sendWarmToolsMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String text) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                WarmToolsMsgContent model = new WarmToolsMsgContent(text);
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.SEND_MSG.getCode(), enterpriseUid, roomId, model));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 撤回消息
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> withdrawMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String msgId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Withdraw and deleteMsg send an identical DeleteMsgModel payload built from
                // msgId; the only difference between the two frames is the command code,
                // WITHDRAW_MSG here versus DELETE_MSG.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.WITHDRAW_MSG.getCode(), enterpriseUid, roomId, new DeleteMsgModel(msgId)));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 删除消息记录
     *
     * @param webSocketClient websocket client
     * @param tag             tag
     * @param enterpriseUid   登录用户id
     * @param roomId          房间id
     * @param msgId           消息id
     * @return 发送结果
     */
    public static Observable<Boolean> deleteMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String msgId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.DELETE_MSG.getCode(), enterpriseUid, roomId, new DeleteMsgModel(msgId)));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 获取消息列表
     *
     * @param webSocketClient websocket client
     * @param tag             tag
     * @param enterpriseUid   登录用户id
     * @param roomId          房间id
     * @param minId           最小id
     * @return 发送结果
     */
    public static Observable<Boolean> getMsgList(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final int minId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // minId is wrapped in MsgListRequestModel as given. The returned Observable yields
                // sendText's Boolean, not the list itself.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.MSG_LIST.getCode(), enterpriseUid, roomId, new MsgListRequestModel(minId)));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 获取未读消息数
     *
     * @param webSocketClient websocket client
     * @param tag             tag
     * @param enterpriseUid   登录用户id
     * @param roomId          房间id
     * @return 发送结果
     */
    public static Observable<Boolean> getUnreadMsgNum(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // NoneRequestModel fills the content slot so the envelope still has a body when
                // the command takes no arguments; sendCommand reuses the same empty body.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.MSG_UNREAD_NUM.getCode(), enterpriseUid, roomId, new NoneRequestModel()));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 支付咨询室订单
     *
     * @param context context
     * @param tag     tag
     * @return 支付结果
     */
    public static Observable<HttpModel<PayConsultRoomServerModel>> payConsultRoom(final Context context, final String tag, String imTeacherId, String amount, String invitor) {
        // The anonymous TypeToken subclass keeps the full generic type
        // HttpModel<PayConsultRoomServerModel>, which a plain class literal would lose to erasure,
        // so the response can be parsed into that shape.
        Type type = new TypeToken<HttpModel<PayConsultRoomServerModel>>() {
        }.getType();

        String url = ApiContracts.PAY_CONSULT_ROOM_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params = new HttpParams();

        // Form fields: the invitor argument goes out under the key "tag", which is separate from
        // the tag parameter handed to RequestHelper. confirm is always the fixed string "1".
        params.put("teacher_uid", imTeacherId);
        params.put("amount", amount);
        params.put("tag", invitor);
        params.put("confirm", "1");

        // Unlike the socket methods, the URL and params are assembled at call time rather than on
        // subscription; RequestHelper returns the Observable of the parsed HttpModel.
        return RequestHelper.request(context, tag, method, url, type, params);
    }

    /**
     * 绑定房间
     *
     * @param webSocketClient websocket client
     * @param tag             tag
     * @param enterpriseUid   登录用户id
     * @param roomId          房间id
     * @return 发送结果
     */
    public static Observable<Boolean> bindRoom(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // businessId comes from the global config's room id, not from the roomId
                // parameter. If that value is null or not a decimal integer, parseInt throws and
                // Observable.create turns it into onError, so no frame is sent. For example, a
                // config room id of "12" gives businessId 12.
                int businessId = Integer.parseInt(ConfigHolder.getConfig().getRoomId());

                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.BIND_ROOM.getCode(), enterpriseUid, roomId, new BindRoomModel(businessId)));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * 绑定订单
     *
     * @param webSocketClient webSocket
     */
    public static Observable<Boolean> bindOrder(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String orderId, final BindOrderTypeEnum type) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // type.getCode() is read inside subscribe, so a null type surfaces as an onError
                // NullPointerException at subscription time, not when bindOrder is called.
                String msgJson = GsonUtils.toJson(new WssRequestModel(WssCommandType.ORDER.getCode(), enterpriseUid, roomId, new BindPayOrderModel(orderId, type.getCode())));
                emitter.onNext(msgJson);
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String msgJson) throws Exception {
                return webSocketClient.sendText(tag, msgJson);
            }
        });
    }

    /**
     * A bare command to the room (e.g. "cancel"): the command is the frame's type, with an empty
     * body like the unread-count request.
     */
    public static Observable<Boolean> sendCommand(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String command) {
        // Unlike the other socket methods, the command string goes into the envelope as given
        // rather than coming from WssCommandType, so the caller must pass a code the server knows.
        // fromCallable emits once and then completes, so this chain completes once sendText's
        // Observable does, and a serialization failure arrives as onError.
        return Observable.fromCallable(() -> GsonUtils.toJson(new WssRequestModel(command, enterpriseUid, roomId, new NoneRequestModel())))
                .flatMap(msgJson -> webSocketClient.sendText(tag, msgJson));
    }

    /**
     * An option the user picked in a question card: sent as a keyword click whose keyword is the
     * option text, with the card's key and its place (its top number and its parent's).
     */
    public static Observable<Boolean> sendOptionMsg(final WebSocketClient webSocketClient, final String tag, final String enterpriseUid, final String roomId, final String text, final String tk, final String topNum, final String parentTopNum) {
        // Argument mapping: tk becomes the keyword id, text the keyword name, and the message is
        // the two place numbers joined by a dash, sent under KEYWORD_POPUP_CLICK. For parentTopNum
        // "2" and topNum "5" the message is "2-5"; a null part is printed as "null" by string
        // concatenation, giving for example "null-5".
        return sendKeywordGuideClick(webSocketClient, tag, enterpriseUid, roomId, tk, text, parentTopNum + "-" + topNum);
    }
}
