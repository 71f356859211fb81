package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Analytics event keys for the app, grouped into nested interfaces by release. Every field is
 * implicitly public static final, so each value is a compile-time constant and is inlined into the
 * classes that use it; changing a value needs those callers recompiled too.
 */
public interface TrackingKeys {

    /**
     * Each event is a pair: the *_TITLE constant holds a human-readable label and the constant
     * without the suffix holds the event id. Keep the two together when adding, renaming or
     * removing an event.
     */
    public interface Version153Events {
        String LIVE_ROOM_REWARD_ITEM_CLICK_TITLE = "直播打赏-礼物名字-点击";
        /**
         * Ids in this group start with an uppercase "V153" except CONSULT_FAST_ASK_CLICK, which
         * uses "v153". The ids are plain strings, so the case has to stay as it is for events to
         * keep matching.
         */
        String LIVE_ROOM_REWARD_ITEM_CLICK = "V153_live_room_reward_item";
        String CONSULT_FAST_ASK_CHOOSE_TEACHER_CLICK_TITLE = "聊天-快速问大师-自主选老师-点击";
        /**
         * The id shortens "teacher" to "tea" while the field name spells it out. Keep the id
         * string exactly as written, since only the value identifies the event.
         */
        String CONSULT_FAST_ASK_CHOOSE_TEACHER_CLICK = "V153_consult_fast_ask_choose_tea_click";
        String CONSULT_FAST_ASK_AUTO_MATCH_CLICK_TITLE = "聊天-快速问大师-快速匹配老师-点击";
        String CONSULT_FAST_ASK_AUTO_MATCH_CLICK = "V153_consult_fast_ask_auto_match_click";
        String CONSULT_FAST_ASK_CHOOSE_GENDER_CLICK_TITLE = "聊天-快速问大师-选择性别-点击";
        String CONSULT_FAST_ASK_CHOOSE_GENDER_CLICK = "V153_consult_fast_ask_choose_gender_click";
        String CONSULT_FAST_ASK_CHOOSE_TYPE_CLICK_TITLE = "聊天-快速问大师-选择分类-类别-点击";
        String CONSULT_FAST_ASK_CHOOSE_TYPE_CLICK = "V153_consult_fast_ask_choose_type_click";
        String CONSULT_FAST_ASK_CLICK_TITLE = "聊天-快速问大师-点击";
        String CONSULT_FAST_ASK_CLICK = "v153_consult_fast_ask_click";
    }

    /**
     * This group writes its prefix as a lowercase "v154", while the 153, 156 and 160 groups mostly
     * use an uppercase "V". A new id in this group should follow the lowercase form used here.
     */
    public interface Version154Events {
        String SERVICE_TAB_RECOMMEND_TEACHER_CARD_TITLE = "服务tab-推荐老师-老师卡片";
        String SERVICE_TAB_RECOMMEND_TEACHER_CARD = "v154_service_tab_recommend_teacher_card";
        String SERVICE_TAB_RECOMMEND_TEACHER_CONTACT_TITLE = "服务tab-推荐老师-私聊";
        String SERVICE_TAB_RECOMMEND_TEACHER_CONTACT = "v154_service_tab_recommend_teacher_contact";

        String TEACHER_SERVICE_ASK_QUESTION_NOW_TITLE = "大师页-马上咨询";
        String TEACHER_SERVICE_ASK_QUESTION_NOW = "v154_teacher_service_ask_question_now";

        String TEACHER_SERVICE_SELECT_SERVICE_TITLE = "大师页-选中服务";
        String TEACHER_SERVICE_SELECT_SERVICE = "v154_teacher_service_select_service";

        String TEACHER_SERVICE_SHARE_TITLE = "大师页-分享";
        String TEACHER_SERVICE_SHARE = "v154_teacher_service_share";

        String TEACHER_SERVICE_GO_CENTER_TITLE = "大师页-老师主页";
        String TEACHER_SERVICE_GO_CENTER = "v154_teacher_service_go_center";

        String TEACHER_SERVICE_BACK_TITLE = "大师页-返回";
        String TEACHER_SERVICE_BACK = "v154_teacher_service_back";

