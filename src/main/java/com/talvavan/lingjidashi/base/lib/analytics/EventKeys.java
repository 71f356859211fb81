/*
 * Holds the analytics constants the app reports with. Each tracked action is a pair of strings: a
 * Chinese display label (named ...Title or ...LabelName) and an ASCII event ID (named ...Key or
 * ...Name) with a V-number prefix such as V185_ or V180_. The nested interfaces only group related
 * screens; they share no state, define no behaviour and need no call order. Nothing in the code
 * binds a label to its ID, so a caller picks both by name. Every field is an implicit public
 * static final String literal, so it is a compile-time constant copied into each class that uses
 * it, and a changed value reaches other classes only after they are recompiled.
 */
package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * <p>描述：埋点事件名称与事件ID常量 </p>
 */
public interface EventKeys {

    /**
     * 首页及资源位相关埋点
     */
    interface HomeEventKeys {

        //fm资源位
        String fmSpecialColumnTitle = "FM专栏资源位";
        // 直播间悬浮
        String liveRoomFloatTitle = "直播间悬浮";
        /**
         * The titles from here to liveRoomRechargeTitle have only one ID among them,
         * homeSuspensionKey. Since no code ties a title to a key, a title used alone is just a
         * label string.
         */
        String homeInteractFloatTitle = "首页互动悬浮";
        String homeSuspensionKey = "V185_suspension";
        String decompressHealTitle = "减压疗愈";
        String newArrivalTitle = "最新入驻";
        String online24HoursTitle = "24小时连线";
        String starTeacherActivityTitle = "明星老师活动位";
        String walletRechargeTitle = "我的钱包元宝充值";
        String liveRoomRechargeTitle = "直播间充值";
        // 邮票
        String postageStampKey = "V185_postage_stamp";
        // 首页推荐Banner
        String homeRecommendBannerTitle = "新版首页推荐banner";
        String homeFmResourceTitle = "首页FM资源位";
        /**
         * bannerResourcesKey is the only ID after the two resource-slot titles above it, so take
         * its value, V185_banner_resources, as written rather than inferring a pair from position.
         */
        String bannerResourcesKey = "V185_banner_resources";
        // 全站横幅
        String siteBannerTitle = "全站横幅";
        /**
         * From here down, each Title/Key pair shares a stem and the key is the V185_ form. For
         * example, siteBannerTitle pairs with siteBannerKey, whose value is
         * V185_totalstation_banner.
         */
        String siteBannerKey = "V185_totalstation_banner";
        // 首页弹窗
        String homePopupTitle = "首页弹窗";
        String homePopupKey = "V185_homepage_popupwindow";
        // 启动页
        String splashTitle = "启动页";
        /**
         * The splash pair follows the same stem rule: splashTitle pairs with splashKey, whose
         * value is V185_start_page.
         */
        String splashKey = "V185_start_page";
        // 测算详情页好评老师推荐
        String calcDetailTeacherTitle = "测算详情页好评老师推荐";
        String calcDetailTeacherKey = "V185_calculate_detail_teacher";
        // 测算详情页会员banner
        String calcDetailMemberTitle = "测算详情页会员banner";
        String calcDetailMemberKey = "V185_calculate_detail_member";
        // 测算详情页塔罗banner
        String calcDetailTarotTitle = "测算详情页塔罗banner";
        String calcDetailTarotKey = "V185_calculate_detail_tarot";
        // 热门搜索词
        String hotSearchWordTitle = "热门搜索词";
        String hotSearchWordKey = "V185_search_word";
        // 搜索按钮
        String searchButtonTitle = "搜索按钮";
        String searchButtonKey = "V185_search_button";
        // 搜索输入框
        String searchInputTitle = "搜索输入框";
        String searchInputKey = "V185_search_input";
        // 服务页搜索入口
        String servicePageSearchTitle = "服务页搜索入口";
        /**
         * V185_search is a prefix of V185_search_word, V185_search_button and V185_search_input.
         * These four stay separate IDs under whole-string equality, and only prefix matching would
         * merge them.
         */
        String servicePageSearchKey = "V185_search";
        // 用户资料弹窗-开始测评
        String userProfileStartTitle = "用户资料弹窗-开始测评";
        /**
         * Every key from here to the end of this interface starts with V185_live_. The profile
         * popup, measurement banner, mic popup and end page each get their own ID.
         */
        String userProfileStartKey = "V185_live_userprofile_popup_start";
        // 直播间测评-banner点击
        String liveMeasureBannerTitle = "直播间测评-banner点击";
        String liveMeasureBannerKey = "V185_live_measurement_banner";
        // 直播间上麦弹窗
        String liveMicPopupTitle = "直播间上麦弹窗";
        String liveMicPopupKey = "V185_live_popup_window";
        // 直播结束页
        String liveEndPageTitle = "直播结束页";
        String liveEndPageKey = "V185_live_end_page";
    }

