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

    /** Shows the text underlined, as a link the view's own click listener serves. */
    public static void applyClickableText(TextView textView, String text) {
        android.text.SpannableString span = new android.text.SpannableString(text == null ? "" : text);
        span.setSpan(new android.text.style.UnderlineSpan(), 0, span.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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

    /** Shows text with its part (the first occurrence of part in text) in the given colour. */
    public static void setSpanText(Context context, TextView textView, String text, String part, int colorRes) {
        setPriceText(context, textView, text, part, colorRes);
    }

    public static void highlightText(Context context, TextView textView, String text, String keyword, int colorRes) {
        setHighlightText(context, textView, text, keyword, colorRes);
    }

    /** Shows text with its link part (the first occurrence of clickText) in the given colour; the TextView's own
     * click handles the tap. */
    public static void setClickableSpan(Context context, TextView textView, String text, String clickText, int colorRes) {
        setPriceText(context, textView, text, clickText, colorRes);
    }

    /** Tap on the clickable part of a text. */
    public interface ClickCallback {
        void onClick(String content);
    }

    /**
     * Shows text with its first occurrence of clickable in the given colour; tapping that part
     * calls the callback with it.
     */
    public static void setClickableText(Context context, TextView textView, String text, final String clickable,
                                        final int colorRes, final ClickCallback callback) {
        SpannableString span = new SpannableString(text);
        int start = TextUtils.isEmpty(clickable) ? -1 : text.indexOf(clickable);
        if (start >= 0) {
            final int color = ContextCompat.getColor(context, colorRes);
            span.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull android.view.View widget) {
                    if (callback != null) {
                        callback.onClick(clickable);
                    }
                }

                @Override
                public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        textView.setText(span);
    }

    /** Sets text; null shows as empty. */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    /** Puts the drawable at the start of the text (0 removes it). */
    public static void setLeftResDrawable(TextView textView, int drawableRes) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /**
     * Shows text with the first occurrence of each of the clickable parts in the given colour;
     * tapping one calls the callback with that part.
     */
    public static void setClickableSpanText(Context context, TextView textView, String text, java.util.List<String> clickables,
                                            final int colorRes, final ClickCallback callback) {
        SpannableString span = new SpannableString(text);
        final int color = ContextCompat.getColor(context, colorRes);
        for (final String clickable : clickables) {
            int start = TextUtils.isEmpty(clickable) ? -1 : text.indexOf(clickable);
            if (start < 0) {
                continue;
            }
            span.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(@androidx.annotation.NonNull android.view.View widget) {
                    if (callback != null) {
                        callback.onClick(clickable);
                    }
                }

                @Override
                public void updateDrawState(@androidx.annotation.NonNull android.text.TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + clickable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        textView.setText(span);
    }

    /** Shows text with its first occurrence of part at partSizeSp and the rest at textSizeSp. */
    public static void setSpanText(TextView textView, String text, String part, int partSizeSp, int textSizeSp) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new android.text.style.AbsoluteSizeSpan(textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new android.text.style.AbsoluteSizeSpan(partSizeSp, true), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }
}
