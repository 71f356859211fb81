/*
 * Builds outgoing chat messages for one IM conversation, receives incoming ones, and loads
 * history, converting between SDK TIMMessage objects and the app's IMMessageInfoModel through
 * IMMessageConverter. setConversation must run first: it stores the conversation id, registers the
 * TIMManager listener again when imManager is set but no listener is held, and caches session
 * info; sendMessage and both history loads return without doing anything while the id is empty.
 * Every sent message is a sequence of elements: a JSON "send_user" custom element, one content
 * element chosen by the model's runtime class, then optional "to_user" and "special_remind"
 * elements. Subclasses supply the conversation lookup by id and the log tag. clear() undoes the
 * whole binding, while clearMessageListener() only drops the app-level listener.
 */
package com.lanvovo.dashi.livestream.chat.send;

import android.text.TextUtils;

import com.lanvovo.dashi.livestream.R;
import com.lanvovo.dashi.livestream.StreamCodeHolder;
import com.lanvovo.dashi.livestream.im.listener.ImMessageListener;
import com.lanvovo.dashi.livestream.im.message.IMMessageConverter;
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
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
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
 * @desc 基础的sender
 */
public abstract class BaseIMSender {

    /**
     * 用于注册消息监听
     */
    protected TIMManager imManager;

    /**
     * 当前会话的Id
     */
    private String conversationId;

    /**
     * 获取当前的会话
     */
    abstract TIMConversation getConversation(String conversationId);

    /**
     * 缓存当前会话的信息
     */
    private IMSessionInfoModel cacheDirty;

    /**
     * 消息监听
     */
    private ImMessageListener messageListener;

    /**
     * 注册到TIMManager的消息监听
     */
    private TIMMessageListener timMessageListener;

    /**
     * The listener stored here gets incoming batches from the TIMManager listener and the error of
     * loadHistory. It is read each time a batch arrives, so replacing it takes effect from the
     * next delivery. It is not the one told about send results; sendMessage reports only to the
     * listener passed with each call.
     */
    public void setMessageListener(ImMessageListener l) {
        this.messageListener = l;
    }

    /**
     * 设置会话
     */
    public void setConversation(String cid) {
        // clear() removed the TIMManager listener; a sender used again registers it again.
        if (imManager != null && timMessageListener == null) {
            registerMessageListener();
        }
        // The id must be stored before the next line runs, because getConversation is called with
        // this field. An empty or null cid is stored too, and from then on every send and load
        // call returns early.
        conversationId = cid;
        // Session info is computed once here and cached. getSessionInfo returns this snapshot and
        // does not refresh it, so it changes only when setConversation runs again or clear()
        // resets it to null.
        cacheDirty = IMMessageConverter.toSessionInfo(getConversation(conversationId));
    }

