/*
 * Binds the warning chat item layout, a LinearLayout root holding a pledge TextView and a content
 * TextView. Inflation hands the new tree to bind. bind looks up tv_live_civilized_pledge and then
 * user_content, and returns a binding only if both exist.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomImItemWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveCivilizedPledge;

  @NonNull
  public final TextView userContent;

  /**
   * Private; reached only from bind, once both views are found.
   */
  private LiveRoomImItemWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLiveCivilizedPledge, @NonNull TextView userContent) {
    this.rootView = rootView;
    this.tvLiveCivilizedPledge = tvLiveCivilizedPledge;
    this.userContent = userContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomImItemWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomImItemWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The explicit addView below handles attachToParent and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_im_item_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomImItemWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The pledge view is checked first, so a layout missing both views reports
    // tv_live_civilized_pledge.
    missingId: {
      id = R.id.tv_live_civilized_pledge;
      TextView tvLiveCivilizedPledge = rootView.findViewById(id);
      if (tvLiveCivilizedPledge == null) {
        break missingId;
      }

      id = R.id.user_content;
      TextView userContent = rootView.findViewById(id);
      if (userContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LiveRoomImItemWarningBinding((LinearLayout) rootView, tvLiveCivilizedPledge,
          userContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
