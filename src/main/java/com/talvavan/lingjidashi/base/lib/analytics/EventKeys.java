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
        String homeInteractFloatTitle = "首页互动悬浮";
        /**
         * Fields declared in an interface are implicitly public static final. These String
         * literals are compile-time constants, so callers copy the value in when compiled, and a
         * changed value only reaches modules that are rebuilt.
         */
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
         * This ID follows a title with no key of its own, so it sits next to the FM resource title
         * rather than the recommend banner title above it.
         */
        String bannerResourcesKey = "V185_banner_resources";
        // 全站横幅
        String siteBannerTitle = "全站横幅";
        /**
         * Keys in this group all start with the V185_ prefix. Titles are the readable event names
         * and keys are the event IDs, so renaming a key starts a new series instead of continuing
         * the old one.
         */
        String siteBannerKey = "V185_totalstation_banner";
        // 首页弹窗
        String homePopupTitle = "首页弹窗";
        String homePopupKey = "V185_homepage_popupwindow";
        // 启动页
        String splashTitle = "启动页";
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
         * This key is shorter than the other search keys but must stay distinct from
         * V185_search_word, V185_search_button and V185_search_input, or the four entries would
         * merge into one event ID.
         */
        String servicePageSearchKey = "V185_search";
        // 用户资料弹窗-开始测评
        String userProfileStartTitle = "用户资料弹窗-开始测评";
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

        String chatRoomDirectOrderAskTitle = "私密聊天室-直接下单咨询";
        /**
         * Each title here is followed by its ID. The direct-order title pairs with the
         * get_order_ask key, while the order-now title below pairs with the plain get_order key,
         * so the two keys must not be swapped.
         */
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
         * The play-all and more keys extend the category key with a suffix, so they stay separate
         * from V184_home_radio_category even though they share its prefix.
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
        String consultChooseTypeTitle = "咨询顾问-选择咨询类型";
        String consultChooseTypeKey = "V183_consultant_choose_consultingtype";
        String consultGotoButtonTitle = "咨询顾问-去咨询按钮";
        String consultGotoButtonKey = "V183_consultant_goto_button";

        String whtMainShareTitle = "心情工具-主页-专注";
        /**
         * This key is named share but its title is the focus entry of the mood tool main page; the
         * title and ID stay paired as written.
         */
        String whtMainShareKey = "V183_wht_main_share";
        String whtMainCommunityTitle = "心情工具-主页-社群入口";
        String whtMainCommunityKey = "V183_wht_main_community";
        String whtMainListTitle = "心情工具-主页-排行榜";
        String whtMainListKey = "V183_wht_main_list";
        String whtDetailEndShareTitle = "心情工具-结束页-分享";
        /**
         * The same field name appears in WhtEventKeys with a V180 ID. Both compile because each
         * sits in its own nested interface, so a caller's qualifier picks which ID is sent.
         */
        String whtDetailEndShareKey = "V183_wht_detail_end_share";
    }

    /**
     * FM及情感测评相关埋点
     */
    interface FmEventKeys {
        // 首页-进入首页
        String homeEnterTitle = "首页-进入首页";
        String homeEnterKey = "V182_main_page";
        String fmCommentSendTitle = "FM-发送评论";
        /**
         * Unlike the V182 keys beside it, this ID keeps the V163 prefix, so it can't be rebuilt
         * from the group's version.
         */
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
        String dispatchEnterLiveTitle = "分发进入直播";
        String dispatchEnterLiveKey = "V181_newcomer_dispatch_live";
        String dispatchRedeemCodeTitle = "分发兑换码";
        String dispatchRedeemCodeKey = "V181_newcomer_dispatch_code";
        String dispatchTarotTitle = "分发塔罗";
        String dispatchTarotKey = "V181_newcomer_dispatch_tarot";
        String dispatchTagMeditationTitle = "分发标签-冥想";
        /**
         * The meditation tag reports under a dispatch_tool ID, not a meditation one; match on the
         * key string, not the title.
         */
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
        /**
         * The key spells classifie_dlist exactly this way, and reports filtered by this ID need
         * the same spelling.
         */
        String serviceCategoryConsultKey = "V181_service_classifie_dlist_consultant";
    }

    /**
     * 用户主页、社群、咨询室及心情工具相关埋点
     */
    interface WhtEventKeys {
        /**
         * This ID and the next one have no matching title field in this group, so callers must
         * supply any display name themselves.
         */
        String liveRoomFgPackageRewardKey = "V180_liveroom_fg_package_reward_click";
        String userPageDynamicCommentKey = "V180_user_page_dynamic_comment";
        String userPageTeacherDynamicTitle = "用户主页-动态-老师动态点击";
        String userPageDynamicClickKey = "V180_user_page_dynamic_click";
        String userPageGroupJoinTitle = "用户主页-粉丝群点击-加入粉丝群";
        String userPageGroupJoinKey = "V180_user_page_group_in";
        String userPageGroupClickTitle = "用户主页-粉丝群点击";
        String userPageGroupClickKey = "V180_user_page_group_click";
        String userPageFollowTitle = "用户主页-关注";
        String userPageFollowKey = "V180_user_page_follow";
        /**
         * This title has no key field after it, unlike most pairs here.
         */
        String teacherDynamicReportTitle = "老师主页-动态详情-举报";
        String communityPunchClickTitle = "社群-打卡-点击";
        String communityPunchClickKey = "V180_community_punch_click";
        String communityAvatarClickTitle = "社群-头像-点击";
        String communityAvatarClickKey = "V180_community_avatar_click";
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

        String pointDetailWhtCardTitle = "观点详情-心情工具卡片";
        String pointDetailGoWhtKey = "V180_point_detail_go_wht";
        String orderNotifyWhtTitle = "订单列表-提醒回答-心情工具";
        String orderNotifyGoWhtKey = "V180_order_notify_go_wht";
        String callGoWhtTitle = "连线-进入心情工具";
        String callGoWhtKey = "V180_call_go_wht";
        String whtDetailBkgUnlockShareClickTitle = "心情工具-详情页-设置-场景-分享解锁-分享点击";
        /**
         * The unlock share, unlock dialog, scene change and settings keys all start with
         * V180_wht_detail_end_bkg, so a prefix match on that string covers all four.
         */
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
        String whtDetailEndShareTitle = "心情工具-结束页-分享";
        String whtDetailEndShareKey = "V180_wht_detail_end_share";
        String whtDetailEndTitle = "心情工具-详情页-结束";
        String whtDetailEndKey = "V180_wht_detail_end";
        /**
         * This title has no matching key field in this interface.
         */
        String whtDetailContinueTitle = "心情工具-详情页-继续";
    }
}
