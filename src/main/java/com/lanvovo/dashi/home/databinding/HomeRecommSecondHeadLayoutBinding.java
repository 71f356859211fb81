/*
 * Binds home_recomm_second_head_layout to fifteen public fields whose root is a
 * MyConstraintLayout. Fourteen of the fields are children found by id, among them the nested
 * layouts clHead and head. The root field is not looked up: bind assigns it the passed view
 * itself, so root and getRoot() return the same object. Both inflate overloads delegate to bind.
 * bind checks the children in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that carries that id's resource name.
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

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.recomm.view.MyConstraintLayout;

/**
 * Provides access to the generated android.view.View bindings.
 */
public final class HomeRecommSecondHeadLayoutBinding implements ViewBinding {
  /**
   * The same object as the public root field, and getRoot returns it typed as MyConstraintLayout.
   */
  @NonNull
  private final MyConstraintLayout rootView;

  /**
   * A child layout found by the cl_head id, distinct from the root even though both share the
   * MyConstraintLayout type.
   */
  @NonNull
  public final MyConstraintLayout clHead;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivOval;

  /**
   * Bound as a plain View, so whatever view type the layout declares under this id satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView mouth;

  /**
   * Not a child view: bind fills it with the root view passed in, so it duplicates getRoot().
   */
  @NonNull
  public final MyConstraintLayout root;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView year;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null here.
   */
  private HomeRecommSecondHeadLayoutBinding(@NonNull MyConstraintLayout rootView,
      @NonNull MyConstraintLayout clHead, @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull TextView day, @NonNull TextView desc, @NonNull ConstraintLayout head,
      @NonNull ImageView ivDownload, @NonNull ImageView ivOval, @NonNull View line,
      @NonNull TextView mouth, @NonNull MyConstraintLayout root, @NonNull ImageView share,
      @NonNull TextView title, @NonNull TextView week, @NonNull TextView year) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.close = close;
    this.cover = cover;
    this.day = day;
    this.desc = desc;
    this.head = head;
    this.ivDownload = ivDownload;
    this.ivOval = ivOval;
    this.line = line;
    this.mouth = mouth;
    this.root = root;
    this.share = share;
    this.title = title;
    this.week = week;
    this.year = year;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommSecondHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommSecondHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root, then attaches
    // manually; passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_second_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommSecondHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is updated before each one. The first null therefore
      // leaves id on that view. For example, with cl_head and close present but cover absent, the
      // error names cover.
      id = R.id.cl_head;
      MyConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = rootView.findViewById(id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mouth;
      TextView mouth = rootView.findViewById(id);
      if (mouth == null) {
        break missingId;
      }

      // The root is cast before share, title, week and year are checked. A root of the wrong type
      // therefore fails with ClassCastException before any of those later views can report as
      // missing.
      MyConstraintLayout root = (MyConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so it cannot fail once execution
      // gets here.
      return new HomeRecommSecondHeadLayoutBinding((MyConstraintLayout) rootView, clHead, close,
          cover, day, desc, head, ivDownload, ivOval, line, mouth, root, share, title, week, year);
    }
    // Reached only through a break from the block above, with id still naming the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
