package com.talvavan.lingjidashi.base.lib.analytics;

// Analytics event keys grouped by feature; each *_LABEL holds the readable
// description that goes with the event id declared after it.
public interface TrackingKeys {

    /**
     * Fields in a nested interface are implicitly public static final compile-time constants, so
     * callers compile the string value in. Changing a value means rebuilding every module that
     * reads it, not just this one.
     */
    interface ProfileAftersaleEvents {

        /**
         * Each label is the human-readable partner of the id that follows it, and the pair should
         * be edited together. The id is the key events are grouped under, so changing an existing
         * id splits its history into two unrelated series.
         */
        String PROFILE_AFTERSALE_PROTOCOL_LABEL = "我的-申请售后-投诉须知";
        String PROFILE_AFTERSALE_PROTOCOL = "V168_profile_aftersale_protocol";

        String PROFILE_AFTERSALE_AGREE_LABEL = "我的-申请售后-同意本次处理";
        String PROFILE_AFTERSALE_AGREE = "V168_profile_aftersale_agree";

        String PROFILE_AFTERSALE_REVOKE_LABEL = "我的-申请售后-撤销申请";
        String PROFILE_AFTERSALE_REVOKE = "V168_profile_aftersale_revoke";

        String PROFILE_AFTERSALE_APPLY_LABEL = "我的-申请售后-提交申请";
        String PROFILE_AFTERSALE_APPLY = "V168_profile_aftersale_apply";

        String PROFILE_AFTERSALE_CLICK_LABEL = "我的-申请售后";
        String PROFILE_AFTERSALE_CLICK = "V168_profile_aftersale_click";

        /**
         * These live-room keys share the V168 prefix with the after-sale keys above, which is why
         * they sit in this group rather than under a live-room heading. Grouping follows the id
         * prefix, not the feature.
         */
        String LIVEROOM_TEACHER_NEWCOMER_REFRESH_LABEL = "直播间-新用户列表-刷新";
        /**
         * The id text is kept exactly as written, even where it differs from the constant name.
         * Events are matched on the string, not on the Java identifier.
         */
        String LIVEROOM_TEACHER_NEWCOMER_REFRESH = "V168_liveroom_teacher_newcomner_refesh";

        String LIVEROOM_TEACHER_NEWCOMER_LINK_LABEL = "直播间-新用户列表-连麦";
        String LIVEROOM_TEACHER_NEWCOMER_LINK = "V168_liveroom_teacher_newcomner_link";

        String LIVEROOM_TEACHER_NEWCOMER_LIST_LABEL = "直播间-新用户列表";
        String LIVEROOM_TEACHER_NEWCOMER_LIST = "V168_liveroom_teacher_newcomner_list";

        String LIVEROOM_TEACHER_GUIDE_REWARD_LABEL = "直播间-引导用户打赏";
        String LIVEROOM_TEACHER_GUIDE_REWARD = "V168_liveroom_teacher_guide_reward";

        String LIVEROOM_NEWCOMER_USER_INVITE_LABEL = "直播间-新手卡-用户邀请老师弹窗";
        String LIVEROOM_NEWCOMER_USER_INVITE = "V168_liveroom_newcomer_user_invite";

        String LIVEROOM_NEWCOMER_TEACHER_INVITE_LABEL = "直播间-新手卡-老师邀请用户弹窗";
        String LIVEROOM_NEWCOMER_TEACHER_INVITE = "V168_liveroom_newcomer_teacher_invite";

        String LIVEROOM_NEWCOMER_EVALUATE_LABEL = "直播间-新手卡-提交评价弹窗确认";
        String LIVEROOM_NEWCOMER_EVALUATE = "V168_liveroom_newcomer_evaluate";

        String LIVEROOM_NEWCOMER_BUSY_LABEL = "直播间-新手卡-使用后老师忙碌中弹窗";
        String LIVEROOM_NEWCOMER_BUSY = "V168_liveroom_newcomer_busy";

        String LIVEROOM_NEWCOMER_EXIT_LABEL = "直播间-新手卡-每天首次退出提醒";
        String LIVEROOM_NEWCOMER_EXIT = "V168_liveroom_newcomer_exit";
    }


    /**
     * Everything here uses the V166 prefix and spans login, avatar, service tab and home feed
     * keys. Adding a key to this group means giving its id the same prefix.
     */
    interface AvatarLoginHomeEvents {

