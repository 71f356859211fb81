package com.lanvovo.dashi.topic.topicdetail.model;

/**
 * The title row above a recommendation block of a detail list.
 */
public class TopicRecommendModel {
    private final String title;

    public TopicRecommendModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
