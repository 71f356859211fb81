package com.talvavan.lingjidashi.base.lib.listener.callback;

/**
 * Result of a call step (1: done, other values: not done).
 */
public interface CallStatusCallback {
    void onResult(int flag);
}
