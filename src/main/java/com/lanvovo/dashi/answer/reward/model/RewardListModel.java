/*
 * Keeps the reward options in a raw List. Gson reading reward_models into it gives maps and plain
 * values rather than typed models, so callers cast each element unless the list was set in code.
 */
package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The reward options of the chat room's reward list.
 */
public class RewardListModel implements Serializable {

    @SerializedName("reward_models")
    private List rewardModels;

    public List getRewardModels() {
        return rewardModels;
    }

    public void setRewardModels(List rewardModels) {
        this.rewardModels = rewardModels;
    }
}
