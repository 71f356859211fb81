package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Shared event keys for analytics. Every field in an interface is implicitly public static final,
 * so these are compile-time constants and get inlined into the classes that use them. Renaming a
 * value means rebuilding every module that reads it. Most keys sit next to a field ending in Title
 * that holds a human-readable label for the same event.
 */
public interface TrackingKeys {

    /**
     * This key has no version prefix and no paired title, unlike the grouped keys below.
     */
    String specialNotifyClick = "special_notify_click";

    /**
     * Keys here carry the V150 prefix. The four orderMissProtectedLevel keys run from 0 to 3 and
     * each pairs with the title that follows it. Their title fields are named by the check stage,
     * not by level number, so pair them by position.
     */
    interface OrderGuardEvents {
        String liveBannerClick = "V150_live_banner_click";
        String liveBannerClickTitle = "直播间banner点击";
        String liveBannerShow = "V150_live_banner_show";
        String liveBannerShowTitle = "直播间banner展示量";
        String liveFreeItemClick = "V150_live_free_item_click";
        String liveFreeItemTitle = "新人活动-免费道具点击";
        /**
         * The level number is part of the key string itself. Adding a level means adding a new key
         * and title pair, not computing the key.
         */
        String orderMissProtectedLevel0 = "V150_order_miss_protected_level_0";
        String orderMissOrderTitle = "防丢单埋点：订单校验";
        String orderMissProtectedLevel1 = "V150_order_miss_protected_level_1";
        String orderMissSecondTitle = "防丢单埋点：二次校验";
        String orderMissProtectedLevel2 = "V150_order_miss_protected_level_2";
        String orderMissCacheTitle = "防丢单埋点：缓存校验";
        String orderMissProtectedLevel3 = "V150_order_miss_protected_level_3";
        String orderMissKeyChainTitle = "防丢单埋点：钥匙串校验";
    }

