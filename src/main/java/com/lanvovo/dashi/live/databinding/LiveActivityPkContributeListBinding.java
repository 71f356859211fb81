/*
 * Binds the views of the live_activity_pk_contribute_list layout. Either inflate overload builds
 * the view tree and hands it to bind, which looks up each required child by ID and wraps the
 * LinearLayout root and those children in a holder of final references. Lookups run in a fixed
 * order and stop at the first view that is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLFrameLayout;

public final class LiveActivityPkContributeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flContainer;

  @NonNull
  public final View outContainer;

  private LiveActivityPkContributeListBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flContainer, @NonNull View outContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.outContainer = outContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPkContributeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPkContributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot stays false and the addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_activity_pk_contribute_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPkContributeListBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID of the view that was not found.
    missingId: {
      id = R.id.fl_container;
      BLFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.out_container;
      View outContainer = rootView.findViewById(id);
      if (outContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type fails here
      // with ClassCastException.
      return new LiveActivityPkContributeListBinding((LinearLayout) rootView, flContainer,
          outContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
