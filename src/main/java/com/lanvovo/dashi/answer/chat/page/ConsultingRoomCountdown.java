/*
 * Shows how long a consulting room has left, in a text view inside a root layout that bindViews
 * finds. bindViews must run before startCountdown, because startCountdown makes the root layout
 * visible without a null check. startCountdown stores the activity used for strings, cancels any
 * running timer, and then either shows the over tip at once or subscribes a per-second countdown
 * bound to the activity's lifecycle. Each tick rewrites the highlighted remaining time. The over
 * callback is read only when the timer ends, so it may be set before or during a countdown.
 */
package com.lanvovo.dashi.answer.chat.page;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.click.listener.VoidCallback;
import com.talvavan.lingjidashi.base.lib.utils.HighlightTextUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxLifecycleUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxSchedulerUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxTimerUtils;
import com.talvavan.lingjidashi.base.lib.utils.TimeFormatter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

class ConsultingRoomCountdown {

    private FragmentActivity activity;
    private RoomUserModel toUser;

    private View rootLayout;
    private TextView remainingTimeView;

    private boolean isOver;
    private Disposable countdownDisposable;
    private VoidCallback overCallback;

    void setOverCallback(VoidCallback overCallback){
        this.overCallback = overCallback;
    }

    void bindViews(View view) {
        rootLayout = view.findViewById(R.id.root_layout);
        remainingTimeView = view.findViewById(R.id.remaining_time);
    }

    // Ticks once per second until leftTime runs out; on zero or error the over tip is shown and the callback fires.
    void startCountdown(FragmentActivity activity, RoomUserModel toUser, RoomUserModel consultantUser, int leftTime) {
        rootLayout.setVisibility(View.VISIBLE);
        this.activity = activity;
        this.toUser = toUser;
        cancel();
        this.isOver = leftTime <= 0;
        // A leftTime of zero or less shows the over tip without calling the over callback, which
        // fires only when a running timer ends or fails.
        if (isOver) {
            showOverTip();
            return;
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }

        countdownDisposable = RxTimerUtils.countdown(0,
                1, leftTime, TimeUnit.SECONDS)
                .compose(RxSchedulerUtils.create())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Any emitted value of zero or less ends the display, and a positive value
                        // is treated as seconds still left.
                        if (integer <= 0){
                            showOverTip();
                            if (overCallback != null){
                                overCallback.call();
                            }
                        } else {
                            showRemainingTime(integer);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showOverTip();
                        if (overCallback != null){
                            overCallback.call();
                        }
                    }
                });
    }

    /**
     * Formats the seconds with TimeFormatter, puts them into the remaining-time string and
     * highlights only the formatted part in the common button colour.
     */
    private void showRemainingTime(long remainingTime) {
        String timeText = TimeFormatter.formatDurationChinese(remainingTime);
        String text = activity.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room_remaining_time_tip, timeText);
        HighlightTextUtils.setHighlightText(activity,
                remainingTimeView,
                text,
                timeText,
                R.color.base_common_btn_color);
    }

    /**
     * Reads the activity that startCountdown stored; the null check covers only the view.
     */
    private void showOverTip() {
        if (remainingTimeView != null) {
            remainingTimeView.setText(activity.getString(R.string.answer_ask_teacher_chat_advanced_consulting_room_is_over_tip));
        }
    }

    /**
     * Stops the timer if one is live, and leaves isOver and the shown text as they are.
     */
    public void cancel() {

        if (countdownDisposable != null && !countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
        }
    }
}
