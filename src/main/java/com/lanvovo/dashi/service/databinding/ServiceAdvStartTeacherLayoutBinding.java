/*
 * Wraps the service_adv_start_teacher_layout view tree, whose root is a FrameLayout, exposing a
 * ranking container, a cover image, a ranking text and the root frame itself. inflate builds the
 * tree and passes it to bind, which resolves the children by id and throws with the resource name
 * of the first one missing.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;

public final class ServiceAdvStartTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flRanking;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvRanking;

  private ServiceAdvStartTeacherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flRanking, @NonNull FrameLayout flRoot, @NonNull ImageView ivCover,
      @NonNull TextView tvRanking) {
    this.rootView = rootView;
    this.flRanking = flRanking;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.tvRanking = tvRanking;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceAdvStartTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceAdvStartTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true,
    // parent must not be null, and the root is added to it afterwards.
    View root = inflater.inflate(R.layout.service_adv_start_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceAdvStartTeacherLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so breaking out of this labeled block reports exactly
    // that view; the lookups run in the order fl_ranking, iv_cover, tv_ranking.
    missingId: {
      id = R.id.fl_ranking;
      ConstraintLayout flRanking = rootView.findViewById(id);
      if (flRanking == null) {
        break missingId;
      }

      // The root view itself is the fl_root frame
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      // rootView and flRoot end up as the same FrameLayout object; the casts throw
      // ClassCastException if the passed view is of another type.
      return new ServiceAdvStartTeacherLayoutBinding((FrameLayout) rootView, flRanking, flRoot,
          ivCover, tvRanking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
