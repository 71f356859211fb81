/*
 * Turns messages from the Tencent IM SDK (TIMMessage) into the app's IMMessageInfoModel, and SDK
 * conversations into IMSessionInfoModel. toMessageInfo copies the sender, id and time fields, then
 * walks every element of the message. Text, image and sound elements map to fixed type strings and
 * payload models. Custom elements carry a JSON envelope whose "type" key picks the model class and
 * whose "data" string is parsed into it with GsonUtils. An unsupported element kind, an image with
 * no images or a failed custom parse makes the whole conversion return null, so callers must
 * handle null. toSessionInfo is public and is also called by toMessageInfo when session data is
 * wanted; neither method keeps any state.
 */
package com.lanvovo.dashi.livestream.im.message;

import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMAlertMsgModel;
import com.lanvovo.dashi.livestream.model.IMAnnouncementMsgModel;
import com.lanvovo.dashi.livestream.model.IMAnnualModel;
import com.lanvovo.dashi.livestream.model.IMAttributeText;
import com.lanvovo.dashi.livestream.model.IMBaziAnimationModel;
import com.lanvovo.dashi.livestream.model.IMBaziCardModel;
import com.lanvovo.dashi.livestream.model.IMChannalBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMClassModel;
import com.lanvovo.dashi.livestream.model.IMControlCameraModel;
import com.lanvovo.dashi.livestream.model.IMControlmicModel;
import com.lanvovo.dashi.livestream.model.IMCouponModel;
import com.lanvovo.dashi.livestream.model.IMCourseModel;
import com.lanvovo.dashi.livestream.model.IMDynamicMsgModel;
import com.lanvovo.dashi.livestream.model.IMEnterTipModel;
import com.lanvovo.dashi.livestream.model.IMEnterWarningModel;
import com.lanvovo.dashi.livestream.model.IMExpnoticeModel;
import com.lanvovo.dashi.livestream.model.IMFmModel;
import com.lanvovo.dashi.livestream.model.IMFollowCardModel;
import com.lanvovo.dashi.livestream.model.IMFollowUserModel;
import com.lanvovo.dashi.livestream.model.IMFreeConnectModel;
import com.lanvovo.dashi.livestream.model.IMGoodsModel;
import com.lanvovo.dashi.livestream.model.IMGroupAdminModel;
import com.lanvovo.dashi.livestream.model.IMGroupForbidModel;
import com.lanvovo.dashi.livestream.model.IMGroupJoinSuccessModel;
import com.lanvovo.dashi.livestream.model.IMHostUnreadMsgModel;
import com.lanvovo.dashi.livestream.model.IMImageModel;
import com.lanvovo.dashi.livestream.model.IMInviteSitModel;
import com.lanvovo.dashi.livestream.model.IMKickOutModel;
import com.lanvovo.dashi.livestream.model.IMLotteryModel;
import com.lanvovo.dashi.livestream.model.IMMessageInfoModel;
import com.lanvovo.dashi.livestream.model.IMMoneyNotEnoughModel;
import com.lanvovo.dashi.livestream.model.IMNewYearCardModel;
import com.lanvovo.dashi.livestream.model.IMNotificationModel;
import com.lanvovo.dashi.livestream.model.IMOutSitModel;
import com.lanvovo.dashi.livestream.model.IMOverLiveModel;
import com.lanvovo.dashi.livestream.model.IMPaidConnectModel;
import com.lanvovo.dashi.livestream.model.IMPauseLiveModel;
import com.lanvovo.dashi.livestream.model.IMPbFrameUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.lanvovo.dashi.livestream.model.IMQuitTipModel;
import com.lanvovo.dashi.livestream.model.IMRecommendAsk;
import com.lanvovo.dashi.livestream.model.IMRestoreLiveModel;
import com.lanvovo.dashi.livestream.model.IMRewardCardModel;
import com.lanvovo.dashi.livestream.model.IMRewardListModel;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMRoomPopularityModel;
import com.lanvovo.dashi.livestream.model.IMSeatListModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;
import com.lanvovo.dashi.livestream.model.IMSessionInfoModel;
import com.lanvovo.dashi.livestream.model.IMShareCardPickSuccessCardModel;
import com.lanvovo.dashi.livestream.model.IMShareModel;
import com.lanvovo.dashi.livestream.model.IMShopCartModel;
import com.lanvovo.dashi.livestream.model.IMSpecialRemindModel;
import com.lanvovo.dashi.livestream.model.IMSpecifyCategory;
import com.lanvovo.dashi.livestream.model.IMStarRefreshModel;
import com.lanvovo.dashi.livestream.model.IMSystemBroadcastModel;
import com.lanvovo.dashi.livestream.model.IMSystemMessageModel;
import com.lanvovo.dashi.livestream.model.IMTextModel;
import com.lanvovo.dashi.livestream.model.IMToUserModel;
import com.lanvovo.dashi.livestream.model.IMToastMsgModel;
import com.lanvovo.dashi.livestream.model.IMUserBuyServerModel;
import com.lanvovo.dashi.livestream.model.IMUserCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserLevelUpModel;
import com.lanvovo.dashi.livestream.model.IMUserPbModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;
import com.lanvovo.dashi.livestream.model.IMUserRewardModel;
import com.lanvovo.dashi.livestream.model.IMUserUnreadMsgModel;
import com.lanvovo.dashi.livestream.model.IMVideoModel;
import com.lanvovo.dashi.livestream.model.IMVocBuySuccess;
import com.lanvovo.dashi.livestream.model.IMVoiceModel;
import com.lanvovo.dashi.livestream.model.IMWarmRankModel;
import com.lanvovo.dashi.livestream.model.IMWarmToolsModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMCallCreateInstuctModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUpVocInstruct;
import com.lanvovo.dashi.livestream.model.callinstruct.IMUserVocCallInstructModel;
import com.lanvovo.dashi.livestream.model.callinstruct.IMVocConnectedModel;
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import oms.mmc.util.DebugLog;

