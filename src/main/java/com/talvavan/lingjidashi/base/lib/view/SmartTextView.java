package com.talvavan.lingjidashi.base.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the list items' layouts declare for titles and user content.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        super(context);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The width in pixels this view's paint gives the text. */
    public int measureTextWidth(String text) {
        return text == null ? 0 : (int) Math.ceil(getPaint().measureText(text));
    }

    /** Spaces as wide as the given pixels (at least that wide), so text after them starts there. */
    public String createIndent(int width) {
        float space = getPaint().measureText(" ");
        int count = space <= 0 ? 0 : (int) Math.ceil(width / space);
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < count; i++) {
            indent.append(' ');
        }
        return indent.toString();
    }
}
