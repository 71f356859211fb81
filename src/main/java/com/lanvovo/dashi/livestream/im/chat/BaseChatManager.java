/*
 * Builds and sends Tencent IM messages for one chat conversation, and turns incoming SDK messages
 * into IMMessageInfoModel lists for an IMMessageListener. A subclass supplies getTIMConversation
 * and getTag. setConversationId must run before any send or load, because each of those returns
 * silently while conversationId is empty; it also caches the session info. sendMessageWithRemind
 * builds each outgoing message from a fixed sequence of elements: a send_user custom element, one
 * content element chosen by the model's runtime type, then optional to_user and special_remind
 * elements. Live incoming messages, history pages and latest-message pages all pass through
 * IMMessageConverter.toMessageInfo, and entries it cannot convert are dropped.
 */
package com.lanvovo.dashi.livestream.im.chat;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.R;
import com.lanvovo.dashi.livestream.OperationProvider;
import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;
import com.lanvovo.dashi.livestream.model.IIMBaseModel;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMAttributeText;
import com.lanvovo.dashi.livestream.model.IMBaziAnimationModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMClassModel;
import com.lanvovo.dashi.livestream.model.IMControlCameraModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMCouponModel;
import com.lanvovo.dashi.livestream.model.IMCourseModel;
import com.lanvovo.dashi.livestream.model.IMCustomInfoWrapper;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMGroupAdminModel;
import com.lanvovo.dashi.livestream.model.IMGroupForbidModel;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPauseLiveModel;
import com.lanvovo.dashi.livestream.model.IMQuitTipModel;
import com.lanvovo.dashi.livestream.model.IMRecommendAsk;
import com.lanvovo.dashi.livestream.model.IMRestoreLiveModel;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel;
import com.lanvovo.dashi.livestream.model.IMSpecifyCategory;
import com.lanvovo.dashi.livestream.model.IMSystemBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMSystemMessageModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMToastMsgModel;
import com.lanvovo.dashi.livestream.model.IMUserBuyServerModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.lanvovo.dashi.livestream.model.IMVideoModel;
import com.lanvovo.dashi.livestream.model.IMVoiceModel;
import com.lanvovo.dashi.livestream.model.IMWarmRankModel;
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel;
import com.lanvovo.dashi.livestream.im.message.IMMessageConverter;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils;
import com.talvavan.lingjidashi.base.lib.utils.AppUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.util.DebugLog;

/**
 * Base for chat managers that differ in how a conversation id maps to a TIMConversation.
 * getTIMConversation and getTag are abstract and package-private, so any subclass has to be
 * declared in this package to implement them.
 */
public abstract class BaseChatManager {

    /**
     * Set only by initMessageListener and null until that method runs. No other method in this
     * class reads it; subclasses can, since it is protected.
     */
    protected TIMManager timManager;

    /**
     * Receives the live incoming batches forwarded by the SDK listener. sendMessage,
     * loadHistoryMessages and loadLatestMessages hand their converted results to the listener
     * passed to each call instead.
     */
    private IMMessageListener messageListener;

    /**
     * 聊天窗口的会话Id
     */
    private String conversationId;

    /**
     * 会话信息
     */
    private IMSessionInfoModel sessionInfo;

