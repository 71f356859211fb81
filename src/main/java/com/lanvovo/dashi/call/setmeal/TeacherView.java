/*
 * Callback that hands a teacher's details to a view for display.
 */
package com.lanvovo.dashi.call.setmeal;

import com.lanvovo.dashi.call.chat.model.RemainInfoModel;

public interface TeacherView {
    void showTeacher(RemainInfoModel.Teacher teacher);
}
