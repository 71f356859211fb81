package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * 事件埋点 key
 */
public interface TrackingKeys {

    /**
     * Each event is a pair of constants: a Label holding the Chinese display name and a key
     * holding the snake_case id. Fields in an interface are implicitly public static final.
     * Because these are compile-time String constants, callers inline their values. Changing a
     * value therefore only takes effect in classes that are recompiled.
     */
    interface TeacherCenterEvents{
        //老师主页_年度盛典icon
        String teacherCenterAnnualFestivalIconLabel = "老师主页_年度盛典icon";
        String teacherCenterAnnualFestivalIcon = "teacher_center_annual_festival_icon";
        //老师主页_筛选栏_动态
        String teacherCenterScreenDynamicLabel = "老师主页_筛选栏_动态";
        String teacherCenterScreenDynamic = "teacher_center_screen_dynamic";
        //老师主页_筛选栏_评价
        String teacherCenterScreenCommentLabel = "老师主页_筛选栏_评价";
        String teacherCenterScreenComment = "teacher_center_screen_comment";
        //老师主页_筛选栏_服务
        String teacherCenterScreenServiceLabel = "老师主页_筛选栏_服务";
        String teacherCenterScreenService = "teacher_center_screen_service";
        //老师主页_筛选栏_介绍
        String teacherCenterScreenIntroduceLabel = "老师主页_筛选栏_介绍";
        String teacherCenterScreenIntroduce = "teacher_center_screen_introduce";
        //老师主页_TA的服务
        String teacherCenterTaServeLabel = "老师主页_TA的服务";
        /**
         * This id and teacherCenterServe below have near-identical labels ("TA的服务" and "ta的服务"),
         * but they are separate ids. Keep them distinct rather than merging one into the other.
         */
        String teacherCenterTaServe = "teacher_center_ta_serve";
        //老师主页_高级服务_勾选
        String teacherCenterServiceCheckLabel = "老师主页_高级服务_勾选";
        String teacherCenterServiceCheck = "teacher_center_service_check";
        //老师主页_高级服务_卡片点击
        String teacherCenterServiceCardLabel = "老师主页_高级服务_卡片点击";
        String teacherCenterServiceCard = "teacher_center_service_card";
        //老师主页_定制服务_勾选
        String teacherCenterCustomizedServiceCheckLabel = "老师主页_定制服务_勾选";
        String teacherCenterCustomizedServiceCheck = "teacher_center_customized_service_check";
        //老师主页_定制服务_卡片点击
        String teacherCenterCustomizedServiceCardLabel = "老师主页_定制服务_卡片点击";
        String teacherCenterCustomizedServiceCard = "teacher_center_customized_service_card";
        //老师主页_确定下单_确认支付_支付成功
        String teacherCenterServeGetOrderPaySuccessLabel = "老师主页_确定下单_确认支付_支付成功";
        String teacherCenterServeGetOrderPaySuccess = "teacher_center_serve_get_order_pay_success";
        //老师主页_确定下单_确认支付
        String teacherCenterServeGetOrderPayLabel = "老师主页_确定下单_确认支付";
        String teacherCenterServeGetOrderPay = "teacher_center_serve_get_order_pay";
        //老师主页_确定下单
        String teacherCenterServeGetOrderLabel = "老师主页_确定下单";
        String teacherCenterServeGetOrder = "teacher_center_serve_get_order";
        //老师主页_服务_更多服务
        String teacherCenterServeMoreLabel = "老师主页_服务_更多服务";
        String teacherCenterServeMore = "teacher_center_serve_more";
        //老师主页_服务_勾选
        String teacherCenterServeCheckLabel = "老师主页_服务_勾选";
        /**
         * Unlike every other id here, this value contains an uppercase letter ("Check"). Its
         * spelling is kept exactly as written, since this string, not the field name, is the id.
         */
        String teacherCenterServeCheck = "teacher_center_serve_Check";
        //老师主页_通话
        String teacherCenterCallLabel = "老师主页_通话";
        String teacherCenterCall = "teacher_center_call";
        //老师主页_进入直播间
        String teacherCenterLiveRoomLabel = "老师主页_进入直播间";
        String teacherCenterLiveRoom = "teacher_center_live_room";
        //老师主页_私聊
        String teacherCenterChatLabel = "老师主页_私聊";
        String teacherCenterChat = "teacher_center_chat";
        //老师主页_粉丝圈_送礼_弹窗
        String teacherCenterFansGiftWindowsLabel = "老师主页_粉丝圈_送礼_弹窗";
        String teacherCenterFansGiftWindows = "teacher_center_fans_gift_windows";
        //老师主页_粉丝圈_送礼
        String teacherCenterFansGiftLabel = "老师主页_粉丝圈_送礼";
        String teacherCenterFansGift = "teacher_center_fans_gift";
        //老师主页_粉丝圈_群成员
        String teacherCenterFansMemberLabel = "老师主页_粉丝圈_群成员";
        String teacherCenterFansMember = "teacher_center_fans_member";
        //老师主页_粉丝圈
        String teacherCenterFansLabel = "老师主页_粉丝圈";
        String teacherCenterFans = "teacher_center_fans";
        //老师主页_动态_转发
        String teacherCenterDynamicRelayLabel = "老师主页_动态_转发";
        String teacherCenterDynamicRelay = "teacher_center_dynamic_relay";
        //老师主页_动态_评论
        String teacherCenterDynamicCommentLabel = "老师主页_动态_评论";
        String teacherCenterDynamicComment = "teacher_center_dynamic_comment";
        //老师主页_动态_点赞
        String teacherCenterDynamicUpLabel = "老师主页_动态_点赞";
        String teacherCenterDynamicUp = "teacher_center_dynamic_up";
        //老师主页_动态
        String teacherCenterDynamicLabel = "老师主页_动态";
        String teacherCenterDynamic = "teacher_center_dynamic";
        //老师主页_查看全部评论
        String teacherCenterAllCommentLabel = "老师主页_查看全部评论";
        String teacherCenterAllComment = "teacher_center_all_comment";
        //老师主页_服务_查看详情
        String teacherCenterServiceDetailsLabel = "老师主页_服务_查看详情";
        String teacherCenterServiceDetails = "teacher_center_service_details";
        //老师主页_提问_确定提问_确认支付
        String teacherCenterConsultConfirmPayLabel = "老师主页_提问_确定提问_确认支付";
        String teacherCenterConsultConfirmPay = "teacher_center_consult_confirm_pay";
        //老师主页_提问_确定提问
        String teacherCenterConsultConfirmLabel = "老师主页_提问_确定提问";
        String teacherCenterConsultConfirm = "teacher_center_consult_confirm";
        //老师主页_提问_输入框
        String teacherCenterConsultWriteLabel = "老师主页_提问_输入框";
        String teacherCenterConsultWrite = "teacher_center_consult_write";
        //老师主页_提问
        String teacherCenterConsultLabel = "老师主页_提问";
        String teacherCenterConsult = "teacher_center_consult";
        //老师主页_电台
        String teacherCenterFmLabel = "老师主页_电台";
        String teacherCenterFm = "teacher_center_fm";
        //老师主页_分享
        String teacherCenterShareLabel = "老师主页_分享";
        String teacherCenterShare = "teacher_center_share";
        //老师主页_详细资料
        String teacherCenterInformationLabel = "老师主页_详细资料";
        String teacherCenterInformation = "teacher_center_information";
        //老师主页_关注
        String teacherCenterFollowLabel = "老师主页_关注";
        String teacherCenterFollow = "teacher_center_follow";
        //老师主页_语音
        String teacherCenterVoiceLabel = "老师主页_语音";
        String teacherCenterVoice = "teacher_center_voice";
        //老师主页_ta的服务
        String teacherCenterServeLabel = "老师主页_ta的服务";
        String teacherCenterServe = "teacher_center_serve";
        //老师主页_uv
        String teacherCenterUvLabel = "老师主页_uv";
        /**
         * The uv keys come last in both groups, yet order carries no meaning. Each constant is
         * read by name, so new pairs can go anywhere.
         */
        String teacherCenterUv = "teacher_center_uv";
    }

