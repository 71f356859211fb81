/*
 * A Function1 adapter bound to one MessageLinkBinder: invoke casts its argument to String, calls
 * that binder's onLinkClick, and returns null.
 */
package com.lanvovo.dashi.association.chat.room.item;

import kotlin.jvm.functions.Function1;

public final class StringActionForwarder implements Function1 {
    public final MessageLinkBinder target;

    public StringActionForwarder(MessageLinkBinder binder) {
        this.target = binder;
    }

    @Override
    public final Object invoke(Object str) {
        this.target.onLinkClick((String) str);
        return null;
    }
}
