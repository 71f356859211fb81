/*
 * Binds the course list template layout: inflate builds the tree from R.layout.fm_course_tem and
 * passes its root to bind. bind resolves fifteen children by id in a fixed order and stores them
 * in public final fields that callers fill with course data. The root must be a ConstraintLayout;
 * it is cast rather than looked up, and getRoot returns it. bind either returns an object with
 * every field set or throws, so a returned binding has no null fields.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

/**
 * 课程列表 模板类.
 */
public final class FmCourseTemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView chatRecord;

  @NonNull
  public final ImageView coupon;

  @NonNull
  public final TextView courseRecord;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView enterGroup;

  @NonNull
  public final View line;

  @NonNull
  public final TextView remainCount;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private FmCourseTemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView chatRecord, @NonNull ImageView coupon, @NonNull TextView courseRecord,
      @NonNull RCImageView cover, @NonNull TextView detail, @NonNull TextView enterGroup,
      @NonNull View line, @NonNull TextView remainCount, @NonNull RecyclerView rv,
      @NonNull TextView startTime, @NonNull TextView status, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView test, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.chatRecord = chatRecord;
    this.coupon = coupon;
    this.courseRecord = courseRecord;
    this.cover = cover;
    this.detail = detail;
    this.enterGroup = enterGroup;
    this.line = line;
    this.remainCount = remainCount;
    this.rv = rv;
    this.startTime = startTime;
    this.status = status;
    this.tagLayout = tagLayout;
    this.test = test;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmCourseTemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmCourseTemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the new tree is not attached to it by this call.
    View root = inflater.inflate(R.layout.fm_course_tem, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView, so callers asking for
      // attachment must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmCourseTemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's id.
    int id;
    // Checks run in field order from bottom to title, and the first miss stops the search. If both
    // coupon and title are absent, the exception names coupon, and title is never looked up.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.chat_record;
      TextView chatRecord = rootView.findViewById(id);
      if (chatRecord == null) {
        break missingId;
      }

      id = R.id.coupon;
      ImageView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.course_record;
      TextView courseRecord = rootView.findViewById(id);
      if (courseRecord == null) {
        break missingId;
      }

      id = R.id.cover;
      // The assignment casts whatever view carries this id. A view of another class under
      // R.id.cover throws ClassCastException instead of reaching the missing-id path.
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.enter_group;
      TextView enterGroup = rootView.findViewById(id);
      if (enterGroup == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class under this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.remain_count;
      TextView remainCount = rootView.findViewById(id);
      if (remainCount == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root that is not a ConstraintLayout
      // passes every id check and then fails with ClassCastException.
      return new FmCourseTemBinding((ConstraintLayout) rootView, bottom, chatRecord, coupon,
          courseRecord, cover, detail, enterGroup, line, remainCount, rv, startTime, status,
          tagLayout, test, title);
    }
    // getResourceName turns the id left by the failed step into a readable name such as
    // package:id/title, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
