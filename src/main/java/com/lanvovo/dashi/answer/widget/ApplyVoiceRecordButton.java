/*
 * A text button that toggles voice recording on each click and drives a ButtonTouchCallback
 * through the session. The first click records the start time, calls onStart and starts a
 * countdown of recordLimitSeconds that reports the remaining seconds through onProgress. The
 * second click cancels the countdown and, depending on the elapsed time, calls onReset or
 * onFinish, followed by onCancel. If the countdown runs out first, the timer itself clears the
 * recording state and calls onFinish. Clicks are ignored while the callback reports busy.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvovo.dashi.answer.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;

public class ApplyVoiceRecordButton extends AppCompatTextView {

    /**
     * A stop at or below 6000 ms elapsed ends with onReset instead of onFinish.
     */
    private final static int MAX_RECORD_MILLIS = 6 * 1000;
    private long recordStartTime = 0L;
    private long recordLimitSeconds = 60L;
    private long tickIntervalMillis = DateUtils.SECOND_IN_MILLIS;
    private boolean recording = false;
    private CountDownTimer countDownTimer;
    private ButtonTouchCallback callback;

    public ApplyVoiceRecordButton(Context context) {
        super(context);
        initView();
    }

    public ApplyVoiceRecordButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ApplyVoiceRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setText(R.string.answer_apply_astea_record);
        setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                // Returning here skips the toggle at the end, so the recording state stays
                // unchanged while busy.
                if (callback != null && callback.isBusy()) {
                    return;
                }
                if (recording) {
                    //结束录音
                    setText(R.string.answer_apply_astea_record);
                    long recordMillis = System.currentTimeMillis() - recordStartTime;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // Stopping after 4000 ms calls onReset then onCancel, while stopping after
                    // 10000 ms calls onFinish then onCancel.
                    if (recordMillis <= MAX_RECORD_MILLIS) {
                        if(callback != null){
                            callback.onReset();
                            callback.onCancel();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFinish();
                            callback.onCancel();
                        }
                    }
                } else {
                    setText(R.string.answer_apply_astea_record_over);
                    recordStartTime = System.currentTimeMillis();
                    if (callback != null) {
                        //开始录音
                        callback.onStart();
                        // The countdown starts only when a callback is set, yet the recording flag
                        // still flips below, so a callback-less button alternates text without
                        // timing.
                        getCountDownTimer().start();
                    }
                }
                // This runs after both branches, so it turns a stop into idle and a start into
                // recording.
                recording = !recording;
            }
        });
    }

    public static float getScreenHeight(Context context) {
        return getDisplayMetrics2(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private CountDownTimer getCountDownTimer() {
        // Each call builds a new timer and replaces the field. With the defaults it runs 60 × 1000
        // = 60000 ms, ticking every 1000 ms.
        countDownTimer = new CountDownTimer(recordLimitSeconds * DateUtils.SECOND_IN_MILLIS, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) {
                    // Integer division floors the value, for example 59400 ms remaining reports
                    // 59.
                    callback.onProgress((int) (millisUntilFinished / DateUtils.SECOND_IN_MILLIS));
                }
            }

            @Override
            public void onFinish() {
                // Resetting the flag here makes the next click start a fresh recording. Unlike a
                // manual stop, this path does not call onCancel.
                recording = false;
                setText(R.string.answer_apply_astea_record);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        return countDownTimer;
    }

    public void setButtonTouchCallback(ButtonTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach keeps ticks and onFinish from reaching the callback after the view
        // has left the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * For a manual stop, the calls arrive in the order onStart, then onProgress per tick, then
     * either onReset or onFinish, followed by onCancel.
     */
    public interface ButtonTouchCallback {
        void onStart();

        void onReset();

        void onProgress(int remainSeconds);

        void onFinish();

        void onCancel();

        boolean isBusy();
    }
}
