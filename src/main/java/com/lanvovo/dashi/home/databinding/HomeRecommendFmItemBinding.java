/*
 * Turns the home_recommend_fm_item layout into typed references to its eight required views. The
 * inflate overloads build the tree and pass the root to bind, which looks each child up by id in
 * declaration order. It constructs the binding only when none is missing; otherwise it throws,
 * naming the first absent id.
 */
package com.lanvovo.dashi.home.databinding;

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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class HomeRecommendFmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final SmartTextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, so all eight fields and the ConstraintLayout root are non-null for any
   * instance.
   */
  private HomeRecommendFmItemBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView cover,
      @NonNull ImageView pause, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull LinearLayout tagContainer, @NonNull SmartTextView title,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.pause = pause;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagContainer = tagContainer;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendFmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendFmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding manually keeps bind working on the layout's own root.
    // If inflate attached, it would return the parent instead.
    View root = inflater.inflate(R.layout.home_recommend_fm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendFmItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break it holds the failing one. If cover,
    // pause and tag1 are found but tag2 is not, the error names tag2 and the remaining four
    // lookups are skipped.
    missingId: {
      id = R.id.cover;
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = rootView.findViewById(id);
      if (tag3 == null) {
        break missingId;
      }

      // Lookups go by the XML ids tag_container and top_layout, not by the field names
      // tagContainer and topLayout.
      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title;
      SmartTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, even when
      // all children are present.
      return new HomeRecommendFmItemBinding((ConstraintLayout) rootView, cover, pause, tag1, tag2,
          tag3, tagContainer, title, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