        String DEFAULT_AVATAR_POP_UPDATE_RETURN_LABEL = "默认头像-返回上级页面点击次数";
        String DEFAULT_AVATAR_POP_UPDATE_RETURN = "V166_default_avatar_pop_update_return";

        String DEFAULT_AVATAR_LOCAL_CLICK_LABEL = "默认头像-设置头像点击次数";
        String DEFAULT_AVATAR_LOCAL_CLICK = "V166_default_avatar_local_click";

        String DEFAULT_AVATAR_WECHAT_CLICK_LABEL = "默认头像-微信授权点击次数";
        String DEFAULT_AVATAR_WECHAT_CLICK = "V166_default_avatar_wechat_click";

        String DEFAULT_AVATAR_POP_SHOW_LABEL = "默认头像-设置头像弹窗弹出次数";
        String DEFAULT_AVATAR_POP_SHOW = "V166_default_avatar_pop_show";

        /**
         * Label and id names do not always mirror each other. Here the label lacks the _CLICK
         * suffix that the id constant carries, so pairs are found by position, not by a shared
         * name.
         */
        String PHONE_LOGIN_COUNTRY_SEARCH_LABEL = "手机号登录-国家地区-搜索-点击";
        String PHONE_LOGIN_COUNTRY_SEARCH_CLICK = "V166_login_phone_country_search_click";

        String PHONE_LOGIN_RESEND_LABEL = "手机号登录-重新发送-点击";
        String PHONE_LOGIN_RESEND_CLICK = "V166_login_phone_resend_click";

        String PHONE_LOGIN_COUNTRY_LABEL = "手机号登录-国家地区-点击";
        String PHONE_LOGIN_COUNTRY_CLICK = "V166_login_phone_country_click";

        String PHONE_LOGIN_GET_CODE_LABEL = "手机号登录-获取验证码-点击";
        String PHONE_LOGIN_GET_CODE_CLICK = "V166_login_phone_get_code_click";

        String PHONE_LOGIN_LABEL = "使用手机号登录-点击";
        String PHONE_LOGIN_CLICK = "V166_login_phone_click";

        String FACEBOOK_LOGIN_LABEL = "使用fb登录-点击";
        String FACEBOOK_LOGIN_CLICK = "V166_login_facebook_click";

        String OTHER_LOGIN_WAY_LABEL = "其他登录方式-点击";
        String OTHER_LOGIN_WAY_CLICK = "V166_login_other_way_click";

        String GOOGLE_LOGIN_LABEL = "使用google登录-点击";
        String GOOGLE_LOGIN_CLICK = "V166_login_google_click";

        /**
         * The register ids count completed sign-ups per channel. They differ from the
         * *_LOGIN_CLICK ids above, which record button taps.
         */
        String PHONE_REGISTER_LABEL = "新增后注册用户数-手机号注册";
        String PHONE_REGISTER = "V166_login_phone_register";

        /**
         * This id is separate from FACEBOOK_REGISTER, so a sign-up that also binds a phone number
         * has its own key.
         */
        String FACEBOOK_REGISTER_WITH_PHONE_LABEL = "新增后注册用户数-fb注册且绑定手机号码";
        String FACEBOOK_REGISTER_WITH_PHONE = "V166_login_facebook_register_with_phone";

        String FACEBOOK_REGISTER_LABEL = "新增后注册用户数-fb注册";
        String FACEBOOK_REGISTER = "V166_login_facebook_register";

        String GOOGLE_REGISTER_LABEL = "新增后注册用户数-Google注册";
        String GOOGLE_REGISTER = "V166_login_google_register";

        String LIVE_END_FM_LABEL = "直播-结束页-进入他的心声fm-点击";
        String LIVE_END_FM_CLICK = "V166_live_end_fm_click";

        String LIVE_ANNOUNCE_FM_LABEL = "预告页-进入他的心声fm-点击";
        String LIVE_ANNOUNCE_FM_CLICK = "V166_live_announce_fm_click";

        String SERVER_TAB_RECOMMEND_TEACHER_CALL_LABEL = "服务tab-推荐老师-连线";
        String SERVER_TAB_RECOMMEND_TEACHER_CALL = "V166_server_tab_item_recommend_teacher_call";

