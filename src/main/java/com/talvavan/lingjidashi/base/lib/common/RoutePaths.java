/*
 * Holds route strings as interface constants, nearly all shaped "/first/.../name" with two to four
 * segments, plus one key, IS_LOGIN_INTERCEPTOR, that has no leading slash. Related constants share
 * a first segment, but a singular and a plural first segment (answer and answers, topic and
 * topics, live and lives) are different strings. Every value is a compile-time constant, so the
 * compiler copies it into each class that reads it. A changed value therefore reaches only the
 * classes compiled again after the change.
 */
package com.talvavan.lingjidashi.base.lib.common;

/**
 * Fields declared in an interface are implicitly public, static and final. Callers can read them
 * as RoutePaths.NAME or inherit them by implementing the interface.
 */
public interface RoutePaths {

    /**
     * Shares only the last segment with ROUTE_LIVES_MAIN below. The two values differ in their
     * first segment, lives_huawei versus lives.
     */
    String ROUTE_LIVES_HUAWEI_MAIN = "/lives_huawei/huawei_main";

    String ROUTE_LIVES_MAIN = "/lives/main";

    String ROUTE_COMMENT_EVALUATION_TEACHER = "/comment/evaluation_teacher";

    String ROUTE_COMMENT_TEACHER_EVALUATION = "/comment/teacher_evaluation";

    String ROUTE_COMMENT_REPLY_LIST = "/comment/reply_list";

    String ROUTE_PLATFORMLOGINS_MAIN = "/platformlogins/main";

    String ROUTE_UCENTER_POST_DETAIL = "/ucenter/post_detail";

    String ROUTE_UCENTER_PUBLISH_DYNAMIC = "/ucenter/publish_dynamic";

    String ROUTE_UCENTER_TEACHER_SERVICE = "/ucenter/teacher_service";

    String ROUTE_UCENTER_USER_HOME_PAGE = "/ucenter/user_home_page";

    String ROUTE_UCENTER_CENTER = "/ucenter/center";

    String ROUTE_UCENTERS_MAIN = "/ucenters/main";

    String ROUTE_TOPIC_HISTORY = "/topic/history";

    String ROUTE_TOPIC_COLLECT = "/topic/collect";

    String ROUTE_TOPIC_INVITE_TEACHER = "/topic/invite_teacher";

    String ROUTE_TOPIC_DETAIL = "/topic/detail";

    String ROUTE_TOPIC_ANSWER_DETAIL = "/topic/answer/detail";

    String ROUTE_TOPIC_ANSWER_EDIT = "/topic/answer/edit";

    String ROUTE_TOPIC_PUBLISH_SUCCESS = "/topic/publish/success";

    String ROUTE_TOPIC_PUBLISH_CHOOSE_TAG = "/topic/publish/choose_tag";

    String ROUTE_TOPIC_PUBLISH = "/topic/publish";

    /**
     * Uses the plural first segment topics, while the routes above it use topic. A path built with
     * the wrong form is a different string.
     */
    String ROUTE_TOPICS_MAIN = "/topics/main";

    String ROUTE_MINE_NOTIFY = "/mine/notify";

    String ROUTE_MINE_ABOUT = "/mine/about";

    String ROUTE_MINE_SETTING = "/mine/setting";

    String ROUTE_MINE_HISTORY = "/mine/history";

    String ROUTE_MINE_LIKE = "/mine/like";

    String ROUTE_MINE_FAVORITE = "/mine/favorite";

    String ROUTE_MINES_MAIN = "/mines/main";

    String ROUTE_MESSAGE_LIVE_CHAT_LIST = "/message/live_chat_list";

    String ROUTE_MESSAGE_INTERACT = "/message/interact";

    String ROUTE_MESSAGE_SERVER = "/message/server";

    String ROUTE_MESSAGES_MAIN = "/messages/main";

    String ROUTE_ANSWER_HISTORY = "/answer/history";

    String ROUTE_ANSWER_ASSESS_LIVE = "/answer/assess_live";

    String ROUTE_ANSWER_ASSESS = "/answer/assess";

    String ROUTE_ANSWER_COMPLAIN_PROCESS = "/answer/complain_process";

