package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The paging block of a list response ({@code pager} of HttpListModel): the page returned, its
 * size and the totals.
 */
public class Pager implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("page")
    private int currentPage;
    @SerializedName("size")
    private int pageSize;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("total_page")
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
