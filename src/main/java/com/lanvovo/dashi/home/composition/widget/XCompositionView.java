package com.lanvovo.dashi.home.composition.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * View of the synastry result screens; the layouts place it, no code sets anything on it.
 */
public class XCompositionView extends View {
    public XCompositionView(Context context) {
        super(context);
    }

    public XCompositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCompositionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