    /**
     * Registers one SDK message listener that converts each incoming batch and forwards it to
     * messageListener. Each call adds another SDK listener, so calling it twice makes every batch
     * reach messageListener twice. Messages are not filtered by conversationId: every convertible
     * message the SDK delivers is forwarded, whatever conversation it belongs to.
     */
    protected void initMessageListener() {
        // Takes the SDK's shared manager instance; the same instance is stored for subclasses to
        // use.
        timManager = TIMManager.getInstance();
        TIMMessageListener timMessageListener = new TIMMessageListener() {
            //处理消息
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                // A new list for each batch; converted messages keep the order of the SDK's list.
                List<IMMessageInfoModel> messages = new ArrayList<>();
                for (TIMMessage timMessage : list) {
                    IMMessageInfoModel message = IMMessageConverter
                            .toMessageInfo(timMessage);
                    // Messages that IMMessageConverter cannot convert come back as null and are
                    // dropped. A batch made only of such messages causes no callback at all.
                    if (null != message) {
                        messages.add(message);
                    }
                }
                // An empty batch is never forwarded. messageListener is read when each batch
                // arrives, so a listener set after initMessageListener still receives later
                // batches, and after clearMessageListener or release nothing is delivered.
                if (messages.size() > 0) {
                    if (messageListener != null) {
                        messageListener.onNewMessages(messages);
                    }
                }
                // Returning false does not consume the batch, so any other TIMMessageListener
                // registered with the SDK still receives it.
                return false;
            }
        };
        timManager.addMessageListener(timMessageListener);
    }

    /**
     * Stores the id and at once resolves the session info through the subclass's
     * getTIMConversation, so getSessionInfo reflects the most recent id. The id is not checked for
     * null or empty here; the send and load methods later treat an empty id as no conversation and
     * return.
     */
    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
        sessionInfo = IMMessageConverter.toSessionInfo(getTIMConversation(conversationId));
    }

    /**
     * Same as sendMessageWithRemind with no special_remind element. The listener is called only
     * when the SDK reports success.
     */
    public void sendMessage(IMSendUserModel sendUserModel, IIMBaseModel msg, IMToUserModel toUserModel, IMMessageListener listener) {
        sendMessageWithRemind(sendUserModel, msg, toUserModel, null, listener);
    }

    /**
     * 根据 message type 发送不同类型的消息
     */
    public void sendMessageWithRemind(final IMSendUserModel sendUserModel, IIMBaseModel msg, IMToUserModel toUserModel, IMSpecialRemindModel remindModel, final IMMessageListener listener) {
        // An empty or null conversation id ends the send with no callback and no toast, so
        // setConversationId has to have run first.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Writes the current SVIP flag from AppPrefs into the caller's sendUserModel before it is
        // serialized, so the object passed in is changed. A null sendUserModel throws here.
        sendUserModel.setSVip(AppPrefs.isOpenSvip());

        // Resolved once per send through the subclass; the same conversation object receives
        // sendMessage at the end.
        TIMConversation timConversation = getTIMConversation(conversationId);

        // Elements are added in a fixed order: send_user first, then exactly one content element,
        // then to_user and special_remind when given. For example, a text "hi" with a toUserModel
        // and no remind gives three elements: the send_user custom element, a text element "hi",
        // and the to_user custom element.
        final TIMMessage timMessage = new TIMMessage();

        TIMCustomElem sendUserElem = new TIMCustomElem();
        IMCustomInfoWrapper<IMSendUserModel> sendUserWrapper = new IMCustomInfoWrapper<>();
        sendUserWrapper.setType("send_user");
        sendUserWrapper.setData(sendUserModel);
        // The wrapper pairs a type string with the model. It is serialized to JSON with
        // AppUtils.toJson and stored as UTF-8 bytes in the custom element. Every custom element in
        // this method uses this same wrapper-and-bytes pattern.
        sendUserElem.setData(AppUtils.toJson(sendUserWrapper).getBytes(StandardCharsets.UTF_8));
        // addElement returns 0 on success. Any other value abandons the whole send silently, with
        // no listener call and no toast. The same check follows every element added below.
        if (0 != timMessage.addElement(sendUserElem)) {
            return;
        }

        // The runtime type of msg picks exactly one content branch, tested top to bottom. The
        // first matching instanceof wins, so a model class that extends one tested earlier in this
        // chain is sent with the earlier type tag.
        if (msg instanceof IMEnterWarningModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMEnterWarningModel> customInfo = new IMCustomInfoWrapper<>();
            // Each custom branch repeats this pattern with its own type string. The string is set
            // per branch and does not follow the class name; for example, IMPauseLiveModel goes
            // out as live_freeze and IMWarmToolsModel as warm_heart. Editing a string changes the
            // tag written into every message of that kind.
            customInfo.setType("enter_warning");
            customInfo.setData((IMEnterWarningModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMEnterTipModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMEnterTipModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("enter_tip");
            customInfo.setData((IMEnterTipModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMQuitTipModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMQuitTipModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("quit_tip");
            customInfo.setData((IMQuitTipModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMFollowUserModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMFollowUserModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("follow_user");
            customInfo.setData((IMFollowUserModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMUserRewardModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserRewardModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("user_reward");
            customInfo.setData((IMUserRewardModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMUserRewardCoinModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserRewardCoinModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("user_reward_coin");
            customInfo.setData((IMUserRewardCoinModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMUserBuyServerModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserBuyServerModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("user_buy_server");
            customInfo.setData((IMUserBuyServerModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMBaziAnimationModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMBaziAnimationModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("bazi_animation");
            customInfo.setData((IMBaziAnimationModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMRewardCardModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMRewardCardModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("reward_card");
            customInfo.setData((IMRewardCardModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMFollowCardModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMFollowCardModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("follow_card");
            customInfo.setData((IMFollowCardModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMServerCardModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMServerCardModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("server_card");
            customInfo.setData((IMServerCardModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMRoomInfoModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMRoomInfoModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("room_info");
            customInfo.setData((IMRoomInfoModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMRoomPopularityModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMRoomPopularityModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_popularity");
            customInfo.setData((IMRoomPopularityModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMSeatListModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMSeatListModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("seat_list");
            customInfo.setData((IMSeatListModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMInviteSitModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMInviteSitModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("invite_sit");
            customInfo.setData((IMInviteSitModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMOutSitModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMOutSitModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("out_sit");
            customInfo.setData((IMOutSitModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMKickOutModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMKickOutModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("kick_out");
            customInfo.setData((IMKickOutModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMPauseLiveModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMPauseLiveModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_freeze");
            customInfo.setData((IMPauseLiveModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMRestoreLiveModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMRestoreLiveModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_restore");
            customInfo.setData((IMRestoreLiveModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMOverLiveModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMOverLiveModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_over");
            customInfo.setData((IMOverLiveModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMControlmicModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMControlmicModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("control_mic");
            customInfo.setData((IMControlmicModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMControlCameraModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMControlCameraModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("control_camera");
            customInfo.setData((IMControlCameraModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMAlertMsgModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMAlertMsgModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("alert_msg");
            customInfo.setData((IMAlertMsgModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMToastMsgModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMToastMsgModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("toats_msg");
            customInfo.setData((IMToastMsgModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMShopCartModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMShopCartModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("shoppingcart_popup");
            customInfo.setData((IMShopCartModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMBaziCardModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMBaziCardModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("bazi_card");
            customInfo.setData((IMBaziCardModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMShareModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMShareModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_share");
            customInfo.setData((IMShareModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMServiceReservationModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMServiceReservationModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("live_service_reservation");
            customInfo.setData((IMServiceReservationModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMTextModel) {
            TIMTextElem elem = new TIMTextElem();
            // Only the model's text is sent; nothing else from IMTextModel goes into the element.
            elem.setText(((IMTextModel) msg).getText());
            if (0 != timMessage.addElement(elem)) {
                return;
            }
        } else if (msg instanceof IMImageModel) {
            TIMImageElem elem = new TIMImageElem();
            // The image comes from the model's local file path, not a URL. The level is fixed at 2
            // for every image sent.
            elem.setPath(((IMImageModel) msg).getLocalPath());
            elem.setLevel(2);
            if (0 != timMessage.addElement(elem)) {
                return;
            }
        } else if (msg instanceof IMVoiceModel) {
            TIMSoundElem elem = new TIMSoundElem();
            // Duration and local file path are copied from the model unchanged; no unit conversion
            // happens here.
            elem.setDuration(((IMVoiceModel) msg).getDuration());
            elem.setPath(((IMVoiceModel) msg).getLocalPath());
            if (0 != timMessage.addElement(elem)) {
                return;
            }
        } else if (msg instanceof IMSystemBroadcastModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMSystemBroadcastModel> customInfo = new IMCustomInfoWrapper<>();
            // IMSystemBroadcastModel and IMSystemMessageModel are separate branches with different
            // tags: system_broadcast here and group_system_message further down.
            customInfo.setType("system_broadcast");
            customInfo.setData((IMSystemBroadcastModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMRecommendAsk) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMRecommendAsk> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("recommend_ask");
            customInfo.setData((IMRecommendAsk) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMAttributeText) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMAttributeText> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("attribute_text");
            customInfo.setData((IMAttributeText) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMSpecifyCategory) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMSpecifyCategory> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("specify_category");
            customInfo.setData((IMSpecifyCategory) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMGroupAdminModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMGroupAdminModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("group_admin");
            customInfo.setData((IMGroupAdminModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMGroupForbidModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMGroupForbidModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("group_forbid");
            customInfo.setData((IMGroupForbidModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMWarmToolsModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMWarmToolsModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("warm_heart");
            customInfo.setData((IMWarmToolsModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMWarmRankModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMWarmRankModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("warm_heart_rank");
            customInfo.setData((IMWarmRankModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMVideoModel) {
            // Video is not sent as a native element but as a custom element tagged
            // class_video_message, carrying the model's JSON.
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMVideoModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("class_video_message");
            customInfo.setData((IMVideoModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMCourseModel) {
            // IMCourseModel is tagged class_card, while IMClassModel further down is tagged
            // course_card; the two are easy to swap by mistake.
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMCourseModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("class_card");
            customInfo.setData((IMCourseModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMCouponModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMCouponModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("class_coupon");
            customInfo.setData((IMCouponModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMSystemMessageModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMSystemMessageModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("group_system_message");
            customInfo.setData((IMSystemMessageModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMClassModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMClassModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("course_card");
            customInfo.setData((IMClassModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMActivityModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMActivityModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("activity_recommend");
            customInfo.setData((IMActivityModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else if (msg instanceof IMGoodsModel) {
            TIMCustomElem timCustomElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMGoodsModel> customInfo = new IMCustomInfoWrapper<>();
            customInfo.setType("mall_card");
            customInfo.setData((IMGoodsModel) msg);
            timCustomElem.setData(AppUtils.toJson(customInfo).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(timCustomElem)) {
                return;
            }
        } else {
            // A model type not listed above sends nothing and calls no listener. A new model type
            // needs its own branch in this chain before it can be sent.
            return;
        }


        // Optional trailing element. When toUserModel is null, the message carries no to_user
        // element at all rather than an empty one.
        if (toUserModel != null) {
            TIMCustomElem toUserElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMToUserModel> toUserWrapper = new IMCustomInfoWrapper<>();
            toUserWrapper.setType("to_user");
            toUserWrapper.setData(toUserModel);
            toUserElem.setData(AppUtils.toJson(toUserWrapper).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(toUserElem)) {
                return;
            }
        }

        // Added after to_user, so a message with both ends with to_user and then special_remind.
        // sendMessage always passes null here, so only direct callers of sendMessageWithRemind add
        // this element.
        if (remindModel != null) {
            TIMCustomElem remindElem = new TIMCustomElem();
            IMCustomInfoWrapper<IMSpecialRemindModel> remindWrapper = new IMCustomInfoWrapper<>();
            remindWrapper.setType("special_remind");
            remindWrapper.setData(remindModel);
            remindElem.setData(AppUtils.toJson(remindWrapper).getBytes(StandardCharsets.UTF_8));
            if (0 != timMessage.addElement(remindElem)) {
                return;
            }
        }
        //发送消息
        timConversation.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            // Failures are logged under the subclass tag and shown as a toast. The listener passed
            // to this send is not called on failure.
            @Override
            public void onError(int i, String s) {
                // The log keeps the raw code and description before either is rewritten for the
                // toast.
                DebugLog.e(getTag(), "sendNormal fail code:" + i + "  desc:" + s);
                String errorString = s;
                // The SDK's description is shown as is, unless the code matches one of the two
                // cases below.
                switch (i) {
                    case OperationProvider.ERROR_CODE_BEAT_WORD:
                        // For the sensitive-word error code, the failed message is removed first.
                        // The word parsed from the SDK text then fills the livestream_error_80001
                        // string. For a description containing "beat word: foo|requestid=..." the
                        // toast shows that string formatted with "foo"; if parsing fails, the
                        // argument is an empty string.
                        timMessage.remove();
                        String beatWord = parseBeatWord(errorString);
                        errorString = AppContextHolder.getInstance().getContext().getString(R.string.livestream_error_80001, beatWord);
                        break;
                    // Code 10010 replaces the SDK text with the livestream_teacher_live_over
                    // string. Unlike the case above, the message is not removed.
                    case 10010:
                        errorString = AppContextHolder.getInstance().getContext().getResources().getString(R.string.livestream_teacher_live_over);
                        break;
                }
                // The toast is shown on every failure, using the app context from
                // AppContextHolder, with either the rewritten text or the SDK's own description.
                ToastUtils.showToast(AppContextHolder.getInstance().getContext(), errorString);
            }

            // On success, the SDK's sent message is converted and handed to the per-call listener
            // as a one-element list; messageListener is not involved.
            @Override
            public void onSuccess(TIMMessage msg) {
                if (listener != null) {
                    listener.onNewMessages(Collections.singletonList(IMMessageConverter.toMessageInfo(msg)));
                }
            }
        });
    }

    /**
     * Null until setConversationId runs and again after release; otherwise it belongs to the id
     * given most recently.
     */
    public IMSessionInfoModel getSessionInfo() {
        return sessionInfo;
    }

    /**
     * 获取历史消息
     *
     * @param lastMessage message的定位指针，获取哪个message之前的消息
     */
    public void loadHistoryMessages(int limit, IMMessageInfoModel lastMessage, final IMMessageListener listener) {
        // lastMessage must be non-null, because its TIMMessage is read before the SDK call. To
        // start from the newest message, use loadLatestMessages, which passes a null cursor. An
        // empty conversation id returns without calling listener.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        TIMConversation timConversation = getTIMConversation(conversationId);
        // limit and the cursor go straight to the SDK; no bound on limit is checked here.
        timConversation.getMessage(limit, lastMessage.getTIMMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            //获取消息接口，n代表获取的消息条数，lastMsg为空代表从最新消息开始，否则从lastMsg之前开始。

            @Override
            public void onError(int i, String s) {
                // Failures reach only the per-call listener, as onLoadFailed with no code or text.
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Unconvertible messages are dropped, so the list can be shorter than msgs or even
                // empty. Unlike the live listener, an empty page is still delivered, so the caller
                // always gets a reply on success.
                List<IMMessageInfoModel> messages = new ArrayList<>();
                for (TIMMessage timMessage : msgs) {
                    IMMessageInfoModel message = IMMessageConverter
                            .toMessageInfo(timMessage);
                    if (null != message) {
                        messages.add(message);
                    }
                }
                // With a null listener the page is converted and then discarded.
                if (listener != null) {
                    listener.onNewMessages(messages);
                }
            }
        });
    }

    /**
     * 加载最新的消息
     *
     * @param limit 获取的消息条数
     */
    public void loadLatestMessages(int limit, final IMMessageListener listener) {
        //获取此会话的消息
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        // Same flow as loadHistoryMessages but with a null cursor, so the page ends at the newest
        // message. An empty conversation id returns above without any callback.
        TIMConversation timConversation = getTIMConversation(conversationId);
        timConversation.getMessage(limit, null, new TIMValueCallBack<List<TIMMessage>>() {
            //获取消息接口，n代表获取的消息条数，lastMsg为空代表从最新消息开始，否则从lastMsg之前开始。
            @Override
            public void onError(int i, String s) {
                //错误
                if (messageListener != null) {
                    messageListener.onLoadFailed();
                    ToastUtils.show(AppContextHolder.getInstance().getContext(), "code=" + i + ", " + s);
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Converted in SDK order with unconvertible entries dropped. The result goes to
                // the per-call listener even when it is empty.
                List<IMMessageInfoModel> messages = new ArrayList<>();
                for (TIMMessage timMessage : msgs) {
                    IMMessageInfoModel message = IMMessageConverter
                            .toMessageInfo(timMessage);
                    if (null != message) {
                        messages.add(message);
                    }
                }
                if (listener != null) {
                    listener.onNewMessages(messages);
                }
            }
        });
    }

    /**
     * 在消息发送报明确的错误时,解析错误信息中的敏感词
     */
    private String parseBeatWord(String errorMsg) {
        try {
            // Returns the text between "beat word: " and "|requestid". For "...beat word:
            // foo|requestid=1" this gives "foo". If "beat word: " is missing, "" is returned. If
            // "|requestid" is missing, the end index is -1, substring throws, and the catch below
            // returns "". A null errorMsg is not caught here.
            int start = errorMsg.indexOf("beat word: ");
            if (start < 0) {
                return "";
            }
            return errorMsg.substring(start + "beat word: ".length(), errorMsg.indexOf("|requestid"));
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * Returns the id given to setConversationId; null before any id is set and after release.
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * Log tag for the send-failure log; supplied by the subclass.
     */
    abstract String getTag();

    /**
     * Maps an id to the SDK conversation. It is called anew by setConversationId and on every send
     * and load; nothing in this class caches the result.
     */
    abstract TIMConversation getTIMConversation(String conversationId);

    /**
     * Replaces any previous listener. It receives the live batches forwarded by the SDK listener
     * from initMessageListener; with null, those batches are dropped.
     */
    public void setMessageListener(IMMessageListener newListener) {
        messageListener = newListener;
    }

    /**
     * Stops delivery of live batches but, unlike release, keeps the conversation id and session
     * info.
     */
    public void clearMessageListener() {
        messageListener = null;
    }

    /**
     * Clears the listener, the id and the session info. After this, sends and loads return without
     * doing anything until setConversationId runs again. The SDK listener added by
     * initMessageListener stays registered with TIMManager but no longer has a listener to forward
     * to.
     */
    public void release() {
        messageListener = null;
        conversationId = null;
        sessionInfo = null;
    }

}
