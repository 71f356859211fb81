/*
 * Gson model for an advisor message: a title, content text and a nested Saler holding avatar, id
 * and nickname. Every field carries @Expose, so all of them stay included whether or not Gson
 * skips unannotated fields, and each JSON key equals its field name. Saler is a static nested
 * class that also implements Serializable, which Java serialization needs when saler is non-null.
 */
package com.lanvovo.dashi.websocket.model.response.msg;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * <b>Description</b> :
 * <p>
 * 顾问消息模型
 * <p>
 */
public class AdvisorMessageMsg implements Serializable {

    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Nested object read from the key "saler". It stays null when the key is absent, so check for
     * null before reading its fields.
     */
    @SerializedName("saler")
    @Expose
    private Saler saler;
    @SerializedName("title")
    @Expose
    private String title;

    public String getContent() {
        return content;
    }

    public Saler getSaler() {
        return saler;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSaler(Saler saler) {
        this.saler = saler;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declares no serialVersionUID, so Java serialization computes one from the class shape, and
     * that value changes when fields change.
     */
    public static class Saler implements Serializable {

        @SerializedName("avatar")
        @Expose
        private String avatar;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("nickname")
        @Expose
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