    /**
     * @desc 发送消息
     */
    public void sendMessage(IMSendUserModel userModel, IIMBaseModel obj, IMToUserModel to, IMSpecialRemindModel remind,
                            final ImMessageListener l) {
        // With no conversation id nothing is built or sent and l is never called, so the caller
        // gets no signal that distinguishes this return from a send still in progress.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        //获取当前会话
        TIMConversation tc = getConversation(conversationId);

        // The message is final so the onError callback below can remove this exact message when
        // the failure code matches the stream code.
        final TIMMessage timMessage = new TIMMessage();
        /**
         * 用户的信息
         */
        TIMCustomElem customUser = new TIMCustomElem();
        // The sender wrapper is built first, so the user element is always element one of every
        // message this method sends, ahead of the content.
        IMCustomInfoWrapper<IMSendUserModel> customUserWrapper = new IMCustomInfoWrapper<>();
        customUserWrapper.setType("send_user");
        customUserWrapper.setData(userModel);
        // The wrapper, with its type string and its data, is serialized to JSON by GsonUtils and
        // stored in the custom element as UTF-8 bytes. Every custom element in this method is
        // built the same way.
        customUser.setData(GsonUtils.toJson(customUserWrapper).getBytes(StandardCharsets.UTF_8));
        // A non-zero result from addElement ends the send at once. Nothing is sent and l is not
        // called, and the same holds for every later addElement check.
        if (timMessage.addElement(customUser) != 0) {
            return;
        }
        /**
         * 内容
         */
        if (obj instanceof IMEnterWarningModel) {
            // The instanceof chain takes the first class that matches. Order matters only where
            // one model class extends another, because a subclass listed after its parent would
            // never be reached. Each custom branch wraps the model with a fixed type string; for
            // example, an IMEnterWarningModel becomes a custom element whose JSON carries type
            // "enter_warning" with the model as its data.
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMEnterWarningModel> enterWarningWapper = new IMCustomInfoWrapper<>();
            enterWarningWapper.setType("enter_warning");
            enterWarningWapper.setData((IMEnterWarningModel) obj);
            customWapper.setData(GsonUtils.toJson(enterWarningWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMEnterTipModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMEnterTipModel> enterTipWapper = new IMCustomInfoWrapper<>();
            enterTipWapper.setType("enter_tip");
            enterTipWapper.setData((IMEnterTipModel) obj);
            customWapper.setData(GsonUtils.toJson(enterTipWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMQuitTipModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMQuitTipModel> quitTipWapper = new IMCustomInfoWrapper<>();
            quitTipWapper.setType("quit_tip");
            quitTipWapper.setData((IMQuitTipModel) obj);
            customWapper.setData(GsonUtils.toJson(quitTipWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMFollowUserModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMFollowUserModel> followUserWapper = new IMCustomInfoWrapper<>();
            followUserWapper.setType("follow_user");
            followUserWapper.setData((IMFollowUserModel) obj);
            customWapper.setData(GsonUtils.toJson(followUserWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMUserRewardModel) {
            TIMCustomElem customwapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserRewardModel> rewardWapper = new IMCustomInfoWrapper<>();
            // IMUserRewardModel and IMUserRewardCoinModel are separate branches with separate type
            // strings, "user_reward" and "user_reward_coin". A model that should use the coin type
            // has to be an IMUserRewardCoinModel instance.
            rewardWapper.setType("user_reward");
            rewardWapper.setData((IMUserRewardModel) obj);
            customwapper.setData(GsonUtils.toJson(rewardWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customwapper) != 0) {
                return;
            }
        } else if (obj instanceof IMUserRewardCoinModel) {
            TIMCustomElem customwapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserRewardCoinModel> rewardcoinWapper = new IMCustomInfoWrapper<>();
            rewardcoinWapper.setType("user_reward_coin");
            rewardcoinWapper.setData((IMUserRewardCoinModel) obj);
            customwapper.setData(GsonUtils.toJson(rewardcoinWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customwapper) != 0) {
                return;
            }
        } else if (obj instanceof IMUserBuyServerModel) {
            TIMCustomElem customwapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMUserBuyServerModel> userBuyServerWapper = new IMCustomInfoWrapper<>();
            userBuyServerWapper.setType("user_buy_server");
            userBuyServerWapper.setData((IMUserBuyServerModel) obj);
            customwapper.setData(GsonUtils.toJson(userBuyServerWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customwapper) != 0) {
                return;
            }
        } else if (obj instanceof IMBaziAnimationModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMBaziAnimationModel> baziAnimationWapper = new IMCustomInfoWrapper<>();
            baziAnimationWapper.setType("bazi_animation");
            baziAnimationWapper.setData((IMBaziAnimationModel) obj);
            customWapper.setData(GsonUtils.toJson(baziAnimationWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMRewardCardModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMRewardCardModel> rewardCardWapper = new IMCustomInfoWrapper<>();
            rewardCardWapper.setType("reward_card");
            rewardCardWapper.setData((IMRewardCardModel) obj);
            customWapper.setData(GsonUtils.toJson(rewardCardWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMFollowCardModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMFollowCardModel> followCardWapper = new IMCustomInfoWrapper<>();
            followCardWapper.setType("follow_card");
            followCardWapper.setData((IMFollowCardModel) obj);
            customWapper.setData(GsonUtils.toJson(followCardWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMServerCardModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMServerCardModel> serverCardWapper = new IMCustomInfoWrapper<>();
            serverCardWapper.setType("server_card");
            serverCardWapper.setData((IMServerCardModel) obj);
            customWapper.setData(GsonUtils.toJson(serverCardWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMRoomInfoModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMRoomInfoModel> roomInfoWapper = new IMCustomInfoWrapper<>();
            roomInfoWapper.setType("room_info");
            roomInfoWapper.setData((IMRoomInfoModel) obj);
            customWapper.setData(GsonUtils.toJson(roomInfoWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMRoomPopularityModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMRoomPopularityModel> liveRoomWapper = new IMCustomInfoWrapper<>();
            // Gson writes the type string into the JSON, not the class name. Changing
            // "live_popularity" therefore changes the payload, while renaming
            // IMRoomPopularityModel does not.
            liveRoomWapper.setType("live_popularity");
            liveRoomWapper.setData((IMRoomPopularityModel) obj);
            customWapper.setData(GsonUtils.toJson(liveRoomWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMSeatListModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMSeatListModel> seatListWapper = new IMCustomInfoWrapper<>();
            seatListWapper.setType("seat_list");
            seatListWapper.setData((IMSeatListModel) obj);
            customWapper.setData(GsonUtils.toJson(seatListWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMInviteSitModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMInviteSitModel> inviteSitWapper = new IMCustomInfoWrapper<>();
            inviteSitWapper.setType("invite_sit");
            inviteSitWapper.setData((IMInviteSitModel) obj);
            customWapper.setData(GsonUtils.toJson(inviteSitWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMOutSitModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMOutSitModel> outSitWapper = new IMCustomInfoWrapper<>();
            outSitWapper.setType("out_sit");
            outSitWapper.setData((IMOutSitModel) obj);
            customWapper.setData(GsonUtils.toJson(outSitWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMKickOutModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMKickOutModel> outRoomWapper = new IMCustomInfoWrapper<>();
            outRoomWapper.setType("kick_out");
            outRoomWapper.setData((IMKickOutModel) obj);
            customWapper.setData(GsonUtils.toJson(outRoomWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMPauseLiveModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMPauseLiveModel> pauseLiveWapper = new IMCustomInfoWrapper<>();
            // The type strings do not always follow the class names. A pause model goes out as
            // "live_freeze", and the restore and over models below go out as "live_restore" and
            // "live_over".
            pauseLiveWapper.setType("live_freeze");
            pauseLiveWapper.setData((IMPauseLiveModel) obj);
            customWapper.setData(GsonUtils.toJson(pauseLiveWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMRestoreLiveModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMRestoreLiveModel> restoreLiveWapper = new IMCustomInfoWrapper<>();
            restoreLiveWapper.setType("live_restore");
            restoreLiveWapper.setData((IMRestoreLiveModel) obj);
            customWapper.setData(GsonUtils.toJson(restoreLiveWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMOverLiveModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMOverLiveModel> overLiveWapper = new IMCustomInfoWrapper<>();
            overLiveWapper.setType("live_over");
            overLiveWapper.setData((IMOverLiveModel) obj);
            customWapper.setData(GsonUtils.toJson(overLiveWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMControlmicModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMControlmicModel> controlMicWapper = new IMCustomInfoWrapper<>();
            controlMicWapper.setType("control_mic");
            controlMicWapper.setData((IMControlmicModel) obj);
            customWapper.setData(GsonUtils.toJson(controlMicWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMControlCameraModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMControlCameraModel> controlCemaraWapper = new IMCustomInfoWrapper<>();
            controlCemaraWapper.setType("control_camera");
            controlCemaraWapper.setData((IMControlCameraModel) obj);
            customWapper.setData(GsonUtils.toJson(controlCemaraWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMAlertMsgModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMAlertMsgModel> alertMsgWapper = new IMCustomInfoWrapper<>();
            alertMsgWapper.setType("alert_msg");
            alertMsgWapper.setData((IMAlertMsgModel) obj);
            customWapper.setData(GsonUtils.toJson(alertMsgWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMToastMsgModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMToastMsgModel> toatsMsgWapper = new IMCustomInfoWrapper<>();
            toatsMsgWapper.setType("toats_msg");
            toatsMsgWapper.setData((IMToastMsgModel) obj);
            customWapper.setData(GsonUtils.toJson(toatsMsgWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMShopCartModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMShopCartModel> shopCartWapper = new IMCustomInfoWrapper<>();
            // IMShopCartModel is sent with the type "shoppingcart_popup". Only this string,
            // together with the serialized model fields, ends up in the element.
            shopCartWapper.setType("shoppingcart_popup");
            shopCartWapper.setData((IMShopCartModel) obj);
            customWapper.setData(GsonUtils.toJson(shopCartWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMBaziCardModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMBaziCardModel> serverCardWapper = new IMCustomInfoWrapper<>();
            serverCardWapper.setType("bazi_card");
            serverCardWapper.setData((IMBaziCardModel) obj);
            customWapper.setData(GsonUtils.toJson(serverCardWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMShareModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMShareModel> shareWapper = new IMCustomInfoWrapper<>();
            shareWapper.setType("live_share");
            shareWapper.setData((IMShareModel) obj);
            customWapper.setData(GsonUtils.toJson(shareWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMServiceReservationModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMServiceReservationModel> serviceWapper = new IMCustomInfoWrapper<>();
            serviceWapper.setType("live_service_reservation");
            serviceWapper.setData((IMServiceReservationModel) obj);
            customWapper.setData(GsonUtils.toJson(serviceWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMTextModel) {
            // Plain text is sent as a native text element rather than a JSON wrapper, so it
            // carries only the string from getText and none of the model's other fields.
            final TIMTextElem elem = new TIMTextElem();
            elem.setText(((IMTextModel) obj).getText());
            if (timMessage.addElement(elem) != 0) {
                return;
            }
        } else if (obj instanceof IMImageModel) {
            // Images and voice use native SDK elements built from a local file path, not JSON
            // custom elements. Nothing in this method checks that the path is non-empty before the
            // element is added.
            TIMImageElem elem = new TIMImageElem();
            String localPath = ((IMImageModel) obj).getLocalPath();
            //设置图片本地路径
            elem.setPath(localPath);
            //设置图片级别
            elem.setLevel(2);
            // The image element is added only after its path and level are set, so the added
            // element already carries both.
            if (timMessage.addElement(elem) != 0) {
                return;
            }
        } else if (obj instanceof IMVoiceModel) {
            TIMSoundElem elem = new TIMSoundElem();
            IMVoiceModel model = (IMVoiceModel) obj;
            // The duration and path are copied from the model as they are, in whatever units the
            // model holds them.
            elem.setDuration(model.getDuration());
            elem.setPath(model.getLocalPath());
            if (timMessage.addElement(elem) != 0) {
                return;
            }
        } else if (obj instanceof IMSystemBroadcastModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMSystemBroadcastModel> systemBroadcastWapper = new IMCustomInfoWrapper<>();
            systemBroadcastWapper.setType("system_broadcast");
            systemBroadcastWapper.setData((IMSystemBroadcastModel) obj);
            customWapper.setData(GsonUtils.toJson(systemBroadcastWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMRecommendAsk) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMRecommendAsk> recommendAskWapper = new IMCustomInfoWrapper<>();
            recommendAskWapper.setType("recommend_ask");
            recommendAskWapper.setData((IMRecommendAsk) obj);
            customWapper.setData(GsonUtils.toJson(recommendAskWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMAttributeText) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMAttributeText> imAttributeTextWapper = new IMCustomInfoWrapper<>();
            imAttributeTextWapper.setType("attribute_text");
            imAttributeTextWapper.setData((IMAttributeText) obj);
            customWapper.setData(GsonUtils.toJson(imAttributeTextWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMSpecifyCategory) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMSpecifyCategory> imSpecifyCategoryWapper = new IMCustomInfoWrapper<>();
            imSpecifyCategoryWapper.setType("specify_category");
            imSpecifyCategoryWapper.setData((IMSpecifyCategory) obj);
            customWapper.setData(GsonUtils.toJson(imSpecifyCategoryWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMGroupAdminModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMGroupAdminModel> imSpecifyCategoryWapper = new IMCustomInfoWrapper<>();
            imSpecifyCategoryWapper.setType("group_admin");
            imSpecifyCategoryWapper.setData((IMGroupAdminModel) obj);
            customWapper.setData(GsonUtils.toJson(imSpecifyCategoryWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMGroupForbidModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMGroupForbidModel> imSpecifyCategoryWapper = new IMCustomInfoWrapper<>();
            imSpecifyCategoryWapper.setType("group_forbid");
            imSpecifyCategoryWapper.setData((IMGroupForbidModel) obj);
            customWapper.setData(GsonUtils.toJson(imSpecifyCategoryWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMWarmToolsModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMWarmToolsModel> imWarmToolsModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            imWarmToolsModelCustomInfoWrapper.setType("warm_heart");
            imWarmToolsModelCustomInfoWrapper.setData((IMWarmToolsModel) obj);
            customWapper.setData(GsonUtils.toJson(imWarmToolsModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMWarmRankModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMWarmRankModel> imWarmToolsModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            imWarmToolsModelCustomInfoWrapper.setType("warm_heart_rank");
            imWarmToolsModelCustomInfoWrapper.setData((IMWarmRankModel) obj);
            customWapper.setData(GsonUtils.toJson(imWarmToolsModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMVideoModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMVideoModel> imVideoModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            // Unlike images and voice, a video model goes out as a JSON custom element with the
            // type "class_video_message". No native video element is built.
            imVideoModelCustomInfoWrapper.setType("class_video_message");
            imVideoModelCustomInfoWrapper.setData((IMVideoModel) obj);
            customWapper.setData(GsonUtils.toJson(imVideoModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMCourseModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMCourseModel> imCourseModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            // Go by the code here: IMCourseModel maps to "class_card", and IMClassModel further
            // down maps to "course_card".
            imCourseModelCustomInfoWrapper.setType("class_card");
            imCourseModelCustomInfoWrapper.setData((IMCourseModel) obj);
            customWapper.setData(GsonUtils.toJson(imCourseModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMCouponModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMCouponModel> imCouponModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            imCouponModelCustomInfoWrapper.setType("class_coupon");
            imCouponModelCustomInfoWrapper.setData((IMCouponModel) obj);
            customWapper.setData(GsonUtils.toJson(imCouponModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMSystemMessageModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMSystemMessageModel> imSystemMessageModelCustomInfoWrapper = new IMCustomInfoWrapper<>();
            // IMSystemMessageModel goes out as "group_system_message", which is a different type
            // string from "system_broadcast" used for IMSystemBroadcastModel above.
            imSystemMessageModelCustomInfoWrapper.setType("group_system_message");
            imSystemMessageModelCustomInfoWrapper.setData((IMSystemMessageModel) obj);
            customWapper.setData(GsonUtils.toJson(imSystemMessageModelCustomInfoWrapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMClassModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMClassModel> groupSystemWapper = new IMCustomInfoWrapper<>();
            groupSystemWapper.setType("course_card");
            groupSystemWapper.setData((IMClassModel) obj);
            customWapper.setData(GsonUtils.toJson(groupSystemWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMActivityModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMActivityModel> groupSystemWapper = new IMCustomInfoWrapper<>();
            groupSystemWapper.setType("activity_recommend");
            groupSystemWapper.setData((IMActivityModel) obj);
            customWapper.setData(GsonUtils.toJson(groupSystemWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else if (obj instanceof IMGoodsModel) {
            TIMCustomElem customWapper = new TIMCustomElem();
            IMCustomInfoWrapper<IMGoodsModel> groupSystemWapper = new IMCustomInfoWrapper<>();
            groupSystemWapper.setType("mall_card");
            groupSystemWapper.setData((IMGoodsModel) obj);
            customWapper.setData(GsonUtils.toJson(groupSystemWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(customWapper) != 0) {
                return;
            }
        } else {
            // Any model class not listed above, and a null obj as well, reaches this branch. The
            // sender element already built is dropped, nothing is sent and l is not called.
            return;
        }
        /**
         * 如果有指定的接收用户
         */
        if (to != null) {
            // The recipient element is appended after the content only when to is non-null.
            // Without it the message has no to_user element at all.
            TIMCustomElem toUser = new TIMCustomElem();
            IMCustomInfoWrapper<IMToUserModel> customWapper = new IMCustomInfoWrapper<>();
            customWapper.setType("to_user");
            customWapper.setData(to);
            toUser.setData(GsonUtils.toJson(customWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(toUser) != 0) {
                return;
            }
        }

        /**
         * 系统特殊通知
         */
        if (remind != null) {
            // The reminder element is always last when present. The four-argument overload passes
            // null, so messages sent through it never carry a special_remind element.
            TIMCustomElem specialRemind = new TIMCustomElem();
            IMCustomInfoWrapper<IMSpecialRemindModel> customWapper = new IMCustomInfoWrapper<>();
            customWapper.setType("special_remind");
            customWapper.setData(remind);
            specialRemind.setData(GsonUtils.toJson(customWapper).getBytes(StandardCharsets.UTF_8));
            if (timMessage.addElement(specialRemind) != 0) {
                return;
            }
        }
        // tc was resolved from the id at call time, so a setConversation call made while this send
        // is in flight does not redirect this message. Only success reaches l; failure is handled
        // inside the callback.
        tc.sendMessage(timMessage, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Only the code matching StreamCodeHolder.streamCode gets user feedback:
                // the failed message is removed and a long toast shows the extracted word. Every
                // other send failure is only logged and the caller's listener is never told.
                DebugLog.e(getTag(), "sendNormal fail code:" + code + "  desc:" + desc);
                if (code == StreamCodeHolder.streamCode) {
                    // The message captured when sendMessage built it is removed, not an object
                    // supplied by the callback.
                    timMessage.remove();
                    String word = extractBeatWord(desc);
                    // The extracted word fills the format argument of the string resource. An
                    // empty word from extractBeatWord still produces the text and the toast, just
                    // without a word in it.
                    String text = AppContextHolder.getInstance().getContext().getResources().getString(R.string.livestream_error_80001, word);
                    ToastUtils2.showLongToast(AppContextHolder.getInstance().getContext(), text);
                }
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                if (l != null) {
                    // Success delivers a one-element list to the per-call listener l, not to
                    // messageListener. With l null, a successful send is silent.
                    l.onNewMessages(Collections.singletonList(IMMessageConverter.toMessageInfo(timMessage)));
                }
            }
        });
    }

    /**
     * Subclasses supply this tag. Here it is used only for the send failure log line.
     */
    abstract String getTag();

    /**
     * Called only from the send failure callback, and only when the code matches, to get the text
     * shown in the toast.
     */
    private String extractBeatWord(String desc) {
        try {
            final String prefix = "beat word: ";
            final String suffix = "|requestid";
            // Takes the text between "beat word: " and "|requestid". For "x beat word:
            // foo|requestid=7" this yields "foo". If the prefix is missing, "" is returned. If the
            // suffix is missing, indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException, which the catch turns into "". A
            // null desc would throw NullPointerException instead, and that is not caught.
            int start = desc.indexOf(prefix);
            if (start < 0) {
                return "";
            }
            return desc.substring(start + prefix.length(), desc.indexOf(suffix));
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * Delegates with remind set to null, so messages sent through this overload never carry a
     * special_remind element.
     */
    public void sendMessage(IMSendUserModel userModel, IIMBaseModel obj, IMToUserModel to, final ImMessageListener l) {
        sendMessage(userModel, obj, to, null, l);
    }


    /**
     * 注册监听
     */
    protected void registerMessageListener() {
        // Each call replaces this sender's earlier listener on the shared TIMManager; clear()
        // removes it.
        imManager = TIMManager.getInstance();
        if (timMessageListener != null) {
            imManager.removeMessageListener(timMessageListener);
        }
        // The new listener converts each incoming batch, drops any message whose conversion
        // returns null, and forwards the rest in a single call. No filter by conversationId is
        // applied, so every batch the manager reports is forwarded.
        timMessageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                List<IMMessageInfoModel> imMessages = new ArrayList<>();
                for (TIMMessage message : list) {
                    IMMessageInfoModel model = IMMessageConverter.toMessageInfo(message);
                    if (model != null) {
                        imMessages.add(model);
                    }
                }
                // A batch in which every message converts to null produces no callback at all,
                // rather than an empty list.
                if (imMessages.size() > 0) {
                    // messageListener is read at delivery time. After clearMessageListener,
                    // incoming messages are still converted but then dropped.
                    if (messageListener != null) {
                        messageListener.onNewMessages(imMessages);
                    }
                }
                // Returning false leaves the batch for any other listeners registered with
                // TIMManager.
                return false;
            }
        };
        // Keeping the reference in timMessageListener is what later lets clear() remove it, and
        // what stops setConversation from registering a second copy.
        imManager.addMessageListener(timMessageListener);
    }

    /**
     * 会话信息
     */
    public IMSessionInfoModel getSessionInfo() {
        // Returns the snapshot cached by setConversation. It is null before the first
        // setConversation call and again after clear().
        return cacheDirty;
    }

    /**
     * 加载更早的消息
     */
    public void loadHistoryBefore(int messageNum, IMMessageInfoModel fromModel, final ImMessageListener callback) {
        // Same guard as sendMessage. With no id set, the callback is never called, not even
        // onError.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        TIMConversation tc = getConversation(conversationId);
        // fromModel must not be null, because its TIMMessage is the anchor that older messages are
        // loaded from. On failure, callback's onError is called.
        tc.getMessage(messageNum, fromModel.getTIMMessage(), new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // A failure reaches only this call's callback, and only through onError() without
                // the code or the message. A null callback hides the failure completely.
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                // Messages keep the order the SDK returns and null conversions are dropped. An
                // empty or all-null result still calls onNewMessages, with an empty list.
                List<IMMessageInfoModel> messages = new ArrayList<>();
                for (TIMMessage message : timMessages) {
                    IMMessageInfoModel model = IMMessageConverter.toMessageInfo(message);
                    if (model != null) {
                        messages.add(model);
                    }
                }
                if (callback != null) {
                    callback.onNewMessages(messages);
                }
            }
        });
    }

    /**
     * 加载历史消息
     */
    public void loadHistory(int messageNum, final ImMessageListener callback) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        TIMConversation tc = getConversation(conversationId);
        // The anchor is null here, unlike loadHistoryBefore, so no fromModel is needed to start
        // the load.
        tc.getMessage(messageNum, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // A failure is reported to messageListener, the one set with setMessageListener,
                // not to callback. The toast with the code and message is shown only when that
                // listener is set.
                if (null != messageListener) {
                    messageListener.onError();
                    ToastUtils2.showToast(AppContextHolder.getInstance().getContext(), "code=" + errCode + ", " + errMsg);
                }
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                List<IMMessageInfoModel> messages = new ArrayList<>();
                for (TIMMessage message : timMessages) {
                    IMMessageInfoModel model = IMMessageConverter.toMessageInfo(message);
                    if (model != null) {
                        messages.add(model);
                    }
                }
                // Success goes to callback, so success and failure of this load can reach two
                // different listeners.
                if (callback != null) {
                    callback.onNewMessages(messages);
                }
            }
        });
    }

    /**
     * Returns null after clear() and until setConversation is called again.
     */
    public String getConversationId() {
        return conversationId;
    }

    /**
     * This unbinds the listener and forgets the conversation. After it, send and load calls return
     * early until setConversation is called again. The listener added with TIMManager in
     * registerMessageListener is removed until setConversation is called again.
     */
    public void clear() {
        if (imManager != null && timMessageListener != null) {
            imManager.removeMessageListener(timMessageListener);
            // Nulling the field is what lets a later setConversation see no listener and register
            // again.
            timMessageListener = null;
        }
        messageListener = null;
        conversationId = null;
        // With the cache reset, getSessionInfo returns null until the next setConversation.
        cacheDirty = null;
    }

    /**
     * 只解绑消息监听，保留当前会话
     */
    public void clearMessageListener() {
        // conversationId and the TIMManager registration stay in place, so sends and history loads
        // keep working. Calling setMessageListener again restores delivery of incoming batches
        // without registering again.
        messageListener = null;
    }


}
