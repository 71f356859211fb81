package com.lanvovo.dashi.home.core;

import java.io.Serializable;

/**
 * The server's current time (seconds).
 */
public class TimeModel implements Serializable {
    private long time;

    public long getTime() {
        return time;
    }
}
