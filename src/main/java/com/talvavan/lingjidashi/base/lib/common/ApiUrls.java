/*
 * Holds request addresses as string constants, each a relative path appended to
 * ApiConstants.BASE_URL, so callers read ready-made addresses. BASE_URL comes from a method call,
 * not a literal, so these are not compile-time constants. They are computed once, when this class
 * initializes after ApiConstants has loaded, and keep that base for the rest of the process. The
 * class has no behaviour and cannot be instantiated.
 */
package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses used by the home requests, fan-group chat and user repository, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class ApiUrls {

    /**
     * Paths carry no leading "/" because BASE_URL always ends in one. A base ending in "/" plus
     * "action/banner" gives ".../action/banner", while a leading slash here would give ".../" +
     * "/action/banner", a double slash.
     */
    public static final String ACTION_BANNER_URL = ApiConstants.BASE_URL + "action/banner";
    public static final String ACTION_TAGS_URL = ApiConstants.BASE_URL + "action/tags";
    public static final String ACT_PAY_RESULT_URL = ApiConstants.BASE_URL + "act/pay/result";
    /**
     * The upper-case names run in ASCII order ("ACTION" sorts before "ACT_" because "I" comes
     * before "_"); adding new ones in place makes a duplicate path easy to spot.
     */
    public static final String AD_SOURCE_URL = ApiConstants.BASE_URL + "ad/source";
    public static final String ALLOY_MESSAGES_URL = ApiConstants.BASE_URL + "alloy/messages";
    public static final String APP_UPDATE_URL = ApiConstants.BASE_URL + "app/update";
    public static final String BANNER_DETAIL_URL = ApiConstants.BASE_URL + "banner/detail";
    public static final String BANNER_INFO_URL = ApiConstants.BASE_URL + "banner/info";
    /**
     * CALL_RECENT_URL ("call/recent") and RECENT_CALL_URL ("recent/call") below are different
     * paths despite their similar names, so check the path before swapping one name for the other.
     */
    public static final String CALL_RECENT_URL = ApiConstants.BASE_URL + "call/recent";
    public static final String CHAT_CARD_URL = ApiConstants.BASE_URL + "chat/card";
    public static final String CHOOSE_FRIEND_URL = ApiConstants.BASE_URL + "choose/friend";
    public static final String CLOSE_ALLOY_PLATE_URL = ApiConstants.BASE_URL + "close/alloy/plate";
    public static final String CLOSE_CHAT_URL = ApiConstants.BASE_URL + "close/chat";
    public static final String COMMON_CLASS_URL = ApiConstants.BASE_URL + "common/class";
    public static final String COMPOUND_RECORD_URL = ApiConstants.BASE_URL + "compound/record";
    public static final String CONFIG_URL = ApiConstants.BASE_URL + "config";
    public static final String DASHI_FORTUNE_URL = ApiConstants.BASE_URL + "dashi/fortune";
    public static final String DASHI_MINE_URL = ApiConstants.BASE_URL + "dashi/mine";
    public static final String DAY_SIGN_URL = ApiConstants.BASE_URL + "day/sign";
    public static final String DISPATCH_ACTION_URL = ApiConstants.BASE_URL + "dispatch/action";
    public static final String DISPATCH_BY_TYPE_URL = ApiConstants.BASE_URL + "dispatch/by/type";
    public static final String FM_INFO_URL = ApiConstants.BASE_URL + "fm/info";
    public static final String FOLLOW_TEACHER_URL = ApiConstants.BASE_URL + "follow/teacher";
    public static final String FRAME_IMAGE_URL = ApiConstants.BASE_URL + "frame/image";
    public static final String GROUP_USER_URL = ApiConstants.BASE_URL + "group/user";
    public static final String HOME_RECOMMEND_AD_URL = ApiConstants.BASE_URL + "home/recommend/ad";
    /**
     * HOME_RECOMMEND_LIST_URL, HOME_RECOMM_PAGE_URL and HOME_RECOMM_URL are three distinct paths;
     * "home/recomm" is not a base to which the other two are suffixes.
     */
    public static final String HOME_RECOMMEND_LIST_URL = ApiConstants.BASE_URL + "home/recommend/list";
    public static final String HOME_RECOMM_PAGE_URL = ApiConstants.BASE_URL + "home/recomm/page";
    public static final String HOME_RECOMM_URL = ApiConstants.BASE_URL + "home/recomm";
    public static final String HOME_TAB_ICON_URL = ApiConstants.BASE_URL + "home/tab/icon";
    public static final String INVITED_URL = ApiConstants.BASE_URL + "invited";
    public static final String INVITE_ALLOY_PLATE_URL = ApiConstants.BASE_URL + "invite/alloy/plate";
    public static final String LIKE_URL = ApiConstants.BASE_URL + "like";
    public static final String LIVE_LIST_URL = ApiConstants.BASE_URL + "live/list";
    public static final String LIVE_ROOM_RECOMMEND_URL = ApiConstants.BASE_URL + "live/room/recommend";
    public static final String LIVE_TYPES_URL = ApiConstants.BASE_URL + "live/types";
    /**
     * This path is LTV_ID_URL's path with "/ext" added; each is its own constant, so changing one
     * leaves the other as it was.
     */
    public static final String LTV_ID_EXT_URL = ApiConstants.BASE_URL + "ltv/id/ext";
    public static final String LTV_ID_URL = ApiConstants.BASE_URL + "ltv/id";
    public static final String MATCHING_ALLOY_URL = ApiConstants.BASE_URL + "matching/alloy";
    public static final String MUTE_USER_URL = ApiConstants.BASE_URL + "mute/user";
    public static final String NEW_COMER_ACTIVITY_URL = ApiConstants.BASE_URL + "new/comer/activity";
    public static final String NEW_COMER_AREA_URL = ApiConstants.BASE_URL + "new/comer/area";
    public static final String NEW_COMER_INFO_URL = ApiConstants.BASE_URL + "new/comer/info";
    public static final String NEW_COMER_NOTICE_URL = ApiConstants.BASE_URL + "new/comer/notice";
    public static final String NEW_PATH_URL = ApiConstants.BASE_URL + "new/path";
    public static final String PET_TIPS_URL = ApiConstants.BASE_URL + "pet/tips";
    public static final String POPULAR_URL = ApiConstants.BASE_URL + "popular";
    public static final String PRIZE_URL = ApiConstants.BASE_URL + "prize";
    public static final String PUSH_REGISTER_URL = ApiConstants.BASE_URL + "push/register";
    public static final String QUERY_STATE_URL = ApiConstants.BASE_URL + "query/state";
    public static final String RANKING_URL = ApiConstants.BASE_URL + "ranking";
    public static final String RECENT_CALL_URL = ApiConstants.BASE_URL + "recent/call";
    public static final String RECOMMEND_LIVE_URL = ApiConstants.BASE_URL + "recommend/live";
    public static final String RECOMMEND_TEACHER_URL = ApiConstants.BASE_URL + "recommend/teacher";
    public static final String RECOMM_LIVE_LIST_URL = ApiConstants.BASE_URL + "recomm/live/list";
    public static final String RESET_AVATAR_URL = ApiConstants.BASE_URL + "reset/avatar";
    public static final String REWARD_RECEIVE_URL = ApiConstants.BASE_URL + "reward/receive";
    public static final String ROOM_INFO_URL = ApiConstants.BASE_URL + "room/info";
    public static final String SERVER_TIME_URL = ApiConstants.BASE_URL + "server/time";
    public static final String SHARE_ADDRESS_URL = ApiConstants.BASE_URL + "share/address";
    public static final String TAG_LIST_URL = ApiConstants.BASE_URL + "tag/list";
    public static final String TALKING_OUT_URL = ApiConstants.BASE_URL + "talking/out";
    public static final String TAROT_GUIDE_URL = ApiConstants.BASE_URL + "tarot/guide";
    public static final String TEACHER_RECOMM_LIST_URL = ApiConstants.BASE_URL + "teacher/recomm/list";
    /**
     * Like LTV_ID_EXT_URL, this extends TEACHER_SUBMIT_URL's path ("teacher/submit") with one more
     * segment, and the two are kept separately.
     */
    public static final String TEACHER_SUBMIT_ALTERNATE_URL = ApiConstants.BASE_URL + "teacher/submit/alternate";
    public static final String TEACHER_SUBMIT_URL = ApiConstants.BASE_URL + "teacher/submit";
    /**
     * TOPICS_URL and TOPIC_ALL_URL differ from TopicUrls.ALL_TOPICS, whose path is
     * "topic/all/topics".
     */
    public static final String TOPICS_URL = ApiConstants.BASE_URL + "topics";
    public static final String TOPIC_ALL_URL = ApiConstants.BASE_URL + "topic/all";
    public static final String USER_FRAME_URL = ApiConstants.BASE_URL + "user/frame";
    /**
     * USER_INFO_URL and userInfoUrl at the end resolve to the same "user/info" address. Changing
     * only one of them would send callers of the two names to different endpoints.
     */
    public static final String USER_INFO_URL = ApiConstants.BASE_URL + "user/info";
    public static final String USER_INVITE_NUM_URL = ApiConstants.BASE_URL + "user/invite/num";
    public static final String USER_RECOMM_LIST_URL = ApiConstants.BASE_URL + "user/recomm/list";
    public static final String USER_STATUS_URL = ApiConstants.BASE_URL + "user/status";
    /**
     * From here on the names are camelCase rather than upper case, and they too run in ASCII
     * order. They are built the same way and are equally static and final.
     */
    public static final String currentUserUrl = ApiConstants.BASE_URL + "current/user";
    public static final String frameListUrl = ApiConstants.BASE_URL + "frame/list";
    public static final String frameSelectUrl = ApiConstants.BASE_URL + "frame/select";
    public static final String guestLoginUrl = ApiConstants.BASE_URL + "guest/login";
    public static final String loginUrl = ApiConstants.BASE_URL + "login";
    public static final String teacherFrameUrl = ApiConstants.BASE_URL + "teacher/frame";
    public static final String userInfoUrl = ApiConstants.BASE_URL + "user/info";

    /**
     * The private constructor keeps this a pure constant holder that is never instantiated.
     */
    private ApiUrls() {
    }
}
