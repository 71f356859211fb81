/*
 * Binds the favorites list item layout: inflate builds R.layout.fm_favorite_item and hands its
 * root to bind. bind finds six children by id: an avatar, a duration text and icon, a favorite
 * count text and icon, and a name text. It returns them as public final fields. The root must be a
 * ConstraintLayout, and getRoot returns it unchanged. bind returns only when all six are present;
 * otherwise it throws, naming the first absent id.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

/**
 * 我收藏的列表 item.
 */
public final class FmFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fmAvatar;

  @NonNull
  public final TextView fmDuration;

  @NonNull
  public final ImageView fmDurationIv;

  @NonNull
  public final TextView fmFavoriteCount;

  @NonNull
  public final ImageView fmFavoriteCountIv;

  @NonNull
  public final TextView fmFavoriteItemName;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind checks each view
   * before calling it.
   */
  private FmFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fmAvatar, @NonNull TextView fmDuration,
      @NonNull ImageView fmDurationIv, @NonNull TextView fmFavoriteCount,
      @NonNull ImageView fmFavoriteCountIv, @NonNull TextView fmFavoriteItemName) {
    this.rootView = rootView;
    this.fmAvatar = fmAvatar;
    this.fmDuration = fmDuration;
    this.fmDurationIv = fmDurationIv;
    this.fmFavoriteCount = fmFavoriteCount;
    this.fmFavoriteCountIv = fmFavoriteCountIv;
    this.fmFavoriteItemName = fmFavoriteItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens on the next lines, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fm_favorite_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFavoriteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups run from fm_avatar to fm_favorite_item_name. If fm_duration_iv is missing, the
    // search stops at the third check, and the ids after it are not looked up.
    missingId: {
      id = R.id.fm_avatar;
      ImageView fmAvatar = rootView.findViewById(id);
      if (fmAvatar == null) {
        break missingId;
      }

      id = R.id.fm_duration;
      TextView fmDuration = rootView.findViewById(id);
      if (fmDuration == null) {
        break missingId;
      }

      id = R.id.fm_duration_iv;
      ImageView fmDurationIv = rootView.findViewById(id);
      if (fmDurationIv == null) {
        break missingId;
      }

      id = R.id.fm_favorite_count;
      TextView fmFavoriteCount = rootView.findViewById(id);
      if (fmFavoriteCount == null) {
        break missingId;
      }

      id = R.id.fm_favorite_count_iv;
      ImageView fmFavoriteCountIv = rootView.findViewById(id);
      if (fmFavoriteCountIv == null) {
        break missingId;
      }

      id = R.id.fm_favorite_item_name;
      TextView fmFavoriteItemName = rootView.findViewById(id);
      if (fmFavoriteItemName == null) {
        break missingId;
      }

      // The root is cast here after all six lookups succeed, so a root of another class fails with
      // ClassCastException rather than with the missing-view message.
      return new FmFavoriteItemBinding((ConstraintLayout) rootView, fmAvatar, fmDuration,
          fmDurationIv, fmFavoriteCount, fmFavoriteCountIv, fmFavoriteItemName);
    }
    // id still holds the value from the step that broke out, so the message names exactly the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
