/*
 * Plays a one-shot join animation as a chain of animators, each started from the previous one's
 * end listener. The follow text turns edge-on, the check icon turns back face-on, the tip widens,
 * waits and narrows, and then the whole follow layout shrinks away while the gold icon grows in
 * its place. hideFollowLayout jumps straight to that end state without animating, and resetViews
 * restores the starting state before each run.
 */
package com.lanvovo.dashi.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class JoinGroupView extends ConstraintLayout {

    private TextView followText;
    private ImageView yesIcon;
    private ConstraintLayout followLayout;
    private ImageView goldIcon;
    private TextView tipText;

    public JoinGroupView(Context context) {
        this(context, null);
    }

    public JoinGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.live_fans_group_join_view, this);

        followText = findViewById(R.id.follow);
        yesIcon = findViewById(R.id.yes);
        tipText = findViewById(R.id.tip);
        followLayout = findViewById(R.id.follow_layout);
        goldIcon = findViewById(R.id.gold);
    }

    /**
     * Puts the layout back to full size and hides both icons so playAnimation starts from the same
     * first frame each time.
     */
    private void resetViews() {
        followLayout.setScaleX(1);
        followLayout.setScaleY(1);
        yesIcon.setVisibility(GONE);
        goldIcon.setVisibility(GONE);

    }

    public void hideFollowLayout() {
        followLayout.setScaleX(0);
        followLayout.setScaleY(0);
        goldIcon.setVisibility(VISIBLE);
    }

    public void playAnimation() {
        resetViews();

        // Rotating to -90 degrees about Y turns the view edge-on, and the check icon starts at
        // -90, so the pair reads as a card flip.
        ObjectAnimator hideFollow = ObjectAnimator.ofFloat(followText, "rotationY", 0, -90);
        ObjectAnimator showYes = ObjectAnimator.ofFloat(yesIcon, "rotationY", -90, 0);
        ObjectAnimator hideFollowLayoutX = ObjectAnimator.ofFloat(followLayout, "scaleX", 1, 0);
        ObjectAnimator hideFollowLayoutY = ObjectAnimator.ofFloat(followLayout, "scaleY", 1, 0);
        ObjectAnimator showGoldX = ObjectAnimator.ofFloat(goldIcon, "scaleX", 0, 1);
        ObjectAnimator showGoldY = ObjectAnimator.ofFloat(goldIcon, "scaleY", 0, 1);

        AnimatorSet showGold = new AnimatorSet();
        showGold.playTogether(showGoldX, showGoldY);

        AnimatorSet hideFollowLayout = new AnimatorSet();
        // The gold icon starts growing when the shrink starts, so both run at once on the default
        // animator duration.
        hideFollowLayout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                goldIcon.setVisibility(VISIBLE);
                showGold.start();
            }
        });
        hideFollowLayout.playTogether(hideFollowLayoutX, hideFollowLayoutY);

        ValueAnimator showTips = ObjectAnimator.ofFloat(0, 1f);
        showTips.setDuration(300);
        showTips.setInterpolator(new AccelerateDecelerateInterpolator());
        // Computed once and shared by both tip animators as the tip's full width.
        int fullWidth = DensityUtils.dp2px(getContext(), 120);
        showTips.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The width is the animated fraction of fullWidth; for example, 0.5 with a
                // fullWidth of 360 gives setWidth(180).
                tipText.setVisibility(VISIBLE);
                tipText.setWidth((int) (fullWidth * (float) animation.getAnimatedValue()));
            }
        });

        ValueAnimator hideTips = ObjectAnimator.ofFloat(1f, 0);
        // The tip stays fully open for one second before it narrows back to width 0, and it is
        // left VISIBLE at that width.
        hideTips.setStartDelay(1000);
        hideTips.setInterpolator(new AccelerateInterpolator());
        hideTips.setDuration(300);
        hideTips.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tipText.setWidth((int) (fullWidth * (float) animation.getAnimatedValue()));
            }
        });

        // The listeners form the chain hideFollow, showYes, showTips, hideTips, hideFollowLayout.
        // With 300 ms steps and the 1000 ms delay, the shrink starts about 2200 ms after
        // playAnimation.
        hideTips.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideFollowLayout.start();
            }
        });

        showTips.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideTips.start();
            }
        });

        showYes.setDuration(300);
        showYes.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showTips.start();
            }
        });

        hideFollow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The check icon is made visible only now, and its -90 degree start keeps it
                // edge-on at first.
                yesIcon.setVisibility(VISIBLE);
                showYes.start();
            }
        });
        hideFollow.setDuration(300);

        // Only the first animator is started here; every later step is triggered by a listener.
        hideFollow.start();
    }
}
