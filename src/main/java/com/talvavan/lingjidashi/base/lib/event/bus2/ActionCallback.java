package com.talvavan.lingjidashi.base.lib.event.bus2;

/**
 * Callback without arguments.
 */
public interface ActionCallback {
    /**
     * Called with no payload; any context must be captured by the implementation.
     */
    void onAction();
}
