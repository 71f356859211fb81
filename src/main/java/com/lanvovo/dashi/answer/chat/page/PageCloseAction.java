/*
 * Kotlin no-argument function that calls close on its PageTarget each time it is invoked, then
 * returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function0;

public final class PageCloseAction implements Function0 {

    public final PageTarget target;

    public PageCloseAction(PageTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.close();
        return null;
    }
}
