/*
 * Kotlin no-argument function that calls reset on its PageTextTarget each time it is invoked, then
 * returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function0;

public final class PageVoidAction implements Function0 {

    public final PageTextTarget target;

    public PageVoidAction(PageTextTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.reset();
        return null;
    }
}
