/*
 * Holds one app-wide live stream state in a lazily created singleton; it starts at STATE_IDLE, and
 * setState stores any int without checking it against the three constants.
 */
package com.lanvovo.dashi.livestream.state;

/**
 * Des：直播流状态
 */
public class StreamState {

    public static final int STATE_IDLE = 1000;
    public static final int STATE_PREPARING = 1001;
    public static final int STATE_PLAYING = 1002;

    public static StreamState getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        private static final StreamState INSTANCE = new StreamState();
    }

    private int state = STATE_IDLE;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
