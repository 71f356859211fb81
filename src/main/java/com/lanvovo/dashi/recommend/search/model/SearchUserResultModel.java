/*
 * Pairs a page of UserResultModel items with its Pager. Unlike UserListModel it has no
 * SerializedName annotations, so with Gson's default naming the JSON keys come from the field
 * names "list" and "pager".
 */
package com.lanvovo.dashi.recommend.search.model;

import com.talvavan.lingjidashi.base.lib.httpcallback.Pager;

import java.io.Serializable;
import java.util.List;

public class SearchUserResultModel implements Serializable{
    private static final long serialVersionUID = 4595286107149596064L;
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
