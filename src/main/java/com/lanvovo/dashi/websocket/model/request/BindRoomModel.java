/*
 * Gson request body holding a goods id and a platform under goods_id and platform. Its setters
 * return this so calls can be chained, as in new BindRoomModel(2).setGoodsId(5).
 */
package com.lanvovo.dashi.websocket.model.request;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 绑定房间请求模型
 */
public class BindRoomModel implements Serializable {
    private static final long serialVersionUID = -266023160320567145L;

    /**
     * 商品id
     */
    @SerializedName("goods_id")
    @Expose
    private int goodsId;

    /**
     * 平台
     */
    @SerializedName("platform")
    @Expose
    private int platform;

    /**
     * goodsId stays 0 and, as a primitive, is still written as goods_id 0 rather than being left
     * out.
     */
    public BindRoomModel(int platform) {
        this.platform = platform;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getPlatform() {
        return platform;
    }

    public BindRoomModel setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    public BindRoomModel setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public BindRoomModel(int goodsId, int platform) {
        this.goodsId = goodsId;
        this.platform = platform;
    }
}
