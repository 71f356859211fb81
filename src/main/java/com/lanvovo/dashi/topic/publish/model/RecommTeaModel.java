/*
 * Holds one recommended-teacher row: the teacher User and whether an invite for them has
 * succeeded. The fragment creates each row with the flag false and sets it to true when an invite
 * succeeds, then redraws the list.
 */
package com.lanvovo.dashi.topic.publish.model;

import com.lanvovo.dashi.service.login.User;

import java.io.Serializable;

/**
 * 推荐老师。
 */

public class RecommTeaModel implements Serializable {
    private static final long serialVersionUID = -1123608561969222576L;
    private User teacher;
    private boolean isInvitation;

    public RecommTeaModel(User teacher, boolean isInvitation) {
        this.teacher = teacher;
        this.isInvitation = isInvitation;
    }

    public User getTeacher() {
        return teacher;
    }

    public boolean isInvitation() {
        return isInvitation;
    }

    public void setInvitation(boolean invitation) {
        isInvitation = invitation;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }
}
