/*
 * Pairs the four resource banners from ServerCategoryModel with an optional recent-purchase
 * record. The banners come in through the constructor. setRecentBuyModel returns this, so both can
 * be set in one expression, as in new ServerResourceModel(res).setRecentBuyModel(recent).
 */
package com.lanvovo.dashi.answer.main.model;

import java.io.Serializable;

public class ServerResourceModel implements Serializable {
    private static final long serialVersionUID = -3026685321817356251L;
    private ServerCategoryModel.Resources resAd;

    public ServerResourceModel(ServerCategoryModel.Resources resAd) {
        this.resAd = resAd;
    }

    public ServerRecentBuyModel getRecentBuyModel() {
        return recentBuyModel;
    }

    public ServerCategoryModel.Resources getResAd() {
        return resAd;
    }

    public ServerResourceModel setRecentBuyModel(ServerRecentBuyModel recentBuyModel) {
        this.recentBuyModel = recentBuyModel;
        return this;
    }

    public void setResAd(ServerCategoryModel.Resources resAd) {
        this.resAd = resAd;
    }

    /**
     * Null until setRecentBuyModel is called.
     */
    private ServerRecentBuyModel recentBuyModel;

}
