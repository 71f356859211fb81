/*
 * Pairs a list of users for the first-to-third place display with a sort type string in a
 * Serializable holder. The constructor and setters store the list reference as given, without
 * copying it.
 */
package com.lanvovo.dashi.answer.toplistdetail.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

/**
 * 第一二三名 展示列表数据
 */
public class DayWeelNo123Model implements Serializable {
    private static final long serialVersionUID = 6994083859716487843L;
    private String sortType;

    public DayWeelNo123Model(List<User> users, String sortType) {
        this.users = users;
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * The caller's list is kept by reference, so any later change to that list shows through
     * getUsers.
     */
    private List<User> users;
}
