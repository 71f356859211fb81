/*
 * Turns the frames of one consulting-room WebSocket connection into typed callbacks for registered
 * listeners. subscribeAll opens the stream through ConsultingRoomViewModel.connectRoom, applies
 * the scheduler transformer and lifecycle binding once, then attaches one connection-state
 * observer and a set of ResponseObservers to that same proxy, each covering one or two message
 * kinds. A ResponseObserver recognises its frames either by the top-level "type" string
 * (isCommandType) or, for frames of command SEND_MSG, by the integer data.msg_type (isMsgType). It
 * turns a frame into a model with parseJson and a Gson TypeToken, then passes that one model
 * object to every MessageListener in receiveCallbacks, in the order they were added. Listeners
 * come in through addOnReceiveMsgCallback and the optional SocketStateListener through
 * setOnConnectChangeCallback. The receive loops iterate receiveCallbacks directly, so at least one
 * listener must be added before frames arrive.
 */
package com.lanvovo.dashi.answer.chat.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.chat.ConsultingRoomViewModel;
import com.lanvovo.dashi.websocket.ConnectObserver;
import com.lanvovo.dashi.websocket.ResponseObserver;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.lanvovo.dashi.websocket.listener.MessageListener;
import com.lanvovo.dashi.websocket.listener.SocketStateListener;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.AutomaticResponseModel;
import com.lanvovo.dashi.websocket.model.response.BaZiCardModel;
import com.lanvovo.dashi.websocket.model.response.ConsultantEndModel;
import com.lanvovo.dashi.websocket.model.response.ContentToCardMsgModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.ErrorMsgModel;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.GuideTipModel;
import com.lanvovo.dashi.websocket.model.response.InviteToConnectMsgModel;
import com.lanvovo.dashi.websocket.model.response.KeywordPopupModel;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.lanvovo.dashi.websocket.model.response.PayServerOrderMsgModel;
import com.lanvovo.dashi.websocket.model.response.PhraseListModel;
import com.lanvovo.dashi.websocket.model.response.RecommendActivityMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecommendGoodsMsgModel;
import com.lanvovo.dashi.websocket.model.response.RecommendServerMsgModel;
import com.lanvovo.dashi.websocket.model.response.RemindFreeCallTimeModel;
import com.lanvovo.dashi.websocket.model.response.ReportCardModel;
import com.lanvovo.dashi.websocket.model.response.RewardMsgModel;
import com.lanvovo.dashi.websocket.model.response.RoomInfoModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessResultModel;
import com.lanvovo.dashi.websocket.model.response.SendAssessToolsModel;
import com.lanvovo.dashi.websocket.model.response.SendImgMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendMsgLimitModel;
import com.lanvovo.dashi.websocket.model.response.SendMsghighServiceInfoModel;
import com.lanvovo.dashi.websocket.model.response.SendTextMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendVoiceMsgModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmReportModel;
import com.lanvovo.dashi.websocket.model.response.SendWarmToolsModel;
import com.lanvovo.dashi.websocket.model.response.ServiceReportModel;
import com.lanvovo.dashi.websocket.model.response.SetmealCallEndModel;
import com.lanvovo.dashi.websocket.model.response.SystemServiceModel;
import com.lanvovo.dashi.websocket.model.response.TarotCalculateMsgModel;
import com.lanvovo.dashi.websocket.model.response.TarotCardModel;
import com.lanvovo.dashi.websocket.model.response.TeainCallingModel;
import com.lanvovo.dashi.websocket.model.response.ToUserOnlineModel;
import com.lanvovo.dashi.websocket.model.response.ToolCardModel;
import com.lanvovo.dashi.websocket.model.response.UnreadNumModel;
import com.lanvovo.dashi.websocket.model.response.UpdateOverTimeModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.websocket.model.response.WarningMsgModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.DelayTimeMsg;
import com.lanvovo.dashi.websocket.model.response.msg.FreeConsultTip;
import com.lanvovo.dashi.websocket.model.response.msg.ImageMsg;
import com.lanvovo.dashi.websocket.model.response.msg.RewardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;
import com.lanvovo.dashi.websocket.model.response.msg.VoiceMsg;
import com.lanvovo.dashi.websocket.type.MsgType;
import com.lanvovo.dashi.websocket.type.WssCommandType;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxThreadUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimingUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间信息处理
 */
