/*
 * Gives typed access to the seat-up tips dialog: a ConstraintLayout root, a close ImageView, a
 * LinearLayout named llTips and seven TextViews. Both inflate overloads create the view tree and
 * hand it to bind, which finds every child once and returns the holder, so callers read fields
 * instead of calling findViewById. bind can also be called directly on a tree inflated elsewhere.
 * It throws rather than return a holder with a missing field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogSeatupTipsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView minus;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView server;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yb;

  private LiveRoomDialogSeatupTipsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llTips, @NonNull TextView minus,
      @NonNull TextView money, @NonNull TextView server, @NonNull TextView tvBottom,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView yb) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTips = llTips;
    this.minus = minus;
    this.money = money;
    this.server = server;
    this.tvBottom = tvBottom;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.yb = yb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogSeatupTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogSeatupTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the addView below does it. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_room_dialog_seatup_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogSeatupTipsDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups run in field order from iv_close to yb, and the first null breaks to the throw. For
    // example, if tv_tips is absent, six lookups succeed, id equals R.id.tv_tips at the break, and
    // the message names that resource.
    missingId: {
      id = R.id.iv_close;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.server;
      TextView server = rootView.findViewById(id);
      if (server == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yb;
      TextView yb = rootView.findViewById(id);
      if (yb == null) {
        break missingId;
      }

      // This is reached only when all nine lookups found a view. The root itself must be a
      // ConstraintLayout for this cast.
      return new LiveRoomDialogSeatupTipsDialogBinding((ConstraintLayout) rootView, ivClose, llTips,
          minus, money, server, tvBottom, tvTips, tvTitle, yb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
