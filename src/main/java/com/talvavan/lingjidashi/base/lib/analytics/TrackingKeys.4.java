package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Fields declared in an interface are implicitly public static final, and these String constants
 * are compile-time constants. Callers compile the values into their own code, so any module that
 * uses a key must be rebuilt after the key changes.
 */
public interface TrackingKeys {
    //课程社群
    interface CourseKeys {
        /**
         * Entries come in pairs: the snake_case string is the event key that gets reported, and
         * the matching Label field is its readable Chinese description. Renaming a field is safe,
         * but changing a string value reports under a new event key.
         */
        String courseMineRecord = "course_mine_record";//我的课程_课程记录
        String courseMineRecordLabel = "我的课程_课程记录";

        String courseMineMyexercise = "course_mine_myexercise";//我的课程_我的练习
        String courseMineMyexerciseLabel = "我的课程_我的练习";

        String courseMineGroup = "course_mine_group";//我的课程_进入小组
        String courseMineGroupLabel = "我的课程_进入小组";

        String courseMineDetail = "course_mine_detail";//我的课程_查看详情
        String courseMineDetailLabel = "我的课程_查看详情";

        /**
         * 课程详情
         */
        String courseCommunityEnter = "course_community_enter";//课程详情_进入课程小组
        String courseCommunityEnterLabel = "课程详情_进入课程小组";

        String courseSignup = "course_signup";//课程详情_立即报名
        String courseSignupLabel = "课程详情_立即报名";

        String courseSignupSucc = "course_signup_succ";//课程详情_报名成功
        String courseSignupSuccLabel = "课程详情_报名成功";

        String courseUv = "course_uv";//课程详情_uv
        String courseUvLabel = "课程详情_uv";

        /**
         * 课程社群
         */
        String communitySign = "course_community_signin";//课程社群_签到
        String communitySignLabel = "课程社群_签到";

        /**
         * The key field is spelled "Practise" and its label field "Practice", so a search on one
         * spelling misses the other.
         */
        String communityPractise = "course_community_myexercise";//课程社群_我的练习
        String communityPracticeLabel = "课程社群_我的练习";

        String courseCommunityCoupon = "course_community_coupon";//课程社群_优惠券
        String courseCommunityCouponLabel = "课程社群_优惠券";

        String courseCommunityPractiseCard = "course_community_practise_card";//课程社群_练习卡片
        String courseCommunityPractiseCardLabel = "课程社群_练习卡片";

        String courseCommunityQuestionnaireCard = "course_community_questionnaire_card";//课程社群_调研问卷卡片
        String courseCommunityQuestionnaireCardLabel = "课程社群_调研问卷卡片";

        String courseCommunityTeacherAvatar = "course_community_teacher_avatar";//课程社群_老师头像
        String courseCommunityTeacherAvatarLabel = "课程社群_老师头像";

        String courseCommunityOperationAvatar = "course_community_operation_avatar";//课程社群_班主任头像
        String courseCommunityOperationAvatarLabel = "课程社群_班主任头像";

        String courseCommunityMemberAvatar = "course_community_member_avatar";//课程社群_用户头像
        String courseCommunityMemberAvatarLabel = "课程社群_用户头像";

        String courseCommunityMore = "course_community_more";//课程社群_更多
        String courseCommunityMoreLabel = "课程社群_更多";

        String coursePractiseSubmit = "course_practise_submit";//课程练习题_提交
        String coursePractiseSubmitLabel = "课程练习题_提交";

        String coursePractiseClose = "course_practise_close";//课程练习题_关闭
        String coursePractiseCloseLabel = "课程练习题_关闭";

        String coursePractiseMarkShare = "course_practise_mark_share";//课程练习题_分数卡片_分享
        String coursePractiseMarkShareLabel = "课程练习题_分数卡片_分享";

        String coursePractiseMarkClose = "course_practise_mark_close";//课程练习题_分数卡片_关闭
        String coursePractiseMarkCloseLabel = "课程练习题_分数卡片_关闭";

