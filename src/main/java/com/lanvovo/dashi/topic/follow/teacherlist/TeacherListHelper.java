/*
 * Declares an empty class that holds no fields or methods.
 */
package com.lanvovo.dashi.topic.follow.teacherlist;

public class TeacherListHelper {
}
