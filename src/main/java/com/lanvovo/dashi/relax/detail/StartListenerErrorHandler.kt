/*
 * Error callback for the start request that discards the Throwable it receives.
 */
package com.lanvovo.dashi.relax.detail

internal object StartListenerErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
