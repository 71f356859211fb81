package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Holds analytics event constants as nested interfaces; fields of an interface are implicitly
 * public static final, so each value is a compile-time constant inlined into callers, and changing
 * one needs a rebuild of every module that reads it.
 */
public interface EventKeys {

    //V180 埋点：事件名与对应的中文标签
    interface V180EventKeys {
        /**
         * This event name has no label constant in this interface.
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
         * This label's event name is declared further down as communityGroupFeedbackBackName; the
         * pairs are not always adjacent, so search by prefix when editing one half.
         */
        String communityGroupFeedbackBackLabelName = "社群-群举报-返回聊天";
        /**
         * This event name has no matching label constant in this interface; code that always pairs
         * an event with its label will find none here.
         */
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
         * This label has no event-name constant beside it in this interface.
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
         * The label for this event is declared later as communityMoreClickLabelName, not beside
         * it.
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
        /**
         * Pairs with communityMoreClickName above; keep the two in step if either is renamed.
         */
        String communityMoreClickLabelName = "社群-右上角三个点-点击";
        String communityGroupKeepTopLabelName = "社群-置顶聊天";
        String communityGroupKeepTopName = "V180_community_group_keep_top";
        String communityGroupSilenceLabelName = "社群-消息免打扰";
        /**
         * The string value spells the word differently from the field name; the value is what gets
         * reported, so renaming the field alone leaves the tracked event unchanged.
         */
        String communityGroupSilenceName = "V180_community_group_slience";
        String communityGroupNicknameSendLabelName = "社群-昵称-提交";
        String communityGroupNicknameSendName = "V180_community_group_nickname_send";
        String communityGroupNicknameClickLabelName = "社群-我在本群中的昵称";
        String communityGroupNicknameClickName = "V180_community_group_nickname_click";
        String communityAnnouncementSendLabelName = "社群-群公告-发布";
        String communityAnnouncementSendName = "V180_community_announcement_send";
        /**
         * Its label is communityTeacherGroupCreateLabelName, declared further down near the other
         * group-creation constants.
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
        String liveroomFgPackageRewardClickName = "V180_liveroom_fg_package_reward_click";
        String liveroomFgPackageEmptyClickLabelName = "直播间-礼物-背包-去抽取礼物-点击";
        String liveroomFgPackageEmptyClickName = "V180_liveroom_fg_package_empty_click";
        String liveroomFgPackageTabClickLabelName = "直播间-礼物-背包点击";
        String liveroomFgPackageTabClickName = "V180_liveroom_fg_package_tab_click";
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
         * Its label is dynamicAddImageLabelName, declared at the end of this block.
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
        /**
         * This report event has no label constant in this interface.
         */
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
         * These three names carry no event prefix; two hold Chinese labels and one holds a V180
         * event name, so callers must look up the value rather than rely on the field name to tell
         * label from event.
         */
        String sometimesNaive = "用户主页_uv";
        String tooSimple = "V180_user_main_page_uv";
        String tooYoung = "动态详情页_uv";
    }

    /**
     * Despite the V177 interface name, every event value here carries a V169_ prefix; the string
     * value is what gets recorded, so leave it as is unless reported data should change.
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
        String liveRoomShareLabelName = "直播间-分享-事件";
    }

}
