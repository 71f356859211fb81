package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * TextView helpers.
 */
public class TextViewUtils {

    /**
     * Shows text with its price part (the first occurrence of price in text) in the given colour.
     */
    public static void setPriceText(Context context, TextView textView, String text, String price, int colorRes) {
        SpannableString span = new SpannableString(text);
        int start = price == null ? -1 : text.indexOf(price);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + price.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }
}
