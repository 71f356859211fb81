package com.talvavan.lingjidashi.base.lib.analytics;

// Nested event-name constants for rank, tarot, microphone and call tracking.
public interface TrackingKeys {

    /**
     * 151版本新增事件
     */
    interface ClickEventsV151 {
        //老师端接听连线
        String callTeacherConnectTitle = "老师端-未接听-连线界面-接听";
        /**
         * Each Title is a readable label and the Event below it is the key that gets reported.
         * Fields in an interface are implicitly public static final, so these are compile-time
         * constants inlined into callers. Callers that are not rebuilt keep the old text after an
         * edit here.
         */
        String callTeacherConnectEvent = "V151_call_teacher_call_connect";

        //老师端接听后挂断
        String callTeacherCloseTitle = "老师端-已接听-连线界面-挂断";
        /**
         * The answered and unanswered hang-ups use separate keys, so callers must pick one from
         * the call's answered state.
         */
        String callTeacherCloseEvent = "V151_call_teacher_call_close";

        //老师端未接听时挂断
        String callTeacherCancelTitle = "老师端-未接听-连线界面-挂断";
        String callTeacherCancelEvent = "V151_call_teacher_call_cancel";

        //连线界面里面的免提
        String callTeacherSpeakerTitle = "老师端-连线界面-免提";
        String callTeacherSpeakerEvent = "V151_call_teacher_speaker";

        //连线界面里面的麦克风静音
        String callTeacherMicTitle = "老师端-连线界面-静音";
        String callTeacherMicEvent = "V151_call_teacher_mic";

        //点击连线专区不同的item
        String callTlistCardTitle = "连线专区-卡片点击";
        String callTlistCardEvent = "V151_call_tlist_item_click";

        //点击连线专区里面的连线按钮
        String callTlistCallTitle = "连线专区-连线点击";
        String callTlistCallEvent = "V151_call_tlist_item_call_click";

        //进入灵机小助手里面的连线专区
        String infoNoticeCallTlistTitle = "聊天-灵机小助手-连线专区-点击";
        String infoNoticeCallTlistEvent = "V151_info_notice_call_tlist_click";

        //老师列表里面的私聊按钮
        String consultTlistChatTitle = "服务tab-icon-老师列表-私聊按钮";
        String consultTlistChatEvent = "V151_consult_tlist_chat";

        //连线时，点击连线界面的挂断,已接听连线界面的挂断
        String callUserCloseTitle = "连线界面-已接听-挂断";
        String callUserCloseEvent = "V151_call_user_call_close";

        //未接听连线时在连线界面的操作
        String callUserCancelTitle = "连线界面-未接听-挂断";
        String callUserCancelEvent = "V151_call_user_call_cancel";

        //点击免提
        String callUserSpeakerTitle = "连线界面-免提";
        String callUserSpeakerEvent = "V151_call_user_speaker";

        //点击静音
        String callUserMicCloseTitle = "连线界面-静音";
        String callUserMicCloseEvent = "V151_call_user_mic_close";

        //连线界面点击充值
        String callUserRechargeTitle = "连线界面-充值";
        String callUserRechargeEvent = "V151_call_user_recharge";

        //评价界面提交评价
        String callEndSubmitTitle = "连线结束-点击提交";
        String callEndSubmitEvent = "V151_call_over_evaluate_confirm";

        //选择评价
        String callEndEvaluateTagTitle = "连线结束-点击评价标签";
        String callEndEvaluateTagEvent = "V151_call_over_evaluate_tag_click";

        //选择评价星星
        String callEndStarTitle = "连线结束-点击星星";
        String callEndStarEvent = "V151_call_over_star_click";

        //点击我的关注的连线按钮
        String myFollowCallTitle = "我的关注-连线-点击";
        String myFollowCallEvent = "V151_personal_myfollow_call_click";

        //点击再次连线
        String callRecordCallAgainTitle = "个人中心-连线历史-再次连线";
        String callRecordCallAgainEvent = "V151_personal_call_record_call_again";

        //点击我的-->连线历史
        String callRecordTitle = "个人中心-连线历史";
        String callRecordEvent = "V151_personal_call_record";

        //去充值 埋点：
        String callDialogPayGoRechargeTitle = "连线弹窗-满足5分钟提示-去充值";
        /**
         * The event string is the reported key and is matched exactly, so keep its spelling as it
         * stands even where it differs from the title.
         */
        String callDialogPayGoRechargeEvent = "V151_call_dialog_pay_at_least_5_minutes_go_recharge";

