/*
 * Turns press-and-hold gestures into recording events for a callback. A press starts recording,
 * sliding far enough above the button marks it for cancelling, and lifting the finger finishes,
 * cancels or discards the recording. The recording duration decides which. The state field and the
 * touch-down time and position carry the gesture from one event to the next. Each handled release
 * ends with onReset. The callback's isRecordDisabled, or disableRecord during a gesture, can stop
 * callbacks from being sent.
 */
package com.lanvovo.dashi.answer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvovo.dashi.answer.R;

/**
 * desc:语音发送按钮
 */
public class VoiceRecordButton extends AppCompatTextView {
    // 未开始录音
    private int state;
    // 正在录音
    private static final int STATE_RECORD = 1;
    // 想要取消
    private static final int STATE_CANCEL = 2;
    // 最短录音时间
    private static final int LONG_PRESS_MS = 1300;

    /**
     * Set to one third of the screen height in pixels, for example 640 on a 1920-pixel screen. The
     * field is public, so callers can change the threshold.
     */
    public int cancelDistance;
    private boolean recordDisabled;
    private long touchDownTime = 0;
    private float touchDownY = 0f;
    private TouchCallback touchCallback;

    public VoiceRecordButton(Context context) {
        super(context);
        initView();
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoiceRecordButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calls getScreenHeight and getDisplayMetrics3, which are static, so they are safe to use
     * during construction.
     */
    private void initView() {
        cancelDistance = (int) (getScreenHeight(getContext()) / 3);
        setText(R.string.answer_ask_voice_normal);
    }

    public static float getScreenHeight(Context context) {
        return getDisplayMetrics3(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics3(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public void disableRecord(){
        recordDisabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked on every event, so if the callback reports disabled, the whole gesture goes to
        // the default handling. No callback is fired and the state becomes STATE_CANCEL.
        if (touchCallback != null && touchCallback.isRecordDisabled()) {
            state = STATE_CANCEL;
            return super.onTouchEvent(event);
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:    //手指按下
                touchDownY = event.getY();
                touchDownTime = System.currentTimeMillis();
                setText(R.string.answer_ask_voice_normal);
                if (touchCallback != null) {

                    if (touchCallback.isRecordDisabled()) {
                        state = STATE_CANCEL;
                        return super.onTouchEvent(event);
                    }
                    // State changes only when a callback is set. Clearing recordDisabled here
                    // means a disableRecord call affects only the gesture in which it is made.
                    state = STATE_RECORD;
                    recordDisabled = false;
                    touchCallback.onStart();
                }
                // Returning true claims the gesture so the MOVE and UP events arrive.
                return true;

            case MotionEvent.ACTION_MOVE:    //手指移动
                float moveY = event.getY();
                float offset = moveY - touchDownY;
                // Cancelling needs the finger to be above the button's top (y < 0) and at least
                // cancelDistance from where it pressed. With cancelDistance 640 and a press at y
                // 50, y -600 gives 650 and cancels, while y -500 gives 550 and resumes. Either
                // branch fires again on every move event.
                if (moveY < 0f && Math.abs(offset) >= cancelDistance) {  // 手指移到按钮上方足够远
                    setText(R.string.answer_ask_voice_up_cancel);
                    if (touchCallback != null) {
                        state = STATE_CANCEL;
                        touchCallback.onWillCancel();
                    }
                } else {
                    setText(R.string.answer_ask_voice_up_finish);
                    if (touchCallback != null) {
                        state = STATE_RECORD;
                        touchCallback.onResumeRecord();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: //手指抬起
                setText(R.string.answer_ask_voice_normal);
                // A gesture that never reached STATE_RECORD (cancel zone or no callback at press
                // time) goes to the else branch and is cancelled.
                if (state == STATE_RECORD) {
                    // A disableRecord call made during the gesture makes the release skip every
                    // callback, including onReset.
                    if (recordDisabled) {
                        return super.onTouchEvent(event);
                    }
                    // 判断这次录音时间是否大于音频最小时间
                    if (System.currentTimeMillis() - touchDownTime <= LONG_PRESS_MS) {
                        if (touchCallback != null) {
                            touchCallback.onRelease();
                            touchCallback.onReset();
                        }
                    } else {
                        if (touchCallback != null) {
                            if (action == MotionEvent.ACTION_CANCEL) {
                                touchCallback.onCancel();
                            } else {
                                touchCallback.onFinish();
                            }
                            touchCallback.onReset();
                        }
                    }
                } else {
                    if (touchCallback != null) {
                        touchCallback.onCancel();
                        touchCallback.onReset();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setButtonTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    /**
     * During one gesture the calls run onStart first, then any mix of onWillCancel and
     * onResumeRecord, then one of onRelease, onCancel or onFinish, always followed by onReset.
     */
    public interface TouchCallback {
        /**
         * 手指上滑到cancel区域
         */
        void onWillCancel();

        /**
         * 手指从cancel区域回到输入区
         */
        void onResumeRecord();

        /**
         * 1 重置按钮形态
         * 2 重置录音等参数
         */
        void onReset();

        /**
         * Read at the start of every touch event; returning true makes the button send no
         * callbacks for that event.
         */
        boolean isRecordDisabled();

        /**
         * 录音时间少于1.3秒时调用
         */
        void onRelease();

        /**
         * 手指在cancel区域抬起，取消录音
         */
        void onCancel();

        /**
         * 手指抬起，停止录音，准备发送
         */
        void onFinish();

        /**
         * 手指按在输入区，开始录音
         */
        void onStart();

    }
}
