/*
 * Holds the settings of one chat group (type, name, notice, introduction, avatar and id) as an
 * object that cannot change after creation. Callers get a Builder from builder(), set fields in
 * any order, then call build(), which copies the builder's current values into a new GroupInfo.
 * Nothing is validated, so unset fields stay null.
 */
package com.lanvovo.dashi.livestream.config;

public class GroupInfo implements com.lanvovo.dashi.livestream.config.ImOptions.GroupOptions {
    public static Builder builder(){
        return new Builder();
    }

    /**
     * Type name strings offered to callers; the type field is a free string and nothing here
     * checks it against them.
     */
    public static final String CHAT_ROOM   = "ChatRoom";
    public static final String AVCHAT_ROOM = "AVChatRoom";
    public static final String BCHAT_ROOM  = "BChatRoom";

    public static final String PUBLIC  = "Public";
    public static final String PRIVATE = "Private";

    private String type;
    private String notification; // 群公告
    private String name;        // 群名
    private String introduction;// 群简介
    private String groupAvatar; // 群头像
    private String groupId;

    public String getType() {
        return type;
    }

    public String getNotification() {
        return notification;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    /**
     * Private, so build() is the only way to create an instance. Each build copies the builder's
     * values at that moment, so later setter calls do not change groups already built.
     */
    private GroupInfo(Builder builder){
        type = builder.type;
        notification = builder.notification;
        name = builder.name;
        introduction = builder.introduction;
        groupId = builder.groupId;
        groupAvatar = builder.groupAvatar;
    }

    /**
     * Unlike ImClientOptions.Builder, these setters return void, so calls cannot be chained.
     */
    public static class Builder{

        private String type;
        private String notification; // 群公告
        private String name;        // 群名
        private String introduction;// 群简介
        private String groupAvatar; // 群头像
        private String groupId;

        public void setType(String type) {
            this.type = type;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }

        public GroupInfo build(){
            return new GroupInfo(this);
        }
    }
}