        //继续连线
        String callDialogFreeContinueTitle = "连线弹窗-免费分钟即将用完-继续连线";
        /**
         * The key is matched character for character, so any change to its spelling starts a new
         * event series.
         */
        String callDialogFreeContinueEvent = "V151_call_dialog_free_wiil_useout_use_money";

        //用完挂断
        String callDialogFreeStopTitle = "连线弹窗-免费分钟即将用完-用完挂断";
        String callDialogFreeStopEvent = "V151_call_dialog_free_wiil_useout_stop";

        //去充值 点击支付宝/微信/金额
        String callDialogPayNoEnoughAlipayTitle = "连线弹窗-余额不足-去充值-支付宝充值";
        /**
         * The recharge-dialog keys here share the no_enough_recharge prefix. Only the suffix tells
         * the payment channel or the minute amount apart.
         */
        String callDialogPayNoEnoughAlipayEvent = "V151_call_dialog_pay_no_enough_recharge_alipay";

        String callDialogPayNoEnoughWechatTitle = "连线弹窗-余额不足-去充值-微信充值";
        String callDialogPayNoEnoughWechatEvent = "V151_call_dialog_pay_no_enough_recharge_wechat";

        String callDialogPayNoEnough60Title = "连线弹窗-余额不足-去充值-60分钟";
        /**
         * The number in the key is the minute amount from the title: 60 here, then 30 and 10
         * below.
         */
        String callDialogPayNoEnough60Event = "V151_call_dialog_pay_no_enough_recharge_60_minutes";

        String callDialogPayNoEnough30Title = "连线弹窗-余额不足-去充值-30分钟";
        String callDialogPayNoEnough30Event = "V151_call_dialog_pay_no_enough_recharge_30_minutes";

        String callDialogPayNoEnough10Title = "连线弹窗-余额不足-去充值-10分钟";
        String callDialogPayNoEnough10Event = "V151_call_dialog_pay_no_enough_recharge_10_minutes";

        //充值成功
        String callDialogPayNoEnoughSuccessTitle = "连线弹窗-余额不足-充值成功";
        /**
         * This success key belongs to the insufficient-balance dialog only. It is separate from
         * the go-recharge tap below.
         */
        String callDialogPayNoEnoughSuccessEvent = "V151_call_dialog_pay_no_enough_recharge_success";


        //去充值
        String callDialogPayNoEnoughRechargeTitle = "连线弹窗-余额不足-去充值";
        /**
         * This is the plain go-recharge tap with no channel or amount suffix. The variants above
         * add the chosen option.
         */
        String callDialogPayNoEnoughRechargeEvent = "V151_call_dialog_pay_no_enough_recharge";

        //取消
        String callDialogFreeFiveCancelTitle = "连线弹窗-免费五分钟-取消";
        /**
         * The title says free five minutes, but the key says free_left_minutes. Both are reported
         * as written.
         */
        String callDialogFreeFiveCancelEvent = "V151_call_dialog_free_left_minutes_cancel";

        String callDialogFreeFiveCallTitle = "连线弹窗-免费五分钟-呼叫";
        /**
         * This pairs with the cancel key above, confirm versus cancel on the same dialog.
         */
        String callDialogFreeFiveCallEvent = "V151_call_dialog_free_left_minutes_confirm";

        //私聊页面连线未接听点击
        String consultCallTeacherNoConnectTitle = "私聊-连线未接听-点击";
        String consultCallTeacherNoConnectEvent = "V151_consult_call_teacher_no_connect_click";

        //继续连麦，通话须知
        String consultCallProtocolContinueTitle = "私聊-连线-购买须知-继续连麦";
        String consultCallProtocolContinueEvent = "V151_consult_call_click_protocol_dialog_continue_call";

        //通话须知，点击我已全部并全部同意-勾选
        String consultCallProtocolAgreeTitle = "私聊-连线-购买须知-我已全部并全部同意-勾选";
        String consultCallProtocolAgreeEvent = "V151_consult_call_click_protocol_dialog_agree_choose";

        //连线-是否确认呼叫-取消
        String consultCallDialogCancelTitle = "私聊-连线-是否确认呼叫-取消";
        String consultCallDialogCancelEvent = "V151_consult_call_click_call_dialog_cancel";

        //私聊点击连线
        String consultCallTitle = "私聊-连线";
        String consultCallEvent = "V151_consult_call_click";
    }

    /**
     * 152版本事件
     */
    interface ClickEventsV152 {

        //榜单详情页-老师卡片-咨询点击
        String rankTeachersAskTitle = "榜单详情页-老师卡片-咨询点击";
        /**
         * Keys in this group start with either V152 or v152. The case is part of the exact string,
         * so match it per constant rather than normalising.
         */
        String rankTeachersAskEvent = "V152_rank_teachers_ask_click";

