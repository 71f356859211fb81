/*
 * Message model carrying one recommended-activity card on top of the SendMsgModel fields. Gson
 * reads the card from recommend_active_card, and it stays null when the key is absent.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendActivityMsg;

/**
 * 推荐活动
 */
public class RecommendActivityMsgModel extends SendMsgModel {

    /**
     * 推荐活动卡片
     */
    @SerializedName(value = "recommend_active_card")
    private RecommendActivityMsg recommendActivityMsg;

    public RecommendActivityMsg getRecommendActivityMsg() {
        return recommendActivityMsg;
    }

    public void setRecommendActivityMsg(RecommendActivityMsg recommendActivityMsg) {
        this.recommendActivityMsg = recommendActivityMsg;
    }
}
