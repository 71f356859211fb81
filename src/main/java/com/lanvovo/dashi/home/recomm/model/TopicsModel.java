/*
 * Holds one topic item as parsed by Gson from a JSON object. Each field is filled from the key in
 * its @SerializedName, or from its own name where none is given. The getters and setters read and
 * replace those values with no checks. The class and its nested icon type are Serializable, so an
 * item can be passed around as one object.
 */
package com.lanvovo.dashi.home.recomm.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

public class TopicsModel implements Serializable {

    /**
     * Serialized instances stay readable only while this value is unchanged; a different value
     * makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -1114301919269114007L;

    @SerializedName("id")
    private String id;

    /**
     * Accepts either a "title" or a "name" key for the same field; if a payload carries both, Gson
     * keeps the value it reads last.
     */
    @SerializedName(value = "title", alternate = "name")
    private String title;

    /**
     * With no annotation, Gson maps the JSON key "description" by the field name, so renaming the
     * field changes which key is read.
     */
    private String description;

    /**
     * Kept as the raw int from the server; a missing key leaves this and the other int fields at
     * 0.
     */
    @SerializedName("is_recommend")
    private int isRecommend;

    @SerializedName("list_show_type")
    private int listShowType;

    @SerializedName("sort")
    private int sort;

    @SerializedName("view_total")
    private int viewTotal;

    @SerializedName("zan_total")
    private int zanTotal;

    @SerializedName("content_parent_tags_id")
    private int contentParentTagsId;

    @SerializedName("comment_total")
    private int commentTotal;

    @SerializedName("collect_total")
    private int collectTotal;

    /**
     * Held as an int, so the JSON number must fit in 32 bits or Gson fails to parse the item.
     */
    @SerializedName("created_at")
    private int createdAt;

    /**
     * Read from the "top_icon" array; it stays null when the key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("top_icon")
    private List<TopIconModel> tagIcon;

    /**
     * Also mapped by field name, from the key "cover", and null when that key is missing.
     */
    private List<String> cover;

    /**
     * A missing key leaves this and the other two flags false.
     */
    @SerializedName("is_like")
    private boolean isLike;

    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("is_collect")
    private boolean isCollect;

    @SerializedName("user")
    private User user;

    @SerializedName("user_type")
    private int userType;

    public int getCollectTotal() {
        return collectTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getContentParentTagsId() {
        return contentParentTagsId;
    }

    public List<String> getCover() {
        return cover;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getListShowType() {
        return listShowType;
    }

    public int getSort() {
        return sort;
    }

    public List<TopIconModel> getTagIcon() {
        return tagIcon;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public int getUserType() {
        return userType;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    /**
     * The names follow an is-plus-field pattern, which gives the doubled prefix; Gson reads fields
     * directly, so renaming these affects only callers.
     */
    public boolean isIsCollect() {
        return isCollect;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsLike() {
        return isLike;
    }

    /**
     * True only when userType is exactly 1; a missing key (0) and every other value give false.
     */
    public boolean isUserShare() {
        return getUserType() == 1;
    }

    public void setCollectTotal(int collectTotal) {
        this.collectTotal = collectTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setContentParentTagsId(int contentParentTagsId) {
        this.contentParentTagsId = contentParentTagsId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getCover.
     */
    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setListShowType(int listShowType) {
        this.listShowType = listShowType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTagIcon(List<TopIconModel> tagIcon) {
        this.tagIcon = tagIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public static class TopIconModel implements Serializable {

        private static final long serialVersionUID = 7837068665250528409L;

        @SerializedName("icon")
        private String icon;

        @SerializedName("title")
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
