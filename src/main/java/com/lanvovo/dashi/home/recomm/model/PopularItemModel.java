/*
 * Holds one popular-ranking entry: a list of users, a rank string, a single user and the sort key
 * it belongs to, tagged with SortType.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PopularItemModel implements Serializable {
    private static final long serialVersionUID = 2283586357642627780L;
    /**
     * Starts as an empty ArrayList, so clear() and getList() work after the no-arg constructor.
     */
    private List<User> list = new ArrayList<>();
    private String rank;
    private User user;
    @PopularItemSortModel.SortType
    private String sortType;

    public void clear() {
        list.clear();
    }

    /**
     * Stores the caller's list itself, not a copy; a null or unmodifiable list makes clear()
     * throw.
     */
    public PopularItemModel(List<User> list) {
        this.list = list;
    }

    public PopularItemModel() {
    }

    public List<User> getList() {
        return list;
    }

    public void setList(List<User> list) {
        this.list = list;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    @PopularItemSortModel.SortType
    public String getSortType() {
        return sortType;
    }

    public void setSortType(@PopularItemSortModel.SortType String sortType) {
        this.sortType = sortType;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