    /**
     * 私密聊天室及电台相关埋点
     */
    interface ChatRoomEventKeys {

        /**
         * Key names here insert Click, and sometimes Get, so title and key stems differ. For
         * example, chatRoomDirectOrderAskTitle is followed by chatRoomClickGetOrderAskKey. Every
         * key in this interface starts with V184_, and each title sits directly above its key.
         */
        String chatRoomDirectOrderAskTitle = "私密聊天室-直接下单咨询";
        String chatRoomClickGetOrderAskKey = "V184_chat_room_click_get_order_ask";
        String chatRoomCallTitle = "私密聊天室-通话";
        String chatRoomClickCallKey = "V184_chat_room_click_call";
        String chatRoomOrderNowTitle = "私密聊天室-马上下单";
        String chatRoomClickGetOrderKey = "V184_chat_room_click_get_order";
        String chatRoomTeacherHeadTitle = "私密聊天室-老师头像";
        String chatRoomClickHeadKey = "V184_chat_room_click_head";
        String chatRoomFollowTitle = "私密聊天室-关注";
        String chatRoomClickFollowKey = "V184_chat_room_click_follow";

        // 首页-私密聊天室卡片
        String homeChatRoomCardTitle = "首页-私密聊天室卡片";
        String homeChatRoomCardClickKey = "V184_home_chat_room_card_click";

        // 电台资源位-播放全部
        String radioCategoryPlayAllTitle = "电台资源位分类-播放全部";
        /**
         * Both action keys extend V184_home_radio_category, which is itself the value of
         * radioCategoryKey below. Whole-string equality keeps all three apart.
         */
        String radioCategoryPlayAllKey = "V184_home_radio_category_play_all";
        // 电台资源位-更多
        String radioCategoryMoreTitle = "电台资源位分类-更多";
        String radioCategoryMoreKey = "V184_home_radio_category_more";
        String radioCategoryTitle = "电台分类";
        String radioCategoryKey = "V184_home_radio_category";
        String radioMineTitle = "电台-我的电台";
        String radioMineKey = "V184_home_radio_mine";
        String radioBannerTitle = "电台-banner";
        String radioBannerKey = "V184_home_radio_banner";
        String radioTabTitle = "电台tab";
        String radioTabKey = "V184_home_radio_tab";
    }

    /**
     * 咨询顾问及心情工具相关埋点
     */
    interface ConsultantEventKeys {
        /**
         * Every key in this interface starts with V183_, and each sits directly under its title.
         */
        String consultChooseTypeTitle = "咨询顾问-选择咨询类型";
        String consultChooseTypeKey = "V183_consultant_choose_consultingtype";
        String consultGotoButtonTitle = "咨询顾问-去咨询按钮";
        String consultGotoButtonKey = "V183_consultant_goto_button";

        String whtMainShareTitle = "心情工具-主页-专注";
        String whtMainShareKey = "V183_wht_main_share";
        String whtMainCommunityTitle = "心情工具-主页-社群入口";
        String whtMainCommunityKey = "V183_wht_main_community";
        String whtMainListTitle = "心情工具-主页-排行榜";
        String whtMainListKey = "V183_wht_main_list";
        /**
         * WhtEventKeys declares the same two field names with the same label but the key
         * V180_wht_detail_end_share. An unqualified use in a class that implements both interfaces
         * is ambiguous and will not compile, so qualify it, for example
         * ConsultantEventKeys.whtDetailEndShareKey.
         */
        String whtDetailEndShareTitle = "心情工具-结束页-分享";
        String whtDetailEndShareKey = "V183_wht_detail_end_share";
    }

