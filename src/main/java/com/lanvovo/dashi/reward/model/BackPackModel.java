/*
 * Gson fills this backpack payload from the JSON keys "uid", "list" and "like".
 * RewardLiveModel.loadBackPackData takes it from the response's data and posts it to its backpack
 * LiveData, where it is null after a failed request.
 */
package com.lanvovo.dashi.reward.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.livestream.model.IMUserRewardCoinModel;

import java.io.Serializable;
import java.util.List;

/**
 * 背包数据
 */
public class BackPackModel implements Serializable {

    private static final long serialVersionUID = 4325606114173940854L;

    @SerializedName("uid")
    private long uid;

    /**
     * Either list stays null when its key is absent from the JSON, so readers must check before
     * iterating.
     */
    @SerializedName("list")
    private List<IMUserRewardCoinModel> list;

    @SerializedName("like")
    private List<BackPackNumModel> like;

    public List<BackPackNumModel> getLike() {
        return like;
    }

    public List<IMUserRewardCoinModel> getList() {
        return list;
    }

    public long getUid() {
        return uid;
    }

    public void setLike(List<BackPackNumModel> like) {
        this.like = like;
    }

    public void setList(List<IMUserRewardCoinModel> list) {
        this.list = list;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
