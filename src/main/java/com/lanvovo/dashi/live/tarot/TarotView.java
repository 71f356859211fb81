/*
 * ImageView for one tarot card that runs its own property animations: dealing along a
 * line-then-arc path, a spin along a cubic path, scaling and horizontal sliding. Path animations
 * drive the "tarotViewLoc" property, which ObjectAnimator resolves to setTarotViewLoc, copying
 * each evaluated segment's control1 coordinates into the view's translation. Each animation method
 * takes a listener that hears that animation's lifecycle, so callers can chain card steps.
 */
package com.lanvovo.dashi.live.tarot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * 描述：
 * <p>
 * 塔罗牌视图，提供发牌、旋转、缩放和平移动画。
 */
public class TarotView extends ImageView {

    /**
     * Divides by 2.9 before converting, so dpToPx(400) converts about 137.9 dp; uses the
     * application context so it works without an attached view.
     */
    public static int dpToPx(float pix) {
        return DensityUtils.dp2px(AppContextHolder.getInstance().getContext(), pix / 2.9f);
    }

    public TarotView(Context context) {
        super(context);
    }

    public TarotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TarotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 发出
     *
     * @param listener 动画结束回调
     * @param step     第几张牌
     */

    public void dealCard(final AnimatorListenerAdapter listener, int step) {
        // Each step moves the arc end one dpToPx(11) further right of -radius; y is the circle
        // height at x less dpToPx(40). For step 0, x = -radius + dpToPx(11).
        int radius = dpToPx(400);
        TarotPath.PathContainer serious = new TarotPath.PathContainer();
        serious.lineSegment(-radius, 0);
        int x = (int) (-radius + (step + 1f) * dpToPx(11f));
        float y = (float) Math.sqrt(radius * radius - x * x) - dpToPx(40);
        serious.arcSegment(x, y);
        // The "tarotViewLoc" name must match setTarotViewLoc, which ObjectAnimator finds by
        // reflection.
        ObjectAnimator scale = ObjectAnimator.ofObject(this, "tarotViewLoc", new TarotPath.PathEvaluator(), serious.getSegments().toArray());
        scale.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The card background is set only after the deal ends, then the caller's listener
                // is told.
                setBackgroundResource(R.drawable.live_room_tarot_card_bg);
                listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        scale.setDuration(500);
        scale.start();
    }


    /**
     * 空翻
     */
    public void spinIn(long delay, final AnimatorListenerAdapter adapter) {
        // Rotation 0 to 360 and the cubic path from (0, 0) to (0, dpToPx(100)) run together; the
        // set's 1000 ms overrides each child's duration.
        ObjectAnimator scale = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        scale.setStartDelay(delay);
        scale.setAutoCancel(true);
        TarotPath.PathContainer serious = new TarotPath.PathContainer();
        serious.lineSegment(0, 0);
        serious.cubicSegment(dpToPx(400), dpToPx(400), -dpToPx(400), dpToPx(400), 0, dpToPx(100));
        ObjectAnimator translation = ObjectAnimator.ofObject(this, "tarotViewLoc",
                new TarotPath.PathEvaluator(), serious.getSegments().toArray());
        translation.setStartDelay(delay);
        translation.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scale, translation);
        animatorSet.setDuration(1000);
        animatorSet.addListener(adapter);
        animatorSet.start();
    }

    /**
     * 缩放 并且平移
     *
     * @param start    起始缩放
     * @param end      结束缩放
     * @param distance 拉开卡牌距离
     * @param i        卡牌序号
     */
    public void scaleAndSlide(float start, float end, float distance, float i, final AnimatorListenerAdapter adapter) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", start, end);
        scaleX.setAutoCancel(true);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", start, end);
        scaleY.setAutoCancel(true);
        // Slides from the current translationX to distance times i, e.g. distance 100 and i 2 end
        // at 200, so cards fan out by index.
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), distance * i);
        translation.setAutoCancel(true);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, translation);
        animatorSet.setDuration(500);
        animatorSet.addListener(adapter);
        animatorSet.start();
    }

    public void scaleCard(float from, float to, AnimatorListenerAdapter listener) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", from, to);
        scaleX.setAutoCancel(true);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", from, to);
        scaleY.setAutoCancel(true);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    /**
     * 水平平移
     *
     * @param distance 卡牌间距
     * @param i        卡牌序号
     */
    public void slideX(final AnimatorListenerAdapter adapter, float distance, float i) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), distance * i);
        translation.setAutoCancel(true);
        translation.setDuration(500);
        translation.addListener(adapter);
        translation.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        super.onDetachedFromWindow();
    }



    /**
     * 自定义属性动画设置
     *
     * @param newLoc 新位置
     */
    public void setTarotViewLoc(TarotPath.PathSegment newLoc) {
        // Only the control1 coordinates of the evaluated segment move the view.
        setTranslationX(newLoc.control1X);
        setTranslationY(newLoc.control1Y);
    }
}
