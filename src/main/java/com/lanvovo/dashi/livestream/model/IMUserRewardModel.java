/*
 * Carries a money reward sent by a user over IM. Gson fills uid, apply_id and reward from JSON,
 * and the app sets the selection flag and order info. The two-argument constructor builds a reward
 * locally with only the amount and sender set.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.answer.model.PayConsultRoomServerModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import java.io.Serializable;

public class IMUserRewardModel extends IIMBaseModel implements Serializable {

    private static final long serialVersionUID = -5762458290456553305L;

    /**
     * 赠送人uid
     */
    @SerializedName("uid")
    @Expose
    private String uid;

    /**
     * 用于订单使用的申请id
     */
    @SerializedName("apply_id")
    @Expose
    private String applyId;

    /**
     * 赠送金额
     */
    @SerializedName("reward")
    @Expose
    private float reward;

    /**
     * 是否选中（本地标记，不参与反序列化）
     */
    private boolean select;

    /**
     * 下单信息
     */
    private HttpModel<PayConsultRoomServerModel> orderInfo;

    public IMUserRewardModel() {
    }

    /**
     * Leaves applyId and orderInfo null and select false; setApplyId and setOrderInfo fill them
     * later.
     */
    public IMUserRewardModel(float reward, String uid) {
        this.reward = reward;
        this.uid = uid;
    }

    public String getApplyId() {
        return applyId;
    }

    public HttpModel<PayConsultRoomServerModel> getOrderInfo() {
        return orderInfo;
    }

    /**
     * The amount is a float, so a value such as 0.1 is stored only approximately; a missing
     * "reward" key leaves 0.
     */
    public float getReward() {
        return reward;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setOrderInfo(HttpModel<PayConsultRoomServerModel> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
