/*
 * Singleton usable as a no-argument function that produces LiveData holders for one topic item.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lanvovo.dashi.service.topic.model.TopicAllItemModel

internal object DynamicDetailLiveDataFactory : () -> MutableLiveData<TopicAllItemModel> {
    override fun invoke(): MutableLiveData<TopicAllItemModel> {
        // Builds a new holder on every call, so two calls never return the same holder.
        return MutableLiveData()
    }
}
