/*
 * Static registration point that ImMessageListener calls with itself whenever it is cleared.
 */
package com.lanvovo.dashi.livestream.im.listener;

public final class ListenerRegistry {

    public static void register(IMListener imMessageListener) {
    }

}
