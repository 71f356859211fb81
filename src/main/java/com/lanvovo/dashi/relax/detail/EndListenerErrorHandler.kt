/*
 * Error callback that takes a Throwable and discards it without further handling.
 */
package com.lanvovo.dashi.relax.detail

internal object EndListenerErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
