/*
 * Binds the apply-for form layout, rooted at a NestedScrollView, to typed references for its text,
 * input, radio, list and container views. bind checks twelve ids in a fixed order and builds the
 * holder only when all are present; otherwise it throws with the resource name of the first absent
 * id. The scrollView field is the root itself rather than a looked-up child. Both inflate
 * overloads funnel into bind, so dropping or retyping any of these ids in the layout breaks every
 * caller at inflation time.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomUpApplyForLayoutBinding implements ViewBinding {
  /**
   * Same instance as scrollView; held here so getRoot can return the root with its concrete type.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final TextView liveAuditAnnounce;

  @NonNull
  public final TextView liveBirth;

  @NonNull
  public final EditText liveQuestion;

  @NonNull
  public final TextView liveQuestionError;

  @NonNull
  public final TextView liveRoomUpApplyForTips;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RecyclerView picList;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout touchOutside;

  private LiveRoomUpApplyForLayoutBinding(@NonNull NestedScrollView root,
      @NonNull LinearLayout birthLayout, @NonNull TextView commit, @NonNull RadioButton female,
      @NonNull TextView liveAuditAnnounce, @NonNull TextView liveBirth,
      @NonNull EditText liveQuestion, @NonNull TextView liveQuestionError,
      @NonNull TextView liveRoomUpApplyForTips, @NonNull RadioButton male,
      @NonNull RecyclerView picList, @NonNull TextView pictureTitle,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout touchOutside) {
    this.root = root;
    this.birthLayout = birthLayout;
    this.commit = commit;
    this.female = female;
    this.liveAuditAnnounce = liveAuditAnnounce;
    this.liveBirth = liveBirth;
    this.liveQuestion = liveQuestion;
    this.liveQuestionError = liveQuestionError;
    this.liveRoomUpApplyForTips = liveRoomUpApplyForTips;
    this.male = male;
    this.picList = picList;
    this.pictureTitle = pictureTitle;
    this.scrollView = scrollView;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through addView, which
    // throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.live_room_up_apply_for_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomUpApplyForLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run top to bottom, so if both commit and male are missing, the exception names commit
    // only.
    missingId: {
      id = R.id.birth_layout;
      LinearLayout birthLayout = rootView.findViewById(id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.live_audit_announce;
      TextView liveAuditAnnounce = rootView.findViewById(id);
      if (liveAuditAnnounce == null) {
        break missingId;
      }

      id = R.id.live_birth;
      TextView liveBirth = rootView.findViewById(id);
      if (liveBirth == null) {
        break missingId;
      }

      id = R.id.live_question;
      // findViewById is generic, so a view under live_question that is not an EditText fails with
      // ClassCastException on this assignment instead of reaching the missing-id path.
      EditText liveQuestion = rootView.findViewById(id);
      if (liveQuestion == null) {
        break missingId;
      }

      id = R.id.live_question_error;
      TextView liveQuestionError = rootView.findViewById(id);
      if (liveQuestionError == null) {
        break missingId;
      }

      id = R.id.live_room_up_apply_for_tips;
      TextView liveRoomUpApplyForTips = rootView.findViewById(id);
      if (liveRoomUpApplyForTips == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.pic_list;
      RecyclerView picList = rootView.findViewById(id);
      if (picList == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      // No lookup is done for the scroll view because it is the root. id still holds picture_title
      // at this point, and no scroll-view id can be reported missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.touch_outside;
      LinearLayout touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // NestedScrollView, even after every lookup succeeded.
      return new LiveRoomUpApplyForLayoutBinding((NestedScrollView) rootView, birthLayout, commit,
          female, liveAuditAnnounce, liveBirth, liveQuestion, liveQuestionError,
          liveRoomUpApplyForTips, male, picList, pictureTitle, scrollView, touchOutside);
    }
    // Converts the numeric id left by the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
