/*
 * Receives typed WebSocket event callbacks and does nothing with any of them. Each callback gets a
 * WssResponseModel wrapper around one payload model. Every method shown has an empty body, so an
 * instance ignores each event it is handed. A subclass can override only the callbacks it needs
 * while the rest stay silent. The class holds no state and needs no particular call order, so one
 * instance can be shared or swapped freely.
 */
package com.lanvovo.dashi.websocket.listener;

import com.lanvovo.dashi.websocket.model.RoomCloseModel;
import com.lanvovo.dashi.websocket.model.request.DeleteMsgModel;
import com.lanvovo.dashi.websocket.model.request.ReadMsgModel;
import com.lanvovo.dashi.websocket.model.response.AdvisorMessageModel;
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
import com.lanvovo.dashi.websocket.model.response.UserUsableCouponInfoModel;
import com.lanvovo.dashi.websocket.model.response.WarnTipModel;
import com.lanvovo.dashi.websocket.model.response.WarningMsgModel;
import com.lanvovo.dashi.websocket.model.response.WssResponseModel;
import com.lanvovo.dashi.websocket.model.response.msg.FreeConsultTip;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendServerMsg;
import com.lanvovo.dashi.websocket.model.response.msg.ShareCardMsg;

import java.util.List;

/**
 * The class is concrete, not abstract, so it can be instantiated directly as a listener that
 * discards every event. An override here needs no super call, because each inherited body has no
 * effect.
 */
public class CustomEvent implements MessageListener {
    /**
     * ShareCardMsg comes from the response.msg subpackage, not from the response package that
     * supplies most of the payload types in this class.
     */
    @Override
    public void onShareCard(WssResponseModel<ShareCardMsg> responseModel) {

    }

    @Override
    public void onServiceReport(WssResponseModel<ServiceReportModel> responseModel) {

    }

    @Override
    public void onTarotCard(WssResponseModel<TarotCardModel> responseModel) {

    }

    @Override
    public void onSendWarmTools(WssResponseModel<SendWarmToolsModel> data) {

    }

    @Override
    public void onToolCard(WssResponseModel<ToolCardModel> data) {

    }

    /**
     * The payload is DeleteMsgModel from the request package, not a response model, even though it
     * arrives wrapped in WssResponseModel like every other callback.
     */
    @Override
    public void onDeleteMsg(WssResponseModel<DeleteMsgModel> deleteMsgModelWssResponseModel) {

    }

    @Override
    public void onAdvisorMessage(WssResponseModel<AdvisorMessageModel> data) {

    }

    @Override
    public void onUnreadNum(WssResponseModel<UnreadNumModel> data) {

    }

    @Override
    public void onRecommendActivity(WssResponseModel<RecommendActivityMsgModel> data) {

    }

    /**
     * RoomCloseModel is imported from the top-level model package, not from the request or
     * response subpackages used by the other callbacks.
     */
    @Override
    public void onRoomClose(WssResponseModel<RoomCloseModel> data) {

    }

    @Override
    public void onSendAssessTools(WssResponseModel<SendAssessToolsModel> data) {

    }

    @Override
    public void onDelayTime(WssResponseModel<DelayTimeMsgModel> data) {

    }

    @Override
    public void onSetmealCallEnd(WssResponseModel<SetmealCallEndModel> data) {

    }

    @Override
    public void onGuessYouWantCard(WssResponseModel<GuessYouWantCardModel> data) {

    }

    @Override
    public void onKeywordPopup(WssResponseModel<KeywordPopupModel> data) {

    }

    @Override
    public void onRoomInfo(WssResponseModel<RoomInfoModel> data) {

    }

    @Override
    public void onReportCard(WssResponseModel<ReportCardModel> data) {

    }

    @Override
    public void onSendAssessResult(WssResponseModel<SendAssessResultModel> data) {

    }

    /**
     * Takes the same payload type as onSendTextMsgAlt. Overriding only one of the two leaves the
     * other event silently ignored.
     */
    @Override
    public void onSendTextMsg(WssResponseModel<SendTextMsgModel> data) {

    }

    @Override
    public void onSendTextMsgAlt(WssResponseModel<SendTextMsgModel> data) {

    }

    /**
     * FreeConsultTip, like ShareCardMsg, comes from the response.msg subpackage.
     */
    @Override
    public void onFreeConsultTip(WssResponseModel<FreeConsultTip> data) {

    }

