/*
 * Watches touches on their way to its last child and starts a refresh once the downward drag,
 * divided by the resistance, passes a distance threshold while the handler agrees the content can
 * be pulled. It never intercepts the gesture itself, so the child keeps receiving events. The
 * refreshing flag makes each refresh start once. Only refreshComplete clears it, and autoRefresh
 * starts a refresh directly.
 */
package oms.mmc.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 下拉刷新容器：内容在顶部时向下拖过一段距离即开始刷新（回调 PtrHandler.onRefreshBegin），
 * refreshComplete 结束刷新。
 */
public class PtrFrameLayout extends FrameLayout {
    private PtrHandler handler;
    private boolean refreshing;
    /**
     * Divisor of the raw drag distance; larger values demand a longer finger movement.
     */
    private float resistance = 1.7f;
    /**
     * Multiplier on refreshDistance that sets the trigger point.
     */
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean pullToRefresh;
    private boolean keepHeaderWhenRefresh;
    private float downY;
    /**
     * 60dp in pixels, e.g. 180 px at density 3; with the default ratio the trigger is 216 px of
     * pulled distance, which at resistance 1.7 means about 367 px of finger travel.
     */
    private final int refreshDistance;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** 直接开始刷新 */
    public void autoRefresh() {
        // Without a handler there is nothing to call, and while refreshing a second onRefreshBegin
        // is not sent.
        if (!refreshing && handler != null) {
            refreshing = true;
            handler.onRefreshBegin(this);
        }
    }

    public void refreshComplete() {
        // Only the flag is cleared; the next pull past the threshold can start another refresh.
        refreshing = false;
    }

    private View content() {
        // The last child is taken as the content, so a view added before it stays out of the
        // check; null when there are no children.
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The pull is measured from where the gesture went down.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && handler != null) {
            // Negative when dragging up, so only downward movement can reach the threshold.
            float pulled = (ev.getY() - downY) / resistance;
            View content = content();
            if (pulled > refreshDistance * ratioOfHeaderHeightToRefresh && content != null
                    && handler.checkCanDoRefresh(this, content, null)) {
                autoRefresh();
            }
        }
        // The super result is returned, so the child keeps the gesture and the refresh starts as a
        // side effect; a child that requests no interception stops these MOVE events from arriving
        // here.
        return super.onInterceptTouchEvent(ev);
    }

    public void setResistance(float resistance) {
        // Zero or negative values become 1, e.g. setResistance(0) makes the pulled distance equal
        // the raw drag.
        this.resistance = resistance <= 0 ? 1f : resistance;
    }

    public void setRatioOfHeaderHeightToRefresh(float ratio) {
        // Not range-checked; with 0, any downward movement while the content can be pulled starts
        // a refresh.
        this.ratioOfHeaderHeightToRefresh = ratio;
    }

    public void setDurationToClose(int duration) {
        this.durationToClose = duration;
    }

    public void setDurationToCloseHeader(int duration) {
        this.durationToCloseHeader = duration;
    }

    public void setPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void setKeepHeaderWhenRefresh(boolean keep) {
        this.keepHeaderWhenRefresh = keep;
    }
}
