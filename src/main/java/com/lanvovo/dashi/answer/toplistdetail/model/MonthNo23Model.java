/*
 * Serializable holder pairing the users for the month second- and third-place display with a sort
 * type string. The list reference is stored as given, so changes the caller makes to it show
 * through getUsers.
 */
package com.lanvovo.dashi.answer.toplistdetail.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

/**
 * 月第二三名 展示列表数据
 */
public class MonthNo23Model implements Serializable {
    private static final long serialVersionUID = -7342127304603807505L;
    private String sortType;

    public MonthNo23Model(List<User> users, String sortType) {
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

    private List<User> users;
}
