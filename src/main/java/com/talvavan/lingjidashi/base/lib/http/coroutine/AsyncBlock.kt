/*
 * Runs the suspend block in the caller's scope and returns its nullable HttpModel unchanged.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel
import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.asyncBlock(
    block: suspend CoroutineScope.() -> HttpModel<T>?,
) = block()
