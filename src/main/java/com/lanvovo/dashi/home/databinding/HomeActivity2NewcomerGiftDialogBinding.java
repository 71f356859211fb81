/*
 * Holds typed references to the views of the newcomer gift dialog layout, so callers can reach
 * them without repeated lookups. Either inflate method creates the layout and passes its root to
 * bind; bind can also wrap a root that is already inflated. bind looks up each required child by
 * id and fails at once, naming the first one it cannot find. The root view doubles as the
 * container field, so both refer to the same ConstraintLayout.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeActivity2NewcomerGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvConfirm;

  private HomeActivity2NewcomerGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView close, @NonNull ConstraintLayout container,
      @NonNull ImageView ivConfirm, @NonNull RecyclerView rvContent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.container = container;
    this.ivConfirm = ivConfirm;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivity2NewcomerGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivity2NewcomerGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent shape the layout params while leaving the attach step to
    // the next lines. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.home_activity2_newcomer_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivity2NewcomerGiftDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // container is not searched for; it is the root itself, so it can never be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new HomeActivity2NewcomerGiftDialogBinding((ConstraintLayout) rootView, bg, close,
          container, ivConfirm, rvContent, tvConfirm);
    }
    // Reached only through a break, so id holds the id of the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
