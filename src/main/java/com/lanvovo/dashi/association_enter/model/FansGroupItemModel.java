/*
 * Holds one fan group as Gson reads it from JSON, with each field mapped to a snake_case key by
 * its annotation. Missing keys leave the strings, the tags list and the teacher null, and the ints
 * at 0. It is Serializable with a fixed version id, and it is nested in the right-panel, header
 * and task models.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝团列表项
 */
public class FansGroupItemModel implements Serializable {
    /**
     * Fixed so that serialized copies still read back after compatible field changes.
     */
    private static final long serialVersionUID = -4515608193175849274L;

    @SerializedName("cover")
    private String cover;
    @SerializedName("group_description_url")
    private String groupDescriptionUrl;
    @SerializedName("group_type")
    private int groupType;
    @SerializedName("id")
    private String id;
    @SerializedName("im_group_id")
    private String imGroupId;
    @SerializedName("info_url")
    private String infoUrl;
    @SerializedName("introduction")
    private String introduction;
    /**
     * 是否加入权益 1加入 0未加入
     */
    @SerializedName("is_join")
    private int isJoin;
    /**
     * May be null rather than empty when the JSON has no tags key, so check it before iterating.
     */
    @SerializedName("tags")
    private List<String> tags;
    @SerializedName("teacher")
    private FansGroupTeacherModel teacher;
    @SerializedName("title")
    private String title;
    @SerializedName("users_count")
    private int usersCount;


    public String getCover() {
        return cover;
    }

    public String getGroupDescriptionUrl() {
        return groupDescriptionUrl;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the raw join flag, so values other than 0 and 1 pass through unchanged; getIsJoin
     * below collapses it to a boolean.
     */
    public int join() {
        return isJoin;
    }

    /**
     * True only for exactly 1: 0, a missing key (default 0) or any other number gives false.
     */
    public boolean getIsJoin() {
        return isJoin == 1;
    }

    public List<String> getTags() {
        return tags;
    }

    public FansGroupTeacherModel getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    public int getUsersCount() {
        return usersCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGroupDescriptionUrl(String groupDescriptionUrl) {
        this.groupDescriptionUrl = groupDescriptionUrl;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    /**
     * Unlike the other setters, returns this so that calls can be chained.
     */
    public FansGroupItemModel setIntroduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTeacher(FansGroupTeacherModel teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsersCount(int usersCount) {
        this.usersCount = usersCount;
    }
}
