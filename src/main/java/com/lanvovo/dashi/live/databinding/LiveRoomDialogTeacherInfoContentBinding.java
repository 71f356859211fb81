/*
 * Binds the live_room_dialog_teacher_info_content layout to seventeen public final fields, each
 * typed as its view is declared in the layout, plus a private root. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks each child up by ID in a fixed order and hands them
 * all to the private constructor, so an instance exists only when every lookup succeeded. The
 * object holds view references only and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogTeacherInfoContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it stays private so callers reach the root only through the ViewBinding
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authentication;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView editRoomInfo;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView liveBadgeCountBg;

  @NonNull
  public final TextView liveBadgeCountTitle;

  @NonNull
  public final TextView liveBadgeLiveCountNum;

  @NonNull
  public final ImageView liveBadgeSolveQuestionBg;

  @NonNull
  public final TextView liveBadgeSolveQuestionNum;

  @NonNull
  public final TextView liveBadgeSolveQuestionTitle;

  @NonNull
  public final TextView name;

  /**
   * bind only finds this list; nothing here attaches an adapter or layout manager, so callers must
   * set what it shows.
   */
  @NonNull
  public final RecyclerView operateList;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Private, so bind is the only way in, which keeps every field non-null for the life of the
   * instance.
   */
  private LiveRoomDialogTeacherInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authentication, @NonNull TextView desc, @NonNull View divider,
      @NonNull TextView editRoomInfo, @NonNull TextView fansCount, @NonNull TextView followCount,
      @NonNull View horizontalDivider, @NonNull ImageView liveBadgeCountBg,
      @NonNull TextView liveBadgeCountTitle, @NonNull TextView liveBadgeLiveCountNum,
      @NonNull ImageView liveBadgeSolveQuestionBg, @NonNull TextView liveBadgeSolveQuestionNum,
      @NonNull TextView liveBadgeSolveQuestionTitle, @NonNull TextView name,
      @NonNull RecyclerView operateList, @NonNull ImageView sex, @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.authentication = authentication;
    this.desc = desc;
    this.divider = divider;
    this.editRoomInfo = editRoomInfo;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.horizontalDivider = horizontalDivider;
    this.liveBadgeCountBg = liveBadgeCountBg;
    this.liveBadgeCountTitle = liveBadgeCountTitle;
    this.liveBadgeLiveCountNum = liveBadgeLiveCountNum;
    this.liveBadgeSolveQuestionBg = liveBadgeSolveQuestionBg;
    this.liveBadgeSolveQuestionNum = liveBadgeSolveQuestionNum;
    this.liveBadgeSolveQuestionTitle = liveBadgeSolveQuestionTitle;
    this.name = name;
    this.operateList = operateList;
    this.sex = sex;
    this.tagList = tagList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the inflated root; the parent still supplies layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.live_room_dialog_teacher_info_content, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogTeacherInfoContentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed.
    // Example: if authentication and desc are found but divider is not, id equals R.id.divider
    // when control leaves the block. The label and the String declared after the block share a
    // name without clashing, since Java keeps labels in their own namespace.
    missingId: {
      id = R.id.authentication;
      // findViewById is generic, so the view is cast to the declared type here; a layout view of
      // an incompatible type throws ClassCastException instead of breaking out.
      ImageView authentication = rootView.findViewById(id);
      if (authentication == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_room_info;
      TextView editRoomInfo = rootView.findViewById(id);
      if (editRoomInfo == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.live_badge_count_bg;
      ImageView liveBadgeCountBg = rootView.findViewById(id);
      if (liveBadgeCountBg == null) {
        break missingId;
      }

      id = R.id.live_badge_count_title;
      TextView liveBadgeCountTitle = rootView.findViewById(id);
      if (liveBadgeCountTitle == null) {
        break missingId;
      }

      id = R.id.live_badge_live_count_num;
      TextView liveBadgeLiveCountNum = rootView.findViewById(id);
      if (liveBadgeLiveCountNum == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_bg;
      ImageView liveBadgeSolveQuestionBg = rootView.findViewById(id);
      if (liveBadgeSolveQuestionBg == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_num;
      TextView liveBadgeSolveQuestionNum = rootView.findViewById(id);
      if (liveBadgeSolveQuestionNum == null) {
        break missingId;
      }

      id = R.id.live_badge_solve_question_title;
      TextView liveBadgeSolveQuestionTitle = rootView.findViewById(id);
      if (liveBadgeSolveQuestionTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operate_list;
      RecyclerView operateList = rootView.findViewById(id);
      if (operateList == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LiveRoomDialogTeacherInfoContentBinding((ConstraintLayout) rootView, authentication,
          desc, divider, editRoomInfo, fansCount, followCount, horizontalDivider, liveBadgeCountBg,
          liveBadgeCountTitle, liveBadgeLiveCountNum, liveBadgeSolveQuestionBg,
          liveBadgeSolveQuestionNum, liveBadgeSolveQuestionTitle, name, operateList, sex, tagList);
    }
    // Reached only through a break; the ID is turned into its full resource name so the message
    // tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
