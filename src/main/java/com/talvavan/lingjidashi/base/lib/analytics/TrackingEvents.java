/*
 * Defines the event ids the app reports to its analytics layer, grouped into nested interfaces by
 * the prefix each string carries (V130_, V62_ and V062_, V100_), plus four reporting helpers and a
 * few default page addresses. Every field here is public, static and final whether declared so or
 * not. The string literals are compile-time constants that the compiler copies into each caller's
 * class, so changing a value means rebuilding every class that reads it. The helpers forward fixed
 * TrackingKeys values to AnalyticsReporter.trackEvent. The default report and tarot URLs are made
 * by appending a path to ApiConstants.BASE_URL.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * String constants for tracking event names
 */
public interface TrackingEvents {

    /**
     * Sits outside the nested groups and, unlike every other id in this file, carries no version
     * prefix, so a match on any of the prefixes below does not include it.
     */
    String ASK_HOME_SERVICE = "ask_home_service";

    /**
     * Every id in this group begins with V130_. Callers reach these through the nested name, as in
     * TrackingEvents.CustomEvent.loginQq, because nested interfaces are implicitly static.
     */
    interface CustomEvent {
        /**
         * Buying and the plain bag event are two distinct ids. Whether a purchase also fires
         * liveBag is up to the callers, not to anything declared here.
         */
        String liveBagBuy = "V130_live_bag_buy";
        String liveBag = "V130_live_bag";
        String liveCardPop = "V130_live_card_pop";
        String recommendLiveAnnounceFollow = "V130_recommend_live_announce_follow";
        String mainSearch = "V130_main_search";
        String liveGuideKnown = "V130_live_guide_known";
        String accountBindQq = "V130_account_bind_qq";
        String accountBindWechat = "V130_account_bind_wechat";
        String loginSkip = "V130_login_skip";
        String loginOnekeyOtherWay = "V130_login_onekey_other_way";
        /**
         * The one-key phone login has separate ids for its status and for the action itself. The
         * two ids that follow are one per third-party login channel.
         */
        String loginPhoneOnekeyStatus = "V130_login_phone_onekey_status";
        String loginPhoneOnekey = "V130_login_phone_onekey";
        String loginWechat = "V130_login_wechat";
        String loginQq = "V130_login_qq";

        /**
         * The two live-application ids are split off by a blank line only. They share the V130_
         * prefix and belong to the same interface as the ids above.
         */
        String liveApplyServerRecommend = "V130_live_apply_server_recommend";
        String liveApplySetService = "V130_live_apply_set_service";
    }

    /**
     * Ids for clicks in the live room and on live announcements. The trailing comments name the
     * on-screen action that each id records.
     */
    interface V62EventKeys {
        String liveRoomRecommendRewardClick = "V62_live_room_recommend_reward_click"; //直播间推荐文字消息打赏

        String liveRoomRecommendServerClick = "V62_live_room_recommend_server_click"; //直播间推荐文字消息技能购买

        String liveRoomPaipanClick = "V62_live_room_paipan_click"; //直播间排盘

        String liveRoomMinimizeClick = "V62_live_room_minimize_click"; //直播间最小化

        String liveRoomCloseClick = "V62_live_room_close_click"; //直播间关闭

        String liveRoomAnnounceHideClick = "V62_live_room_announce_hide_click";//直播间公告隐藏

        String liveRoomAnnounceShowClick = "V62_live_room_announce_show_click";    //直播间公告显示

        String liveRoomOpenMicClick = "V62_live_room_open_mic_click"; //上麦开启

        String liveRoomCloseMicClick = "V62_live_room_close_mic_click";//直播间关麦

        String liveRoomBaziPicClick = "V62_live_room_bazi_pic_click";//直播间八字图点击

        String liveRoomRewardCardClick = "V62_live_room_reward_card_click";//打赏卡片的点击

        String liveRoomServerCardClick = "V62_live_room_server_card_click";//服务卡片的点击

        String liveRoomRewardClick = "V62_live_room_reward_click";//打赏点击

        String liveRoomInputClick = "V62_live_room_input_click";//输入框点击

        String liveRoomLikeStarClick = "V62_live_room_like_star_click"; //直播间点赞

        String liveRoomLeaveSeatClick = "V62_live_room_leave_seat_click"; //直播间离开麦位

        String liveRoomApplySeatCommitClick = "V62_live_room_apply_seat_commit_click"; //直播间确定上麦

        String liveRoomApplySeatClick = "V62_live_room_apply_seat_click";//直播间申请上麦

