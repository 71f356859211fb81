/*
 * Takes a snapshot of the follow-related part of a TopicDetailModel: the topic id, follower and
 * answer counts, the follow flag and the mePublish flag. Each value is copied once in the
 * constructor, so later changes to the source model do not show up here, and changes here do not
 * reach the source.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.lanvovo.dashi.topic.model.TopicDetailModel;

import java.io.Serializable;

/**
 * desc: 话题关注状态的model
 * <p>
 */
public class TopicFollowStateModel implements Serializable {

    private static final long serialVersionUID = -1708191401013631489L;

    private String id;
    private int followCount;
    private int answerCount;
    private boolean follow;
    /**
     * It has a getter but no setter, so it stays as copied at construction.
     */
    private boolean mePublish;

    /**
     * Requires a non-null model; a null argument throws NullPointerException at the first getter
     * call.
     */
    public TopicFollowStateModel(TopicDetailModel topicDetailModel) {
        this.id = topicDetailModel.getId();
        this.followCount = topicDetailModel.getFollowCount();
        this.answerCount = topicDetailModel.getAnswerCount();
        this.follow = topicDetailModel.isFollow();
        this.mePublish = topicDetailModel.isMePublish();
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public boolean getFollow() {
        return follow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public String getId() {
        return id;
    }

    public boolean getMePublish() {
        return mePublish;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    /**
     * The count and the follow flag are set independently, and neither setter adjusts the other. A
     * caller that toggles follow must update followCount as well.
     */
    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(String id) {
        this.id = id;
    }
}
