/*
 * Offers a static registration hook whose body is empty, so calling it has no effect.
 */
package com.lanvovo.dashi.livestream.im.listener;

import com.lanvovo.dashi.livestream.Wwwwwwwwwwwwwwwwwwwwwwwwww.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww.IMMessageListener;

public final class ChatListeners {
    public static void registerListener(final IMMessageListener iMMessageListener) {
        // 空实现,不做任何处理
    }
}
