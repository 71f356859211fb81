/*
 * Banner subclass that plays automatically while attached to a window and stops when detached. It
 * adds setters for the margins of the child view with id circleIndicator. Each setter looks that
 * view up, casts its layout params to RelativeLayout.LayoutParams and writes dp values converted
 * by DensityUtils.dp2px. All setters except setIndicatorMarginBottom return this for chaining.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.utils.DensityUtils;

/**
 * banner
 */
public class LingjiBanner extends com.ms.banner.Banner{
    public LingjiBanner(Context context) {
        super(context);
    }

    public LingjiBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LingjiBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * The view with id circleIndicator must exist with RelativeLayout params. Only the stored
     * params change, with no layout request here, so the new margin shows on the next layout pass.
     */
    public com.ms.banner.Banner setIndicatorMarginRight(int right) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.rightMargin = DensityUtils.dp2px(getContext(), right);
        return this;
    }

    public com.ms.banner.Banner setIndicatorMarginLeft(int left) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.leftMargin = DensityUtils.dp2px(getContext(), left);
        return this;
    }
    public com.ms.banner.Banner setIndicatorMargin(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.leftMargin = DensityUtils.dp2px(getContext(), left);
        lp1.topMargin= DensityUtils.dp2px(getContext(), top);
        lp1.rightMargin=DensityUtils.dp2px(getContext(), right);
        lp1.bottomMargin=DensityUtils.dp2px(getContext(), bottom);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Started after super, and stopped again in onDetachedFromWindow, so playback follows the
        // view's window attachment.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }


    public void setIndicatorMarginBottom(int bottom) {
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) findViewById(R.id.circleIndicator).getLayoutParams();
        lp1.bottomMargin = DensityUtils.dp2px(getContext(), bottom);
    }
}
