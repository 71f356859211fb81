/*
 * Holds the result of receiving a reward: prize id and name, a tip text, an activity image and a
 * nested live info object. Each is mapped from its JSON key and marked Expose. The field
 * activityImg is read from activity_image and liveModel from live, so renaming a field does not
 * change the wire format.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.live.LiveInfoModel;

import java.io.Serializable;

public class RewardReceiveModel implements Serializable {
    private static final long serialVersionUID = -2739083865711997984L;

    @SerializedName("prize_id")
    @Expose
    private String prizeId;

    @SerializedName("prize_name")
    @Expose
    private String prizeName;

    @SerializedName("tip")
    @Expose
    private String tip;

    @SerializedName("activity_image")
    @Expose
    private String activityImg;

    @SerializedName("live")
    @Expose
    private LiveInfoModel liveModel;

    public String getActivityImg() {
        return activityImg;
    }

    public LiveInfoModel getLiveModel() {
        return liveModel;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Every setter returns this, so a model can be built as new
     * RewardReceiveModel().setPrizeId(id).setPrizeName(name) without temporaries.
     */
    public RewardReceiveModel setActivityImg(String activityImg) {
        this.activityImg = activityImg;

        return this;
    }

    public RewardReceiveModel setLiveModel(LiveInfoModel liveModel) {
        this.liveModel = liveModel;

        return this;
    }

    public RewardReceiveModel setPrizeId(String prizeId) {
        this.prizeId = prizeId;

        return this;
    }

    public RewardReceiveModel setPrizeName(String prizeName) {
        this.prizeName = prizeName;

        return this;
    }

    public RewardReceiveModel setTip(String tip) {
        this.tip = tip;

        return this;
    }

}