    @Override
    public void onPayServerOrderMsg(WssResponseModel<PayServerOrderMsgModel> data) {

    }

    @Override
    public void onSendWarmReport(WssResponseModel<SendWarmReportModel> data) {

    }

    @Override
    public void onWarnTip(WssResponseModel<WarnTipModel> data) {

    }

    @Override
    public void onBaZiCard(WssResponseModel<BaZiCardModel> data) {

    }

    /**
     * Shares SendVoiceMsgModel with onSendVoiceMsgAlt. Both must be overridden if both events
     * should be handled.
     */
    @Override
    public void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> data) {

    }

    @Override
    public void onGuideTip(WssResponseModel<GuideTipModel> data) {

    }

    @Override
    public void onUserUsableCouponInfo(WssResponseModel<UserUsableCouponInfoModel> data) {

    }

    @Override
    public void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> data) {

    }

    @Override
    public void onSendMsghighServiceInfo(WssResponseModel<SendMsghighServiceInfoModel> data) {

    }

    @Override
    public void onWarningMsg(WssResponseModel<WarningMsgModel> data) {

    }

    @Override
    public void onPhraseList(WssResponseModel<PhraseListModel> data) {

    }

    @Override
    public void onSystemService(WssResponseModel<SystemServiceModel> data) {

    }

    @Override
    public void onConsultantEnd(WssResponseModel<ConsultantEndModel> data) {

    }

    /**
     * The payload is a plain String instead of a model object. Any parsing or interpretation of
     * its contents is left entirely to an overriding method.
     */
    @Override
    public void onStringMsg(WssResponseModel<String> message) {

    }

    /**
     * Like onDeleteMsg, this callback carries a request-package model, ReadMsgModel, inside the
     * response wrapper.
     */
    @Override
    public void onReadMsg(WssResponseModel<ReadMsgModel> data) {

    }

    @Override
    public void onAutomaticResponse(WssResponseModel<AutomaticResponseModel> data) {

    }

    @Override
    public void onErrorMsg(WssResponseModel<ErrorMsgModel> data) {

    }

    @Override
    public void onRewardMsg(WssResponseModel<RewardMsgModel> data) {

    }

    /**
     * Paired with onSendMsgLimitAlt, which receives the same SendMsgLimitModel payload. Handling
     * the limit notice fully means overriding both.
     */
    @Override
    public void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> data) {

    }

    @Override
    public void onSendImgMsg(WssResponseModel<SendImgMsgModel> data) {

    }

    /**
     * The alternate counterpart of onSendMsgLimit. It is empty here too, so without an override
     * this variant of the event is dropped.
     */
    @Override
    public void onSendMsgLimitAlt(WssResponseModel<SendMsgLimitModel> data) {

    }

    /**
     * The alternate counterpart of onSendVoiceMsg, with an identical payload type and the same
     * no-op body.
     */
    @Override
    public void onSendVoiceMsgAlt(WssResponseModel<SendVoiceMsgModel> data) {

    }

    @Override
    public void onMsgList(WssResponseModel<MsgListModel> data) {

    }

    @Override
    public void onTeainCalling(WssResponseModel<TeainCallingModel> data) {

    }

    /**
     * Receives a single RecommendServerMsgModel. Compare onRecommendServerMsgList, which carries
     * the msg-subpackage type in a list.
     */
    @Override
    public void onRecommendServerMsg(WssResponseModel<RecommendServerMsgModel> data) {

    }

    @Override
    public void onToUserOnline(WssResponseModel<ToUserOnlineModel> data) {

    }

    @Override
    public void onCouponMsg(WssResponseModel<CouponMsgModel> data) {

    }

    @Override
    public void onRecommendGoodsMsg(WssResponseModel<RecommendGoodsMsgModel> data) {

    }

    /**
     * The only callback whose payload is a List. An override receives the whole list in one call,
     * with elements of type RecommendServerMsg from the msg subpackage rather than the
     * RecommendServerMsgModel used by onRecommendServerMsg.
     */
    @Override
    public void onRecommendServerMsgList(WssResponseModel<List<RecommendServerMsg>> data) {

    }

    /**
     * The last callback. Like every other method in this class, it returns without reading its
     * argument, so an unhandled update event is discarded.
     */
    @Override
    public void onUpdateOverTime(WssResponseModel<UpdateOverTimeModel> data) {

    }
}
