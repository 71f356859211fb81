/*
 * Binds the live_top_three_pk_rank_item layout, holding an avatar image and a rank label under a
 * ConstraintLayout root. inflate creates the layout, and bind resolves both views by id, throwing
 * with the missing view's resource name if either is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

public final class LiveTopThreePkRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvRank;

  private LiveTopThreePkRankItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull BLTextView tvRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes inflate return this layout's root, not parent, so bind searches the
    // right tree; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_top_three_pk_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTopThreePkRankItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // If iv_avatar exists but tv_rank does not, id is R.id.tv_rank at the break and the exception
    // names tv_rank; if iv_avatar is missing, tv_rank is never searched.
    missingId: {
      id = R.id.iv_avatar;
      LImageView ivAvatar = (LImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      BLTextView tvRank = (BLTextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new LiveTopThreePkRankItemBinding((ConstraintLayout) rootView, ivAvatar, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
