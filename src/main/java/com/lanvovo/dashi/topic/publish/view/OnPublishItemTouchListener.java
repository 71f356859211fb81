/*
 * Turns raw touch events on a RecyclerView into per-row callbacks. Events from both the intercept
 * path and the touch path are fed to one gesture detector. Its listener finds the child view under
 * the touch point and passes that row's view holder to onItemLongPress, which subclasses must
 * supply, or to onItemClick, which does nothing unless overridden.
 */
package com.lanvovo.dashi.topic.publish.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 发布成功界面事件监听封装类
 */
public abstract class OnPublishItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnPublishItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);

        // Returning false after feeding the detector lets the RecyclerView keep its own scrolling
        // and child handling; the detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public void onItemClick(RecyclerView.ViewHolder viewHolder) {

    }

    public abstract void onItemLongPress(RecyclerView.ViewHolder viewHolder);

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent e) {
            // X and Y are relative to the RecyclerView, so a press over padding or empty space
            // finds no child and gets no callback.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemLongPress(viewHolder);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                onItemClick(viewHolder);
            }
            // Returns true even when no row was under the tap.
            return true;
        }
    }
}
