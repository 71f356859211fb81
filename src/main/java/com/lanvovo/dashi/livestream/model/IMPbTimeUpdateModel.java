/*
 * Holds one timing update that Gson reads from the pb_status, pb_time, pb_round and pb_total_round
 * keys. It checks the status against the PB_BEGIN and PB_FINISH constants and has the same
 * round-position checks as the state update model.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMPbTimeUpdateModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 718150838555600848L;

    /**
     * These constants are the status values that begin() and finish() test for, and the match is
     * exact and case-sensitive.
     */
    public static final String PB_BEGIN = "begin"; // 开始

    public static final String PB_FINISH = "finish"; // 结束

    @SerializedName("pb_status")
    private String pbStatus;

    @SerializedName("pb_time")
    private long pbTime;

    @SerializedName("pb_round")
    private int pbRound;

    @SerializedName("pb_total_round")
    private int pbTotalRound;

    /**
     * Calls equals on the status itself, so a payload without "pb_status" leaves the status null
     * and this throws NullPointerException, and finish() does the same.
     */
    public boolean begin() {
        return getPbStatus().equals(PB_BEGIN);
    }

    public boolean finish() {
        return getPbStatus().equals(PB_FINISH);
    }

    public int getPbRound() {
        return pbRound;
    }

    public String getPbStatus() {
        return pbStatus;
    }

    public long getPbTime() {
        return pbTime;
    }

    public int getPbTotalRound() {
        return pbTotalRound;
    }

    public boolean isFirstRound() {
        return getPbRound() == 1;
    }

    /**
     * With pbRound 2 and pbTotalRound 5 this is false. It becomes true once pbRound reaches 5, and
     * also when both keys are missing and both values stay 0.
     */
    public boolean isLastRound() {
        return getPbRound() == getPbTotalRound();
    }

    public void setPbRound(int pbRound) {
        this.pbRound = pbRound;
    }

    public void setPbStatus(String pbStatus) {
        this.pbStatus = pbStatus;
    }

    public void setPbTime(long pbTime) {
        this.pbTime = pbTime;
    }

    public void setPbTotalRound(int pbTotalRound) {
        this.pbTotalRound = pbTotalRound;
    }

    @Override
    public String toString() {
        return "IMPbTimeUpdateModel{" +
                "pbStatus='" + pbStatus + '\'' +
                ", pbTime=" + pbTime +
                ", pbRound=" + pbRound +
                ", pbTotalRound=" + pbTotalRound +
                '}';
    }
}
