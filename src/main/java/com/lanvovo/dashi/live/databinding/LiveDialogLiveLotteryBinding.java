/*
 * Binds the live_dialog_live_lottery layout: a ConstraintLayout root with a Group, two ImageViews
 * and six TextViews. The one-argument inflate has no parent, so the root's layout_ attributes are
 * not applied. The three-argument form uses the parent for LayoutParams and attaches only when
 * asked. Both end in bind, which finds the nine views by id in field order and throws at the first
 * one missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveDialogLiveLotteryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * As a ConstraintLayout Group, it applies its visibility to the views it lists in the layout,
   * not to itself.
   */
  @NonNull
  public final Group groupPrize;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIngot;

  @NonNull
  public final TextView tvLosingLottery;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  private LiveDialogLiveLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPrize,
      @NonNull ImageView ivBg, @NonNull ImageView ivCover, @NonNull TextView tvIngot,
      @NonNull TextView tvLosingLottery, @NonNull TextView tvReceive, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.root = rootView;
    this.groupPrize = groupPrize;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.tvIngot = tvIngot;
    this.tvLosingLottery = tvLosingLottery;
    this.tvReceive = tvReceive;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogLiveLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is always the inflated root, never the parent, because attachToRoot is false.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_live_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogLiveLotteryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Leaving this block by break skips the constructor call; id then names the lookup that
    // returned null.
    missingId: {
      id = R.id.group_prize;
      Group groupPrize = rootView.findViewById(id);
      if (groupPrize == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_ingot;
      TextView tvIngot = rootView.findViewById(id);
      if (tvIngot == null) {
        break missingId;
      }

      id = R.id.tv_losing_lottery;
      TextView tvLosingLottery = rootView.findViewById(id);
      if (tvLosingLottery == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LiveDialogLiveLotteryBinding((ConstraintLayout) rootView, groupPrize, ivBg,
          ivCover, tvIngot, tvLosingLottery, tvReceive, tvTip1, tvTip2, tvTip3);
    }
    // Example: if tv_tip2 is absent, tvTip1 and the views before it were found and tvTip3 is never
    // tried, so the message ends with id/tv_tip2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
