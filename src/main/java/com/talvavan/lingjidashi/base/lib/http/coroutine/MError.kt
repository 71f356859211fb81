/*
 * Each call creates a new SingleLiveEvent that carries Throwable values.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine

fun createMError(): SingleLiveEvent<Throwable> = SingleLiveEvent<Throwable>()
