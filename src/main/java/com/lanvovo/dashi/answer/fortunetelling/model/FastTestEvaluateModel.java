/*
 * Holds one user evaluation as Gson reads it: the reviewer's avatar and nickname, the text, a date
 * kept as the server's string, and a rank read as a float. FastTestFragment shows these rows after
 * the evaluation count.
 */
package com.lanvovo.dashi.answer.fortunetelling.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One user evaluation of a quick test.
 */
public class FastTestEvaluateModel implements Serializable {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("content")
    private String content;

    @SerializedName("date")
    private String date;

    @SerializedName("rank")
    private float rank;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public float getRank() {
        return rank;
    }
}
