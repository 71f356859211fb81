/*
 * Message model carrying one recommended-goods object, which Gson reads from the goods key on top
 * of the SendMsgModel fields.
 */
package com.lanvovo.dashi.websocket.model.response;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.websocket.model.response.msg.RecommendGoodsMsg;

/**
 * 推荐商品
 */
public class RecommendGoodsMsgModel extends SendMsgModel {

    private static final long serialVersionUID = 6903236104674100841L;

    /**
     * 商品
     */
    @SerializedName(value = "goods")
    private RecommendGoodsMsg goods;

    public RecommendGoodsMsg getGoods() {
        return goods;
    }

    public void setGoods(RecommendGoodsMsg goods) {
        this.goods = goods;
    }

    /**
     * Prints only goods, relying on that object's own toString. The inherited SendMsgModel fields
     * are left out.
     */
    @Override
    public String toString() {
        return "RecommendGoodsMsgModel{" +
                "goods=" + goods +
                '}';
    }
}
