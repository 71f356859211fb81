/*
 * Holds one interaction message parsed by Gson, mapping snake_case JSON keys onto fields through
 * @SerializedName. Fields without the annotation, such as title, content, label, time, users and
 * user, use their own names as keys. The read state is stored as the raw int from "is_read" and
 * exposed as a boolean through isRead and setRead. The list fragment uses the interact, global and
 * func types to choose where a tap goes, and the id fields as route targets.
 */
package com.lanvovo.dashi.message.interact.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：交互消息数据bean<br>
 */
public class InteractEntryModel implements Serializable {
    private static final long serialVersionUID = 8746949811016245320L;

    private String id;

    @SerializedName("global_type")
    private String globalType;

    @SerializedName("func_type")
    private String funcType;

    /**
     * Used as the answer id when a topic comment is opened, and as the answer detail target for
     * topic replies.
     */
    @SerializedName("point_id")
    private String pointId;

    /**
     * Comment id for "viewpoint_comment" entries.
     */
    @SerializedName("other_id")
    private String otherId;

    /**
     * Comment id for secondary comments, and the target id of the comment model built for article
     * secondary comments.
     */
    @SerializedName("other_id_extend")
    private String otherIdExtend;

    @SerializedName("interact_type")
    private String interactType;

    /**
     * Route target for article comments and for topic invitations.
     */
    @SerializedName("subject_id")
    private String subjectId;

    /**
     * Raw read flag from the server; only the value 1 counts as read.
     */
    @SerializedName("is_read")
    private int isReadInt;

    @SerializedName("created_time")
    private String createdTime;

    /**
     * Copied as the user of the comment model opened for article secondary comments.
     */
    @SerializedName("quote_user")
    private User quoteUser;

    private String title;

    private String content;

    private String label;

    private long time;

    private List<User> users;

    private User user;

    public String getId() {
        return id;
    }

    public String getGlobalType() {
        return globalType;
    }

    public String getFuncType() {
        return funcType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getInteractType() {
        return interactType;
    }

    public int getIsReadInt() {
        return isReadInt;
    }

    /**
     * True only for 1. So 0, a missing key (which leaves the default 0), or any other value all
     * count as unread.
     */
    public boolean isRead() {
        return getIsReadInt() == 1;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<User> getUsers() {
        return users;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public long getTime() {
        return time;
    }

    public User getUser() {
        return user;
    }

    public String getPointId() {
        return pointId;
    }

    public String getOtherId() {
        return otherId;
    }

    public String getOtherIdExtend() {
        return otherIdExtend;
    }

    public User getQuoteUser() {
        return quoteUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setInteractType(String interactType) {
        this.interactType = interactType;
    }

    public void setIsReadInt(int isReadInt) {
        this.isReadInt = isReadInt;
    }

    /**
     * Writes 1 or 0, so isRead then returns exactly the value passed in.
     */
    public void setRead(boolean read) {
        setIsReadInt(read ? 1 : 0);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setOtherIdExtend(String otherIdExtend) {
        this.otherIdExtend = otherIdExtend;
    }

    public void setQuoteUser(User quoteUser) {
        this.quoteUser = quoteUser;
    }
}
