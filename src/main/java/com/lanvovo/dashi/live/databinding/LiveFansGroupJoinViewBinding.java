/*
 * Wraps one inflated fans-group join view and exposes its five child views (two text views, two
 * images and a constraint layout) as final fields, so callers skip repeated lookups. There is only
 * one way to build it, by attaching the layout into a caller-given parent. inflate adds the
 * layout's views to that parent, then bind resolves each child by id under it, so the parent
 * itself becomes the root. bind either returns a fully populated binding or throws, so every field
 * is non-null once an instance exists.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_fans_group_join_view}.</p>
 */
public final class LiveFansGroupJoinViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ConstraintLayout followLayout;

  @NonNull
  public final ImageView gold;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView yes;

  private LiveFansGroupJoinViewBinding(
      @NonNull View rootView,
      @NonNull TextView follow,
      @NonNull ConstraintLayout followLayout,
      @NonNull ImageView gold,
      @NonNull TextView tip,
      @NonNull ImageView yes) {
    this.rootView = rootView;
    this.follow = follow;
    this.followLayout = followLayout;
    this.gold = gold;
    this.tip = tip;
    this.yes = yes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached form exists here: parent must be non-null, is checked before inflating, and always
   * receives the new views.
   */
  @NonNull
  public static LiveFansGroupJoinViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_fans_group_join_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveFansGroupJoinViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      ConstraintLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.gold;
      ImageView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.yes;
      ImageView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new LiveFansGroupJoinViewBinding(rootView, follow, followLayout, gold, tip, yes);
    }
    // getResourceName turns the raw int into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
