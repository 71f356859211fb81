/*
 * Serializable holder for a group's teacher, filled by Gson from the uid and nickname keys. It has
 * no setters, so its fields are set only by deserialization.
 */
package com.lanvovo.dashi.association_enter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 粉丝群所属老师
 */
public class FansGroupTeacherModel implements Serializable {

    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
