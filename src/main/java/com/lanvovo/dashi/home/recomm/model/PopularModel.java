/*
 * Holds three ranked lists of users, plus a sort type string that names which list a card shows.
 * Each ranking is a UserList subclass, and its getter unwraps it straight to the inner user list.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.lanvovo.dashi.service.login.User;

import java.util.List;

/**
 * The masters' rankings (good reviews, quick replies, popularity); a card shows the one its sort
 * type names.
 */
public class PopularModel {
    private String sortType;
    private Evaluation evaluation;
    private Repurchase speediness;
    private Popularity popularity;

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * Dereferences the wrapper, so it throws NullPointerException if setEvaluation was never
     * called or was given null; the other two list getters behave the same way.
     */
    public List<User> getEvaluation() {
        return evaluation.getList();
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public List<User> getSpeediness() {
        return speediness.getList();
    }

    public void setSpeediness(Repurchase speediness) {
        this.speediness = speediness;
    }

    public List<User> getPopularity() {
        return popularity.getList();
    }

    public void setPopularity(Popularity popularity) {
        this.popularity = popularity;
    }

    public static class UserList {
        private List<User> list;

        public List<User> getList() {
            return list;
        }

        public void setList(List<User> list) {
            this.list = list;
        }
    }

    /**
     * The three subclasses add nothing to UserList; they only give each ranking its own type.
     */
    public static class Evaluation extends UserList {
    }

    public static class Repurchase extends UserList {
    }

    public static class Popularity extends UserList {
    }
}