        //榜单详情页-老师卡片-点击
        String rankTeachersCardTitle = "榜单详情页-老师卡片-点击";
        String rankTeachersCardEvent = "V152_rank_teachers_card_click";

        //用户心声-老师卡片-点击
        String userCommentTeacherCardTitle = "用户心声-老师卡片-点击";
        String userCommentTeacherCardEvent = "V152_user_comment_teacher_card_click";

        //快速回复榜-更多-点击
        String speedTeachersMoreTitle = "快速回复榜-更多-点击";
        String speedTeachersMoreEvent = "V152_speed_teachers_more_click";

        //人气榜-更多-点击
        String popularTeachersMoreTitle = "人气榜-更多-点击";
        String popularTeachersMoreEvent = "V152_popular_teachers_more_click";

        //好评榜-更多-点击
        String evaluationTeachersMoreTitle = "好评榜-更多-点击";
        String evaluationTeachersMoreEvent = "V152_evaluation_teachers_more_click";

        //服务首页-月榜点击
        String monthTeachersRankingTitle = "服务首页-月榜点击";
        String monthTeachersRankingEvent = "V152_month_teachers_ranking_click";

        //服务首页-周榜-点击
        String weekTeachersRankingTitle = "服务首页-周榜-点击";
        String weekTeachersRankingEvent = "V152_week_teachers_ranking_click";

        //服务首页-日榜-点击
        String dayTeachersRankingTitle = "服务首页-日榜-点击";
        String dayTeachersRankingEvent = "V152_day_teachers_ranking_click";

        //快速回复榜-老师卡片-点击
        String speedTeachersCardTitle = "快速回复榜-老师卡片-点击";
        String speedTeachersCardEvent = "V152_speed_teachers_card_click";

        //人气榜-老师卡片-点击
        String popularTeachersCardTitle = "人气榜-老师卡片-点击";
        String popularTeachersCardEvent = "V152_popular_teachers_card_click";

        //好评榜-老师卡片-点击
        String evaluationTeachersCardTitle = "好评榜-老师卡片-点击";
        String evaluationTeachersCardEvent = "V152_evaluation_teachers_card_click";

        //知名大师-老师卡片-点击
        String famousTeachersCardTitle = "知名大师-老师卡片-点击";
        String famousTeachersCardEvent = "V152_famous_teachers_card_click";

        //最新入驻-老师卡片-点击
        String latestTeachersCardTitle = "最新入驻-老师卡片-点击";
        String latestTeachersCardEvent = "V152_latest_teachers_card_click";

        //服务tab-知名大师-点击
        String famousTeachersTabTitle = "服务tab-知名大师-点击";
        String famousTeachersTabEvent = "V152_famous_teachers_click";

        //服务tab-最新入驻-点击
        String latestTeachersTabTitle = "服务tab-最新入驻-点击";
        String latestTeachersTabEvent = "V152_latest_teachers_click";

        //开始抽牌点击
        String startTarotDrawTitle = "开始抽牌点击";
        /**
         * From here the keys use a lowercase v152 prefix.
         */
        String startTarotDrawEvent = "v152_tarot_question_details_start_select_click";

        //用户点击自己头像-已抽牌
        String userAvatarDrawnTitle = "用户点击自己头像-已抽牌";
        /**
         * The title and event names differ in wording. They are still paired by position, title
         * first and then event.
         */
        String selectedQuestionDetailsEvent = "v152_tarot_selected_question_details_click";

        //用户点击自己头像-未抽牌
        String userAvatarUndrawnTitle = "用户点击自己头像-未抽牌";
        /**
         * This pairs with the drawn-card avatar key above. Which one to send depends on whether a
         * card has been drawn.
         */
        String unselectedQuestionDetailsEvent = "v152_tarot_unselected_question_details_click";

        //获取声音权限弹窗-弹出次数
        String micAuthPopupShowTitle = "获取声音权限弹窗-弹出次数";
        /**
         * This counts how often the dialog is shown, not taps. The cancel and allow taps have
         * their own keys below.
         */
        String micAuthorizationShowEvent = "v152_liveroom_mic_authorization_show";

        //礼物页小问号-点击
        String rewardQuestionMarkTitle = "礼物页小问号-点击";
        String rewardQuestionMarkEvent = "v152_liveroom_reward_question_mark_click";

        //关闭直播-刷新点击
        String closeLiveReloadTitle = "关闭直播-刷新点击";
        /**
         * The field name says closeAlert while the title says close-live refresh. Use the field as
         * named.
         */
        String closeAlertReloadEvent = "v152_liveroom_teacher_close_alert_reload_click";

