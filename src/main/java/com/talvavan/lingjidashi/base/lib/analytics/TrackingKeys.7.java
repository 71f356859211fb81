package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Interface fields are implicitly public static final, so every value here is a compile-time
 * constant that gets copied into the callers that use it. Changing a string therefore only takes
 * effect in callers rebuilt against the new value. These ids are the names analytics events are
 * recorded under, so renaming one splits that event's history into two.
 */
public interface TrackingKeys {
    // 直播间事件名字
    interface LiveRoomKeys {
        String liveroomUpsitCloseNoticeLeaveLabel = "直播间_付费连麦_关闭提示_下麦";
        String liveroomUpsitCloseNoticeLeave = "liveroom_upsit_close_notice_leave";
        String liveroomUpsitCloseNoticeLabel = "直播间_付费连麦_关闭提示";
        String liveroomUpsitCloseNotice = "liveroom_upsit_close_notice";
        String liveroomUpsitPayForbidLabel = "直播间_付费连麦_禁止付费";
        String liveroomUpsitPayForbid = "liveroom_upsit_pay_forbid";
        String liveroomUpsitBalanceNoticeLabel = "直播间_连麦中_余额不足提示";
        String liveroomUpsitBalanceNotice = "liveroom_upsit_balance_notice";
        String liveroomTopupWindowsSuccLabel = "直播间_连麦时长_充值成功";
        String liveroomTopupWindowsSucc = "liveroom_topup_windows_succ";
        String liveroomTopupWindowsLabel = "直播间_连麦充值弹窗";
        String liveroomTopupWindows = "liveroom_topup_windows";
        String liveroomBalanceNoticeWindowsTopupLabel = "直播间_余额不足弹窗_去充值";
        String liveroomBalanceNoticeWindowsTopup = "liveroom_balance_notice_windows_topup";
        String liveroomBalanceNoticeWindowsLabel = "直播间_余额不足弹窗";
        String liveroomBalanceNoticeWindows = "liveroom_balance_notice_windows";
        String liveroomNoticeWindowsLabel = "直播间_连麦须知弹窗";
        String liveroomNoticeWindows = "liveroom_notice_windows";
        String liveroomNoticeWindowsConfirm = "liveroom_notice_windows_confirm";
        String liveroomNoticeWindowsConfirmLabel = "直播间_连麦须知_确认连麦";
        String liveroomUpsitWindowsConsider = "liveroom_upsit_windows_consider";
        String liveroomUpsitWindowsConsiderLabel = "直播间_引导上麦弹窗_考虑一下";
        String liveroomUpsitWindowsGo = "liveroom_upsit_windows_go";
        String liveroomUpsitWindowsGoLabel = "直播间_引导上麦弹窗_立即上麦";
        String liveroomExpenseWindows = "liveroom_expense_windows";
        String liveroomExpenseWindowsLabel = "直播间_引导消费弹窗";
        String liveroomExpenseWindowsConsider = "liveroom_expense_windows_consider";
        String liveroomExpenseWindowsConsiderLabel = "直播间_引导消费弹窗_考虑一下";
        String liveroomExpenseWindowsGo = "liveroom_expense_windows_go";
        String liveroomExpenseWindowsGoLabel = "直播间_引导消费弹窗_前往查看";
        String consultWindows = "liveroom_consult_windows";
        String consultWindowsLabel = "直播间_咨询卡引导弹窗";
        String consultWindowsUse = "liveroom_consult_windows_use";
        String consultWindowsUseLabel = "直播间_咨询卡引导弹窗_立即使用";
        String consultWindowsNo = "liveroom_consult_windows_no";
        String consultWindowsNoLabel = "直播间_咨询卡引导弹窗_暂不使用";
        String newWindows = "liveroom_new_windows";
        String newWindowsLabel = "直播间_新人引导弹窗";
        String newWindowsNext = "liveroom_new_windows_next";
        String newWindowsNextLabel = "直播间_新人引导弹窗_下一步";
        String newWindowsOk = "liveroom_new_windows_ok";
        /**
         * The label name does not follow the newWindows prefix of its id, newWindowsOk. Search for
         * both names when changing this event.
         */
        String newUserWindowsOkLabel = "直播间_新人引导弹窗_我知道了";
        String liveroomEnd = "liveroom_end";
        /**
         * This label pairs with the id liveroomEnd above.
         */
        String endPageLabel = "直播间_结束页";
        String chat = "liveroom_chat";
        /**
         * This label pairs with the id chat above.
         */
        String bottomChatLabel = "直播间_底部私聊";
        String tool = "liveroom_tool";
        String toolLabel = "直播间_工具";
        String share = "liveroom_share";
        String shareLabel = "直播间_分享";
        String extractStars = "liveroom_extract_stars";
        String extractStarsLabel = "直播间_抽奖_获取守护星";
        String extractClick = "liveroom_extract_click";
        String extractClickLabel = "直播间_抽奖_点击抽奖";
        String extract = "liveroom_extract";
        String extractLabel = "直播间_抽奖";
        String giftBagExtract = "liveroom_gift_bag_extract";
        String giftBagExtractLabel = "直播间_礼物_背包_抽取礼物";
        String giftBagSend = "liveroom_gift_bag_send";
        String giftBagSendLabel = "直播间_礼物_背包_发送";
        String giftRecharge = "liveroom_gift_recharge";
        String giftRechargeLabel = "直播间_礼物_充值";

