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
 * 各类 websocket 消息的回调
 */
public interface MessageListener {

    /**
     * 房间信息
     *
     * @param response RoomInfo
     */
    void onRoomInfo(WssResponseModel<RoomInfoModel> response);

    /**
     * 道具卡
     *
     * @param response ToolCard
     */
    void onToolCard(WssResponseModel<ToolCardModel> response);

    /**
     * 推荐服务
     *
     * @param response RecommendServer
     */
    void onRecommendServerMsg(WssResponseModel<RecommendServerMsgModel> response);

    /**
     * 商品推荐
     *
     * @param response RecommendGoods
     */
    void onRecommendGoodsMsg(WssResponseModel<RecommendGoodsMsgModel> response);

    /**
     * 优质服务信息消息
     *
     * @param response HighServiceInfo
     */
    void onSendMsghighServiceInfo(WssResponseModel<SendMsghighServiceInfoModel> response);

    /**
     * 发送优惠券消息
     *
     * @param response CouponMsg
     */
    void onCouponMsg(WssResponseModel<CouponMsgModel> response);

    /**
     * 用户可使用优惠券消息
     *
     * @param response UserUsableCoupon
     */
    void onUserUsableCouponInfo(WssResponseModel<UserUsableCouponInfoModel> response);

    /**
     * 服务报告卡
     *
     * @param response ServiceReport
     */
    void onServiceReport(WssResponseModel<ServiceReportModel> response);

    /**
     * 订单消息卡
     *
     * @param response PayServerOrder
     */
    void onPayServerOrderMsg(WssResponseModel<PayServerOrderMsgModel> response);

    /**
     * 动态发送测评工具消息
     *
     * @param response SendAssessTools
     */
    void onSendAssessTools(WssResponseModel<SendAssessToolsModel> response);

    /**
     * 消息历史
     *
     * @param response MsgList
     */
    void onMsgList(WssResponseModel<MsgListModel> response);

    /**
     * 回复常用语消息
     *
     * @param response PhraseList
     */
    void onPhraseList(WssResponseModel<PhraseListModel> response);

    /**
     * 动态发送暖场工具
     *
     * @param response SendWarmTools
     */
    void onSendWarmTools(WssResponseModel<SendWarmToolsModel> response);

    /**
     * 系统服务消息
     *
     * @param response SystemService
     */
    void onSystemService(WssResponseModel<SystemServiceModel> response);


    /**
     * 提醒提示
     *
     * @param response WarnTip
     */
    void onWarnTip(WssResponseModel<WarnTipModel> response);

    /**
     * 警告消息
     *
     * @param response WarningMsg
     */
    void onWarningMsg(WssResponseModel<WarningMsgModel> response);

    /**
     * 专家已进入
     *
     * @param response ToUserOnline
     */
    void onToUserOnline(WssResponseModel<ToUserOnlineModel> response);

    /**
     * 专家已离开
     *
     * @param response ConsultantEnd
     */
    void onConsultantEnd(WssResponseModel<ConsultantEndModel> response);

    /**
     * 文字消息
     *
     * @param payload String
     */
    void onStringMsg(WssResponseModel<String> payload);

    /**
     * 发送文字消息
     *
     * @param response SendTextMsg
     */
    void onSendTextMsg(WssResponseModel<SendTextMsgModel> response);

    /**
     * 发送文字消息（另一种协议结构）
     *
     * @param response SendTextMsg
     */
    void onSendTextMsgAlt(WssResponseModel<SendTextMsgModel> response);

    /**
     * 发送图片消息
     *
     * @param response SendImgMsg
     */
    void onSendImgMsg(WssResponseModel<SendImgMsgModel> response);

    /**
     * 发送语音消息
     *
     * @param response SendVoiceMsg
     */
    void onSendVoiceMsg(WssResponseModel<SendVoiceMsgModel> response);

    /**
     * 发送语音消息（另一种协议结构）
     *
     * @param response SendVoiceMsg
     */
    void onSendVoiceMsgAlt(WssResponseModel<SendVoiceMsgModel> response);

    /**
     * 免费通话时间提醒
     *
     * @param response RemindFreeCallTime
     */
    void onRemindFreeCallTime(WssResponseModel<RemindFreeCallTimeModel> response);

