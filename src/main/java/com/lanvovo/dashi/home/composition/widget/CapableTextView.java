package com.lanvovo.dashi.home.composition.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * View of the synastry result screens; the layouts place it, no code sets anything on it.
 */
public class CapableTextView extends AppCompatTextView {
    public CapableTextView(Context context) {
        super(context);
    }

    public CapableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