    String ROUTE_ANSWER_COMPLAIN = "/answer/complain";

    String ROUTE_ANSWER_USER_REFUND = "/answer/user_refund";

    String ROUTE_ANSWER_REPORT_LIST = "/answer/report_list";

    String ROUTE_ANSWER_REPORT_TEACHER = "/answer/report_teacher";

    String ROUTE_ANSWER_APPLY_TEACHER_ANSQUES = "/answer/apply_teacher_ansques";

    String ROUTE_ANSWER_TOP_TEACHER_LIST = "/answer/top_teacher_list";

    String ROUTE_ANSWER_NEW_FAMOUS_LIST = "/answer/new_famous_list";

    String ROUTE_ANSWER_ASK_TEACHER_LIST = "/answer/ask_teacher_list";

    String ROUTE_ANSWER_DASHI_CATEGORY_TEACHER_LIST = "/answer/dashi_category_teacher_list";

    String ROUTE_ANSWER_CATEGORY_SERVER_LIST = "/answer/category_server_list";

    /**
     * These two paths, like ROUTE_ANSWERS_FAST_TEST and ROUTE_ANSWERS_MAIN, start with answers
     * rather than answer. The constant names mark this with ANSWERS, so the prefix of the name
     * shows which first segment the value carries.
     */
    String ROUTE_ANSWERS_FAST_TEST_PAYRESULT = "/answers/fast_test_payresult";

    String ROUTE_ANSWERS_FAST_TEST_NOFOUND = "/answers/fast_test_nofound";

    String ROUTE_ANSWER_EIGHT_TRAY = "/answer/eight_tray";

    String ROUTE_ANSWER_ADD_BAZI = "/answer/add_bazi";

    String ROUTE_ANSWER_BAZI_LIST = "/answer/bazi_list";

    String ROUTE_ANSWER_QUICK_NORMAL_QUESTION = "/answer/quick_normal_question";

    String ROUTE_ANSWER_NORMAL_QUESTION = "/answer/normal_question";

    String ROUTE_ANSWERS_FAST_TEST = "/answers/fast_test";

    /**
     * Paths can nest more than two segments: these reward routes have three and the mine/detail
     * routes below have four. The constant name joins all segments with underscores.
     */
    String ROUTE_ANSWER_REWARD_RANKING_LIST = "/answer/reward/ranking_list";

    String ROUTE_ANSWER_REWARD_MONEY = "/answer/reward/money";

    String ROUTE_ANSWER_MINE_DETAIL_PRESS = "/answer/mine/detail/press";

    String ROUTE_ANSWER_MINE_DETAIL_DETAIL = "/answer/mine/detail/detail";

    String ROUTE_ANSWER_MINE_ORDER = "/answer/mine/order";

    String ROUTE_ANSWER_CHAT_ROOM_LIVING = "/answer/chat_room_living";

    String ROUTE_ANSWER_CHAT_ROOM = "/answer/chat_room";

    String ROUTE_HOME_COMPOSITION_TOOL = "/home/composition_tool";

    String ROUTE_RELAX_DETAIL = "/relax/detail";

    String ROUTE_RELAX_INDEX = "/relax/index";

    String ROUTE_RELAXS_MAIN = "/relaxs/main";

    String ROUTE_ASSOCIATION_CHAT_COUPON = "/association/chat_coupon";

    String ROUTE_ASSOCIATION_CHAT_ROOM = "/association/chat_room";

    String ROUTE_ASSOCIATION_CREATE = "/association/create";

    String ROUTE_ASSOCIATIONS_MAIN = "/associations/main";

    /**
     * The first segment here is associations_enter, one underscore-joined word. It is not the
     * associations family used by ROUTE_ASSOCIATIONS_MAIN.
     */
    String ROUTE_ASSOCIATIONS_ENTER_FANS_GROUP = "/associations_enter/fans_group";

    String ROUTE_ASSOCIATIONS_ENTER_MAIN = "/associations_enter/main";

    String ROUTE_FM_VIDEO_PLAYER = "/fm/video_player";

    String ROUTE_LIVE_NEW_USER = "/live/new_user";

