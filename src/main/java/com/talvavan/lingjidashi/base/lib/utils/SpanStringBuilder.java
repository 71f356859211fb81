package com.talvavan.lingjidashi.base.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 注明：可带样式追加文本的 SpannableStringBuilder
 */
public class SpanStringBuilder extends SpannableStringBuilder {

    /**
     * 追加一段文本，并给这段文本加上所有给定的样式
     */
    public SpanStringBuilder append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
