/*
 * A SpannableStringBuilder that appends text and styles only the newly added stretch; the
 * constructor and the setSpan overload fix the flag to exclusive-exclusive, so spans never grow
 * over text appended later.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 注明：可带样式追加文本的 SpannableStringBuilder
 */
public class SpanStringBuilder extends SpannableStringBuilder {

    public SpanStringBuilder() {
        super();
    }

    public SpanStringBuilder(CharSequence text) {
        super(text);
    }

    /**
     * 文本，并给 [start, end) 这一段加上样式
     */
    public SpanStringBuilder(CharSequence text, int start, int end, Object span) {
        super(text);
        // start and end index into text; a range outside it makes the framework's setSpan throw.
        setSpan(span, start, end);
    }

    /**
     * 给 [start, end) 这一段加上样式（不向两端扩展）
     */
    public void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 追加一段文本，并给这段文本加上所有给定的样式
     */
    public SpanStringBuilder append(CharSequence text, Object... spans) {
        // The length before the append marks where the new text begins; appending "ab" to "xyz"
        // styles [3, 5).
        int start = length();
        super.append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanStringBuilder appendWithSpans(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public SpanStringBuilder appendColored(CharSequence text, Object colorSpan) {
        return append(text, colorSpan);
    }
}
