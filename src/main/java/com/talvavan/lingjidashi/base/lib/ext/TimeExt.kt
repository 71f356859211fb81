package com.talvavan.lingjidashi.base.lib.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

inline fun delay(time: Long, crossinline block: () -> Unit) {
    // Each call makes its own MainScope, so the block runs on the main thread and nothing returned
    // can cancel it.
    MainScope().launch {
        delay(time)
        block.invoke()
    }
}

/**
 * 倒计时
 * -------------
 * @param time 秒
 * @param block 秒s到0s, 0s后结束
 */
inline fun countDown(time: Int, crossinline block: (Int, Boolean) -> Unit) {
    // The first value is reported at once, and each later value after one more second: for time 3
    // the calls are 3, 2, 1, 0, then (0, true) after three seconds.
    MainScope().launch {
        block(time, false)
        (time - 1 downTo 0).asFlow()
            .onEach { delay(1000L) }
            .flowOn(Dispatchers.IO)
            .onCompletion { block(0, true) }
            .collect {
                block(it, false)
            }
    }
}
