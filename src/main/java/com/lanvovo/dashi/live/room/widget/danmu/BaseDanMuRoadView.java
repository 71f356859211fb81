/*
 * Shows one item at a time in a single lane. showItem asks the adapter for the item's view type,
 * reuses or creates one view per type, attaches it as this layout's child and binds the data.
 * playEnterAnimation then slides that view in from the left, holds it, and fades it out, reporting
 * start and end to the listener and through isAnimating. showItem must run before
 * playEnterAnimation, because the animation works on the view it set. reset hides that view, and
 * detaching from the window cancels a running animation.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseDanMuRoadView<T> extends FrameLayout implements Recyclable {

    /**
     * The view set by the last showItem call; the animation and reset act on it.
     */
    private View currentView;

    private DanMuAdapter<T> adapter;
    private LayoutInflater inflater;

    /**
     * One view per adapter view type, created on first use and reused for later items of that
     * type.
     */
    private Map<Integer, View> viewCache;
    /**
     * Taken from onSizeChanged and zero before the first layout, in which case the slide starts at
     * just -getLeft().
     */
    private int width;
    private AnimatorSet animatorSet;
    /**
     * Set by the set's start and end callbacks; the end callback also fires on cancel, so
     * detaching leaves this false.
     */
    private boolean animating;
    private DanMuStateListener callback;
    

    public BaseDanMuRoadView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        viewCache = new HashMap<>();
    }

    @Override
    public void reset() {
        if (currentView != null) {
            currentView.clearAnimation();
            currentView.setVisibility(GONE);
        }
    }

    public void playEnterAnimation() {
        // A call while the previous set still runs is ignored rather than restarting it.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        animatorSet = new AnimatorSet();

        // Restores full opacity, since the previous run's fade leaves the view at alpha 0.
        currentView.setAlpha(1f);
        // Starts one lane width plus this layout's left offset to the left, e.g. left 20 and width
        // 300 gives -320, ending at translation 0.
        final ValueAnimator translateAnim = ValueAnimator.ofFloat(-(getLeft() + width), 0);
        translateAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                currentView.setTranslationX(value);
            }
        });
        translateAnim.setDuration(700);
        translateAnim.setInterpolator(new DecelerateInterpolator(0.65f));

        // The fade counts a 15 dp distance down to zero and uses the ratio as alpha, so at 7.5 dp
        // left the view is at half opacity.
        final float distance = DensityUtils.dp2px(getContext(), 15f);
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(distance, 0);
        // With before(), this starts after the slide ends and then waits 3 s more, so the item
        // stays fully visible about 3 s before fading over 700 ms.
        alphaAnim.setStartDelay(3000);
        alphaAnim.setDuration(700);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float distance2Top = (float) animation.getAnimatedValue();
                float alpha = distance2Top / distance;
                currentView.setAlpha(1f * alpha);
            }
        });

        animatorSet.play(translateAnim).before(alphaAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the flag before notifying, so a listener that checks isAnimating sees the
                // lane as free.
                animating = false;
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animating = true;
                if (callback != null) {
                    callback.onAnimationStart();
                }
            }
        });
        animatorSet.start();
    }

    public boolean isAnimating() {
        return animating;
    }

    public void showItem(T t) {
        // The adapter must be set before the first call.
        int viewType = adapter.getType(t);
        currentView = viewCache.get(viewType);
        if (currentView == null) {
            currentView = adapter.createView(inflater, this, viewType);
            viewCache.put(viewType, currentView);
        }
        currentView.clearAnimation();
        currentView.setVisibility(VISIBLE);
        // A view can have only one parent, so it is removed from any earlier one before addView.
        if (currentView.getParent() != null) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
        }
        // Keeps params the view already has; a view without any gets match-parent width and
        // wrap-content height.
        ViewGroup.LayoutParams params = currentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        addView(currentView, params);
        adapter.bindView(currentView, viewType, t);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling ends the set, so its end callback clears animating and notifies the listener.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored for the slide's start offset.
        width = w;
    }

    public void setAdapter(DanMuAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Null is allowed; both callbacks check for it.
     */
    public void setOnDanMuActionCallback(DanMuStateListener callback) {
        this.callback = callback;
    }
}
