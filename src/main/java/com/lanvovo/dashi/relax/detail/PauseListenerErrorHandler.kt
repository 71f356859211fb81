/*
 * Error callback for the pause request that discards the Throwable it receives.
 */
package com.lanvovo.dashi.relax.detail

internal object PauseListenerErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
