/*
 * Holds one ranking's user list together with its sort type string, which is marked with
 * ServerTopListSortModel.SortType. The no-argument constructor starts with an empty ArrayList. The
 * list constructor and setList replace it with the caller's own list.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerTopListModel implements Serializable {

    private static final long serialVersionUID = 2283586357642627780L;

    /** 数据列表 */
    private List<User> list = new ArrayList<>();

    /**  排行 */
    @ServerTopListSortModel.SortType
    private String sortType;

    public ServerTopListModel(List<User> list) {
        this.list = list;
    }
    public ServerTopListModel() {
    }

    /**
     * Empties the list in place, so it also empties any list passed to the constructor or to
     * setList. It throws NullPointerException if null was stored there.
     */
    public void clear() {
        list.clear();
    }

    public List<User> getList() {
        return list;
    }

    @ServerTopListSortModel.SortType
    public String getSortType() {
        return sortType;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

    public void setSortType(@ServerTopListSortModel.SortType String sortType) {
        this.sortType = sortType;
    }
}
