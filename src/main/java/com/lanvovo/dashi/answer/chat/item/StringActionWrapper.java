/*
 * Adapts an ItemTextHandler to a Kotlin one-argument function: invoke casts the argument to
 * String, passes it to handleText, then returns null.
 */
package com.lanvovo.dashi.answer.chat.item;

import kotlin.jvm.functions.Function1;

/**
 * 只需要带一个String参数无返回值的方法的包装
 */
public final class StringActionWrapper implements Function1 {
    public final ItemTextHandler target;

    public StringActionWrapper(ItemTextHandler target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        this.target.handleText((String) p1);
        return null;
    }
}
