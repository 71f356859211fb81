/*
 * A mutable holder pairing a topic id with a teacher uid; the three constructors set none, one or
 * both of the fields, and the setters can change them afterward.
 */
package com.lanvovo.dashi.topic.publish.model;

public class TopicTeacherModel {
    private String topicId;
    private String teacherUid;

    public TopicTeacherModel() {
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTeacherUid(String teacherUid) {
        this.teacherUid = teacherUid;
    }


    public String getTopicId() {
        return topicId;
    }

    public String getTeacherUid() {
        return teacherUid;
    }

    public TopicTeacherModel(String topicId) {
        this.topicId = topicId;
    }

    public TopicTeacherModel(String topicId, String teacherUid) {
        this.topicId = topicId;
        this.teacherUid = teacherUid;
    }
}
