/*
 * Holds one state update that Gson reads from JSON, on top of whatever IIMBaseModel carries, and
 * each field takes the key named in its @SerializedName. Besides plain getters and setters,
 * isFirstRound and isLastRound work out where the current round sits from round and totalRound.
 * toString prints every field. Any key missing from the JSON leaves its field at the Java default
 * of null, 0 or false.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMPbStateUpdateModel extends IIMBaseModel implements Serializable {
    /**
     * A fixed value, so Java serialization uses this UID instead of one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 7253962404099540338L;

    @SerializedName("state")
    private String state;

    @SerializedName("round")
    private int round;

    @SerializedName("total_round")
    private int totalRound;

    @SerializedName("begin")
    private long begin;

    @SerializedName("end")
    private long end;

    @SerializedName("isSellOut")
    private boolean isSellOut;

    @SerializedName("isPicked")
    private boolean isPicked;

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }

    public int getRound() {
        return round;
    }

    public String getState() {
        return state;
    }

    public int getTotalRound() {
        return totalRound;
    }

    /**
     * A payload without "round" leaves round at 0, so this returns false.
     */
    public boolean isFirstRound() {
        return getRound() == 1;
    }

    /**
     * Compares the raw values: round 3 of totalRound 3 gives true, and a payload that lacks both
     * keys gives 0 == 0, which is also true.
     */
    public boolean isLastRound() {
        return getRound() == getTotalRound();
    }

    public boolean isPicked() {
        return isPicked;
    }

    public boolean isSellOut() {
        return isSellOut;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setSellOut(boolean sellOut) {
        isSellOut = sellOut;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalRound(int totalRound) {
        this.totalRound = totalRound;
    }

    @Override
    public String toString() {
        return "IMPbStateUpdateModel{" +
                "state='" + state + '\'' +
                ", round=" + round +
                ", totalRound=" + totalRound +
                ", begin=" + begin +
                ", end=" + end +
                ", isSellOut=" + isSellOut +
                ", isPicked=" + isPicked +
                '}';
    }
}
