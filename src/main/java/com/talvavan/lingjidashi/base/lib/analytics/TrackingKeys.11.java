package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Fields of an interface are implicitly public static final, and these String literals are
 * compile-time constants that are copied into the code that reads them. A changed value only
 * reaches callers once those callers are recompiled.
 */
public interface TrackingKeys {
    /**
     * 提问间-服务
     */
    String askRoomService = "ask_room_service";

    /**
     * 提问首页-服务
     */
    String ASK_HOME_SERVICE = "ask_home_service";

    // 特殊消息点击事件
    String specialNotifyClick = "special_notify_click";

    //普通消息点击事件
    String normalNotifyClick = "normal_notify_click";

    //普通消息展示
    String normalNotifyShow = "normal_notify_show";

    /**
     * 老师主页-服务
     */
    String teacherHomeService = "teacher_home_service";

    /**
     * 老师主页-提问
     */
    String teacherMainPageAsk = "teacher_main_page_ask";

    /**
     * 个人中心-快速提问
     */
    String profileQuickAsk = "profile_quick_ask";

    /**
     * 直播间-服务
     */
    String liveRoomService = "live_room_service";

    /**
     * 直播间弹窗及页面
     */
    interface LiveWindowKeys {
        // 连麦弹窗
        String connectWindowTitle = "连麦弹窗";
        /**
         * Each popup is a Title/Key pair. The Title is the Chinese label and the Key follows the
         * pattern melterio_live_<name>_window. Add or edit both lines together so every Key keeps
         * its matching label.
         */
        String connectWindowKey = "melterio_live_evenwheatk_window";
        // 背包弹窗
        String backpackWindowTitle = "背包弹窗";
        String backpackWindowKey = "melterio_live_backpack_window";
        // 直播结束页
        String liveEndPageTitle = "直播结束页";
        String liveEndPageKey = "melterio_live_end_page";
        // 转盘弹窗
        String rotaryWindowTitle = "转盘弹窗";
        String rotaryWindowKey = "melterio_live_rotarytable_window";
        // 礼物弹窗
        String giftWindowTitle = "礼物弹窗";
        String giftWindowKey = "melterio_live_gift_window";
        // 输入框弹窗
        String inputBoxWindowTitle = "输入框弹窗";
        String inputBoxWindowKey = "melterio_live_input_box_window";
        // 服务推荐弹窗
        String serviceRecommendWindowTitle = "服务推荐弹窗";
        String serviceRecommendWindowKey = "melterio_live_service_recommended_window";
        // 用户资料弹窗
        String userInfoWindowTitle = "用户资料弹窗";
        String userInfoWindowKey = "melterio_live_user_information_window";
        // 贡献榜弹窗
        String contributionWindowTitle = "贡献榜弹窗";
        String contributionWindowKey = "melterio_live_contribution_list_window";
        // 老师资料弹窗
        String teacherInfoWindowTitle = "老师资料弹窗";
        String teacherInfoWindowKey = "melterio_live_teacher_information_window";
        // 直播关闭弹窗
        String closeWindowTitle = "直播关闭弹窗";
        String closeWindowKey = "melterio_live_close_window";
    }

