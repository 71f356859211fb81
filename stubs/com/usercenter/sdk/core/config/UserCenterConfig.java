// Stand-in for the user-center SDK's configuration (com.usercenter.sdk), which no registry serves:
// the web page's user info reads its ids; nothing in the app sets them, so both are empty.
package com.usercenter.sdk.core.config;

public class UserCenterConfig {

    private static final UserCenterConfig INSTANCE = new UserCenterConfig();

    public static UserCenterConfig getInstance() {
        return INSTANCE;
    }

    public String getUserCenterId() {
        return "";
    }

    public String getProductId() {
        return "";
    }
}
