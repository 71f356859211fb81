/*
 * Constant endpoint URLs under ucenter/. Each is BASE_URL plus ucenter/ plus the constant's name
 * in lower case with underscores turned into slashes, so IM_REWARD_LIST gives
 * ucenter/im/reward/list. Values are fixed at class initialisation, and the final class with its
 * private constructor leaves only the static fields to use.
 */
package com.talvavan.lingjidashi.base.lib.api;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

/**
 * Backend endpoint addresses of the user centre, each a path on the one base-URL setting
 * ({@link ApiConstants#BASE_URL}). The paths are the local stand-in server's (stubs/standin/backend).
 */
public final class ApiPaths {

    public static final String IM_REWARD_LIST = ApiConstants.BASE_URL + "ucenter/im/reward/list";
    public static final String IM_ROOM_INFO = ApiConstants.BASE_URL + "ucenter/im/room/info";
    public static final String IM_SERVER_CARDS = ApiConstants.BASE_URL + "ucenter/im/server/cards";
    public static final String INVITEE_ALLOY = ApiConstants.BASE_URL + "ucenter/invitee/alloy";
    public static final String INVITEE_ALLOY_STATUS = ApiConstants.BASE_URL + "ucenter/invitee/alloy/status";
    public static final String PRE_SALES_DETAIL = ApiConstants.BASE_URL + "ucenter/pre/sales/detail";
    public static final String PRE_SALES_INFO = ApiConstants.BASE_URL + "ucenter/pre/sales/info";
    public static final String SOURCE_IDENT = ApiConstants.BASE_URL + "ucenter/source/ident";
    public static final String TEACHER_EVALUATE_TAGS = ApiConstants.BASE_URL + "ucenter/teacher/evaluate/tags";
    public static final String TEACHER_FANS_TRACK = ApiConstants.BASE_URL + "ucenter/teacher/fans/track";
    public static final String TEACHER_SENIORITY = ApiConstants.BASE_URL + "ucenter/teacher/seniority";
    public static final String TEACHER_SERVER_PRICE = ApiConstants.BASE_URL + "ucenter/teacher/server/price";
    public static final String TEA_SERVICE = ApiConstants.BASE_URL + "ucenter/tea/service";
    public static final String TEA_SERVICE_LIST = ApiConstants.BASE_URL + "ucenter/tea/service/list";
    /**
     * This has the same name as ApiContracts.TOPIC_LIST but a different address
     * (ucenter/topic/list instead of topic/list). Naming the class at each use avoids picking the
     * wrong one.
     */
    public static final String TOPIC_LIST = ApiConstants.BASE_URL + "ucenter/topic/list";
    /**
     * Distinct from ApiContracts.userInfoUrl, which lacks the ucenter/ prefix.
     */
    public static final String USER_INFO = ApiConstants.BASE_URL + "ucenter/user/info";

    private ApiPaths() {
    }
}
