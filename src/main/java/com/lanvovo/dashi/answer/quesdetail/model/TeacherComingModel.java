/*
 * Carries one teacher who took up a question, as Gson fills it from the server's JSON. Score is a
 * float, answers an int count, and tags a list that stays null when its key is absent. Only the
 * statu and read fields have setters, so a caller can change them on the shown row without
 * refetching.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A teacher who came to answer a question.
 */
public class TeacherComingModel implements Serializable {

    @SerializedName("uid")
    private String uid;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("score")
    private float score;

    @SerializedName("answers")
    private int answers;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * The JSON key is spelled statu, like the field; a key spelled status would not fill it.
     */
    @SerializedName("statu")
    private int statu;

    @SerializedName("read")
    private boolean read;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public float getScore() {
        return score;
    }

    public int getAnswers() {
        return answers;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
