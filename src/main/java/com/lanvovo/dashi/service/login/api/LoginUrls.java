/*
 * Holds one constant per login or profile request. No path has a leading slash, so BASE_URL must
 * end in "/" for the join to work: a base ending in "/" plus "login" gives that base followed by
 * login.
 */
package com.lanvovo.dashi.service.login.api;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses of login and the user profile, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class LoginUrls {

    /**
     * This is plain string concatenation, with no encoding and no slash handling.
     */
    public static final String ADD_USER_BAZI = ApiConstants.BASE_URL + "add/user/bazi";
    public static final String BIND_THIRD_PARTY_ACCOUNT = ApiConstants.BASE_URL + "bind/third/party/account";
    public static final String CHECK_LOGIN_TYPE = ApiConstants.BASE_URL + "check/login/type";
    public static final String CHECK_PHONE_BOUND = ApiConstants.BASE_URL + "check/phone/bound";
    public static final String CHECK_PHONE_REGISTERED = ApiConstants.BASE_URL + "check/phone/registered";
    public static final String DELETE_USER_BAZI = ApiConstants.BASE_URL + "delete/user/bazi";
    public static final String GET_MESSAGE_BY_ID = ApiConstants.BASE_URL + "get/message/by/id";
    public static final String LOGIN = ApiConstants.BASE_URL + "login";
    public static final String LOGIN_BY_ACCESS_TOKEN = ApiConstants.BASE_URL + "login/by/access/token";
    public static final String LOGIN_BY_OPEN_ID = ApiConstants.BASE_URL + "login/by/open/id";
    public static final String SEND_EMAIL_CODE = ApiConstants.BASE_URL + "send/email/code";
    public static final String SOCIAL_ACCOUNTS = ApiConstants.BASE_URL + "social/accounts";
    /**
     * UCENTER_URL is the only name with a _URL suffix, but it follows the same base-plus-path
     * rule.
     */
    public static final String UCENTER_URL = ApiConstants.BASE_URL + "ucenter";
    public static final String UPDATE_PROFILE = ApiConstants.BASE_URL + "update/profile";
    public static final String USER_BAZI_LIST = ApiConstants.BASE_URL + "user/bazi/list";
    public static final String VERIFY_PHONE_CODE = ApiConstants.BASE_URL + "verify/phone/code";

    private LoginUrls() {
    }

    /**
     * Declared after the constructor, but it is built like the others, since no constant depends
     * on another.
     */
    public static final String SET_DEFAULT_BAZI = ApiConstants.BASE_URL + "set/default/bazi";
}
