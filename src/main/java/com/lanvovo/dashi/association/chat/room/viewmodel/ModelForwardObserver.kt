/*
 * Forwards each emitted HTTP response to the supplied success callback without checking success().
 */
package com.lanvovo.dashi.association.chat.room.viewmodel

import com.talvavan.lingjidashi.base.lib.http.rx.ToastErrorObserver
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpSuccessCallback

class ModelForwardObserver internal constructor(private val callback: HttpSuccessCallback<*>) :
    ToastErrorObserver<HttpModel<Any>>() {

    /**
     * The stored callback has an unknown type argument, so this unchecked cast lets it receive
     * HttpModel<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onNext(model: HttpModel<Any>) {
        (callback as HttpSuccessCallback<HttpModel<Any>>).onSuccess(model)
    }
}
