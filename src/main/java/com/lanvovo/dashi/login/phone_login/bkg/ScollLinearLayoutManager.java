/*
 * Adds a pace setting to LinearLayoutManager's smooth scrolling. Each smoothScrollToPosition call
 * builds a fresh LinearSmoothScroller that reads speedOffset for its timing and asks this manager
 * which direction to scroll, then starts it. A change made through setSpeedOffset therefore
 * applies to every scroll started after it.
 */
package com.lanvovo.dashi.login.phone_login.bkg;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScollLinearLayoutManager extends LinearLayoutManager {

    private Context context;
    private float speedOffset = 25f;

    public ScollLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    public void setSpeedOffset(float offset) {
        // Adds a density-scaled amount to the given value, e.g. offset 20 on a density-3 screen
        // stores 20.9.
        this.speedOffset = offset + 0.3f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel, so a larger speedOffset gives a slower scroll;
                // the default 25 on density 2 gives 12.5 ms per pixel.
                return speedOffset / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
