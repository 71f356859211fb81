/*
 * Holds a list of system message entries, each a MsgModel that adds sender, content, time and
 * unread fields to what it inherits from ActionModel. The outer object only wraps that list under
 * the JSON key list. MsgModel's isInterActMsg classifies an entry by its fromType code.
 */
package com.lanvovo.dashi.message.main.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListModel implements Serializable {
    private static final long serialVersionUID = 5329267283999735695L;

    /**
     * avatar, content and nickname use their Java names as JSON keys, while createdTime, fromType
     * and unreadCount are mapped from renamed keys.
     */
    public static class MsgModel extends ActionModel implements Serializable {
        private static final long serialVersionUID = 8565304720841327893L;

        @Expose
        private String avatar;
        @Expose
        private String content;
        @SerializedName("created_time")
        @Expose
        private long createdTime;
        /**
         * Unlike its neighbours, this field lacks Expose, so with
         * excludeFieldsWithoutExposeAnnotation it stays 0 and isInterActMsg returns false.
         */
        @SerializedName("from_type")
        private int fromType;
        @Expose
        private String nickname;
        /**
         * Filled from the key unread; when that key is absent it stays 0.
         */
        @SerializedName("unread")
        @Expose
        private int unreadCount;

        public String getAvatar() {
            return this.avatar;
        }

        public String getContent() {
            return this.content;
        }

        public long getCreatedTime() {
            return this.createdTime;
        }

        public int getFromType() {
            return this.fromType;
        }

        public String getNickname() {
            return this.nickname;
        }

        public int getUnreadCount() {
            return this.unreadCount;
        }

        /**
         * True only when fromType is exactly 5; every other code, including the default 0, gives
         * false.
         */
        public boolean isInterActMsg() {
            return fromType == 5;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setFromType(int fromType) {
            this.fromType = fromType;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

    }

    /**
     * Null when the key list is absent; getList hands back this same reference, not a copy.
     */
    @Expose
    private List<MsgModel> list;

    public List<MsgModel> getList() {
        return this.list;
    }

    public void setList(List<MsgModel> list) {
        this.list = list;
    }


}
