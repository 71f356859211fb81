/*
 * Holds typed references to the views of the live_room_foreshow_layout screen, including custom
 * widgets from outside libraries. Inflating produces the view tree and passes its root to bind,
 * which finds each required child by id and fails with the missing id's name if any lookup returns
 * null. The root is exposed twice, through getRoot and through the rootContent field, and both
 * refer to the same object. After bind succeeds, every field is non-null and fixed for the
 * binding's lifetime.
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
import com.talvavan.lingjidashi.base.lib.view.tv.DrawableTextView;

public final class LiveRoomForeshowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final DrawableTextView callOrConsult;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View because only its presence and layout are used through this binding, not
   * any widget-specific API.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView followTeacher;

  @NonNull
  public final TextView goCenter;

  @NonNull
  public final TextView goFm;

  @NonNull
  public final TextView goLive;

  @NonNull
  public final TextView liveAnnounce;

  @NonNull
  public final ImageView liveRoomBg;

  /**
   * Not a child lookup: bind assigns the root itself here, so this and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView teacherComing;

  @NonNull
  public final TextView tipContent;

  private LiveRoomForeshowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull DrawableTextView callOrConsult,
      @NonNull ImageView closeButton, @NonNull View fakeStatusBar, @NonNull TextView followCount,
      @NonNull TextView followTeacher, @NonNull TextView goCenter, @NonNull TextView goFm,
      @NonNull TextView goLive, @NonNull TextView liveAnnounce, @NonNull ImageView liveRoomBg,
      @NonNull ConstraintLayout rootContent, @NonNull TextView teacherComing,
      @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callOrConsult = callOrConsult;
    this.closeButton = closeButton;
    this.fakeStatusBar = fakeStatusBar;
    this.followCount = followCount;
    this.followTeacher = followTeacher;
    this.goCenter = goCenter;
    this.goFm = goFm;
    this.goLive = goLive;
    this.liveAnnounce = liveAnnounce;
    this.liveRoomBg = liveRoomBg;
    this.rootContent = rootContent;
    this.teacherComing = teacherComing;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomForeshowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomForeshowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root, not the parent; the
    // parent still supplies layout params, and attaching happens by hand afterwards.
    View root = inflater.inflate(R.layout.live_room_foreshow_layout, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomForeshowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.avatar;
      // findViewById is generic, so the target type is inferred from the variable; a view with
      // this id of another class causes a ClassCastException rather than a null.
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.call_or_consult;
      DrawableTextView callOrConsult = rootView.findViewById(id);
      if (callOrConsult == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.follow_teacher;
      TextView followTeacher = rootView.findViewById(id);
      if (followTeacher == null) {
        break missingId;
      }

      id = R.id.go_center;
      TextView goCenter = rootView.findViewById(id);
      if (goCenter == null) {
        break missingId;
      }

      id = R.id.go_fm;
      TextView goFm = rootView.findViewById(id);
      if (goFm == null) {
        break missingId;
      }

      id = R.id.go_live;
      TextView goLive = rootView.findViewById(id);
      if (goLive == null) {
        break missingId;
      }

      id = R.id.live_announce;
      TextView liveAnnounce = rootView.findViewById(id);
      if (liveAnnounce == null) {
        break missingId;
      }

      id = R.id.live_room_bg;
      ImageView liveRoomBg = rootView.findViewById(id);
      if (liveRoomBg == null) {
        break missingId;
      }

      // The root needs no lookup or null check, so id is left at the previous value; the cast runs
      // before the remaining lookups, so a non-ConstraintLayout root fails here before
      // teacher_coming or tip_content are checked.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.teacher_coming;
      TextView teacherComing = rootView.findViewById(id);
      if (teacherComing == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = rootView.findViewById(id);
      if (tipContent == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it and rootContent end up holding the
      // same instance.
      return new LiveRoomForeshowLayoutBinding((ConstraintLayout) rootView, avatar, callOrConsult,
          closeButton, fakeStatusBar, followCount, followTeacher, goCenter, goFm, goLive,
          liveAnnounce, liveRoomBg, rootContent, teacherComing, tipContent);
    }
    // Only reached by a break, so id always names a view that this layout was required to contain
    // but did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
