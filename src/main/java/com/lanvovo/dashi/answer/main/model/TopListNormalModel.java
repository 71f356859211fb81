/*
 * Holds one ranking row: the rank as a string, the user, and the ranking type string. The only
 * constructor sets all three together, and setters can change each one afterwards. Here sortType
 * is a plain String without the SortType annotation that ServerTopListModel uses.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

public class TopListNormalModel implements Serializable {

    private static final long serialVersionUID = -6556715832875447463L;

    /** 排名 */
    private String rank;

    /** 老师信息 */
    private User user;

    /** 排行榜类型 */
    private String sortType;

    public TopListNormalModel(String rank, User user, String sortType) {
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
}
