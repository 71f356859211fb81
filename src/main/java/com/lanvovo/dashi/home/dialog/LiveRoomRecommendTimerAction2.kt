/*
 * Stateless singleton callback; invoking it has no effect at all.
 */
package com.lanvovo.dashi.home.dialog

object LiveRoomRecommendTimerAction2 : (() -> Unit) {
    override fun invoke() {
        // No-op callback.
    }
}
