/*
 * Wraps the list of WarmHeartResultModel items read from the JSON "list" key. There is no Pager
 * here, so the list carries no paging data.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description : 小编暖心</p>
 */
public class WarmHeartListModel implements Serializable {
    private static final long serialVersionUID = 4992648313043405711L;
    @SerializedName("list")
    private List<WarmHeartResultModel> list;

    public List<WarmHeartResultModel> getList() {
        return list;
    }

    public void setList(List<WarmHeartResultModel> list) {
        this.list = list;
    }
}