        String courseQuestionnaireSubmit = "course_questionnaire_submit";//课程_调研问卷_提交
        String courseQuestionnaireSubmitLabel = "课程_调研问卷_提交";

        String courseQuestionnaireClose = "course_questionnaire_close";//课程_调研问卷_关闭
        String courseQuestionnaireCloseLabel = "课程_调研问卷_关闭";

        /**
         * This key and the next one start with "community_" rather than "course_community_", even
         * though they sit in the course community group.
         */
        String communityMoreSeek = "community_more_seek";//课程社群_右上角三个点_查找聊天内容
        String communityMoreSeekLabel = "课程社群_右上角三个点_查找聊天内容";

        String communityCourseVideo = "community_course_video";//社群_课程视频
        String communityCourseVideoLabel = "社群_课程视频";

        String communityAnnualFestivalIcon = "community_annual_festival_icon";//社群icon
        String communityAnnualFestivalIconLabel = "社群_年度盛典icon";
    }

    //我的
    interface MineKeys {
        /**
         * This key has no matching Label field.
         */
        String myEditDataGender = "my_edit_data_gender";//编辑资料_性别

        //我的每日运气
        String myDailyLuckEntrance = "my_daily_luck_entrance";//每日运气入口
        String myDailyLuckEntranceLabel = "每日运气_运势入口";

        String myDailyLuckCustom = "my_daily_luck_custom";//定制运气
        String dailyLuckCustomLabel = "每日运气_定制运气";

        String myDailyLuckSwitchFile = "my_daily_luck_switch_file";//切换档案
        String dailyLuckSwitchFileLabel = "每日运气_运势_切换档案";

        //服务
        String myServiceCallHistoryTab = "my_service_call_history_tab";//通话历史tab
        /**
         * The label text is the tab name alone, without a trailing "_tab".
         */
        String myServiceCallHistoryLabel = "我的服务_通话历史";//通话历史label

        String myServiceCallHistoryEvaluation = "my_service_call_history_evaluation";//评价
        String myServiceCallHistoryEvaluationLabel = "我的服务_通话历史_评价";

        /**
         * This submit key has no label of its own. The label on the next line reads "再次通话", which
         * matches the reconsult key below.
         */
        String myServiceCallHistoryEvaluationSubmit = "my_service_call_history_evaluation_submit";//评价_提交
        String myServiceCallHistoryReconsultLabel = "我的服务_通话历史_再次通话";

        /**
         * This key has no Label field directly after it. The label with this text is declared
         * above it.
         */
        String myServiceCallHistoryReconsult = "my_service_call_history_reconsult";//再次通话

        /**
         * The field name says OnlineService, but the reported value is
         * "dashi_my_customer_service". Analytics sees only the value.
         */
        String dashiMyOnlineService = "dashi_my_customer_service";//在线客服
        String dashiMyOnlineServiceLabel = "我的tab-在线客服";

        String myServiceAboutUs = "my_service_about_us";//关于我们
        String myAboutUsLabel = "我的_关于我们";

        String dashiMySet = "dashi_my_set";//设置
        String dashiMyTabSetLabel = "我的tab-设置";

        //订单
        String dashiMyOrderAll = "dashi_my_order_all";//查看全部
        String dashiMyOrderAllLabel = "我的tab-我的订单-查看全部";

        String myOrderCallTab = "my_order_call_tab";//通话tab
        String myOrderCallLabel = "我的订单_通话";

        String myOrderCallViewAll = "my_order_call_view_all";//查看全部
        String myOrderCallViewAllLabel = "我的订单_查看全部";

        String myOrderCallAgain = "my_order_call_again";//再次通话
        String myOrderCallAgainLabel = "我的订单_通话_再次通话";

        String dashiMyTonghua = "dashi_my_order_call";//通话
        String dashiMyTabTonghuaLabel = "我的tab-我的订单-通话";

        //提问（订单tab）
        String myOrderQuizTab = "my_order_quiz_tab";//提问tab
        String myOrderQuizLabel = "我的订单_提问";

