/*
 * Holds one teacher entry that Gson fills from JSON and that can also go through Java
 * serialization. Most fields map straight to a getter and setter. The online flag arrives as an
 * int and isOnline turns it into a boolean. The follow and free-chat flags are read from JSON keys
 * that differ from their field names.
 */
package com.lanvovo.dashi.service.fm.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TeacherModel implements Serializable {
    private static final long serialVersionUID = 4162867631575857598L;

    @Expose
    private String avatar;

    @Expose
    @SerializedName("is_follow")
    private boolean isFollow;

    /**
     * 是否免费聊天
     */
    @Expose
    @SerializedName("is_free_chat")
    private boolean isFreeChat;

    @SerializedName("job_title")
    private String job_title;
    @Expose
    private String nickname;

    /**
     * 是否在线(1-在线；0-离线)
     */
    @Expose
    private int online;

    @Expose
    private String uid;

    @SerializedName("year")
    private String year;

    public String getAvatar() {
        return avatar;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getYear() {
        return year;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isFreeChat() {
        return isFreeChat;
    }

    /**
     * Only the exact value 1 counts as online: 0 gives false, and so would any other number such
     * as 2.
     */
    public boolean isOnline() {
        return this.online == 1;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFreeChat(boolean freeChat) {
        isFreeChat = freeChat;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
