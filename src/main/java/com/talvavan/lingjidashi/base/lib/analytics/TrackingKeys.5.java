package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Fields declared in an interface are implicitly public static final, and these are compile-time
 * constants, so the compiler copies their values into every class that reads them. A changed
 * string only reaches a caller once that caller is rebuilt.
 */
public interface TrackingKeys {

    /**
     * Each entry pairs an ASCII identifier with a readable Chinese label built from
     * underscore-joined path segments, such as page_section_action. Keep the two halves of a pair
     * in step when one is renamed, because they are meant to name the same event.
     */
    interface MineKeys {
        //冥想工具_减压_切换音乐
        String meditationDecompressionSwitchMusicLabel = "冥想工具_减压_切换音乐";
        /**
         * The identifier strings work as lookup keys wherever events are reported. Editing a value
         * starts a new key, and it no longer matches data recorded under the old one. Renaming the
         * Java field alone is a source change only and leaves the key as it is.
         */
        String meditationDecompressionSwitchMusic = "my_tool_meditation_decompression_switchmusic";

        //冥想工具_减压_开始
        String meditationDecompressionStartLabel = "冥想工具_减压_开始";
        /**
         * The identifier segments do not always follow the label path word for word. Here the
         * label starts with the meditation tool, while the identifier starts with my_tool, so
         * match the existing identifier rather than rebuilding it from the label.
         */
        String meditationDecompressionStart = "my_tool_meditation_decompression_start";

        //设置_上报日志
        String setReportLogLabel = "设置_上报日志";
        String setReportLog = "set_report_log";

        //设置_青少年模式
        String setAdolescentModelLabel = "设置_青少年模式";
        String setAdolescentModel = "set_adolescent_model";

        //设置_清除缓存
        String setClearCacheLabel = "设置_清除缓存";
        String setClearCache = "set_clear_cache";

        //设置_账号设置_注销账号
        String setAccountCancellationLabel = "设置_账号设置_注销账号";
        String setAccountCancellation = "set_account_cancellation";

        //设置_账号设置_绑定手机_确定修改
        String setAccountPhoneModifyConfirmLabel = "设置_账号设置_绑定手机_确定修改";
        /**
         * This identifier is set_account_phone_modify, with no confirm suffix, even though the
         * field and label say confirm. Code that looks keys up by string has to use the value as
         * written.
         */
        String setAccountPhoneModifyConfirm = "set_account_phone_modify";

        //设置_账号设置_绑定手机
        String setAccountPhoneLabel = "设置_账号设置_绑定手机";
        String setAccountPhone = "set_account_phone";

        //设置_账号设置
        String setAccountLabel = "设置_账号设置";
        String setAccount = "set_account";

        //设置_提醒设置
        String setRemindLabel = "设置_提醒设置";
        String setRemind = "set_remind";

        //我的_设置
        String mineSetLabel = "我的_设置";
        String mineSet = "my_set";

        //我的_编辑资料_工作状态
        String mineEditDataWorkingLabel = "我的_编辑资料_工作状态";
        String mineEditDataWorking = "my_edit_data_working";

        //我的_编辑资料_感情状态
        String mineEditDataEmotionalLabel = "我的_编辑资料_感情状态";
        String mineEditDataEmotional = "my_edit_data_emotional";

        //我的_编辑资料_性别
        String mineEditDataGenderLabel = "我的_编辑资料_性别";
        String mineEditDataGender = "my_edit_data_gender";

        //我的_编辑资料_头像
        String mineEditDataHeadimageLabel = "我的_编辑资料_头像";
        String mineEditDataHeadimage = "my_edit_data_headimage";

        //我的_编辑资料_昵称
        String mineEditDataNicknameLabel = "我的_编辑资料_昵称";
        String mineEditDataNickname = "my_edit_data_nickname";

        //我的_编辑资料
        String mineEditDataLabel = "我的_编辑资料";
        String mineEditData = "my_edit_data";

        //我的tab_uv
        String mineTabUvLabel = "我的tab_uv";
        String mineTabUv = "my_tab_uv";

        //我的_banner_曝光
        String myBannerExposure = "my_banner_exposure";

        //我的工具_塔罗解惑
        String myToolTarotClarifiesLabel = "我的工具_塔罗解惑";
        String myToolTarotClarifies = "my_tool_tarot_clarifies";

