/*
 * Holds one side of a ranking: a uid, a numeric total and a list of ranked entries, each entry
 * nesting its own uid, position, value and TeacherInfoModel. Fields map from JSON keys of the same
 * name, since none carry @SerializedName.
 */
package com.lanvovo.dashi.livestream.model;

import java.io.Serializable;
import java.util.List;

public class PKRankModel implements Serializable {

    private static final long serialVersionUID = 3941175160749716254L;

    private List<TeacherRankInfoModel> list;

    private String uid;

    /**
     * Kept as a float, while each entry's value is a String; code that compares or sums them must
     * parse the entry values itself.
     */
    private float value;

    public List<TeacherRankInfoModel> getList() {
        return list;
    }

    public String getUid() {
        return uid;
    }

    public float getValue() {
        return value;
    }

    public void setList(List<TeacherRankInfoModel> list) {
        this.list = list;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public static class TeacherRankInfoModel implements Serializable {
        private static final long serialVersionUID = 2180142856159420665L;
        /**
         * Position as received; nothing here sorts the list or checks that indexes are unique or
         * contiguous.
         */
        private int index;
        private String uid;
        private TeacherInfoModel user;
        private String value;

        public int getIndex() {
            return index;
        }

        public String getUid() {
            return uid;
        }

        public TeacherInfoModel getUser() {
            return user;
        }

        public String getValue() {
            return value;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser(TeacherInfoModel user) {
            this.user = user;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
