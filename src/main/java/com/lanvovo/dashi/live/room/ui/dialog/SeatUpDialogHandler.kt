package com.lanvovo.dashi.live.room.ui.dialog

import android.app.Dialog

/**
 * The queue of steps (guides first) waiting in front of the seat-up dialog: dispatchNext takes the step at the head
 * off the queue. Written from its split-out pieces GuiderIntercept1 and InitInterceptorList1, the only code that
 * names it, with just what they use.
 */
class SeatUpDialogHandler {

    var mInterceptor: MutableList<Interceptor> = mutableListOf()

    /** Moves on to the next step: the step at the head of the queue is done. */
    fun dispatchNext() {
        if (mInterceptor.isNotEmpty()) {
            mInterceptor.removeAt(0)
        }
    }

    /** One queued step. */
    interface Interceptor

    /** A guide step, shown or hidden. */
    open class GuideInterceptor : Interceptor {
        private var visible = false

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }

        fun isVisible(): Boolean = visible
    }

    /** The guide on screen: its dialog, the queue it belongs to, and whether it was shown. */
    class Guider(val handler: SeatUpDialogHandler, val dialog: Dialog) {
        var guideShown = false
    }
}
