/*
 * Wraps the home_dialog_alloy_plate_skill layout, keeping typed final references to its banner,
 * background image, close button and pager so callers look each view up only once. A caller either
 * calls inflate, which inflates the layout and passes the root to bind, or calls bind directly on
 * a root inflated elsewhere. bind looks up the four child ids in a fixed order and builds an
 * instance through the private constructor only when all of them are found. The first missing id
 * ends the search with a NullPointerException that names it.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;

/**
 * A view Binding class for the layout: home_dialog_alloy_plate_skill
 */
public final class HomeDialogAlloyPlateSkillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LingjiBanner banner;

  @NonNull
  public final ImageView ivAlloyPlateSkillBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager viewPager;

  private HomeDialogAlloyPlateSkillBinding(@NonNull ConstraintLayout rootView,
      @NonNull LingjiBanner banner, @NonNull ImageView ivAlloyPlateSkillBg,
      @NonNull ImageView ivClose, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAlloyPlateSkillBg = ivAlloyPlateSkillBg;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogAlloyPlateSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogAlloyPlateSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching stays false
    // here and is done by hand below, so bind always receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.home_dialog_alloy_plate_skill, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogAlloyPlateSkillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      LingjiBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_alloy_plate_skill_bg;
      ImageView ivAlloyPlateSkillBg = rootView.findViewById(id);
      if (ivAlloyPlateSkillBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new HomeDialogAlloyPlateSkillBinding((ConstraintLayout) rootView, banner,
          ivAlloyPlateSkillBg, ivClose, viewPager);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if iv_close is absent, id is R.id.iv_close and the message ends with its full
    // resource name in package:id/iv_close form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
