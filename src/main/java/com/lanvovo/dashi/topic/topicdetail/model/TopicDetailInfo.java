/*
 * Holds a topic's like and dislike state, its like count and whether a suggestion is shown,
 * through plain setters and getters with no checks.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

/**
 * 点赞操作结果
 *
 */

public class TopicDetailInfo {

    /**
     * 是否显示建议
     */
    private boolean showSuggestion;
    /**
     * The count is kept as a String, so its formatting is set by the caller and is not updated
     * when liked changes.
     */
    private String likeCount;
    private boolean liked;
    private String topicId;
    /**
     * Liked and disliked are separate flags, and nothing here stops both from being true at once.
     */
    private boolean disliked;

    public void setShowSuggestion(boolean showSuggestion) {
        this.showSuggestion = showSuggestion;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setDisliked(boolean disliked) {
        this.disliked = disliked;
    }

    public boolean isShowSuggestion() {
        return showSuggestion;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isDisliked() {
        return disliked;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getTopicId() {
        return topicId;
    }
}
