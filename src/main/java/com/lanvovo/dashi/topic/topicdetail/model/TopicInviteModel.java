/*
 * Carries no data; its type alone marks an invite-to-answer entry.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * desc: 话题邀请回答   用作标识
 * <p>
 */
public class TopicInviteModel implements Serializable {

    private static final long serialVersionUID = 7955757172241424195L;
}
