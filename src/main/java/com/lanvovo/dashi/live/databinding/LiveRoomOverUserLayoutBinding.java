/*
 * Binds the views of live_room_over_user_layout, rooted at a ConstraintLayout, into final typed
 * fields, including a RecyclerView and a ConstraintLayout Group. The inflate methods build the
 * view tree and delegate to bind. bind checks each of the sixteen required ids in order and builds
 * the binding only when all are present; otherwise it throws with the name of the first missing
 * id. The binding holds view references and no other state.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomOverUserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView describe;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansCountTitle;

  @NonNull
  public final TextView follow;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * view's visibility also changes theirs.
   */
  @NonNull
  public final Group recommendGroup;

  /**
   * Only the view is bound here and no adapter is set, so a caller must attach one before the list
   * shows items.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final TextView watchCountTitle;

  private LiveRoomOverUserLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTitle, @NonNull RCImageView avatar, @NonNull ImageView close,
      @NonNull TextView describe, @NonNull View divider, @NonNull TextView fansCount,
      @NonNull TextView fansCountTitle, @NonNull TextView follow,
      @NonNull View horizontalDivider1, @NonNull View horizontalDivider2,
      @NonNull TextView liveDuration, @NonNull TextView name, @NonNull Group recommendGroup,
      @NonNull RecyclerView recommendList, @NonNull TextView watchCount,
      @NonNull TextView watchCountTitle) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.avatar = avatar;
    this.close = close;
    this.describe = describe;
    this.divider = divider;
    this.fansCount = fansCount;
    this.fansCountTitle = fansCountTitle;
    this.follow = follow;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.liveDuration = liveDuration;
    this.name = name;
    this.recommendGroup = recommendGroup;
    this.recommendList = recommendList;
    this.watchCount = watchCount;
    this.watchCountTitle = watchCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_width and layout_height attributes are not applied until a
    // container gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attach stays false so the call returns the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.live_room_over_user_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here. A successful add
      // happens before bind, so the root remains in the parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverUserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The reported id is the first failure in check order. For example, if horizontal_divider1 and
    // recommend_list are both absent, horizontal_divider1 is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.action_title;
      TextView actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fans_count_title;
      TextView fansCountTitle = rootView.findViewById(id);
      if (fansCountTitle == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = rootView.findViewById(id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = rootView.findViewById(id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.live_duration;
      TextView liveDuration = rootView.findViewById(id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend_group;
      // The Group is looked up like any other view, so a layout without recommend_group makes bind
      // throw even though the Group draws nothing itself.
      Group recommendGroup = rootView.findViewById(id);
      if (recommendGroup == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      id = R.id.watch_count_title;
      TextView watchCountTitle = rootView.findViewById(id);
      if (watchCountTitle == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed. The root is cast here, so a root of another
      // class throws ClassCastException only at this point.
      return new LiveRoomOverUserLayoutBinding((ConstraintLayout) rootView, actionTitle, avatar,
          close, describe, divider, fansCount, fansCountTitle, follow, horizontalDivider1,
          horizontalDivider2, liveDuration, name, recommendGroup, recommendList, watchCount,
          watchCountTitle);
    }
    // The id is turned into its resource name for the message; this NullPointerException also
    // escapes both inflate methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
