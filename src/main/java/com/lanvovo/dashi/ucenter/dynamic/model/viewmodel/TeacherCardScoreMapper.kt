package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import com.lanvovo.dashi.service.login.User
import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

import io.reactivex.functions.Function
import io.reactivex.ObservableSource
import io.reactivex.Observable

import java.io.Serializable

/**
 * Copies the user's score and answer count onto the loaded teacher card,
 * appends the card to the result list and emits the list.
 */
internal class TeacherCardScoreMapper(
    private val user: User,
    // 返回结果集
    private val resultList: MutableList<HttpModel<out Serializable>>
) : Function<HttpModel<TopicTeacherCardModel>, ObservableSource<out List<HttpModel<out Serializable>>>> {

    override fun apply(teacherCardModel: HttpModel<TopicTeacherCardModel>): ObservableSource<out List<HttpModel<out Serializable>>> {
        // When data is null the card is skipped, yet the list is still emitted.
        if (teacherCardModel.data != null) {
            // 分数
            teacherCardModel.data!!.score = user.score
            // 解读记录
            teacherCardModel.data!!.answerCount = user.answerCount
            // 添加teacher card
            resultList.add(teacherCardModel)
        }
        // Returns the constructor's own list, mutated in place, so the card lands after existing
        // entries.
        return Observable.just(resultList)
    }
}
