/*
 * Serializable Gson model for a paged list reply: the items, a start offset, a pager and a count
 * read from the JSON key list_invitee_alloy_plate_num.
 */
package com.talvavan.lingjidashi.base.lib.httpcallback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 对外Model，主要是网络返回用的
 */

public class HttpListModel<T> implements Serializable {
    private static final long serialVersionUID = -5652081326964131489L;
    private int start;
    @SerializedName("list_invitee_alloy_plate_num")
    private int listInviteeAlloyPlateNum;
    private List<T> list;
    private Pager pager;

    /**
     * Never returns null: a missing list, or one cleared with setList(null), is replaced by a new
     * empty ArrayList that is stored, so items added to the returned list persist.
     */
    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public int getListInviteeAlloyPlateNum() {
        return listInviteeAlloyPlateNum;
    }

    public Pager getPager() {
        return pager;
    }

    public int getStart() {
        return start;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setListInviteeAlloyPlateNum(int listInviteeAlloyPlateNum) {
        this.listInviteeAlloyPlateNum = listInviteeAlloyPlateNum;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    public void setStart(int start) {
        this.start = start;
    }

}
