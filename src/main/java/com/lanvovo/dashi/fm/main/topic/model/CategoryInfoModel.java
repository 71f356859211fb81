/*
 * Holds one category response as Gson maps it from JSON: the category list, a list of
 * recommendation items, and the pager. It is Serializable, so it can be passed inside an Intent or
 * Bundle.
 */
package com.lanvovo.dashi.fm.main.topic.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * 分类信息 实体类
 */
public class CategoryInfoModel implements Serializable {
    /**
     * Fixed so instances serialized earlier can still be read back.
     */
    private static final long serialVersionUID = -1879443010359494082L;

    /**
     * Each SerializedName key must match the JSON field; here each key equals its field name.
     */
    @SerializedName("category")
    private List<CategoryTitleTagModel.Category> category;

    @SerializedName("data")
    private HttpListModel<HomeRecommModel> data;

    @SerializedName("pager")
    private Pager pager;

    public List<CategoryTitleTagModel.Category> getCategory() {
        return category;
    }

    public HttpListModel<HomeRecommModel> getData() {
        return data;
    }

    public Pager getPager() {
        return pager;
    }

    public void setCategory(List<CategoryTitleTagModel.Category> category) {
        this.category = category;
    }

    public void setData(HttpListModel<HomeRecommModel> data) {
        this.data = data;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }
}