        String TEACHER_SERVICE_SENIORITY_CLOSE_TITLE = "大师页-大师资历-收起";
        String TEACHER_SERVICE_SENIORITY_CLOSE = "v154_teacher_service_seniority_close";

        String TEACHER_SERVICE_SENIORITY_OPEN_TITLE = "大师页-大师资历-展开";
        String TEACHER_SERVICE_SENIORITY_OPEN = "v154_teacher_service_seniority_open";

        String ANSWER_CLOSE_TITLE = "一事三问-关闭";
        String ANSWER_CLOSE = "v154_answer_close";

        String ANSWER_CONSULT_CLICK_TITLE = "一事三问-提问-点击";
        String ANSWER_CONSULT_CLICK = "v154_answer_consult_click";

        String ANSWER_ADD_BAZI_CLICK_TITLE = "一事三问-添加八字-点击";
        String ANSWER_ADD_BAZI_CLICK = "v154_answer_add_bazi_click";

        String TEACHER_CENTER_BOTTOM_CONSULATE_TITLE = "老师主页-底部-提问";
        /**
         * "consulate" in both the field name and the id string is part of the key as it stands.
         * Correcting the spelling would produce a different event id.
         */
        String TEACHER_CENTER_BOTTOM_CONSULATE = "v154_teacher_center_bottom_consulate";

        String TEACHER_CENTER_BOTTOM_CONTACT_TITLE = "老师主页-底部-连线";
        String TEACHER_CENTER_BOTTOM_CONTACT = "v154_teacher_center_bottom_contact";

        String TEACHER_CENTER_BOTTOM_LIVE_ROOM_TITLE = "老师主页-底部-进入直播间";
        String TEACHER_CENTER_BOTTOM_LIVE_ROOM = "v154_teacher_center_bottom_live_room";

        String TEACHER_CENTER_BOTTOM_SERVICE_TITLE = "老师主页-底部-他的咨询服务";
        String TEACHER_CENTER_BOTTOM_SERVICE = "v154_teacher_center_bottom_service";

        String TEACHER_CENTER_LIVE_ROOM_CLICK_TITLE = "老师主页-直播间卡片-点击";
        String TEACHER_CENTER_LIVE_ROOM_CLICK = "v154_teacher_center_live_room_click";

        String TEACHER_CENTER_SERVICE_TITLE = "老师主页-大师页";
        String TEACHER_CENTER_SERVICE = "v154_teacher_center_service";

        String TEACHER_CENTER_CONTACT_TITLE = "老师主页-私聊";
        String TEACHER_CENTER_CONTACT = "v154_teacher_center_contact";

        String TEACHER_CENTER_FOLLOW_TITLE = "老师主页-关注";
        String TEACHER_CENTER_FOLLOW = "v154_teacher_center_follow";

        String TEACHER_CENTER_COMMEND_MORE_TITLE = "老师主页-用户评价-查看更多";
        String TEACHER_CENTER_COMMEND_MORE = "v154_teacher_center_commend_more";

        String TEACHER_CENTER_IMPRESSION_OPEN_TITLE = "老师主页-连线印象-展开";
        String TEACHER_CENTER_IMPRESSION_OPEN = "v154_teacher_center_impression_open";

        String TEACHER_CENTER_CONSULT_CLICK_TITLE = "老师主页-提问-点击";
        String TEACHER_CENTER_CONSULT_CLICK = "v154_teacher_center_consult_click";

        String TEACHER_CENTER_REWARD_LIST_CLICK_TITLE = "老师主页-打赏榜-点击";
        String TEACHER_CENTER_REWARD_LIST_CLICK = "v154_teacher_center_reward_list_click";

        String TEACHER_CENTER_REWARD_CLICK_TITLE = "老师主页-打赏-点击";
        String TEACHER_CENTER_REWARD_CLICK = "v154_teacher_center_reward_click";

        String TEACHER_CENTER_RECORD_CLICK_TITLE = "老师主页-老师录音点击";
        String TEACHER_CENTER_RECORD_CLICK = "v154_teacher_center_record_click";
    }