    /**
     * FM及情感测评相关埋点
     */
    interface FmEventKeys {
        // 首页-进入首页
        String homeEnterTitle = "首页-进入首页";
        /**
         * Keys here mostly start with V182_. fmCommentSendKey below is the one that uses V163_, so
         * copy values exactly rather than rebuilding them from a prefix.
         */
        String homeEnterKey = "V182_main_page";
        String fmCommentSendTitle = "FM-发送评论";
        String fmCommentSendKey = "V163_fm_comment_send";
        String fmAlbumSubscribeTitle = "FM-FM订阅";
        String fmAlbumSubscribeKey = "V182_fm_album_subscribe";
        String fmEnterAlbumTitle = "FM-进入专辑";
        String fmEnterAlbumKey = "V182_fm_enter_album";
        String fmPlayerPageTitle = "FM-FM播放页";
        String fmPlayerPageKey = "V182_fm_player_page";
        String emotionListClickTitle = "情感测评列表-点击";
        String emotionListClickKey = "V182_emotional_measurement_list_click";
        String mineToolEmotionTitle = "我的-工具-情感测评";
        String mineToolEmotionKey = "V182_personal_tool_emotional_measurement";
    }

    /**
     * 新人分发及咨询顾问相关埋点
     */
    interface NewcomerEventKeys {
        /**
         * Every key in this interface starts with V181_, and the dispatch keys share
         * V181_newcomer_dispatch_. The tail does not always echo the title; for example,
         * dispatchTagMeditationKey ends in _tool and dispatchRecordConfirmKey ends in _tags.
         */
        String dispatchEnterLiveTitle = "分发进入直播";
        String dispatchEnterLiveKey = "V181_newcomer_dispatch_live";
        String dispatchRedeemCodeTitle = "分发兑换码";
        String dispatchRedeemCodeKey = "V181_newcomer_dispatch_code";
        String dispatchTarotTitle = "分发塔罗";
        String dispatchTarotKey = "V181_newcomer_dispatch_tarot";
        String dispatchTagMeditationTitle = "分发标签-冥想";
        String dispatchTagMeditationKey = "V181_newcomer_dispatch_tool";
        String dispatchTagFmTitle = "分发标签-FM";
        String dispatchTagFmKey = "V181_newcomer_dispatch_fm";
        String dispatchRecordConfirmTitle = "分发记录确定标签";
        String dispatchRecordConfirmKey = "V181_newcomer_dispatch_tags";
        String dispatchEnterActivityTitle = "分发进入新人活动";
        String dispatchEnterActivityKey = "V181_newcomer_dispatch_activity";
        String paymentFailedConsultTitle = "支付失败-咨询顾问";
        String paymentFailedConsultKey = "V181_payment_failed_consultant";
        String closePaymentConsultTitle = "关闭支付弹窗-咨询顾问";
        String closePaymentConsultKey = "V181_close_payment_popover_consultant";
        String serviceTeacherPageConsultTitle = "服务-老师介绍页-咨询顾问";
        String serviceTeacherPageConsultKey = "V181_service_teacher_page_consultant";
        String serviceCategoryConsultTitle = "服务-分类列表-咨询顾问";
        String serviceCategoryConsultKey = "V181_service_classifie_dlist_consultant";
    }