        //情感测评_开始
        String affectiveAssessmentStartLabel = "情感测评_开始";
        String affectiveAssessmentStart = "my_tool_affective_assessment_start";

        //我的工具_情感测评
        String myToolAffectiveAssessmentLabel = "我的工具_情感测评";
        String myToolAffectiveAssessment = "my_tool_affective_assessment";

        //冥想工具_关闭
        String meditationCloseLabel = "冥想工具_关闭";
        String meditationClose = "my_tool_meditation_close";

        //冥想工具_专注_切换音乐
        String meditationFocusSwitchMusicLabel = "冥想工具_专注_切换音乐";

        //我的服务_电台订阅_节目
        String radioSubscriptionProgram = "my_service_radio_subscription_program";

        //我的服务_电台订阅_专辑
        String myServiceRadioSubscriptionAlbumLabel = "我的服务_电台订阅_专辑";
        String radioSubscriptionAlbum = "my_service_radio_subscription_album";

        //我的服务_电台订阅
        String radioSubscriptionLabel = "我的服务_电台订阅";
        String radioSubscription = "my_service_radio_subscription";


        //我的服务_优惠券
        String couponLabel = "我的服务_优惠券";
        String coupon = "my_service_coupon";

        //我的_banner
        String bannerLabel = "我的_banner";
        String banner = "my_banner";

        //我的_banner曝光
        String bannerExposureLabel = "我的_banner_曝光";

        //我的_升级弹窗
        String myUpgradeWindows = "my_upgrade_windows";
        /**
         * From this point some pairs list the identifier before its label. The order inside a pair
         * does not matter, since every field is reached by name.
         */
        String myUpgradeWindowsLabel = "我的_升级弹窗";
        String myUpgradeWindowsGo = "my_upgrade_windows_go";
        String myUpgradeWindowsGoLabel = "我的_升级弹窗_前往查看";

        // 设置_收货地址管理
        String setSiteManage = "set_site_manage";
        String setSiteManageLabel = "设置_收货地址管理";

        //我的订单_咨询室_填写收货地址
        String myOrderConsultingRoomSite = "my_order_consulting_room_site";
        String myOrderConsultingRoomSiteLabel = "我的订单_咨询室_填写收货地址";

        //我的订单_咨询室_订单详情_填写收货地址
        String myOrderConsultingRoomDetailsSite = "my_order_consulting_room_details_site";
        String myOrderConsultingRoomDetailsSiteLabel = "我的订单_咨询室_订单详情_填写收货地址";


        //闪测订单详情_年度盛典icon
        String myFlashTestAnnualFestivalIcon = "my_flash_test_annual_festival_icon";
        String flashTestOrderDetailAnnualFestivalIconLabel = "闪测订单详情_年度盛典icon";


        /**
         * The identifier my_login and the label one-key login describe the same event even though
         * their wording differs.
         */
        String myLogin = "my_login";                                  //我的_一键登录
        String myOneKeyLoginLabel = "我的_一键登录";

        String myDiscountZone = "my_discount_zone";                   //我的_优惠专区入口
        String myDiscountZoneEntranceLabel = "我的_优惠专区入口";

        String myServiceCouponMore = "my_service_coupon_more";        //我的服务_优惠券_领取更多
        String myServiceCouponMoreLabel = "我的服务_优惠券_领取更多";

        String dashiMyEditData = "dashi_my_edit_data";               //我的tab-编辑资料
        /**
         * The label for deleting a call-history order sits here, but its identifier is
         * myServiceCallHistoryDelete below. The trailing comment on that line confirms the
         * pairing.
         */
        String myServiceCallHistoryDeleteOrderLabel = "我的服务_通话历史_删除订单";

        /**
         * This is the label for dashiMyEditData above. The dashi_ prefix belongs to the identifier
         * only; the label starts with the my-tab wording.
         */
        String myTabEditDataLabel = "我的tab-编辑资料";

        String myServiceCallHistoryDelete = "my_service_call_history_delete"; //我的服务_通话历史_删除订单
        /**
         * No identifier in this group carries the review-submit key for this label.
         */
        String myServiceCallHistoryReviewSubmitLabel = "我的服务_通话历史_评价_提交";

        String dashiMyWingWallet = "dashi_my_wing_wallet";           //我的tab-钱包
        String myTabWalletLabel = "我的tab-钱包";

        String dashiMyCoupon = "dashi_my_coupon";                    //我的tab-优惠券
        String myTabCouponLabel = "我的tab-优惠券";

