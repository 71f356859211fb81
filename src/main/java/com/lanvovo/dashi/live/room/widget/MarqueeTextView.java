package com.lanvovo.dashi.live.room.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line text that scrolls once from right to left when it is wider than the view (the horse-lamp
 * broadcast, the reward banner) and then tells its listener. {@link #space} is the blank run a caller
 * puts before a long text so that it enters from the right edge.
 */
public class MarqueeTextView extends AppCompatTextView {

    /** Scroll speed in pixels per second. */
    private static final float SPEED = 120f;

    public interface OnMarqueeCompleteListener {
        void onMarqueeComplete();
    }

    public String space = "          ";

    private OnMarqueeCompleteListener listener;
    private ValueAnimator animator;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // A new text starts from the left again; the scroll starts once the view has its width.
        stopScroll();
        scrollTo(0, 0);
        post(this::startScroll);
    }

    private void startScroll() {
        stopScroll();
        if (TextUtils.isEmpty(getText()) || getWidth() == 0) {
            return;
        }
        final int distance = (int) getPaint().measureText(getText().toString()) - getWidth();
        if (distance <= 0) {
            return;
        }
        animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration((long) (distance * 1000 / SPEED));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onMarqueeComplete();
                }
            }
        });
        animator.start();
    }

    private void stopScroll() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
