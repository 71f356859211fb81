package com.talvavan.lingjidashi.base.lib.event;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

/**
 * The signed-in user as the request and settings code reads it; the values live in LoginStore.
 */
public class UserSession {

    public static String getUserId() {
        return LoginStore.getUid();
    }

    public static String getUid() {
        return LoginStore.getUid();
    }

    public static String getToken() {
        return LoginStore.getToken();
    }

    public static String getAvatar() {
        return LoginStore.getAvatar();
    }

    public static int getRole() {
        return LoginStore.getUserLevel();
    }

    public static int getGrade() {
        return LoginStore.getUserLevel();
    }

    public static boolean isLogin() {
        return LoginStore.isLogin();
    }

    public static boolean isLoggedIn() {
        return LoginStore.isLogin();
    }

    public static boolean isTeacher() {
        return LoginStore.getTeacher();
    }

    public static UserInfo getUserInfo() {
        return new UserInfo();
    }

    /** How the signed-in user's prices show. */
    public static class UserInfo {
        /** Prices convert to ingots when the user's ingot rate is other than 1 (unset). */
        public boolean isIngotMode() {
            return LoginStore.getIngotRate() != 1;
        }
    }

    /** Set when the user goes into a live room from a recommendation (kept for the process). */
    private static boolean liveFlag;

    public static void setLiveFlag(boolean flag) {
        liveFlag = flag;
    }

    public static boolean isLiveFlag() {
        return liveFlag;
    }
}
