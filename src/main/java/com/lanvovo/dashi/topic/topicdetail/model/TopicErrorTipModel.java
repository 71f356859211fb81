/*
 * Wraps one message, given at construction, describing why a topic is disabled. There is no
 * setter, so the text stays fixed afterward.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * desc: 用错误提示的model
 * <p>
 */
public class TopicErrorTipModel implements Serializable {

    private static final long serialVersionUID = -6883606145465681038L;

    public TopicErrorTipModel(String disableDescription) {
        this.disableDescription = disableDescription;
    }

    private String disableDescription;

    public String getDisableDescription() {
        return disableDescription;
    }
}
