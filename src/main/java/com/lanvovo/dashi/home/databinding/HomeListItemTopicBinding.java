/*
 * Binds the home_list_item_topic layout to typed references for its root and eleven child views,
 * so callers reach them without repeated lookups. Either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when every one is found. The fields are final, so an
 * instance stays tied to the one view tree it was bound to.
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
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeListItemTopicBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is typed as
   * RCRelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView discussCount;

  @NonNull
  public final TagFlowLayout flag;

  @NonNull
  public final ImageView ivDiscussIcon;

  @NonNull
  public final ImageView ivPraiseIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topicLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * present.
   */
  private HomeListItemTopicBinding(@NonNull RCRelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView discussCount,
      @NonNull TagFlowLayout flag, @NonNull ImageView ivDiscussIcon,
      @NonNull ImageView ivPraiseIcon, @NonNull View line, @NonNull TextView name,
      @NonNull TextView praiseCount, @NonNull ImageView tag, @NonNull TextView title,
      @NonNull ConstraintLayout topicLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.discussCount = discussCount;
    this.flag = flag;
    this.ivDiscussIcon = ivDiscussIcon;
    this.ivPraiseIcon = ivPraiseIcon;
    this.line = line;
    this.name = name;
    this.praiseCount = praiseCount;
    this.tag = tag;
    this.title = title;
    this.topicLayout = topicLayout;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and gets no layout params from
    // a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. With attachToRoot true, inflate
    // would return the parent instead of the layout root. The parent, when given, still supplies
    // layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.home_list_item_topic, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that was not found. For
      // example, if avatar is present but discuss_count is not, id holds R.id.discuss_count when
      // control reaches the throw.
      id = R.id.avatar;
      // The cast assumes the view under this id is a CircleImageView; a view of another class
      // there throws ClassCastException rather than the missing-view error.
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.discuss_count;
      TextView discussCount = (TextView) rootView.findViewById(id);
      if (discussCount == null) {
        break missingId;
      }

      id = R.id.flag;
      TagFlowLayout flag = (TagFlowLayout) rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.ivDiscussIcon;
      ImageView ivDiscussIcon = (ImageView) rootView.findViewById(id);
      if (ivDiscussIcon == null) {
        break missingId;
      }

      id = R.id.ivPraiseIcon;
      ImageView ivPraiseIcon = (ImageView) rootView.findViewById(id);
      if (ivPraiseIcon == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so any view class can sit under this id and no cast can
      // fail.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.praise_count;
      TextView praiseCount = (TextView) rootView.findViewById(id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = (ImageView) rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      ConstraintLayout topicLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be an RCRelativeLayout; otherwise this cast
      // throws.
      return new HomeListItemTopicBinding((RCRelativeLayout) rootView, avatar, discussCount, flag,
          ivDiscussIcon, ivPraiseIcon, line, name, praiseCount, tag, title, topicLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