    /**
     * 页面名称及对应的统计键
     */
    interface PageKeys {
        // 直播间
        String liveRoomTitle = "直播间";
        /**
         * This key is a leading substring of every LiveWindowKeys key and of liveTabKey, as in
         * "melterio_live" and "melterio_live_gift_window". Match these keys by full equality,
         * because a startsWith check on this value would also match all of those.
         */
        String liveRoomKey = "melterio_live";
        // 情感测评页
        String emotionAssessPageTitle = "情感测评页";
        String emotionAssessPageKey = "melterio_emotional_assessment_page";
        // 减压工具 减压排行榜
        String decompressRankTitle = "减压工具-减压排行榜";
        String decompressRankKey = "melterio_decompression_tool_list";
        // 减压工具 专注页
        String decompressFocusTitle = "减压工具-专注页";
        String decompressFocusKey = "melterio_decompression_tool_focus";
        // 减压工具 助眠页
        String decompressSleepTitle = "减压工具-助眠页";
        String decompressSleepKey = "melterio_decompression_tool_sleeping";
        // 减压工具 减压页
        String decompressTitle = "减压工具-减压页";
        /**
         * The decompression pages all start with "melterio_decompression_tool_". This one ends in
         * "_decompression", while the tool page itself below ends in "_page".
         */
        String decompressKey = "melterio_decompression_tool_decompression";
        // 减压工具页
        String decompressToolTitle = "减压工具页";
        String decompressToolKey = "melterio_decompression_tool_page";
        // 关注tab
        String focusTabTitle = "关注tab";
        String focusTabKey = "melterio_focus_tab";
        // 推荐tab
        String recommendTabTitle = "推荐tab";
        String recommendTabKey = "melterio_recommended_tab";
        // 预告直播页
        String previewLiveTitle = "预告直播页";
        String previewLiveKey = "melterio_preview_live_page";
        // 直播tab
        String liveTabTitle = "直播tab";
        /**
         * This shares the "melterio_live_" start with the popup keys in LiveWindowKeys, so only the
         * "_tab" ending tells it apart from them.
         */
        String liveTabKey = "melterio_live_tab";
        // 我的钱包
        String walletTitle = "我的钱包";
        String walletKey = "melterio_mywallet";
        // 我的订单
        String orderTitle = "我的订单";
        String orderKey = "melterio_myorder";
        // 会员首页
        String memberHomeTitle = "会员首页";
        String memberHomeKey = "melterio_member_homepage";
        // 我的收藏
        String collectTitle = "我的收藏";
        String collectKey = "melterio_mycollect";
        // 我的粉丝
        String fansTitle = "我的粉丝";
        String fansKey = "melterio_myfans";
        // 我的关注
        String followTitle = "我的关注";
        String followKey = "melterio_myfollow";
        // 我的主页
        String mineHomeTitle = "我的主页";
        String mineHomeKey = "melterio_mine_homepage";
        // 元宝充值
        String topupTitle = "元宝充值";
        String topupKey = "melterio_topup";
        // 互动消息
        String interactionMsgTitle = "互动消息";
        String interactionMsgKey = "melterio_interaction_message";
        // 服务消息
        String serviceMsgTitle = "服务消息";
        String serviceMsgKey = "melterio_service_message";
        // 动态页
        String trendsTitle = "动态页";
        String trendsKey = "melterio_trends";
        // 专辑详情页
        String albumDetailTitle = "专辑详情页";
        String albumDetailKey = "melterio_album_detail";
        // 电台列表
        String fmListTitle = "电台列表";
        String fmListKey = "melterio_fm_list";
        // 我的电台
        String myFmTitle = "我的电台";
        String myFmKey = "melterio_myfm";
        // 服务列表
        String serviceListTitle = "服务列表";
        String serviceListKey = "melterio_service_list";
        // 观点页
        String viewpointTitle = "观点页";
        String viewpointKey = "melterio_viewpoint";
        // 话题页
        String topicTitle = "话题页";
        String topicKey = "melterio_topic";
        // 老师主页
        String teacherHomeTitle = "老师主页";
        String teacherHomeKey = "melterio_teacher_homepage";
        // FM播放页
        String fmPlayTitle = "FM播放页";
        String fmPlayKey = "melterio_fm_play";
        // 电台tab
        String fmTabTitle = "电台tab";
        String fmTabKey = "melterio_fm_tab";
        // 我的tab
        String mineTabTitle = "我的tab";
        String mineTabKey = "melterio_mine_tab";
        // 消息tab
        String messageTabTitle = "消息tab";
        String messageTabKey = "melterio_message_tab";
        // 服务tab
        String serviceTabTitle = "服务tab";
        String serviceTabKey = "melterio_service_tab";
        // 首页
        String homeTitle = "首页";
        String homeKey = "melterio_homepage";
    }

    /**
     * Every key here starts with "V188_" and has a matching ...Title string. The Title repeats the
     * dash-separated path from the javadoc, in the form area-element-action.
     */
    interface CourseEventKeys {
        /**
         * 个人中心-课程卡片-点击
         */
        String profileCourseCardClickTitle = "个人中心-课程卡片-点击";
        /**
         * Keys that end in "_click" are click events. The keys without that ending in this group,
         * mytest and signin, have no action word in their Title either.
         */
        String profileCourseCardClick = "V188_profile_mycourse_card_click";

        /**
         * 个人中心-我的课程-进入小组-点击
         */
        String profileCourseEnterClickTitle = "个人中心-我的课程-进入小组-点击";
        String profileCourseEnterClick = "V188_profile_mycourse_enter_click";

        /**
         * 个人中心-我的课程-我的练习-点击
         */
        String profileCourseMyTestClickTitle = "个人中心-我的课程-我的练习-点击";
        String profileCourseMyTestClick = "V188_profile_mycourse_mytest_click";

        /**
         * 个人中心-我的课程-点击
         */
        String profileCourseClickTitle = "个人中心-我的课程-点击";
        String profileCourseClick = "V188_profile_mycourse_click";

        /**
         * 课程社群-用户头像-点击
         */
        String communityCourseAvatarMemberClickTitle = "课程社群-用户头像-点击";
        String communityCourseAvatarMemberClick = "V188_community_course_avatar_member_click";

        /**
         * 课程社群-班主任头像-点击
         */
        String communityCourseAvatarOperationClickTitle = "课程社群-班主任头像-点击";
        String communityCourseAvatarOperationClick = "V188_community_course_avatar_operation_click";

