/*
 * Animates a RecyclerView item from its current height to the height its content now needs.
 * createAnimator measures the target height, builds the height animator and attaches two
 * listeners: one pins the holder against recycling while the animation runs, the other resets the
 * item's layout size when it ends.
 */
package com.talvavan.lingjidashi.base.lib.utils.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局动画工具类封装
 *
 */
public class HolderAnimationUtils {
    public static Animator createAnimator(RecyclerView.ViewHolder holder) {
        View parentView = (View) holder.itemView.getParent();
        if (parentView == null) {
            throw new IllegalStateException("Cannot animate the layout of a view that has no parent");
        }
        int currentHeight = holder.itemView.getMeasuredHeight();
        // Measuring with the parent's width as an upper bound and no height limit gives the
        // content's natural height; for example, an item now 120 px tall whose content needs 300
        // px animates from 120 to 300. The old height is read first because measure overwrites it.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(parentView.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int desiredHeight = holder.itemView.getMeasuredHeight();
        Animator heightAnimator = HeightAnimUtils.createHeightAnimator(holder.itemView, currentHeight, desiredHeight);
        heightAnimator.addListener(new HolderRecyclableListener(holder));
        heightAnimator.addListener(new LayoutSizeRestorer(holder.itemView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return heightAnimator;
    }

    /**
     * Holding setIsRecyclable(false) from start until end or cancel keeps RecyclerView from
     * reusing the itemView while its height is animating.
     */
    public static class HolderRecyclableListener extends AnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public HolderRecyclableListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.setIsRecyclable(false);
        }
    }

    public static class LayoutSizeRestorer extends AnimatorListenerAdapter {
        private final View view;
        private final int width;
        private final int height;

        public LayoutSizeRestorer(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = this.width;
            lp.height = this.height;
            view.setLayoutParams(lp);
        }
    }
}
