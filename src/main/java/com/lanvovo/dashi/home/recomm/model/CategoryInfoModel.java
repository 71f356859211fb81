/*
 * Gson and Java-serializable response holder for a category listing. It carries a wrapped list of
 * HomeRecommModel items under "data", paging info under "pager", and category entries under
 * "category", each read and replaced through a plain getter and setter.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class CategoryInfoModel implements Serializable {
    private static final long serialVersionUID = -1879443010359494082L;
    @SerializedName("data")
    private HttpListModel<HomeRecommModel> data;
    @SerializedName("pager")
    private Pager pager;
    /**
     * Uses the Category type nested in CategoryTitleTagModel rather than a type of its own, so
     * both models share one shape for category entries.
     */
    @SerializedName("category")
    private List<CategoryTitleTagModel.Category> category;

    public List<CategoryTitleTagModel.Category> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryTitleTagModel.Category> category) {
        this.category = category;
    }

    public HttpListModel<HomeRecommModel> getData() {
        return data;
    }

    public void setData(HttpListModel<HomeRecommModel> data) {
        this.data = data;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }


}
