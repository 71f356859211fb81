package com.account.login.core.session;

/**
 * The signed-in session kept in memory for this process: token and user info (JSON). LoginStore
 * empties it on logout.
 */
public class LoginSessionManager {

    private static final LoginSessionManager INSTANCE = new LoginSessionManager();

    private volatile String token = "";
    private volatile String userInfo = "";

    public static LoginSessionManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
