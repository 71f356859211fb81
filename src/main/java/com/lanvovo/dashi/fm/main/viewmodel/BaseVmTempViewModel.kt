package com.lanvovo.dashi.fm.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanvovo.dashi.fm.AlbumInfoRepository
import com.lanvovo.dashi.fm.FMViewModel

/**
 * View model of a page whose data comes in several requests: the FM request service (repository),
 * the page's load status (200 once all parts are in) and the last notification-clear result.
 */
open class BaseVmTempViewModel<M> : FMViewModel() {

    val repository: AlbumInfoRepository
        get() = mFmApiService

    private val status = MutableLiveData<Int>()

    private val notification = MutableLiveData<Any?>()

    fun statusLiveData(): MutableLiveData<Int> = status

    fun notificationData(): MutableLiveData<Any?> = notification

    /** A request's result as the page shows it: a missing one as an empty HttpModel. */
    protected fun toResult(value: Any?): Any = value ?: com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<Any>()
}
