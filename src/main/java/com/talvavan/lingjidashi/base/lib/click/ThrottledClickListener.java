/*
 * Debounces clicks with a 300 ms default window and runs a login check before every click. doClick
 * runs only if that check returns false and the window has passed, and lastClickTime is then
 * stamped after doClick.
 */
package com.talvavan.lingjidashi.base.lib.click;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 防抖动点击监听器，用于防止按钮被快速连续点击
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    /**
     * 默认的防抖时间间隔(毫秒)
     */
    private static final int DEFAULT_INTERVAL = 300;
    
    /**
     * 上次点击时间
     */
    private long lastClickTime;
    
    /**
     * 点击间隔时间
     */
    private int intervalMillis;

    /**
     * 构造函数，使用默认的防抖时间间隔
     */
    public ThrottledClickListener() {
        this(DEFAULT_INTERVAL);
    }

    /**
     * 构造函数，指定防抖时间间隔
     *
     * @param intervalMillis 防抖时间间隔(毫秒)
     */
    public ThrottledClickListener(int intervalMillis) {
        // A negative interval leaves intervalMillis at 0, so only the login check can drop a
        // click.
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

    @Override
    public final void onClick(View v) {
        // Runs before the debounce test, so a click rejected here never updates lastClickTime.
        if (BaseLingJiFragment.checkLoginAndRedirect()) {
            return;
        }
        
        // 防抖动检查
        if (System.currentTimeMillis() - lastClickTime < intervalMillis) {
            return;
        }
        
        // 执行点击操作并更新最后点击时间
        doClick(v);
        lastClickTime = System.currentTimeMillis();
    }
}
