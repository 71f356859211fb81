package com.lanvovo.dashi.relax

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The home page's relax checker: switched on for an activity with [check], off with [unBond].
 */
class RelaxChecker {
    companion object {
        private var bound: WeakReference<FragmentActivity>? = null

        fun check(activity: FragmentActivity) {
            bound = WeakReference(activity)
        }

        fun unBond(activity: FragmentActivity) {
            if (bound?.get() === activity) {
                bound = null
            }
        }

        fun isBound(activity: FragmentActivity): Boolean = bound?.get() === activity
    }
}
