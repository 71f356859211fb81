/*
 * Holds one entry of other-activity data read from JSON: an int type code, a countdown value and
 * two nested payloads, a ranking card and a red package card. Field names serve as JSON keys
 * unless @SerializedName maps another key, and keys missing from the input leave fields at their
 * Java defaults (0, false, null). Nothing here ties the type code to which nested model is filled,
 * so callers must null-check the payload they read.
 */
package com.lanvovo.dashi.dailyactivity.ad.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 其他活动数据
 */

public class OtherDataModel implements Serializable {

    /**
     * Fixed serial version ids, here and in both nested classes, keep already serialized instances
     * loadable after compatible field changes; changing one makes older streams fail to read.
     */
    private static final long serialVersionUID = 5051699266035227832L;
    /**
     * Named codes for the type field; type is never checked against them, so an unknown code
     * passes through unchanged, as does 0 when the key is absent.
     */
    public static final int RED_PACKAGE_TYPE = 1;
    public static final int WATCH_LIVE_TASK_TYPE = 2;
    public static final int TEACHER_RANK_TYPE = 3;

    private int type;

    private TeacherRankModel teacherRankModel;

    private RedPackageModel redPackageModel;

    private int countDownTime;

    public int getCountDownTime() {
        return countDownTime;
    }

    public RedPackageModel getRedPackageModel() {
        return redPackageModel;
    }

    public TeacherRankModel getTeacherRankModel() {
        return teacherRankModel;
    }

    public int getType() {
        return type;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setRedPackageModel(RedPackageModel redPackageModel) {
        this.redPackageModel = redPackageModel;
    }

    public void setTeacherRankModel(TeacherRankModel teacherRankModel) {
        this.teacherRankModel = teacherRankModel;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ranking card payload; action names what to do and actionContent carries its argument as a
     * raw JsonElement, so the content can be any JSON shape without a fixed class.
     */
    public static class TeacherRankModel implements Serializable {
        private static final long serialVersionUID = -2002566199803160472L;
        /**
         * 活动id
         */
        private String id;

        /**
         * 活动名字
         */
        private String name;
        /**
         * 背景
         */
        private String background;

        /**
         * 封面
         */
        private String cover;
        /**
         * 动作
         */
        private String action;
        /**
         * 跳转内容
         */
        @SerializedName("actioncontent")
        private JsonElement actionContent;

        /**
         * 是否弹窗
         */
        private boolean popup;

        /**
         * 当前排名
         */
        private int rank;

        public String getAction() {
            return action;
        }

        /**
         * Filled from the lowercase "actioncontent" key through the annotation; it is null when
         * that key is missing.
         */
        public JsonElement getActionContent() {
            return actionContent;
        }

        public String getBackground() {
            return background;
        }

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * A missing key and a real rank of 0 both read as 0 here.
         */
        public int getRank() {
            return rank;
        }

        public boolean isPopup() {
            return popup;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionContent(JsonElement actionContent) {
            this.actionContent = actionContent;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPopup(boolean popup) {
            this.popup = popup;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * endTime is a long, so values beyond the int range fit without overflow.
     */
    public static class RedPackageModel implements Serializable {
        private static final long serialVersionUID = -8507055855478977555L;
        /**
         * 封面
         */
        private String cover;

        /**
         * 活动结束时间
         */
        private long endTime;

        public String getCover() {
            return cover;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

}
