package com.lanvovo.dashi.relax.main.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A fans group as the group detail answers it: the group id and the IM group of its chat room.
 */
public class RelaxGroupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    @SerializedName("im_group_id")
    private String groupId;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }
}
