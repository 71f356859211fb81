/*
 * Top-level response wrapper: Gson reads the "yunshi" object into a FortuneModel, whose "today"
 * entry in turn holds the list of titled scores.
 */
package com.lanvovo.dashi.me.fortune.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyFortuneResponseModel implements Serializable {
    private static final long serialVersionUID = 5693658464514025890L;
    @SerializedName("yunshi")
    private FortuneModel fortuneModel;

    public FortuneModel getFortuneModel() {
        return fortuneModel;
    }

    public MyFortuneResponseModel setFortuneModel(FortuneModel fortuneModel) {
        this.fortuneModel = fortuneModel;
        return this;
    }
}
