package com.talvavan.lingjidashi.base.lib.utils;

import android.text.style.ClickableSpan;

/**
 * The span builder under this name ({@link SpanTextBuilder}), with clickable parts.
 */
public class SpanBuilder extends SpanTextBuilder {

    public SpanBuilder() {
        super();
    }

    public SpanBuilder(CharSequence text) {
        super(text);
    }

    /** Appends text that runs span when clicked (the text view needs a link movement method). */
    public SpanBuilder appendClickable(CharSequence text, ClickableSpan span) {
        appendSpan(text, span);
        return this;
    }
}
