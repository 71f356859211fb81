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

    /** Shows text with its part in the given colour (EnterTipAdapter hands the whole tip, then its info part). */
    public static void setSpanText(Context context, TextView textView, String text, String part, int colorRes) {
        setHighlightText(context, textView, text, part, colorRes);
    }
}