        //anniversary
        String anniversaryRedbagFloat = "live_room_activity_redbag";
        String anniversaryRedbagFloatLabel = "直播间_周年活动_红包悬浮";
        //liveTab

        String liveTabLove = "dashi_live_tab_love";
        String liveTabLoveLabel = "直播tab_恋爱相处";
        String liveTabCareer= "dashi_live_tab_career";
        String liveTabCareerLabel = "直播tab_事业财富";
        String liveTabFamily = "dashi_live_tab_family";
        String liveTabFamilyLabel = "直播tab_婚姻家庭";
        String liveTabAll = "dashi_live_tab_all";
        String liveTabAllLabel = "直播tab_全部";
        String liveTabUvLabel = "直播tab_uv";
        /**
         * <item>liveroom_recommend_card_goods</item>
         * <item>直播间_推荐卡片_商品</item>
         * <item>liveroom_recommend_card_service</item>
         * <item>直播间_推荐卡片_服务</item>
         * <item>liveroom_recommend_card_course</item>
         * <item>直播间_推荐卡片_课程</item>
         *
         */
        String recommendCardGoods = "liveroom_recommend_card_goods";
        String recommendCardGoodsLabel = "直播间_推荐卡片_商品";

        String recommendCardService = "liveroom_recommend_card_service";
        String recommendCardServiceLabel = "直播间_推荐卡片_服务";
        String recommendCardCourse = "liveroom_recommend_card_course";
        String recommendCardCourseLabel = "直播间_推荐卡片_课程";

        String paidUpsitEndWindowLabel = "直播间_付费连麦结束弹窗";

        String leaveSitWindows = "liveroom_leavesit_windows";

        String upsitCloseNoticeOkLabel = "直播间_付费连麦_关闭提示_知道了";

        String upsitCloseNoticeOk = "liveroom_upsit_close_notice_ok";

        String annualFestivalIcon = "liveroom_annual_festival_icon";
        String goodsWindowEntryClick = "liveroom_goodswindow_entry_click";
        String goodsWindowEntryClickLabel = "直播间_商品橱窗_入口点击";
        String goodsWindowGoodsClick = "liveroom_goodswindow_goods_click";
        String goodsWindowGoodsClickLabel = "直播间_商品橱窗_商品点击";
        String limewheatCloseCamera = "liveroom_limewheat_close_camera";
        String limewheatCloseCameraLabel = "直播间_连麦_关闭摄像头";
        String limewheatOpenCamera = "liveroom_limewheat_open_camera";
        String limewheatOpenCameraLabel = "直播间_连麦_开启摄像头";
        /**
         * This id pairs with liveTabUvLabel, declared further up in the liveTab group.
         */
        String liveTabUv = "dashi_live_tab_uv";
        String suspend = "liveroom_suspend";
        String suspendResourceLabel = "直播间_悬浮资源位";
        String suspendExposure = "liveroom_suspend_exposure";
        String suspendExposureLabel = "直播间_悬浮资源位_曝光";

