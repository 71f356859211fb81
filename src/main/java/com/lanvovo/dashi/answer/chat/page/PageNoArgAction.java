/*
 * Kotlin no-argument function that calls clear on its PageTextTarget each time it is invoked, then
 * returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function0;

public final class PageNoArgAction implements Function0 {
    public final PageTextTarget target;

    public PageNoArgAction(PageTextTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.clear();
        return null;
    }
}
