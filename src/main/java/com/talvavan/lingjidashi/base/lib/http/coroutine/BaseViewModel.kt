package com.talvavan.lingjidashi.base.lib.http.coroutine

import androidx.lifecycle.ViewModel

/**
 * View model of the coroutine requests: services come from RetrofitFactory; mError carries a
 * failed request's error and mFinally the end of a launchBlock (200).
 */
open class BaseViewModel : ViewModel() {

    val mError: SingleLiveEvent<Throwable> = createMError()

    val mFinally: SingleLiveEvent<Int> = createMFinally()

    fun <T> createService(service: Class<T>): T = RetrofitFactory.instance.create(service)
}
