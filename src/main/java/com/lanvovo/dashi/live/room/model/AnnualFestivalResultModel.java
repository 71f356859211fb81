/*
 * Holds one vote result record, read by Gson, with an activity id, the lid and uid strings and a
 * vote count; it is Serializable with a fixed serialVersionUID.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnnualFestivalResultModel implements Serializable {
    private static final long serialVersionUID = -7948874499104965761L;
    /**
     * Gson reads activity_id and vote_number into the camelCase fields, while lid and uid match
     * their keys by name.
     */
    @SerializedName("activity_id")
    private int activityId;
    private String lid;
    private String uid;
    @SerializedName("vote_number")
    private int voteNumber;

    public int getActivityId() {
        return activityId;
    }

    public String getLid() {
        return lid;
    }

    public String getUid() {
        return uid;
    }

    public int getVoteNumber() {
        return voteNumber;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVoteNumber(int voteNumber) {
        this.voteNumber = voteNumber;
    }
}