        //直播间-分享-点击
        String liveRoomShareTitle = "直播间-分享-点击";
        String liveRoomShareEvent = "v152_liveroom_teacher_share_click";

        //塔罗-查看卡牌详情
        String tarotResultCheckTitle = "塔罗-查看卡牌详情";
        String tarotResultCheckEvent = "v152_tarot_result_teacher_check_click";

        //塔罗-查看卡牌详情-发送-点击
        String tarotResultCheckSendTitle = "塔罗-查看卡牌详情-发送-点击";
        String tarotResultSendEvent = "v152_tarot_result_send_click";

        //塔罗-查看卡牌详情-点击
        String tarotResultUserCheckTitle = "塔罗-查看卡牌详情-点击";
        String tarotResultUserCheckEvent = "v152_tarot_result_user_check_click";

        //塔罗-分享-点击
        String tarotResultShareTitle = "塔罗-分享-点击";
        String tarotResultShareEvent = "v152_tarot_result_share_click";

        //塔罗-保存-点击
        String tarotResultSaveTitle = "塔罗-保存-点击";
        String tarotResultSaveEvent = "v152_tarot_result_save_click";

        //塔罗-抽牌-点击
        String tarotDrawTitle = "塔罗-抽牌-点击";
        /**
         * The tarotDraw title pairs with the choose_card key.
         */
        String tarotLiveChooseCardEvent = "v152_tarot_live_choose_card_click";

        //塔罗-牌堆-点击
        String tarotDeckTitle = "塔罗-牌堆-点击";
        /**
         * The tarotDeck title pairs with the shuffle_cards key.
         */
        String tarotLiveShuffleCardsEvent = "v152_tarot_live_shuffle_cards_click";

        //获取声音权限弹窗-取消-点击
        String micPermissionCancelTitle = "获取声音权限弹窗-取消-点击";
        /**
         * These cancel and allow keys share the dialog whose display is counted by
         * micAuthorizationShowEvent.
         */
        String micPermissionCancelEvent = "v152_liveroom_mic_permission_cancel_click";

        //获取声音权限弹窗-允许-点击
        String micPermissionConfirmTitle = "获取声音权限弹窗-允许-点击";
        String micPermissionConfirmEvent = "v152_liveroom_mic_permission_confirm_click";

        //禁用24小时弹窗-我知道了
        String forbid24HoursTitle = "禁用24小时弹窗-我知道了";
        /**
         * The 24 in the name and key is part of the string only. No duration is enforced here.
         */
        String forbid24HoursConfirmEvent = "v152_call_forbid_24hours_confirm_click";

        //我的关注-直播中-点击
        String myFollowLiveRoomTitle = "我的关注-直播中-点击";
        /**
         * This key starts with an uppercase V152, unlike the lowercase keys around it.
         */
        String myFollowLiveRoomEvent = "V152_personal_myfollow_liveroom_click";

        //我的关注列表-进入直播间-点击
        String myFollowListLiveRoomTitle = "我的关注列表-进入直播间-点击";
        String myFollowListLiveRoomEvent = "V152_personal_myfollow_list_liveroom_click";

        //我的关注列表-连线-点击
        String myFollowListCallTitle = "我的关注列表-连线-点击";
        /**
         * This is the list-page variant. V151 has a separate follow-call key, myFollowCallEvent.
         */
        String myFollowListCallEvent = "V152_personal_myfollow_list_call_click";

        //老师端-连线记录-私聊
        String callRecordFreeChatTitle = "老师端-连线记录-私聊";
        /**
         * This key belongs to the teacher side of the call record. The user side uses the avatar
         * key below.
         */
        String callRecordFreeChatEvent = "v152_personal_call_record_free_chat";

        //用户端-连线记录-老师头像
        String userCallRecordTeacherAvatarTitle = "用户端-连线记录-老师头像";
        String callRecordTeacherAvatarEvent = "v152_personal_call_record_teacher_avatar_click";

        //用户端-直播间-私聊按钮点击
        String userLiveRoomChatTitle = "用户端-直播间-私聊按钮点击";
        /**
         * The user and teacher live-room chat keys are separate events. Send the one matching the
         * client role.
         */
        String userLiveRoomChatEvent = "v152_user_live_room_chat_click";

        //老师端-直播间-私聊列表点击
        String teacherLiveRoomChatListTitle = "老师端-直播间-私聊列表点击";
        String teacherLiveRoomChatListEvent = "v152_teacher_live_room_chat_list_click";
    }

}
