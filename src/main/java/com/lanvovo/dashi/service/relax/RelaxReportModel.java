/*
 * Holds one relaxation report record that Gson fills from JSON keys such as duration, start_time,
 * end_time and score, plus a local selection flag. It is Serializable, so whole instances can go
 * through Java serialization.
 */
package com.lanvovo.dashi.service.relax;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RelaxReportModel implements Serializable {

    /**
     * Fixed stream version; changing it makes instances serialized under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5394446917073947460L;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * Kept as a long, while duration above is a String, so duration is not derived from the two
     * times here.
     */
    @SerializedName("end_time")
    @Expose
    private long endTime;
    @SerializedName("ident")
    @Expose
    private String ident;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("num")
    @Expose
    private int num;
    @SerializedName("score")
    @Expose
    private int score;
    @SerializedName("start_time")
    @Expose
    private long startTime;
    private boolean isSelect;

    public String getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getIdent() {
        return ident;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getScore() {
        return score;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