    /**
     * The field names LIVE_ROOM_REWARD_ITEM_CLICK and LIVE_ROOM_REWARD_ITEM_CLICK_TITLE also exist
     * in Version153Events with different values. Always qualify them with the interface name,
     * because a class that sees both groups through an unqualified name gets an ambiguity error.
     */
    public interface Version156Events {
        // 直播打赏－赠送礼物点击,以及点了哪个名字
        String LIVE_ROOM_REWARD_ITEM_CLICK_TITLE = "直播打赏-礼物名字-赠送";
        /**
         * The field name says "click", but the id ends in "send_name" and the label describes the
         * send action. The id string is what gets recorded, not the field name.
         */
        String LIVE_ROOM_REWARD_ITEM_CLICK = "V156_live_room_reward_send_name";

        String FREE_CHAT_PAGE_TITLE = "私信-UV";
        String FREE_CHAT_PAGE = "V156_free_chat_page";
        String TCENTER_SERVICE_PAGE_UV_TITLE = "服务页-uv";
        String TCENTER_SERVICE_PAGE_UV = "V156_tcenter_service_page";
    }

    public interface Version160Events {
        String BIND_PHONE_LOGIN_CLICK_TITLE = "手机号绑定页面-登录-点击";
        String BIND_PHONE_LOGIN_CLICK = "V160_bind_phone_login_click";

        /**
         * This label has "验证码面" where the other code-page labels have "验证码页面". Only the label
         * differs; the id follows the same pattern as its neighbours.
         */
        String LOGIN_CODE_TWITTER_CLICK_TITLE = "验证码面-推特-点击";
        String LOGIN_CODE_TWITTER_CLICK = "V160_login_code_twitter_click";

        String LOGIN_CODE_GOOGLE_CLICK_TITLE = "验证码页面-谷歌-点击";
        String LOGIN_CODE_GOOGLE_CLICK = "V160_login_code_google_click";

        String LOGIN_CODE_FACEBOOK_CLICK_TITLE = "验证码页面-fb-点击";
        String LOGIN_CODE_FACEBOOK_CLICK = "V160_login_code_facebook_click";

        String LOGIN_NEXT_TWITTER_CLICK_TITLE = "下一步页面-推特-点击";
        String LOGIN_NEXT_TWITTER_CLICK = "V160_login_next_twitter_click";

        String LOGIN_NEXT_GOOGLE_CLICK_TITLE = "下一步页面-谷歌-点击";
        String LOGIN_NEXT_GOOGLE_CLICK = "V160_login_next_google_click";

        String LOGIN_NEXT_FACEBOOK_CLICK_TITLE = "下一步页面-fb-点击";
        String LOGIN_NEXT_FACEBOOK_CLICK = "V160_login_next_facebook_click";

        String LOGIN_CODE_LOGIN_CLICK_TITLE = "验证码页面-登录-点击";
        String LOGIN_CODE_LOGIN_CLICK = "V160_login_code_login_click";

        String LOGIN_CODE_INPUT_CODE_CLICK_TITLE = "验证码页面-输入验证码-点击";
        String LOGIN_CODE_INPUT_CODE_CLICK = "V160_login_code_input_code_click";

        String LOGIN_NEXT_NEXT_CLICK_TITLE = "下一步页面-下一步-点击";
        String LOGIN_NEXT_NEXT_CLICK = "V160_login_next_next_click";

        /**
         * The two region keys record user counts on the next-step page by area, not button clicks.
         * Their ids carry an extra "area" segment that their field names leave out.
         */
        String LOGIN_NEXT_HONGKONG_USER_TITLE = "下一步页面-中国香港-用户数";
        String LOGIN_NEXT_HONGKONG_USER = "V160_login_next_area_hongkong_user";

        String LOGIN_NEXT_TAIWAN_USER_TITLE = "下一步页面-台湾-用户数";
        String LOGIN_NEXT_TAIWAN_USER = "V160_login_next_area_taiwan_user";

        String LOGIN_NEXT_INPUT_PHONE_CLICK_TITLE = "下一步页面-输入手机号-点击";
        String LOGIN_NEXT_INPUT_PHONE_CLICK = "V160_login_next_input_phone_click";

        String TEACHER_CENTER_FM_CLICK_TITLE = "老师主页-fm卡片-点击";
        String TEACHER_CENTER_FM_CLICK = "V160_teacher_center_fm_click";

