/*
 * Holds one chat-room list entry as Gson maps it from JSON, with the room's jump target, counters,
 * flags, member list, highlighted prefix and teacher attributes kept in nested beans. Several Java
 * field names differ from their JSON keys, so a rename must keep the SerializedName values. Int
 * flags are stored as received, and a few getters turn the value 1 into a boolean. The IM group id
 * and room id are not stored here but read through actionContent and its DataModel. Three setters
 * return the instance so they can be chained.
 */
package com.lanvovo.dashi.message.main.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class FreeChatRoomModel implements Serializable {
    /**
     * Fixed so serialized instances stay readable after compatible class changes; changing it
     * makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = -7905417854326874026L;

    /**
     * Wraps the teacher's attribute object; the field has no SerializedName, so its JSON key is
     * its Java name, attribute.
     */
    public static class TeacherBean implements Serializable {
        private static final long serialVersionUID = -4231806896964041699L;

        private AttributeBean attribute;

        public AttributeBean getAttribute() {
            return this.attribute;
        }

        public void setAttribute(AttributeBean attribute) {
            this.attribute = attribute;
        }
    }

    /**
     * Two flags mapped from is_bazi and is_tarot; when a key is absent, its flag keeps Java's
     * default of false.
     */
    public static class AttributeBean implements Serializable {
        private static final long serialVersionUID = -8170366908499940212L;

        @SerializedName("is_bazi")
        private boolean isBaZi;
        @SerializedName("is_tarot")
        private boolean isTarot;

        public boolean isBaZi() {
            return this.isBaZi;
        }

        public boolean isTarot() {
            return this.isTarot;
        }

        public void setBaZi(boolean bazi) {
            this.isBaZi = bazi;
        }

        public void setTarot(boolean tarot) {
            this.isTarot = tarot;
        }
    }

    /**
     * Holds highlighted prefix text and an IM message id, mapped from the keys content and
     * im_msg_id.
     */
    public static class PrefixHighLight implements Serializable{
        private static final long serialVersionUID = 671799779405903570L;
        @SerializedName("content")
        private String content;
        @SerializedName("im_msg_id")
        private String imMsgId;

        public String getContent() {
            return content;
        }

        public String getImMsgId() {
            return imMsgId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImMsgId(String imMsgId) {
            this.imMsgId = imMsgId;
        }

    }
    /**
     * One entry of the room's group_user list; identity, level and user_type are passed through
     * unchecked, and missing keys leave the ints at 0 and the strings null.
     */
    public static class GroupUserBean implements Serializable{
        private static final long serialVersionUID = 8706249153919094948L;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("group_nickname")
        private String groupNickname;
        @SerializedName("identity")
        private int identity;
        @SerializedName("level")
        private int level;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("uid")
        private String uid;
        @SerializedName("user_type")
        private int userType;

        public String getAvatar() {
            return avatar;
        }

        public String getGroupNickname() {
            return groupNickname;
        }

        public int getIdentity() {
            return identity;
        }

        public int getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setGroupNickname(String groupNickname) {
            this.groupNickname = groupNickname;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

    }

    /**
     * Jump target of the room; getImGroupId and getRoomId read through it, so when it is null both
     * return an empty string.
     */
    @SerializedName("actioncontent")
    @Expose
    private RoomJumpModel actionContent;

    /**
     * The JSON key icon fills avatar, and title fills nickname further down, so the Java names do
     * not match the payload.
     */
    @SerializedName("icon")
    private String avatar;
    @SerializedName("count_group_num")
    @Expose
    private int countGroupNum;
    /**
     * Not marked Expose, like avatar, isService, nickname, notice, online and text; if the Gson
     * instance is built with excludeFieldsWithoutExposeAnnotation, these fields keep their
     * defaults.
     */
    @SerializedName("create_time")
    private long createTime;

    @SerializedName("group_type")
    @Expose
    private int groupType;
    @SerializedName("group_user")
    @Expose
    private List<GroupUserBean> groupUsers;
    @SerializedName("interactive_type")
    @Expose
    private int interactiveType;
    /**
     * isService() is true only when this equals 1.
     */
    @SerializedName("is_service")
    private int isService;
    @SerializedName("is_message_silence")
    @Expose
    private int isSilence;
    /**
     * Stored as an int; getIsTop reports true only for 1, so 0, 2 or a missing key all read as
     * false.
     */
    @SerializedName("is_top")
    @Expose
    private int isTop;
    @SerializedName("title")
    private String nickname;
    @SerializedName("notice")
    private int notice;
    /**
     * isOnline() is true only when this equals 1; any other value, including the default 0, gives
     * false.
     */
    @SerializedName("online")
    private int online;
    @SerializedName("prefix_highlight")
    @Expose
    private PrefixHighLight prefixHighlight;

    @Expose
    private TeacherBean teacher;

    /**
     * Has no SerializedName, so Gson reads it from the key text.
     */
    private String text;

    public RoomJumpModel getActionContent() {
        return this.actionContent;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getCountGroupNum() {
        return this.countGroupNum;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getGroupType() {
        return this.groupType;
    }

    /**
     * Returns the stored reference, which is null when group_user was absent from the JSON.
     */
    public List<GroupUserBean> getGroupUser() {
        return this.groupUsers;
    }

    /**
     * Walks actionContent and then its data. A null at either level yields "", but data without
     * im_group_id yields null, because only the two outer levels fall back.
     */
    public String getImGroupId() {
        if (null != this.actionContent) {
            RoomJumpModel.DataModel dataModel = this.actionContent.getData();
            if (null != dataModel) {
                return dataModel.getImGroupId();
            }
        }
        return "";
    }

    public int getInteractiveType() {
        return this.interactiveType;
    }

    public int getIsService() {
        return this.isService;
    }

    public int getIsSilence() {
        return this.isSilence;
    }

    public boolean getIsTop() {
        return this.isTop == 1;
    }

    public String getNickname() {
        return this.nickname;
    }

    public int getNotice() {
        return this.notice;
    }

    public int getOnline() {
        return this.online;
    }

    public PrefixHighLight getPrefixHighlight() {
        return this.prefixHighlight;
    }

    /**
     * Uses the same null walk as getImGroupId but reads room_id, so a missing room_id inside
     * existing data still returns null.
     */
    public String getRoomId() {
        if (null != this.actionContent) {
            RoomJumpModel.DataModel dataModel = this.actionContent.getData();
            if (null != dataModel) {
               return dataModel.getRoomId();
            }
        }
        return "";
    }

    public TeacherBean getTeacher() {
        return this.teacher;
    }

    public String getText() {
        return this.text;
    }

    public boolean isOnline() {
        return this.online == 1;
    }

    public boolean isService() {
        return this.isService == 1;
    }

    /**
     * Returns this so it can be chained with setInteractiveType and setIsSilence, the only other
     * setters here that return the instance.
     */
    public FreeChatRoomModel setActionContent(RoomJumpModel actionContent) {
        this.actionContent = actionContent;
        return this;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountGroupNum(int countGroupNum) {
        this.countGroupNum = countGroupNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setGroupUser(List<GroupUserBean> groupUsers) {
        this.groupUsers = groupUsers;
    }

    public FreeChatRoomModel setInteractiveType(int interactiveType) {
        this.interactiveType = interactiveType;
        return this;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public FreeChatRoomModel setIsSilence(int isSilence) {
        this.isSilence = isSilence;
        return this;
    }

    /**
     * Any int is stored; only 1 later reads as true through getIsTop.
     */
    public void setIsTop(int top) {
        this.isTop = top;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPrefixHighlight(PrefixHighLight prefixHighlight) {
        this.prefixHighlight = prefixHighlight;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public void setText(String text) {
        this.text = text;
    }

}
