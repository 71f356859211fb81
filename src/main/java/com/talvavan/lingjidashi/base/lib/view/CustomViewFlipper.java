package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A ViewFlipper that shows a list of text lines one after another (the master's fan tracks).
 */
public class CustomViewFlipper extends ViewFlipper {

    public CustomViewFlipper(Context context) {
        super(context);
    }

    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One line per entry, flipping through them while there is more than one. */
    public void setData(List<String> lines) {
        stopFlipping();
        removeAllViews();
        if (lines == null) {
            return;
        }
        for (String line : lines) {
            TextView text = new TextView(getContext());
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setText(line);
            addView(text);
        }
        if (lines.size() > 1) {
            startFlipping();
        }
    }
}
