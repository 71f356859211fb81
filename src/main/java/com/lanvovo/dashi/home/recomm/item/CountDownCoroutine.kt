/*
 * Drives a once-per-second countdown: start suspends its caller while a flow re-emits 1 through
 * time, one second apart on the IO dispatcher, to a CountDownTickCollector.
 */
package com.lanvovo.dashi.home.recomm.item

import com.lanvovo.dashi.home.databinding.HomeNewComerAreaItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 协程倒计时
 */
class CountDownCoroutine(
    val binding: HomeNewComerAreaItemBinding,
    val binder: NewComerViewBinder,
    val time: Long
) {

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    suspend fun start(scope: CoroutineScope) {

        // For time below 1 the range is empty, so start returns with no tick.
        val ticks = LongRange(1L, time).asFlow()
        flow {
            ticks.collect {
                delay(1000)
                emit(it)
            }
        }.flowOn(Dispatchers.IO).collect(CountDownTickCollector(this, scope))
    }
}
