/*
 * Carries the topic id and title for the header row. The fragment builds it from the id alone and
 * sets the title later, once teachers arrive, so the title stays null until then or if none come.
 */
package com.lanvovo.dashi.topic.publish.model;

/**
 * 话题发布成功，话题标题对应的Model。
 */

public class TopicHeaderModel {
    private String topicId;
    private String title;

    public TopicHeaderModel() {
    }

    public TopicHeaderModel(String topicId, String title) {
        this.topicId = topicId;
        this.title = title;
    }

    public TopicHeaderModel(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
