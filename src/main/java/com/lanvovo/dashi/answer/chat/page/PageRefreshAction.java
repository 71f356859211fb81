/*
 * Kotlin no-argument function that calls refresh on its PageTarget each time it is invoked, then
 * returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function0;

public final class PageRefreshAction implements Function0 {

    public final PageTarget target;

    public PageRefreshAction(PageTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        this.target.refresh();
        return null;
    }
}
