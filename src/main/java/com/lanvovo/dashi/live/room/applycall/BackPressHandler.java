package com.lanvovo.dashi.live.room.applycall;

/**
 * Lets a screen take over the back key, either intercepting it or letting it through.
 */
public interface BackPressHandler {

    /**
     * 设置是否拦截返回键onBackPressed() 事件
     * <br>true：拦截
     * <br>false：不拦截
     */
    void setInterceptBack(boolean intercept);

    /**
     * 是否拦截返回键onBackPressed() 事件
     */
    boolean onBackPressed();
}
