/*
 * Kotlin two-argument function that calls showTagged with the tag fixed at construction, followed
 * by both arguments cast to String, then returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function2;

public final class PageBoundStringPairAction implements Function2 {

    public final String tag;
    public final PageTextTarget target;

    public PageBoundStringPairAction(PageTextTarget target, String tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.target.showTagged(this.tag, (String) p1, (String) p2);
        return null;
    }
}
