/*
 * Holds one teacher entry read from JSON by Gson: each field takes the key in its @SerializedName,
 * and @Expose includes it when Gson is set to honor that annotation. Implementing Serializable
 * lets whole instances go through Java serialization. The invite flag is the one field the item
 * binder changes: it reads the flag to style the invite button and sets it to true when that
 * button is tapped.
 */
package com.lanvovo.dashi.topic.inviteteacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteTeacherModel implements Serializable {
    /**
     * A fixed value keeps serialized instances readable while it stays the same; changing it makes
     * older serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6726026642116651649L;
    @SerializedName("answers")
    @Expose
    private int answers;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    @SerializedName("fans")
    @Expose
    private int fans;

    @SerializedName("is_follow")
    @Expose
    private boolean isFollow;

    @SerializedName("is_invite")
    @Expose
    private boolean isInvite;

    @SerializedName("job_title")
    @Expose
    private String jobTitle;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("user_type")
    @Expose
    private int userType;

    public int getAnswers() {
        return answers;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFans() {
        return fans;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * The accessor is named after the field isFollow; Gson maps fields directly, so accessor names
     * do not affect the JSON keys.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsInvite() {
        return isInvite;
    }

    public void setAnswers(int answers) {
        this.answers = answers;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * The item binder calls this with true on an invite tap; the shown code never sets it back to
     * false.
     */
    public void setIsInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


}
