/*
 * Binds the message_main_item row layout, whose root is a swipe menu layout containing a
 * ConstraintLayout with text labels, images, barriers, guidelines and an included divider layout.
 * inflate builds the row and hands its root to bind, which resolves the children by id in a fixed
 * order and throws on the first one missing. Two fields are not looked up: swipeLayout is the root
 * itself, so it and getRoot return the same object, and divider is a nested binding built from the
 * included layout's root. A returned binding has all eighteen public fields non-null.
 */
package com.lanvovo.dashi.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.message.R;
import com.talvavan.lingjidashi.base.databinding.BaseDividerSmallLayoutBinding;

public final class MessageMainItemBinding implements ViewBinding {
  @NonNull
  private final com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView courseMark;

  @NonNull
  public final TextView delete;

  /**
   * Nested binding for the included layout. Views inside the include are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final BaseDividerSmallLayoutBinding divider;

  @NonNull
  public final TextView inService;

  @NonNull
  public final ImageView online;

  @NonNull
  public final Barrier rbarrier;

  @NonNull
  public final View space;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final com.mcxtzhang.swipemenulib.SwipeMenuLayout swipeLayout;

  @NonNull
  public final Guideline topicLeftGuideline;

  @NonNull
  public final Guideline topicRightGuideline;

  @NonNull
  public final Guideline topicTopGuideline;

  @NonNull
  public final TextView typeContent;

  @NonNull
  public final TextView typeDate;

  @NonNull
  public final TextView typeTitle;

  /**
   * findViewById casts to the declared type, so the view under unread_dot must be a TextView here.
   * MessageInteractTopicItemBinding accepts any View under the same id name.
   */
  @NonNull
  public final TextView unreadDot;

  @NonNull
  public final RCImageView userAvatar;

  private MessageMainItemBinding(@NonNull com.mcxtzhang.swipemenulib.SwipeMenuLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout container, @NonNull TextView courseMark,
      @NonNull TextView delete, @NonNull BaseDividerSmallLayoutBinding divider,
      @NonNull TextView inService, @NonNull ImageView online, @NonNull Barrier rbarrier,
      @NonNull View space, @NonNull com.mcxtzhang.swipemenulib.SwipeMenuLayout swipeLayout,
      @NonNull Guideline topicLeftGuideline, @NonNull Guideline topicRightGuideline,
      @NonNull Guideline topicTopGuideline, @NonNull TextView typeContent,
      @NonNull TextView typeDate, @NonNull TextView typeTitle, @NonNull TextView unreadDot,
      @NonNull RCImageView userAvatar) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.courseMark = courseMark;
    this.delete = delete;
    this.divider = divider;
    this.inService = inService;
    this.online = online;
    this.rbarrier = rbarrier;
    this.space = space;
    this.swipeLayout = swipeLayout;
    this.topicLeftGuideline = topicLeftGuideline;
    this.topicRightGuideline = topicRightGuideline;
    this.topicTopGuideline = topicTopGuideline;
    this.typeContent = typeContent;
    this.typeDate = typeDate;
    this.typeTitle = typeTitle;
    this.unreadDot = unreadDot;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public com.mcxtzhang.swipemenulib.SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, so the inflater returns the row root and not parent.
    // addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMainItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. If course_mark is absent, barrier and container resolve, and the message names
    // course_mark.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.course_mark;
      TextView courseMark = rootView.findViewById(id);
      if (courseMark == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // The include is first found as a plain View so that a missing include is reported by its id
      // like any other view. Only after that check is the found view passed to the nested
      // binding's bind.
      View divider_;
      id = R.id.divider;
      divider_ = rootView.findViewById(id);
      if (divider_ == null) {
        break missingId;
      }
      BaseDividerSmallLayoutBinding divider = BaseDividerSmallLayoutBinding.bind(divider_);

      id = R.id.in_service;
      TextView inService = rootView.findViewById(id);
      if (inService == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.rbarrier;
      Barrier rbarrier = rootView.findViewById(id);
      if (rbarrier == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // No lookup is needed because the root is the swipe layout, so id keeps the value from
      // space. That does no harm, since the next lookup sets id again before any break. A root of
      // another type throws ClassCastException here.
      com.mcxtzhang.swipemenulib.SwipeMenuLayout swipeLayout = (com.mcxtzhang.swipemenulib.SwipeMenuLayout) rootView;

      id = R.id.topic_left_guideline;
      Guideline topicLeftGuideline = rootView.findViewById(id);
      if (topicLeftGuideline == null) {
        break missingId;
      }

      id = R.id.topic_right_guideline;
      Guideline topicRightGuideline = rootView.findViewById(id);
      if (topicRightGuideline == null) {
        break missingId;
      }

      id = R.id.topic_top_guideline;
      Guideline topicTopGuideline = rootView.findViewById(id);
      if (topicTopGuideline == null) {
        break missingId;
      }

      id = R.id.type_content;
      TextView typeContent = rootView.findViewById(id);
      if (typeContent == null) {
        break missingId;
      }

      id = R.id.type_date;
      TextView typeDate = rootView.findViewById(id);
      if (typeDate == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      TextView unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RCImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      return new MessageMainItemBinding((com.mcxtzhang.swipemenulib.SwipeMenuLayout) rootView,
          barrier, container, courseMark, delete, divider, inService, online, rbarrier, space,
          swipeLayout, topicLeftGuideline, topicRightGuideline, topicTopGuideline, typeContent,
          typeDate, typeTitle, unreadDot, userAvatar);
    }
    // getResourceName turns the failing id into its qualified name ending in :id/ plus the entry,
    // such as :id/course_mark, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
