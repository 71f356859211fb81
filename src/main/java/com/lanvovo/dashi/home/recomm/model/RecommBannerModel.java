package com.lanvovo.dashi.home.recomm.model;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.util.List;

/**
 * Banner row of a home feed: the banners shown at its top.
 */
public class RecommBannerModel {
    private List<BannerModel.Banner> topBanner;

    public List<BannerModel.Banner> getTopBanner() {
        return topBanner;
    }

    public void setTopBanner(List<BannerModel.Banner> topBanner) {
        this.topBanner = topBanner;
    }
}
