/*
 * Constant endpoint URLs for login, accounts, topics, courses, groups, rooms and related features.
 * Each one appends a relative path to ApiConstants.BASE_URL and is computed once, when the class
 * initialises, from whatever BASE_URL holds at that moment. The class is final and its constructor
 * is private, so it is reached only through these static fields.
 */
package com.talvavan.lingjidashi.base.lib.api;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses used by login, topics, relax, fan groups and assessments, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class ApiContracts {

    /**
     * The paths have no leading slash, so BASE_URL must end with one. A base of B/ gives
     * B/add/user/bazi, while a base of B gives Badd/user/bazi.
     */
    public static final String ADD_USER_BAZI_URL = ApiConstants.BASE_URL + "add/user/bazi";
    /**
     * Each path is the constant's name in lower case with underscores turned into slashes and any
     * trailing _URL dropped, so ASSESS_LIST gives assess/list. The two {id} paths are the
     * exceptions. Fields are listed in ASCII order of name, capitals first.
     */
    public static final String ASSESS_LIST = ApiConstants.BASE_URL + "assess/list";
    /**
     * {id} is literal text and nothing in this class fills it. A caller must replace it with an id
     * before sending, or the request path will contain the braces.
     */
    public static final String ASSOCIATION_LIKE_DYNAMIC = ApiConstants.BASE_URL + "association/dynamic/{id}/like";
    public static final String CHECK_MOBILE_REGISTERED_URL = ApiConstants.BASE_URL + "check/mobile/registered";
    public static final String COURSE_ACTION = ApiConstants.BASE_URL + "course/action";
    public static final String COURSE_ADD_VIDEOS = ApiConstants.BASE_URL + "course/add/videos";
    public static final String COURSE_ASKS = ApiConstants.BASE_URL + "course/asks";
    public static final String COURSE_COUPONS = ApiConstants.BASE_URL + "course/coupons";
    public static final String COURSE_PRACTICES = ApiConstants.BASE_URL + "course/practices";
    public static final String COURSE_RECEIVE_COUPON = ApiConstants.BASE_URL + "course/receive/coupon";
    public static final String COURSE_VIDEOS = ApiConstants.BASE_URL + "course/videos";
    public static final String COURSE_VIDEO_LIST = ApiConstants.BASE_URL + "course/video/list";
    public static final String DELETE_USER_BAZI_URL = ApiConstants.BASE_URL + "delete/user/bazi";
    /**
     * This path also holds a literal {id}, here between dynamic and detail, which the caller must
     * substitute.
     */
    public static final String DYNAMIC_DETAIL = ApiConstants.BASE_URL + "dynamic/{id}/detail";
    public static final String DYNAMIC_REPLY = ApiConstants.BASE_URL + "dynamic/reply";
    public static final String FM_LIST = ApiConstants.BASE_URL + "fm/list";
    public static final String GROUP_ADD_VIDEOS = ApiConstants.BASE_URL + "group/add/videos";
    public static final String GROUP_DETAIL_URL = ApiConstants.BASE_URL + "group/detail";
    public static final String GROUP_REMOVE_USERS = ApiConstants.BASE_URL + "group/remove/users";
    public static final String LOGIN_TYPE_CONFIG_URL = ApiConstants.BASE_URL + "login/type/config";
    public static final String MAIN_BY_HOUR_URL = ApiConstants.BASE_URL + "main/by/hour";
    public static final String MESSAGE_DETAIL_URL = ApiConstants.BASE_URL + "message/detail";
    /**
     * MOBILE_LOGIN_URL, loginUrl, guestLoginUrl and THIRD_PARTY_LOGIN_URL are four separate
     * endpoints. All of them are plain strings, so the compiler cannot catch a caller using the
     * wrong one.
     */
    public static final String MOBILE_LOGIN_URL = ApiConstants.BASE_URL + "mobile/login";
    public static final String PAY_CONSULT_ROOM_URL = ApiConstants.BASE_URL + "pay/consult/room";
    public static final String RECENT_USERS = ApiConstants.BASE_URL + "recent/users";
    public static final String RECOMMEND_USERS = ApiConstants.BASE_URL + "recommend/users";
    public static final String REPORT_LIST_URL = ApiConstants.BASE_URL + "report/list";
    public static final String REWARD_LIST_URL = ApiConstants.BASE_URL + "reward/list";
    public static final String ROOM_QUIT = ApiConstants.BASE_URL + "room/quit";
    public static final String ROOM_UPDATE_INFO = ApiConstants.BASE_URL + "room/update/info";
    public static final String ROOM_USERS = ApiConstants.BASE_URL + "room/users";
    public static final String SEARCH_TAG_LIST = ApiConstants.BASE_URL + "search/tag/list";
    public static final String SEND_SMS_CODE_URL = ApiConstants.BASE_URL + "send/sms/code";
    public static final String SOCIAL_ACCOUNTS_URL = ApiConstants.BASE_URL + "social/accounts";
    /**
     * The three THIRD_PARTY_* fields share the third/party prefix and end in account/check, bind
     * and login.
     */
    public static final String THIRD_PARTY_ACCOUNT_CHECK_URL = ApiConstants.BASE_URL + "third/party/account/check";
    public static final String THIRD_PARTY_BIND_URL = ApiConstants.BASE_URL + "third/party/bind";
    public static final String THIRD_PARTY_LOGIN_URL = ApiConstants.BASE_URL + "third/party/login";
    public static final String TOPIC_ANSWER_DETAIL = ApiConstants.BASE_URL + "topic/answer/detail";
    public static final String TOPIC_ANSWER_LIST = ApiConstants.BASE_URL + "topic/answer/list";
    public static final String TOPIC_DELETE = ApiConstants.BASE_URL + "topic/delete";
    public static final String TOPIC_EDIT = ApiConstants.BASE_URL + "topic/edit";
    public static final String TOPIC_FETCH = ApiConstants.BASE_URL + "topic/fetch";
    public static final String TOPIC_FOLLOW = ApiConstants.BASE_URL + "topic/follow";
    public static final String TOPIC_INVITE_TEACHERS = ApiConstants.BASE_URL + "topic/invite/teachers";
    public static final String TOPIC_INVITE_USER = ApiConstants.BASE_URL + "topic/invite/user";
    public static final String TOPIC_LATEST = ApiConstants.BASE_URL + "topic/latest";
    public static final String TOPIC_LIKE = ApiConstants.BASE_URL + "topic/like";
    /**
     * ApiPaths has a field with the same name that adds a ucenter/ prefix. Qualifying each use
     * with its class name keeps the two apart.
     */
    public static final String TOPIC_LIST = ApiConstants.BASE_URL + "topic/list";
    public static final String TOPIC_LIST_BY_TYPE = ApiConstants.BASE_URL + "topic/list/by/type";
    public static final String TOPIC_PUBLISH = ApiConstants.BASE_URL + "topic/publish";
    public static final String TOPIC_PUBLISH_VIEWPOINT = ApiConstants.BASE_URL + "topic/publish/viewpoint";
    public static final String TOPIC_REPLY = ApiConstants.BASE_URL + "topic/reply";
    public static final String TOPIC_SEARCH_INVITE_TEACHERS = ApiConstants.BASE_URL + "topic/search/invite/teachers";
    /**
     * The three TOPIC_SET_* paths differ only in their last segment: rating, value and weight.
     */
    public static final String TOPIC_SET_RATING = ApiConstants.BASE_URL + "topic/set/rating";
    public static final String TOPIC_SET_VALUE = ApiConstants.BASE_URL + "topic/set/value";
    public static final String TOPIC_SET_WEIGHT = ApiConstants.BASE_URL + "topic/set/weight";
    public static final String TOPIC_TAGS = ApiConstants.BASE_URL + "topic/tags";
    public static final String TOPIC_TEACHER_CARD = ApiConstants.BASE_URL + "topic/teacher/card";
    public static final String TOPIC_UNFOLLOW = ApiConstants.BASE_URL + "topic/unfollow";
    /**
     * With the trailing _URL dropped, the name maps to ucenter/url, which fits the naming rule.
     */
    public static final String UCENTER_URL_URL = ApiConstants.BASE_URL + "ucenter/url";
    public static final String UPDATE_USER_INFO_URL = ApiConstants.BASE_URL + "update/user/info";
    public static final String USER_BAZI_LIST_URL = ApiConstants.BASE_URL + "user/bazi/list";
    public static final String USER_RECOMMEND = ApiConstants.BASE_URL + "user/recommend";
    public static final String VERIFY_MOBILE_CODE_URL = ApiConstants.BASE_URL + "verify/mobile/code";
    /**
     * The camelCase fields follow the same rule, splitting at capitals and dropping Url:
     * frameListUrl gives frame/list and userByUidUrl gives user/by/uid.
     */
    public static final String frameListUrl = ApiConstants.BASE_URL + "frame/list";
    public static final String frameSelectUrl = ApiConstants.BASE_URL + "frame/select";
    public static final String guestLoginUrl = ApiConstants.BASE_URL + "guest/login";
    public static final String loginUrl = ApiConstants.BASE_URL + "login";
    public static final String teacherFrameUrl = ApiConstants.BASE_URL + "teacher/frame";
    public static final String userByUidUrl = ApiConstants.BASE_URL + "user/by/uid";
    /**
     * Gives user/info, which is a different address from ApiPaths.USER_INFO (ucenter/user/info).
     */
    public static final String userInfoUrl = ApiConstants.BASE_URL + "user/info";

    /**
     * Blocks construction from outside, since the class only holds constants.
     */
    private ApiContracts() {
    }
}
