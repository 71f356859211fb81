/*
 * Binds one row of the PK contribution list with an avatar, a grade icon and a user name on a
 * ConstraintLayout root. inflate builds the row without attaching it, attaches it only on request,
 * and hands it to bind. bind resolves the three children by id and throws with the first missing
 * id's name.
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

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_pk_contribution_list_item}.</p>
 */
public final class LivePkContributionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LImageView ivAvatar;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final TextView tvUserName;

  private LivePkContributionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LImageView ivAvatar, @NonNull ImageView ivGrade, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGrade = ivGrade;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePkContributionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row with no parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePkContributionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself, which bind
    // then searches.
    View root = inflater.inflate(R.layout.live_pk_contribution_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePkContributionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is avatar, grade, user name; when more than one is absent, the error names the
    // earliest.
    missingId: {
      id = R.id.iv_avatar;
      LImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = rootView.findViewById(id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed.
      return new LivePkContributionListItemBinding((ConstraintLayout) rootView, ivAvatar, ivGrade,
          tvUserName);
    }
    // Converts the int id to its resource entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
