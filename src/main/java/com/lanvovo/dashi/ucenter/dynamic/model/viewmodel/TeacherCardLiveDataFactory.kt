/*
 * Singleton no-argument function that produces LiveData holders for a teacher card model.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanvovo.dashi.topic.topicdetail.model.TopicTeacherCardModel

internal object TeacherCardLiveDataFactory : () -> MutableLiveData<TopicTeacherCardModel> {
    override fun invoke(): MutableLiveData<TopicTeacherCardModel> {
        // The holder starts without a value, so observers receive nothing until one is set.
        return MutableLiveData()
    }
}