    /**
     * Keys here carry the V140 prefix. Most pairs follow the name and nameTitle pattern, and many
     * key fields also end in Key.
     */
    interface LiveRoomEvents {
        String webLoginKey = "V140_web_login";
        String webLoginTitle = "网页-去登录";
        String webPayKey = "V140_web_pay";
        String webPayTitle = "网页-去支付";
        String servicePaySuccessKey = "V140_service_pay_succ";
        String servicePaySuccessTitle = "高级服务-支付成功";
        String liveRoomOverRewardSuccKey = "V140_live_room_over_reward_succ";
        String liveRoomOverRewardSuccTitle = "直播间-直播结束-打赏成功";
        String liveRoomContributionRewardSuccKey = "V140_live_room_contribution_reward_succ";
        String liveRoomContributionRewardSuccTitle = "直播间-上座用户下座-打赏成功";
        String liveRoomOutSeatRewardSuccKey = "V140_live_room_out_seat_reward_succ";
        String liveRoomOutSeatRewardSuccTitle = "直播间-上座用户下座-打赏成功";
        String liveRoomBottomBarRewardSuccKey = "V140_live_room_bottom_bar_reward_succ";
        String liveRoomBottomBarRewardSuccTitle = "直播间-底部打赏按钮-打赏成功";
        String liveRoomRewardCardRewardSuccKey = "V140_live_room_reward_card_reward_succ";
        String liveRoomRewardCardRewardSuccTitle = "直播间-推荐打赏卡片-打赏成功";
        String orderListChatContinueKey = "V140_order_list_chat_continue";
        String orderListChatContinueTitle = "我的订单-咨询室-继续咨询";
        String liveRoomTopFollowKey = "V140_live_room_top_follow";
        String liveRoomTopFollowTitle = "直播间-顶部-关注";
        String liveRoomTeacherAvatarFollowKey = "V140_live_room_teacher_avatar_follow";
        String liveRoomTeacherAvatarFollowTitle = "直播间-老师头像-关注-点击";
        String liveRoomCardFollowKey = "V140_live_room_card_follow";
        String liveRoomCardFollowTitle = "直播间-卡片-关注";
        String liveRoomTeacherAvatarCenterKey = "V140_live_room_teacher_avatar_center";
        String liveRoomTeacherAvatarCenterTitle = "直播间-老师头像-主页-点击";
        /**
         * These two fields break the naming pattern. liveRoomTeacherAvatarClick holds the event
         * key, and liveRoomTeacherAvatarChat holds its title, not a second key. Pair them by
         * position.
         */
        String liveRoomTeacherAvatarClick = "V140_live_room_teacher_avatar_chat";
        String liveRoomTeacherAvatarChat = "直播间-老师头像-私信-点击";
        /**
         * The bare avatar tap is a separate key from the follow, center and chat avatar events
         * above. It is not a prefix of them.
         */
        String liveRoomTeacherAvatarKey = "V140_live_room_teacher_avatar";
        String liveRoomTeacherAvatarTitle = "直播间-老师头像-点击";
        String payGoPay = "V140_pay_go_pay";
        String payGoPayTitle = "支付服务-确认支付";
        String payItemGoldCoin = "V140_pay_item_gold_coin";
        String payItemGoldCoinTitle = "支付服务-元宝支付-选中";
        String payItemAlipay = "V140_pay_item_alipay";
        String payItemAlipayTitle = "支付服务-支付宝支付-选中";
        String payItemWechat = "V140_pay_item_wechat";
        String payItemWechatTitle = "支付服务-微信支付-选中";
        String walletGuide = "V140_wallet_guide";
        String walletGuideTitle = "我的钱包-元宝说明-点击";
        String walletProtocol = "V140_wallet_protocol";
        String walletProtocolTitle = "我的钱包-消费者服务协议-点击";
        String walletRechargeItem = "V140_wallet_recharge_item";
        String walletRechargeItemTitle = "我的钱包-充值档数-点击";
        String liveRoomRechargeNow = "V140_live_room_recharge_now";
        String liveRoomRechargeNowTitle = "直播间-充值-立即充值-点击";
        String liveRoomRechargeItem = "V140_live_room_recharge_item";
        String liveRoomRechargeItemTitle = "直播间-充值-充值档数-点击";
        String liveRoomRewardSend = "V140_live_room_reward_send";
        String liveRoomRewardSendTitle = "直播间-打赏-发送-点击";
        String liveRoomRewardRecharge = "V140_live_room_reward_recharge";
        String liveRoomRewardRechargeTitle = "直播间-打赏-充值-点击";
        String liveRoomRewardItem = "V140_live_room_reward_item";
        String liveRoomRewardItemTitle = "直播间-打赏-档数-点击";
        String liveRoomUserCardUcenter = "V140_live_room_user_card_ucenter";
        String liveRoomUserCardUcenterTitle = "直播间-用户卡片-主页-点击";
        String liveRoomUserAvart = "V140_live_room_user_avart";
        String liveRoomUserAvartTitle = "直播间-信息流用户头像-点击";
    }

    /**
     * Keys here carry the V145 prefix, each followed by its title.
     */
    interface LiveRoomPayEvents {
        String liveRoomPaysuccGoFreeConsult = "V145_live_room_paysucc_go_freeconsult";
        String liveRoomPaysuccGoFreeConsultTitle = "直播间-顶部支付成功消息点击";
        String liveRoomPayfailGoFreeConsult = "V145_live_room_payfail_go_freeconsult";
        String liveRoomPayfailGoFreeConsultTitle = "直播间-顶部支付失败消息点击";
        String liveOverGoFreeConsult = "V145_live_over_go_freeconsult";
        String liveOverGoFreeConsultTitle = "直播结束-顶部去私信消息点击";
        String consultFreeConsultGoPayConsult = "V145_consult_freeconsult_go_payconsult";
        String consultFreeConsultGoPayConsultTitle = "私信-前往咨询室";
    }

