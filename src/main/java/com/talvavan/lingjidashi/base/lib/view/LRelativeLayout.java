package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The base library's RelativeLayout (the type the layouts and their bindings name).
 */
public class LRelativeLayout extends RelativeLayout {

    public LRelativeLayout(Context context) {
        super(context);
    }

    public LRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A 1dp border in the given colour (the layout's background). */
    public void setStrokeColor(int color) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (getResources().getDisplayMetrics().density + 0.5f), color);
        setBackground(border);
    }
}
