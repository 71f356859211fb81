/*
 * Shows one danmu item at a time as a banner that slides in, stays, then fades out. addItem must
 * run first: it takes or creates the view for the item's adapter type, re-parents it into this
 * layout, binds it and makes it currentView. showReservation animates currentView and reports
 * start and end through the callback while keeping the animating flag. The slide distance comes
 * from width, which is updated in onSizeChanged. Detaching from the window cancels a running
 * animation.
 */
package com.lanvovo.dashi.live.room.widget.danmu.reservate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.room.widget.danmu.DanMuActionCallback;
import com.lanvovo.dashi.live.room.widget.danmu.DanMuAdapter;
import com.lanvovo.dashi.live.room.widget.danmu.Recyclable;
import com.lanvovo.dashi.livestream.model.IMServiceReservationModel;

import java.util.HashMap;
import java.util.Map;

public class ReservateDanMuRoadView<T> extends FrameLayout implements Recyclable {


    /**
     * Holds one view per adapter type, reused for every later item of that type.
     */
    private Map<Integer, View> viewCache;

    /**
     * Stays 0 until the first onSizeChanged, and a slide from -0 to 0 does not move the view.
     */
    private int width;

    private LayoutInflater inflater;

    private View currentView;

    private AnimatorSet animatorSet;

    /**
     * Set only by the set's listener: true from the start callback until the end callback.
     */
    private boolean animating;

    private DanMuActionCallback callback;


    private DanMuAdapter<T> adapter;

    public ReservateDanMuRoadView(@NonNull Context context) {
        super(context);
        init();
    }

    public ReservateDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReservateDanMuRoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflater = LayoutInflater.from(getContext());
        viewCache = new HashMap<>();
    }
    
    @Override
    public void reset() {
        hideCurrentView();
    }

    public void showReservation(IMServiceReservationModel.ReservationModel model) {
        // durations are given in seconds
        int popDuration = (int) (model.getPopDuration() * 1000);
        int stayDuration = (int) (model.getStayDuration() * 1000);
        int dismissDuration = (int) (model.getDismissDuration() * 1000);

        // A call made while the previous set runs is dropped rather than queued or restarted, and
        // leaves the view the running set is animating as it is.
        if (animatorSet != null && animatorSet.isRunning()) {
            return;
        }
        // The view is reset to visible but transparent before the new set starts.
        currentView.clearAnimation();
        currentView.setVisibility(View.VISIBLE);
        currentView.setAlpha(0);
        animatorSet = new AnimatorSet();

        // 显示
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-width, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                currentView.setTranslationX(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                currentView.setAlpha(1);
            }
        });
        valueAnimator.setDuration(popDuration);

        // 隐藏
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(1f);
        // The delay counts from the end of the slide because the set runs the two animators one
        // after the other. For example, 0.5 s pop, 3 s stay and 0.5 s dismiss give 4000 ms in all.
        valueAnimator2.setStartDelay(stayDuration);
        valueAnimator2.setDuration(dismissDuration);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // As value rises to 1, alpha falls to 0, leaving the view visible but transparent.
                currentView.setAlpha(1 - value);
            }
        });

        animatorSet.play(valueAnimator).before(valueAnimator2);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cancelling an Animator also delivers onAnimationEnd, so a cancel on detach still
                // clears the flag and notifies the callback.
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

    /**
     * Changes only visibility; a running set keeps updating alpha and translation. The next
     * showReservation sets the view back to VISIBLE.
     */
    public void hideCurrentView() {
        if (currentView != null) {
            currentView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isAnimating() {
        return animating;
    }


    public void addItem(T item) {
        int type = adapter.getType(item);
        // Reusing the cached view means a new item of the same type rebinds the same view, even
        // while it is being animated.
        currentView = viewCache.get(type);
        if (currentView == null) {
            currentView = adapter.createView(inflater, this, type);
            viewCache.put(type, currentView);
        }
        // addView throws for a view that already has a parent, so the cached view is detached
        // first.
        if (currentView.getParent() != null) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
        }
        ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
        // A view added before keeps its earlier params; a new one fills the width and wraps its
        // height.
        if (layoutParams == null) {
            layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        addView(currentView, layoutParams);
        adapter.bindView(currentView, type, item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The slide distance used by the next showReservation.
        width = w;
    }

    public void setAdapter(DanMuAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setOnDanMuActionCallback(DanMuActionCallback callback) {
        this.callback = callback;
    }
}
