/*
 * Binds a teacher item layout: an avatar, name and job title, plus two background-capable status
 * texts for live and invite state, on a ConstraintLayout root. inflate creates the row without
 * attaching it, optionally attaches it, and passes the root to bind. bind looks up the five
 * children by id and stops at the first missing one to throw with its resource name, so any
 * returned binding has every field set.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_pk_teacher_item}.</p>
 */
public final class LivePkTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final BLTextView tvInviteStatus;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final BLTextView tvLiveStatus;

  @NonNull
  public final TextView tvTeacherName;

  private LivePkTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull BLTextView tvInviteStatus,
      @NonNull TextView tvJobTitle, @NonNull BLTextView tvLiveStatus,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvInviteStatus = tvInviteStatus;
    this.tvJobTitle = tvJobTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePkTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form; the row comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePkTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by addView below, so the returned root
    // is always the inflated layout.
    View root = inflater.inflate(R.layout.live_pk_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePkTeacherItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is avatar, invite status, job title, live status, teacher name; the earliest
    // absent one is reported.
    missingId: {
      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_invite_status;
      // findViewById is generic, so if the view with this id is not a BLTextView the assignment
      // throws ClassCastException rather than breaking out.
      BLTextView tvInviteStatus = rootView.findViewById(id);
      if (tvInviteStatus == null) {
        break missingId;
      }

      id = R.id.tv_job_title;
      TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      BLTextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new LivePkTeacherItemBinding((ConstraintLayout) rootView, ivAvatar, tvInviteStatus,
          tvJobTitle, tvLiveStatus, tvTeacherName);
    }
    // Reached only after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
