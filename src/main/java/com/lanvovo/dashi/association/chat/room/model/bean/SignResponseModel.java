package com.lanvovo.dashi.association.chat.room.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignResponseModel implements Serializable{

    private static final long serialVersionUID = 53471253905470356L;
    @SerializedName("intimacy_number")
    @Expose
    private int intimacy;
    @SerializedName("sign_day")
    @Expose
    private int signDay;
    @SerializedName("star_number")
    @Expose
    private int starNumber;
    @SerializedName("tips")
    @Expose
    private String tips;

    public int getIntimacy() {
        return intimacy;
    }

    public int getSignDay() {
        return signDay;
    }

    public int getStarNumber() {
        return starNumber;
    }

    public String getTips() {
        return tips;
    }

    public SignResponseModel setIntimacy(int intimacy) {
        this.intimacy = intimacy;
        return this;
    }

    public SignResponseModel setSignDay(int signDay) {
        this.signDay = signDay;
        return this;
    }

    public SignResponseModel setStarNumber(int starNumber) {
        this.starNumber = starNumber;
        return this;
    }

    public SignResponseModel setTips(String tips) {
        this.tips = tips;
        return this;
    }
}
