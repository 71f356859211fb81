/*
 * Turns the raw text frames of one consulting room's WebSocket into typed calls on registered
 * MessageListener objects, and connection events into calls on one ConnectionCallback.
 * subscribeAll takes the stream from ConsultingRoomViewModel for consultId, moves its events to
 * the Android main thread and binds them to the lifecycle owner. It then attaches one connection
 * observer and many message observers to that shared proxy. Each message observer tests a frame
 * with isCommand or isMsgType, decodes it through parseResponse into a WssResponseModel of its own
 * data type, and hands the result to listeners; addListener and setCallback fill the state the
 * observers read.
 */
package com.lanvovo.dashi.answer.chat.message;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.answer.chat.ConsultingRoomViewModel;
import com.lanvovo.dashi.websocket.WebSocketInfo;
import com.lanvovo.dashi.websocket.WebSocketMessageObserver;
import com.lanvovo.dashi.websocket.WebSocketObserver;
import com.lanvovo.dashi.websocket.listener.ConnectionCallback;
import com.lanvovo.dashi.websocket.listener.MessageListener;
import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.response.AutomaticResponseModel;
import com.lanvovo.dashi.websocket.model.response.BaZiCardModel;
import com.lanvovo.dashi.websocket.model.response.ConsultantEndModel;
import com.lanvovo.dashi.websocket.model.response.CouponMsgModel;
import com.lanvovo.dashi.websocket.model.response.DelayTimeMsgModel;
import com.lanvovo.dashi.websocket.model.response.ErrorMsgModel;
import com.lanvovo.dashi.websocket.model.response.GuessYouWantCardModel;
import com.lanvovo.dashi.websocket.model.response.GuideTipModel;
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
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 聊天消息分发器
 */
public class ChatMessageDispatcher {
    /**
     * JSON key of the payload object nested in each frame; isMsgType looks inside it for the
     * message kind.
     */
    private static final String DATA_KEY = "data";
    /**
     * JSON key of the frame's command string; isCommand compares its value with a WssCommandType
     * code.
     */
    private static final String TYPE_KEY = "type";
    /**
     * Key of the integer message kind inside the data object; it is only read once the frame's
     * command has matched SEND_MSG.
     */
    private static final String MSG_TYPE_KEY = "msg_type";
    /**
     * Only used to open the socket in subscribeAll; the dispatcher does nothing else with it.
     */
    private Context context;
    /**
     * Room identifier passed to connectWebSocket and handed back by getConsultId.
     */
    private String consultId;
    /**
     * Stays null until the first addListener call, and the dispatch loops read it with no null
     * check, so at least one listener has to be added before any frame reaches an onMessage step.
     */
    private ArrayList<MessageListener> listeners;
    /**
     * Scope that subscribeAll binds the whole socket stream to, and also the owner the view model
     * is resolved from.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Resolved once in the constructor; it supplies the socket stream and is exposed by
     * getViewModel.
     */
    private ConsultingRoomViewModel viewModel;
    /**
     * Optional: every connection event tests it for null first, so it can be set, replaced or
     * cleared at any time.
     */
    private ConnectionCallback callback;

    /**
     * Stores the room id and owner and resolves the view model at once; no connection is made and
     * no observer is attached until subscribeAll runs.
     */
    public ChatMessageDispatcher(Context context, String consultId, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.consultId = consultId;
        this.lifecycleOwner = lifecycleOwner;
        viewModel = ViewModelUtils.setupViewModel(lifecycleOwner).get(ConsultingRoomViewModel.class);
    }