import org.json.JSONObject;

/**
 * Stateless holder of static conversion methods; it has no fields, so both methods can be called
 * from any thread without shared state between calls.
 */
public class IMMessageConverter {

    /**
     * 转换为业务Model
     */
    public static IMMessageInfoModel toMessageInfo(TIMMessage timMessage, boolean isCache) {
        // Deleted messages are dropped with null rather than an empty model, so callers can't tell
        // "deleted" apart from "not convertible"; both mean "don't show it".
        if (timMessage == null || timMessage.status() == TIMMessageStatus.HasDeleted) {
            return null;
        }
        timMessage.toString();
        // The model is filled step by step and returned only after every element has been handled;
        // any early return discards what was already set.
        IMMessageInfoModel imMessage = new IMMessageInfoModel();
        // Only when isCache is true is the conversation looked up and turned into session info;
        // with false the session info is left as the model's default.
        if (isCache) {
            imMessage.setSessionInfo(toSessionInfo(timMessage.getConversation()));
        }

        // These header fields come from the message itself, so they are set the same way whatever
        // the element types turn out to be.
        imMessage.setMsgId(timMessage.getMsgId());
        imMessage.setFromUser(timMessage.getSender());
        imMessage.setSelf(timMessage.isSelf());
        // The SDK timestamp is in seconds and the model keeps milliseconds, so it is scaled by
        // 1000; for example 12 becomes 12000. The long literal makes the multiplication run in
        // long arithmetic.
        imMessage.setMsgTime(timMessage.timestamp() * 1000L);
        // The raw SDK message is kept on the model so later code can still reach SDK-only data
        // such as the elements themselves.
        imMessage.setTIMMessage(timMessage);
        // Each element is processed in order, and each one that sets a message type or payload
        // overwrites what an earlier element set, so with several payload elements the last one
        // wins.
        long elemCount = timMessage.getElementCount();
        // With zero elements the loop does not run and the model is returned with only its header
        // fields set.
        for (int i = 0; i < elemCount; ++i) {
            TIMElem elem = timMessage.getElement(i);
            TIMElemType elemType = elem.getType();
            //文本消息
            if (elemType == TIMElemType.Text) {
                // The cast is valid because the element type was just checked; the text goes
                // straight into an IMTextModel.
                TIMTextElem textElem = (TIMTextElem) elem;
                imMessage.setMsgType("text");
                imMessage.setMsgInfo(new IMTextModel(textElem.getText()));
            } else if (elemType == TIMElemType.Image) {
                // For an image the type is set to "img" before the image list is checked, but if
                // the list turns out to be empty the whole method returns null anyway.
                imMessage.setMsgType("img");
                TIMImageElem timImageElem = (TIMImageElem) elem;
                List<TIMImage> imageList = timImageElem.getImageList();
                // An image element without any image variants can't be shown, so the whole message
                // is rejected with null, not just this element.
                if (imageList == null || imageList.isEmpty()) {
                    return null;
                }

                // One IMImageModel collects up to three variants of the same picture: original,
                // thumbnail and large.
                IMImageModel imImageModel = new IMImageModel();
                // Each SDK image becomes an ImageInfo with its URL, uuid, size and dimensions, and
                // is then placed in the slot that matches its variant.
                for (TIMImage image : imageList) {
                    IMImageModel.ImageInfo imageInfo = new IMImageModel.ImageInfo();
                    imageInfo.setUrl(image.getUrl());
                    imageInfo.setUuid(image.getUuid());
                    imageInfo.setSize(image.getSize());
                    imageInfo.setHeight(image.getHeight());
                    imageInfo.setWidth(image.getWidth());
                    // A variant type other than Original, Thumb or Large is built but stored
                    // nowhere; if the list repeats a variant, the later one replaces the earlier
                    // one.
                    if (image.getType() == TIMImageType.Original) {
                        imImageModel.setOriginal(imageInfo);
                    } else if (image.getType() == TIMImageType.Thumb) {
                        imImageModel.setThumb(imageInfo);
                    } else if (image.getType() == TIMImageType.Large) {
                        imImageModel.setLarge(imageInfo);
                    }
                }

                // The image payload is attached even if some slots stayed empty, for example when
                // the list held only a thumbnail.
                imMessage.setMsgInfo(imImageModel);
            } else if (elemType == TIMElemType.Sound) {
                // A sound element keeps its duration and uuid for display and the SDK element
                // itself, so the audio can later be fetched through the SDK.
                imMessage.setMsgType("sound");
                TIMSoundElem soundElem = (TIMSoundElem) elem;
                IMVoiceModel msg = new IMVoiceModel();
                // The SDK returns the duration as a long; it is narrowed to int for the model.
                msg.setDuration((int) soundElem.getDuration());
                msg.setUuid(soundElem.getUuid());
                msg.setSoundElem(soundElem);
                imMessage.setMsgInfo(msg);
            } else if (elemType == TIMElemType.Custom) {
                // Custom elements carry app-defined bytes that are expected to be a UTF-8 JSON
                // object with "type" and "data" keys.
                TIMCustomElem customElem = (TIMCustomElem) elem;
                // The bytes are decoded as UTF-8 explicitly rather than with the platform default
                // charset, so the JSON text comes out the same on every device.
                String sElem = new String(customElem.getData(), StandardCharsets.UTF_8);
                try {
                    // Building the JSONObject throws if the text is not a JSON object, and the
                    // catch below then turns the whole message into null.
                    final JSONObject jsonObject = new JSONObject(sElem);
                    // getString throws when "type" is missing, so an envelope without a type is
                    // rejected as a whole rather than being skipped.
                    String type = jsonObject.getString("type");
                    // The payload is read as a string and handed to GsonUtils, so the sender is
                    // expected to put the payload object in "data" as a string value.
                    String data = jsonObject.getString("data");
                    // The switch has no default branch: an unknown "type" leaves the message type
                    // and payload as they were, and the model is still returned if nothing else
                    // fails.
                    switch (type) {
                        //进入房间提示
                        case "enter_warning":
                            // For almost every case the message type string is the same as the
                            // envelope "type", and only the payload class differs.
                            imMessage.setMsgType("enter_warning");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMEnterWarningModel.class));
                            break;
                        //进入房间主动加入麦序提示
                        case "enter_tip":
                            imMessage.setMsgType("enter_tip");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMEnterTipModel.class));
                            break;
                        //离开房间提示
                        case "quit_tip":
                            imMessage.setMsgType("quit_tip");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMQuitTipModel.class));
                            break;
                        //关注主持人
                        case "follow_user":
                            imMessage.setMsgType("follow_user");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMFollowUserModel.class));
                            break;
                        //打赏通知
                        case "user_reward":
                            imMessage.setMsgType("user_reward");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserRewardModel.class));
                            break;
                        //算命币打赏通知
                        case "user_reward_coin":
                            imMessage.setMsgType("user_reward_coin");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserRewardCoinModel.class));
                            break;
                        //购买服务通知
                        case "user_buy_server":
                            imMessage.setMsgType("user_buy_server");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserBuyServerModel.class));
                            break;
                        //八字排盘动画
                        case "bazi_animation":
                            imMessage.setMsgType("bazi_animation");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMBaziAnimationModel.class));
                            break;
                        //打赏卡片
                        case "reward_card":
                            imMessage.setMsgType("reward_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRewardCardModel.class));
                            break;
                        //关注卡片
                        case "follow_card":
                            imMessage.setMsgType("follow_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMFollowCardModel.class));
                            break;
                        //服务卡片
                        case "server_card":
                            imMessage.setMsgType("server_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMServerCardModel.class));
                            break;
                        //房间信息
                        case "room_info":
                            imMessage.setMsgType("room_info");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRoomInfoModel.class));
                            break;
                        //房间人气值
                        case "live_popularity":
                            imMessage.setMsgType("live_popularity");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRoomPopularityModel.class));
                            break;
                        //上麦序信息
                        case "seat_list":
                            imMessage.setMsgType("seat_list");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMSeatListModel.class));
                            break;
                        //主持人邀请
                        case "invite_sit":
                            imMessage.setMsgType("invite_sit");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMInviteSitModel.class));
                            break;
                        //免费连线广播
                        case "free_connect":
                            imMessage.setMsgType("free_connect");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMFreeConnectModel.class));
                            break;
                        //嘉宾结束连线广播
                        case "out_sit":
                            imMessage.setMsgType("out_sit");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMOutSitModel.class));
                            break;
                        //踢人提示
                        case "kick_out":
                            imMessage.setMsgType("kick_out");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMKickOutModel.class));
                            break;
                        //暂停直播提示
                        case "live_freeze":
                            imMessage.setMsgType("live_freeze");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMPauseLiveModel.class));
                            break;
                        //恢复直播提示
                        case "live_restore":
                            imMessage.setMsgType("live_restore");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRestoreLiveModel.class));
                            break;
                        //结束直播提示
                        case "live_over":
                            imMessage.setMsgType("live_over");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMOverLiveModel.class));
                            break;
                        //主持人禁麦
                        case "control_mic":
                            imMessage.setMsgType("control_mic");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMControlmicModel.class));
                            break;
                        //主持人关闭摄像头
                        case "control_camera":
                            imMessage.setMsgType("control_camera");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMControlCameraModel.class));
                            break;
                        //弹框提示
                        case "alert_msg":
                            imMessage.setMsgType("alert_msg");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMAlertMsgModel.class));
                            break;
                        //吐司信息
                        case "toats_msg":
                            imMessage.setMsgType("toats_msg");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMToastMsgModel.class));
                            break;
                        //购物车弹窗
                        case "shoppingcart_popup":
                            imMessage.setMsgType("shoppingcart_popup");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMShopCartModel.class));
                            break;
                        //发送人用户信息
                        case "send_user":
                            // "send_user" sets no message type or payload; it only attaches sender
                            // details, so it is meant to sit alongside another element in the same
                            // message that carries the content.
                            imMessage.setUserInfo(GsonUtils.fromJson(data, IMSendUserModel.class));
                            break;
                        //被指向用户信息
                        case "to_user":
                            // Like "send_user", this fills only the target user details and leaves
                            // the message type and payload unchanged.
                            imMessage.setToUserInfo(GsonUtils.fromJson(data, IMToUserModel.class));
                            break;
                        //全员广播
                        case "system_broadcast":
                            // A broadcast to all members; the payload is an IMSystemBroadcastModel
                            // parsed from the "data" string.
                            imMessage.setMsgType("system_broadcast");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMSystemBroadcastModel.class));
                            break;
                        //打赏列表
                        case "reward_list":
                            imMessage.setMsgType("reward_list");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRewardListModel.class));
                            break;
                        case "bazi_card":
                            imMessage.setMsgType("bazi_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMBaziCardModel.class));
                            break;
                        case "live_share":
                            imMessage.setMsgType("live_share");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMShareModel.class));
                            break;
                        case "live_service_reservation":
                            imMessage.setMsgType("live_service_reservation");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMServiceReservationModel.class));
                            break;
                        case "recommend_ask":
                            imMessage.setMsgType("recommend_ask");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRecommendAsk.class));
                            break;
                        case "attribute_text":
                            imMessage.setMsgType("attribute_text");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMAttributeText.class));
                            break;
                        case "specify_category":
                            imMessage.setMsgType("specify_category");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMSpecifyCategory.class));
                            break;
                        case "coin_refresh":
                            imMessage.setMsgType("coin_refresh");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserCoinModel.class));
                            break;
                        case "pb_refresh":
                            imMessage.setMsgType("pb_refresh");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserPbModel.class));
                            break;
                        case "pb_state_update":
                            imMessage.setMsgType("pb_state_update");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMPbStateUpdateModel.class));
                            break;
                        case "pb_time_update":
                            imMessage.setMsgType("pb_time_update");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMPbTimeUpdateModel.class));
                            break;
                        case "pb_frame_update":
                            imMessage.setMsgType("pb_frame_update");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMPbFrameUpdateModel.class));
                            break;
                        case "askroom_unread_num":
                            imMessage.setMsgType("askroom_unread_num");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMHostUnreadMsgModel.class));
                            break;
                        case "askroom_unread_num_user_side":
                            imMessage.setMsgType("askroom_unread_num_user_side");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserUnreadMsgModel.class));
                            break;
                        case "exp_notice":
                            imMessage.setMsgType("exp_notice");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMExpnoticeModel.class));
                            // Some cases also log the raw "data" string through DebugLog, so the
                            // incoming payload can be seen when these notices are traced.
                            DebugLog.log("tim session manager EXP_NOTICE:" + data);
                            break;
                        case "up_voc_instruct":
                            imMessage.setMsgType("up_voc_instruct");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUpVocInstruct.class));
                            DebugLog.log("tim session manager TYPE_UP_VOC_INSTRUCT:" + data);
                            break;
                        case "voc_connected_instruct":
                            imMessage.setMsgType("voc_connected_instruct");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMVocConnectedModel.class));
                            DebugLog.log("tim session manager TYPE_VOC_CONNECTED_INSTRUCT:" + data);
                            break;
                        case "user_voc_call_instruct":
                            imMessage.setMsgType("user_voc_call_instruct");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserVocCallInstructModel.class));
                            DebugLog.log("tim session manager TYPE_USER_VOC_CALL_INSTRUCT:" + data);
                            break;
                        case "voc_create_connected_instruct":
                            imMessage.setMsgType("voc_create_connected_instruct");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMCallCreateInstuctModel.class));
                            DebugLog.log("tim session manager TYPE_VOC_CREATE_CONNECTED_INSTRUCT:" + data);
                            break;
                        case "voc_package_buy_success":
                            imMessage.setMsgType("voc_package_buy_success");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMVocBuySuccess.class));
                            DebugLog.log("tim session manager VOC_PACKAGE_BUY_SUCCESS:" + data);
                            break;
                        case "group_admin":
                            imMessage.setMsgType("group_admin");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMGroupAdminModel.class));
                            break;
                        case "group_forbid":
                            imMessage.setMsgType("group_forbid");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMGroupForbidModel.class));
                            break;
                        case "group_room_info":
                            imMessage.setMsgType("group_room_info");
                            // "group_room_info" reuses IMRoomInfoModel, the same class as
                            // "room_info", but keeps its own type string so that handlers can tell
                            // the two apart.
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMRoomInfoModel.class));
                            break;
                        case "group_dynamic":
                            imMessage.setMsgType("group_dynamic");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMDynamicMsgModel.class));
                            break;
                        case "star_refresh":
                            imMessage.setMsgType("star_refresh");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMStarRefreshModel.class));
                            break;
                        case "group_join_success":
                            imMessage.setMsgType("group_join_success");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMGroupJoinSuccessModel.class));
                            break;
                        case "warm_heart":
                            imMessage.setMsgType("warm_heart");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMWarmToolsModel.class));
                            break;
                        case "warm_heart_rank":
                            imMessage.setMsgType("warm_heart_rank");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMWarmRankModel.class));
                            break;
                        case "group_announcement":
                            imMessage.setMsgType("group_announcement");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMAnnouncementMsgModel.class));
                            break;
                        case "special_remind":
                            // "special_remind" is stored in a field of its own instead of the
                            // payload, so it can ride along with a normal content element without
                            // replacing it.
                            imMessage.setSpecialRemindModel(GsonUtils.fromJson(data, IMSpecialRemindModel.class));
                            break;
                        case "class_video_message":
                            imMessage.setMsgType("class_video_message");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMVideoModel.class));
                            break;
                        case "class_card":
                            imMessage.setMsgType("class_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMCourseModel.class));
                            break;
                        case "class_coupon":
                            imMessage.setMsgType("class_coupon");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMCouponModel.class));
                            break;
                        case "group_system_message":
                            imMessage.setMsgType("group_system_message");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMSystemMessageModel.class));
                            break;
                        case "group_fm":
                            imMessage.setMsgType("group_fm");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMFmModel.class));
                            break;
                        case "mall_card":
                            imMessage.setMsgType("mall_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMGoodsModel.class));
                            break;
                        case "course_card":
                            imMessage.setMsgType("course_card");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMClassModel.class));
                            break;
                        case "paid_connect_end":
                            imMessage.setMsgType("paid_connect_end");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMPaidConnectModel.class));
                            break;
                        case "money_not_enough":
                            imMessage.setMsgType("money_not_enough");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMMoneyNotEnoughModel.class));
                            break;
                        case "user_level_up":
                            imMessage.setMsgType("user_level_up");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMUserLevelUpModel.class));
                            DebugLog.log("tim session manager USER_LEVEL_UP:" + data);
                            break;
                        case "channel_broadcast":
                            imMessage.setMsgType("channel_broadcast");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMChannalBroadcastModel.class));
                            break;
                        case "live_znq_2021":
                            imMessage.setMsgType("live_znq_2021");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMAnnualModel.class));
                            break;
                        case "vote_prize":
                            imMessage.setMsgType("vote_prize");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMLotteryModel.class));
                            DebugLog.log("tim session manager LOTTERY:" + data);
                            break;
                        case "newyear_share_card_2021":
                            imMessage.setMsgType("newyear_share_card_2021");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMNewYearCardModel.class));
                            break;
                        case "laba_msg":
                            imMessage.setMsgType("laba_msg");
                            // "laba_msg" is parsed into IMShareCardPickSuccessCardModel; the type
                            // string and the class name differ, so a search by one won't find the
                            // other.
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMShareCardPickSuccessCardModel.class));
                            break;
                        case "notification":
                            imMessage.setMsgType("notification");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMNotificationModel.class));
                            break;
                        case "activity_recommend":
                            imMessage.setMsgType("activity_recommend");
                            imMessage.setMsgInfo(GsonUtils.fromJson(data, IMActivityModel.class));
                            break;
                        // 老师上麦邀请嘉宾消息
                        case "invite_sit_teacher":
                            // 讲师上麦时打上标识
                            imMessage.setMsgType("invite_sit_teacher");
                            // If the parse yields no object, the next call throws, the catch below
                            // catches it, and the whole message becomes null.
                            IMInviteSitModel imTeacherInviteSitModel = GsonUtils.fromJson(data, IMInviteSitModel.class);
                            // The flag is set after parsing, so whatever the JSON says about it, a
                            // teacher invitation always ends up with the flag set to true.
                            imTeacherInviteSitModel.setTeacherSeatUp(true);
                            imMessage.setMsgInfo(imTeacherInviteSitModel);
                            break;
                    }
                } catch (Exception e) {
                    // Any failure in the custom branch (bad JSON, a missing key, a GsonUtils error
                    // or a null payload) is printed and ends the conversion with null, dropping
                    // the other elements too.
                    e.printStackTrace();
                    return null;
                }
            } else {
                // An element of any kind other than text, image, sound or custom rejects the whole
                // message, even if earlier elements were converted.
                return null;
            }
        }
        // Reached only when every element was accepted; message type and payload may still be
        // unset if all elements were custom ones with unknown types or only sender, target or
        // remind data.
        return imMessage;
    }

    /**
     * Convenience overload that always fills session info, the same as passing isCache as true.
     */
    public static IMMessageInfoModel toMessageInfo(TIMMessage timMessage) {
        return toMessageInfo(timMessage, true);
    }

    /**
     * Builds a session summary from an SDK conversation; unlike toMessageInfo it never returns
     * null.
     */
    public static IMSessionInfoModel toSessionInfo(TIMConversation conversation) {
        IMSessionInfoModel sessionInfo = new IMSessionInfoModel();
        // With no conversation, an empty model is returned so that callers such as toMessageInfo
        // can store it without a null check.
        if (conversation == null) {
            return sessionInfo;
        }
        TIMConversationType conversationType = conversation.getType();
        // Group chats are titled with the group name; any other conversation type falls back to
        // the peer id as its title.
        if (conversationType == TIMConversationType.Group) {
            sessionInfo.setTitle(conversation.getGroupName());
        } else {
            sessionInfo.setTitle(conversation.getPeer());
        }
        // The peer id is stored for every conversation type, so a group session has both its name
        // as title and its id as peer.
        sessionInfo.setPeer(conversation.getPeer());
        // The type is stored as the SDK enum's numeric value, so the model does not depend on the
        // SDK enum class.
        sessionInfo.setType(conversationType.value());
        // The unread count is read from the SDK at the time of conversion and does not update as
        // new messages arrive.
        sessionInfo.setUnRead(conversation.getUnreadMessageNum());
        return sessionInfo;
    }


}
