/*
 * Binds home_recomm_teacher_server_item, a ConstraintLayout root with nine required children. They
 * include text fields such as nickname, score, tag, consult, answerCount and tvLimitDiscount, plus
 * an RCImageView avatar, an online ImageView and a line View. Both inflate overloads end in bind,
 * which resolves each child by id in declaration order and hands them to the private constructor.
 * If any id is absent from the inflated tree, bind throws a NullPointerException naming the first
 * missing one, so a layout edit that drops or renames one of these ids fails on the first bind.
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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

/**
 * Provides access to the generated android.view.View bindings.
 */
public final class HomeRecommTeacherServerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerCount;

  /**
   * Typed as RCImageView, so the layout must declare that type under the avatar id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView consult;

  /**
   * Bound as a plain View, so any view type declared under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView online;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvLimitDiscount;

  /**
   * Private and called only by bind, after all nine lookups have returned non-null views.
   */
  private HomeRecommTeacherServerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerCount, @NonNull RCImageView avatar, @NonNull TextView consult,
      @NonNull View line, @NonNull TextView nickname, @NonNull ImageView online,
      @NonNull TextView score, @NonNull TextView tag, @NonNull TextView tvLimitDiscount) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.avatar = avatar;
    this.consult = consult;
    this.line = line;
    this.nickname = nickname;
    this.online = online;
    this.score = score;
    this.tag = tag;
    this.tvLimitDiscount = tvLimitDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommTeacherServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommTeacherServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root rather than the parent comes back, and parent only
    // supplies LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_teacher_server_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommTeacherServerItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing view. For example, if
      // answer_count and avatar exist but consult does not, the message names consult's id.
      id = R.id.answer_count;
      TextView answerCount = rootView.findViewById(id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult;
      TextView consult = rootView.findViewById(id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.online;
      ImageView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_limit_discount;
      TextView tvLimitDiscount = rootView.findViewById(id);
      if (tvLimitDiscount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new HomeRecommTeacherServerItemBinding((ConstraintLayout) rootView, answerCount,
          avatar, consult, line, nickname, online, score, tag, tvLimitDiscount);
    }
    // Runs only after a break and reports the id of the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
