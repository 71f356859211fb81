/*
 * The touch listener posts this task with a delay, and when it runs it reports a long press on the
 * listener's view to the stored long-click callback, if one was given.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.view.View;

class LongPressRunnable implements Runnable {
    final LongPressTouchListener touchListener;

    LongPressRunnable(LongPressTouchListener longpresstouchlistener) {
        this.touchListener = longpresstouchlistener;
    }

    @Override
    public void run() {
        if (touchListener.listener != null) {
            touchListener.listener.onLongClick(touchListener.view);
        }
    }
}
