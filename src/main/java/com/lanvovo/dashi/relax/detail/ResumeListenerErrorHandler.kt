/*
 * Error callback for the resume request that discards the Throwable it receives.
 */
package com.lanvovo.dashi.relax.detail

internal object ResumeListenerErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
