/*
 * Serializable row for ranking lists that the class comment marks as neither day nor month lists.
 * It carries a rank string, one user and a sort type, all set in the constructor and replaceable
 * by setters.
 */
package com.lanvovo.dashi.answer.toplistdetail.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * 非天月榜单  展示列表数据
 */
public class NormalModel implements Serializable {

    private static final long serialVersionUID = -6556715832875447463L;
    private String sortType;

    public NormalModel(String rank, User user, String sortType) {
        this.rank = rank;
        this.user = user;
        this.sortType = sortType;
    }

    public String getRank() {
        return rank;
    }

    public String getSortType() {
        return sortType;
    }

    public User getUser() {
        return user;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Rank is held as a String, so nothing here checks or orders it numerically, and getRank
     * returns whatever text was passed in unchanged.
     */
    private String rank;
    private User user;

}