    String ROUTE_LIVE_ROOM_USER = "/live/room_user";

    String ROUTE_LIVE_LIVE_BAZI = "/live/live_bazi";

    String ROUTE_LIVE_LIVE_UP_APPLY_FOR = "/live/live_up_apply_for";

    String ROUTE_LIVE_RECOMMEND_PICTURE = "/live/recommend_picture";

    String ROUTE_LIVE_MY_LIVE = "/live/my_live";

    String ROUTE_LIVE_LIVE_REWARD_LIST_DIALOG = "/live/live_reward_list_dialog";

    String ROUTE_LIVE_RANKING = "/live/ranking";

    String ROUTE_LIVE_AUDIO_ROOM = "/live/audio_room";

    /**
     * Sits in the lives_huawei family and ROUTE_LIVE_AUDIO_ROOM sits in live. The last segment,
     * audio_room, is the same in both.
     */
    String ROUTE_LIVES_HUAWEI_AUDIO_ROOM = "/lives_huawei/audio_room";

    String ROUTE_CALL_CALL = "/call/call";

    String ROUTE_CALLS_MAIN = "/calls/main";

    String ROUTE_REWARDS_MAIN = "/rewards/main";

    String ROUTE_LIVE_PK_CONTRIBUTE_LIST = "/live/pk_contribute_list";

    String ROUTE_LIVE_PK_TEACHER_LIST = "/live/pk_teacher_list";

    String ROUTE_LIVE_TAROT_DETAIL = "/live/tarot_detail";

    String ROUTE_LIVE_OVER = "/live/over";

    String ROUTE_LIVE_ROOM_SERVER_DIALOG = "/live/room_server_dialog";

    String ROUTE_LIVE_ROOM_SERVER = "/live/room_server";

    String ROUTE_FM_MY_COURSE = "/fm/my_course";

    String ROUTE_FM_COURSE = "/fm/course";

    String ROUTE_FM_COMMEND = "/fm/commend";

    String ROUTE_FM_RECOMMEND_LIST = "/fm/recommend_list";

    String ROUTE_FM_LIVE_LIST_PROGRAM = "/fm/live_list_program";

    String ROUTE_FM_REWARD = "/fm/reward";

    String ROUTE_FM_MY_SUBSCRIBE_BROADCAST_STATION = "/fm/my_subscribe_broadcast_station";

    String ROUTE_FM_MY_BROADCAST_STATION = "/fm/my_broadcast_station";

    String ROUTE_FM_CLASSIFIED = "/fm/classified";

    String ROUTE_PAY_PAY_INFO_WINDOW = "/pay/pay_info_window";

    String ROUTE_PAYS_MAIN = "/pays/main";

    /**
     * These payment mains end in "/pays/main", the same string as ROUTE_PAYS_MAIN above, under a
     * different first segment. That full value is therefore a suffix of all three.
     */
    String ROUTE_BILLING_PAYS_MAIN = "/billing/pays/main";

    String ROUTE_ALIPAY_PAYS_MAIN = "/alipay/pays/main";

    String ROUTE_WXPAY_PAYS_MAIN = "/wxpay/pays/main";

    String ROUTE_CALL_RECOMMEND_LIST = "/call/recommend_list";

    String ROUTE_CALL_VOC_PKG = "/call/voc_pkg";

    String ROUTE_CALL_SET_MEAL = "/call/set_meal";

    String ROUTE_CALL_CHAT_CALL = "/call/chat_call";

    String ROUTE_FM_FAVORITE = "/fm/favorite";

    String ROUTE_FM_LIST = "/fm/list";

    String ROUTE_FM_LIVE = "/fm/live";

    String ROUTE_FMS_MAIN = "/fms/main";

    String ROUTE_PAY_RECHARGE_LIVE_STAR = "/pay/recharge_live_star";

    String ROUTE_PAY_RECHARGE_LIVE = "/pay/recharge_live";

    String ROUTE_PAY_RECHARGE_CALL = "/pay/recharge_call";

    String ROUTE_PAY_USER_PRIZE = "/pay/user_prize";

    String ROUTE_PAY_INGOT_RECORD = "/pay/ingot_record";

