package com.talvavan.lingjidashi.base.lib.event.bus2;

/**
 * Callback that receives an int state value.
 */
public interface StateCallback {
    int STATE_0 = 0;
    int STATE_1 = 1;

    /**
     * The value passed is not restricted to STATE_0 or STATE_1, so implementations should handle
     * other ints.
     */
    void onStateChanged(int state);
}