        String SERVER_TAB_CALL_ALL_DAY_LABEL = "服务页-24H连线";
        String SERVER_TAB_CALL_ALL_DAY = "V166_server_tab_item_call_all_day";

        String SERVER_TAB_PROFESSION_REPORT_LABEL = "服务页-专业报告";
        String SERVER_TAB_PROFESSION_REPORT = "V166_server_tab_item_profession_report";

        String HOME_LIVE_TAB_ANNOUNCE_FOLLOW_LABEL = "首页-直播-预告关注";
        String HOME_LIVE_TAB_ANNOUNCE_FOLLOW = "V166_home_live_tab_item_announce_follow";

        String HOME_LIVE_TAB_CARD_LABEL = "首页-直播-直播卡片";
        String HOME_LIVE_TAB_ITEM_CLICK = "V166_home_live_tab_item_click";

        String HOME_FOLLOW_FM_CARD_LABEL = "首页-关注-FM卡片";
        String HOME_FOLLOW_FM_ITEM_CLICK = "V166_home_follow_fm_item_click";

        String HOME_FOLLOW_LIVE_CARD_LABEL = "首页-关注-直播卡片";
        String HOME_FOLLOW_LIVE_ITEM_CLICK = "V166_home_follow_live_item_click";

        String HOME_FOLLOW_TOPIC_CARD_LABEL = "首页-关注-话题卡片";
        String HOME_FOLLOW_TOPIC_ITEM_CLICK = "V166_home_follow_topic_item_click";

        String HOME_FOLLOW_MYFOLLOW_CLICK_LABEL = "首页-关注-我的关注点击";
        String HOME_FOLLOW_MYFOLLOW_ITEM_CLICK = "V166_home_follow_myfollow_item_click";

        String HOME_RECOMM_TOPIC_CARD_LABEL = "首页-推荐-话题卡片";
        String HOME_RECOMM_TOPIC_ITEM_CLICK = "V166_home_recomm_topic_item_click";

        String HOME_RECOMM_BANNER_CARD_LABEL = "首页-推荐-banner卡片";
        String HOME_RECOMM_ACTIVITY_ITEM_CLICK = "V166_home_recomm_activity_item_click";

        String HOME_RECOMM_FM_CARD_LABEL = "首页-推荐-FM卡片";
        String HOME_RECOMM_FM_ITEM_CLICK = "V166_home_recomm_fm_item_click";

        String HOME_RECOMM_LIVE_CARD_LABEL = "首页-推荐-直播卡片";
        String HOME_RECOMM_LIVE_ITEM_CLICK = "V166_home_recomm_live_item_click";

        String HOME_FOLLOW_TAB_LABEL = "首页-关注tab";
        String HOME_FOLLOW_TAB_CLICK = "V166_home_follow_tab_click";

        /**
         * The *_UV ids sit beside *_CLICK ids for the same tab. The labels mark them as
         * unique-visitor counts, so the two must not be swapped when reporting a tab switch.
         */
        String HOME_FOLLOW_TAB_UV_LABEL = "首页-关注tab-uv";
        String HOME_FOLLOW_TAB_UV = "V166_home_follow_tab_uv";

        String HOME_LIVE_TAB_LABEL = "首页-直播tab";
        String HOME_LIVE_TAB_CLICK = "V166_home_live_tab_click";

        String HOME_LIVE_TAB_UV_LABEL = "首页-直播tab-uv";
        String HOME_LIVE_TAB_UV = "V166_home_live_tab_uv";

        String HOME_RECOMM_TAB_LABEL = "首页-推荐tab";
        String HOME_RECOMM_TAB_CLICK = "V166_home_recomm_tab_click";

        String HOME_RECOMM_TAB_UV_LABEL = "首页-推荐tab-uv";
        String HOME_RECOMM_TAB_UV = "V166_home_recomm_tab_uv";
    }

    /**
     * This group holds a single pair. Its V165 prefix places it between the V166 and V163 groups.
     */
    interface FmBannerEvents {
        String FM_BANNER_LABEL = "FM-活动banner";
        String FM_BANNER = "V165_fm_banner";
    }

    interface FortuneFmEvents {

        String NEW_USER_GO_FM_LABEL = "新用户-分发-FM模块";
        String NEW_USER_GO_FM = "V163_new_user_gofm";

