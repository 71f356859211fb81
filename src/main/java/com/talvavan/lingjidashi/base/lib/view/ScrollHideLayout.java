package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel of the live room (follow bar, goods) that stacks its children; it is shown and hidden as
 * a whole by its owner.
 */
public class ScrollHideLayout extends LinearLayout {

    public ScrollHideLayout(Context context) {
        this(context, null);
    }

    public ScrollHideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