        String liveRoomSeatUpToolsClick = "V62_live_room_seat_up_tools_click";//上麦工具的点击

        String liveRoomNotSeatToolsClick = "V62_live_room_not_seat_tools_click";//未上麦显示工具的点击

        /**
         * This id and liveRoomContributionClick have no trailing description, so the id string is
         * the only record of what each one tracks.
         */
        String liveRoomContributionIntroClick = "V62_live_room_contribution_intro_click";

        String liveRoomContributionGoRewardClick = "V62_live_room_contribution_go_reward_click";//去打赏

        String liveRoomContributionListAvatarClick = "V62_live_room_contribution_list_avatar_click";//直播间贡献榜头像

        String liveRoomContributionClick = "V62_live_room_contribution_click";

        String liveAnnounceEnnotifyDialogClick = "V62_live_announce_ennotify_dialog_click"; //即将开播强提醒弹框点击

        String liveAnnounceUcenterClick = "V62_live_announce_ucenter_click"; //公告浮层点击用户个人主页

        String liveAnnounceEnterClick = "V62_live_announce_enter_click";//公告入口点击

        String liveAnnounceFollowClick = "V62_live_announce_follow_click";//关注点击

        /**
         * From here the four recommend-tab ids start with V062_ rather than V62_. Code that
         * selects this group by its literal prefix must match both spellings to cover every entry.
         */
        String recommendLiveTabClick = "V062_recommend_live_tab_click";//推荐模块-直播-点击TAB

        String recommendLiveAnnounceLiveClick = "V062_recommend_live_announce_live_click";//推荐模块-直播-选项卡-即将直播-点击量

        String recommendLiveStartedLiveClick = "V062_recommend_live_started_live_click";//推荐模块-直播-选项卡-已开播-点击量

        String recommendLiveMoreClick = "V062_recommend_live_more_click";//推荐模块-直播-选项卡-更多直播-点击量
    }

    // v100版本
    interface V100EventKeys {
        /**
         * Most ids in this group sit next to a ...Label constant that holds a readable Chinese
         * description, label first and V100_ id second. The pairing exists only by name and
         * position; nothing in this file links a label to its id, so a caller has to choose both
         * by name.
         */
        String personalFavoriteLabel = "我的模块-我的-收藏观点-点击";
        String personalPersonalFavoriteClick = "V100_personal_personal_favorite_click";
        String personalHomepageLabel = "我的模块-我的-我的主页-点击";
        String personalPersonalHomepageClick = "V100_personal_personal_homepage_click";
        String personalDynamicLabel = "我的模块-我的-动态-点击";
        String personalPersonalDynamicClick = "V100_personal_personal_dynamic_click";
        String personalUvLabel = "我的模块-我的-uv";
        String personalPersonalUv = "V100_personal_personal_uv";

