/*
 * Each call creates a new SingleLiveEvent that carries Int values.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine

fun createMFinally(): SingleLiveEvent<Int> = SingleLiveEvent<Int>()
