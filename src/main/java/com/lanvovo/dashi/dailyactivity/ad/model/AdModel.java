/*
 * Holds an ad slot parsed by Gson: a size object with integer height and width, and the list of
 * banners to show in it. Both classes are Serializable, so an instance passes through Java
 * serialization only if each banner in the list is serializable too.
 */
package com.lanvovo.dashi.dailyactivity.ad.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.view.banner.model.BannerModel;

import java.io.Serializable;
import java.util.List;

public class AdModel implements Serializable {
    private static final long serialVersionUID = 8142699488052348157L;
    /**
     * Stays null when the JSON has no size key, so callers must check it before reading height or
     * width.
     */
    @SerializedName("size")
    private SizeModel size;
    @SerializedName("list")
    private List<BannerModel.Banner> list;

    public List<BannerModel.Banner> getList() {
        return list;
    }

    public SizeModel getSize() {
        return size;
    }

    public void setList(List<BannerModel.Banner> list) {
        this.list = list;
    }

    public void setSize(SizeModel size) {
        this.size = size;
    }

    public static class SizeModel implements Serializable {
        private static final long serialVersionUID = -3145894056092220925L;
        @SerializedName("height")
        private int height;
        @SerializedName("width")
        private int width;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

}