        String messageInteractMessageLabel = "消息模块-互动-互动消息点击量";
        String infoInteractMessageClick = "V100_info_interact_message_click";
        String serviceMessageLabel = "消息模块-服务-服务消息点击量";
        String infoServiceMessageClick = "V100_info_service_message_click";
        String noticeMessageLabel = "消息模块-通知-通知消息点击量";
        String infoNoticeMessageClick = "V100_info_notice_message_click";
        String dialogueListLabel = "消息模块-列表对话-点击";
        String infoDialogueListClick = "V100_info_dialoguelist_click";
        String infoInteractLabel = "消息模块-互动-点击";
        String infoInteractClick = "V100_info_interact_click";
        String infoServiceLabel = "消息模块-服务-点击";
        String infoServiceClick = "V100_info_service_click";
        String couponLabel = "消息模块-优惠券-点击";
        String infoCouponClick = "V100_info_coupon_click";
        String noticeLabel = "消息模块-通知-点击";
        String infoNoticeClick = "V100_info_notice_click";
        String infoLabel = "消息模块-点击";
        String infoClick = "V100_info_click";
        String infoUvLabel = "消息模块-uv";
        String infoUv = "V100_info_uv";
        /**
         * The consult entries run from the paid-consult actions through the teacher home page and
         * teacher list down to the module-level click and uv ids. Each one keeps the label-then-id
         * layout.
         */
        String consultEstimateLabel = "问大师模块-付费咨询-去评价";
        String consultPayconsultEstimateClick = "V100_consult_payconsult_estimate_click";
        String consultFinishLabel = "问大师模块-付费咨询-结束咨询";
        String consultPayconsultFinishClick = "V100_consult_payconsult_finishconsult_click";
        String consultContinueLabel = "问大师模块-付费咨询-继续咨询";
        String consultPayconsultContinueClick = "V100_consult_payconsult_continueconsult_click";
        String consultFreeOrderLabel = "问大师模块-免费咨询-下单量";
        String consultFreeOrder = "V100_consult_freeconsult_order";
        String consultTeacherTopicCardLabel = "问大师模块-老师主页-动态-话题卡片-点击";
        String consultTeacherhomepDynamicTopiccardClick = "V100_consult_teacherhomep_dynamic_topiccard_click";
        String consultTeacherhomepSeeAllLabel = "问大师模块-老师主页-查看全部评价";
        String consultTeacherhomepSeefullestimateClick = "V100_consult_teacherhomep_seefullestimate_click";
        String consultTeacherhomepUvLabel = "问大师模块-老师主页-uv";
        String consultTeacherhomepUv = "V100_consult_teacherhomep_uv";
        String consultTlistNocsortLabel = "问大师模块-老师列表页-已答数-点击";
        String consultTlistNocsortClick = "V100_consult_tlist_nocsort_click";
        String consultTlistRepsortLabel = "问大师模块-老师列表页-好评-点击";
        String consultTlistRepsortClick = "V100_consult_tlist_repsort_click";
        String consultTlistSynsortLabel = "问大师模块-老师列表页-综合-点击";
        String consultTlistSynsortClick = "V100_consult_tlist_synsort_click";
        String consultTlistCardLabel = "问大师模块-老师列表页-老师卡片-点击";
        String consultTlistCardClick = "V100_consult_tlist_card_click";
        String consultTlistUvLabel = "问大师模块-老师列表页-uv";
        String consultTlistUv = "V100_consult_tlist_uv";
        String consultBannerLabel = "问大师模块-咨询页-banner点击";
        String consultBannerClick = "V100_consult_banner_click";
        String consultLabel = "问大师模块-点击";
        String consultClick = "V100_consult_click";
        String consultUvLabel = "问大师模块-uv";
        String consultUv = "V100_consult_uv";
        /**
         * The recommend module has only a click id and a uv id here. Its finer live-tab clicks are
         * in V62EventKeys under the V062_ prefix.
         */
        String recommendLabel = "推荐模块-点击";
        String recommendClick = "V100_recommend_click";
        String recommendUvLabel = "推荐模块-uv";
        String recommendUv = "V100_recommend_uv";
        /**
         * The my-order ids come one per order type, plus one for viewing more. The touting entry
         * sits further down, after the live click.
         */
        String personalMyorderQuestionLabel = "我的模块-我的-我的订单-普通问题-点击";
        String personalPersonalMyorderQuestionClick = "V100_personal_personal_myorder_question_click";
        String personalMyorderFastLabel = "我的模块-我的-我的订单-闪测-点击";
        String personalPersonalMyorderFastClick = "V100_personal_personal_myorder_fast_click";
        String personalMyorderConsultLabel = "我的模块-我的-我的订单-咨询室-点击";
        String personalPersonalMyorderConsultClick = "V100_personal_personal_myorder_consult_click";
        String personalMyorderMoreLabel = "我的模块-我的-我的订单-查看更多-点击";
        String personalPersonalMyorderMoreClick = "V100_personal_personal_myorder_more_click";
        String personalHomepageEditLabel = "我的模块-我的-我的主页-编辑-点击";
        String personalPersonalHomepagEditClick = "V100_personal_personal_homepag_edit_click";
        /**
         * releaseClick has no Label constant beside it. releaseTopicLabel, further down, has no id
         * beside it, so these two break the adjacent pairing that the rest of the group follows.
         */
        String releaseClick = "V100_release_click";
        String personalLabel = "我的模块-我的-点击";
        String personalPersonalClick = "V100_personal_personal_click";
        String personalSetLabel = "我的模块-我的-设置-点击";
        String personalPersonalSetClick = "V100_personal_personal_set_click";
        String personalLiveLabel = "我的模块-我的-直播-点击";
        String personalPersonalLiveClick = "V100_personal_personal_live_click";
        String personalMyorderTouLabel = "我的模块-我的-我的订单-偷听-点击";
        String personalPersonalMyorderToutingClick = "V100_personal_personal_myorder_touting_click";
        /**
         * The release entries from here cover the post-publish options, then the publish and
         * submit buttons, before the viewpoint detail-page ids begin.
         */
        String releaseTopicLabel = "发布话题-点击";
        String releaseSucInvitedLabel = "发布话题-发布成功-邀请回答-点击";
        String releaseSucInvitedClick = "V100_release_suc_invited _click";
        String releaseSucConsultLabel = "发布话题-发布成功-直接咨询-点击";
        String releaseSucConsultClick = "V100_release_suc_consult_click";
        String releaseSucCheckquizLabel = "发布话题-发布成功-查看提问-点击";
        String releaseSucCheckquizClick = "V100_release_suc_checkquiz_click";
        String releaseReleaseLabel = "发布话题-发布按钮-点击";
        String releaseReleaseClick = "V100_release_release_click";
        String releaseSummitLabel = "发布话题-提交按钮-点击";
        String releaseSummitClick = "V100_release_summit_click";
        String viewpointSeeFullDiscLabel = "话题模块-观点详情页-查看全部讨论-点击";
        String viewpointParticularSeefulldiscClick = "V100_viewpoint_particular_seefulldisc_click";
        String viewpointReportLabel = "话题模块-观点详情页-举报-点击";
        String viewpointParticularReportClick = "V100_viewpoint_particular_report_click";
        String viewpointFavoriteLabel = "话题模块-观点详情页-收藏-点击";
        String viewpointParticularFavoriteClick = "V100_viewpoint_particular_favorite_click";
        String viewpointShareLabel = "话题模块-观点详情页-分享-点击";
        String viewpointParticularShareClick = "V100_viewpoint_particular_share_click";
        String viewpointAdLabel = "话题模块-观点详情页-广告-点击";
        String viewpointParticularAdClick = "V100_viewpoint_particular_ad_click";
        String viewpointCommentLabel = "话题模块-观点详情页-评论-点击";
        String viewpointParticularCommentClick = "V100_viewpoint_particular_comment_click";
        String viewpointLikeLabel = "话题模块-观点详情页-点赞-点击";
        String viewpointParticularLikeClick = "V100_viewpoint_particular_like_click";
        String viewpointAskLabel = "话题模块-观点详情页-咨询按钮-点击";
        String viewpointParticularAskClick = "V100_viewpoint_particular_ask_click";
        String viewpointFocusLabel = "话题模块-观点详情页-关注按钮-点击";
        String viewpointParticularFocusClick = "V100_viewpoint_particular_focus_click";
        String viewpointTeacherPhotoLabel = "话题模块-观点详情页-老师头像-点击";
        String viewpointParticularTeacherphotoClick = "V100_viewpoint_particular_teacherphoto_click";
        String viewpointUvLabel = "话题模块-观点详情页-uv";
        String viewpointParticularUv = "V100_viewpoint_particular_uv";
    }

