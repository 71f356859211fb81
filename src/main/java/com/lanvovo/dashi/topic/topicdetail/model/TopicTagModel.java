package com.lanvovo.dashi.topic.topicdetail.model;

import java.util.List;

/**
 * The tags row of a topic's detail list.
 */
public class TopicTagModel {
    private final List<String> tags;

    public TopicTagModel(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }
}