        /**
         * id:: my_live_on_air_submit_applications
         * name:: 我的_直播_我要开播_提交申请
         */
        String myLiveSubmitApplications = "my_live_on_air_submit_applications";
        String myLiveSubmitLabel = "我的_直播_我要开播_提交申请";
        String giveConsultWindowsNo = "liveroom_give_consult_windows_no";
        String giveConsultWindowsNoLabel = "直播间_赠送咨询卡弹窗_暂不使用";
        String giveConsultWindowsUse = "liveroom_give_consult_windows_use";
        String giveConsultWindowsUseLabel = "直播间_赠送咨询卡弹窗_立即使用";
        String giveConsultWindows = "liveroom_give_consult_windows";
        String giveConsultWindowsLabel = "直播间_赠送咨询卡弹窗";
        String topupingPicture = "liveroom_topuping_picture";
        String topupingPictureLabel = "直播_连麦中_图片";
        String topupingChat = "liveroom_topuping_chat";
        String topupingChatLabel = "直播_连麦中_私聊";
        String redEnvelopeDynamicEffect = "liveroom_red_envelope_dynamic_effect";
        String redEnvelopeEffectLabel = "直播间_红包雨动效";
        String redEnvelopeRainIcon = "liveroom_red_envelope_rain_icon";
        String redEnvelopeRainIconLabel = "直播间_红包雨icon";
        String yearFeastIconLabel = "直播间_年度盛典icon";

        String closeWindowsRecommendLabel = "直播间_关闭_关闭弹窗_推荐直播间";

        String closeWindowsLive = "liveroom_close_windows_live";

        String topupingPictureAlbum = "liveroom_topuping_picture_album";

        String topupingPictureAlbumLabel = "直播_连麦中_图片_从相册中选择";

        String topupingPicturePhoto = "liveroom_topuping_picture_photo";

        String topupingPicturePhotoLabel = "直播_连麦中_图片_拍照";

        /**
         * The id is sent exactly as written. It pairs with anniversaryRedbagInviteLabel below.
         */
        String anniversaryRedbagWindowsInvite = "ive_room_activity_redbag_windows_invite";

        String anniversaryRedbagInviteLabel = "直播间_周年活动_弹窗_邀请";



        String giftGive = "liveroom_gift_give";
        String giftGiveLabel = "直播间_礼物_赠送";
        String gift = "liveroom_gift";
        String giftLabel = "直播间_礼物";
        String talk = "liveroom_talk";
        String talkLabel = "直播间_对话框";
        String consultCardWindows = "liveroom_consult_card_windows";
        String consultCardWindowsLabel = "直播间_咨询卡弹窗";
        String consultCard = "liveroom_consult_card";
        /**
         * This label pairs with the id consultCard above.
         */
        String floatConsultCardLabel = "直播间_悬浮咨询卡";
        String onekeyUpsit = "liveroom_onekey_upsit";
        String onekeyUpsitLabel = "直播间_一键上麦";
        String upsitWindowsLabel = "直播间_上麦弹窗";
        String upsitWindows = "liveroom_upsit_windows";
        String leaveSitLabel = "直播间_下麦";
        String leaveSit = "liveroom_leavesit";
        String upsitLabel = "直播间_上麦";
        String upsit = "liveroom_upsit";
        /**
         * This label pairs with the id closeHead below, despite the different names.
         */
        String teacherHeadLabel = "直播间_老师头像";
        String closeHead = "liveroom_close_head";
        /**
         * This label pairs with closeDevote, and closeNoticeLabel pairs with closeNotice. The
         * Chinese text drops the close wording that the names carry.
         */
        String closeDevoteLabel = "直播间_贡献榜";
        String closeDevote = "liveroom_close_devote";
        String closeNoticeLabel = "直播间_公告";
        String closeNotice = "liveroom_close_notice";
        String closeWindowsLabel = "直播间_关闭_关闭弹窗";
        String closeWindows = "liveroom_close_windows";
        String closeLabel = "直播间_关闭";
        String close = "liveroom_close";
        String followLabel = "直播间_关注";
        String follow = "liveroom_follow";
        /**
         * The uv and uvLabel pair is the room-level unique-visitor event.
         */
        String uvLabel = "直播间_uv";
        String uv = "liveroom_uv";
    }