        String dashiMyOrderQuiz = "dashi_my_order_quiz";//提问
        String dashiMyOrderQuizLabel = "我的tab-我的订单-提问";

        String myOrderQuizDelete = "my_order_quiz_delete";//删除
        String myOrderQuizDeleteLabel = "我的订单_提问_删除订单";

        String myOrderQuizReconsult = "my_order_quiz_reconsult";//再次咨询
        String myOrderQuizReconsultLabel = "我的订单_提问_再次咨询";

        String myOrderQuizEvaluation = "my_order_quiz_evaluation";//评价
        String myOrderQuizEvaluationLabel = "我的订单_提问_评价";

        String myOrderQuizEvaluationSubmit = "my_order_quiz_evaluation_submit";//评价_提交
        String myOrderQuizEvaluationSubmitLabel = "我的订单_提问_评价_提交";

        //订单（闪测Tab）
        String myOrderFlashTestTab = "my_order_flash_test_tab";//闪测tab
        String myOrderFlashTestTabLabel = "我的订单_闪测";

        String dashiMyOrderFlashTest = "dashi_my_order_flash_test";//闪测
        String dashiMyOrderFlashTestLabel = "我的tab-我的订单-闪测";

        String myOrderFlashTestDelete = "my_order_flash_test_delete";//删除
        String myOrderFlashTestDeleteLabel = "我的订单_闪测_删除订单";

        String myOrderFlashTestReconsult = "my_order_flash_test_reconsult";//再次咨询
        String myOrderFlashTestReconsultLabel = "我的订单_闪测_再次咨询";

        String myOrderFlashTestEvaluation = "my_order_flash_test_evaluation";//评价
        String myOrderFlashTestEvaluationLabel = "我的订单_闪测_评价";

        String myOrderFlashTestEvaluationSubmit = "my_order_flash_test_evaluation_submit";//评价_提交
        String myOrderFlashTestEvaluationSubmitLabel = "我的订单_闪测_评价_提交";

        //订单（咨询室Tab）
        String myOrderConsultingRoomTab = "my_order_consulting_room_tab";//咨询室tab
        String myOrderConsultingRoomLabel = "我的订单_咨询室";

        String dashiMyOrderConsultingRoom = "dashi_my_order_consulting_room";//咨询室
        String dashiMyOrderConsultingRoomLabel = "我的tab-我的订单-咨询室";

        String myOrderConsultingRoomDelete = "my_order_consulting_room_delete";//删除
        String myOrderConsultingRoomDeleteLabel = "我的订单_咨询室_删除订单";

        String myOrderConsultingRoomReconsult = "my_order_consulting_room_reconsult";//再次咨询
        String myOrderConsultingRoomReconsultLabel = "我的订单_咨询室_再次咨询";

        /**
         * On this pair the trailing comment sits on the label rather than the key.
         */
        String myOrderConsultingRoomCompleted = "my_order_consulting_room_completed";
        String myOrderConsultingRoomCompletedLabel = "我的订单_咨询室_确认完成";//确认完成

        String myOrderConsultingRoomEvaluation = "my_order_consulting_room_evaluation";//评价
        String myOrderConsultingRoomEvaluationLabel = "我的订单_咨询室_评价";

        String myOrderConsultingRoomEvaluationSubmit = "my_order_consulting_room_evaluation_submit";//评价_提交
        String myOrderConsultingRoomEvaluationSubmitLabel = "我的订单_咨询室_评价_提交";

        String myOrderConsultingRoomViewMessages = "my_order_consulting_room_view_messages";//查看消息
        String myOrderConsultingRoomViewMessagesLabel = "我的订单_咨询室_查看消息";

        String myOrderConsultingRoomPriority = "my_order_consulting_room_priority";//优先服务
        String myOrderConsultingRoomPriorityLabel = "我的订单_咨询室_优先服务";

        /**
         * The two "Priority" pairs differ only by "details_", which separates the order-details
         * page from the list.
         */
        String myOrderConsultingRoomDetailsPriority = "my_order_consulting_room_details_priority";//优先服务
        String myOrderConsultingRoomDetailsPriorityLabel = "我的订单_咨询室_订单详情_优先服务";

