/*
 * Routes doClick to onSafeClick, so subclasses may override either one; if they override neither,
 * a click does nothing.
 */
package com.talvavan.lingjidashi.base.lib.click;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.SafeClick;

/**
 * 防重复点击监听器（{@link SafeClick}）：点击落到 doClick；只写了 onSafeClick 的调用方由默认的 doClick 转给它
 */
public abstract class SafeClickListener extends SafeClick {

    @Override
    public void doClick(View v) {
        onSafeClick(v);
    }

    protected void onSafeClick(View v) {
    }
}
