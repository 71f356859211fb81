/*
 * A horizontal score bar view that draws a rounded background track and, over it, a filled segment
 * whose length is the score as a percentage of the track. The constructor reads the score and
 * colours from XML attributes, then builds the paint and an animator. After layout records the
 * view size, playScoreAnimation animates the score from 0 to its current value, redrawing on each
 * frame.
 */
package com.talvavan.lingjidashi.base.lib.view.fortune;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class FortuneScoreBar extends View {

    private int bgColor;
    private int progressColor;
    private float strokeWidth;
    private Paint paint;
    private float width;
    private float height;
    /**
     * Percentage of the track to fill; while the animator runs, it holds the intermediate animated
     * value.
     */
    private int score;
    private boolean animateOnLayout;
    private ValueAnimator animator;

    public FortuneScoreBar(Context context) {
        this(context, null);

    }

    public FortuneScoreBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read first, because initPaint uses strokeWidth and bgColor and
     * initAnimator reads score.
     */
    public FortuneScoreBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle);
        initPaint();
    }

    private void initAnimator() {
        // The animation runs from 0 up to the score held when playScoreAnimation starts it.
        animator = ValueAnimator.ofInt(0, score);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writing back into score lets onDraw read the current frame; when the animation
                // ends, score equals the target again.
                score = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(1000);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(bgColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setDither(true);

        initAnimator();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MeFortuneScoreBar, defStyle, 0);

        try {
            score = typedArray.getInteger(R.styleable.MeFortuneScoreBar_me_score_bar_progress, 0);
            // The stroke is a fixed 10 dp; half of it insets each line end so the round caps stay
            // inside the view.
            strokeWidth = dpToPx(10);
            bgColor = typedArray.getColor( R.styleable.MeFortuneScoreBar_me_score_bg_color, Color.parseColor("#FFF0D3"));
            progressColor = typedArray.getColor( R.styleable.MeFortuneScoreBar_me_score_progress_color, Color.parseColor("#FFDF59"));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArray.recycle();
        }
    }


    private float dpToPx(float dps) {
        return DensityUtils.dpToPx(getContext(), dps);
    }

    /**
     * play animation
     */
    public void playScoreAnimation() {
        if (animator != null) {
            // Skipping while started keeps a replay from reading a mid-animation score as its new
            // target.
            if (!animator.isRunning() && !animator.isStarted()) {
                // Reloads the end value, since setScore may have changed score after the animator
                // was built.
                animator.setIntValues(0, score);
                animator.start();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        canvas.drawLine(strokeWidth / 2, height / 2, width - strokeWidth / 2, height / 2, paint);
        paint.setColor(progressColor);
        // Score is a percentage of the track length, measured from the track start. For example,
        // score 50, width 200 and stroke 10 give 5 + 0.5 * 190 = 100.
        float progressEnd = strokeWidth / 2 + (score * 1f / 100) * (width - strokeWidth);
        // A negative score puts the end before the start, for example -10 with width 200 gives 5 -
        // 19 = -14; this draws a zero-length line, which the round cap shows as a dot.
        if (progressEnd < strokeWidth / 2) {
            canvas.drawLine(strokeWidth / 2, height / 2, strokeWidth / 2, height / 2, paint);
        } else {
            canvas.drawLine(strokeWidth / 2, height / 2, progressEnd, height / 2, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // onDraw depends on these sizes, which stay 0 until the first layout.
        width = r - l;
        height = b - t;

        if (animateOnLayout)
            playScoreAnimation();
    }

    /**
     * Redraws at once without animating; call playScoreAnimation afterwards to animate up to this
     * value.
     */
    public void setScore(int score) {
        this.score = score;
        invalidate();
    }
}
