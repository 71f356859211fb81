package com.lanvovo.dashi.topic.topicdetail.model;

/**
 * {@link TopicRecommendModel} under the name the answer detail list creates it by.
 */
public class TopicTitleModel extends TopicRecommendModel {

    public TopicTitleModel(String title) {
        super(title);
    }
}
