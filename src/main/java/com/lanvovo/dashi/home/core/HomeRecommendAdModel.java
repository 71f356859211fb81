/*
 * Describes the home screen ad slots as three BannerList values for the top, bottom and live
 * broadcast positions. Each BannerList holds a slot type, a size string and a list of banners.
 * This class only stores and returns these values. Nothing here fills them, so each slot stays
 * null until it is set, and readers should check it before use.
 */
package com.lanvovo.dashi.home.core;

import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

/**
 * desc   :首页推荐数据模型<br/><br/>
 */

public class HomeRecommendAdModel implements Serializable {

    private static final long serialVersionUID = -7748178690048926878L;

    /**
     * 首页顶部广告位
     */
    private BannerList top;

    /**
     * 首页底部广告位
     */
    private BannerList bot;

    /**
     * 首页线上直播的广告位
     */
    private BannerList fm;


    public BannerList getBot() {
        return bot;
    }

    public BannerList getFm() {
        return fm;
    }

    public BannerList getTop() {
        return top;
    }

    public void setBot(BannerList bot) {
        this.bot = bot;
    }

    public void setFm(BannerList fm) {
        this.fm = fm;
    }

    public void setTop(BannerList top) {
        this.top = top;
    }

    /**
     * 广告位相关数据
     */
    public static class BannerList implements Serializable {

        private static final long serialVersionUID = 6449399224217401374L;
        /**
         * 广告位类型
         */
        private int ayaType;

        /**
         * 广告位数据
         */
        private List<BannerModel.Banner> list;

        /**
         * 广告位的尺寸
         */
        private String size;


        public int getAyaType() {
            return ayaType;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
         * this model.
         */
        public List<BannerModel.Banner> getList() {
            return list;
        }

        public String getSize() {
            return size;
        }

        public void setAyaType(int ayaType) {
            this.ayaType = ayaType;
        }

        public void setList(List<BannerModel.Banner> list) {
            this.list = list;
        }

        public void setSize(String size) {
            this.size = size;
        }

    }

}