    /**
     * The same Label-plus-key pairing holds here for the flash-test detail page. Every Label
     * starts with the page prefix "闪测详情页_", and every key starts with "fast_details_".
     */
    interface FastDetailsEvents{
        //闪测详情页_已回答_banner位
        String fastDetailsReplyBannerLabel = "闪测详情页_已回答_banner位";
        /**
         * The reply and no-reply banner ids below are separate from the general fastDetailsBanner.
         * A banner shown in a reply state has its own event.
         */
        String fastDetailsReplyBanner = "fast_details_reply_banner";
        //闪测详情页_未回答_banner位
        String fastDetailsNoReplyBannerLabel = "闪测详情页_未回答_banner位";
        String fastDetailsNoReplyBanner = "fast_details_no_reply_banner";
        //闪测详情页_赠送咨询卡弹窗
        String fastDetailsGiveCardWindowsLabel = "闪测详情页_赠送咨询卡弹窗";
        String fastDetailsGiveCardWindows = "fast_details_give_card_windows";
        //闪测详情页_返回
        String fastDetailsBackLabel = "闪测详情页_返回";
        String fastDetailsBack = "fast_details_back";
        //闪测详情页_uv
        String fastDetailsUvLabel = "闪测详情页_uv";
        String fastDetailsUv = "fast_details_uv";
        //闪测详情页_banner位
        String fastDetailsBannerLabel = "闪测详情页_banner位";
        String fastDetailsBanner = "fast_details_banner";
        //闪测详情页_推荐老师更多按钮
        String fastDetailsRecommendMoreLabel = "闪测详情页_推荐老师更多按钮";
        String fastDetailsRecommendMore = "fast_details_recommend_more";
        //闪测详情页_推荐老师免费私聊
        String fastDetailsRecommendChatLabel = "闪测详情页_推荐老师免费私聊";
        String fastDetailsRecommendChat = "fast_details_recommend_chat";
        //闪测详情页_回答老师免费私聊
        String fastDetailsAnswerChatLabel = "闪测详情页_回答老师免费私聊";
        String fastDetailsAnswerChat = "fast_details_answer_chat";
        //闪测详情页_直播推荐弹窗
        String fastDetailsLiveroomWindowsLabel = "闪测详情页_直播推荐弹窗";
        /**
         * Live-room ids in this group use "liveroom" as one word, while the teacher page uses
         * "live_room". Copy the exact form when adding a related key.
         */
        String fastDetailsLiveroomWindows = "fast_details_liveroom_windows";
        //闪测详情页_电台
        String fastDetailsFmLabel = "闪测详情页_电台";
        String fastDetailsFm = "fast_details_fm";
        //闪测详情页_直播关注
        String fastDetailsLiveroomFollowLabel = "闪测详情页_直播关注";
        String fastDetailsLiveroomFollow = "fast_details_liveroom_follow";
        //闪测详情页_直播马上看
        String fastDetailsLiveroomWatchLabel = "闪测详情页_直播马上看";
        String fastDetailsLiveroomWatch = "fast_details_liveroom_watch";
    }


}
