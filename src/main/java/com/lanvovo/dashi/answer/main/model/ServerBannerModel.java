/*
 * Holds the service home page banner data: two banner lists filled from the JSON keys "top_banner"
 * and "list", plus a recent-purchase record. Only the two lists carry @Expose, so a Gson instance
 * built to require @Expose skips recentBuyModel. That record is then filled through
 * setRecentBuyModel.
 */
package com.lanvovo.dashi.answer.main.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

/**
 * 服务页首页 - 模型类
 */
public class ServerBannerModel implements Serializable {

    private static final long serialVersionUID = -6150642816667392892L;

    /**
     * No default list is assigned, so this stays null when "top_banner" is missing from the JSON.
     */
    @Expose
    @SerializedName("top_banner")
    private List<BannerModel.Banner> topBanner;

    // 运营位
    @Expose
    @SerializedName("list")
    private List<BannerModel.Banner> list;

    // 最近购买记录
    private ServerRecentBuyModel recentBuyModel;

    public List<BannerModel.Banner> getList() {
        return list;
    }

    /**
     * Returns whatever setRecentBuyModel last stored, or null if it was never called.
     */
    public ServerRecentBuyModel getRecentBuyModel() {
        return recentBuyModel;
    }

    public List<BannerModel.Banner> getTopBanner() {
        return topBanner;
    }


    public void setList(List<BannerModel.Banner> list) {
        this.list = list;
    }

    public void setRecentBuyModel(ServerRecentBuyModel recentBuyModel) {
        this.recentBuyModel = recentBuyModel;
    }

    public void setTopBanner(List<BannerModel.Banner> topBanner) {
        this.topBanner = topBanner;
    }
}
