/*
 * Extends User with the search keyword and a nested ServiceBean read from the "service" key, so
 * one Gson parse fills the inherited User fields and these extra ones together. ServiceBean
 * mirrors a JSON service object field by field. Each SerializedName fixes the wire key, so a Java
 * field can be renamed without touching the JSON, but editing an annotation string changes which
 * key is read. Missing keys leave Strings and lists null and ints 0.
 */
package com.lanvovo.dashi.recommend.search.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class UserResultModel extends User implements Serializable {
    /**
     * Changing this value makes older serialized instances of this class fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1854893442706782673L;
    /**
     * This field has no annotation, so Gson maps it from a "keyword" key by field name; it is null
     * when that key is absent.
     */
    private String keyword;
    /**
     * This field is null when the JSON has no "service" object, and getService then returns null,
     * so reading ServiceBean fields through it would throw NullPointerException.
     */
    @SerializedName("service")
    private ServiceBean service;

    public String getKeyword() {
        return keyword;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * Declared static so it can be created on its own during parsing, with no enclosing
     * UserResultModel instance; it keeps its own serialVersionUID.
     */
    public static class ServiceBean implements Serializable {
        private static final long serialVersionUID = -2869051432696756024L;

        @SerializedName("answer_id")
        private String answerId;
        @SerializedName("app_icon")
        private String appIcon;
        /**
         * Stored as an int, so a JSON number outside the int range, or one with a fraction, makes
         * Gson fail the whole parse instead of truncating it.
         */
        @SerializedName("create_time")
        private int createTime;
        @SerializedName("days")
        private int days;
        @SerializedName("detail")
        private String detail;
        @SerializedName("giving_voc")
        private int givingVoc;
        @SerializedName("high_service_id")
        private String highServiceId;
        @SerializedName("icon")
        private String icon;
        /**
         * The "id" key lands in the field id, but its accessors are named getIdX and setIdX, so
         * callers must use those names.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("image")
        private String image;
        @SerializedName("intelligent_level")
        private int intelligentLevel;
        @SerializedName("intro")
        private String intro;
        @SerializedName("is_recommend")
        private int isRecommend;
        @SerializedName("level_expire")
        private int levelExpire;
        @SerializedName("name")
        private String name;
        @SerializedName("prev_level")
        private int prevLevel;
        /**
         * Kept as the raw JSON string, with no numeric parsing or formatting done here.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("sort")
        private int sort;
        /**
         * The "status" key is stored in statusX and exposed only through getStatusX and
         * setStatusX.
         */
        @SerializedName("status")
        private int statusX;
        @SerializedName("tag_icon")
        private String tagIcon;
        /**
         * Gson builds this list from a JSON array of strings, and it is null when the key is
         * absent.
         */
        @SerializedName("tags")
        private List<String> tags;
        @SerializedName("teacher_uid")
        private String teacherUid;
        /**
         * Has the same int range limit as createTime.
         */
        @SerializedName("update_time")
        private int updateTime;

        public String getAnswerId() {
            return answerId;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getDays() {
            return days;
        }

        public String getDetail() {
            return detail;
        }

        public int getGivingVoc() {
            return givingVoc;
        }

        public String getHighServiceId() {
            return highServiceId;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Returns the value parsed from the "id" key.
         */
        public String getIdX() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIntelligentLevel() {
            return intelligentLevel;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public int getLevelExpire() {
            return levelExpire;
        }

        public String getName() {
            return name;
        }

        public int getPrevLevel() {
            return prevLevel;
        }

        public String getPrice() {
            return price;
        }

        public int getSort() {
            return sort;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getTagIcon() {
            return tagIcon;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<String> getTags() {
            return tags;
        }

        public String getTeacherUid() {
            return teacherUid;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setGivingVoc(int givingVoc) {
            this.givingVoc = givingVoc;
        }

        public void setHighServiceId(String highServiceId) {
            this.highServiceId = highServiceId;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIdX(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIntelligentLevel(int intelligentLevel) {
            this.intelligentLevel = intelligentLevel;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setLevelExpire(int levelExpire) {
            this.levelExpire = levelExpire;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrevLevel(int prevLevel) {
            this.prevLevel = prevLevel;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setTagIcon(String tagIcon) {
            this.tagIcon = tagIcon;
        }

        /**
         * Stores the caller's list by reference, without copying it.
         */
        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTeacherUid(String teacherUid) {
            this.teacherUid = teacherUid;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
