/*
 * Kotlin one-argument function that casts its argument to String and passes it to showString on
 * its PageTextTarget, then returns null.
 */
package com.lanvovo.dashi.answer.chat.page;

import kotlin.jvm.functions.Function1;

public final class PageTwoStringAction implements Function1 {

    public final PageTextTarget target;

    public PageTwoStringAction(PageTextTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        this.target.showString((String) p1);
        return null;
    }
}