        /**
         * 课程社群-老师头像-点击
         */
        String communityCourseAvatarHostClickTitle = "课程社群-老师头像-点击";
        String communityCourseAvatarHostClick = "V188_community_course_avatar_host_click";

        /**
         * 课程社群-更多-点击
         */
        String communityCourseMoreClickTitle = "课程社群-更多-点击";
        String communityCourseMoreClick = "V188_community_course_more_click";

        /**
         * 课程社群-优惠券-点击
         */
        String communityCourseCouponCardClickTitle = "课程社群-优惠券-点击";
        String communityCourseCouponCardClick = "V188_community_course_coupon_card_click";

        /**
         * 课程社群-调研问卷卡片-点击
         */
        String communityCourseQuestionnaireCardClickTitle = "课程社群-调研问卷卡片-点击";
        String communityCourseQuestionnaireCardClick = "V188_community_course_questionnaire_card_click";

        /**
         * 课程社群-练习卡片-点击
         */
        String communityCourseTestCardClickTitle = "课程社群-练习卡片-点击";
        String communityCourseTestCardClick = "V188_community_course_test_card_click";

        /**
         * 课程社群-我的练习
         */
        String communityCourseMyTestTitle = "课程社群-我的练习";
        String communityCourseMyTest = "V188_community_course_mytest";

        /**
         * 课程社群-签到
         */
        String communityCourseSignInTitle = "课程社群-签到";
        String communityCourseSignIn = "V188_community_course_signin";

        /**
         * 电台-课程卡片-点击
         */
        String fmCourseClickTitle = "电台-课程卡片-点击";
        String fmCourseClick = "V188_fm_course_click";
    }

    /**
     * These keys start with "V186_tzqs_" and are paired with titles that begin with 听芝倾诉. Unlike
     * the other groups, the string field here has no Key suffix, so its name is the bare event
     * name.
     */
    interface ComplaintEventKeys {
        /**
         * 听芝倾诉-tab-测一测
         */
        String tabTestTitle = "听芝倾诉-tab-测一测";
        String tabTest = "V186_tzqs_tab_test";

        /**
         * 听芝倾诉-首页-老师列表-私聊按钮
         */
        String teacherListChatTitle = "听芝倾诉-首页-老师列表-私聊按钮";
        String teacherListChat = "V186_tzqs_home_teacher_list_chat";

        /**
         * 听芝倾诉-首页-老师列表-主页
         */
        String teacherListMainTitle = "听芝倾诉-首页-老师列表-主页";
        String teacherListMain = "V186_tzqs_home_teacher_list_main";

        /**
         * 听芝倾诉-首页-老师列表
         */
        String teacherListTitle = "听芝倾诉-首页-老师列表";
        String teacherList = "V186_tzqs_home_teacher_list";

        /**
         * 听芝倾诉-首页-icon
         */
        String homeIconTitle = "听芝倾诉-首页-icon";
        String homeIcon = "V186_tzqs_home_icon";

        /**
         * 听芝倾诉-直播间-连麦卡消耗
         */
        String liveRoomNewcomerConsumeTitle = "听芝倾诉-直播间-连麦卡消耗";
        /**
         * The field name and the value say "present" while the paired Title says 消耗. When
         * searching for this event, go by the string value and not by the name.
         */
        String liveRoomNewcomerPresent = "V186_tzqs_liveroom_newcomer_present";

        /**
         * 听芝倾诉-直播间-连麦卡赠送
         */
        String liveRoomNewcomerSendTitle = "听芝倾诉-直播间-连麦卡赠送";
        String liveRoomNewcomerSend = "V186_tzqs_liveroom_newcomer_present";

        /**
         * 听芝倾诉-直播间-礼物打赏入口
         */
        String liveRoomGiftClickTitle = "听芝倾诉-直播间-礼物打赏入口";
        String liveRoomGiftClick = "V186_tzqs_liveroom_gift_click";

        /**
         * 听芝倾诉-首页-免费连麦icon-去使用
         */
        String homeFreshmanGiftUseTitle = "听芝倾诉-首页-免费连麦icon-去使用";
        String homeFreshmanGiftUse = "V186_tzqs_home_freshman_gift_use";

        /**
         * 听芝倾诉-首页-免费连麦icon
         */
        String homeFreshmanGiftTitle = "听芝倾诉-首页-免费连麦icon";
        String homeFreshmanGift = "V186_tzqs_home_freshman_gift";

        /**
         * 听芝倾诉-首页-免费连麦icon展示
         */
        String homeFreshmanGiftShowTitle = "听芝倾诉-首页-免费连麦icon展示";
        /**
         * This value starts with a lowercase "v186", while the rest of the group uses "V186". Any
         * case-sensitive comparison or prefix grouping will treat it differently from its
         * siblings.
         */
        String homeFreshmanGiftShow = "v186_tzqs_home_freshman_gift_show";
    }
}
