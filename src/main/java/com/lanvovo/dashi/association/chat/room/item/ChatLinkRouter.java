/*
 * A singleton Function1 that casts its argument to String, passes it to
 * MessageLinkBinder.access$7500 and returns null.
 */
package com.lanvovo.dashi.association.chat.room.item;

import kotlin.jvm.functions.Function1;

public final class ChatLinkRouter implements Function1 {
    public static final ChatLinkRouter INSTANCE = new ChatLinkRouter();

    private ChatLinkRouter() {
    }

    @Override
    public final Object invoke(Object str) {
        MessageLinkBinder.access$7500((String) str);
        return null;
    }
}
