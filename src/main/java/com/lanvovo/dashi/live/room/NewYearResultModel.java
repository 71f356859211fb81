/*
 * Gson-mapped result of a New Year activity, holding the activity id, coin amount, lid, teacher
 * nickname and uid, all as strings.
 */
package com.lanvovo.dashi.live.room;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewYearResultModel implements Serializable {
    /**
     * A fixed serial version lets serialized instances be read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -6759097235326151994L;

    /**
     * SerializedName ties each field to its snake_case JSON key, so renaming the Java field leaves
     * the JSON unchanged; a missing key leaves the field null.
     */
    @SerializedName("activity_id")
    private String activityId;
    /**
     * Coin is kept as text, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("coin")
    private String coin;
    @SerializedName("lid")
    private String lid;
    @SerializedName("teacher_nickname")
    private String teacherNickname;
    @SerializedName("uid")
    private String uid;

    public String getActivityId() {
        return activityId;
    }

    public String getCoin() {
        return coin;
    }

    public String getLid() {
        return lid;
    }

    public String getTeacherNickname() {
        return teacherNickname;
    }

    public String getUid() {
        return uid;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setTeacherNickname(String teacherNickname) {
        this.teacherNickname = teacherNickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
