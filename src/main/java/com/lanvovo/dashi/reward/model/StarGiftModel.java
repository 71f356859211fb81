/*
 * Gson maps one prize won in a star draw from the keys "id", "description", "number", "expired_at"
 * and "icon". StarRecordModel holds a list of these for each draw record.
 */
package com.lanvovo.dashi.reward.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 星星抽奖中奖的奖品
 */
public class StarGiftModel implements Serializable {

    private static final long serialVersionUID = -9148571595649218492L;

    @SerializedName("id")
    private String id;

    @SerializedName("description")
    private String description;

    @SerializedName("number")
    private int number;

    /**
     * expired_at is read into an int, so a JSON number outside the int range makes Gson fail the
     * whole parse instead of truncating the value.
     */
    @SerializedName("expired_at")
    private int expiredAt;

    @SerializedName("icon")
    private String icon;

    public String getDescription() {
        return description;
    }

    public int getExpiredAt() {
        return expiredAt;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpiredAt(int expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
