/*
 * Places a floating view in a given container, lets the user drag it, and snaps it to the nearest
 * side on release. attachTo must run first: it inflates the layout into the container, stores the
 * activity and leaves the view invisible. An updateState call made while the view is not visible
 * runs setupDrag, which resets the position and installs the touch listener before the state is
 * passed on. The other public methods forward to the view or switch dragging on and off.
 */
package com.lanvovo.dashi.live.room.pb;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.livestream.model.IMPbStateUpdateModel;
import com.lanvovo.dashi.livestream.model.IMPbTimeUpdateModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

import java.util.concurrent.TimeUnit;

import oms.mmc.util.AppHelper;

/**
 * 读蒲管理
 */
public class PbFloatManager {

    /**
     * 顶部边距
     */
    private static final int TOP_MARGIN_DP = 70;

    /**
     * 底部边距
     */
    private static final int BOTTOM_MARGIN_DP = 30;

    /**
     * Sizes in pixels, read on a touch only while still 0, because they are 0 before layout; once
     * non-zero they are not read again.
     */
    private int parentHeight;
    private int parentWidth;
    private int floatHeight;
    private int floatWidth;

    /**
     * The smallest top margin is the status bar height plus 70dp, so the view cannot be dragged
     * into the top area.
     */
    private int minTopMargin;
    private int bottomMargin;

    /**
     * Touch point within the view at ACTION_DOWN, and its time in nanoseconds, used for drag
     * offsets and the press-length check.
     */
    private float downX;
    private float downY;
    private long lastTouchTime;

    private boolean draggable = true;

    private PbView pbView;
    private View pbRootView;

    private FragmentActivity activity;

    @SuppressLint("ClickableViewAccessibility")
    private void setupDrag(FragmentActivity activity){
        minTopMargin = DensityUtils.getStatusBarHeight(activity) + AppHelper.dipToPx(activity, TOP_MARGIN_DP);
        DensityUtils.getNavigationBarHeight(activity);
        bottomMargin = AppHelper.dipToPx(activity, BOTTOM_MARGIN_DP);

        // Anchored at top and end, so topMargin sets the vertical position and rightMargin the
        // horizontal one. The start top margin is container height minus 340dp: a 2000px container
        // at density 3 gives 2000 - 1020 = 980px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pbView.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        layoutParams.topMargin = pbRootView.getHeight() - AppHelper.dipToPx(activity, 340);
        layoutParams.bottomMargin = bottomMargin;
        pbView.setLayoutParams(layoutParams);

        pbView.setOnTouchListener((v, event) -> {
            if (parentHeight == 0) {
                parentHeight = pbRootView.getHeight();
            }
            if (parentWidth == 0) {
                parentWidth = pbRootView.getWidth();
            }
            if (floatHeight == 0) {
                floatHeight = pbView.getHeight();
            }
            if(floatWidth == 0){
                floatWidth = pbView.getWidth();
            }

            // When dragging is off, every event returns false.
            if (isDraggable()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchTime = System.nanoTime();
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // getX/getY are relative to the view, which moves with its margins, so the
                        // offset from the down point works as a step added to the current margins.
                        float moveX = event.getX() - downX;
                        float moveY = event.getY() - downY;
                        // Only a vertical offset above 3px moves the view; a purely sideways move
                        // is ignored.
                        if (Math.abs(moveY) > 3) {
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) pbView.getLayoutParams();

                            int topMargin = (int) (layoutParams1.topMargin + moveY);

                            // The view is anchored at the end, so moving right (positive moveX)
                            // makes the right margin smaller.
                            int endMargin = (int) (layoutParams1.rightMargin - moveX);

                            // The top margin is clamped between minTopMargin and parentHeight -
                            // floatHeight - bottomMargin, for example 2000 - 300 - 90 = 1610; the
                            // right margin is clamped to 0..parentWidth - floatWidth.
                            int parentHeightMargin = parentHeight - floatHeight - bottomMargin;
                            int parentWidthMargin = parentWidth - floatWidth;

                            if (topMargin <= minTopMargin) {
                                topMargin = minTopMargin;
                            } else if (topMargin > parentHeightMargin) {
                                topMargin = parentHeightMargin;
                            }

                            if (endMargin < 0) {
                                endMargin = 0;
                            } else if (endMargin >= parentWidthMargin) {
                                endMargin = parentWidthMargin;
                            }

                            layoutParams1.setMargins(layoutParams1.leftMargin, topMargin, endMargin, layoutParams1.bottomMargin);
                            pbView.setLayoutParams(layoutParams1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        float upMoveX = event.getX() - downX;

                        FrameLayout.LayoutParams upLayoutParams1 = (FrameLayout.LayoutParams) pbView.getLayoutParams();

                        int endUpMargin = (int) (upLayoutParams1.rightMargin - upMoveX);

                        int upParentWidth = parentWidth - floatWidth;

                        // 松手时吸附到最近的左右边缘
                        int endX = 0;

                        // A margin below half the range snaps to the end edge (0), otherwise to
                        // the far edge: with 1080 - 200 = 880 and half at 440, a margin of 300
                        // goes to 0 and 500 goes to 880.
                        if (endUpMargin < upParentWidth / 2) {
                            endX = 0;
                        } else {
                            endX = upParentWidth;
                        }
                        upLayoutParams1.setMargins(upLayoutParams1.leftMargin, upLayoutParams1.topMargin, endX, upLayoutParams1.bottomMargin);
                        pbView.setLayoutParams(upLayoutParams1);
                        // 按住超过200ms视为拖动，消费该事件
                        if (TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - lastTouchTime) > 200) {
                            return true;
                        }
                        break;
                }
            }
            // DOWN, MOVE and short presses return false, so the view's own touch handling also
            // receives them.
            return false;
        });
    }

    public void updateTime(IMPbTimeUpdateModel event){
        pbView.updateTime(event);
    }

    public void updateState(IMPbStateUpdateModel event, boolean teaAndStu){
        if (pbView.getVisibility() != View.VISIBLE){
            // This runs on each update while the view is not visible, which resets the position
            // and replaces the listener.
            setupDrag(activity);
        }
        pbView.updateState(event,teaAndStu);
    }

    public void setVisibility2(int visibility){
        pbView.setVisibility(visibility);
    }

    public void setOnGetPbListener(HttpSuccessCallback<Integer> callback){
        pbView.setOnGetPbListener(callback);
    }

    public void setDraggable(boolean value){
        draggable = value;
    }

    public boolean isDraggable(){
        return draggable;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void setPbCountEnabled(boolean enabled){
        pbView.onPbEnabled(enabled);
    }

    public void attachTo(FragmentActivity activity, FrameLayout topContainer){
        this.activity = activity;
        // With attachToRoot true, inflate returns the container itself, so pbRootView is
        // topContainer.
        pbRootView = LayoutInflater.from(activity).inflate(R.layout.live_room_pb_float_view, topContainer, true);
        pbView = pbRootView.findViewById(R.id.float_view);
        // It starts invisible so that the first updateState runs setupDrag.
        pbView.setVisibility(View.INVISIBLE);
    }
}
