package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The pending-operation row of a complaint: its result code and the time left to answer, counted down by tick().
 */
public class ComplainItem implements Serializable {

    @SerializedName("result")
    private int result;

    @SerializedName("remaining_time")
    private long remainingTime;

    public ComplainItem(int result, long remainingTime) {
        this.result = result;
        this.remainingTime = remainingTime;
    }

    public int getResult() {
        return result;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /** The time left, in milliseconds (the server gives seconds). */
    public long getRemainMillis() {
        return remainingTime * 1000L;
    }

    /** One second gone. */
    public void tick() {
        if (remainingTime > 0) {
            remainingTime--;
        }
    }
}
