/*
 * Animates a view's height: createHeightAnimator builds an int ValueAnimator whose update listener
 * writes each value into the view's layout params, and the caller must start the returned
 * animator.
 */
package com.talvavan.lingjidashi.base.lib.utils.animation2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 高度动画工具类
 *
 */
public class HeightAnimUtils {
    /**
     * @param view 执行动画的视图
     * @param startHeight 当前高度
     * @param endHeight 更改后高度
     * @return 具体执行动画实例
     */
    public static Animator createHeightAnimator(View view, int startHeight, int endHeight) {
        ValueAnimator valueAnimator=ValueAnimator.ofInt(startHeight,endHeight);
        valueAnimator.setDuration(AnimConstants.DURATION);
        valueAnimator.addUpdateListener(new HeightUpdateListener(view));
        return valueAnimator;
    }

    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;
        private HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The value is always an Integer because the animator was built with ofInt; reapplying
            // the params through setLayoutParams requests a layout so each new height shows.
            lp.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(lp);
        }
    }
}
