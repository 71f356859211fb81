/*
 * Turns a press on a text view into a timed hold-to-quit gesture reported through TouchCallback. A
 * down event records the press time and, only when a callback is set, reports onStart and starts a
 * 3-second countdown that reports progress every 50 ms and onFinish at the end. Lifting or
 * cancelling the touch stops a running countdown and reports onCancel. Both paths null the
 * countdown field, which is how they know whether the hold already finished.
 */
package com.lanvovo.dashi.relax.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class QuitTouchView extends AppCompatTextView {
    /**
     * Non-null only while a countdown is running; it is cleared on finish and on release.
     */
    private CountDownTimer countDownTimer;
    private long pressStartTime = 0;
    private TouchCallback touchCallback;
    //短按退出最大间隔
    private final static long LONG_PRESS_MS = 3 * 1000;
    private final static long TICK_INTERVAL_MS = 50;//计时间隔

    public QuitTouchView(Context context) {
        super(context);
        init();
    }

    private void init() {

    }


    public QuitTouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public QuitTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                pressStartTime = System.currentTimeMillis();
                if (touchCallback != null) {
                    touchCallback.onStart();
                    getCountDownTimer().start();
                }
                // Returning true claims the gesture, so the matching up or cancel event is
                // delivered to this view.
                return true;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                long pressDuration = System.currentTimeMillis() - pressStartTime; // 松开时的时间减去按下的时间，得到长按时间
                boolean timerRunning = countDownTimer != null;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // onCancel is only reported while the timer is still running, so a press that
                // already reached onFinish is not also cancelled.
                if (timerRunning && touchCallback != null) {
                    touchCallback.onCancel();
                }
            }

        }

        // Up and cancel events also go on to the text view's default touch handling.
        return super.onTouchEvent(event);
    }

    private CountDownTimer getCountDownTimer() {
        // Each call builds a fresh timer and stores it in countDownTimer, so the up handler can
        // find and cancel it.
        return countDownTimer = new CountDownTimer(LONG_PRESS_MS, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (touchCallback != null) {
                    // Progress is the elapsed share of LONG_PRESS_MS as a percentage: with 1500 ms
                    // left, (3000 - 1500) / 3000 * 100 = 50.
                    touchCallback.onProgress(((LONG_PRESS_MS - millisUntilFinished) * 1.0f / (float) LONG_PRESS_MS * 1.0f) * 100);
                }
            }

            @Override
            public void onFinish() {
                // Nulling the field here stops a later up event from also reporting onCancel.
                countDownTimer = null;
                if (touchCallback != null) {
                    touchCallback.onFinish();
                }
            }
        };
    }


    public void setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    public interface TouchCallback {
        void onStart();

        void onProgress(float progress);

        void onFinish();

        /**
         * 取消
         */
        void onCancel();
    }
}
