/*
 * Keeps the three identifiers of an IM group, read from the JSON keys group_id, id and
 * im_group_id, and prints them for logging.
 */
package com.lanvovo.dashi.livestream.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * IM 群信息
 */
public class IMGroupInfoModel extends IIMBaseModel implements Serializable {
    private static final long serialVersionUID = -5494670830216895052L;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("im_group_id")
    @Expose
    private String imGroupId;

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    @Override
    public String toString() {
        // The labels come from this string, not from the fields: groupId is printed under liveId,
        // and the class name shown is IMRoomInfoModel. Null fields print as the text null inside
        // the quotes, e.g. id='null'.
        return "IMRoomInfoModel{" +
                "id='" + id + '\'' +
                ", liveId='" + groupId + '\'' +
                ", imGroupId='" + imGroupId + '\'' +
                '}';
    }
}
