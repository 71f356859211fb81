/*
 * Carries two banner lists read from the JSON keys live and wallet; the setters keep whatever list
 * reference they are given.
 */
package com.lanvovo.dashi.dailyactivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

public class ChargeAdModel implements Serializable {

    private static final long serialVersionUID = 1700725567967802867L;
    @SerializedName("live")
    @Expose
    private List<BannerModel.Banner> live;
    @SerializedName("wallet")
    @Expose
    private List<BannerModel.Banner> wallet;


    public List<BannerModel.Banner> getLive() {
        return live;
    }

    public List<BannerModel.Banner> getWallet() {
        return wallet;
    }

    public void setLive(List<BannerModel.Banner> live) {
        this.live = live;
    }

    public void setWallet(List<BannerModel.Banner> wallet) {
        this.wallet = wallet;
    }
}