        String dashiMyFollow = "dashi_my_follow";                    //我的tab-我的关注
        String myTabFollowLabel = "我的tab-我的关注";
    }

    /**
     * Message and community events share one group. Identifiers begin with either message_ or
     * community_, which shows which screen each one comes from.
     */
    interface MessageKeys {

        //消息_互动消息_评论tab_评论
        String messageInteractCommentTabCommentLabel = "消息_互动消息_评论tab_评论";
        /**
         * The identifier ends in discuss_commend, and the _go variant further down builds on it.
         * Keep that prefix relationship if either one changes.
         */
        String messageInteractMessageDiscussCommend = "message_interact_message_discuss_commend";

        //消息_互动消息_全部已读
        String messageInteractReadAllLabel = "消息_互动消息_全部已读";
        String messageInteractMessageRead = "message_interact_message_read";

        //消息_互动消息_点赞tab
        String messageInteractLikeTabLabel = "消息_互动消息_点赞tab";
        String messageInteractMessageLike = "message_interact_message_like";

        //消息_互动消息_评论tab
        String messageInteractDiscussTabLabel = "消息_互动消息_评论tab";
        String messageInteractMessageDiscuss = "message_interact_message_discuss";

        //消息_系统消息tab_清空系统消息_确定
        String messageSystemTabClearConfirmLabel = "消息_系统消息tab_清空系统消息_确定";
        String messageSystemTabDeleteConfirm = "message_system_tab_delete_confirm";

        //消息_系统消息tab_清空系统消息
        String messageSystemTabClearLabel = "消息_系统消息tab_清空系统消息";
        String messageSystemTabDelete = "message_system_tab_delete";

        //消息_客服
        String messageCustomerServiceLabel = "消息_客服";
        String messageCustomerService = "message_customer_service";

        //社群_退出粉丝群_二次确认弹窗
        String communityQuitFanGroupConfirmLabel = "社群_退出粉丝群_二次确认弹窗";
        String communityMoreGroupQuitConfirm = "community_more_group_quit_confirm";

        //社群_退出粉丝群
        String communityQuitFanGroupLabel = "社群_退出粉丝群";
        String communityMoreGroupQuit = "community_more_group_quit";

        //社群_群粉丝规则说明
        String communityFanGroupRuleLabel = "社群_群粉丝规则说明";
        String communityMoreGroupRule = "community_more_group_rule";

        //社群_群举报_返回聊天
        String communityGroupReportBackLabel = "社群_群举报_返回聊天";
        String communityMoreGroupFeedbackBack = "community_more_group_feedback_back";

        //社群_群举报_提交
        String communityGroupReportSubmitLabel = "社群_群举报_提交";
        String communityMoreGroupFeedbackUpload = "community_more_group_feedback_upload";

        //社群_群举报_选择举报项目
        String communityGroupReportTypeLabel = "社群_群举报_选择举报项目";
        String communityMoreGroupFeedbackType = "community_more_group_feedback_type";

        //社群_群举报
        String communityGroupReportLabel = "社群_群举报";
        String communityMoreGroupFeedback = "community_more_group_feedback";

        //社群_在个人主页展示本群
        String communityGroupShowHomepageLabel = "社群_在个人主页展示本群";
        String communityMoreGroupShowHomepage = "community_more_group_show_homepage";

        //社群_置顶聊天
        String communityGroupKeepTopLabel = "社群_置顶聊天";
        String communityMoreGroupKeepTop = "community_more_group_keep_top";

        //社群_消息免打扰
        String communityGroupSilenceLabel = "社群_消息免打扰";
        /**
         * The identifier spells the last segment slience. Anything that filters or matches on this
         * key has to use that exact spelling.
         */
        String communityMoreGroupSilence = "community_more_group_slience";

        //社群_昵称_提交
        String communityNicknameSendLabel = "社群_昵称_提交";
        String communityMoreGroupNicknameSend = "community_more_group_nickname_send";

        //社群_我在本群中的昵称
        String communityMyGroupNicknameLabel = "社群_我在本群中的昵称";
        String communityMoreGroupNicknameClick = "community_more_group_nickname_click";

        //社群_群公告_发布
        String communityAnnouncementPublishLabel = "社群_群公告_发布";
        String communityMoreAnnouncementSend = "community_more_announcement_send";

        //社群_群公告
        String communityAnnouncementLabel = "社群_群公告";
        String communityMoreAnnouncement = "community_more_announcement";

