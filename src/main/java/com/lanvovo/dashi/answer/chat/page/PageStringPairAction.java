/*
 * Kotlin two-argument function that casts both arguments to String and passes them in order to
 * showStrings. A non-String argument throws ClassCastException.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function2;

public final class PageStringPairAction implements Function2 {

    public final PageTextTarget target;

    public PageStringPairAction(PageTextTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.target.showStrings((String) p1, (String) p2);
        return null;
    }
}