        String myOrderConsultingRoomPriorityUse = "my_order_consulting_room_priority_use";//优先服务_立即使用
        String myOrderConsultingRoomPriorityUseLabel = "我的订单_咨询室_优先服务弹窗_立即使用";

        String myOrderConsultingRoomDetailsPriorityUse = "my_order_consulting_room_details_priority_use";//优先服务_立即使用
        String myOrderConsultingRoomDetailsPriorityUseLabel = "我的订单_咨询室_订单详情_优先服务弹窗_立即使用";

        String myOrderFlashTestRemind = "my_order_flash_test_remind";//提醒回答
        String myOrderFlashTestRemindLabel = "我的订单_闪测_提醒回答";

        /**
         * 我的工具
         */
        String myToolMeditationList = "my_tool_meditation_list";//我的工具_冥想工具_排行榜
        String meditationRankingLabel = "冥想工具_排行榜";

        String myToolMeditation = "my_tool_meditation";//我的工具_冥想工具
        String myToolMeditationLabel = "我的工具_冥想工具";

        String myToolMeditationUv = "my_tool_meditation_uv";//我的工具_冥想工具_uv
        String meditationUvLabel = "冥想工具_uv";

        String myToolMeditationReport = "my_tool_meditation_report";//我的工具_冥想工具_个人报告
        String meditationPersonalReportLabel = "冥想工具_个人报告";

        String myToolMeditationShare = "my_tool_meditation_share";//我的工具_冥想工具_分享
        String meditationShareLabel = "冥想工具_分享";

        String myToolMeditationShareChannel = "my_tool_meditation_share_channel";//我的工具_冥想工具_分享渠道
        String meditationShareChannelLabel = "冥想工具_分享渠道";

        String myToolMeditationCommunication = "my_tool_meditation_communication";//我的工具_冥想工具_交流群
        String meditationCommunicationLabel = "冥想工具_交流群";

        String myToolMeditationDecompressionUv = "my_tool_meditation_decompression_uv";//我的工具_冥想工具_减压_uv
        String meditationDecompressionUvLabel = "冥想工具_减压_uv";

        String myToolMeditationDecompression = "my_tool_meditation_decompression";//我的工具_冥想工具_减压
        String meditationDecompressionLabel = "冥想工具_减压";

        String myToolMeditationSleepingUv = "my_tool_meditation_sleeping_uv";//我的工具_冥想工具_助眠_uv
        String meditationSleepingUvLabel = "冥想工具_助眠_uv";

        String myToolMeditationSleeping = "my_tool_meditation_sleeping";//我的工具_冥想工具_助眠
        String meditationSleepingLabel = "冥想工具_助眠";

        String myToolMeditationFocusUv = "my_tool_meditation_focus_uv";//我的工具_冥想工具_专注_uv
        String meditationFocusUvLabel = "冥想工具_专注_uv";

        String myToolMeditationFocus = "my_tool_meditation_focus";//我的工具_冥想工具_专注
        String meditationFocusLabel = "冥想工具_专注";

        String myToolMeditationSleepingStart = "my_tool_meditation_sleeping_start";//我的工具_冥想工具_助眠_开始
        String meditationSleepingStartLabel = "冥想工具_助眠_开始";

        String myToolMeditationSleepingSwitchmusic = "my_tool_meditation_sleeping_switchmusic";//我的工具_冥想工具_助眠_切换音乐
        String meditationSleepingSwitchmusicLabel = "冥想工具_助眠_切换音乐";

        String myToolMeditationFocusStart = "my_tool_meditation_focus_start";//我的工具_冥想工具_专注_开始
        String meditationFocusStartLabel = "冥想工具_专注_开始";

        /**
         * This key has no matching Label field.
         */
        String myToolMeditationFocusSwitchmusic = "my_tool_meditation_focus_switchmusic";//我的工具_冥想工具_专注_切换音乐

