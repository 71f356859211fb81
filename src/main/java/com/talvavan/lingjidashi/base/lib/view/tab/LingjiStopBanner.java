/*
 * Banner subclass with the same attach-driven autoplay and circleIndicator margin setters as
 * LingjiBanner, except that these setters return nothing. It adds a touch hook that halts autoplay
 * as soon as the user drags.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.talvavan.lingjidashi.base.R;
import com.ms.banner.Banner;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

public class LingjiStopBanner extends Banner{
    public LingjiStopBanner(Context context) {
        super(context);
    }

    public LingjiStopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LingjiStopBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Values are dp passed through DensityUtils.dp2px; the params are changed in place without a
     * layout request, so they apply on the next layout pass.
     */
    public void setIndicatorMargin(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.leftMargin = DensityUtils.dp2px(getContext(), left);
        lp1.topMargin= DensityUtils.dp2px(getContext(), top);
        lp1.rightMargin=DensityUtils.dp2px(getContext(), right);
        lp1.bottomMargin=DensityUtils.dp2px(getContext(), bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }



    /**
     * Within this class autoplay restarts only from onAttachedToWindow, so after a drag it stays
     * stopped until the view is reattached. The event still goes to super so the pager handles the
     * drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // a drag stops the banner, same as detaching it
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        }
        return super.onInterceptTouchEvent(ev);
    }



    public void setIndicatorMarginLeft(int left) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.leftMargin = DensityUtils.dp2px(getContext(), left);
    }

    public void setIndicatorMarginRight(int right) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.rightMargin = DensityUtils.dp2px(getContext(), right);
    }
}