    // Notification-permission dialog events, reported as their keys (TrackingKeys).
    static void specialNotifyClick() {
        // The same TrackingKeys value is passed as both arguments, so the second value trackEvent
        // receives is always identical to the event id. Because this is a static interface method,
        // implementors do not inherit it, and it must be called as
        // TrackingEvents.specialNotifyClick().
        AnalyticsReporter.trackEvent(TrackingKeys.specialNotifyClick, TrackingKeys.specialNotifyClick);
    }

    static void normalNotifyShow() {
        // Reports the show of the normal notification dialog, again with its key as both
        // arguments. The click helper above and this show helper use different keys, so a show and
        // a click are counted separately.
        AnalyticsReporter.trackEvent(TrackingKeys.normalNotifyShow, TrackingKeys.normalNotifyShow);
    }

    static void teacherMainPageAsk() {
        // Not a notification event, despite sitting under that comment: it reports the ask action
        // on a teacher's main page, with the key used for both arguments.
        AnalyticsReporter.trackEvent(TrackingKeys.teacherMainPageAsk, TrackingKeys.teacherMainPageAsk);
    }

    static void profileQuickAsk() {
        // Reports the quick-ask entry on the profile page the same way. It is the last of the four
        // helpers, and each of them differs only in which TrackingKeys constant it forwards.
        AnalyticsReporter.trackEvent(TrackingKeys.profileQuickAsk, TrackingKeys.profileQuickAsk);
    }

    /** The report page (a web page on the app's host) when the config centre names none. */
    String DEFAULT_REPORT_URL = com.talvavan.lingjidashi.base.lib.config.ApiConstants.BASE_URL + "report";

    /** The default shop address page. */
    public static final String title = UrlConstants.SHOP_ADDRESS_URL;

    /** The tarot page (a web page on the app's host) when the config centre names none. */
    String DEFAULT_TAROT_URL = com.talvavan.lingjidashi.base.lib.config.ApiConstants.BASE_URL + "tarot";
}
