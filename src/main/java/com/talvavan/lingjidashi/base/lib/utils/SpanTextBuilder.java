/*
 * A chainable SpannableStringBuilder: every append variant funnels into appendSpans, which records
 * the current length, appends the text and lays each span over just that new stretch with
 * exclusive-exclusive flags. The overrides and aliases return this so calls can be strung
 * together, and the plain append override keeps the chain typed as SpanTextBuilder.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 注明：可带样式追加文本的 SpannableStringBuilder（链式调用）
 */
public class SpanTextBuilder extends SpannableStringBuilder {

    public SpanTextBuilder() {
        super();
    }

    public SpanTextBuilder(CharSequence text) {
        super(text);
    }

    /**
     * Overridden only to narrow the return type, so chained calls keep access to appendSpans and
     * the aliases.
     */
    @Override
    public SpanTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * 追加一段文本，并给它加上一种样式
     */
    public SpanTextBuilder appendSpan(CharSequence text, Object span) {
        return appendSpans(text, span);
    }

    /**
     * 追加一段文本，并给它加上所有给定的样式
     */
    public SpanTextBuilder appendSpans(CharSequence text, Object... spans) {
        // Start offset of the text about to be added; with "Hi" already present, appending "you"
        // covers [2, 5).
        int start = length();
        super.append(text);
        // With no spans given, the text is appended unstyled.
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanTextBuilder appendWithSpan(CharSequence text, Object span) {
        return appendSpans(text, span);
    }

    public SpanTextBuilder appendWithSpans(CharSequence text, Object... spans) {
        return appendSpans(text, spans);
    }

    public SpanTextBuilder appendColored(CharSequence text, Object colorSpan) {
        return appendSpans(text, colorSpan);
    }

    /** Appends text that reacts to taps through the span (the view needs LinkMovementMethod). */
    public SpanTextBuilder appendClickable(CharSequence text, android.text.style.ClickableSpan span) {
        return appendSpans(text, span);
    }

    /** 同 {@link #appendSpans}：追加一段文本并加上给定的样式 */
    public SpanTextBuilder append(CharSequence text, Object... spans) {
        return appendSpans(text, spans);
    }

    public SpanTextBuilder appendSpan(CharSequence text, Object span, Object secondSpan) {
        return appendSpans(text, span, secondSpan);
    }

    /** Appends text carrying all the spans given. */
    public SpanTextBuilder appendSpanned(CharSequence text, Object... spans) {
        return appendSpans(text, spans);
    }

    /** The text with one style over [start, end). */
    public SpanTextBuilder(CharSequence text, int start, int end, Object span) {
        // Applied after super(text), so start and end index into the given text.
        super(text);
        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
