/*
 * Reward response: the SendMsgModel fields plus a reward object and its amount. Gson maps them
 * from the reward and reward_amount keys, and both are marked @Expose.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.RewardMsg;

/**
 *
 * 鼓励响应
 */
public class RewardMsgModel extends SendMsgModel {


    private static final long serialVersionUID = -4372111266877925373L;

    /**
     * 鼓励对象
     */
    @SerializedName(value = "reward")
    @Expose
    private RewardMsg reward;

    /**
     * 鼓励金额对象
     */
    @SerializedName(value = "reward_amount")
    @Expose
    private String rewardAmount;

    public RewardMsg getReward() {
        return reward;
    }

    /**
     * Returns the raw string from the JSON, so callers that need a number must parse it
     * themselves.
     */
    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setReward(RewardMsg reward) {
        this.reward = reward;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
