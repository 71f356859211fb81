package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * A callback with no arguments.
 */
public interface SimpleCallback {
    void call();
}
