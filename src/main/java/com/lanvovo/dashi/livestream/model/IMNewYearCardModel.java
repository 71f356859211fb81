/*
 * Carries one New Year card handout message, mapping the JSON keys batch, card_name and img_url
 * onto plain string fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * IM 新年派发卡
 */
public class IMNewYearCardModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -7743635555125560291L;

    @SerializedName("batch")
    private String batch;
    @SerializedName("card_name")
    private String cardName;
    @SerializedName("img_url")
    private String imgUrl;

    public String getBatch() {
        return batch;
    }

    public String getCardName() {
        return cardName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
