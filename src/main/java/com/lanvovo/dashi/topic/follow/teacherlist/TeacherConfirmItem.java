package com.lanvovo.dashi.topic.follow.teacherlist;

/**
 * 关注确认
 */
public class TeacherConfirmItem {
}
