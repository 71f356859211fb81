/*
 * Kotlin two-argument function that casts both arguments to String and passes them, in order, to
 * showPair on its target, then returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function2;

public final class PageStringAction implements Function2 {
    public final PageTextTarget target;

    public PageStringAction(PageTextTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.target.showPair((String) p1, (String) p2);
        return null;
    }
}
