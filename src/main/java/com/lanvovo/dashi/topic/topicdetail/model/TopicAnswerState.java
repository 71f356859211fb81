package com.lanvovo.dashi.topic.topicdetail.model;

/**
 * Plain mutable holder for one answer row's display state. Nothing is validated; titles may be
 * null and all flags default to false until set.
 */
public class TopicAnswerState {
    private boolean answerVisible;

    private String answerTitle;

    private String answerSubtitle;

    private boolean answerSelected;

    private boolean answerEnabled;


    public void setAnswerVisible(final boolean answerVisible) {
        this.answerVisible = answerVisible;
    }

    public void setAnswerTitle(final String answerTitle) {
        this.answerTitle = answerTitle;
    }

    public void setAnswerSelected(final boolean answerSelected) {
        this.answerSelected = answerSelected;
    }

    public void setAnswerSubtitle(final String answerSubtitle) {
        this.answerSubtitle = answerSubtitle;
    }

    public void setAnswerEnabled(final boolean answerEnabled) {
        this.answerEnabled = answerEnabled;
    }


    public boolean isAnswerVisible() {
        return answerVisible;
    }


    public boolean isAnswerSelected() {
        return answerSelected;
    }

    public boolean isAnswerEnabled() {
        return answerEnabled;
    }

    public String getAnswerSubtitle() {
        return answerSubtitle;
    }


    public String getAnswerTitle() {
        return answerTitle;
    }

    /*
     * The like row's reading of these fields (as the answer detail fills them): selected is the
     * dislike flag, the subtitle the like total as text, enabled whether the suggestion button
     * shows; the like flag and the answer id are set through the overloads below.
     */
    private boolean liked;
    private String id;

    public void setAnswerTitle(final boolean liked) {
        this.liked = liked;
    }

    public void setAnswerVisible(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isUnliked() {
        return answerSelected;
    }

    public void setUnliked(boolean unliked) {
        this.answerSelected = unliked;
    }

    public String getLikeCount() {
        return answerSubtitle;
    }

    public void setLikeCount(String likeCount) {
        this.answerSubtitle = likeCount;
    }

    public boolean isShowSuggest() {
        return answerEnabled;
    }
}