        String FM_SUBTITLE_MULTIPLE_CLICK_TITLE = "fm-字幕页-倍数调整-点击";
        String FM_SUBTITLE_MULTIPLE_CLICK = "V160_fm_subtitle_multiple_click";

        String FM_SUBTITLE_PLAY_CLICK_TITLE = "fm-字幕页-播放-点击";
        String FM_SUBTITLE_PLAY_CLICK = "V160_fm_subtitle_play_click";

        String FM_SUBTITLE_SHARE_CLICK_TITLE = "fm-字幕页-分享-点击";
        String FM_SUBTITLE_SHARE_CLICK = "V160_fm_subtitle_share_click";

        String FM_SUBTITLE_AVATAR_CLICK_TITLE = "fm-字幕页-老师头像-点击";
        String FM_SUBTITLE_AVATAR_CLICK = "V160_fm_subtitle_avatar_click";

        String FM_SUBTITLE_LIST_CLICK_TITLE = "fm-字幕页-列表-点击";
        String FM_SUBTITLE_LIST_CLICK = "V160_fm_subtitle_list_click";

        String FM_SUBTITLE_CANCEL_COLLECT_CLICK_TITLE = "fm-字幕页-取消收藏-点击";
        String FM_SUBTITLE_CANCEL_COLLECT_CLICK = "V160_fm_subtitle_cancel_collect_click";

        String FM_SUBTITLE_PRE_CLICK_TITLE = "fm-字幕页-上一首-点击";
        String FM_SUBTITLE_PRE_CLICK = "V160_fm_subtitle_pre_click";

        String FM_SUBTITLE_COLLECT_CLICK_TITLE = "fm-字幕页-收藏-点击";
        String FM_SUBTITLE_COLLECT_CLICK = "V160_fm_subtitle_collect_click";

        String FM_SUBTITLE_CHAT_CLICK_TITLE = "fm-字幕页-私聊点击";
        String FM_SUBTITLE_CHAT_CLICK = "V160_fm_subtitle_chat_click";

        String FM_SUBTITLE_BULLET_SWITCH_CLICK_TITLE = "fm-字幕页-弹幕开关-点击";
        String FM_SUBTITLE_BULLET_SWITCH_CLICK = "V160_fm_subtitle_bullet_switch_click";

        String FM_SUBTITLE_NEXT_CLICK_TITLE = "fm-字幕页-下一首-点击";
        String FM_SUBTITLE_NEXT_CLICK = "V160_fm_subtitle_next_click";

        /**
         * FM_SUBTITLE_USER is a user-count key like the region keys above, not a click, even
         * though it sits among the click events.
         */
        String FM_SUBTITLE_USER_TITLE = "fm-字幕页-用户数";
        String FM_SUBTITLE_USER = "V160_fm_subtitle_user";

        String FM_SUBTITLE_PAUSE_CLICK_TITLE = "fm-字幕页-暂停-点击";
        String FM_SUBTITLE_PAUSE_CLICK = "V160_fm_subtitle_pause_click";

        /**
         * The CALL_REC_* and LIVE_ROOM_REC_* keys have labels starting with "收到" and ending with
         * "im". They track received instant-message commands rather than user taps.
         */
        String CALL_REC_BREAK_TITLE = "收到-连线-连线语音断开指令im";
        String CALL_REC_BREAK = "V160_call_rec_break";

        String CALL_REC_CONNECT_TITLE = "收到-连线-接通语音呼叫指令im";
        String CALL_REC_CONNECT = "V160_call_rec_connect";

        String CALL_REC_CREATE_CONNECT_TITLE = "收到-连线-建立语音通话连接im";
        String CALL_REC_CREATE_CONNECT = "V160_call_rec_create_connect";

        String CALL_REC_START_TITLE = "收到-连线-语音连线呼叫指令im";
        String CALL_REC_START = "V160_call_rec_start";

        String LIVE_ROOM_REC_LEAVESIT_TITLE = "收到-直播间-连麦用户下麦im";
        String LIVE_ROOM_REC_LEAVESIT = "V160_live_room_rec_leavesit";

        String LIVE_ROOM_REC_UPSIT_TITLE = "收到-直播间-邀请上座确认im";
        String LIVE_ROOM_REC_UPSIT = "V160_live_room_rec_upsit";
    }
}
