package com.talvavan.base.ext

/**
 * Report rules of the newcomer gift dialogs: the live-tab copies of their click events are sent
 * only when shouldReport is false. Nothing in the tree sets when that is, so they are not sent
 * (the home-page events always are).
 */
object ApiContracts {
    fun shouldReport(arg: Any?): Boolean = true
}
