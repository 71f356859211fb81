/*
 * A text view with no behaviour of its own beyond AppCompatTextView. The one- and two-argument
 * constructors chain to the three-argument one, passing null attributes and a zero default style
 * attribute.
 */
package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RebateView extends AppCompatTextView {

    public RebateView(Context context) {
        this(context, null);
    }

    public RebateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RebateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
