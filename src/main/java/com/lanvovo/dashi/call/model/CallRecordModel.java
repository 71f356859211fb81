/*
 * Holds one call record read from JSON with Gson: each field is bound to a snake_case key by
 * @SerializedName, and the getters and setters only read or replace the stored values. The online
 * state stays as the raw int from the JSON, and isOnline turns it into a boolean. Implementing
 * Serializable lets the whole record go through Java serialization, which works because every
 * field is a String or a primitive.
 */
package com.lanvovo.dashi.call.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CallRecordModel implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes records serialized earlier fail
     * to load.
     */
    private static final long serialVersionUID = -4274811643837908822L;
    @SerializedName("id")
    private String id;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("uid")
    private String uid;
    /**
     * Raw int from the JSON; a missing key leaves it at 0.
     */
    @SerializedName("online")
    private int online;
    @SerializedName("voc_status")
    private int vocStatus;
    @SerializedName("voc_status_desc")
    private String vocStatusDesc;
    @SerializedName("voc_duration")
    private long vocDuration;
    @SerializedName("close_called_at")
    private long closeCalledAt;
    /**
     * The total price is kept as text exactly as received, with no parsing to a number here.
     */
    @SerializedName("voc_total_price")
    private String vocTotalPrice;


    public String getAvatar() {
        return avatar;
    }

    public long getCloseCalledAt() {
        return closeCalledAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOnline() {
        return online;
    }

    public String getUid() {
        return uid;
    }

    public long getVocDuration() {
        return vocDuration;
    }

    public int getVocStatus() {
        return vocStatus;
    }

    public String getVocStatusDesc() {
        return vocStatusDesc;
    }

    public String getVocTotalPrice() {
        return vocTotalPrice;
    }

    /**
     * True only for the value 1: for example 1 gives true, while 0, 2 or an absent key (left at 0)
     * give false.
     */
    public boolean isOnline() {
        return online == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCloseCalledAt(long closeCalledAt) {
        this.closeCalledAt = closeCalledAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVocDuration(long vocDuration) {
        this.vocDuration = vocDuration;
    }

    public void setVocStatus(int vocStatus) {
        this.vocStatus = vocStatus;
    }

    public void setVocStatusDesc(String vocStatusDesc) {
        this.vocStatusDesc = vocStatusDesc;
    }

    public void setVocTotalPrice(String vocTotalPrice) {
        this.vocTotalPrice = vocTotalPrice;
    }
}