        //社群_群聊信息_全部成员列表_头像
        String communityMemberAvatarLabel = "社群_群聊信息_全部成员列表_头像";
        String communityMoreMemberAvatar = "community_more_member_avatar";

        //社群_群聊信息_分享群聊
        String communityMemberShareLabel = "社群_群聊信息_分享群聊";
        String communityMoreMemberShare = "community_more_member_share";

        //社群_群聊信息_查看全部群成员
        String communityMemberAllLabel = "社群_群聊信息_查看全部群成员";
        String communityMoreMemberAll = "community_more_member_all";

        //社群_右上角三个点
        String communityMoreLabel = "社群_右上角三个点";
        String communityMore = "community_more";

        //社群_老师发布了一条动态
        String communityTeacherDynamicLabel = "社群_老师发布了一条动态";
        String communityTeacherDynamic = "community_teacher_dynamic";

        //社群_按住说话
        String communityAudioRecordingLabel = "社群_按住说话";
        String communityAudioRecording = "community_audio_recording";

        //社群_键盘切换
        String communityTypeSwitchLabel = "社群_键盘切换";
        String communityTypeSwitch = "community_type_switch";

        //社群_图片工具
        String communityPhotoToolLabel = "社群_图片工具";
        String communityPhotoTool = "community_photo_tool";

        //社群_加号
        String communityAddLabel = "社群_加号";
        String communityAdd = "community_add";

        //社群_表情
        String communityEmojiLabel = "社群_表情";
        String communityEmoji = "community_emoji";

        //消息_互动消息_评论tab_评论_前往文章
        String messageInteractCommentGoArticleLabel = "消息_互动消息_评论tab_评论_前往文章";
        String messageInteractMessageDiscussCommendGo = "message_interact_message_discuss_commend_go";

        //社群_消息输入框
        String communityTextInputLabel = "社群_消息输入框";
        /**
         * This identifier and community_rightbox join their words with no underscore, unlike most
         * keys here. Keep them as written when matching.
         */
        String communityTextInput = "community_textinput";

        //社群_侧边
        String communityRightBoxLabel = "社群_侧边";
        String communityRightBox = "community_rightbox";

        //社群_福利特惠
        String communityBenefitsLabel = "社群_福利特惠";
        String communityBenefits = "community_benefits";

        //社群_打卡
        String communityPunchLabel = "社群_打卡";
        String communityPunch = "community_punch";

        //社群_头像
        String communityAvatarLabel = "社群_头像";
        String communityAvatar = "community_avatar";

        //社群_uv
        String communityUvLabel = "社群_uv";
        /**
         * The bare key community stands for the community uv event. A check that only looks for
         * the community_ prefix will not match it.
         */
        String community = "community";

        //消息_系统消息点击
        String messageSystemMessageClickLabel = "消息_系统消息点击";
        String messageSystemMessage = "message_system_message";

        //消息_优惠券消息点击
        String messageCouponMessageClickLabel = "消息_优惠券消息点击";
        String messageCouponMessage = "message_coupon_message";

        //消息_互动消息入口
        String messageInteractEntranceLabel = "消息_互动消息入口";
        String messageInteractMessage = "message_interact_message";

        //消息_服务消息点击
        String messageServiceMessageClickLabel = "消息_服务消息点击";
        String messageServiceMessage = "message_service_message";

        //消息_系统消息tab_全部已读
        String messageSystemTabReadAllLabel = "消息_系统消息tab_全部已读";
        String messageSystemTabRead = "message_system_tab_read";

        //消息_系统消息tab_uv
        String messageSystemTabUvLabel = "消息_系统消息tab_uv";
        String messageSystemTabUv = "message_system_tab_uv";

        //消息_服务消息tab_uv
        String messageServiceTabUvLabel = "消息_服务消息tab_uv";
        String messageServiceTabUv = "message_service_tab_uv";

        //消息_顶部系统消息入口
        String messageTopEntranceLabel = "消息_顶部系统消息入口";
        String messageTopEntrance = "message_top_entrance";

        //消息_列表对话
        String messageDialogueListLabel = "消息_列表对话";
        /**
         * The identifier message_dialoguelist also joins its last two words without an underscore.
         */
        String messageDialogueList = "message_dialoguelist";

        //消息tab_uv
        String messageTabUvLabel = "消息tab_uv";
        String messageTabUv = "message_tab_uv";
    }
}
