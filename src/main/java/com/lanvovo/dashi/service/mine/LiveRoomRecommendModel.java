/*
 * Holds one entry of a live-room recommendation list as a plain bean that Gson fills from JSON.
 * Fields marked with SerializedName read snake_case keys such as job_title or im_group_id, and the
 * other fields read keys matching their own names. Keys absent from the JSON leave references null
 * and status at 0. The outer class and the nested UserInfoBean are both Serializable, so a whole
 * entry, including its user data, can go through Java serialization.
 */
package com.lanvovo.dashi.service.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p>Description:直播间推荐列表 model<p>
 */
public class LiveRoomRecommendModel implements Serializable{

    /**
     * Fixed value, so serialized data stays readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -7075344199110230809L;

    private String id;
    private String uid;
    private String username;
    private String title;
    private String avatar;
    @SerializedName("job_title")
    private String jobTitle;
    private int status;
    @SerializedName("voc_call_desc")
    private String vocCallDesc;
    /**
     * Nested object. Serializing this bean also serializes it, which is why UserInfoBean
     * implements Serializable too.
     */
    private UserInfoBean user;
    @SerializedName("live_id")
    private String liveId;
    @SerializedName("im_group_id")
    private String imGroupId;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getStatus() {
        return status;
    }

    public String getVocCallDesc() {
        return vocCallDesc;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVocCallDesc(String vocCallDesc) {
        this.vocCallDesc = vocCallDesc;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * It must stay Serializable: a non-serializable user field would make serializing the outer
     * bean throw NotSerializableException.
     */
    public static class UserInfoBean implements Serializable{

        private static final long serialVersionUID = 6967596618081548706L;

        private String year;
        /**
         * Declared as ArrayList, which is itself Serializable.
         */
        private ArrayList<String> tags;

        public String getYear() {
            return year;
        }

        /**
         * Returns the held list itself, so changes made by a caller show up in this bean.
         */
        public ArrayList<String> getTags() {
            return tags;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public void setTags(ArrayList<String> tags) {
            this.tags = tags;
        }
    }
}
