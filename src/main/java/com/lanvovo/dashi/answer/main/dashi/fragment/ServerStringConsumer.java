/*
 * Stateless singleton callback that forwards each String it receives to DaShiServerMainFragment
 * and returns null.
 */
package com.lanvovo.dashi.answer.main.dashi.fragment;

import kotlin.jvm.functions.Function1;

public final class ServerStringConsumer implements Function1 {
   public static final ServerStringConsumer INSTANCE = new ServerStringConsumer();

   private ServerStringConsumer() {
   }

   @Override
   public final Object invoke(Object value) {
      // Any non-String argument throws ClassCastException at this cast.
      DaShiServerMainFragment.access$7300((String)value);
      return null;
   }
}
