/*
 * Combines three rankings, evaluation, popularity and repurchase, and each one holds a cover
 * string and a list of users. The list getters reach into these nested objects, and getCovers
 * gathers the three covers into a single list. Every getter except getRepurchases dereferences a
 * nested object, so each one throws NullPointerException if its section was never set.
 */
package com.lanvovo.dashi.answer.main.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ServerTopListAllModel implements Serializable {

    private static final long serialVersionUID = 2283586357642627780L;

    private Evaluation evaluation;

    private Popularity popularity;

    /** 复购排行 */
    private Repurchase repurchase;

    /**
     * The order is evaluation, repurchase, popularity, which is not the field order; for example,
     * index 1 is the repurchase cover. Arrays.asList returns a fixed-size list, so add or remove
     * throws UnsupportedOperationException. A null cover inside a section ends up as a null
     * element.
     */
    public List<String> getCovers() {
        return Arrays.asList(new String[]{evaluation.cover, repurchase.cover, popularity.cover});
    }

    public List<User> getEvaluation() {
        return evaluation.list;
    }

    public List<User> getPopularity() {
        return popularity.list;
    }

    public List<User> getRepurchase() {
        return repurchase.list;
    }

    /**
     * Returns the whole repurchase section, cover included, while getRepurchase returns only its
     * user list.
     */
    public Repurchase getRepurchases() {
        return repurchase;
    }

    public void setEvaluation(Evaluation evaluation) {
        this.evaluation = evaluation;
    }

    public void setPopularity(Popularity popularity) {
        this.popularity = popularity;
    }

    public void setRepurchase(Repurchase repurchase) {
        this.repurchase = repurchase;
    }

    /**
     * Evaluation, Popularity and Repurchase have the same shape. The outer class reads their
     * private fields directly, which Java allows inside the enclosing class.
     */
    public static class Evaluation implements Serializable {
        private static final long serialVersionUID = -6247289749020583891L;

        private String cover;

        private List<User> list;

        public String getCover() {
            return cover;
        }

        public List<User> getList() {
            return list;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setList(List<User> list) {
            this.list = list;
        }
    }

    public static class Popularity implements Serializable {
        private static final long serialVersionUID = -1355041346786749482L;

        private String cover;

        private List<User> list;

        public String getCover() {
            return cover;
        }

        public List<User> getList() {
            return list;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setList(List<User> list) {
            this.list = list;
        }
    }

    public static class Repurchase implements Serializable {
        private static final long serialVersionUID = 7700716706478174135L;

        private String cover;

        private List<User> list;

        public String getCover() {
            return cover;
        }

        public List<User> getList() {
            return list;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setList(List<User> list) {
            this.list = list;
        }
    }
}
