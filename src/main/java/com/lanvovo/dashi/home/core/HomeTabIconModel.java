/*
 * Holds one bottom tab's icon data: a normal cover, a selected cover and a sort value, bound to
 * the JSON keys cover, selected_cover and sort.
 */
package com.lanvovo.dashi.home.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * desc   :首页底部的tab数据模型<br/><br/>
 */

public class HomeTabIconModel implements Serializable {


    private static final long serialVersionUID = -5356563881513933590L;

    @SerializedName("cover")
    private String cover;

    @SerializedName("selected_cover")
    private String selectedCover;

    /**
     * Defaults to 0 when the key is absent. Nothing in this class orders tabs by it.
     */
    @SerializedName("sort")
    private int sort;


    public String getCover() {
        return cover;
    }

    public String getSelectedCover() {
        return selectedCover;
    }

    public int getSort() {
        return sort;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setSelectedCover(String selectedCover) {
        this.selectedCover = selectedCover;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