        String LIVE_ROOM_THACTGET_LABEL = "直播间-立即摘取-点击";
        String LIVE_ROOM_THACTGET_CLICK = "V163_live_room_thactget_click";

        String PROFILE_FORTUNE_PAY_LABEL = "快速提问-点击付款点击数";
        String PROFILE_FORTUNE_PAY_CLICK = "V163_profile_fortune_pay_click";

        String PROFILE_FORTUNE_SUBMIT_LABEL = "快速提问-提交问题点击数";
        String PROFILE_FORTUNE_SUBMIT_CLICK = "V163_profile_fortune_submit_click";

        String PROFILE_FORTUNE_QUICK_ASK_LABEL = "每日运势-快速提问点击数";
        String PROFILE_FORTUNE_QUICK_ASK = "V163_profile_fortune_quick_ask";

        String PROFILE_FORTUNE_LABEL = "运势详情-点击数";
        String PROFILE_FORTUNE_CLICK = "V163_profile_fortune_click";

        /**
         * Going by its label, this id names a listening duration rather than a tap. The other ids
         * in this group name plays, completions and clicks.
         */
        String FM_AUDIO_LISTEN_DURATION_LABEL = "fm-用户收听时长";
        String FM_AUDIO_LISTEN_DURATION = "V163_fm_audio_listen_duration";

        String FM_AUDIO_PLAY_LABEL = "fm-播放量-人数";
        String FM_AUDIO_PLAY = "V163_fm_audio_play";

        String FM_AUDIO_COMPLETE_LABEL = "fm-完播率";
        String FM_AUDIO_COMPLETE = "V163_fm_audio_complete";

        String HOME_AD_DIALOG_LABEL = "首页-常规广告弹窗-点击";
        String HOME_AD_DIALOG_CLICK = "V163_home_ad_dialog_click";
    }

    /**
     * These V162 keys mix show, click and close events for the same prompt. Each
     * HOME_GREENHANDGUIDE_* id is distinct, so shown, clicked and closed can be counted apart.
     */
    interface NoticeGuideEvents {

        String SPECIAL_NOTICE_CLOSE_LABEL = "关闭特殊场景通知";
        String SPECIAL_NOTICE_CLOSE_CLICK = "V162_special_notice_close_click";

        String SPECIAL_NOTICE_LABEL = "开启特殊场景通知";
        String SPECIAL_NOTICE_CLICK = "V162_special_notice_click";

        String COMMON_NOTICE_CLOSE_LABEL = "关闭通用通知";
        String COMMON_NOTICE_CLOSE_CLICK = "V162_common_notice_close_click";

        String COMMON_NOTICE_LABEL = "开启通用通知";
        String COMMON_NOTICE_CLICK = "V162_common_notice_click";

        String EVALUATE_COUPONS_LABEL = "引导使用优惠券";
        String EVALUATE_COUPONS_CLICK = "V162_evaluate_coupons_click";

        String EVALUATE_GUIDE_LABEL = "引导关注";
        String EVALUATE_GUIDE_CLICK = "V162_evaluate_guidetoattention_click";

        /**
         * Unlike its neighbours, this id ends in _show, not _click. Its label describes a reminder
         * shown in the live room.
         */
        String LIVE_ROOM_RESAVE_LABEL = "直播间留人提醒";
        String LIVE_ROOM_RESAVE_SHOW = "V162_live_room_resave_show";

        String HOME_GREENHANDGUIDE_CLOSE_LABEL = "关闭新手锦鲤二次提醒";
        String HOME_GREENHANDGUIDE_CLOSE_CLICK = "V162_home_greenhandguide_close_click";

        String HOME_GREENHANDGUIDE_CLICK_LABEL = "点击新手锦鲤二次";
        String HOME_GREENHANDGUIDE_CLICK = "V162_home_greenhandguide_click";

        String HOME_GREENHANDGUIDE_SHOW_LABEL = "新手锦鲤二次提醒";
        String HOME_GREENHANDGUIDE_SHOW = "V162_home_greenhandguide_show";

        String HOME_GREENHAND_CLICK_LABEL = "新手弹窗上麦人数";
        String HOME_GREENHAND_CLICK = "V162_home_greenhand_click";

        String HOME_GREENHAND_SHOW_LABEL = "新手弹窗展示次数";
        String HOME_GREENHAND_SHOW = "V162_home_greenhand_show";

    }
}
