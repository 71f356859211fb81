/*
 * Reads and replaces the handler's interceptor list; set swaps in a new list object, so references
 * taken earlier still point to the old list.
 */
package com.lanvovo.dashi.live.room.ui.dialog

internal class InitInterceptorList1(private val handler: SeatUpDialogHandler) {

  fun get(): MutableList<SeatUpDialogHandler.Interceptor> {
    return handler.mInterceptor
  }

  fun set(value: MutableList<SeatUpDialogHandler.Interceptor>) {
    handler.mInterceptor = value
  }

}
