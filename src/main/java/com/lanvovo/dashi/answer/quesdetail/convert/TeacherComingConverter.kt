/*
 * Copies a question's answerer data into a TeacherComingModel by serialising it to JSON and
 * parsing that JSON back as the new type.
 */
package com.lanvovo.dashi.answer.quesdetail.convert

import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModel
import com.lanvovo.dashi.answer.quesdetail.model.TeacherComingModel
import com.talvavan.lingjidashi.base.lib.utils.GsonUtils

import kotlin.jvm.JvmStatic

object TeacherComingConverter {
    /**
     * 将回答者信息转换为TeacherComingModel
     * @return TeacherComingModel
     */
    @JvmStatic
    fun parseTeacherComing(askInfoModel: AskInfoModel): TeacherComingModel {
        val gson = GsonUtils.getGson()
        // Fields are matched by JSON name only, and values with no matching field in
        // TeacherComingModel are dropped.
        val answerUserJson = gson.toJson(askInfoModel.answerUser)
        return gson.fromJson(answerUserJson, TeacherComingModel::class.java)
    }
}
