/*
 * Carries the values the live room header shows: host ids, avatar, name, popularity text, online
 * count, live status, follow state, owner flag and group info. RoomInfoAreaView reads it when
 * binding and writes follow state and online count back into it as updates arrive, so any other
 * holder of the same instance sees those changes.
 */
package com.lanvovo.dashi.live.room.widget.infoview;

import com.lanvovo.dashi.livestream.model.GroupInfo;

import java.io.Serializable;

public class RoomInfoAreaModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes;
     * serialization succeeds only if the held GroupInfo is itself serializable or null.
     */
    private static final long serialVersionUID = -1604559116804074235L;
    /**
     * 是否为老师(讲师)本人
     */
    private boolean selfIsTeacher;
    private String tuid;
    private String lid;
    private String roomId;
    /**
     * 头像url
     */
    private String avatarUrl;
    private String name;
    /**
     * 人气
     */
    private String popularityCount;
    /**
     * 在线人数
     */
    private int onlineNum;

    /**
     * RoomInfoAreaView compares this with LiveStatusEnum.WAIT's code; when the host is offline and
     * they match, the header shows the preview text instead of counts.
     */
    private int status;
    /**
     * 是否关注
     */
    private boolean isFollow;
    /**
     * When true, the view hides the follow and join-group buttons during binding.
     */
    private boolean self;

    private GroupInfo groupInfo;

    /**
     * selfIsTeacher has no setter, so the value passed here stays for the object's life.
     */
    public RoomInfoAreaModel(boolean selfIsTeacher, String tuid, String lid, String roomId, String avatarUrl, String name, String popularityCount, int onlineNum, int status, boolean isFollow, boolean self, GroupInfo groupInfo) {
        this.selfIsTeacher = selfIsTeacher;
        this.tuid = tuid;
        this.lid = lid;
        this.roomId = roomId;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.popularityCount = popularityCount;
        this.onlineNum = onlineNum;
        this.status = status;
        this.isFollow = isFollow;
        this.self = self;
        this.groupInfo = groupInfo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getLid() {
        return lid;
    }

    public String getName() {
        return name;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public String getPopularityCount() {
        return popularityCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getTuid() {
        return tuid;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isSelfIsTeacher() {
        return selfIsTeacher;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Unlike the other setters this returns the instance, so it can be chained.
     */
    public RoomInfoAreaModel setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        return this;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPopularityCount(String popularityCount) {
        this.popularityCount = popularityCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }
}
