package com.talvavan.lingjidashi.base.lib.util;

/**
 * Callbacks that hand over one value.
 */
public final class Callbacks {

    private Callbacks() {
    }

    public interface ValueCallback2<T> {
        void onCallback(T value);
    }
}