    /**
     * 用户主页、社群、咨询室及心情工具相关埋点
     */
    interface WhtEventKeys {
        /**
         * This key has no title beside it. Its value equals
         * V180EventKeys.liveroomFgPackageRewardClickName, so the two references give equal strings
         * and name one event ID; the label is liveroomFgPackageRewardClickLabelName in that
         * interface.
         */
        String liveRoomFgPackageRewardKey = "V180_liveroom_fg_package_reward_click";
        /**
         * The label with this stem is V180EventKeys.userPageDynamicCommentLabelName, in the
         * interface below.
         */
        String userPageDynamicCommentKey = "V180_user_page_dynamic_comment";
        String userPageTeacherDynamicTitle = "用户主页-动态-老师动态点击";
        String userPageDynamicClickKey = "V180_user_page_dynamic_click";
        String userPageGroupJoinTitle = "用户主页-粉丝群点击-加入粉丝群";
        String userPageGroupJoinKey = "V180_user_page_group_in";
        String userPageGroupClickTitle = "用户主页-粉丝群点击";
        String userPageGroupClickKey = "V180_user_page_group_click";
        String userPageFollowTitle = "用户主页-关注";
        String userPageFollowKey = "V180_user_page_follow";
        String teacherDynamicReportTitle = "老师主页-动态详情-举报";
        String communityPunchClickTitle = "社群-打卡-点击";
        String communityPunchClickKey = "V180_community_punch_click";
        String communityAvatarClickTitle = "社群-头像-点击";
        String communityAvatarClickKey = "V180_community_avatar_click";
        /**
         * The chat-room mood-tool keys share V180_chat_room_wht_. The card key ends in _click,
         * while the three tool-type keys and the button key end in _send.
         */
        String chatRoomWhtCardTitle = "咨询室-心情工具卡片";
        String chatRoomWhtCardKey = "V180_chat_room_wht_card_click";
        String chatRoomWhtDecompressTitle = "咨询室-发送心情工具-舒压";
        String chatRoomWhtDecompressKey = "V180_chat_room_wht_decompression_send";
        String chatRoomWhtSleepTitle = "咨询室-发送心情工具-助眠";
        String chatRoomWhtSleepKey = "V180_chat_room_wht_sleeping_help_send";
        String chatRoomWhtFocusTitle = "咨询室-发送心情工具-专注";
        String chatRoomWhtFocusKey = "V180_chat_room_wht_concentration_send";
        String chatRoomWhtButtonTitle = "咨询室-发送心情工具按钮点击";
        String chatRoomWhtSendKey = "V180_chat_room_wht_send";
        String chatRoomReportSendTitle = "咨询室-我的报告-发送";
        String chatRoomReportSendKey = "V180_chat_room_report_send";
        String chatRoomReportTitle = "咨询室-我的报告";
        String chatRoomReportKey = "V180_chat_room_report";

        /**
         * The next three pairs cover reaching the mood tool from point detail, the order list and
         * a call. Each of their keys ends in go_wht.
         */
        String pointDetailWhtCardTitle = "观点详情-心情工具卡片";
        String pointDetailGoWhtKey = "V180_point_detail_go_wht";
        String orderNotifyWhtTitle = "订单列表-提醒回答-心情工具";
        String orderNotifyGoWhtKey = "V180_order_notify_go_wht";
        String callGoWhtTitle = "连线-进入心情工具";
        String callGoWhtKey = "V180_call_go_wht";
        /**
         * The background keys nest by stem. V180_wht_detail_end_bkg is the settings entry, then
         * come _change, _unlock_dialog and _unlock_dialog_share_click, and each is compared whole,
         * so each stage is its own event.
         */
        String whtDetailBkgUnlockShareClickTitle = "心情工具-详情页-设置-场景-分享解锁-分享点击";
        String whtDetailBkgUnlockShareClickKey = "V180_wht_detail_end_bkg_unlock_dialog_share_click";
        String whtDetailBkgUnlockDialogTitle = "心情工具-详情页-设置-场景解锁弹窗";
        String whtDetailBkgUnlockDialogKey = "V180_wht_detail_end_bkg_unlock_dialog";
        String whtDetailBkgChangeTitle = "心情工具-详情页-设置-场景修改";
        String whtDetailBkgChangeKey = "V180_wht_detail_end_bkg_change";
        String whtDetailBkgTitle = "心情工具-详情页-设置";
        String whtDetailBkgKey = "V180_wht_detail_end_bkg";
        String whtDetailEndContinueTitle = "心情工具-结束页-继续";
        String whtDetailEndContinueKey = "V180_wht_detail_end_continue";
        String whtDetailEndAskTitle = "心情工具-结束页-提问";
        String whtDetailEndAskKey = "V180_wht_detail_end_ask";
        /**
         * This interface and ConsultantEventKeys share this field name, so qualify it as
         * WhtEventKeys.whtDetailEndShareTitle wherever both are in scope.
         */
        String whtDetailEndShareTitle = "心情工具-结束页-分享";
        String whtDetailEndShareKey = "V180_wht_detail_end_share";
        String whtDetailEndTitle = "心情工具-详情页-结束";
        String whtDetailEndKey = "V180_wht_detail_end";
        String whtDetailContinueTitle = "心情工具-详情页-继续";
    }



