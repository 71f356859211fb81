/*
 * Singleton function object that produces empty LiveData holders for a DynamicDetailRepository;
 * every call creates a new holder.
 */
package com.lanvovo.dashi.ucenter.dynamic.model.viewmodel

import androidx.lifecycle.MutableLiveData

internal object DynamicDetailRepositoryLiveDataFactory : () -> MutableLiveData<DynamicDetailRepository> {
    override fun invoke(): MutableLiveData<DynamicDetailRepository> {
        return MutableLiveData()
    }
}
