/*
 * Lets a view inside a FrameLayout be dragged by moving its right and bottom layout margins.
 * attach stores the layout and view and installs a touch listener, and setVisibility(int) and
 * getView need attach to have run first. On its first touches the listener caches parent and view
 * sizes and the resting right margin. Moves then shift and clamp the margins, and release snaps
 * the view to one side and decides whether the touch also counts as a click.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.AppHelper;

/**
 * 可拖动的view
 */
public class DraggableView<T extends View> {
    private final static int DEFAULT_MIN_BOTTOM_MARGIN = 0;// dp
    private final static int DEFAULT_MIN_RIGHT_MARGIN = 0;// dp

    private T view;
    private View layout;
    private boolean draggable = true;
    private int minBottomMargin;
    private int minRightMargin;
    private int startRightMargin;
    private boolean startRightMarginRead;
    private int viewHeight;
    private int viewWidth;

    private int parentHeight;
    private int parentWidth;
    private float touchStartX;
    private float touchStartY;
    private long lastTouchTime;

    public DraggableView(Context context) {
        // The bottom floor is the status bar height plus the dp default converted to pixels.
        minBottomMargin = DensityUtils.getStatusBarHeight(context)
                + AppHelper.dpToPx(context, DEFAULT_MIN_BOTTOM_MARGIN);
        minRightMargin = AppHelper.dpToPx(context, DEFAULT_MIN_RIGHT_MARGIN);
    }

    private boolean isDraggable() {
        return draggable;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouchListener() {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sizes are cached only while they are 0, so a touch that comes before layout
                // reads them again on the next touch.
                if (parentHeight == 0) {
                    parentHeight = layout.getHeight();
                }
                if (parentWidth == 0) {
                    parentWidth = layout.getWidth();
                }
                if (viewHeight == 0) {
                    viewHeight = view.getHeight();
                }
                if (viewWidth == 0) {
                    viewWidth = view.getWidth();
                }
                // Taken as the resting margin the view snaps back to. It is read once, on the
                // first touch, even when it is 0.
                if (!startRightMarginRead) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                    startRightMargin = params.rightMargin;
                    startRightMarginRead = true;
                }
                if (isDraggable()) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The down time is kept so the up event can tell a long press from a
                            // short one.
                            lastTouchTime = System.nanoTime();
                            touchStartX = event.getX();
                            touchStartY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // getX and getY are relative to the view, so x and y are offsets from
                            // where the finger first landed on it.
                            float x = event.getX() - touchStartX;
                            float y = event.getY() - touchStartY;
                            // 竖直方向移动超过阈值时才处理
                            float delta = 3f;//抖动
                            // Both axes move only when the vertical offset passes 3 px, so a
                            // purely sideways drag leaves the view where it is.
                            if (Math.abs(y) > delta) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                                // The view is placed from the right and bottom edges, so the
                                // margins grow as the finger moves up or left.
                                int bottomMargin = (int) (params.bottomMargin - y);
                                int rightMargin = (int) (params.rightMargin - x);
                                // This keeps at least minBottomMargin above the view: parentHeight
                                // 1000, viewHeight 100 and minBottomMargin 60 give a maximum of
                                // 840.
                                int maxBottomMargin = parentHeight - viewHeight - minBottomMargin;
                                int maxRightMargin = parentWidth - viewWidth;
                                if (bottomMargin <= minRightMargin) {
                                    bottomMargin = minRightMargin;
                                } else if (bottomMargin > maxBottomMargin) {
                                    bottomMargin = maxBottomMargin;
                                }
                                // The right margin stays within 0 to parentWidth minus viewWidth,
                                // so the view cannot leave the layout sideways.
                                if (rightMargin < 0) {
                                    rightMargin = 0;
                                } else if (rightMargin >= maxRightMargin) {
                                    rightMargin = maxRightMargin;
                                }
                                params.setMargins(
                                        params.leftMargin,
                                        params.topMargin,
                                        rightMargin,
                                        bottomMargin);
                                view.setLayoutParams(params);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            x = event.getX() - touchStartX;
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                            int right = (int) (params.rightMargin - x);
                            // With parentWidth 1080, viewWidth 120 and startRightMargin 20,
                            // parentHalf is 480. A right margin of 300 snaps back to 20, while 600
                            // goes to 940, which leaves the same 20 gap from the left edge.
                            int parentHalf = (parentWidth - viewWidth) / 2;
                            if (right < parentHalf) {
                                right = startRightMargin;
                            } else {
                                right = parentWidth - viewWidth - startRightMargin;
                            }
                            params.setMargins(
                                    params.leftMargin,
                                    params.topMargin,
                                    right,
                                    params.bottomMargin);
                            view.setLayoutParams(params);

                            long currentTouchTime = System.nanoTime();
                            long lastTouch = currentTouchTime - lastTouchTime;
                            long milliSecond = TimeUnit.NANOSECONDS.toMillis(lastTouch);
                            long delay = 200;
                            // Returning true for a press held over 200 ms keeps the view's own
                            // touch handling from seeing the up event, so a drag is not taken as a
                            // click. A shorter press returns false and passes on.
                            if (milliSecond > delay) { // 长按时
                                return true;
                            } else {
                                return false;
                            }
                    }
                }
                // Down and move events, and every event while dragging is off, return false and
                // are left to the view's own handling.
                return false;
            }
        });
    }

    public void setVisibility(int visible) {
        view.setVisibility(visible);
    }

    /**
     * With dragging off the listener still caches sizes but ignores every event.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public T getView() {
        return view;
    }

    /**
     * Each call installs a new touch listener. Sizes and the resting margin cached from earlier
     * touches are kept and not read again.
     */
    public void attach(FrameLayout layout, T view) {
        this.layout = layout;
        this.view = view;
        initTouchListener();
    }

    /** Attaches the view to its layout (the form the master's pages call). */
    public void setVisibility(FrameLayout layout, T view) {
        attach(layout, view);
    }

    /** Attaches the view to its layout and shows it. */
    public void animateIn(FrameLayout layout, T view) {
        attach(layout, view);
        view.setVisibility(View.VISIBLE);
    }
}
