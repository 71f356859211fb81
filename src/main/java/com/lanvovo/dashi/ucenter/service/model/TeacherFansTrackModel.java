/*
 * Serializable record of one tracked item between a user and a teacher: an int id, an int event
 * code, two long uids and a text. It is filled only through setters, so each field starts at zero
 * or null.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class TeacherFansTrackModel implements Serializable {

    private static final long serialVersionUID = 1296393174907446496L;

    private int event;
    private int id;
    /**
     * Unlike the string teacher uids used elsewhere in this package, this teacher uid is a long,
     * and the snake-case name carries into its getter and setter.
     */
    private long teacher_uid;
    private String text;
    private long uid;

    public int getEvent() {
        return event;
    }

    public int getId() {
        return id;
    }

    public long getTeacher_uid() {
        return teacher_uid;
    }

    public String getText() {
        return text;
    }

    public long getUid() {
        return uid;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTeacher_uid(long teacher_uid) {
        this.teacher_uid = teacher_uid;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