        String dashiMyOpinionFeedback = "dashi_my_opinion_feedback";//意见反馈
        String dashiMyOpinionLabel = "我的tab-意见反馈";

        String dashiMyCollection = "dashi_my_collection";//我的收藏
        String dashiMyCollectionLabel="我的tab-我的收藏";
        /**
         * 服务
         */
        String myServiceRadioSubscriptionLabel = "我的服务_电台订阅_节目";

        String myServiceRadioSubscriptionPlayAll = "my_service_radio_subscription_play_all";//电台订阅_全部播放
        String myServiceRadioSubscriptionPlayAllLabel = "我的服务_电台订阅_播放全部";

        String myServiceCommunityCourse = "my_service_community_course";//社群课程
        String myServiceCommunityCourseLabel = "我的服务_社群课程";

        String myServiceCommunityCourseDetails = "my_service_community_course_details";//社群课程_课程详情
        String myServiceCommunityCourseDetailsLabel = "我的服务_社群课程_课程详情";

        String myServiceHelpFeedback = "my_service_help_feedback";//帮助与反馈
        String myServiceHelpFeedbackLabel = "我的_帮助与反馈";

        String setLogOut = "set_log_out";//退出登录
        String setLogOutLabel = "设置_退出登录";

        String setAboutMelterio = "set_about_melterio";//关于听芝
        String setAboutMelterioLabel = "设置_关于听芝";

        /**
         * The key string ends in a space before the closing quote. That space is part of the
         * reported event key.
         */
        String myServiceApplication = "my_service_application ";//申请入驻
        String myServiceApplicationLabel = "我的_申请入驻";

        String myPersonImage = "my_person_image";//个人头像
        String myPersonImageLabel = "我的_个人头像";

        String myPersonWingWallet = "my_person_wing_wallet";//钱包元宝
        String myWingWalletLabel = "我的_钱包元宝";

        String myFocus = "my_focus";//我的关注
        String myFocusLabel = "我的_关注";

        String myFocusCancel = "my_focus_cancel";//取消关注
        String myFocusCancelFollowLabel = "我的_关注_取消关注";

        String myFocusFollow = "my_focus_follow";//关注
        String myFocusFollowLabel = "我的_关注_关注";

        String myFocusImageNickname = "my_focus_image_nickname";//关注图片昵称
        String myFocusImageNicknameLabel = "我的_关注_头像昵称";

        String myFans = "my_fans";//我的粉丝
        String myFansLabel = "我的_粉丝";

        String myFansFollow = "my_fans_follow";//关注
        String myFansFollowLabel = "我的_粉丝_关注";


        String myFansCancel = "my_fans_cancel";//取消关注
        String myFansCancelFollowLabel = "我的_粉丝_取消关注";


        String myFansImageNickname = "my_fans_image_nickname";//粉丝图片昵称
        String myFansImageNicknameLabel = "我的_粉丝_头像昵称";


        String myCollection = "my_collection";//我的收藏
        String myCollectionLabel = "我的_收藏";


        String myBrowse = "my_browse";//我的浏览
        String myBrowseLabel = "我的_浏览";

        String myBrowseFollow = "my_browse_follow";//关注
        String myBrowseFollowLabel = "我的_浏览_关注";

        String myBrowsePrivateChat = "my_browse_private_chat";//私聊
        String myBrowsePrivateChatLabel = "我的_浏览_私聊";

        String myBrowseImageNickname = "my_browse_image_nickname";//浏览_头像昵称
        String myBrowseImageNicknameLabel = "我的_浏览_头像昵称";

        String myMemberCenter = "my_member_center";//会员中心
        String myMemberCenterLabel = "我的_会员中心";


        String myIntegralTesco = "my_integral_tesco";//积分乐购
        String myIntegralTescoLabel = "我的_积分乐购";

        /**
         * The field name is pinyin, but the reported value is "my_mascot".
         */
        String myJixiangwu = "my_mascot";//我的吉祥物
        String myJixiangwuLabel = "我的_吉祥物";

    }


}