    /**
     * Keys here carry the V148 prefix.
     */
    interface ConsultReportEvents {
        String consultMyFocusClick = "V148_consult_myfocus_click";
        String consultMyFocusClickTitle = "私信-关注点击";
        String consultReportClick = "V148_consult_report_click";
        String consultReportClickTitle = "私信-举报点击";
        String liveRoomRewardInsufficientPop = "V148_live_room_reward_insufficient_pop";
        String liveRoomRewardInsufficientPopTitle = "打赏-余额不足-充值弹窗";
        /**
         * This key has no version prefix and no paired title. It is the only value in this group
         * without a Title field.
         */
        String browseLive = "BrowseLive";
    }
    /**
     * Keys here carry the V149 prefix. The consultNoOrderQuestionOrder title field drops the Click
     * suffix that its key field has.
     */
    interface ConsultOrderEvents {
        String paySuccess = "V149_pay_success";
        String paySuccessTitle = "支付服务-支付成功";
        String shanceOrderDetailOrderNow = "V149_shance_order_detail_ordernow";
        String shanceOrderDetailOrderNowTitle = "我的-我的订单-闪测-订单详情-马上预约";
        String shanceOrderDetailOtherConsult = "V149_shance_order_detail_other_consult";
        String shanceOrderDetailOtherConsultTitle = "我的-我的订单-闪测-订单详情-咨询其他老师";
        String normalQuestionOrderDetailOrderNow = "V149_normal_question_order_detail_ordernow";
        String normalQuestionOrderDetailOrderNowTitle = "我的-我的订单-普通问题-订单详情-马上预约";
        String normalQuestionOrderDetailOtherConsult = "V149_normal_question_order_detail_other_consult";
        String normalQuestionOrderDetailOtherConsultTitle = "我的-我的订单-普通问题-订单详情-咨询其他老师";
        String consultNoOrderQuestionOrderClick = "V149_consult_no_order_question_order_click";
        String consultNoOrderQuestionOrderTitle = "私信-未下单-问题卡片-下单-点击";
    }
    /**
     * Keys here carry the V134 prefix.
     */
    interface QuestionCardEvents{
        String liveRoomQuesCard = "V134_live_room_ques_card";
        String liveRoomQuesCardTitle = "直播间-提问卡片-点击";
    }
    /* 购物袋相关*/
    interface BagQuestionEvents {
        String tcenterTopBanner = "V132_tcenter_top_banner";
        String tcenterTopBannerTitle = "问大师_老师主页_轮播图_点击";
        String tcenterServiceCard = "V132_tcenter_service_card";
        String tcenterServiceCardTitle = "问大师_老师列表_服务卡片_点击";
        String serviceCategory = "V132_service_category";
        String serviceCategoryTitle = "问大师_分类_点击";
        String serviceLimitServiceCard = "V132_service_limit_service_card";
        String serviceLimitServiceCardTitle  = "问大师_限量服务_卡片_点击";
        String serviceLimitServiceBuy = "V132_service_limit_service_buy";
        String serviceLimitServiceBuyTitle  = "问大师_限量服务_马上抢_点击";
        String bagQuesServiceBuy  ="V132_live_bag_ques_service_buy";
        String bagQuesServiceBuyTitle = "购物袋_推荐提问_推荐服务_购买_点击";
        String bagQuesPop = "V132_live_bag_ques_pop";
        String bagQuesPopTitle = "购物袋_推荐提问_弹出提问卡片_点击";
        String bagQuesFreeAsk = "V132_live_bag_ques_free_ask";
        String bagQuesFreeAskTitle = "购物袋_推荐提问_免费提问_点击";
        String liveRefuseInvite = "V132_live_refuse_invite";
        String liveRefuseInviteTitle = "拒绝连麦邀请_点击";
        String liveAcceptInvite = "V132_live_accept_invite";
        String liveAcceptInviteTitle = "接受连麦邀请_点击";
        String openHome = "V132_open_home";
        String openHomeTitle = "首页_uv";
        String liveRewardSucc = "V132_live_reward_succ";
        String liveRewardSuccTitle = "直播间_打赏成功";
        String paychatRoomRewardSucc ="V132_paychat_room_reward_succ";
        String paychatRoomRewardSuccTitle = "付费咨询_打赏成功";
        String loginPhoneCode ="V132_login_phone_code";
        String loginPhoneCodeTitle ="登录_手机号_验证码_登陆";
    }
}
