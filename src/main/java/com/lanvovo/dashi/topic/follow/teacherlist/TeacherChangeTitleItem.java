/*
 * An empty marker item that puts the change-title row into the teacher list.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

public class TeacherChangeTitleItem {

    public TeacherChangeTitleItem() {
    }

}
