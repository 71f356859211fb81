/*
 * Carries no data; its type alone marks a no-answer placeholder entry.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * desc: 占位图
 * <p>
 */
public class TopicNoAnswerModel implements Serializable {

    private static final long serialVersionUID = -9141262174773562499L;
}
