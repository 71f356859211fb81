/*
 * Pairs a count with a list of GroupUser entries; with no @SerializedName, Gson matches the JSON
 * keys "count" and "list" by field name.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 群成员信息列表
 */
public class GroupUserList implements Serializable {
    private static final long serialVersionUID = 1375156125184959659L;

    /**
     * 数量
     */
    @Expose
    private int count;
    /**
     * 群成员列表
     */
    @Expose
    private List<GroupUser> list;

    /**
     * Stored apart from the list; nothing here keeps it equal to list.size().
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, null when none was set or parsed.
     */
    public List<GroupUser> getList() {
        return list;
    }

    public GroupUserList setCount(int count) {
        this.count = count;
        return this;
    }

    public GroupUserList setList(List<GroupUser> list) {
        this.list = list;
        return this;
    }
}
