/*
 * Holds a member list as Gson reads it: a count and the member entries.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团用户列表
 */
public class FansGroupUserListModel implements Serializable {
    private static final long serialVersionUID = 6212744814493382203L;

    /**
     * Read from its own key and never derived from list, so it can differ from list.size().
     */
    @SerializedName("count")
    private int count;
    @SerializedName("list")
    private List<FansGroupUserModel> list;

    public int getCount() {
        return count;
    }

    public List<FansGroupUserModel> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<FansGroupUserModel> list) {
        this.list = list;
    }
}
