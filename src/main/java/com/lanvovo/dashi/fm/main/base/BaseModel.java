/*
 * A Gson model of one content item: each field is read from the JSON key in its @SerializedName,
 * and only playing has no annotation, so Gson maps it by its field name. Every member is a plain
 * getter or setter with no checks or conversions. The class is Serializable, so an instance can be
 * put into a Bundle or an Intent.
 */
package com.lanvovo.dashi.fm.main.base;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐/话题内容的公共字段 (TopicsModel's base: what ArticleModel.toTopicModel copies, the row type the
 * recommend list links binders by, and whether the row's audio is playing).
 */
public class BaseModel implements Serializable {

    /**
     * The cover key is read as a list of strings, not as a single string.
     */
    @SerializedName("cover")
    private List<String> coverList;
    @SerializedName("description")
    private String description;
    @SerializedName("from_uid")
    private String fromUid;
    @SerializedName("id")
    private String id;
    /**
     * is_hot and is_recommend are ints, not booleans; an absent key leaves 0.
     */
    @SerializedName("is_hot")
    private int hot;
    @SerializedName("is_recommend")
    private int recommend;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private User user;
    @SerializedName("user_type")
    private int userType;
    /**
     * view_total is kept as text and not parsed into a number.
     */
    @SerializedName("view_total")
    private String viewTotal;
    @SerializedName("list_show_type")
    private int listShowType;
    @SerializedName("url")
    private String url;
    @SerializedName("album_id")
    private String albumId;
    @SerializedName("album_type")
    private int albumType;
    @SerializedName("duration")
    private int duration;
    @SerializedName("teacher_uid")
    private String teacherUid;
    /**
     * type and content_type are separate keys, one an int and one a string.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("content_type")
    private String contentType;
    /**
     * With no annotation, a JSON key named playing would set this field; otherwise it stays false
     * until setPlaying is called.
     */
    private boolean playing;

    public List<String> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<String> coverList) {
        this.coverList = coverList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFromUid() {
        return fromUid;
    }

    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Despite the is prefix, returns the is_hot int unchanged, so callers compare the number
     * themselves.
     */
    public int isHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * Like isHot, returns the raw is_recommend int.
     */
    public int isRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getViewTotal() {
        return viewTotal;
    }

    public void setViewTotal(String viewTotal) {
        this.viewTotal = viewTotal;
    }

    public int getListShowType() {
        return listShowType;
    }

    public void setListShowType(int listShowType) {
        this.listShowType = listShowType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
