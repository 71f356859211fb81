/*
 * Binds the row layout for one recommended teacher, giving typed access to its ask text, avatar
 * image, nickname text and score text under a LinearLayout root. inflate creates the row, adds it
 * to the parent only if asked, and delegates to bind. bind finds the four children and throws if
 * any is absent, so a returned binding has no null field.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogRecommendTeacherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView ask;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView score;

  private LiveRoomDialogRecommendTeacherItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ask, @NonNull ImageView avatar, @NonNull TextView nickname,
      @NonNull TextView score) {
    this.root = rootView;
    this.ask = ask;
    this.avatar = avatar;
    this.nickname = nickname;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without layout params from a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.live_room_dialog_recommend_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogRecommendTeacherItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are tried in the order ask, avatar, nickname, score, and id always holds the
    // current one. A row missing avatar and score reports avatar, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.ask;
      TextView ask = rootView.findViewById(id);
      if (ask == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LiveRoomDialogRecommendTeacherItemBinding((LinearLayout) rootView, ask, avatar,
          nickname, score);
    }
    // Turns the id that failed into its resource name so the exception identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
