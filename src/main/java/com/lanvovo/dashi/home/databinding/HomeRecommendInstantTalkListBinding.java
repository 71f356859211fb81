/*
 * Binds a layout holding two RecyclerViews. inflate builds
 * R.layout.home_recommend_instant_talk_list, and bind fetches rv_category and rv_content from its
 * root, returning the binding only when both exist.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRecommendInstantTalkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The binding holds only references; no adapter or layout manager is set on either RecyclerView
   * here.
   */
  private HomeRecommendInstantTalkListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendInstantTalkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendInstantTalkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout_ attributes as layout
    // params. It also keeps inflate's return value as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.home_recommend_instant_talk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendInstantTalkListBinding bind(@NonNull View rootView) {
    int id;
    // If rv_category is found but rv_content is not, id still equals R.id.rv_content at the break,
    // so the exception names rv_content.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new HomeRecommendInstantTalkListBinding((LinearLayout) rootView, rvCategory,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
