/*
 * Gson-bound entry tip payload with a nickname and a first-consume flag, both kept when Gson
 * excludes unexposed fields.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class IMEnterTipModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -4255386486668030940L;

    @SerializedName("nickname")
    @Expose
    private String nickname;

    /**
     * A missing key or a JSON null leaves the default false.
     */
    @SerializedName("user_is_first_consume")
    @Expose
    private boolean userIsFirstConsume;

    public String getNickname() {
        return nickname;
    }

    /**
     * The accessor name repeats the Is of the field name after its own is prefix.
     */
    public boolean isUserIsFirstConsume() {
        return userIsFirstConsume;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserIsFirstConsume(boolean userIsFirstConsume) {
        this.userIsFirstConsume = userIsFirstConsume;
    }
}
