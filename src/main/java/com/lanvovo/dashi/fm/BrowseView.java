/*
 * Custom FrameLayout that inflates fm_browse_view_layout into itself and shows a browsing task
 * whose progress bar rises by one each second of a countdown, then hides the task group and shows
 * the finish group. The child view fields are assigned only in onFinishInflate, and the other
 * methods use them without null checks. The one exception is setGetEnergyListener, which checks
 * rootLayout. The progress field is shared by setProgress and the timer ticks. stopCountdown
 * stores the bar's value through AppPrefs.
 */
package com.lanvovo.dashi.fm;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.talvavan.lingjidashi.base.lib.listener.Callbacks.ActionCallback;
import com.talvavan.lingjidashi.base.lib.listener.DelayedClickListener;
import com.talvavan.lingjidashi.base.lib.base.AppPrefs;

public class BrowseView extends FrameLayout {

    private FrameLayout rootLayout;
    private ImageView coverImage;
    private ProgressBar progressBar;
    private int progress;
    /**
     * Used both as the bar's maximum and as the number in the tip text. A change only takes effect
     * on the next setProgress or startCountdown call.
     */
    private int totalDuration = 15;
    private Group taskGroup;
    private TextView tipText;
    private Group finishGroup;

    private CountDownTimer countDownTimer;

    public BrowseView(@NonNull Context context) {
        this(context, null);
    }

    public BrowseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fm_browse_view_layout, this, true);
    }


    /**
     * Sets the maximum before the value so the value is measured against totalDuration. For
     * example, with totalDuration 15 and progress 5 the bar shows 5 of 15.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setMax(totalDuration);
        progressBar.setProgress(progress);
    }

    private void showFinish() {
        taskGroup.setVisibility(GONE);
        finishGroup.setVisibility(VISIBLE);
    }

    public void startCountdown(final int restTime) {
        tipText.setText(getResources().getString(R.string.fm_finish_browse_task_name, totalDuration));
        // restTime is in seconds and is turned into milliseconds, with one tick per second. For
        // example, restTime 10 gives 10000 ms. The bar's maximum is not set here, so it comes from
        // an earlier setProgress call.
        countDownTimer = new CountDownTimer(restTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pre-increment advances the shared field first, so the bar and the field move
                // together. ProgressBar clamps values above its maximum.
                progressBar.setProgress(++progress);
            }

            @Override
            public void onFinish() {
                showFinish();
            }
        };
        countDownTimer.start();
    }

    /**
     * Does nothing if no countdown was ever started. Cancelling stops further ticks and stops
     * onFinish, so the finish group is not shown.
     */
    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Saves the bar's value, not the field, so the saved number never goes past the bar's
            // maximum.
            AppPrefs.setBrowseProgress(progressBar.getProgress());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = findViewById(R.id.fl_root);
        coverImage = findViewById(R.id.iv_cover);
        progressBar = findViewById(R.id.progress_bar);
        tipText = findViewById(R.id.tv_tip);
        taskGroup = findViewById(R.id.group_task);
        finishGroup = findViewById(R.id.group_finish);
        finishGroup.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) { }
        });
    }

    /**
     * Returns without changes unless the views are found, the listener is non-null and the finish
     * group is already visible. So it has an effect only after the countdown has finished. The
     * click is taken on the whole root layout.
     */
    public void setGetEnergyListener(final ActionCallback listener) {
        if (rootLayout == null || listener == null || finishGroup.getVisibility() != VISIBLE) {
            return;
        }

        rootLayout.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onDelayedClick(View view) {
                listener.onAction();
            }
        });
    }

    /**
     * Only stores the value; the bar's maximum changes on the next setProgress call.
     */
    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