public class RoomMessageDispatcher {
    /**
     * JSON key of the integer that tells message kinds apart inside the data object of a SEND_MSG
     * frame; only isMsgType reads it.
     */
    private static final String KEY_MSG_TYPE = "msg_type";
    /**
     * JSON key of the nested payload object; isMsgType looks up msg_type inside it, so a frame
     * with no data object never matches any message type.
     */
    private static final String KEY_DATA = "data";
    /**
     * JSON key of the top-level string compared with WssCommandType codes in isCommandType; a
     * frame without it matches no command, and through isMsgType no message type either.
     */
    private static final String KEY_TYPE = "type";
    /**
     * Address handed to connectRoom in subscribeAll; set only by the constructor and read back
     * through getRoomWebSocketUrl.
     */
    private String roomWebSocketUrl;
    /**
     * Optional receiver of connection-state changes. Every forward in subscribeConnectState checks
     * it for null, and it is read at event time, so a listener set after subscribeAll still
     * receives the events that follow.
     */
    private SocketStateListener connectCallback;
    /**
     * Message listeners in registration order. The list stays null until the first
     * addOnReceiveMsgCallback call and keeps duplicates, so a listener added twice is called twice
     * for each matching frame.
     */
    private ArrayList<MessageListener> receiveCallbacks;
    /**
     * Used twice: to look up the view model in the constructor and, in subscribeAll, as the owner
     * passed to RxTimingUtils.bindLifecycle for the whole frame stream.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Resolved once in the constructor; its connectRoom supplies the frame stream that every
     * subscriber in this class observes.
     */
    private ConsultingRoomViewModel viewModel;
    /**
     * Kept only so subscribeAll can pass it to connectRoom later; nothing else in the class reads
     * it.
     */
    private Context context;

    /**
     * Stores the inputs and resolves the view model at once, so ViewModelUtils must be able to
     * serve lifecycleOwner when the dispatcher is built. No connection is opened and nothing is
     * subscribed until subscribeAll runs.
     */
    public RoomMessageDispatcher(Context context, String roomWebSocketUrl, LifecycleOwner owner) {
        this.context = context;
        this.roomWebSocketUrl = roomWebSocketUrl;
        lifecycleOwner = owner;
        viewModel = ViewModelUtils.of(lifecycleOwner).get(ConsultingRoomViewModel.class);
    }