    String ROUTE_PAY_INGOT_RECHARGE = "/pay/ingot_recharge";

    String ROUTE_HOME_COMPOSITION_MATCHING_ALLOY_PLATE = "/home/composition/matching_alloy_plate";

    String ROUTE_HOME_COMPOSITION_ALLOY_PLATE_OR_MESSAGE = "/home/composition/alloy_plate_or_message";

    String ROUTE_HOME_COMPOSITION_FRIEND_LIST = "/home/composition/friend_list";

    String ROUTE_HOME_COMPOSITION_LOVE_FOUND = "/home/composition/love_found";

    String ROUTE_HOME_COMPOSITION_MESSAGE = "/home/composition/message";

    String ROUTE_HOME_COMPOSITION_DETAIL = "/home/composition/detail";

    String ROUTE_HOME_COMPOSITION_INVITED = "/home/composition/invited";

    String ROUTE_ANSWER_TEACHER_ASSISTANT = "/answer/teacher_assistant";

    String ROUTE_ANSWERS_MAIN = "/answers/main";

    String ROUTE_RECOM_SEARCH_USER = "/recom/search/user";

    String ROUTE_RECOM_SEARCH = "/recom/search";

    String ROUTE_RECOMS_MAIN = "/recoms/main";

    String ROUTE_HOME_LIKE = "/home/like";

    String ROUTE_HOME_LIST = "/home/list";

    String ROUTE_ANSWER_HOTCONSULT_DETAIL = "/answer/hotconsult_detail";

    String ROUTE_HOME_WELCOME = "/home/welcome";

    String ROUTE_HOME_GUIDE = "/home/guide";

    String ROUTE_HOME_HOME = "/home/home";

    String ROUTE_HOMES_MAIN = "/homes/main";

    /**
     * The constant names shorten the path here: INFO stands for the two segments user/information.
     * Read the value, not the name, to learn the real path.
     */
    String ROUTE_LOGIN_INFO_WORKING_STATUS = "/login/user/information/working_status";

    String ROUTE_LOGIN_INFO_MARITAL_STATUS = "/login/user/information/marital_status";

    String ROUTE_LOGIN_INFO_SEX = "/login/user/information/sex";

    String ROUTE_LOGIN_INFO_NICKNAME = "/login/user/information/nickname";

    String ROUTE_LOGIN_INFO_AVATAR_ACTIVITY = "/login/user/information/avatar_activity";

    String ROUTE_LOGIN_INFO_AVATAR = "/login/user/information/avatar";

    String ROUTE_LOGIN_INFO_EDIT = "/login/user/information/edit";

    /**
     * Change-phone, bind-phone and phone login sit under "/login/login", which is also the whole
     * value of ROUTE_LOGIN. That value is a prefix of these three paths.
     */
    String ROUTE_LOGIN_CHANGE_PHONE = "/login/login/change_phone";

    String ROUTE_LOGIN_GM_BIND_PHONE = "/login/gm/bind_phone";

    String ROUTE_LOGIN_BIND_PHONE = "/login/login/bind_phone";

    String ROUTE_LOGIN_GM_COUNTRY_SELECT = "/login/gm/country/select";

    String ROUTE_LOGIN_GM_PHONE_LOGIN = "/login/gm/phone/login";

    String ROUTE_LOGIN_GM_LOGIN = "/login/gm/login";

    String ROUTE_LOGIN_PHONE = "/login/login/phone";

    String ROUTE_LOGIN_ACCOUNT = "/login/account";

    /**
     * Its value starts with teacher_login, not login, so it lies outside the login family despite
     * its name.
     */
    String ROUTE_TEACHER_LOGIN = "/teacher_login/login";

    String ROUTE_LOGIN = "/login/login";

    String ROUTE_SHANYAN_LOGINS_MAIN = "/shanyan/logins/main";

    String ROUTE_LOGINS_MAIN = "/logins/main";

    /**
     * The value has no leading slash and is the constant name in lower case. It does not have the
     * shape of the route paths in this interface.
     */
    String IS_LOGIN_INTERCEPTOR = "is_login_interceptor";
}
