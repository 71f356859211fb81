/*
 * Holds live-room endpoints as full URL strings: each constant joins ApiConstants.BASE_URL with a
 * relative path that starts with "live/". The join runs once, when the class is initialized, or at
 * compile time if BASE_URL is itself a constant, so the values never follow a later change of the
 * base URL. The paths carry no leading slash, so the base must end with one; with a base of B/, AD
 * becomes B/live/ad.
 */
package com.lanvovo.dashi.live;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses of the audio live rooms, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class LiveApiPaths {

    /**
     * From here down to USER_STRING_LIST, the constants are ordered by name; new entries kept in
     * that order are easier to find.
     */
    public static final String ACTIVITY_LIST = ApiConstants.BASE_URL + "live/activity/list";
    public static final String AD = ApiConstants.BASE_URL + "live/ad";
    public static final String ADD_POPULARITY = ApiConstants.BASE_URL + "live/add/popularity";
    public static final String ANNUAL_DATA = ApiConstants.BASE_URL + "live/annual/data";
    public static final String ANNUAL_INFO = ApiConstants.BASE_URL + "live/annual/info";
    public static final String ANNUAL_RESULT = ApiConstants.BASE_URL + "live/annual/result";
    public static final String APPEAL_CAUSE = ApiConstants.BASE_URL + "live/appeal/cause";
    public static final String APPLY_FOR_LIVE = ApiConstants.BASE_URL + "live/apply/for/live";
    /**
     * Seat paths are spread through the list (APPLY_SEAT, EXIT_SEAT_APPLY, MOVE_SEAT,
     * SEAT_APPLY_INFO, SEAT_LIST, SUBMIT_SEAT_APPLY, UPDATE_SEAT_LIST) because the order goes by
     * name, not by path.
     */
    public static final String APPLY_SEAT = ApiConstants.BASE_URL + "live/apply/seat";
    public static final String BANNER = ApiConstants.BASE_URL + "live/banner";
    public static final String BAZI_DETAIL = ApiConstants.BASE_URL + "live/bazi/detail";
    public static final String BAZI_TEXT = ApiConstants.BASE_URL + "live/bazi/text";
    public static final String CANCEL_LIVE = ApiConstants.BASE_URL + "live/cancel/live";
    public static final String CLASS_LIST = ApiConstants.BASE_URL + "live/class/list";
    /**
     * REJECT_APPLY_RESULT, which has the same apply/result tail, sits near the end among the
     * entries outside the name order.
     */
    public static final String CONFIRM_APPLY_RESULT = ApiConstants.BASE_URL + "live/confirm/apply/result";
    public static final String CURRENT_LIVE_INFO = ApiConstants.BASE_URL + "live/current/live/info";
    public static final String CURRENT_TIME = ApiConstants.BASE_URL + "live/current/time";
    public static final String END_LIVE = ApiConstants.BASE_URL + "live/end/live";
    public static final String EXIT_SEAT_APPLY = ApiConstants.BASE_URL + "live/exit/seat/apply";
    public static final String FINISH_PUB_CALL = ApiConstants.BASE_URL + "live/finish/pub/call";
    public static final String GOODS_BY_LID = ApiConstants.BASE_URL + "live/goods/by/lid";
    public static final String IM_GROUP_STATUS = ApiConstants.BASE_URL + "live/im/group/status";
    public static final String LIVE_ERROR_REPORT = ApiConstants.BASE_URL + "live/error/report";
    public static final String LIVE_ID_SUBMIT = ApiConstants.BASE_URL + "live/id/submit";
    /**
     * This is live/info without a trailing slash; LIVE_INFO_RESPONSE, just below, starts with the
     * same text but is a different path.
     */
    public static final String LIVE_INFO = ApiConstants.BASE_URL + "live/info";
    /**
     * Ends in a slash, so text appended to it becomes one more path segment.
     */
    public static final String LIVE_INFO_RESPONSE = ApiConstants.BASE_URL + "live/info/response/";
    public static final String LIVE_SETTING = ApiConstants.BASE_URL + "live/setting";
    public static final String LIVE_TYPES = ApiConstants.BASE_URL + "live/types";
    public static final String MOVE_SEAT = ApiConstants.BASE_URL + "live/move/seat";
    public static final String NEW_YEAR_RESULT = ApiConstants.BASE_URL + "live/new/year/result";
    public static final String ORDER_ATTACH = ApiConstants.BASE_URL + "live/order/attach";
    public static final String OVER_LIVE_INFO = ApiConstants.BASE_URL + "live/over/live/info";
    public static final String PB_STATE = ApiConstants.BASE_URL + "live/pb/state";
    public static final String RECEIVE_PB = ApiConstants.BASE_URL + "live/receive/pb";
    public static final String RECEIVE_REWARD = ApiConstants.BASE_URL + "live/receive/reward";
    public static final String RECOMMEND_LIVES = ApiConstants.BASE_URL + "live/recommend/lives";
    public static final String RECOMMEND_SERVER = ApiConstants.BASE_URL + "live/recommend/server";
    public static final String REWARD_LIST = ApiConstants.BASE_URL + "live/reward/list";
    public static final String ROOM_ADMIN = ApiConstants.BASE_URL + "live/room/admin";
    public static final String ROOM_INFO = ApiConstants.BASE_URL + "live/room/info";
    /**
     * Ends in a slash, so appending an id gives live/room/info/by/id/ followed by that id.
     */
    public static final String ROOM_INFO_BY_ID = ApiConstants.BASE_URL + "live/room/info/by/id/";
    public static final String ROOM_STATUS = ApiConstants.BASE_URL + "live/room/status";
    public static final String ROOM_USER_INFO = ApiConstants.BASE_URL + "live/room/user/info";
    public static final String ROOM_USER_LIST = ApiConstants.BASE_URL + "live/room/user/list";
    public static final String ROOM_USER_SUBMIT = ApiConstants.BASE_URL + "live/room/user/submit";
    public static final String ROOM_USER_UPDATE = ApiConstants.BASE_URL + "live/room/user/update";
    public static final String SEARCH_GOODS = ApiConstants.BASE_URL + "live/search/goods";
    public static final String SEAT_APPLY_INFO = ApiConstants.BASE_URL + "live/seat/apply/info";
    public static final String SEAT_LIST = ApiConstants.BASE_URL + "live/seat/list";
    /**
     * Also ends in a slash, so anything appended becomes the final path segment.
     */
    public static final String SEAT_UP_USER_PROFILE = ApiConstants.BASE_URL + "live/seat/up/user/profile/";
    public static final String SERVER_CARDS_BY_IDS = ApiConstants.BASE_URL + "live/server/cards/by/ids";
    public static final String SERVER_CARD_LIST = ApiConstants.BASE_URL + "live/server/card/list";
    public static final String SHARE_CARD = ApiConstants.BASE_URL + "live/share/card";
    public static final String SUBMIT_SCORE = ApiConstants.BASE_URL + "live/submit/score";
    public static final String SUBMIT_SEAT_APPLY = ApiConstants.BASE_URL + "live/submit/seat/apply";
    public static final String TAGGED_USERS = ApiConstants.BASE_URL + "live/tagged/users";
    /**
     * TAROT_RESULT shares this live/tarot/ prefix but is declared near the end.
     */
    public static final String TAROT_LIST = ApiConstants.BASE_URL + "live/tarot/list";
    public static final String TITLE = ApiConstants.BASE_URL + "live/title";
    public static final String TOGGLE_GOODS = ApiConstants.BASE_URL + "live/toggle/goods";
    public static final String UPDATE_LIVE = ApiConstants.BASE_URL + "live/update/live";
    public static final String UPDATE_SEAT_LIST = ApiConstants.BASE_URL + "live/update/seat/list";
    public static final String USER_CALL_STATUS = ApiConstants.BASE_URL + "live/user/call/status";
    public static final String USER_FRAME_IMAGE = ApiConstants.BASE_URL + "live/user/frame/image";
    public static final String USER_STATUS = ApiConstants.BASE_URL + "live/user/status";
    public static final String USER_STRING_LIST = ApiConstants.BASE_URL + "live/user/string/list";
    /**
     * This entry and the three after it fall outside the name order kept above, so look here too
     * when searching for a constant.
     */
    public static final String SERVER_PRIORITY_LIST = ApiConstants.BASE_URL + "live/server/priority/list";
    public static final String REJECT_APPLY_RESULT = ApiConstants.BASE_URL + "live/reject/apply/result";
    public static final String CALL_STATE = ApiConstants.BASE_URL + "live/call/state";
    public static final String TAROT_RESULT = ApiConstants.BASE_URL + "live/tarot/result";

    /** A host's connection with another live and the PK between them (LivePkService). */
    public static final String TEACHER_CONN_END = ApiConstants.BASE_URL + "live/teacher/conn/end";
    public static final String TEACHER_CONN_SOUND = ApiConstants.BASE_URL + "live/teacher/conn/sound";
    public static final String TEACHER_CONN_AGREE = ApiConstants.BASE_URL + "live/teacher/conn/agree";
    public static final String TEACHER_CONN_REFUSE = ApiConstants.BASE_URL + "live/teacher/conn/refuse";
    /**
     * LiveRepository.sendPkInvitation names the same live/pk/invite path as a relative Retrofit
     * route, so changing the route means updating both places.
     */
    public static final String PK_INVITE = ApiConstants.BASE_URL + "live/pk/invite";
    public static final String PK_ACCEPT = ApiConstants.BASE_URL + "live/pk/accept";
    public static final String PK_REFUSE = ApiConstants.BASE_URL + "live/pk/refuse";
    public static final String PK_END = ApiConstants.BASE_URL + "live/pk/end";
    public static final String PK_RANK = ApiConstants.BASE_URL + "live/pk/rank";

    /**
     * Private, so the class is used only through its static constants.
     */
    private LiveApiPaths() {
    }
}
