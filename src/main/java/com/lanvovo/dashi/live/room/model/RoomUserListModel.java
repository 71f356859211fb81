/*
 * Holds a page of room users: a count, a list of user models, and host info read from host_info.
 * Gson maps count and list by field name and the host block by its snake_case key. The nested host
 * model applies the same rule as the seat model: only a mystery-card value of 1 counts as secret.
 */
package com.lanvovo.dashi.live.room.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * des:直播间用户列表模型
 */
public class RoomUserListModel implements Serializable {

    private static final long serialVersionUID = -6749639882951701846L;
    /**
     * Set separately from list; nothing here keeps it equal to the list's size.
     */
    private int count;
    /**
     * Null when the key is absent. The getter returns this field itself, so changes made through
     * it change the model.
     */
    private List<RoomUserModel> list;

    @SerializedName("host_info")
    private HostInfoModel hostInfo;

    public int getCount() {
        return count;
    }

    public HostInfoModel getHostInfo() {
        return hostInfo;
    }

    public List<RoomUserModel> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHostInfo(HostInfoModel hostInfo) {
        this.hostInfo = hostInfo;
    }

    public void setList(List<RoomUserModel> list) {
        this.list = list;
    }

    public static class HostInfoModel implements Serializable {

        private static final long serialVersionUID = -7834686611614005959L;

        /**
         * Held as a long; with no explicit key, Gson maps it from "uid".
         */
        private long uid;
        private String avatar;
        private String nickname;

        @SerializedName("is_mystery_card")
        private int isMysteryCard;

        public String getAvatar() {
            return avatar;
        }

        public int getIsMysteryCard() {
            return isMysteryCard;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUid() {
            return uid;
        }

        /**
         * Example: isMysteryCard 1 gives true; 0 or any other value gives false.
         */
        public boolean isSecret() {
            return isMysteryCard == 1;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIsMysteryCard(int isMysteryCard) {
            this.isMysteryCard = isMysteryCard;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
