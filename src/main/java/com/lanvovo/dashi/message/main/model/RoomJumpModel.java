/*
 * Describes where a chat-room entry leads: func_type and global_type strings plus a nested
 * DataModel of ids. FreeChatRoomModel reads imGroupId and roomId through getData. Every field is
 * marked Expose, so Gson handles the class the same way whether or not it is set to require the
 * annotation. DataModel's setters return the instance for chaining, while the outer setters return
 * void.
 */
package com.lanvovo.dashi.message.main.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class RoomJumpModel implements Serializable {
    private static final long serialVersionUID = -2351875766164689787L;

    public static class DataModel implements Serializable {
        private static final long serialVersionUID = -8080908170136989934L;

        /**
         * The key from_uid fills fromId; the uid key below is a separate field.
         */
        @SerializedName("from_uid")
        @Expose
        private String fromId;
        @SerializedName("group_id")
        @Expose
        private String groupId;
        @SerializedName("im_group_id")
        @Expose
        private String imGroupId;
        @SerializedName("room_id")
        @Expose
        private String roomId;
        @SerializedName("uid")
        @Expose
        private String uid;

        public String getFromId() {
            return this.fromId;
        }

        public String getGroupId() {
            return this.groupId;
        }

        public String getImGroupId() {
            return this.imGroupId;
        }

        public String getRoomId() {
            return this.roomId;
        }

        public String getUid() {
            return this.uid;
        }

        /**
         * Returns this so one DataModel can be filled in a chain, for example new
         * DataModel().setRoomId(r).setImGroupId(g).
         */
        public DataModel setFromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public DataModel setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public DataModel setImGroupId(String imGroupId) {
            this.imGroupId = imGroupId;
            return this;
        }

        public DataModel setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public DataModel setUid(String uid) {
            this.uid = uid;
            return this;
        }
    }

    /**
     * Has no SerializedName, so its JSON key is data; when it is missing, getData returns null and
     * FreeChatRoomModel's id getters fall back to an empty string.
     */
    @Expose
    private DataModel data;
    @SerializedName("func_type")
    @Expose
    private String funcType;
    @SerializedName("global_type")
    @Expose
    private String globalType;

    public DataModel getData() {
        return this.data;
    }

    public String getFuncType() {
        return this.funcType;
    }

    public String getGlobalType() {
        return this.globalType;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }


}