    //V180 埋点：事件名与对应的中文标签
    interface V180EventKeys {
        /**
         * Pairs in this interface use Name for the event ID and LabelName for the label. The label
         * usually comes first but not always, and some partners sit far apart, so match by stem
         * rather than by neighbour.
         */
        String whtDetailResumeName = "V180_wht_detail_resume";
        String whtDetailPauseLabelName = "心情工具-详情页-暂停";
        String whtDetailPauseName = "V180_wht_detail_pause";
        String whtDetailStartLabelName = "心情工具-详情页-开始";
        String whtDetailStartName = "V180_wht_detail_start";
        String whtDetailLabelName = "心情工具-详情页";
        String whtDetailName = "V180_wht_detail";
        String whtMainDecompressionLabelName = "心情工具-主页-舒压";
        String whtMainDecompressionName = "V180_wht_main_decompression";
        String whtMainSleepingHelpLabelName = "心情工具-主页-助眠";
        String whtMainSleepingHelpName = "V180_wht_main_sleeping_help";
        String whtMainConcentrationLabelName = "心情工具-主页-专注";
        String whtMainConcentrationName = "V180_wht_main_concentration";
        String whtMainReportLabelName = "心情工具-主页-我的报告";
        String whtMainReportName = "V180_wht_main_report";
        String personalToolWarmHeartLabelName = "我的-个人中心-工具-心情工具";
        String personalToolWarmHeartName = "V180_personal_tool_warm_heart";
        /**
         * The turntable pairs (history, bag, star and star get) all extend
         * V180_liveroom_fg_package_. The gift-backpack pairs further down extend the same stem.
         */
        String liveroomFgPackageHistoryClickLabelName = "直播间-转盘-转盘记录-点击";
        String liveroomFgPackageHistoryClickName = "V180_liveroom_fg_package_history_click";
        String liveroomFgPackageBagClickLabelName = "直播间-转盘-背包-点击";
        String liveroomFgPackageBagClickName = "V180_liveroom_fg_package_bag_click";
        String communityTeacherConfigForbidClickLabelName = "老师端-社群-用户头像-设置禁言";
        String communityTeacherConfigForbidClickName = "V180_community_teacher_config_forbid_click";
        String communityTeacherConfigAdminClickLabelName = "老师端-社群-用户头像-管理员设置";
        String communityTeacherConfigAdminClickName = "V180_community_teacher_config_admin_click";
        String communityGroupConfirmLabelName = "社群-退出粉丝群-二次确认弹窗";
        String communityGroupConfirmName = "V180_community_group_confirm";
        String communityGroupQuitLabelName = "社群-退出粉丝群";
        String communityGroupQuitName = "V180_community_group_quit";
        String communityGroupRuleLabelName = "社群-群粉丝规则说明";
        String communityGroupRuleName = "V180_community_group_rule";
        /**
         * The ID for this label, communityGroupFeedbackBackName, is declared much further down.
         * Search for the stem before adding a pair, because declaring the same field name twice in
         * one interface does not compile.
         */
        String communityGroupFeedbackBackLabelName = "社群-群举报-返回聊天";
        String dynamicDetailUvName = "V180_dynamic_detail_uv";
        String userPageDynamicLikeCommentLabelName = "用户主页-动态-评论-点赞";
        String userPageDynamicLikeCommentName = "V180_user_page_dynamic_like_comment";
        String userPageDynamicSendLabelName = "用户主页-动态-评论-发送";
        String userPageDynamicSendName = "V180_user_page_dynamic_send";
        String userPageDynamicForwardLabelName = "用户主页-动态-转发";
        String userPageDynamicForwardName = "V180_user_page_dynamic_forward";
        String userPageDynamicLikeLabelName = "用户主页-动态-点赞";
        String userPageDynamicLikeName = "V180_user_page_dynamic_like";
        /**
         * The ID with this stem is WhtEventKeys.userPageDynamicCommentKey, whose value is
         * V180_user_page_dynamic_comment.
         */
        String userPageDynamicCommentLabelName = "用户主页-动态-评论";
        String communityAddClickLabelName = "社群-加号-点击";
        String communityAddClickName = "V180_community_add_click";
        String communityEmojiClickLabelName = "社群-表情-点击";
        String communityEmojiClickName = "V180_community_emoji_click";
        String communityTextinputClickLabelName = "社群-消息输入框-点击";
        String communityTextinputClickName = "V180_community_textinput_click";
        String communityRightboxClickLabelName = "社群-侧边-点击";
        String communityRightboxClickName = "V180_community_rightbox_click";
        String communityBenefitsClickLabelName = "社群-福利特惠-点击";
        String communityBenefitsClickName = "V180_community_benefits_click";
        /**
         * This ID comes before its label; communityMoreClickLabelName is declared later, beside
         * the member-info pairs.
         */
        String communityMoreClickName = "V180_community_more_click";
        String communityTeacherDynamicClickLabelName = "社群-老师发布了一条动态-点击";
        String communityTeacherDynamicClickName = "V180_community_teacher_dynamic_click";
        String communityAudioRecordingLabelName = "社群-按住说话";
        String communityAudioRecordingName = "V180_community_audio_recording";
        String communityTypeSwitchClickLabelName = "社群-键盘切换-点击";
        String communityTypeSwitchClickName = "V180_community_type_switch_click";
        String communityToolClickLabelName = "社群-辅助工具点击-点击";
        String communityToolClickName = "V180_community_tool_click";
        String communityGroupFeedbackBackName = "V180_community_group_feedback_back";
        String communityGroupFeedbackUploadLabelName = "社群-群举报-提交";
        String communityGroupFeedbackUploadName = "V180_community_group_feedback_upload";
        String communityGroupFeedbackTypeLabelName = "社群-群举报-选择举报项目";
        String communityGroupFeedbackTypeName = "V180_community_group_feedback_type";
        String communityGroupFeedbackLabelName = "社群-群举报";
        String communityGroupFeedbackName = "V180_community_group_feedback";
        String communityGroupShowHomepageLabelName = "社群-在个人主页展示本群";
        String communityGroupShowHomepageName = "V180_community_group_show_homepage";
        String communityAnnouncementClickLabelName = "社群-群公告-点击";
        String communityAnnouncementClickName = "V180_community_announcement_click";
        String communityMemberAvatarClickLabelName = "社群-群聊信息-全部成员列表-头像点击";
        String communityMemberAvatarClickName = "V180_community_member_avatar_click";
        String communityMemberShareClickLabelName = "社群-群聊信息-分享群聊点击";
        String communityMemberShareClickName = "V180_community_member_share_click";
        String communityMemberAllClickLabelName = "社群-群聊信息-查看全部群成员-点击";
        String communityMemberAllClickName = "V180_community_member_all_click";
        String communityMoreClickLabelName = "社群-右上角三个点-点击";
        /**
         * The keep-top, silence and nickname IDs share V180_community_group_ with the quit, rule
         * and feedback IDs above. Each value is still matched as a whole string.
         */
        String communityGroupKeepTopLabelName = "社群-置顶聊天";
        String communityGroupKeepTopName = "V180_community_group_keep_top";
        String communityGroupSilenceLabelName = "社群-消息免打扰";
        String communityGroupSilenceName = "V180_community_group_slience";
        String communityGroupNicknameSendLabelName = "社群-昵称-提交";
        String communityGroupNicknameSendName = "V180_community_group_nickname_send";
        String communityGroupNicknameClickLabelName = "社群-我在本群中的昵称";
        String communityGroupNicknameClickName = "V180_community_group_nickname_click";
        String communityAnnouncementSendLabelName = "社群-群公告-发布";
        String communityAnnouncementSendName = "V180_community_announcement_send";
        /**
         * The label for this ID is communityTeacherGroupCreateLabelName, declared near the
         * dynamic-publish pairs further down.
         */
        String communityTeacherGroupCreateName = "V180_community_teacher_group_create";
        String communityTeacherGroupForbidAllLabelName = "老师端-社群-群聊信息-全体禁言";
        String communityTeacherGroupForbidAllName = "V180_community_teacher_group_forbid_all";
        String communityTeacherConfigCancelLabelName = "老师端-社群-用户头像-取消";
        String communityTeacherConfigCancelName = "V180_community_teacher_config_cancel";
        String communityTeacherConfigRemoveLabelName = "老师端-社群-用户头像-移除本群";
        String communityTeacherConfigRemoveName = "V180_community_teacher_config_remove";
        String communityTeacherConfigForbidCancelLabelName = "老师端-社群-用户头像-解除禁言";
        String communityTeacherConfigForbidCancelName = "V180_community_teacher_config_forbid_cancel";
        /**
         * Muting uses separate IDs for opening the setting (communityTeacherConfigForbidClickName
         * above), confirming a duration (this pair) and lifting it (the forbid-cancel pair just
         * above).
         */
        String communityTeacherConfigForbidSetLabelName = "老师端-社群-用户头像-禁言时长设定-确定";
        String communityTeacherConfigForbidSetName = "V180_community_teacher_config_forbid_set";
        String liveroomFgPackageStarGetClickLabelName = "直播间-转盘-获取守护星-获取-点击";
        String liveroomFgPackageStarGetClickName = "V180_liveroom_fg_package_star_get_click";
        String liveroomFgPackageStarClickLabelName = "直播间-转盘-获取守护星-点击";
        String liveroomFgPackageStarClickName = "V180_liveroom_fg_package_star_click";
        String liveroomFgPackageLackCancelClickLabelName = "直播间-礼物-背包-礼物不足弹窗-取消";
        String liveroomFgPackageLackCancelClickName = "V180_liveroom_fg_package_lack_cancel_click";
        String liveroomFgPackageLackGetClickLabelName = "直播间-礼物-背包-礼物不足弹窗-转一转";
        String liveroomFgPackageLackGetClickName = "V180_liveroom_fg_package_lack_get_click";
        String liveroomFgPackageRewardClickLabelName = "直播间-礼物-背包-发送点击";
        /**
         * WhtEventKeys.liveRoomFgPackageRewardKey holds this same value, so either reference gives
         * an equal string.
         */
        String liveroomFgPackageRewardClickName = "V180_liveroom_fg_package_reward_click";
        String liveroomFgPackageEmptyClickLabelName = "直播间-礼物-背包-去抽取礼物-点击";
        String liveroomFgPackageEmptyClickName = "V180_liveroom_fg_package_empty_click";
        String liveroomFgPackageTabClickLabelName = "直播间-礼物-背包点击";
        String liveroomFgPackageTabClickName = "V180_liveroom_fg_package_tab_click";
        /**
         * The four fan-group task pairs differ only in the segment before _click: punch, share,
         * reward and watch.
         */
        String liveroomFgTaskPunchClickLabelName = "直播间-粉丝群对话框-打卡任务";
        String liveroomFgTaskPunchClickName = "V180_liveroom_fg_task_punch_click";
        String shareActionClickLabelName = "分享弹窗-分享";
        String shareActionClickName = "V180_share_action_click";
        String liveroomFgTaskShareClickLabelName = "直播间-粉丝群对话框-分享任务";
        String liveroomFgTaskShareClickName = "V180_liveroom_fg_task_share_click";
        String liveroomFgTaskRewardClickLabelName = "直播间-粉丝群对话框-送礼任务";
        String liveroomFgTaskRewardClickName = "V180_liveroom_fg_task_reward_click";
        String liveroomFgTaskWatchClickLabelName = "直播间-粉丝群对话框-观看任务";
        String liveroomFgTaskWatchClickName = "V180_liveroom_fg_task_watch_click";
        String liveroomFgRewardClickLabelName = "粉丝群对话框-送礼入群";
        String liveroomFgRewardClickName = "V180_liveroom_fg_reward_click";
        String liveroomFgFanslistClickLabelName = "粉丝群对话框-去往粉丝列表点击";
        String liveroomFgFanslistClickName = "V180_liveroom_fg_fanslist_click";
        String liveroomFgRuleClickLabelName = "粉丝群对话框-粉丝群规则";
        String liveroomFgRuleClickName = "V180_liveroom_fg_rule_click";
        String liveroomFgJoinClickLabelName = "直播间-加入成为真爱粉";
        String liveroomFgJoinClickName = "V180_liveroom_fg_join_click";
        /**
         * This value contains the mixed-case segment addImage. Java string equality is
         * case-sensitive, so the value must be kept character for character. Its label,
         * dynamicAddImageLabelName, sits further down.
         */
        String dynamicAddImageName = "V180_dynamic_addImage";
        String dynamicPublishTeacherLabelName = "老师端-发布动态-发布";
        String dynamicPublishTeacherName = "V180_dynamic_publish_teacher";
        String dynamicClickedLabelName = "老师端-发布动态";
        String dynamicClickedName = "V180_dynamic_clicked";
        String communityTeacherGroupCreateTagLabelName = "老师端-提交自定义标签";
        String communityTeacherGroupCreateTagName = "V180_community_teacher_group_create_tag";
        String communityTeacherGroupCreateNowLabelName = "老师端-创建社群-立即创建";
        String communityTeacherGroupCreateNowName = "V180_community_teacher_group_create_now";
        String communityTeacherGroupCreateLabelName = "老师端-创建社群";
        String dynamicReportName = "V180_dynamic_report";
        String dynamicShareLabelName = "老师主页-动态详情-分享";
        String dynamicShareName = "V180_dynamic_share";
        String teacherPageDynamicCommentLabelName = "老师主页-动态-评论";
        String teacherPageDynamicCommentName = "V180_teacher_page_dynamic_comment";
        String teacherPageDynamicForwardLabelName = "老师主页-动态-转发";
        String teacherPageDynamicForwardName = "V180_teacher_page_dynamic_forward";
        String dynamicDeleteTeacherLabelName = "老师端-动态详情-删除";
        String dynamicDeleteTeacherName = "V180_dynamic_delete_teacher";
        String dynamicAddImageLabelName = "老师端-发布动态-加号";
        /**
         * sometimesNaive, tooSimple and tooYoung do not follow the Name/LabelName naming.
         * sometimesNaive and tooYoung hold Chinese labels ending in _uv, and tooSimple holds the
         * ID V180_user_main_page_uv, so refer to them by these exact names.
         */
        String sometimesNaive = "用户主页_uv";
        String tooSimple = "V180_user_main_page_uv";
        String tooYoung = "动态详情页_uv";
    }

    /**
     * Every ID in this interface carries the V169_ prefix and is declared above its LabelName, the
     * reverse of the title-first order in the Title/Key interfaces.
     */
    interface V177EventKeys {
        //FM-分享-事件
        String fmShareName = "V169_fm_share";
        String fmShareLabelName = "FM-分享-事件";

        //直播间-关注-事件
        String liveRoomFollowName = "V169_live_room_follow";
        String liveRoomFollowLabelName = "直播间-关注-事件";

        //我的-个人中心-积分乐购-点击
        String personalScoreMallClickName = "V169_personal_score_mall_click";
        String personalScoreMallClickLabelName = "我的-个人中心-积分乐购-点击";

        //直播间-分享-事件
        String liveRoomShareName = "V169_live_room_share";
        /**
         * As members of a nested interface, these are read as
         * EventKeys.V177EventKeys.liveRoomShareName, or unqualified from a class that implements
         * V177EventKeys.
         */
        String liveRoomShareLabelName = "直播间-分享-事件";
    }
}
