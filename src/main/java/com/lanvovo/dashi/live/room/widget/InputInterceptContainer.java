/*
 * Lets a parent block touches to its children and report short taps instead. When
 * setForbidInput(true) is in effect, onInterceptTouchEvent takes the ACTION_DOWN, so Android sends
 * the rest of that gesture to this container's onTouchEvent and not to any child. onTouchEvent
 * records where and when the press began and, on release, calls the listener if the gesture counts
 * as a tap.
 */
package com.lanvovo.dashi.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InputInterceptContainer extends FrameLayout {

    private ForbidInputClickListener forbidInputClickListener;
    private boolean forbidInput = false;
    /**
     * Scaled system touch slop in pixels, read once by each constructor; it bounds how far a tap
     * may drift.
     */
    private int touchSlop;
    private float downX;
    private long downTime;

    public InputInterceptContainer(@NonNull Context context) {
        super(context);
        initTouchSlop();
    }

    public InputInterceptContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public InputInterceptContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchSlop();
    }

    private void initTouchSlop() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!forbidInput) {
            return super.onInterceptTouchEvent(event);
        }
        // Only the down event is taken; once it is intercepted, the framework routes the rest of
        // the gesture here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 这里拦截 ACTION_DOWN 事件
            return true;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downTime = System.currentTimeMillis();
            // Returning true claims the gesture so that the matching ACTION_UP reaches this
            // method.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP &&
                Math.abs(event.getX() - downX) < touchSlop &&
                System.currentTimeMillis() - downTime <= 300) {
            // 这里处理点击事件
            if (forbidInputClickListener != null) {
                // A tap needs horizontal drift under touchSlop and at most 300 ms between down and
                // up; vertical movement is not checked. With a slop of 16 px, down at x=100 and up
                // at x=110 after 250 ms fires, but up at x=120 does not.
                forbidInputClickListener.onForbidInputClick();
            }
        }
        return super.onTouchEvent(event);
    }

    public void setForbidInput(boolean forbidInput) {
        this.forbidInput = forbidInput;
    }

    public void setOnForbidInputClick(ForbidInputClickListener listener) {
        this.forbidInputClickListener = listener;
    }

    public interface ForbidInputClickListener {
        void onForbidInputClick();
    }
}
