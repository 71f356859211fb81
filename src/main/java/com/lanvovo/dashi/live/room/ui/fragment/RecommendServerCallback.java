/*
 * Adapts a Kotlin one-argument function so that each IMActivityModel it receives is passed on to
 * the held fragment's finishWithActivity.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import com.lanvovo.dashi.livestream.model.IMActivityModel;

import kotlin.jvm.functions.Function1;

public final class RecommendServerCallback implements Function1<IMActivityModel, Void> {
   public final RoomRecommendServerFragment fragment;

   public RecommendServerCallback(RoomRecommendServerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Void invoke(IMActivityModel it) {
      fragment.finishWithActivity(it);
      // Void has no instances, so null is the only value this method can return.
      return null;
   }
}
