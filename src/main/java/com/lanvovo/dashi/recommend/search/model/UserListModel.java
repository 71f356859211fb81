/*
 * Holds one page of UserResultModel entries read from the "list" key, plus the Pager taken from
 * the "pager" key by field name. The getters return the stored objects, and missing keys leave
 * them null.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class UserListModel implements Serializable{
    private static final long serialVersionUID = 7193550111509916932L;
    @SerializedName("list")
    private List<UserResultModel> list;
    private Pager pager;

    public List<UserResultModel> getList() {
        return list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setList(List<UserResultModel> list) {
        this.list = list;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }


}
