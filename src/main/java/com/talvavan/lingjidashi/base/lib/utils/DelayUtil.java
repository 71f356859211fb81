/*
 * Sleeps the calling thread; an interrupt ends the wait early and restores the thread's interrupt
 * flag.
 */
package com.talvavan.lingjidashi.base.lib.utils;

/**
 * 在当前线程上等待一段时间
 */
public final class DelayUtil {

    private DelayUtil() {
    }

    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
