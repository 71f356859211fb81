/*
 * Holds a complaint submission as three strings (id, reason and time) that Gson maps to and from
 * the JSON keys of the same names. Each setter returns the same instance so calls can be chained,
 * as in new CommitComplainModel().setId(a).setReason(b).setTime(c).
 */
package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommitComplainModel implements Serializable {

    private static final long serialVersionUID = 2355699180454883181L;

    @SerializedName(value = "id")
    @Expose
    private String id;

    @SerializedName(value = "reason")
    @Expose
    private String reason;

    @SerializedName(value = "time")
    @Expose
    private String time;

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }

    public CommitComplainModel setId(String id) {
        this.id = id;
        return this;
    }

    public CommitComplainModel setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public CommitComplainModel setTime(String time) {
        this.time = time;
        return this;
    }
}
