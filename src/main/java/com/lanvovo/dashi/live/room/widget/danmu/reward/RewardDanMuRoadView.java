/*
 * Shows one reward bullet as a lane that slides an inflated child in, holds it for the model's
 * duration, then floats it up and fades it out. setRewardDanMu starts the chain: the spring slide
 * and the child's own show animation play in sequence, then the stopAnimator countdown runs. When
 * the countdown ends with fadeOutPending set, the fade starts, and the fade's end removes the
 * child and notifies the listener. refreshCount, accelerateExit and fadeOutNow reshape the chain
 * by cancelling or rebuilding the countdown.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveTextStyle.SpringInterpolator;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuStateListener;
import com.lanvovo.dashi.live.room.widget.danmu.Recyclable;

public class RewardDanMuRoadView extends FrameLayout implements Recyclable {

    private RewardDanMuModel rewardDanMu;
    private RewardDanMuView danMuView;
    private View itemView;
    /**
     * Set only in onSizeChanged and 0 before it runs. They give the slide distance and the child's
     * top margin.
     */
    private int viewWidth;
    private int viewHeight;

    /** 已停留的时间，秒 */
    private int elapsed;

    /**
     * 停留达到 2 秒，就认为是处于稳定期，此控件就不能用来合并弹幕数量。
     */
    private boolean passedThreshold;

    /** 停留动画结束时是否执行 fadeOut 动画 */
    private boolean fadeOutPending;

    /** 用来控制回收 */
    private Animator stopAnimator;

    /** 进场与展示动画 */
    private AnimatorSet enterAnimatorSet;

    /** 是否已经进去了滚动状态 */
    private boolean entered;

    /** 是否正在加速消失 */
    private boolean finishing;

    private DanMuStateListener callback;

    /** 是否还在动画中 */
    private boolean active;

    /** 由高度计算 fadeout 距离， 用来计算透明度 */
    private int fadeDistance;

    public RewardDanMuRoadView(@NonNull Context context) {
        super(context);
        init();
    }

    public RewardDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RewardDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * 打赏动画进场动画
     */
    private void startEnterAnimation() {

        // Puts the child off the left edge before the set starts, so it does not appear at its
        // final spot before the first frame.
        itemView.setTranslationX(-viewWidth);

        AnimatorSet animatorSet = new AnimatorSet();

        ValueAnimator enterAnimator = ValueAnimator.ofFloat(-viewWidth, 0);
        enterAnimator.setInterpolator(new SpringInterpolator(1.8f));
        enterAnimator.setDuration(800);
        enterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                itemView.setTranslationX(value);
            }
        });

        enterAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                active = true;
                entered = true;

                // Runs when the slide starts, so the listener must be set before setRewardDanMu is
                // called.
                callback.onAnimationStart();
            }
        });

        // The set's end listener starts whatever countdown this field holds at that moment. So if
        // refreshCount or accelerateExit replaces it during the entry, the replacement is the one
        // that runs.
        stopAnimator = getStopAnimator();

        Animator showAnimator = danMuView.getShowAnimator();

        animatorSet.playSequentially(enterAnimator, showAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopAnimator.start();
            }
        });

        enterAnimatorSet = animatorSet;

        animatorSet.start();

    }

    /**
     * 淡出动画
     *
     * @return alpha animator
     */
    private ValueAnimator getAlphaAnimator() {

        // Runs from 0 to -fadeDistance, and the update turns this into an upward shift and an
        // alpha. With a 200 px height, fadeDistance is 50, so at -25 the child sits 25 px up at
        // alpha 0.5.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, -fadeDistance);

        alphaAnimator.setInterpolator(new AccelerateInterpolator());

        alphaAnimator.setDuration(500);

        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                Float value = (Float) animation.getAnimatedValue();

                if (itemView != null) {
                    itemView.setTranslationY(value);

                    float fraction = Math.abs(value) / fadeDistance;

                    itemView.setAlpha(1 - fraction);
                }

            }
        });

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (itemView != null) {
                    removeView(itemView);
                }
            }
        });

        // Added after the removal listener, so the child is removed before active clears and the
        // listener hears the end.
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                active = false;
                callback.onAnimationEnd();
            }
        });

        return alphaAnimator;
    }


    private ValueAnimator getStopAnimator() {
        // Counts down from duration to 0 over duration × 1000 ms, so each animated value is the
        // number of seconds left.
        ValueAnimator stopAnimator = ValueAnimator.ofInt(rewardDanMu.getDuration(), 0);
        stopAnimator.setInterpolator(new LinearInterpolator());
        stopAnimator.setDuration(rewardDanMu.getDuration() * 1000);
        stopAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();

                // 停留达到 2 秒后不再被重用
                elapsed = rewardDanMu.getDuration() - value;
                // elapsed is duration minus the seconds left. Once it reaches 2, the lane reports
                // that it has passed the threshold.
                passedThreshold = elapsed >= 2;
            }
        });

        stopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling a running countdown also calls this. fadeOutPending decides whether
                // the end starts the fade or is only part of a restart.
                if (fadeOutPending) {
                    finishing = false;
                    entered = false;

                    getAlphaAnimator().start();
                }
            }
        });

        return stopAnimator;
    }

    @Override
    public void reset() {
        fadeOutNow();
    }

    public void refreshCount(@NonNull RewardDanMuModel rewardDanMu) {
        // Only the count is copied into the held model; the argument's other fields are ignored.
        this.rewardDanMu.setCount(rewardDanMu.getCount());

        if (stopAnimator != null) {
            // Cleared before cancel so the old countdown's end listener skips the fade, then set
            // again once the new countdown exists.
            fadeOutPending = false;

            stopAnimator.cancel();

            if (danMuView != null) {
                danMuView.setCount(rewardDanMu.getCount());
            }

            stopAnimator = getStopAnimator();

            fadeOutPending = true;

            // While the entry set is still running, its end listener starts the new countdown;
            // otherwise the countdown starts here.
            if (enterAnimatorSet == null || !enterAnimatorSet.isStarted()) {
                stopAnimator.start();
            }
        }
    }

    /**
     * 加速消失
     */
    public void accelerateExit() {

        // A second call while already accelerating does nothing until the fade clears finishing.
        if (finishing) {
            return;
        }

        if (stopAnimator != null) {
            fadeOutPending = false;

            finishing = true;

            stopAnimator.cancel();

            stopAnimator = getStopAnimator();
            // The new countdown still steps from duration to 0, but over one second, so elapsed
            // rises faster and the threshold arrives sooner.
            stopAnimator.setDuration(1000);

            fadeOutPending = true;

            if (enterAnimatorSet == null || !enterAnimatorSet.isStarted()) {
                stopAnimator.start();
            }
        }
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEntered() {
        return entered;
    }

    /**
     * True once elapsed has reached 2, the point after which this lane is not used to merge a
     * count.
     */
    public boolean isPassedThreshold() {
        return passedThreshold;
    }

    /**
     * 立即结束停留并淡出
     */
    public void fadeOutNow() {
        if (stopAnimator != null) {
            fadeOutPending = true;
            // When the countdown is running, cancel fires its end listener, and with
            // fadeOutPending set that listener starts the fade.
            stopAnimator.cancel();
        }
    }

    public void setRewardDanMu(@NonNull RewardDanMuModel rewardDanMu) {
        // Resets the flags for the new model. A child is added here without removing any earlier
        // one; only the fade's end removes a child.
        elapsed = 0;
        passedThreshold = false;
        fadeOutPending = true;
        entered = false;
        active = false;

        this.rewardDanMu = rewardDanMu;

        itemView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_reward_dan_mu_road_child, this, false);

        // 上边距为高度的一半
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, viewHeight / 2, 0, 0);

        addView(itemView, layoutParams);

        danMuView = itemView.findViewById(R.id.reward_dan_mu_view);
        danMuView.setModel(rewardDanMu);

        startEnterAnimation();
    }

    public RewardDanMuModel getRewardDanMu() {
        return rewardDanMu;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        // A quarter of the height, so a 200 px lane fades over 50 px.
        fadeDistance = h / 4;
    }

    public void setOnDanMuActionCallback(DanMuStateListener callback) {
        this.callback = callback;
    }
}
