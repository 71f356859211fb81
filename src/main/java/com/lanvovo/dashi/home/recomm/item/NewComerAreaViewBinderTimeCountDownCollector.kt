package com.lanvovo.dashi.home.recomm.item

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits one second before passing each countdown value on downstream.
class NewComerAreaViewBinderTimeCountDownCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The pause comes before each emit, so even the first value arrives one second late.
        delay(1_000)
        downstream.emit(value)
    }
}
