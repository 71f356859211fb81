/*
 * No-argument callback that refreshes the ConsultServiceBinder.ServiceHolder captured at
 * construction each time it is invoked, then returns null.
 */
package com.lanvovo.dashi.answer.main.dashi.item;

import kotlin.jvm.functions.Function0;

public final class ConsultServiceRefreshAction implements Function0 {
   public final ConsultServiceBinder.ServiceHolder holder;

   public ConsultServiceRefreshAction(ConsultServiceBinder.ServiceHolder holder) {
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      this.holder.refresh();
      return null;
   }
}
