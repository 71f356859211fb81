/*
 * Gson-mapped, Serializable comment entry: author avatar, nickname and uid, creation time, text,
 * like count and like state, popup time, and the id and name of the audio it belongs to. Apart
 * from plain accessors, isMine compares the author uid with the logged-in uid.
 */
package com.lanvovo.dashi.fm.live.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.AppConfig;

import java.io.Serializable;

/**
 * 精彩评论
 *
 */
public class CommentListItemModel implements Serializable {

    @Expose
    private String avatar;

    @Expose
    private String nickname;

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @Expose
    private int id;

    /**
     * Popup time as an int; its unit is not fixed by this class.
     */
    @SerializedName("popup_time")
    @Expose
    private int popupTime;
    @Expose
    private String content;

    @SerializedName("zan_total")
    @Expose
    private int zanTotal;

    /**
     * Like state for the current user; setZan and isZan are its accessors, and changing it here
     * does not adjust zanTotal.
     */
    @SerializedName("is_zan")
    @Expose
    private boolean isZan;

    @SerializedName("audio_name")
    @Expose
    private String audioName;

    @Expose
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public String getAudioName() {
        return audioName;
    }

    /**
     * Declared between the methods but mapped like the other fields, from audio_id.
     */
    @SerializedName("audio_id")
    @Expose
    private String audioId;

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreatedAt() {
        return createdAt;
    }


    public int getId() {
        return id;
    }

    public int getPopupTime() {
        return popupTime;
    }

    public String getContent() {
        return content;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public boolean isZan() {
        return isZan;
    }

    /**
     * An empty or null uid always yields false, even when the logged-in uid is empty too;
     * otherwise a comment with uid "42" yields true while AppConfig.LoginStore.getUid() returns
     * "42", and false for any other value.
     */
    public boolean isMine() {
        return !TextUtils.isEmpty(uid) && uid.equals(AppConfig.LoginStore.getUid());
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setPopupTime(int popupTime) {
        this.popupTime = popupTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setZan(boolean zan) {
        this.isZan = zan;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    private static final long serialVersionUID = -1749250112393284081L;
}
