package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Holds only constants. Every field in an interface is implicitly public, static and final, so the
 * values are compile-time constants that callers may inline; after changing a value, rebuild every
 * module that reads it.
 */
public interface TrackingKeys {

    // Homepage tracking event ids and their display labels
    interface HomepageKeys {
        /**
         * Most entries come in pairs: a lowercase snake_case event id, plus a field with the same
         * name and a "Label" suffix that holds the Chinese display text. The pairs are not kept
         * next to each other or in a fixed order, so search by name rather than by position when
         * adding or renaming one.
         */
        String recommendTopicImageNickname = "homepage_recommend_topic_image_nickname";
        /**
         * Labels join their levels with underscores, from page to section to element, for example
         * 首页_推荐_话题推荐_评论.
         */
        String recommendTopicCommentLabel = "首页_推荐_话题推荐_评论";
        String recommendTopicComment = "homepage_recommend_topic_comment";
        String recommendTopicLikeLabel = "首页_推荐_话题推荐_点赞";
        String recommendTopicLike = "homepage_recommend_topic_like";
        String recommendTopicFollowLabel = "首页_推荐_话题推荐_关注";
        String recommendTopicFollow = "homepage_recommend_topic_follow";
        String recommendTopicLabel = "首页_推荐_话题推荐_话题";
        String recommendTopic = "homepage_recommend_topic";
        String homeNewBagLabel = "首页_推荐_新人礼包悬浮入口";
        String homeNewBag = "home_new_bag";
        String recommendSelectedCoursesLabel = "首页_推荐_精选课程_课程";
        String recommendSelectedCourses = "homepage_recommend_selected_courses";
        String recommendDailyListenMoreLabel = "首页_推荐_每日必听_更多";
        String recommendDailyListenMore = "homepage_recommend_daily_listen_more";
        String recommendDailyListenAudioLabel = "首页_推荐_每日必听_音频";
        String recommendDailyListenAudio = "homepage_recommend_daily_listen_audio";
        String recommendDailyListenAlbumLabel = "首页_推荐_每日必听_专辑";
        String recommendDailyListenAlbum = "homepage_recommend_daily_listen_album";
        String instantListConsultingRoomLabel = "即时倾诉列表页_咨询室";
        String instantListConsultingRoom = "instant_list_page_consulting_room";
        String instantListUvLabel = "即时倾诉列表页_uv";
        String instantListUv = "instant_list_page_uv";
        String solveProblemFindTeacherLabel = "解决问题页面_找老师";
        String solveProblemFindTeacher = "solve_problem_find_teacher";
        String solveProblemLuckLabel = "解决问题页面_测运势";
        String solveProblemLuck = "solve_problem_luck";
        String solveProblemUvLabel = "解决问题页面_uv";
        String solveProblemUv = "solve_problem_uv";
        String newMessageWarnClickLabel = "新消息提醒浮窗_点击";
        String newMessageWarnClick = "new_message_warn_click";
        String replyCourseWindowsCheckLabel = "课程订单引导弹窗_立即查看";
        String replyCourseWindowsCheck = "homepage_reply_course_windows_check";
        String referrerEssayLabel = "首页_内容推荐_文章";
        /**
         * The label for this id is declared much further down, as newbag2Day2DetailLabel. Being
         * declared apart from its id has no effect on either value.
         */
        String newbag2Day2Detail = "homepage_newbag2_day2_detail";
        String newbag2Day2ReceiveLabel = "首页_新人礼包2_第二天_立即领取";
        String newbag2Day2Receive = "homepage_newbag2_day2_receive";
        String newbag2Day1ChatLabel = "首页_新人礼包2_第一天_前往私聊";
        String newbag2Day1Chat = "homepage_newbag2_day1_chat";
        String newbag2Day1ReceiveLabel = "首页_新人礼包2_第一天_立即领取";
        String newbag2Day1Receive = "homepage_newbag2_day1_receive";
        String liveChartMonthLabel = "首页_直播_直播排行榜_月榜";
        String liveChartMonth = "homepage_live_chart_month";
        String liveChartWeekLabel = "首页_直播_直播排行榜_周榜";
        String focusPopularityFollowLabel = "首页_关注_人气榜_关注";
        String focusPopularityFollow = "homepage_focus_popularity_follow";
        String focusPopularityImageNicknameLabel = "首页_关注_人气榜_头像昵称";
        String focusPopularityImageNickname = "homepage_focus_popularity_image_nickname";
        String focusQuickReplyFollowLabel = "首页_关注_快速回复榜_关注";
        String focusQuickReplyFollow = "homepage_focus_quick_reply_follow";
        String focusQuickReplyImageNicknameLabel = "首页_关注_快速回复榜_头像昵称";
        String focusQuickReplyImageNickname = "homepage_focus_quick_reply_image_nickname";
        String focusRadioLabel = "首页_关注_电台fm";
        String focusRadio = "homepage_focus_radio";
        /**
         * The id's label, newbagWindowsReceiveDay2Label, is declared further down in the
         * interface.
         */
        String newbagWindowsReceiveDay2 = "homepage_newbag_windows_receive_day2";
        String newbagWindowsReceiveDay1Label = "首页_礼包弹窗_领取第一天";
        String newbagWindowsReceiveDay1 = "homepage_newbag_windows_receive_day1";
        String focusBannerLabel = "首页_关注_banner";
        String focusBanner = "homepage_focus_banner";
        String focusPraiseFollowLabel = "首页_关注_好评榜_关注";
        String focusPraiseFollow = "homepage_focus_praise_follow";
        String focusPraiseImageNicknameLabel = "首页_关注_好评榜_头像昵称";
        String focusPraiseImageNickname = "homepage_focus_praise_image_nickname";
        String referrerEssay = "homepage_referrer_essay";
        String tarotFreeGetLabel = "新人免费塔罗_立即抢";
        String tarotFreeGet = "tarot_free_get";
        String treplyArrowWindowsCheckLabel = "智能回复塔罗弹窗_立即查看";
        String treplyArrowWindowsCheck = "homepage_treply_arrow_windows_check";
        String newbagAllLabel = "首页_新人礼包_查看全部";
        String newbagAll = "homepage_newbag_all";
        String newbagDay2UseLabel = "首页_新人礼包_第二天_前往使用";
        String newbagDay2Use = "homepage_newbag_day2_use";
        String memberUpgradeWindowsLabel = "首页_会员_升级弹窗";
        String memberUpgradeWindows = "homepage_member_upgrade_windows";
        String dailySignSaveLabel = "首页_推荐_日签_保存";
        String dailySignSave = "homepage_recommend_daily_sign_save";
        String newbagShutLabel = "首页_礼包弹窗_关闭弹窗";
        String newbagShut = "homepage_newbag_shut";
        String newbagWindowsReceiveAllLabel = "首页_礼包弹窗_一键领取";
        String newbagWindowsReceiveAll = "homepage_newbag_windows_receive_all";
        String newbagWindowsReceiveDay2Label = "首页_礼包弹窗_领取第二天";
        String newbagDay2ReceiveLabel = "首页_新人礼包_第二天_立即领取";
        String newbagDay2Receive = "homepage_newbag_day2_receive";
        String newbagDay1UseLabel = "首页_新人礼包_第一天_前往使用";
        String newbagDay1Use = "homepage_newbag_day1_use";
        String newbagDay1ReceiveLabel = "首页_新人礼包_第一天_立即领取";
        String newbagDay1Receive = "homepage_newbag_day1_receive";
        String memberUpgradeCloseLabel = "首页_会员_升级弹窗_关闭";
        String memberUpgradeClose = "homepage_member_upgrade_close";
        String memberUpgradeGiftLabel = "首页_会员_升级弹窗_领取升级好礼";
        String memberUpgradeGift = "homepage_member_upgrade_gift";
        /**
         * Java string values are case-sensitive and compared exactly. Any change to an id's
         * spelling, case or separators produces a new event id rather than a renamed one.
         */
        String liveWindows = "homepage_live_windows";
        String consultingSchemeBackLabel = "咨询方式页面_返回";
        String consultingSchemeBack = "consulting_scheme_back";
        String consultingSchemeChatroomLabel = "咨询方式页面_聊天室";
        String consultingSchemeChatroom = "consulting_scheme_chatroom";
        String consultingSchemeLiveLabel = "咨询方式页面_直播";
        String consultingSchemeLive = "consulting_scheme_live";
        String consultingSchemeUvLabel = "咨询方式页面_uv";
        String consultingSchemeUv = "consulting_scheme_uv";
        String solveProblemHandAroundLabel = "解决问题页面_到处逛逛";
        String solveProblemHandAround = "solve_problem_hand_around";
        String recommendInstantMoreLabel = "首页_推荐_即时倾诉_更多";
        String recommendInstantMore = "homepage_recommend_instant_more";
        String recommendInstantConsultingRoomLabel = "首页_推荐_即时倾诉_咨询室";
        String recommendInstantConsultingRoom = "homepage_recommend_instant_consulting_room";
        String recommendInstantClassificationLabel = "首页_推荐_即时倾诉_分类";
        String recommendInstantClassification = "homepage_recommend_instant_classification";
        String recommendLiveMoreLabel = "首页_推荐_直播_更多";
        String recommendLiveMore = "homepage_recommend_live_more";
        String recommendLiveLabel = "首页_推荐_直播间";
        String recommendLive = "homepage_recommend_live";
        String referrerDynamicLabel = "首页_内容推荐_动态";
        String referrerDynamic = "homepage_referrer_dynamic";
        String recommendBannerLabel = "首页_推荐_banner";
        String recommendBanner = "homepage_recommend_banner";
        String recommendBannerExposureLabel = "首页_推荐_banner_曝光";
        String recommendBannerExposure = "homepage_recommend_banner_exposure";
        String dailySignShareChannelLabel = "首页_推荐_日签_分享渠道";
        String dailySignShareChannel = "homepage_recommend_daily_sign_share_channel";
        String dailySignShareLabel = "首页_推荐_日签_分享";
        String dailySignShare = "homepage_recommend_daily_sign_share";
        String dailySignCloseLabel = "首页_推荐_日签_关闭";
        String dailySignClose = "homepage_recommend_daily_sign_close";
        String dailySignUvLabel = "首页_推荐_日签_uv";
        String dailySignUv = "homepage_recommend_daily_sign_uv";
        String liveTabUvLabel = "首页_直播tab_uv";
        String liveTabUv = "homepage_live_tab_uv";
        String focusTabUvLabel = "首页_关注tab_uv";
        String focusTabUv = "homepage_focus_tab_uv";
        String recommendTabUvLabel = "首页_推荐tab_uv";
        String recommendTabUv = "homepage_recommend_tab_uv";
        String fmMinimizeIconLabel = "电台最小化悬浮图标";
        String fmMinimizeIcon = "fm_minimize_icon";
        /**
         * The ids spell the amount with a digit, as 1yuan, while the field names spell it out as
         * oneYuan. Keep the digit form when adding related ids so they share the same prefix.
         */
        String oneYuanWindowsClose = "homepage_1yuan_windows_close";
        String oneYuanWindowsGetLabel = "首页_1元礼包弹窗_立即领取";
        String oneYuanWindowsGet = "homepage_1yuan_windows_get";
        String oneYuanWindowsLabel = "首页_1元礼包弹窗";
        String oneYuanWindows = "homepage_1yuan_windows";
        String liveWindowsCloseLabel = "首页_直播推荐弹窗_拒绝邀请";
        String liveWindowsClose = "homepage_live_windows_close";
        String liveWindowsGoLabel = "首页_直播推荐弹窗_立即前往";
        String liveWindowsGo = "homepage_live_windows_go";
        String liveWindowsLabel = "首页_直播推荐弹窗";
        /**
         * This id has no prefix beyond homepage_live_chart. The month id adds a _month suffix to
         * it, and liveChartWeekLabel describes the weekly view.
         */
        String liveChart = "homepage_live_chart";
        String recommendSuspendLabel = "首页_推荐_悬浮资源位";
        String recommendSuspend = "homepage_recommend_suspend";
        String recommendSuspendExposureLabel = "首页_推荐_悬浮资源位_曝光";
        String recommendSuspendExposure = "homepage_recommend_suspend_exposure";
        String allPlaceBannerLabel = "首页_全站横幅";
        String allPlaceBanner = "homepage_all_place_banner";
        String allPlaceBannerExposureLabel = "首页_全站横幅_曝光";
        String allPlaceBannerExposure = "homepage_all_place_banner_exposure";
        String oneYuanWindowsCloseLabel = "首页_1元礼包弹窗_关闭";
        String newbag2WindowsReceiveDay1 = "homepage_newbag2_windows_receive_day1";
        String newbag2WindowsReceiveDay1Label = "首页_礼包弹窗2_领取第一天";
        String newbag2WindowsReceiveDay2 = "homepage_newbag2_windows_receive_day2";
        String newbag2WindowsReceiveDay2Label = "首页_礼包弹窗2_领取第二天";
        String newbag2WindowsReceiveAll = "homepage_newbag2_windows_receive_all";
        String newbag2WindowsReceiveAllLabel = "首页_礼包弹窗2_一键领取";
        String newbag2Shut = "homepage_newbag2_shut";
        String newbag2ShutLabel = "首页_礼包弹窗2_关闭弹窗";
        String mascotClick = "homepage_mascot_click";
        String mascotClickLabel = "首页_吉祥物_入口点击";
        String mascotClose = "homepage_mascot_close";
        String mascotCloseLabel = "首页_吉祥物_气泡关闭";
        String focusSynastry = "homepage_focus_synastry";
        String focusSynastryLabel = "首页_关注_合盘工具";
        String newbag2Windows = "homepage_newbag2_windows";
        String newbag2WindowsLabel = "首页_礼包弹窗2_弹出";
        String newMessageWarn = "new_message_warn";
        String newMessageWarnLabel = "新消息提醒浮窗_弹出";
        String synastryMessageWarn = "synastry_message_warn";
        String newbag2AllLabel = "首页_新人礼包2_查看全部";
        String synastryMessageWarnLabel = "合盘消息提醒浮窗_弹出";
        String newbag2All = "homepage_newbag2_all";
        String newbag2Day2DetailLabel = "首页_新人礼包2_第二天_前往查看";
        String synastryMessageWarnClick = "synastry_message_warn_click";
        String synastryMessageWarnClickLabel = "合盘消息提醒浮窗_点击";
        /**
         * This value is the only id in upper case. The close id below it is lower case, so the
         * open and close events of this popup do not share a common prefix.
         */
        String messageNotificationOpen = "HOMEPAGE_MESSAGE_NOTIFICATION_OPEN";
        /**
         * These two labels separate their levels with hyphens instead of the underscores used
         * elsewhere. A tool that splits labels on "_" would not break them into levels.
         */
        String messageNotificationOpenLabel = "首页-打开消息通知-前往开启";
        String messageNotificationClose = "homepage_message_notification_close";
        String messageNotificationCloseLabel = "首页-打开消息通知-关闭";
    }
}
