/*
 * A Serializable holder that pairs a topic id with an answer count, both set in the constructor
 * and changeable through setters; getId and setId read and write the topId field.
 */
package com.lanvovo.dashi.topic.topicdetail.model;

import java.io.Serializable;

/**
 * 描述：我来围观
 */

public class TopicSeeDisscussModel implements Serializable {

    private static final long serialVersionUID = -1620895787362442307L;
    private int answerCount;

    private  String topId;

    /**
     * The arguments run id first, count second.
     */
    public TopicSeeDisscussModel( String topId,int answerCount){
        this.topId=topId;
        this.answerCount=answerCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getId() {
        return topId;
    }

    public void setId(String topId) {

        this.topId=topId;
    }
}
