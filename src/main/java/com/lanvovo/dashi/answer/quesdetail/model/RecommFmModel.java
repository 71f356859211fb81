/*
 * Carries one recommended FM programme as Gson fills it from the server's JSON, with no logic of
 * its own. The programme id and the audio id are separate fields, and the play total is read as a
 * long. The teacher is a nested login User that stays null when its key is absent.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A recommended FM programme.
 */
public class RecommFmModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private int type;

    @SerializedName("audio_id")
    private String audioId;

    @SerializedName("cover")
    private String cover;

    @SerializedName("name")
    private String name;

    @SerializedName("play_total")
    private long playTotal;

    @SerializedName("teacher")
    private com.lanvovo.dashi.service.login.User teacher;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public long getPlayTotal() {
        return playTotal;
    }

    public com.lanvovo.dashi.service.login.User getTeacher() {
        return teacher;
    }
}
