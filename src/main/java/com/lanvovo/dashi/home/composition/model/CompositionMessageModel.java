package com.lanvovo.dashi.home.composition.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message left on a synastry result: its text and author, when it was left (seconds), whether
 * it is the user's own (self = 1, shown on the right: me).
 */
public class CompositionMessageModel implements Serializable {
    private String id;
    private String content;
    private String nickname;
    private String avatar;
    private int self;
    @SerializedName("created_at")
    private Long createdAt;
    @SerializedName("answer_id")
    private String answerId;
    private transient boolean me;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSelf() {
        return self;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAnswerId() {
        return answerId;
    }

    public boolean getMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
