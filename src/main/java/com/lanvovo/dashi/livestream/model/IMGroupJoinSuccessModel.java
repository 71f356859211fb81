/*
 * Carries the group id and host uid delivered when joining a group succeeds, mapped from the JSON
 * keys group_id and host_uid.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 入群成功
 */
public class IMGroupJoinSuccessModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = 8850418960105081209L;

    @SerializedName("group_id")
    private String groupId;
    @SerializedName("host_uid")
    private String hostUid;

    public String getGroupId() {
        return groupId;
    }

    public String getHostUid() {
        return hostUid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHostUid(String hostUid) {
        this.hostUid = hostUid;
    }
}
