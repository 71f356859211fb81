/*
 * Throttles clicks. A click is dropped when checkLoginAndRedirect returns true, or when fewer than
 * delayTime milliseconds (300 by default) have passed since the last handled click; any other
 * click goes to onDelayedClick.
 */
package com.talvavan.lingjidashi.base.lib.click;

import android.view.View;

import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;

/**
 * 不连续点击
 */

public abstract class DelayedClickListener implements View.OnClickListener {
    private static final int DEFAULT_DELAY = 300;
    private long lastClickTime;

    private int delayTime;

    public DelayedClickListener() {
        this(DEFAULT_DELAY);
    }


    public DelayedClickListener(int delay) {
        // A negative delay is ignored, which leaves delayTime at 0 so no click is ever throttled.
        if (delay < 0)
            return;
        this.delayTime = delay;
    }


    public abstract void onDelayedClick(View view);

    @Override
    public final void onClick(View view) {
        if(BaseLingJiFragment.checkLoginAndRedirect()) {
            return;
        }

        if (System.currentTimeMillis() - lastClickTime < delayTime) {
            return;
        }
        onDelayedClick(view);
        this.lastClickTime = System.currentTimeMillis();


    }
}
