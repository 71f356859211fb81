/*
 * Binds the views of live_room_over_teacher_layout, whose root is a ConstraintLayout, into one
 * object of final typed fields. Both inflate methods create the view tree and pass it to bind.
 * bind looks up the thirteen required views by id in a fixed order and only then calls the private
 * constructor. A missing id aborts with an exception that names it.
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
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

/**
 * No public field refers to the root, so the private rootView reached through getRoot is the only
 * handle on it.
 */
public final class LiveRoomOverTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView backToHome;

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
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView shareLive;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final TextView watchCountTitle;

  /**
   * Assigns the references without checks; the caller relies on bind having verified each one.
   */
  private LiveRoomOverTeacherLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView backToHome, @NonNull ImageView close,
      @NonNull TextView describe, @NonNull View divider, @NonNull TextView fansCount,
      @NonNull TextView fansCountTitle, @NonNull TextView follow, @NonNull TextView liveDuration,
      @NonNull TextView name, @NonNull TextView shareLive, @NonNull TextView watchCount,
      @NonNull TextView watchCountTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backToHome = backToHome;
    this.close = close;
    this.describe = describe;
    this.divider = divider;
    this.fansCount = fansCount;
    this.fansCountTitle = fansCountTitle;
    this.follow = follow;
    this.liveDuration = liveDuration;
    this.name = name;
    this.shareLive = shareLive;
    this.watchCount = watchCount;
    this.watchCountTitle = watchCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_width and layout_height attributes are not turned into
    // layout params, so the root gets params only when a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. Attaching is then done by hand, so bind
    // still receives that root and not the parent.
    View root = inflater.inflate(R.layout.live_room_over_teacher_layout, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent. The root is added before bind runs, so it stays
      // attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverTeacherLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with avatar and name both absent the error names avatar, the
    // first one checked.
    missingId: {
      id = R.id.avatar;
      // The generic findViewById result is cast on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_to_home;
      TextView backToHome = rootView.findViewById(id);
      if (backToHome == null) {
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

      id = R.id.share_live;
      TextView shareLive = rootView.findViewById(id);
      if (shareLive == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after every child was found.
      return new LiveRoomOverTeacherLayoutBinding((ConstraintLayout) rootView, avatar, backToHome,
          close, describe, divider, fansCount, fansCountTitle, follow, liveDuration, name,
          shareLive, watchCount, watchCountTitle);
    }
    // Converts the failing id to its resource name for the message; this NullPointerException also
    // escapes both inflate methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
