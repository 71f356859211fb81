/*
 * Runs doClick only after a debounce window has passed and, when login is required, a login check;
 * a gated click with no login opens the "/login/login" route instead. lastClickTime is stamped
 * only after doClick, so dropped or redirected clicks don't restart the window.
 */
package com.talvavan.lingjidashi.base.lib.click;

import android.text.TextUtils;
import android.view.View;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

/**
 * 登录检查点击监听器，确保用户已登录才能执行点击操作
 */
public abstract class LoginGuardClickListener implements View.OnClickListener {
    
    /**
     * 需要登录的标记键
     */
    public static final String NEED_LOGIN_KEY = "need_login";
    
    /**
     * 默认的防抖时间间隔(毫秒)
     */
    private static final int DEFAULT_INTERVAL = 500;
    
    /**
     * 上次点击时间
     */
    private long lastClickTime;
    
    /**
     * 是否需要登录
     */
    private boolean requireLogin;
    
    /**
     * 点击间隔时间
     */
    private int intervalMillis;

    /**
     * 构造函数，使用默认的防抖时间间隔
     */
    public LoginGuardClickListener() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * 构造函数，指定是否需要登录
     *
     * @param requireLogin 是否需要登录
     */
    public LoginGuardClickListener(boolean requireLogin) {
        // Only this constructor sets requireLogin; the others leave it false.
        this(DEFAULT_INTERVAL);
        this.requireLogin = requireLogin;
    }

    /**
     * 构造函数，指定防抖时间间隔
     *
     * @param intervalMillis 防抖时间间隔(毫秒)
     */
    public LoginGuardClickListener(int intervalMillis) {
        // A negative value leaves intervalMillis at 0, which disables debouncing.
        if (intervalMillis < 0) {
            return;
        }
        this.intervalMillis = intervalMillis;
    }

    /**
     * 执行点击操作的抽象方法
     *
     * @param v 被点击的视图
     */
    public abstract void doClick(View v);

    /**
     * With 500 ms and a last run at t=1000, a click at 1300 is dropped and one at 1600 runs.
     */
    @Override
    public final void onClick(View v) {
        // 防抖动检查
        if (System.currentTimeMillis() - lastClickTime < intervalMillis) {
            return;
        }
        
        // 检查登录状态
        if (requireLogin && TextUtils.isEmpty(LoginStore.getToken()) && LoginStore.getVisitorMode()) {
            // Redirects only when no token is stored and visitor mode is on.
            NavigationHelper.navigate("/login/login");
            return;
        }
        
        // 执行点击操作并更新最后点击时间
        doClick(v);
        lastClickTime = System.currentTimeMillis();
    }
}