    // 首页事件名字
    interface HomepageKeys {
        /**
         * This id has no label constant in this interface.
         */
        String chartWeek = "homepage_live_chart_week";
        /**
         * This label pairs with chartDay below, and chartComplainLabel pairs with chartChat.
         */
        String chartDayLabel = "首页_直播_直播排行榜_日榜";
        String chartDay = "homepage_live_chart_day";
        String chartComplainLabel = "首页_直播_直播排行榜_向ta倾诉";
        String chartChat = "homepage_live_chart_chat";
        /**
         * This label pairs with the id chartGo.
         */
        String chartGoLiveLabel = "首页_直播_直播排行榜_前往直播";
        String chartGo = "homepage_live_chart_go";
        String chartUvLabel = "首页_直播_直播排行榜_uv";
        String chartUv = "homepage_live_chart_uv";
        /**
         * This label has no id constant in this interface.
         */
        String liveChartLabel = "首页_直播_直播排行榜";
        String focusLikeConsultingRoomLabel = "首页_关注_猜你喜欢_私密咨询室";
        String focusLikeConsultingRoom = "homepage_focus_like_consulting_room";
        String focusLikeDynamicLabel = "首页_关注_猜你喜欢_动态";
        String focusLikeDynamic = "homepage_focus_like_dynamic";
        String focusDynamicLabel = "首页_关注_动态";
        String focusDynamic = "homepage_focus_dynamic";
        String focusTopicLabel = "首页_关注_话题";
        String focusTopic = "homepage_focus_topic";
        /**
         * This label pairs with the id focusLive.
         */
        String focusLiveRoomLabel = "首页_关注_直播间";
        String focusLive = "homepage_focus_live";
        String focusConsultingRoomLabel = "首页_关注_私密咨询室";
        String focusConsultingRoom = "homepage_focus_consulting_room";
        String focusFollowLiveLabel = "首页_关注_正在关注_直播中";
        String focusFollowLive = "homepage_focus_follow_live";
        String focusFollowPrivateChatLabel = "首页_关注_正在关注_私聊";
        String focusFollowPrivateChat = "homepage_focus_follow_private_chat";
        String focusFollowImageNicknameLabel = "首页_关注_正在关注_头像昵称";
        String focusFollowImageNickname = "homepage_focus_follow_image_nickname";
        String liveTrailerCloseLabel = "首页_直播_直播预告_关闭";
        String liveTrailerClose = "homepage_live_trailer_close";
        String liveTrailerFollowLabel = "首页_直播_直播预告_关注";
        String liveTrailerFollow = "homepage_live_trailer_follow";
        String liveTrailerTaPageLabel = "首页_直播_直播预告_ta的主页";
        String liveTrailerTaPage = "homepage_live_trailer_ta_page";
        String liveTrailerEnterLabel = "首页_直播_直播预告_进入直播间";
        String liveTrailerEnter = "homepage_live_trailer_enter";
        String liveTrailerLabel = "首页_直播_直播预告";
        String liveTrailer = "homepage_live_trailer";
        String liveBroadcastLabel = "首页_直播_正在直播";
        String liveBroadcast = "homepage_live_broadcast";
        String recommendPopoverBannerLabel = "首页_推荐_弹窗banner";
        String recommendPopoverBanner = "homepage_recommend_popover_banner";
        String recommendPopoverBannerUvLabel = "首页_推荐_弹窗banner_uv";
        String recommendPopoverBannerUv = "homepage_recommend_popover_banner_uv";
        String startupDiagramLabel = "首页_启动图";
        String startupDiagram = "homepage_startup_diagram";
        String startupDiagramUvLabel = "首页_启动图_uv";
        String startupDiagramUv = "homepage_startup_diagram_uv";
        /**
         * This label has no id constant in this interface.
         */
        String recommendTopicLabel = "首页_推荐_话题推荐_头像昵称";
    }


}
