/*
 * Holds one current live room's data as Gson maps it from JSON, plus two flags kept on the client:
 * whether a user is seated up in the connection and whether the current user's camera is usable.
 * No JSON key is named for either flag. The getters and setters only read and write the fields.
 * isAnchor is the one derived value: it compares the room owner's uid with the logged-in uid from
 * AppConfig. The class is Serializable, so a whole instance can be passed wherever Java
 * serialization is used.
 */
package com.lanvovo.dashi.service.home;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talvavan.lingjidashi.base.lib.AppConfig;

import java.io.Serializable;

public class LiveCurrentModel implements Serializable {

    /**
     * Fixed so a serialized instance still reads back after fields are added or removed; changing
     * it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = -9175279184750068604L;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * 房间号
     */
    @SerializedName("live_id")
    @Expose
    private String liveId;
    /**
     * im群组id
     */
    @SerializedName("im_group_id")
    @Expose
    private String imGroupId;
    /**
     * 标题
     */
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * 封面
     */
    private String cover;
    /**
     * 用户id
     */
    @SerializedName("uid")
    @Expose
    private String uid;
    /**
     * 用户名
     */
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * 头像
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("is_video")
    private int isVideo;
    /**
     * 连线中是否有用户
     */
    private boolean isSeatUpUser;
    /**
     * 当前用户摄像头是否可用
     */
    private boolean isEnableCamera;

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    /**
     * 当前房间，房主是否是当前登录用户
     *
     * @return true, 是当前房间房主
     */
    public boolean isAnchor() {
        // A null or empty uid counts as not the owner, which also keeps equals from being called
        // on null.
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // For example, uid "42" and AppConfig.getUid() returning "42" give true; if
        // AppConfig.getUid() returns null, equals gives false.
        return uid.equals(AppConfig.getUid());
    }

    public boolean isEnableCamera() {
        return isEnableCamera;
    }

    public boolean isSeatUpUser() {
        return isSeatUpUser;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns this so the cover can be set inline while building the model, unlike the other
     * setters, which return nothing.
     */
    public LiveCurrentModel setCover(String cover) {
        this.cover = cover;
        return this;
    }

    public void setEnableCamera(boolean enableCamera) {
        isEnableCamera = enableCamera;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setSeatUpUser(boolean seatUpUser) {
        isSeatUpUser = seatUpUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
