package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * A callback with one int result.
 */
public interface IntCallback {
    void onResult(int result);
}
