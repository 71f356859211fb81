package com.talvavan.lingjidashi.base.lib.listener.callback;

import com.talvavan.lingjidashi.base.lib.click.listener.StatusListener;

/**
 * Result of a call step (1: done, other values: not done); a StatusListener under the name the call pages use.
 */
public interface CallStatusCallback extends StatusListener {
    void onResult(int flag);

    @Override
    default void onStatusChanged(int status) {
        onResult(status);
    }
}
