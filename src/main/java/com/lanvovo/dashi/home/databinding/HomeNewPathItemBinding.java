/*
 * Wraps one inflated home_new_path_item layout, a ConstraintLayout holding two Group views, image
 * views and several text views. It exposes them through typed final fields. Both inflate overloads
 * inflate the layout and pass the tree to bind. bind resolves each child by id, casts the root and
 * constructs the holder. When any child is missing, bind throws with the resource name of the
 * first one missing in lookup order.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.noober.background.view.BLTextView;

public final class HomeNewPathItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrowed ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references, so hiding
   * groupHour or groupMinute also affects views that are referenced only through the group.
   */
  @NonNull
  public final Group groupHour;

  @NonNull
  public final Group groupMinute;

  @NonNull
  public final BLTextView hourText;

  @NonNull
  public final BLTextView hourStrText;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final BLTextView millisecondText;

  @NonNull
  public final BLTextView minuteText;

  @NonNull
  public final BLTextView minuteStrText;

  @NonNull
  public final BLTextView secondText;

  @NonNull
  public final BLTextView secondStrText;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView statusText;

  /**
   * Private so every instance passes through bind and every field is a non-null view from that
   * same tree.
   */
  private HomeNewPathItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupHour,
      @NonNull Group groupMinute, @NonNull BLTextView hourText, @NonNull BLTextView hourStrText,
      @NonNull ImageView background, @NonNull ImageView statusIcon,
      @NonNull BLTextView millisecondText, @NonNull BLTextView minuteText,
      @NonNull BLTextView minuteStrText, @NonNull BLTextView secondText,
      @NonNull BLTextView secondStrText, @NonNull TextView finishText,
      @NonNull TextView statusText) {
    this.root = rootView;
    this.groupHour = groupHour;
    this.groupMinute = groupMinute;
    this.hourText = hourText;
    this.hourStrText = hourStrText;
    this.background = background;
    this.statusIcon = statusIcon;
    this.millisecondText = millisecondText;
    this.minuteText = minuteText;
    this.minuteStrText = minuteStrText;
    this.secondText = secondText;
    this.secondStrText = secondStrText;
    this.finishText = finishText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeNewPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the manual addView below needs a non-null
    // parent whenever it is true.
    View root = inflater.inflate(R.layout.home_new_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewPathItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_hour;
      Group groupHour = rootView.findViewById(id);
      if (groupHour == null) {
        break missingId;
      }

      id = R.id.group_minute;
      Group groupMinute = rootView.findViewById(id);
      if (groupMinute == null) {
        break missingId;
      }

      id = R.id.hour;
      BLTextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_str;
      BLTextView hourStrText = rootView.findViewById(id);
      if (hourStrText == null) {
        break missingId;
      }

      // iv_bg is stored as background and iv_status1 as statusIcon, so ids and field names do not
      // match one to one; search by id when tracing the layout.
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      // Unlike the other time fields, millisecond has no _str companion lookup here.
      id = R.id.millisecond;
      BLTextView millisecondText = rootView.findViewById(id);
      if (millisecondText == null) {
        break missingId;
      }

      id = R.id.minute;
      BLTextView minuteText = rootView.findViewById(id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minute_str;
      BLTextView minuteStrText = rootView.findViewById(id);
      if (minuteStrText == null) {
        break missingId;
      }

      id = R.id.second;
      BLTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.second_str;
      BLTextView secondStrText = rootView.findViewById(id);
      if (secondStrText == null) {
        break missingId;
      }

      // tv_finish and tv_status become finishText and statusText; both are plain TextView, not
      // BLTextView like the time fields.
      id = R.id.tv_finish;
      TextView finishText = rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup succeeded.
      return new HomeNewPathItemBinding((ConstraintLayout) rootView, groupHour, groupMinute,
          hourText, hourStrText, background, statusIcon, millisecondText, minuteText,
          minuteStrText, secondText, secondStrText, finishText, statusText);
    }
    // id is the constant that triggered the break; with second_str and tv_finish both missing,
    // second_str is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
