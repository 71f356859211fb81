// Stand-in for SwipeMenuLayout (com.mcxtzhang:SwipeDelMenuLayout, not served): a row whose first child is the
// content and whose other children are the menu. No swipe gesture is reproduced: while swiping is enabled the
// menu shows beside the content, otherwise it is hidden.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

    private boolean swipeEnable = true;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (getChildCount() > 1) {
            child.setVisibility(swipeEnable ? VISIBLE : GONE);
        }
    }

    public SwipeMenuLayout setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(swipeEnable ? VISIBLE : GONE);
        }
        return this;
    }
}
