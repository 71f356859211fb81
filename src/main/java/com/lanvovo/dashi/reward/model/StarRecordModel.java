/*
 * Gson maps one star-draw history record: its id, the owner's uid, the draw date as text, a count,
 * a creation time as a long and the list of StarGiftModel prizes won in that draw.
 */
package com.lanvovo.dashi.reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 星星抽奖历史记录
 */
public class StarRecordModel implements Serializable {

    private static final long serialVersionUID = 7007751626029761237L;

    @SerializedName("id")
    private String id;

    @SerializedName("uid")
    private String uid;

    /**
     * The gift list is null, not empty, when the key is missing, so check it before iterating.
     */
    @SerializedName("gift")
    private List<StarGiftModel> gift;

    @SerializedName("draw_date")
    private String drawDate;

    @SerializedName("number")
    private int number;

    /**
     * Held as a long while StarGiftModel.expiredAt is an int, so copying a value from here into
     * that field needs an explicit narrowing cast.
     */
    @SerializedName("created_at")
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDrawDate() {
        return drawDate;
    }

    public List<StarGiftModel> getGift() {
        return gift;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getUid() {
        return uid;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDrawDate(String drawDate) {
        this.drawDate = drawDate;
    }

    public void setGift(List<StarGiftModel> gift) {
        this.gift = gift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
