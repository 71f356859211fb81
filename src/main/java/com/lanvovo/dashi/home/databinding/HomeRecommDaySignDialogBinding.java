/*
 * Binds the views of the home_recomm_day_sign_dialog layout to typed fields so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds five child views by id and wraps them, with the root, in one instance whose
 * fields never change. bind can also be called on a tree inflated elsewhere. A missing view stops
 * construction with an exception that names its resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeRecommDaySignDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final View vBottom;

  private HomeRecommDaySignDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView actionList, @NonNull ImageView cover, @NonNull LinearLayout rootLayout,
      @NonNull TextView shareTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.cover = cover;
    this.rootLayout = rootLayout;
    this.shareTitle = shareTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommDaySignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommDaySignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attaching is
    // left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.home_recomm_day_sign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommDaySignDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_list;
      RecyclerView actionList = rootView.findViewById(id);
      if (actionList == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.share_titile;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException, after all five lookups have succeeded.
      return new HomeRecommDaySignDialogBinding((LinearLayout) rootView, actionList, cover,
          rootLayout, shareTitle, vBottom);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing cover view is reported under the name cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
