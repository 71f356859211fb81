/*
 * Detects a long press by hand. A down event posts the delayed task. Moving beyond a 50 px slop,
 * lifting, or cancelling removes that task, so the callback fires only if the finger stays near
 * where it went down for the whole delay. Posting and removal both go through the one handler and
 * the same runnable instance, which is what lets removeCallbacks find the pending task.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;

class LongPressTouchListener implements OnTouchListener {
    final Handler handler;
    final View view;
    final OnLongClickListener listener;
    final long delay;

    private Runnable longPressRunnable;

    private int downX,downY;
    private int touchSlop;

    LongPressTouchListener(Handler handler, long delay, OnLongClickListener listener,View view) {
        this.handler = handler ;
        this.delay = delay ;
        this.listener = listener;
        this.view = view;
        // The slop is a fixed pixel count compared against raw event coordinates.
        touchSlop = 50;
        longPressRunnable = new LongPressRunnable(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        int x = (int)motionevent.getX();
        int y = (int)motionevent.getY();
        switch(motionevent.getAction()) {
            case 0: // ACTION_DOWN
                // Drops any task still pending from an earlier press, so at most one is queued.
                handler.removeCallbacks(longPressRunnable);
                downX = x;
                downY = y;
                handler.postDelayed(longPressRunnable, delay);
                break;

            case 2: // ACTION_MOVE
                // Once the task is removed it is not posted again until the next down event, even
                // if the finger moves back.
                if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;

            case 3: // ACTION_CANCEL
            case 1: // ACTION_UP
                handler.removeCallbacks(longPressRunnable);
                break;
        }
        // Every event is consumed, so the view's own click and long-click handling never receives
        // these touches.
        return true;
    }
}
