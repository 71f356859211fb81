/*
 * Callback that receives the teacher chosen from a remaining-info model.
 */
package com.lanvovo.dashi.call.setmeal;

import com.lanvovo.dashi.call.chat.model.RemainInfoModel;

/**
 * 选择老师监听
 */
public interface SetmealTeacherCallback {

    void onTeacherSelected(RemainInfoModel.Teacher teacher);
}
