/*
 * Binds the views of the home_composition_desc_item layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which finds each required child by ID. The private constructor only stores the references bind
 * found. The root must itself be an LRelativeLayout, and it is exposed both through getRoot and as
 * rootLayout.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LRelativeLayout;

public final class HomeCompositionDescItemBinding implements ViewBinding {
  @NonNull
  private final LRelativeLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoreTip;

  /**
   * Same object that getRoot returns, because bind casts the root view instead of searching for a
   * child.
   */
  @NonNull
  public final LRelativeLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LRelativeLayout top;

  @NonNull
  public final ConstraintLayout topBg;

  private HomeCompositionDescItemBinding(@NonNull LRelativeLayout root, @NonNull TextView content,
      @NonNull TextView hint, @NonNull TextView score, @NonNull TextView scoreTip,
      @NonNull LRelativeLayout rootLayout, @NonNull TextView title, @NonNull LRelativeLayout top,
      @NonNull ConstraintLayout topBg) {
    this.root = root;
    this.content = content;
    this.hint = hint;
    this.score = score;
    this.scoreTip = scoreTip;
    this.rootLayout = rootLayout;
    this.title = title;
    this.top = top;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root, and
    // attaching is always done by hand below. A null parent with attachToParent set to true
    // therefore fails in addView.
    View root = inflater.inflate(R.layout.home_composition_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionDescItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found. The checks run in the order content, hint, score,
    // score_tip, title, top, top_bg.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = (TextView) rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_tip;
      TextView scoreTip = (TextView) rootView.findViewById(id);
      if (scoreTip == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as rootLayout. A root of another
      // type fails with a ClassCastException, not the missing-view error.
      LRelativeLayout rootLayout = (LRelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LRelativeLayout top = (LRelativeLayout) rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ConstraintLayout topBg = (ConstraintLayout) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      return new HomeCompositionDescItemBinding((LRelativeLayout) rootView, content, hint, score,
          scoreTip, rootLayout, title, top, topBg);
    }
    // For example, a layout without the score view yields a message ending in that ID's resource
    // name, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
