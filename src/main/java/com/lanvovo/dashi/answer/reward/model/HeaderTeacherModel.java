/*
 * Holds the teacher shown at the head of the reward list. Each field has a setter as well as a
 * Gson key, so the header can be filled either from the server's JSON or in code. Any field left
 * unset stays null.
 */
package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The teacher shown at the head of the reward list.
 */
public class HeaderTeacherModel implements Serializable {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
