/*
 * Gson-mapped model of a live-stream IM group; JSON keys reach the fields through @SerializedName,
 * and the nested user object holds the member's fan level details.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播IM群对象
 */
public class GroupInfo implements Serializable {
    private static final long serialVersionUID = 1020204379793821021L;

    /**
     * 聊天ID
     */
    @SerializedName("id")
    private String id;
    /**
     * im群ID
     */
    @SerializedName("im_group_id")
    private String imGroupId;
    /**
     * 是否加入群
     */
    @SerializedName("is_join")
    private int isJoin;
    /**
     * 成员信息
     */
    @SerializedName("user")
    private GroupUserLevel user;

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    /**
     * True only when the stored int is exactly 1; 0 or any other value, such as 2, reads as false,
     * while setIsJoin stores the raw int.
     */
    public boolean getIsJoin() {
        return isJoin == 1;
    }

    public GroupUserLevel getUser() {
        return user;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * Unlike the void setters above, returns this for chaining.
     */
    public GroupInfo setUser(GroupUserLevel user) {
        this.user = user;
        return this;
    }
}
