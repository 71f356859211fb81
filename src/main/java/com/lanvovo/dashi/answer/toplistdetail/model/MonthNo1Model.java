/*
 * Serializable holder for the single user in the month first-place display, paired with a sort
 * type string. The constructor sets both fields, and the setters overwrite them.
 */
package com.lanvovo.dashi.answer.toplistdetail.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * 月第一名 展示列表数据
 */
public class MonthNo1Model implements Serializable {
    private static final long serialVersionUID = -7342127304603807505L;
    private String sortType;

    public MonthNo1Model(User user, String sortType) {
        this.user = user;
        this.sortType = sortType;
    }

    public String getSortType() {
        return sortType;
    }

    public User getUser() {
        return user;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    private User user;

}
