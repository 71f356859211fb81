/*
 * Carries a topic's description text and attached images, plus a view flag for whether the text is
 * shown expanded. The two-argument constructor sets the content, and the no-argument one leaves
 * every field at its default for the setters to fill.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import com.talvavan.lingjidashi.base.lib.list.addimg.Images;

import java.io.Serializable;
import java.util.List;

/**
 * desc: 话题描述的model
 * <p>
 */
public class TopicDescModel implements Serializable {

    private String description;
    private List<Images> images;
    /**
     * Starts false (collapsed) under both constructors, and only setExpand changes it. It is view
     * state, separate from the description content.
     */
    private boolean expand = false;//展开 收起标识

    public TopicDescModel() {
    }

    public TopicDescModel(String description, List<Images> images) {
        this.description = description;
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
