/*
 * Forwards each source value to this collector after a one-second delay.
 */
package com.lanvovo.dashi.home.recomm.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
suspend inline fun FlowCollector<Long>.emitCountDown(
    source: Flow<Long>,
) {
    // Suspends the caller until the source flow completes.
    source.collect(NewComerAreaViewBinderTimeCountDownCollector(this))
}
