/*
 * Parsed by Gson for the interaction main page, holding one count per category. The categories are
 * like, comment (JSON key "reply"), topic invitation ("invitation") and reply-to-topic
 * ("reply_topic"). A category missing from the JSON leaves its getter returning null, so callers
 * must check before reading num.
 */
package com.lanvovo.dashi.message.interact.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 功能：交互主页面数据类<br>
 */
public class InteractMainModel implements Serializable {
    private static final long serialVersionUID = 4614244100792215136L;

    /**
     * No annotation, so Gson reads this from the key "like".
     */
    private InteractData like;

    /**
     * Gson takes the JSON key from the annotation, not from the field name.
     */
    @SerializedName("reply")
    private InteractData comment;

    @SerializedName("invitation")
    private InteractData topicInvitation;

    @SerializedName("reply_topic")
    private InteractData replyTopic;

    public InteractData getLike() {
        return like;
    }

    public InteractData getComment() {
        return comment;
    }

    public InteractData getTopicInvitation() {
        return topicInvitation;
    }

    public InteractData getReplyTopic() {
        return replyTopic;
    }

    public void setLike(InteractData like) {
        this.like = like;
    }

    public void setComment(InteractData comment) {
        this.comment = comment;
    }

    public void setTopicInvitation(InteractData topicInvitation) {
        this.topicInvitation = topicInvitation;
    }

    public void setReplyTopic(InteractData replyTopic) {
        this.replyTopic = replyTopic;
    }

    /**
     * 功能：交互主页面数据bean<br>
     */
    public static class InteractData implements Serializable {
        private static final long serialVersionUID = 2814238039396124211L;
        /**
         * Stays 0 when the JSON omits it.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
