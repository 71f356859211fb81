package com.lanvovo.dashi.relax.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A fans group as the group detail answers it: the group id and the id of its IM chat room (the
 * pair the chat-room route takes, as a created group's IMGroupInfoModel gives it).
 */
public class RelaxGroupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    @SerializedName("group_id")
    private String groupId;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }
}
