/*
 * Grows a panel into view and shrinks it away by animating its own layout height together with
 * scale and alpha, using a height measured at a 200 dp width. showForSeconds measures the panel,
 * runs the show animation and schedules a hide after the given seconds; hide and reset run the
 * panel back to GONE. Both animators are created once on first use and shared across calls. Their
 * listeners read the measuredHeight field live, and each start resets their range to the latest
 * measurement. showToken ties each scheduled hide to the call that made it, and showing tracks the
 * last requested state.
 */
package com.lanvovo.dashi.live.room.widget.danmu.shopcart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.room.widget.danmu.Recyclable;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.AppHelper;

public class ShopCartPopLayout extends LinearLayout implements Recyclable {

    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * Height in px from the latest show's measurement; it is 0 until the first showForSeconds.
     */
    private int measuredHeight;
    private boolean showing;
    /**
     * Incremented by each show; a pending timer hides the panel only if the value it captured
     * still matches.
     */
    private int showToken;

    public ShopCartPopLayout(Context context) {
        this(context, null);
    }

    public ShopCartPopLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopCartPopLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measure the view and its content to determine the measured width and the
     * measured height.
     *
     * @param child      View to measure
     * @param maxWidth   the maximum width
     * @param forceWidth 是否强制测量至指定宽度
     * @return int[] measured width and the measured height.
     */
    public static int[] measureView(View child, int maxWidth, boolean forceWidth) {

        // Without LayoutParams, a temporary one of maxWidth by wrap content is used but not
        // attached to the view. With forceWidth, the view's own LayoutParams object gets maxWidth
        // written into it and keeps that value after return.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (forceWidth) {
            p.width = maxWidth;
        }

        // A parent spec of 0 is an UNSPECIFIED parent of size 0, so a fixed width such as 600 px
        // becomes EXACTLY 600, while WRAP_CONTENT or MATCH_PARENT become UNSPECIFIED and let the
        // content set the width.
        int childWidthSpec = getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // Only a positive fixed height is measured exactly; 0, WRAP_CONTENT or MATCH_PARENT
        // measure the height without a limit.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);

        return new int[]{child.getMeasuredWidth(), child.getMeasuredHeight()};
    }

    @Override
    public void reset() {
        // hide starts the hide animator and the cancel below stops it at once; cancelling a
        // started animator still runs onAnimationEnd, so the panel becomes GONE immediately rather
        // than after 400 ms.
        hide();
        showing = false;
        if (showAnimator != null) showAnimator.cancel();
        if (hideAnimator != null) hideAnimator.cancel();
    }

    public void showForSeconds(final int seconds, LifecycleOwner owner) {
        // A finished show leaves a fixed pixel height in LayoutParams, and measureView would take
        // that as an EXACTLY height. Resetting it to WRAP_CONTENT first lets new content change
        // the size: a 120 px panel whose text now needs 150 px would otherwise measure 120 again.
        if (measuredHeight != 0) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            setLayoutParams(layoutParams);
        }
        measuredHeight = measureHeight(true);
        if (showAnimator == null) {
            // Scaling pivots 10 dp in from the left edge; pivotY stays at its default.
            setPivotX(AppHelper.dipToPx(getContext(), 10.0F));
            // The range is reset to the current height on each show, and the listeners read
            // measuredHeight live, so the value and the ratio stay in step.
            showAnimator = ValueAnimator.ofFloat(0, measuredHeight);
            showAnimator.setDuration(400);
            showAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Height, scale and alpha all follow value / measuredHeight: with
                    // measuredHeight 120 and value 60, the panel is 60 px tall at half scale and
                    // half opacity.
                    Float value = (Float) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
                    layoutParams1.height = value.intValue();
                    setLayoutParams(layoutParams1);

                    float scale = value / measuredHeight * 1.0f;
                    setScaleX(scale);
                    setScaleY(scale);

                    float alpha = value / measuredHeight * 1.0f;
                    setAlpha(alpha);
                }
            });
            showAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility is restored on start, so a panel left GONE by an earlier hide
                    // reappears as it begins to grow.
                    clearAnimation();
                    setVisibility(VISIBLE);
                    super.onAnimationStart(animation);
                }
            });
        }
        showing = true;
        // The hide is cancelled before the show starts because cancelling runs the hide end
        // listener, which sets GONE; in this order the show start listener's VISIBLE comes last.
        if (hideAnimator != null) hideAnimator.cancel();
        showAnimator.setFloatValues(0, measuredHeight);
        showAnimator.start();


        // Each call starts a separate timer bound to the owner's lifecycle; only the timer of
        // the latest call hides the panel.
        final int token = ++showToken;
        RxClickUtils.timer(seconds, TimeUnit.SECONDS).compose(ProviderFactory.applySchedulers())
                .as(LifecycleTransformers.bindLifecycle(owner))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                        // Example: a 5 s show at t=0 and another at t=3 leave showToken at 2; the
                        // first timer fires at t=5 holding 1 and does nothing, and the second
                        // hides the panel at t=8.
                        if (token == showToken) hide();
                    }
                });
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        if (hideAnimator == null) {
            setPivotX(AppHelper.dipToPx(getContext(), 10.0F));
            // The hide range is reset from measuredHeight before each run. Before a show has
            // measured the panel, the range of that run is 0.
            hideAnimator = ValueAnimator.ofFloat(0, measuredHeight);
            hideAnimator.setDuration(400);
            hideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float value = (Float) animation.getAnimatedValue();


                    ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
                    // value rises from 0 to measuredHeight, so height, scale and alpha fall: with
                    // 120 px and value 30, the panel is 90 px tall at 0.75 scale and alpha.
                    layoutParams1.height = measuredHeight - value.intValue();
                    setLayoutParams(layoutParams1);

                    float scale = 1 - value / measuredHeight * 1.0f;
                    setScaleX(scale);
                    setScaleY(scale);

                    float alpha = 1 - value / measuredHeight * 1.0f;
                    setAlpha(alpha);
                }
            });

            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    clearAnimation();
                    // This listener also runs when the animator is cancelled, which is how reset,
                    // showForSeconds and onDetachedFromWindow end up with the panel GONE.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }
            });
        }
        hideAnimator.setFloatValues(0, measuredHeight);
        hideAnimator.start();
        // showing turns false as soon as the hide starts, not when it ends.
        showing = false;
    }

    /**
     * @return 测量后的高度
     */
    protected int measureHeight(boolean forceWidth) {
        // Returns only the height from measureView, using a 200 dp limit converted to px, for
        // example 600 px at density 3.
        return measureView(this, DensityUtils.dp2px(getContext(), 200.0F), forceWidth)[1];
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showing = false;
        // Cancelling on detach stops both animators from writing further LayoutParams updates;
        // cancelling the hide this way also leaves the panel GONE through its end listener.
        if (showAnimator != null) showAnimator.cancel();
        if (hideAnimator != null) hideAnimator.cancel();
    }
}
