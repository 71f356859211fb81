/*
 * Turns the comment-item layout into typed view references. Both inflate overloads build the tree
 * from R.layout.home_recommend_comment_item and pass its root to bind, which finds each required
 * child by id and constructs the binding only once all five exist. Callers then use the public
 * final fields and getRoot rather than looking views up themselves.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.LingjiRatingBar;

public final class HomeRecommendCommentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LingjiRatingBar ratingbar;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView vContent;

  /**
   * Private, so bind is the only way to create an instance, and every instance holds five non-null
   * children.
   */
  private HomeRecommendCommentItemBinding(@NonNull FrameLayout rootView, @NonNull LImageView avatar,
      @NonNull TextView name, @NonNull LingjiRatingBar ratingbar, @NonNull TextView score,
      @NonNull TextView vContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.ratingbar = ratingbar;
    this.score = score;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recommend_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed. With
    // avatar and name found but ratingbar absent, the message names ratingbar, and score and
    // vContent are never searched.
    missingId: {
      id = R.id.avatar;
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      LingjiRatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vContent;
      TextView vContent = rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      return new HomeRecommendCommentItemBinding((FrameLayout) rootView, avatar, name, ratingbar,
          score, vContent);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
