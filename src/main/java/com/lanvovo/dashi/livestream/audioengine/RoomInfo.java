/*
 * Holds the settings of a room to create: type, id, title, cover, password and owner, all as
 * strings. Values are set on a mutable Builder and copied into a RoomInfo by build(); RoomInfo
 * offers only getters, so its values cannot change after that.
 */
package com.lanvovo.dashi.livestream.audioengine;

import com.lanvovo.dashi.livestream.audioengine.config.RoomInfoContract;

/**
 * 创建房间实体类
 *
 */
public class RoomInfo implements RoomInfoContract {

    /**
     * 聊天类型
     */
    public static final String TYPE_BCHAT_ROOM = "BChatRoom";

    /**
     * 音频房间
     */
    public static final String TYPE_AV_CHAT_ROOM = "AVChatRoom";

    /**
     * 聊天室
     */
    public static final String TYPE_CHAT_ROOM = "ChatRoom";

    /**
     * 房间访问类型：开放
     */
    public static final String ACCESS_PUBLIC = "Public";
    /**
     * 房间访问类型：私有
     */
    public static final String ACCESS_PRIVATE = "Private";

    /**
     * 房间类型
     */
    private String type;

    /**
     * 群组id
     */
    private String roomId;

    /**
     * 群组名称
     */
    private String title;

    /**
     * 群组封面
     */
    private String cover;

    /**
     * 群组密码
     */
    private String password;

    /**
     * 群主id
     */
    private String ownerId;


    /**
     * Each call returns a fresh Builder with every field null, so any field never set stays null
     * in the built RoomInfo.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getRoomId() {
        return roomId;
    }


    public String getCover() {
        return cover;
    }

    public String getPassword() {
        return password;
    }

    public String getOwnerId() {
        return ownerId;
    }

    /**
     * Copies the builder's six fields one by one, so later setter calls on the same builder do not
     * change a RoomInfo already built.
     */
    private RoomInfo(Builder builder) {
        type = builder.type;
        roomId = builder.roomId;
        title = builder.title;
        cover = builder.cover;
        password = builder.password;
        ownerId = builder.ownerId;
    }


    public static class Builder {

        private String type;

        private String roomId;

        private String title;

        private String cover;

        private String password;

        private String ownerId;

        /**
         * Setters return void, so calls cannot be chained; any string is accepted, with no check
         * against the TYPE_ constants.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        /**
         * Can be called more than once; each call yields a new RoomInfo holding the builder's
         * current values.
         */
        public RoomInfo build() {
            return new RoomInfo(this);
        }
    }
}
