package com.talvavan.lingjidashi.base.lib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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

    /** Shows text with every occurrence of keyword (a search keyword) in the given colour. */
    public static void setHighlightText(Context context, TextView textView, String text, String keyword, int colorRes) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            textView.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(context, colorRes);
        int start = text.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        textView.setText(span);
    }

    public static void highlightText(Context context, TextView textView, String text, String keyword, int colorRes) {
        setHighlightText(context, textView, text, keyword, colorRes);
    }

    /** Sets text; null shows as empty. */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /** Puts the drawable at the start of the text (0 removes it). */
    public static void setLeftResDrawable(TextView textView, int drawableRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
