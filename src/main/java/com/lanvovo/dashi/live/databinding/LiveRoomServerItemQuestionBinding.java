/*
 * Holds typed references to the views of the live_room_server_item_question layout: a
 * ConstraintLayout root containing an included divider and two text views. Callers either inflate
 * the layout through one of the inflate overloads, both of which end in bind, or call bind on a
 * view tree they already have. bind resolves every child once, so later access is a field read
 * instead of a search.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;

public final class LiveRoomServerItemQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not the raw view: bind passes the view found under R.id.divider to
   * BaseDividerSmallLayoutBinding.bind and stores the binding that comes back.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final TextView shopcartPopGoAsk;

  @NonNull
  public final TextView shopcartPopQuestion;

  private LiveRoomServerItemQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseDividerSmallLayoutBinding divider, @NonNull TextView shopcartPopGoAsk,
      @NonNull TextView shopcartPopQuestion) {
    this.rootView = rootView;
    this.divider = divider;
    this.shopcartPopGoAsk = shopcartPopGoAsk;
    this.shopcartPopQuestion = shopcartPopQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_room_server_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomServerItemQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      BaseDividerSmallLayoutBinding bindingDivider = BaseDividerSmallLayoutBinding.bind(divider);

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiveRoomServerItemQuestionBinding((ConstraintLayout) rootView, bindingDivider,
          shopcartPopGoAsk, shopcartPopQuestion);
    }
    // id holds the first id, in lookup order, that found nothing, so a missing divider is reported
    // before either text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
