/*
 * Holds one progress step of a complaint as Gson reads it: who acted, the result code of that
 * step, and the commit and reply times. Role and result stay raw integers, and any missing key
 * leaves its field at 0.
 */
package com.lanvovo.dashi.answer.complain.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One step of a complaint's progress.
 */
public class ComplainProgressModel implements Serializable {

    @SerializedName("role")
    private int role;

    @SerializedName("result")
    private int result;

    @SerializedName("commit_time")
    private long commitTime;

    @SerializedName("reply_time")
    private long replyTime;

    public int getRole() {
        return role;
    }

    public int getResult() {
        return result;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public long getReplyTime() {
        return replyTime;
    }
}
