/*
 * Holds one star gift price option as parsed by Gson from the server fields id, description, coin,
 * coin_desc, duration, icon and number. The fragment shows these options in a grid and passes the
 * selected one when creating a consult-room order. The fixed serialVersionUID keeps the
 * Serializable form stable when fields change.
 */
package com.lanvovo.dashi.pay.internal.live.star.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StarGiftPriceModel implements Serializable {
    private static final long serialVersionUID = -179502477847340957L;
    /**
     * 商品id
     */
    @SerializedName("id")
    private String id;
    /**
     * 商品描述
     */
    @SerializedName("description")
    private String description;
    /**
     * 金币数
     */
    @SerializedName("coin")
    private int coin;
    /**
     * 金币描述
     */
    @SerializedName("coin_desc")
    private String coinDesc;
    /**
     * 时长
     */
    @SerializedName("duration")
    private int duration;
    /**
     * 图标
     */
    @SerializedName("icon")
    private String icon;
    /**
     * 数量
     */
    @SerializedName("number")
    private int number;

    /**
     * Client-side selection flag with no serialized name annotation. After loading, the fragment
     * sets it to true only on the first option.
     */
    private boolean select;

    public int getCoin() {
        return coin;
    }

    public String getCoinDesc() {
        return coinDesc;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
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

    public boolean isSelect() {
        return select;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public void setSelect(boolean select) {
        this.select = select;
    }
}
