/*
 * Carries one page of FmResultModel items parsed from JSON: Gson fills the list from the "list"
 * key and fills the Pager using the field's own name.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class FmListModel implements Serializable{
    private static final long serialVersionUID = -923611149693558001L;
    @SerializedName("list")
    private List<FmResultModel> list;
    /**
     * This field has no annotation, so under Gson's default naming it reads the "pager" key, and
     * it stays null when that key is absent.
     */
    private Pager pager;

    public List<FmResultModel> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setList(List<FmResultModel> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

}
