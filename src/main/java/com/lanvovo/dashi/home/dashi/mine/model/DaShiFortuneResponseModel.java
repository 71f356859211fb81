/*
 * Wraps the fortune object sent under the JSON key "yunshi", so callers reach today's scores
 * through getFortuneModel().getTodayFortune().
 */
package com.lanvovo.dashi.home.dashi.mine.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DaShiFortuneResponseModel implements Serializable{
    private static final long serialVersionUID = 5693658464514025890L;
    @SerializedName("yunshi")
    private FortuneModel fortuneModel;

    public FortuneModel getFortuneModel() {
        return fortuneModel;
    }

    /**
     * Returns this so setters can be chained.
     */
    public DaShiFortuneResponseModel setFortuneModel(FortuneModel fortuneModel) {
        this.fortuneModel = fortuneModel;
        return this;
    }
}