    /**
     * 免费咨询提示
     *
     * @param response FreeConsultTip
     */
    void onFreeConsultTip(WssResponseModel<FreeConsultTip> response);

    /**
     * 测评结果消息
     *
     * @param response SendAssessResult
     */
    void onSendAssessResult(WssResponseModel<SendAssessResultModel> response);

    /**
     * 发送暖场报告
     *
     * @param response SendWarmReport
     */
    void onSendWarmReport(WssResponseModel<SendWarmReportModel> response);

    /**
     * 发送消息受限
     *
     * @param response SendMsgLimit
     */
    void onSendMsgLimit(WssResponseModel<SendMsgLimitModel> response);

    /**
     * 发送消息受限（另一种协议结构）
     *
     * @param response SendMsgLimit
     */
    void onSendMsgLimitAlt(WssResponseModel<SendMsgLimitModel> response);

    /**
     * 服务状态消息
     *
     * @param response TeainCalling
     */
    void onTeainCalling(WssResponseModel<TeainCallingModel> response);

    /**
     * 八字卡片
     *
     * @param response BaZiCard
     */
    void onBaZiCard(WssResponseModel<BaZiCardModel> response);

    /**
     * 消息未读数量
     *
     * @param response UnreadNum
     */
    void onUnreadNum(WssResponseModel<UnreadNumModel> response);

    /**
     * 文字指导气泡提示
     *
     * @param response GuideTip
     */
    void onGuideTip(WssResponseModel<GuideTipModel> response);

    /**
     * 打赏消息
     *
     * @param response RewardMsg
     */
    void onRewardMsg(WssResponseModel<RewardMsgModel> response);

    /**
     * 更新结束时间
     *
     * @param response UpdateOverTime
     */
    void onUpdateOverTime(WssResponseModel<UpdateOverTimeModel> response);


    /**
     * 猜你想要
     *
     * @param response GuessYouWantCard
     */
    void onGuessYouWantCard(WssResponseModel<GuessYouWantCardModel> response);

    /**
     * 关键词弹窗
     *
     * @param response KeywordPopup
     */
    void onKeywordPopup(WssResponseModel<KeywordPopupModel> response);

    /**
     * 关闭房间通知
     *
     * @param response RoomCloseModel
     */
    void onRoomClose(WssResponseModel<RoomCloseModel> response);

    /**
     * 服务辅助模版
     *
     * @param response AdvisorMessageModel
     */
    void onAdvisorMessage(WssResponseModel<AdvisorMessageModel> response);

    /**
     * 消息删除
     *
     * @param response DeleteMsgModel
     */
    void onDeleteMsg(WssResponseModel<DeleteMsgModel> response);

    /**
     * 发送分享卡
     *
     * @param response ShareCardMsg
     */
    void onShareCard(WssResponseModel<ShareCardMsg> response);

    /**
     * 活动推荐
     *
     * @param response RecommendActivityMsgModel
     */
    void onRecommendActivity(WssResponseModel<RecommendActivityMsgModel> response);

    /**
     * 报告卡
     *
     * @param response ReportCardModel
     */
    void onReportCard(WssResponseModel<ReportCardModel> response);

    /**
     * 已读数量通知
     *
     * @param response ReadMsgModel
     */
    void onReadMsg(WssResponseModel<ReadMsgModel> response);

    /**
     * 自动回复
     *
     * @param response AutomaticResponseModel
     */
    void onAutomaticResponse(WssResponseModel<AutomaticResponseModel> response);

    /**
     * 抽塔罗牌
     *
     * @param response TarotCardModel
     */
    void onTarotCard(WssResponseModel<TarotCardModel> response);

    /**
     * 套餐服务结束
     *
     * @param response SetmealCallEndModel
     */
    void onSetmealCallEnd(WssResponseModel<SetmealCallEndModel> response);

    /**
     * 延时
     *
     * @param response DelayTimeMsgModel
     */
    void onDelayTime(WssResponseModel<DelayTimeMsgModel> response);

    /**
     * 消息错误响应
     *
     * @param response ErrorMsgModel
     */
    void onErrorMsg(WssResponseModel<ErrorMsgModel> response);

    /**
     * 推荐服务列表
     *
     * @param response RecommendServerMsg 列表
     */
    void onRecommendServerMsgList(WssResponseModel<List<RecommendServerMsg>> response);
}
