package com.sdk.account.login.core.util;

import android.text.TextUtils;

public class SdkConfig {
    private static String appKey = "";
    private static String appSecret = "";
    private static String token = "";
    private static String userId = "";
    private static String nickname = "";
    private static String sessionId = "";
    private static String openId = "";

    private static int loginType = -1;
    private static long tokenTime = 0;
    private static String extra = "";
    private static int timeout = 5000;
    

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static void setAppKey(String appKey) {
        SdkConfig.appKey = appKey;
    }

    public static int getLoginType() {
        return loginType;
    }

    public static void setAppSecret(String appSecret) {
        SdkConfig.appSecret = appSecret;
    }

    public static void setTimeout(int time){
        timeout = time;
    }

    public static int getTimeout(){
        return timeout;
    }



    public static void setToken(String tokenStr) {
        if(!TextUtils.isEmpty(tokenStr)) {
            token = tokenStr;
        }
    }

    public static String getToken() {
        return token;
    }

    public static void setUserId(String userIdStr) {
        SdkConfig.userId = userIdStr;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setNickname(String nickNamestr) {
        SdkConfig.nickname = nickNamestr;
    }

    public static String getNickname() {
        return nickname;
    }

    public static void setSessionId(String sessionIdStr){
        SdkConfig.sessionId = sessionIdStr;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setOpenId(String openIdStr){
        SdkConfig.openId = openIdStr;
    }

    public static String getOpenId() {
        return openId;
    }

    public static void setLoginType(int loginTypeInt) {
       SdkConfig.loginType = loginTypeInt;
    }

    public static void setExtra(String extraStr){
        SdkConfig.extra = extraStr;
    }

    public static String getExtra(){
        return extra;
    }

}
