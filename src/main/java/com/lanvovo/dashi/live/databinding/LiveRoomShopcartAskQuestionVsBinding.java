/*
 * Binds the live_room_shopcart_ask_question_vs layout, whose root is a ShopCartQuestionLayout
 * holding two text views. Both inflate overloads end in bind, which looks up only the two text
 * views. The root is exposed twice, through getRoot and through the public
 * shopcartQuestionPopLayout field, because bind assigns the root view to that field as well.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.danmu.shopcart.ShopCartQuestionLayout;

public final class LiveRoomShopcartAskQuestionVsBinding implements ViewBinding {
  @NonNull
  private final ShopCartQuestionLayout rootView;

  @NonNull
  public final TextView shopcartPopGoAsk;

  @NonNull
  public final TextView shopcartPopQuestion;

  /**
   * Same object as rootView; bind fills it from the root argument without any lookup.
   */
  @NonNull
  public final ShopCartQuestionLayout shopcartQuestionPopLayout;

  private LiveRoomShopcartAskQuestionVsBinding(@NonNull ShopCartQuestionLayout rootView,
      @NonNull TextView shopcartPopGoAsk, @NonNull TextView shopcartPopQuestion,
      @NonNull ShopCartQuestionLayout shopcartQuestionPopLayout) {
    this.rootView = rootView;
    this.shopcartPopGoAsk = shopcartPopGoAsk;
    this.shopcartPopQuestion = shopcartPopQuestion;
    this.shopcartQuestionPopLayout = shopcartQuestionPopLayout;
  }

  @Override
  @NonNull
  public ShopCartQuestionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.live_room_shopcart_ask_question_vs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomShopcartAskQuestionVsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shopcart_pop_go_ask;
      TextView shopcartPopGoAsk = (TextView) rootView.findViewById(id);
      if (shopcartPopGoAsk == null) {
        break missingId;
      }

      id = R.id.shopcart_pop_question;
      TextView shopcartPopQuestion = (TextView) rootView.findViewById(id);
      if (shopcartPopQuestion == null) {
        break missingId;
      }

      // No findViewById and no id assignment here, so this step cannot take the break path or
      // change which id is reported; a root that is not a ShopCartQuestionLayout throws
      // ClassCastException instead.
      ShopCartQuestionLayout shopcartQuestionPopLayout = (ShopCartQuestionLayout) rootView;

      return new LiveRoomShopcartAskQuestionVsBinding((ShopCartQuestionLayout) rootView,
          shopcartPopGoAsk, shopcartPopQuestion, shopcartQuestionPopLayout);
    }
    // For example, if shopcart_pop_go_ask is present but shopcart_pop_question is not, id holds
    // R.id.shopcart_pop_question and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
