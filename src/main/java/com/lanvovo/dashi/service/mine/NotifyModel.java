/*
 * Holds notification switches as booleans that Gson reads from snake_case keys, one for each
 * notification kind, each with an is-getter and a setter. A key missing from the JSON leaves its
 * flag false, which reads the same as a switch that was turned off. Because the class is
 * Serializable, it can travel in a Bundle or an Intent extra.
 */
package com.lanvovo.dashi.service.mine;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通知提醒
 */
public class NotifyModel implements Serializable {

    /**
     * Fixed so that stored serialized copies still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 8825420193158974465L;
    /**
     * 专家回复问题
     */
    @SerializedName(value = "ask_answer")
    private boolean askAnswer;
    /**
     * 有新品点赞
     */
    @SerializedName(value = "comment")
    private boolean comment;
    /**
     * 咨询订单
     */
    @SerializedName(value = "consultance")
    private boolean consultance;
    /**
     * 免费点数提醒
     */
    @SerializedName(value = "free_chat")
    private boolean freeChat;
    /**
     * 有人赞我
     */
    @SerializedName(value = "like")
    private boolean like;
    /**
     * 关注老师开播提醒
     */
    @SerializedName(value = "live_start")
    private boolean liveStart;
    /**
     * 接受邀请
     */
    @SerializedName(value = "topic_invite")
    private boolean topicInvite;

    /**
     * 回复我的话题
     */
    @SerializedName(value = "topic_reply")
    private boolean topicReply;
    /**
     * 关注话题的回复
     */
    @SerializedName(value = "topic_reply_follow")
    private boolean topicReplyFollow;

    public boolean isAskAnswer() {
        return askAnswer;
    }

    public boolean isComment() {
        return comment;
    }

    public boolean isConsultance() {
        return consultance;
    }

    public boolean isFreeChat() {
        return freeChat;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isLiveStart() {
        return liveStart;
    }

    public boolean isTopicInvite() {
        return topicInvite;
    }

    public boolean isTopicReply() {
        return topicReply;
    }

    /**
     * Separate from isTopicReply because topic_reply and topic_reply_follow are distinct keys, so
     * one switch never implies the other.
     */
    public boolean isTopicReplyFollow() {
        return topicReplyFollow;
    }

    /**
     * Setters change only this local copy, and sending the new switch state to the server is left
     * to the caller.
     */
    public void setAskAnswer(boolean askAnswer) {
        this.askAnswer = askAnswer;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public void setConsultance(boolean consultance) {
        this.consultance = consultance;
    }

    public void setFreeChat(boolean freeChat) {
        this.freeChat = freeChat;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLiveStart(boolean liveStart) {
        this.liveStart = liveStart;
    }

    public void setTopicInvite(boolean topicInvite) {
        this.topicInvite = topicInvite;
    }

    public void setTopicReply(boolean topicReply) {
        this.topicReply = topicReply;
    }

    public void setTopicReplyFollow(boolean topicReplyFollow) {
        this.topicReplyFollow = topicReplyFollow;
    }
}
