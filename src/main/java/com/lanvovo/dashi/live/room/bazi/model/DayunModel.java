/*
 * Gson-mapped holder for a nested JSON response: a top-level list of DataBean entries plus a
 * qidayun string. Each DataBean holds a list of LiuNianBean entries, and each of those holds a
 * list of LiuYueBean entries. Every scalar is kept as a String, even years, ages and index values,
 * so callers must parse any numbers themselves. All four levels implement Serializable, so the
 * whole tree can go through Java serialization. Getters return the stored references directly, so
 * a caller that changes a returned list changes this model.
 */
package com.lanvovo.dashi.live.room.bazi.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DayunModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable while the field
     * layout stays compatible. Each nested class pins its own value.
     */
    private static final long serialVersionUID = -527831701277924571L;

    /**
     * SerializedName binds the JSON key. Expose only matters when the Gson instance excludes
     * fields without it; in that case an unannotated field would be skipped.
     */
    @SerializedName("data")
    @Expose
    private List<DataBean> data;
    /**
     * If its key is absent from the JSON, this field stays null, as does every other field here,
     * because Gson leaves absent keys unset.
     */
    @SerializedName("qidayun")
    @Expose
    private String qidayun;

    public List<DataBean> getData() {
        return data;
    }

    public String getQidayun() {
        return qidayun;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setQidayun(String qidayun) {
        this.qidayun = qidayun;
    }

    /**
     * One element of the top-level data list. All of its fields are strings except the nested
     * liuNian list.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -2061844160739983735L;

        /**
         * startYear and endYear are strings, so comparing them as text orders only equal-length
         * values correctly; for example, "999" sorts after "1000".
         */
        @SerializedName("startYear")
        @Expose
        private String startYear;
        @SerializedName("endYear")
        @Expose
        private String endYear;
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("tgdz")
        @Expose
        private String tgdz;
        @SerializedName("evaluation")
        @Expose
        private String evaluation;
        /**
         * Kept as text like the other scalars. Any numeric use needs parsing, and a non-numeric
         * value makes Integer.parseInt throw NumberFormatException.
         */
        @SerializedName("liuNianIndex")
        @Expose
        private String liuNianIndex;
        /**
         * Gson turns the nested array into LiuNianBean objects because of the declared generic
         * element type.
         */
        @SerializedName("liuNian")
        @Expose
        private List<LiuNianBean> liuNian;

        public String getStartYear() {
            return startYear;
        }

        public String getEndYear() {
            return endYear;
        }

        public String getAge() {
            return age;
        }

        public String getTgdz() {
            return tgdz;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getLiuNianIndex() {
            return liuNianIndex;
        }

        public List<LiuNianBean> getLiuNian() {
            return liuNian;
        }

        public void setStartYear(String startYear) {
            this.startYear = startYear;
        }

        public void setEndYear(String endYear) {
            this.endYear = endYear;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setTgdz(String tgdz) {
            this.tgdz = tgdz;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public void setLiuNianIndex(String liuNianIndex) {
            this.liuNianIndex = liuNianIndex;
        }

        public void setLiuNian(List<LiuNianBean> liuNian) {
            this.liuNian = liuNian;
        }

        /**
         * Element of DataBean.liuNian. It must be Serializable too, because serializing a DataBean
         * writes every element of its lists.
         */
        public static class LiuNianBean implements Serializable {
            private static final long serialVersionUID = -5412749539178012928L;

            @SerializedName("liuNianYear")
            @Expose
            private String liuNianYear;
            @SerializedName("age")
            @Expose
            private String age;
            @SerializedName("tgdz")
            @Expose
            private String tgdz;
            @SerializedName("shiShen")
            @Expose
            private String shiShen;
            /**
             * Like liuNianIndex above, this is a string that needs parsing before any numeric use.
             */
            @SerializedName("liuYueIndex")
            @Expose
            private String liuYueIndex;
            /**
             * The deepest list in the tree, holding LiuYueBean elements.
             */
            @SerializedName("liuYue")
            @Expose
            private List<LiuYueBean> liuYue;

            public String getLiuNianYear() {
                return liuNianYear;
            }

            public String getAge() {
                return age;
            }

            public String getTgdz() {
                return tgdz;
            }

            public String getShiShen() {
                return shiShen;
            }

            public String getLiuYueIndex() {
                return liuYueIndex;
            }

            public List<LiuYueBean> getLiuYue() {
                return liuYue;
            }

            public void setLiuNianYear(String liuNianYear) {
                this.liuNianYear = liuNianYear;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setTgdz(String tgdz) {
                this.tgdz = tgdz;
            }

            public void setShiShen(String shiShen) {
                this.shiShen = shiShen;
            }

            public void setLiuYueIndex(String liuYueIndex) {
                this.liuYueIndex = liuYueIndex;
            }

            public void setLiuYue(List<LiuYueBean> liuYue) {
                this.liuYue = liuYue;
            }

            /**
             * Leaf element with two string fields and no further nesting.
             */
            public static class LiuYueBean implements Serializable {
                private static final long serialVersionUID = -7090411000834873684L;

                @SerializedName("liuYueMonth")
                @Expose
                private String liuYueMonth;
                @SerializedName("tgdz")
                @Expose
                private String tgdz;

                public String getLiuYueMonth() {
                    return liuYueMonth;
                }

                public String getTgdz() {
                    return tgdz;
                }

                public void setLiuYueMonth(String liuYueMonth) {
                    this.liuYueMonth = liuYueMonth;
                }

                public void setTgdz(String tgdz) {
                    this.tgdz = tgdz;
                }
            }
        }
    }
}
