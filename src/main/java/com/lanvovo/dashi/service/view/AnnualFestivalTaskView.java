/*
 * Shows a timed viewing task in a view that starts hidden. startCountDown shows it and runs a
 * one-second CountDownTimer that fills a progress bar up to the given number of seconds. On
 * finish, it resets the stored task state, shows reward text and calls the optional callback.
 * cancelCountDown resets the state and, only if a timer exists, stops it and hides the view.
 */
package com.lanvovo.dashi.service.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.service.R;
import com.lanvovo.dashi.service.databinding.ServiceAnnualFestivalTaskLayoutBinding;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;

public class AnnualFestivalTaskView extends ConstraintLayout {
    private final ServiceAnnualFestivalTaskLayoutBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Counts onTick calls since the last start; it is reset on each start and serves as the
     * progress value.
     */
    private int elapsedSeconds = 0;

    public AnnualFestivalTaskView(@NonNull Context context) {
        this(context, null);
    }

    public AnnualFestivalTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnualFestivalTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this view, so bind finds
        // the child views among them.
        binding = ServiceAnnualFestivalTaskLayoutBinding.bind(View.inflate(context,
                R.layout.service_annual_festival_task_layout, this));
        setVisibility(GONE);
    }

    /**
     * The task state is written as 0 even when no timer was ever started; the view is hidden only
     * when a timer exists, which includes one that already finished.
     */
    public void cancelCountDown() {
        AppPrefs.setTaskState(0);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            setVisibility(GONE);
        }
    }

    public void startCountDown(int closeVideoTime, TaskFinishCallback callback) {
        setVisibility(VISIBLE);
        elapsedSeconds = 0;
        binding.progressBar.setMax(closeVideoTime);
        final String format = getResources().getString(R.string.base_watch_live_task, closeVideoTime);
        binding.tvTask.setText(format);
        // An existing timer is cancelled and replaced with one for the new duration and callback
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (countDownTimer == null) {
            // The duration is computed in int milliseconds, so closeVideoTime above 2147483
            // overflows. CountDownTimer posts to the Looper of the calling thread, so this must
            // run on the UI thread to update views.
            countDownTimer = new CountDownTimer(closeVideoTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Progress counts delivered ticks and is not derived from millisUntilFinished;
                    // for example, with 30 seconds the bar reaches at most 30, and onFinish does
                    // not force it to the max.
                    elapsedSeconds++;
                    binding.progressBar.setProgress(elapsedSeconds);
                    binding.tvTaskTip.setText(getResources().getString(R.string.base_watch_live_task_tip, elapsedSeconds));
                }

                @Override
                public void onFinish() {
                    // The stored state is cleared before the callback runs, so the callback
                    // already sees the reset value.
                    AppPrefs.setTaskState(0);
                    binding.tvTask.setText(getResources().getString(R.string.base_task_finish_reward));
                    binding.tvTaskTip.setText(getResources().getString(R.string.base_task_finish_reward_tip));
                    if (callback != null) {
                        callback.onTaskFinish();
                    }
                }
            };
        }
        countDownTimer.start();
    }

    public interface TaskFinishCallback {
        void onTaskFinish();
    }
}
