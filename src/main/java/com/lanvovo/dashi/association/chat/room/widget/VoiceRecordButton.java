/*
 * Turns a press-and-hold on a text button into voice-recording events reported through
 * TouchCallback. A press starts recording and saves the time and the Y position. Dragging far
 * enough above the button switches into a cancel state, and dragging back switches out again. On
 * release, the state and the hold time pick a short-press, finish or cancel report. The owner can
 * call stop() so that a later release reports nothing. Events fire only after
 * setButtonTouchCallback has been called, and the button text changes with each phase.
 */
package com.lanvovo.dashi.association.chat.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanvovo.dashi.association.R;

/**
 * 功能简述: 录音按钮
 */
public class VoiceRecordButton extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * 短按的时间,1.3秒
     */
    private static final int SHORT_PRESS_MS = 1300;

    /**
     * touchState holds one of these values. It is set on press and on each move, and the release
     * reads it to choose between sending and cancelling.
     */
    private static final int STATE_RECORD = 1;
    private static final int STATE_CANCEL = 2;
    private int touchState;

    /**
     * The Y of the press, relative to the view's top, which moves measure against.
     */
    private float startY = 0;
    /**
     * Set by stop() and cleared when a new recording starts on ACTION_DOWN.
     */
    private boolean stopped;

    private long pressStartTime = 0;

    /**
     * Public and in pixels, so a caller can replace the threshold after construction.
     */
    public int cancelDistance;
    private TouchCallback callback;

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

    private void initView() {
        // 上滑超过屏幕高度的三分之一时触发取消录音
        cancelDistance = (int) (getScreenHeight(getContext()) / 3);
        this.setText(R.string.association_press_speak);
    }

    /**
     * 获取屏幕高度
     */
    public static float getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics4(context);
        return dm.heightPixels;
    }

    /**
     * 获取屏幕大小
     */
    public static DisplayMetrics getDisplayMetrics4(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 停止录制
     */
    public void stop() {
        // After this, a release in the record state returns without any callback, not even
        // onRecordReset.
        stopped = true;
    }

    /**
     * 录音主要逻辑直接写在这个方法里面了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 录音被屏蔽时直接按取消处理
        if (null != callback && callback.isRecordBlocked()) {
            touchState = STATE_CANCEL;
            // Returns before looking at the action, so a gesture made while blocked fires no
            // callbacks.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                pressStartTime = System.currentTimeMillis();
                setText(R.string.association_speak_finish);
                if (callback != null) {
                    // 录音被屏蔽时直接按取消处理
                    if (callback.isRecordBlocked()) {
                        touchState = STATE_CANCEL;
                        return super.onTouchEvent(event);
                    }
                    touchState = STATE_RECORD;
                    stopped = false;
                    //开始录音
                    callback.onStart();
                }
                // Returning true claims the gesture, so the later MOVE and UP events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                float moveY = y - startY;
                // A negative y means the finger is above the button, and the drag must also cover
                // cancelDistance. For example, with startY=40 and cancelDistance=800, y=-780 gives
                // moveY=-820 and enters cancel, while y=-100 stays in record.
                if (y < 0 && Math.abs(moveY) >= cancelDistance) {
                    setText(R.string.association_voice_up_cancel);
                    // Every move event repeats the enter or leave callback, not only the moves
                    // that cross the boundary. touchState changes only when a callback is set.
                    if (callback != null) {
                        touchState = STATE_CANCEL;
                        //进入取消区域
                        callback.onEnterCancelZone();
                    }
                } else {
                    setText(R.string.association_speak_finish);
                    if (callback != null) {
                        touchState = STATE_RECORD;
                        //离开取消区域
                        callback.onLeaveCancelZone();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // ACTION_CANCEL ends the gesture like a release, but an interrupted recording is
            // cancelled rather than sent.
            case MotionEvent.ACTION_CANCEL:
                setText(R.string.association_press_speak);
                if (touchState == STATE_RECORD) {//发送语音
                    if (stopped) {
                        return super.onTouchEvent(event);
                    }
                    long stopTime = System.currentTimeMillis();
                    // A hold of exactly 1300ms still counts as short. Held 1000ms, the release
                    // reports a short press; held 2000ms, it reports finish, or cancel if the
                    // event was ACTION_CANCEL.
                    if (stopTime - pressStartTime <= SHORT_PRESS_MS) {
                        //不超过1300ms,视为短按
                        if (callback != null) {
                            callback.onShortPress();
                            callback.onRecordReset();
                        }
                    } else {
                        if (callback != null) {
                            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                                callback.onCancel();
                            } else {
                                callback.onFinish();
                            }
                            callback.onRecordReset();
                        }
                    }
                } else {//取消发送
                    // A release in the cancel state always reports cancel, whatever the hold time.
                    if (callback != null) {
                        callback.onCancel();
                        callback.onRecordReset();
                    }
                }
                break;
            default:
                break;
        }
        // MOVE and release events then also go through TextView's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * record button touch callback
     */
    public interface TouchCallback {

        /**
         * on short press
         */
        void onShortPress();

        /**
         * on enter the cancel zone
         */
        void onEnterCancelZone();

        /**
         * on leave the cancel zone
         */
        void onLeaveCancelZone();

        /**
         * is record blocked
         */
        boolean isRecordBlocked();

        /**
         * called when reset record
         */
        void onRecordReset();

        /**
         * called when cancel record
         */
        void onCancel();

        /**
         * called when finish recording
         */
        void onFinish();

        /**
         * called when start recording
         */
        void onStart();
    }

    /**
     * set the record touch callback
     */
    public void setButtonTouchCallback(TouchCallback callback) {
        // Passing null removes every report, and ACTION_DOWN then no longer updates touchState.
        this.callback = callback;
    }
}
