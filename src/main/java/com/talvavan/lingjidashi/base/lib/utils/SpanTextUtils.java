package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * Text with one part in a colour ({@link TextViewUtils#setHighlightText}).
 */
public class SpanTextUtils extends TextViewUtils {

    /** Shows text with keyword in the given colour. */
    public static void setHighlight(Context context, TextView textView, String text, String keyword, int colorRes) {
        setHighlightText(context, textView, text, keyword, colorRes);
    }

    /** Shows text with spanText (the part first named) in the given colour. */
    public static void setSpanText(Context context, TextView textView, String spanText, String text, int colorRes) {
        setHighlightText(context, textView, text, spanText, colorRes);
    }
}
