/*
 * Runs the block under a supervisorScope, then signals completion by setting the view model's
 * mFinally to 200.
 */
package com.talvavan.lingjidashi.base.lib.http.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

suspend fun CoroutineScope.launchBlock(
    model: BaseViewModel,
    block: suspend CoroutineScope.() -> Unit,
) {
    supervisorScope { block() }
    // Reached only after every child of the supervisorScope finishes, and skipped if the block
    // itself throws.
    model.mFinally.value = 200
}