    /**
     * Matches on the envelope command WARNING alone, so the data's msg_type is never looked at;
     * the frame is decoded as WssResponseModel<WarningMsgModel> and passed to onWarningMsg on
     * every listener.
     */
    private void subscribeWarning(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<WarningMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<WarningMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onWarningMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<WarningMsgModel>> parse(String message) {
                // An anonymous TypeToken subclass is needed because a parameterized type such as
                // WssResponseModel<WarningMsgModel> has no class literal; Gson reads the full
                // generic type from it, so the nested data object is built as the named model
                // class instead of a generic map. Every handler below repeats this pattern with
                // its own model.
                Type type = new TypeToken<WssResponseModel<WarningMsgModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            // Example: a frame whose type value equals WARNING's code passes; a SEND_MSG frame
            // fails here even when its data carries warning text.
            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.WARNING);
            }
        });
    }

    /**
     * Serves two message kinds with one handler: a SEND_MSG frame whose data.msg_type is either
     * WARN_TIP or PAGE_JUMP_TIP is decoded as WarnTipModel and sent to onWarnTip, so the call
     * alone does not tell a listener which of the two kinds arrived; it has to read the model.
     */
    private void subscribeWarnTip(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<WarnTipModel>>() {

            @Override
            protected void onMessage(WssResponseModel<WarnTipModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onWarnTip(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<WarnTipModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<WarnTipModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                // Each isMsgType call parses the frame text again; the PAGE_JUMP_TIP test runs
                // only when the WARN_TIP test returned false.
                return isMsgType(message, MsgType.WARN_TIP) || isMsgType(message, MsgType.PAGE_JUMP_TIP);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind WARM_HEART_TOOLS, decodes them as SendWarmToolsModel and
     * forwards them to onSendWarmTools; no field is filled or changed before dispatch.
     */
    private void subscribeWarmTools(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendWarmToolsModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendWarmToolsModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendWarmTools(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendWarmToolsModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendWarmToolsModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.WARM_HEART_TOOLS);
            }
        });
    }

    /**
     * Same shape as the warm-tools handler, but for kind WARM_HEART_REPORT, with
     * SendWarmReportModel as the data type and onSendWarmReport as the listener method.
     */
    private void subscribeWarmReport(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendWarmReportModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendWarmReportModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendWarmReport(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendWarmReportModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendWarmReportModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.WARM_HEART_REPORT);
            }
        });
    }

    /**
     * Handles chat messages of kind VOICE inside SEND_MSG frames; before dispatch it makes sure
     * the nested media object exists, so listeners get a uniform model whichever shape the frame
     * used.
     */
    private void subscribeVoice(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendVoiceMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendVoiceMsgModel> model) {
                // Some frames carry the audio as flat mediaSrc and mediaTime fields instead of a
                // media object. When media is null, a VoiceMsg is built from those two fields and
                // stored on the data, so listeners can always read getMedia; a media object
                // already present is left as it is. getData must be non-null here or this line
                // throws.
                if (model.getData().getMedia() == null) {
                    VoiceMsg voiceMsg = new VoiceMsg();
                    voiceMsg.setMediaSrc(model.getData().getMediaSrc());
                    voiceMsg.setMediaTime(model.getData().getMediaTime());
                    model.getData().setMedia(voiceMsg);
                }
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendVoiceMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.VOICE);
            }
        });
    }

    /**
     * Uses the same SendVoiceMsgModel and the same media fill as subscribeVoice, but matches the
     * VOICE_COMPLETE command itself rather than a msg_type, and delivers to onSendVoiceMsgAlt
     * instead of onSendVoiceMsg.
     */
    private void subscribeVoiceComplete(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendVoiceMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendVoiceMsgModel> model) {
                // Same fill rule as the VOICE handler: flat mediaSrc and mediaTime become a
                // VoiceMsg only when media is absent, and the model is changed in place before any
                // listener sees it.
                if (model.getData().getMedia() == null) {
                    VoiceMsg voiceMsg = new VoiceMsg();
                    voiceMsg.setMediaSrc(model.getData().getMediaSrc());
                    voiceMsg.setMediaTime(model.getData().getMediaTime());
                    model.getData().setMedia(voiceMsg);
                }
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendVoiceMsgAlt(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendVoiceMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendVoiceMsgModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                // A command match, so SEND_MSG frames of kind VOICE never reach this handler, and
                // VOICE_COMPLETE frames never reach subscribeVoice, whose test requires SEND_MSG.
                return isCommand(message, WssCommandType.VOICE_COMPLETE);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind SETMEAL_CALL_END, decodes them as SetmealCallEndModel and
     * passes them unchanged to onSetmealCallEnd.
     */
    private void subscribeSetmealCallEnd(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SetmealCallEndModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SetmealCallEndModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSetmealCallEnd(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SetmealCallEndModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SetmealCallEndModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.SETMEAL_CALL_END);
            }
        });
    }

    /**
     * Matches the IS_TO_USER_ONLINE command at the envelope level; the decoded ToUserOnlineModel
     * goes to onToUserOnline with no fields touched.
     */
    private void subscribeToUserOnline(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ToUserOnlineModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ToUserOnlineModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onToUserOnline(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ToUserOnlineModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ToUserOnlineModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.IS_TO_USER_ONLINE);
            }
        });
    }

    /**
     * Matches the UPDATE_OVER_TIME command, decodes UpdateOverTimeModel and forwards it to
     * onUpdateOverTime; this is an envelope command, separate from the DELAY_TIME message kind
     * handled by subscribeDelayTime.
     */
    private void subscribeUpdateOverTime(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<UpdateOverTimeModel>>() {

            @Override
            protected void onMessage(WssResponseModel<UpdateOverTimeModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onUpdateOverTime(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<UpdateOverTimeModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<UpdateOverTimeModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.UPDATE_OVER_TIME);
            }
        });
    }

    /**
     * Matches the MSG_UNREAD_NUM command and forwards the decoded UnreadNumModel to onUnreadNum;
     * any counting is left to the listeners, since the dispatcher keeps no count of its own.
     */
    private void subscribeUnreadNum(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<UnreadNumModel>>() {

            @Override
            protected void onMessage(WssResponseModel<UnreadNumModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onUnreadNum(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<UnreadNumModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<UnreadNumModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.MSG_UNREAD_NUM);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind TOOL_INFO_CARD, decodes them as ToolCardModel and calls
     * onToolCard.
     */
    private void subscribeToolCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ToolCardModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ToolCardModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onToolCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ToolCardModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ToolCardModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.TOOL_INFO_CARD);
            }
        });
    }

    /**
     * Takes ordinary text messages, SEND_MSG frames of kind TEXT, and calls onSendTextMsg; frames
     * of kind CALL_RESULT use the same SendTextMsgModel but are routed by subscribeCallResult to a
     * different listener method.
     */
    private void subscribeText(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendTextMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendTextMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendTextMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendTextMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendTextMsgModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.TEXT);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind IN_CALLING, decodes TeainCallingModel and calls onTeainCalling
     * on each listener.
     */
    private void subscribeTeainCalling(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<TeainCallingModel>>() {

            @Override
            protected void onMessage(WssResponseModel<TeainCallingModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onTeainCalling(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<TeainCallingModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<TeainCallingModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.IN_CALLING);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind TAROT_INFO_CARD, decodes TarotCardModel and calls onTarotCard;
     * no fields are filled before dispatch.
     */
    private void subscribeTarotCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<TarotCardModel>>() {

            @Override
            protected void onMessage(WssResponseModel<TarotCardModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onTarotCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<TarotCardModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<TarotCardModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.TAROT_INFO_CARD);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind SYSTEM_SERVICE_RECOMMEND, decodes SystemServiceModel and calls
     * onSystemService.
     */
    private void subscribeSystemService(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SystemServiceModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SystemServiceModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSystemService(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SystemServiceModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SystemServiceModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.SYSTEM_SERVICE_RECOMMEND);
            }
        });
    }

    /**
     * Its accept test is the same as subscribeToolCard's, so a TOOL_INFO_CARD frame is decoded
     * once per handler, as ToolCardModel there and as ShareCardMsg here, and both onToolCard and
     * onShareCard are called for it.
     */
    private void subscribeShareCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ShareCardMsg>>() {

            @Override
            protected void onMessage(WssResponseModel<ShareCardMsg> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onShareCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ShareCardMsg>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ShareCardMsg>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.TOOL_INFO_CARD);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind CONSULTANT_END, decodes ConsultantEndModel and calls
     * onConsultantEnd; the room-closing command is a separate frame handled by subscribeRoomClose.
     */
    private void subscribeConsultantEnd(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ConsultantEndModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ConsultantEndModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onConsultantEnd(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ConsultantEndModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ConsultantEndModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.CONSULTANT_END);
            }
        });
    }

    /**
     * Matches the ROOM_INFO command, decodes RoomInfoModel and calls onRoomInfo; the model is
     * passed on unchanged.
     */
    private void subscribeRoomInfo(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RoomInfoModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RoomInfoModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRoomInfo(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RoomInfoModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RoomInfoModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.ROOM_INFO);
            }
        });
    }

    /**
     * Unlike the other handlers, this observer reacts to connection lifecycle rather than frame
     * text, and maps each event to the callback: onSubscribed to onSubscribe, prepareReconnect to
     * onStart, reconnect to onRetry, onOpen to onOpen, onClosed to onClose and onError to onError.
     */
    private void subscribeConnection(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketObserver() {

            @Override
            public void onSubscribed(Disposable d) {
                // Each override calls super first and the callback second, so whatever
                // WebSocketObserver does for the event has already run by the time the callback is
                // told.
                super.onSubscribed(d);
                // The null test lets the dispatcher run with no callback; because the field is
                // read at each event, a callback set later through setCallback receives the
                // following events.
                if (callback != null) {
                    callback.onSubscribe();
                }
            }

            @Override
            public void prepareReconnect() {
                // prepareReconnect is reported as onStart, not as a retry; the retry itself is
                // reported by the reconnect override below.
                super.prepareReconnect();
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void reconnect() {
                super.reconnect();
                if (callback != null) {
                    callback.onRetry();
                }
            }

            // Only the open event carries the OkHttp WebSocket, and it is not passed on; the
            // callback is told that the socket opened, not given the socket.
            @Override
            public void onOpen(@NonNull WebSocket webSocket) {
                super.onOpen(webSocket);
                if (callback != null) {
                    callback.onOpen();
                }
            }

            @Override
            public void onClosed() {
                super.onClosed();
                if (callback != null) {
                    callback.onClose();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The throwable is forwarded as it is; the dispatcher keeps no error state of its
                // own, and server-sent ERROR frames go to listeners through subscribeErrorMsg
                // instead.
                super.onError(throwable);
                if (callback != null) {
                    callback.onError(throwable);
                }
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind REWARD; like the voice and image handlers, it fills a nested
     * object from flat fields before dispatch to onRewardMsg.
     */
    private void subscribeReward(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RewardMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RewardMsgModel> model) {

                // Frames may carry only a flat rewardAmount. A RewardMsg holding that amount is
                // created and stored only when the nested reward is missing, so listeners can
                // always read getReward; an existing reward object is kept.
                if (model.getData().getReward() == null) {
                    RewardMsg rewardMsg = new RewardMsg();
                    rewardMsg.setAmount(model.getData().getRewardAmount());
                    model.getData().setReward(rewardMsg);
                }
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRewardMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RewardMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RewardMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.REWARD);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind SEE_REPORT, decodes ServiceReportModel and calls
     * onServiceReport.
     */
    private void subscribeServiceReport(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ServiceReportModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ServiceReportModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onServiceReport(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ServiceReportModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ServiceReportModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.SEE_REPORT);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind REPORT_CARD, decodes ReportCardModel and calls onReportCard;
     * note that the kind differs from SEE_REPORT above even though both concern reports.
     */
    private void subscribeReportCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ReportCardModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ReportCardModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onReportCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ReportCardModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ReportCardModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.REPORT_CARD);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind RECOMMEND_SERVER, decodes RecommendServerMsgModel and calls
     * onRecommendServerMsg.
     */
    private void subscribeRecommendServer(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RecommendServerMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RecommendServerMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRecommendServerMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RecommendServerMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RecommendServerMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.RECOMMEND_SERVER);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind RECOMMEND_GOODS, decodes RecommendGoodsMsgModel and calls
     * onRecommendGoodsMsg.
     */
    private void subscribeRecommendGoods(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RecommendGoodsMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RecommendGoodsMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRecommendGoodsMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RecommendGoodsMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RecommendGoodsMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.RECOMMEND_GOODS);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind RECOMMEND_ACTIVITY, decodes RecommendActivityMsgModel and
     * calls onRecommendActivity.
     */
    private void subscribeRecommendActivity(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RecommendActivityMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RecommendActivityMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRecommendActivity(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RecommendActivityMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RecommendActivityMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.RECOMMEND_ACTIVITY);
            }
        });
    }

    /**
     * Matches the RE_OPEN_ROOM command and delivers it through the generic onStringMsg, so a
     * listener receives the data as plain text rather than as a structured model.
     */
    private void subscribeReOpenRoom(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<String>>() {

            @Override
            protected void onMessage(WssResponseModel<String> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onStringMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<String>> parse(String message) {
                // With String as the data type, data is expected to be a plain JSON string value;
                // a frame whose data does not decode as a string makes parseResponse emit an error
                // instead of a model.
                Type type = new TypeToken<WssResponseModel<String>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.RE_OPEN_ROOM);
            }
        });
    }

    /**
     * Matches the TEACHER_PHRASE_LIST command, decodes PhraseListModel and calls onPhraseList.
     */
    private void subscribePhraseList(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<PhraseListModel>>() {

            @Override
            protected void onMessage(WssResponseModel<PhraseListModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onPhraseList(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<PhraseListModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<PhraseListModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.TEACHER_PHRASE_LIST);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind PAY_SERVER, decodes PayServerOrderMsgModel and calls
     * onPayServerOrderMsg.
     */
    private void subscribePayServer(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<PayServerOrderMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<PayServerOrderMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onPayServerOrderMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<PayServerOrderMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<PayServerOrderMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.PAY_SERVER);
            }
        });
    }

    /**
     * Matches the MSG_LIST command, decodes MsgListModel and calls onMsgList; the single-message
     * handlers never see this frame, since their tests require the SEND_MSG command.
     */
    private void subscribeMsgList(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<MsgListModel>>() {

            @Override
            protected void onMessage(WssResponseModel<MsgListModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onMsgList(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<MsgListModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<MsgListModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.MSG_LIST);
            }
        });
    }

    /**
     * Matches the DELETE_MSG command and decodes its data with DeleteMsgModel, a class from the
     * request model package, before calling onDeleteMsg.
     */
    private void subscribeDeleteMsg(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<DeleteMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<DeleteMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onDeleteMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<DeleteMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<DeleteMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.DELETE_MSG);
            }
        });
    }

    /**
     * Matches the KEYWORD_POPUP command, decodes KeywordPopupModel and calls onKeywordPopup.
     */
    private void subscribeKeywordPopup(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<KeywordPopupModel>>() {

            @Override
            protected void onMessage(WssResponseModel<KeywordPopupModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onKeywordPopup(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<KeywordPopupModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<KeywordPopupModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.KEYWORD_POPUP);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind IMAGE and makes sure the nested img object exists before
     * calling onSendImgMsg.
     */
    private void subscribeImage(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendImgMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendImgMsgModel> model) {
                // When the frame carries only a flat imgUrl, an ImageMsg holding that URL is built
                // and stored on the data; a frame that already has img is dispatched as it came.
                if (model.getData().getImg() == null) {
                    ImageMsg imageMsg = new ImageMsg();
                    imageMsg.setImgUrl(model.getData().getImgUrl());
                    model.getData().setImg(imageMsg);
                }
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendImgMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendImgMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendImgMsgModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.IMAGE);
            }
        });
    }

    /**
     * Matches the HIGH_SERVICE_INFO command and calls onSendMsghighServiceInfo; it is one of only
     * two handlers that skip null entries in the listener list.
     */
    private void subscribeHighServiceInfo(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendMsghighServiceInfoModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendMsghighServiceInfoModel> model) {
                for (MessageListener listener : listeners) {
                    // addListener stores null without complaint, so this check is what keeps a
                    // null entry from throwing here; most other handlers call each entry directly.
                    if (listener != null) {
                        listener.onSendMsghighServiceInfo(model);
                    }
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendMsghighServiceInfoModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendMsghighServiceInfoModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.HIGH_SERVICE_INFO);
            }
        });
    }

    /**
     * Matches the GUIDE_TIPS command, decodes GuideTipModel and calls onGuideTip.
     */
    private void subscribeGuideTip(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<GuideTipModel>>() {

            @Override
            protected void onMessage(WssResponseModel<GuideTipModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onGuideTip(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<GuideTipModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<GuideTipModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.GUIDE_TIPS);
            }
        });
    }

    /**
     * Matches the GUESS_YOU_WANT_CARD command, decodes GuessYouWantCardModel and calls
     * onGuessYouWantCard.
     */
    private void subscribeGuessYouWantCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<GuessYouWantCardModel>>() {

            @Override
            protected void onMessage(WssResponseModel<GuessYouWantCardModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onGuessYouWantCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<GuessYouWantCardModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<GuessYouWantCardModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.GUESS_YOU_WANT_CARD);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind GIFT_TIP and decodes them as FreeConsultTip, then calls
     * onFreeConsultTip; the kind and the model are named differently, so search by
     * MsgType.GIFT_TIP when tracing this message.
     */
    private void subscribeFreeConsultTip(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<FreeConsultTip>>() {

            @Override
            protected void onMessage(WssResponseModel<FreeConsultTip> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onFreeConsultTip(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<FreeConsultTip>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<FreeConsultTip>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.GIFT_TIP);
            }
        });
    }

    /**
     * Matches the SEND_MSG_LIMIT command and picks one of two listener methods from the decoded
     * data; it also skips null listener entries.
     */
    private void subscribeSendMsgLimit(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendMsgLimitModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendMsgLimitModel> model) {
                for (MessageListener listener : listeners) {
                    if (listener != null) {
                        // limit() on the data decides the route: true calls onSendMsgLimitAlt,
                        // false calls onSendMsgLimit. Each listener gets exactly one of the two
                        // for a frame, and the test is repeated per listener on the same model, so
                        // all listeners take the same branch unless one of them changes the model.
                        if (model.getData().limit()) {
                            listener.onSendMsgLimitAlt(model);
                        } else {
                            listener.onSendMsgLimit(model);
                        }
                    }
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendMsgLimitModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendMsgLimitModel>>() {
                }.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.SEND_MSG_LIMIT);
            }
        });
    }

    /**
     * Matches the USER_REMIND_FREE_CALL_TIME command, decodes RemindFreeCallTimeModel and calls
     * onRemindFreeCallTime.
     */
    private void subscribeRemindFreeCallTime(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RemindFreeCallTimeModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RemindFreeCallTimeModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRemindFreeCallTime(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RemindFreeCallTimeModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RemindFreeCallTimeModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.USER_REMIND_FREE_CALL_TIME);
            }
        });
    }

    /**
     * Matches the ERROR command, a server message carried over an open socket; transport failures
     * are a separate path that reaches callback.onError through subscribeConnection.
     */
    private void subscribeErrorMsg(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<ErrorMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<ErrorMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onErrorMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<ErrorMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<ErrorMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.ERROR);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind EIGHT_TRAY, decodes them as BaZiCardModel and calls
     * onBaZiCard.
     */
    private void subscribeBaZiCard(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<BaZiCardModel>>() {

            @Override
            protected void onMessage(WssResponseModel<BaZiCardModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onBaZiCard(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<BaZiCardModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<BaZiCardModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.EIGHT_TRAY);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind DELAY_TIME and builds the nested delaytime object when it is
     * missing, then calls onDelayTime.
     */
    private void subscribeDelayTime(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<DelayTimeMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<DelayTimeMsgModel> model) {
                // A frame may carry endTime and overSecond as flat fields; when delaytime is null
                // they are copied into a new DelayTimeMsg that is stored on the data, and an
                // existing delaytime is left as it is.
                if (model.getData().getDelaytime() == null) {
                    DelayTimeMsg delayTimeMsg = new DelayTimeMsg();
                    delayTimeMsg.setEndTime(model.getData().getEndTime());
                    delayTimeMsg.setOverSecond(model.getData().getOverSecond());
                    model.getData().setDelaytime(delayTimeMsg);
                }
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onDelayTime(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<DelayTimeMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<DelayTimeMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.DELAY_TIME);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind COUPON, decodes CouponMsgModel and calls onCouponMsg.
     */
    private void subscribeCoupon(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<CouponMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<CouponMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onCouponMsg(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<CouponMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<CouponMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.COUPON);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind CALL_RESULT; they share SendTextMsgModel with plain text
     * messages but go to onSendTextMsgAlt, so listeners can tell them apart by the method called.
     */
    private void subscribeCallResult(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendTextMsgModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendTextMsgModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendTextMsgAlt(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendTextMsgModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendTextMsgModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.CALL_RESULT);
            }
        });
    }

    /**
     * Matches the CLOSE_ROOM command and decodes RoomCloseModel, a class from the top-level
     * websocket model package, before calling onRoomClose.
     */
    private void subscribeRoomClose(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<RoomCloseModel>>() {

            @Override
            protected void onMessage(WssResponseModel<RoomCloseModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onRoomClose(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<RoomCloseModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<RoomCloseModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isCommand(message, WssCommandType.CLOSE_ROOM);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind AUTOMATIC_RESPONSE, decodes AutomaticResponseModel and calls
     * onAutomaticResponse.
     */
    private void subscribeAutomaticResponse(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<AutomaticResponseModel>>() {

            @Override
            protected void onMessage(WssResponseModel<AutomaticResponseModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onAutomaticResponse(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<AutomaticResponseModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<AutomaticResponseModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.AUTOMATIC_RESPONSE);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind ASSESS_TOOLS, decodes SendAssessToolsModel and calls
     * onSendAssessTools.
     */
    private void subscribeAssessTools(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendAssessToolsModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendAssessToolsModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendAssessTools(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendAssessToolsModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendAssessToolsModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.ASSESS_TOOLS);
            }
        });
    }

    /**
     * Takes SEND_MSG frames of kind ASSESS_RESULT, decodes SendAssessResultModel and calls
     * onSendAssessResult.
     */
    private void subscribeAssessResult(ObservableSubscribeProxy<WebSocketInfo> webSocket) {
        webSocket.subscribe(new WebSocketMessageObserver<WssResponseModel<SendAssessResultModel>>() {

            @Override
            protected void onMessage(WssResponseModel<SendAssessResultModel> model) {
                // 消息渲染
                for (MessageListener listener : listeners) {
                    listener.onSendAssessResult(model);
                }
            }

            @Override
            protected ObservableSource<WssResponseModel<SendAssessResultModel>> parse(String message) {
                Type type = new TypeToken<WssResponseModel<SendAssessResultModel>>() {}.getType();
                return parseResponse(message, type);
            }

            @Override
            protected boolean accept(String message) {
                return isMsgType(message, MsgType.ASSESS_RESULT);
            }
        });
    }

    /**
     * Wraps a single JSON decode in a cold Observable: nothing is parsed when this returns, and
     * each subscription parses the message again. Success emits exactly one model and completes; a
     * null result or any exception ends the stream with an error instead. T is inferred from the
     * caller and not checked against type at runtime; the caller keeps them matched by building
     * its TypeToken for the same WssResponseModel type it returns.
     */
    private static <T> Observable<T> parseResponse(final String message, final Type type) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                try {
                    // The result is assigned to T without a runtime check, so a type that
                    // disagrees with T would only fail later, where the value is used as the
                    // caller's model.
                    T result = GsonUtils.fromJson(message, type);
                    // A null decode becomes an error that names the target type, so subscribers
                    // never receive a null item, which RxJava 2 does not allow through onNext.
                    if (result == null) {
                        emitter.onError(new IllegalStateException("parseResponse 解析出错 type : " + type));
                    } else {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                } catch (Exception ex) {
                    // The stack trace is printed and the same exception is passed on, so a failed
                    // decode is both written out and delivered to the subscriber as an error.
                    ex.printStackTrace();
                    emitter.onError(ex);
                }
            }
        }).compose(ProviderFactory.create());
    }

    /**
     * Each call attaches a fresh set of observers to a new proxy, and nothing here records whether
     * it has already run. The listeners and the callback should be registered before frames start
     * arriving, since the message handlers read the listener list directly.
     */
    public void subscribeAll() {
        // observeOn and as are applied once here, so every handler below shares the same threading
        // and lifecycle binding; each is attached here, in order, before the socket opens.
        ObservableSubscribeProxy<WebSocketInfo> webSocket = viewModel.connectWebSocket(context, consultId)
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.bindToLifecycle(lifecycleOwner));
        // Connection events reach the callback through this observer alone; every call after it
        // attaches a handler that only reacts to frame text.
        subscribeConnection(webSocket);
        subscribeErrorMsg(webSocket);
        subscribeWarning(webSocket);
        subscribeRoomInfo(webSocket);
        subscribeToUserOnline(webSocket);
        subscribePhraseList(webSocket);
        subscribeUnreadNum(webSocket);
        subscribeRemindFreeCallTime(webSocket);
        subscribeVoiceComplete(webSocket);
        subscribeMsgList(webSocket);
        subscribeText(webSocket);
        subscribeImage(webSocket);
        subscribeVoice(webSocket);
        subscribeRecommendServer(webSocket);
        subscribeRecommendGoods(webSocket);
        subscribePayServer(webSocket);
        subscribeSendMsgLimit(webSocket);
        subscribeHighServiceInfo(webSocket);
        subscribeRoomClose(webSocket);
        subscribeReOpenRoom(webSocket);
        subscribeReward(webSocket);
        subscribeCallResult(webSocket);
        subscribeWarnTip(webSocket);
        subscribeReportCard(webSocket);
        subscribeDeleteMsg(webSocket);
        subscribeCoupon(webSocket);
        subscribeDelayTime(webSocket);
        // 工具箱推送
        subscribeWarmTools(webSocket);
        subscribeWarmReport(webSocket);
        subscribeAssessTools(webSocket);
        subscribeAssessResult(webSocket);
        subscribeConsultantEnd(webSocket);
        subscribeSetmealCallEnd(webSocket);
        subscribeTeainCalling(webSocket);
        subscribeKeywordPopup(webSocket);
        subscribeServiceReport(webSocket);
        subscribeAutomaticResponse(webSocket);
        subscribeFreeConsultTip(webSocket);
        subscribeSystemService(webSocket);
        subscribeGuideTip(webSocket);
        subscribeUpdateOverTime(webSocket);
        subscribeBaZiCard(webSocket);
        subscribeTarotCard(webSocket);
        subscribeToolCard(webSocket);
        subscribeGuessYouWantCard(webSocket);
        subscribeShareCard(webSocket);
        subscribeRecommendActivity(webSocket);
    }

    /**
     * Replaces any earlier callback; passing null mutes connection events, since each event tests
     * the field before calling it.
     */
    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Creates the list on first use and appends without checking for duplicates or null: a
     * listener added twice is called twice per frame, and a null entry is skipped only by the
     * high-service-info and send-limit handlers. The list should not be changed from inside a
     * listener method, because the for-each loops would then throw
     * ConcurrentModificationException.
     */
    public void addListener(MessageListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * A chat message is a frame whose type is the SEND_MSG command and whose data object holds an
     * integer msg_type; this returns true only when that integer equals the given kind's code.
     * Example: with type equal to SEND_MSG's code and data.msg_type equal to MsgType.TEXT's code,
     * the result is true for TEXT and false for every other kind. Missing data, data that is not
     * an object, missing msg_type or text that is not JSON raise JSONException and give false.
     */
    protected boolean isMsgType(String data, MsgType type) {
        try {
            // isCommand runs first and short-circuits, so frames with any other command never have
            // their data read; the text is parsed a second time here because isCommand does not
            // hand back the JSONObject it built.
            return isCommand(data, WssCommandType.SEND_MSG)
                    && new JSONObject(data).getJSONObject(DATA_KEY)
                            .getInt(MSG_TYPE_KEY) == type.getCode();
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Reads the top-level type field as a string and compares it with the command's code by
     * equals, so a frame with a different command gives false. Text that is not a JSON object, or
     * has no type key, raises JSONException, which is turned into false, so a malformed frame
     * simply fails every test.
     */
    protected boolean isCommand(String data, WssCommandType type) {
        try {
            String command = new JSONObject(data).getString(TYPE_KEY);
            return type.getCode().equals(command);
        } catch (JSONException e) {
            return false;
        }
    }

    public String getConsultId() {
        return consultId;
    }

    /**
     * Returns the same view model instance that supplied the socket stream, so other code can work
     * with the connection this dispatcher is attached to.
     */
    public ConsultingRoomViewModel getViewModel() {
        return viewModel;
    }
}
