/*
 * Carries one recommended live room as Gson fills it from the server's JSON. Besides its own id,
 * the room has a separate live id, the host uid and an IM group id. Only the follow flag has a
 * setter, so a caller can change it on the shown row without reloading.
 */
package com.lanvovo.dashi.answer.quesdetail.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A recommended live room.
 */
public class RecommLiveModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("live_id")
    private String liveId;

    @SerializedName("uid")
    private String uid;

    @SerializedName("im_group_id")
    private String imGroupId;

    /**
     * is_video stays a raw int with no helper; unlike status, callers compare it themselves.
     */
    @SerializedName("is_video")
    private int isVideo;

    @SerializedName("status")
    private int status;

    @SerializedName("title")
    private String title;

    @SerializedName("new_cover")
    private String newCover;

    @SerializedName("start_time_format")
    private String startTimeFormat;

    @SerializedName("virtual_num")
    private long virtualNum;

    /**
     * is_follow is read as a JSON true or false, unlike the int flags beside it.
     */
    @SerializedName("is_follow")
    private boolean isFollow;

    @SerializedName("teacher")
    private com.lanvovo.dashi.service.login.User teacher;

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getUid() {
        return uid;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getNewCover() {
        return newCover;
    }

    public String getStartTimeFormat() {
        return startTimeFormat;
    }

    public long getVirtualNum() {
        return virtualNum;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public com.lanvovo.dashi.service.login.User getTeacher() {
        return teacher;
    }

    /** Status 1 is live. */
    public boolean isLiving() {
        // Any other status, including the 0 left by a missing key, gives false.
        return status == 1;
    }
}