    /**
     * 警告消息
     */
    private void subscribeWarning(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command-level subscriber: it matches frames whose top-level type is WARNING, whatever
        // their data holds, parses them as WssResponseModel of WarningMsgModel, and passes each
        // one unchanged to onWarning on every listener.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<WarningMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<WarningMsgModel> response) {
                        // Each listener gets the same response object in turn, so anything one
                        // listener changes in it is visible to the listeners after it.
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onWarning(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<WarningMsgModel>> parse(String json) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // WssResponseModel<WarningMsgModel> at runtime, which a plain class
                        // literal would lose; parseJson needs it to build the nested payload
                        // instead of a raw map. Every parse method below follows the same pattern
                        // with its own model.
                        return parseJson(json, new TypeToken<WssResponseModel<WarningMsgModel>>() {
                        }.getType());
                    }

                    // isCommandType parses the frame and compares only its type string, so a
                    // WARNING frame is accepted even if it also carries a data.msg_type.
                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.WARNING);
                    }
                });
    }

    /**
     * 警告轻提醒、页面跳转提示
     */
    private void subscribeWarnTip(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // A single observer serves two message kinds. A SEND_MSG frame whose msg_type is WARN_TIP
        // or PAGE_JUMP_TIP goes to onWarnTip, and both are parsed as WarnTipModel, so listeners
        // get no separate marker of which kind matched.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<WarnTipModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<WarnTipModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onWarnTip(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<WarnTipModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<WarnTipModel>>() {
                        }.getType());
                    }

                    // Each isMsgType call re-checks the command type and parses the JSON again.
                    // With msg_type equal to PAGE_JUMP_TIP's code, the first test returns false
                    // and the second returns true, so the frame is still accepted. A frame
                    // matching neither returns false after two full parses.
                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.WARN_TIP) || isMsgType(json, MsgType.PAGE_JUMP_TIP);
                    }
                });
    }

    /**
     * 暖心工具推送
     */
    private void subscribeWarmTools(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Accepts only SEND_MSG frames with msg_type WARM_HEART_TOOLS. The payload reaches
        // onWarmTools exactly as parsed, with none of the fallback objects built for voice, image,
        // reward and delay messages.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendWarmToolsModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendWarmToolsModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onWarmTools(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendWarmToolsModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendWarmToolsModel>>() {
                        }.getType());
                    }

                    // Message-type check. A frame whose command type is anything but SEND_MSG is
                    // rejected before its data is read, even if its data.msg_type equals
                    // WARM_HEART_TOOLS's code.
                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.WARM_HEART_TOOLS);
                    }
                });
    }

    /**
     * 暖心报告推送
     */
    private void subscribeWarmReport(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Same shape as subscribeWarmTools, but keyed on WARM_HEART_REPORT, parsed as
        // SendWarmReportModel and delivered through onWarmReport.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendWarmReportModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendWarmReportModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onWarmReport(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendWarmReportModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendWarmReportModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.WARM_HEART_REPORT);
                    }
                });
    }

    /**
     * 语音消息
     */
    private void subscribeVoice(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Matches SEND_MSG frames with msg_type VOICE. Before any listener runs, it makes sure
        // data.media is set, so listeners can read the clip from one place whichever layout the
        // frame used.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendVoiceMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendVoiceMsgModel> response) {
                        // When the payload arrived without a nested media object, one is built
                        // from the flat mediaSrc and mediaTime fields and attached. For example, a
                        // payload with mediaSrc set and media absent reaches listeners with
                        // media.mediaSrc holding that same value. A payload that already has media
                        // is left as it is, even if the flat fields differ.
                        if (response.getData().getMedia() == null) {
                            VoiceMsg media = new VoiceMsg();
                            media.setMediaSrc(response.getData().getMediaSrc());
                            media.setMediaTime(response.getData().getMediaTime());
                            response.getData().setMedia(media);
                        }
                        // The fill-in runs before this loop, so every listener, the first
                        // included, sees the same changed response rather than a fresh parse.
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onVoice(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.VOICE);
                    }
                });
    }

    /**
     * 语音播放结束
     */
    private void subscribeVoiceComplete(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command-level counterpart of subscribeVoice. Frames whose type is VOICE_COMPLETE are
        // parsed with the same SendVoiceMsgModel and get the same media fill-in, but go to
        // onVoiceComplete. Being a command match, it does not depend on data.msg_type.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendVoiceMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendVoiceMsgModel> response) {
                        // Same fallback as in subscribeVoice: a VoiceMsg is built from mediaSrc
                        // and mediaTime only when media is null, so listeners of both callbacks
                        // can rely on media.
                        if (response.getData().getMedia() == null) {
                            VoiceMsg media = new VoiceMsg();
                            media.setMediaSrc(response.getData().getMediaSrc());
                            media.setMediaTime(response.getData().getMediaTime());
                            response.getData().setMedia(media);
                        }
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onVoiceComplete(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
                        }.getType());
                    }

                    // Unlike subscribeVoice, this check never reaches isMsgType, so a
                    // VOICE_COMPLETE frame is accepted with or without a data.msg_type.
                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.VOICE_COMPLETE);
                    }
                });
    }

    /**
     * 套餐通话结束
     */
    private void subscribeSetmealCallEnd(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type SETMEAL_CALL_END are parsed as SetmealCallEndModel and
        // forwarded untouched to onSetmealCallEnd on each listener, in registration order.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SetmealCallEndModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SetmealCallEndModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onSetmealCallEnd(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SetmealCallEndModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SetmealCallEndModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.SETMEAL_CALL_END);
                    }
                });
    }

    /**
     * 当前聊天对象是否在线
     */
    private void subscribeToUserOnline(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on IS_TO_USER_ONLINE; the ToUserOnlineModel payload goes to onToUserOnline
        // exactly as parsed, with no online state kept in this class.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ToUserOnlineModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ToUserOnlineModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onToUserOnline(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ToUserOnlineModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ToUserOnlineModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.IS_TO_USER_ONLINE);
                    }
                });
    }

    /**
     * 服务时长更新
     */
    private void subscribeUpdateOverTime(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on UPDATE_OVER_TIME. The parsed UpdateOverTimeModel is forwarded untouched
        // to onUpdateOverTime, and no time arithmetic is done here.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<UpdateOverTimeModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<UpdateOverTimeModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onUpdateOverTime(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<UpdateOverTimeModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<UpdateOverTimeModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.UPDATE_OVER_TIME);
                    }
                });
    }

    /**
     * 消息列表未读数
     */
    private void subscribeUnreadNum(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on MSG_UNREAD_NUM, forwarding UnreadNumModel to onUnreadNum. The count is
        // passed through without any check for zero or negative values, so listeners handle those
        // cases themselves.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<UnreadNumModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<UnreadNumModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onUnreadNum(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<UnreadNumModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<UnreadNumModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.MSG_UNREAD_NUM);
                    }
                });
    }

    /**
     * 工具信息卡获取
     */
    private void subscribeToolCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type TOOL_INFO_CARD are parsed as ToolCardModel and forwarded
        // to onToolCard.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ToolCardModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ToolCardModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onToolCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ToolCardModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ToolCardModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.TOOL_INFO_CARD);
                    }
                });
    }

    /**
     * 文字消息
     */
    private void subscribeText(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type TEXT go to onText as SendTextMsgModel. subscribeCallResult
        // reuses the same model class for CALL_RESULT, so listeners tell the two apart only by
        // which callback fires.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendTextMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendTextMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onText(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendTextMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendTextMsgModel>>() {
                        }.getType());
                    }

                    // Only a SEND_MSG frame whose data.msg_type equals TEXT's code passes. A text
                    // payload sent under any other command type is not delivered here.
                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.TEXT);
                    }
                });
    }


    /**
     * 通话中消息
     */
    private void subscribeInCalling(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type IN_CALLING are parsed as TeainCallingModel and forwarded
        // to onInCalling; no call state is tracked in this class.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<TeainCallingModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<TeainCallingModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onInCalling(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<TeainCallingModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<TeainCallingModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.IN_CALLING);
                    }
                });
    }

    /**
     * 塔罗牌信息卡获取
     */
    private void subscribeTarotCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type TAROT_INFO_CARD become TarotCardModel payloads for
        // onTarotCard.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<TarotCardModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<TarotCardModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onTarotCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<TarotCardModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<TarotCardModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.TAROT_INFO_CARD);
                    }
                });
    }

    /**
     * 塔罗计算结果获取
     */
    private void subscribeTarotCalculate(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type TAROT_CALCULATE become TarotCalculateMsgModel payloads for
        // onTarotCalculate. This is a different msg_type from the card request handled by
        // subscribeTarotCard.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<TarotCalculateMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<TarotCalculateMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onTarotCalculate(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<TarotCalculateMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<TarotCalculateMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.TAROT_CALCULATE);
                    }
                });
    }

    /**
     * 系统推荐服务结果获取
     */
    private void subscribeSystemService(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type SYSTEM_SERVICE_RECOMMEND become SystemServiceModel
        // payloads for onSystemService.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SystemServiceModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SystemServiceModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onSystemService(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SystemServiceModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SystemServiceModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.SYSTEM_SERVICE_RECOMMEND);
                    }
                });
    }


    /**
     * 分享卡
     */
    private void subscribeShareCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ShareCardMsg>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ShareCardMsg> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onShareCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ShareCardMsg>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ShareCardMsg>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.TOOL_INFO_CARD);
                    }
                });
    }


    /**
     * 咨询结束
     */
    private void subscribeConsultantEnd(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type CONSULTANT_END become ConsultantEndModel payloads for
        // onConsultantEnd. This class takes no action on the connection when one arrives; it only
        // notifies listeners.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ConsultantEndModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ConsultantEndModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onConsultantEnd(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ConsultantEndModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ConsultantEndModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.CONSULTANT_END);
                    }
                });
    }


    /**
     * 会话房间信息
     */
    private void subscribeRoomInfo(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on ROOM_INFO; RoomInfoModel is passed unchanged to onRoomInfo on each
        // listener.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RoomInfoModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RoomInfoModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRoomInfo(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RoomInfoModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RoomInfoModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.ROOM_INFO);
                    }
                });
    }

    /**
     * 连接状态变化，转发给连接状态回调
     */
    private void subscribeConnectState(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Unlike the other subscribers, this one has no filter and no parser: it relays the
        // ConnectObserver hooks to connectCallback. Each override calls super first, so the base
        // class handling runs before the listener is told.
        transform.subscribe(new ConnectObserver() {
            // Fires when this observer's own subscription starts. subscribeAll attaches this
            // observer first, so onConnectStart reaches the listener before any message observer
            // has subscribed.
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                if (connectCallback != null) {
                    connectCallback.onConnectStart();
                }
            }

            @Override
            public void onConnecting() {
                super.onConnecting();
                if (connectCallback != null) {
                    connectCallback.onConnecting();
                }
            }

            @Override
            public void onConnected() {
                super.onConnected();
                if (connectCallback != null) {
                    connectCallback.onConnected();
                }
            }

            // The WebSocket handle stays with the base class; SocketStateListener.onOpen takes no
            // arguments, so a listener cannot send through it.
            @Override
            public void onOpen(@NonNull WebSocket webSocket) {
                super.onOpen(webSocket);
                if (connectCallback != null) {
                    connectCallback.onOpen();
                }
            }

            // Forwarded with no payload; when no listener is set, a close is handled only by the
            // base class.
            @Override
            public void onClosed() {
                super.onClosed();
                if (connectCallback != null) {
                    connectCallback.onClosed();
                }
            }

            // The Throwable is forwarded unchanged after super has handled it. These are stream
            // failures, separate from the server's ERROR frames, which reach listeners through
            // subscribeError.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (connectCallback != null) {
                    connectCallback.onError(e);
                }
            }
        });
    }

    /**
     * 打赏消息
     */
    private void subscribeReward(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type REWARD. As with voice and image, a missing nested object
        // is rebuilt from flat fields before listeners run.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RewardMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RewardMsgModel> response) {
                        // If data.reward is absent, a RewardMsg is created, given only the flat
                        // rewardAmount and attached, so onReward always finds a reward object; no
                        // other field of it is set here. A reward already present is kept as sent.
                        if (response.getData().getReward() == null) {
                            RewardMsg reward = new RewardMsg();
                            reward.setAmount(response.getData().getRewardAmount());
                            response.getData().setReward(reward);
                        }
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onReward(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RewardMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RewardMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.REWARD);
                    }
                });
    }

    /**
     * 咨询报告获取
     */
    private void subscribeServiceReport(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type SEE_REPORT become ServiceReportModel payloads for
        // onServiceReport.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ServiceReportModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ServiceReportModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onServiceReport(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ServiceReportModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ServiceReportModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.SEE_REPORT);
                    }
                });
    }

    /**
     * 报告推送
     */
    private void subscribeReportCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type REPORT_CARD become ReportCardModel payloads for
        // onReportCard. This msg_type is separate from the SEE_REPORT one handled by
        // subscribeServiceReport.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ReportCardModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ReportCardModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onReportCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ReportCardModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ReportCardModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.REPORT_CARD);
                    }
                });
    }

    /**
     * 推荐服务
     */
    private void subscribeRecommendServer(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type RECOMMEND_SERVER become RecommendServerMsgModel payloads
        // for onRecommendServer.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RecommendServerMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RecommendServerMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRecommendServer(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RecommendServerMsgModel>> parse(String json) {
                        String message = "onParseData json = " + json;
                        return parseJson(json, new TypeToken<WssResponseModel<RecommendServerMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        String message = "isTargetType json = " + json;
                        return isMsgType(json, MsgType.RECOMMEND_SERVER);
                    }
                });
    }

    /**
     * 推荐商品结果返回
     */
    private void subscribeRecommendGoods(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type RECOMMEND_GOODS become RecommendGoodsMsgModel payloads for
        // onRecommendGoods.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RecommendGoodsMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RecommendGoodsMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRecommendGoods(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RecommendGoodsMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RecommendGoodsMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.RECOMMEND_GOODS);
                    }
                });
    }

    /**
     * 推荐活动推送
     */
    private void subscribeRecommendActivity(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type RECOMMEND_ACTIVITY become RecommendActivityMsgModel
        // payloads for onRecommendActivity.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RecommendActivityMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RecommendActivityMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRecommendActivity(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RecommendActivityMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RecommendActivityMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.RECOMMEND_ACTIVITY);
                    }
                });
    }

    /**
     * 重新打开房间
     */
    private void subscribeReOpenRoom(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on RE_OPEN_ROOM. Here data is declared as a plain String, not a model
        // class as in the other subscribers, and onReOpenRoom receives it that way.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<String>>() {
                    @Override
                    protected void onReceive(WssResponseModel<String> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onReOpenRoom(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<String>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<String>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.RE_OPEN_ROOM);
                    }
                });
    }

    /**
     * 老师常用语获取
     */
    private void subscribeTeacherPhraseList(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on TEACHER_PHRASE_LIST; the PhraseListModel goes to onTeacherPhraseList
        // without being cached, so each such frame replaces nothing here.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<PhraseListModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<PhraseListModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onTeacherPhraseList(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<PhraseListModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<PhraseListModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.TEACHER_PHRASE_LIST);
                    }
                });
    }

    /**
     * 支付服务
     */
    private void subscribePayServer(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type PAY_SERVER are parsed as PayServerOrderMsgModel and
        // forwarded to onPayServer.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<PayServerOrderMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<PayServerOrderMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onPayServer(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<PayServerOrderMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<PayServerOrderMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.PAY_SERVER);
                    }
                });
    }

    /**
     * 消息列表
     */
    private void subscribeMsgList(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on MSG_LIST; the MsgListModel is forwarded as parsed. Entries inside it do
        // not get the media, image, reward or delay fill-in that single live messages get in their
        // own subscribers.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<MsgListModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<MsgListModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onMsgList(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<MsgListModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<MsgListModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.MSG_LIST);
                    }
                });
    }

    /**
     * 删除消息
     */
    private void subscribeDeleteMsg(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on DELETE_MSG; the frame is parsed into DeleteMsgModel, a class from the
        // request package, and forwarded to onDeleteMsg.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<DeleteMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<DeleteMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onDeleteMsg(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<DeleteMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<DeleteMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.DELETE_MSG);
                    }
                });
    }

    /**
     * 关键词弹窗
     */
    private void subscribeKeywordPopup(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on KEYWORD_POPUP; the KeywordPopupModel goes to onKeywordPopup without any
        // filtering here.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<KeywordPopupModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<KeywordPopupModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onKeywordPopup(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<KeywordPopupModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<KeywordPopupModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.KEYWORD_POPUP);
                    }
                });
    }

    /**
     * 邀请连线
     */
    private void subscribeInviteToConnect(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type INVITE_TO_CONNECT become InviteToConnectMsgModel payloads
        // for onInviteToConnect.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<InviteToConnectMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<InviteToConnectMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onInviteToConnect(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<InviteToConnectMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<InviteToConnectMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.INVITE_TO_CONNECT);
                    }
                });
    }

    /**
     * 图片消息
     */
    private void subscribeImage(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type IMAGE. Before fan-out, a missing nested image object is
        // rebuilt so onImage can always read img.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendImgMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendImgMsgModel> response) {
                        // When data.img is missing, an ImageMsg holding only the flat imgUrl is
                        // attached. For example, a payload with imgUrl set and img absent reaches
                        // onImage with img.imgUrl holding that url. An img already present is kept
                        // as sent.
                        if (response.getData().getImg() == null) {
                            ImageMsg image = new ImageMsg();
                            image.setImgUrl(response.getData().getImgUrl());
                            response.getData().setImg(image);
                        }
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onImage(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendImgMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendImgMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.IMAGE);
                    }
                });
    }

    /**
     * 高级服务信息
     */
    private void subscribeHighServiceInfo(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on HIGH_SERVICE_INFO; SendMsghighServiceInfoModel goes to
        // onHighServiceInfo.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendMsghighServiceInfoModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendMsghighServiceInfoModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            // Null entries in receiveCallbacks are skipped here and in
                            // subscribeSendMsgLimit, because addOnReceiveMsgCallback does not
                            // reject null.
                            if (receiveCallback != null) {
                                receiveCallback.onHighServiceInfo(response);
                            }
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendMsghighServiceInfoModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendMsghighServiceInfoModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.HIGH_SERVICE_INFO);
                    }
                });
    }

    /**
     * 引导提示
     */
    private void subscribeGuideTip(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on GUIDE_TIPS; the GuideTipModel reaches onGuideTip as parsed.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<GuideTipModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<GuideTipModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onGuideTip(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<GuideTipModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<GuideTipModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.GUIDE_TIPS);
                    }
                });
    }

    /**
     * 猜你想要卡
     */
    private void subscribeGuessYouWantCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on GUESS_YOU_WANT_CARD; the GuessYouWantCardModel reaches
        // onGuessYouWantCard as parsed.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<GuessYouWantCardModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<GuessYouWantCardModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onGuessYouWantCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<GuessYouWantCardModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<GuessYouWantCardModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.GUESS_YOU_WANT_CARD);
                    }
                });
    }

    /**
     * 免费咨询提示
     */
    private void subscribeGiftTip(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type GIFT_TIP are parsed as FreeConsultTip, a class from the
        // msg package rather than a response model, and delivered through onGiftTip.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<FreeConsultTip>>() {
                    @Override
                    protected void onReceive(WssResponseModel<FreeConsultTip> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onGiftTip(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<FreeConsultTip>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<FreeConsultTip>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.GIFT_TIP);
                    }
                });
    }


    /**
     * 发送消息限制判断
     */
    private void subscribeSendMsgLimit(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on SEND_MSG_LIMIT. Unlike the other subscribers, the callback depends on
        // the payload: one frame leads to one of two listener methods.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendMsgLimitModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendMsgLimitModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            if (receiveCallback != null) {

                                // Each non-null listener gets exactly one of the two callbacks per
                                // frame: limit() true selects onSendMsgLimit, false selects
                                // onSendMsgNoLimit. The test is run again for each listener on the
                                // same response, so it gives the same answer for all of them
                                // unless a listener changes the data.
                                if (response.getData().limit()) {
                                    receiveCallback.onSendMsgLimit(response);
                                } else {
                                    receiveCallback.onSendMsgNoLimit(response);
                                }
                            }
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendMsgLimitModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendMsgLimitModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.SEND_MSG_LIMIT);
                    }
                });
    }

    /**
     * 免费通话时长提醒
     */
    private void subscribeRemindFreeCallTime(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on USER_REMIND_FREE_CALL_TIME; the RemindFreeCallTimeModel goes to
        // onRemindFreeCallTime with no timing logic in this class.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RemindFreeCallTimeModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RemindFreeCallTimeModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRemindFreeCallTime(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RemindFreeCallTimeModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RemindFreeCallTimeModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.USER_REMIND_FREE_CALL_TIME);
                    }
                });
    }

    /**
     * 错误提示
     */
    private void subscribeError(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on ERROR. These server-sent error frames reach onErrorMsg as
        // ErrorMsgModel; failures of the stream itself take the other path, to
        // connectCallback.onError.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ErrorMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ErrorMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onErrorMsg(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ErrorMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ErrorMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.ERROR);
                    }
                });
    }


    /**
     * 八字信息卡获取
     */
    private void subscribeBaZiCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type EIGHT_TRAY become BaZiCardModel payloads for onBaZiCard.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<BaZiCardModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<BaZiCardModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onBaZiCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<BaZiCardModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<BaZiCardModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.EIGHT_TRAY);
                    }
                });
    }

    /**
     * 延时消息
     */
    private void subscribeDelayTime(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type DELAY_TIME. Before fan-out, the nested delay object is
        // filled in from flat fields when it is missing.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<DelayTimeMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<DelayTimeMsgModel> response) {
                        // If data.delaytime is missing, a DelayTimeMsg is built from the flat
                        // endTime and overSecond and attached, so onDelayTime can always read both
                        // from delaytime. The values are copied without conversion or range
                        // checks, and an existing delaytime is left untouched.
                        if (response.getData().getDelaytime() == null) {
                            DelayTimeMsg delayTimeMsg = new DelayTimeMsg();
                            delayTimeMsg.setEndTime(response.getData().getEndTime());
                            delayTimeMsg.setOverSecond(response.getData().getOverSecond());
                            response.getData().setDelaytime(delayTimeMsg);
                        }
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onDelayTime(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<DelayTimeMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<DelayTimeMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.DELAY_TIME);
                    }
                });
    }

    /**
     * 优惠券发放
     */
    private void subscribeCoupon(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type COUPON become CouponMsgModel payloads for onCoupon.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<CouponMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<CouponMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onCoupon(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<CouponMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<CouponMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.COUPON);
                    }
                });
    }

    /**
     * 内容跳转卡片
     */
    private void subscribeContentToCard(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type CONTENT_JUMP_TO_CARD become ContentToCardMsgModel payloads
        // for onContentToCard.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<ContentToCardMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<ContentToCardMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onContentToCard(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<ContentToCardMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<ContentToCardMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.CONTENT_JUMP_TO_CARD);
                    }
                });
    }

    /**
     * 通话结果
     */
    private void subscribeCallResult(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type CALL_RESULT reuse SendTextMsgModel, the text message
        // model, and go to onCallResult instead of onText.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendTextMsgModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendTextMsgModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onCallResult(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendTextMsgModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendTextMsgModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.CALL_RESULT);
                    }
                });
    }

    /**
     * 房间关闭 推送
     */
    private void subscribeRoomClose(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // Command match on CLOSE_ROOM. Listeners are only notified: nothing in this class disposes
        // the subscriptions or closes the socket when this frame arrives.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<RoomCloseModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<RoomCloseModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onRoomClose(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<RoomCloseModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<RoomCloseModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isCommandType(json, WssCommandType.CLOSE_ROOM);
                    }
                });
    }

    /**
     * 自动回复消息
     */
    private void subscribeAutomaticResponse(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type AUTOMATIC_RESPONSE become AutomaticResponseModel payloads
        // for onAutomaticResponse.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<AutomaticResponseModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<AutomaticResponseModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onAutomaticResponse(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<AutomaticResponseModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<AutomaticResponseModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.AUTOMATIC_RESPONSE);
                    }
                });
    }

    /**
     * 测评工具
     */
    private void subscribeAssessTools(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type ASSESS_TOOLS become SendAssessToolsModel payloads for
        // onAssessTools.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendAssessToolsModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendAssessToolsModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onAssessTools(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendAssessToolsModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendAssessToolsModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.ASSESS_TOOLS);
                    }
                });
    }

    /**
     * 测评结果
     */
    private void subscribeAssessResult(ObservableSubscribeProxy<WebSocketInfo> transform) {
        // SEND_MSG frames with msg_type ASSESS_RESULT become SendAssessResultModel payloads for
        // onAssessResult. This msg_type is separate from the tool push handled by
        // subscribeAssessTools.
        transform
                .subscribe(new ResponseObserver<WssResponseModel<SendAssessResultModel>>() {
                    @Override
                    protected void onReceive(WssResponseModel<SendAssessResultModel> response) {
                        for (MessageListener receiveCallback : receiveCallbacks) {
                            receiveCallback.onAssessResult(response);
                        }
                    }

                    @Override
                    protected ObservableSource<WssResponseModel<SendAssessResultModel>> parse(String json) {
                        return parseJson(json, new TypeToken<WssResponseModel<SendAssessResultModel>>() {
                        }.getType());
                    }

                    @Override
                    protected boolean isTarget(String json) {
                        return isMsgType(json, MsgType.ASSESS_RESULT);
                    }
                });
    }


    /**
     * Wraps one deserialisation in a cold Observable that, once subscribed, emits the parsed value
     * and completes, or emits a single error. T is inferred from the caller's return type and the
     * cast is unchecked, so the Type passed in must describe the same type as the observer's
     * generic argument, or the mismatch surfaces only where the value is used. The result is
     * composed with RxThreadUtils.getScheduler(), the same transformer subscribeAll applies to the
     * frame stream.
     */
    private static <T> io.reactivex.Observable<T> parseJson(final String json, final Type type) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    // AppUtils.fromJson builds the object from the Type carried by the TypeToken.
                    // A null result is turned into an IllegalStateException naming that type, so
                    // downstream never receives a null item.
                    T response = (T) AppUtils.fromJson(json, type);
                    if (response != null) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new IllegalStateException("parseResponse 解析出错 type : " + type));
                    }
                } catch (Exception exception) {
                    // Any exception from deserialisation is printed and then delivered as onError,
                    // so a malformed frame ends this inner Observable with an error instead of
                    // escaping from subscribe.
                    exception.printStackTrace();
                    emitter.onError(exception);
                }
            }
        }).compose(RxThreadUtils.getScheduler());
    }


    /**
     * Opens the room stream and attaches every subscriber. Register listeners first: receive loops
     * iterate receiveCallbacks without creating it. Run it once per dispatcher, because each call
     * builds a new upstream through connectRoom and subscribes another full set of observers, so
     * listeners may be called more than once per frame.
     */
    public void subscribeAll() {

        // The scheduler transformer and lifecycle binding are applied once here, so every
        // subscribe below goes through the same AutoDispose proxy tied to lifecycleOwner. Whether
        // the subscribers share one socket or each start their own depends on the Observable
        // connectRoom returns.
        ObservableSubscribeProxy<WebSocketInfo> transform = viewModel.connectRoom(context, roomWebSocketUrl)
                .compose(RxThreadUtils.getScheduler())
                .as(RxTimingUtils.bindLifecycle(lifecycleOwner));

        // The connection-state observer goes first so its listener hears onConnectStart before the
        // message observers subscribe. The order of the rest only sets subscription order; each
        // message observer runs its own check, so a frame that passes two checks is handled by
        // both.
        subscribeConnectState(transform);
        subscribeError(transform);
        subscribeWarning(transform);
        subscribeRoomInfo(transform);
        subscribeToUserOnline(transform);
        subscribeTeacherPhraseList(transform);
        subscribeUnreadNum(transform);
        subscribeRemindFreeCallTime(transform);
        subscribeVoiceComplete(transform);
        subscribeMsgList(transform);
        subscribeText(transform);
        subscribeImage(transform);
        subscribeVoice(transform);
        subscribeRecommendServer(transform);
        subscribeRecommendGoods(transform);
        subscribePayServer(transform);
        subscribeSendMsgLimit(transform);
        subscribeHighServiceInfo(transform);
        subscribeRoomClose(transform);
        subscribeReOpenRoom(transform);
        subscribeReward(transform);
        subscribeCallResult(transform);
        subscribeWarnTip(transform);
        subscribeReportCard(transform);
        subscribeDeleteMsg(transform);
        subscribeCoupon(transform);
        subscribeDelayTime(transform);
        subscribeWarmTools(transform);
        subscribeWarmReport(transform);
        subscribeAssessTools(transform);
        subscribeAssessResult(transform);
        subscribeConsultantEnd(transform);
        subscribeSetmealCallEnd(transform);
        subscribeInCalling(transform);
        subscribeKeywordPopup(transform);
        subscribeServiceReport(transform);
        subscribeAutomaticResponse(transform);
        subscribeGiftTip(transform);
        subscribeSystemService(transform);
        subscribeGuideTip(transform);
        subscribeUpdateOverTime(transform);
        subscribeBaZiCard(transform);
        subscribeTarotCard(transform);
        subscribeToolCard(transform);
        subscribeGuessYouWantCard(transform);
        subscribeRecommendActivity(transform);
        subscribeTarotCalculate(transform);
        subscribeContentToCard(transform);
        subscribeInviteToConnect(transform);


    }

    /**
     * Replaces any earlier listener instead of adding one. Passing null stops connection-state
     * forwarding, since every forward checks for null; it may be called before or after
     * subscribeAll.
     */
    public void setOnConnectChangeCallback(SocketStateListener onConnectChangeCallback) {
        this.connectCallback = onConnectChangeCallback;
    }

    /**
     * Appends to the list, creating it on first use. The list never removes entries or checks for
     * duplicates, so a listener stays registered for the dispatcher's lifetime and one added twice
     * is notified twice.
     */
    public void addOnReceiveMsgCallback(MessageListener onReceiveMsgCallback) {
        if (receiveCallbacks == null) {
            receiveCallbacks = new ArrayList<>();
        }
        receiveCallbacks.add(onReceiveMsgCallback);
    }

    /**
     * 判断是否为指定msg_type的发送消息
     */
    protected boolean isMsgType(String json, MsgType targetType) {
        // Returns true only for a SEND_MSG frame whose data.msg_type integer equals targetType's
        // code. With a code of 3, a SEND_MSG frame whose data holds msg_type 3 matches, and the
        // same data under another command type does not. If data or msg_type is missing or
        // unreadable as an int, getJSONObject or getInt throws, which leaves the result false.
        int msgType;
        // Starts false so every failure path after this point, including a thrown JSONException,
        // returns false.
        boolean isTarget = false;
        try {
            // Checking the command first keeps message-type observers from reacting to other
            // commands that also carry a data.msg_type. It costs a second parse of the same JSON
            // just below.
            if (!isCommandType(json, WssCommandType.SEND_MSG)) {
                return false;
            }
            JSONObject node = new JSONObject(json);
            JSONObject data = node.getJSONObject(KEY_DATA);
            msgType = data.getInt(KEY_MSG_TYPE);
            // Compared as integers, so only an exact code match counts; no other field of data is
            // looked at.
            isTarget = msgType == targetType.getCode();
        } catch (JSONException e) {
        }
        // A JSONException from a missing or wrongly typed data or msg_type is swallowed and the
        // default false is returned, so frames that cannot be read are ignored rather than passed
        // on as errors.
        return isTarget;
    }

    protected boolean isCommandType(String json, WssCommandType target) {
        // Returns true when the top-level type string equals target's code exactly, case included.
        // Invalid JSON or a missing type key makes the JSONObject calls throw, and that path
        // returns false, so a frame that cannot be read matches no command.
        String type;
        try {
            JSONObject node = new JSONObject(json);
            type = node.getString(KEY_TYPE);
        } catch (JSONException e) {
            return false;
        }
        // For example, a frame whose type is "x" matches only a WssCommandType whose code is
        // exactly "x"; a code that differs only by case or spaces does not match.
        return target.getCode().equals(type);
    }

    /**
     * Returns the address given at construction; no method in this class changes it.
     */
    public String getRoomWebSocketUrl() {
        return roomWebSocketUrl;
    }

    /**
     * Returns the view model resolved in the constructor, the same instance on which subscribeAll
     * calls connectRoom.
     */
    public ConsultingRoomViewModel getViewModel() {
        return viewModel;
    }
}
