package com.talvavan.lingjidashi.base.lib.http.coroutine

import androidx.lifecycle.ViewModel
import java.util.concurrent.CancellationException
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel

/**
 * View model of the coroutine requests: services come from RetrofitFactory; mError carries a
 * failed request's error and mFinally the end of a launchBlock (200).
 */
open class BaseViewModel : ViewModel() {

    val mError: SingleLiveEvent<Throwable> = createMError()

    val mFinally: SingleLiveEvent<Int> = createMFinally()

    fun <T> createService(service: Class<T>): T = RetrofitFactory.instance.create(service)

    /**
     * Runs one request of a coroutine service: its response, or on a failure (no network, bad
     * body) a response that is not a success, the error going to mError.
     */
    suspend fun <T> request(block: suspend () -> HttpModel<T>): HttpModel<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            mError.value = e
            HttpModel<T>(e.message)
        }
}
