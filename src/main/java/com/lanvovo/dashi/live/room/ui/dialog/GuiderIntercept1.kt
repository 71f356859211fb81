/*
 * Marks the guide as shown, advances the handler's queue and dismisses the guide dialog. Five
 * seconds later, on the main thread, it advances the queue again, clears the flag and makes the
 * first interceptor visible if that interceptor is a GuideInterceptor.
 */
package com.lanvovo.dashi.live.room.ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class GuiderIntercept1(private val guider: SeatUpDialogHandler.Guider) : Function0<Unit> {
  override fun invoke() {
    guider.guideShown = true
    if (guider.guideShown) {
      guider.handler.dispatchNext()
    }
    guider.dialog.dismiss()

    //这里只是定时器  到了时间去掉对应的引导
    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
      delay(5000)
      guider.handler.dispatchNext()
      guider.guideShown = false
      // first() throws on an empty list, so the list is checked before the first interceptor is
      // taken.
      if (!guider.handler.mInterceptor.isEmpty()) {
        val interceptor: SeatUpDialogHandler.Interceptor =
          guider.handler.mInterceptor.first()
        if (interceptor is SeatUpDialogHandler.GuideInterceptor) {
          interceptor.setVisible(true)
        }
      }
    }
  }
}
