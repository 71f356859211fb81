/*
 * Binds the home_recommend_teacher_dialog layout, whose root holds twenty required views of mixed
 * types, among them a RecyclerView, a TagFlowLayout and several BLTextView views. Both inflate
 * overloads inflate that layout and pass the root to bind. bind checks the twenty ids one by one
 * and constructs the binding only when every one resolves; otherwise it throws with the first
 * missing id's name. Callers read the public final fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class HomeRecommendTeacherDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView bigConsult;

  /**
   * bind's findViewById searches the whole subtree of the root, so the lookups find a view at any
   * nesting depth, for example inside a container like this one.
   */
  @NonNull
  public final BLConstraintLayout centerLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final BLTextView freeConsultCard;

  @NonNull
  public final BLTextView goConsult;

  @NonNull
  public final TextView helpCount;

  @NonNull
  public final TextView helpCountStr;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView recommend;

  /**
   * rvComment is only looked up here; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView saleTime;

  @NonNull
  public final TextView saleTimeStr;

  @NonNull
  public final TextView scoreStr;

  @NonNull
  public final BLTextView switchTeacher;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LImageView vAvatar;

  @NonNull
  public final TextView vJobTitle;

  @NonNull
  public final TextView vScore;

  /**
   * Private, and bind is the only caller, which guarantees all twenty fields and the
   * ConstraintLayout root are non-null.
   */
  private HomeRecommendTeacherDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView bigConsult, @NonNull BLConstraintLayout centerLayout,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull BLTextView freeConsultCard,
      @NonNull BLTextView goConsult, @NonNull TextView helpCount, @NonNull TextView helpCountStr,
      @NonNull TextView name, @NonNull TextView recommend, @NonNull RecyclerView rvComment,
      @NonNull TextView saleTime, @NonNull TextView saleTimeStr, @NonNull TextView scoreStr,
      @NonNull BLTextView switchTeacher, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView title, @NonNull LImageView vAvatar, @NonNull TextView vJobTitle,
      @NonNull TextView vScore) {
    this.rootView = rootView;
    this.bigConsult = bigConsult;
    this.centerLayout = centerLayout;
    this.close = close;
    this.desc = desc;
    this.freeConsultCard = freeConsultCard;
    this.goConsult = goConsult;
    this.helpCount = helpCount;
    this.helpCountStr = helpCountStr;
    this.name = name;
    this.recommend = recommend;
    this.rvComment = rvComment;
    this.saleTime = saleTime;
    this.saleTimeStr = saleTimeStr;
    this.scoreStr = scoreStr;
    this.switchTeacher = switchTeacher;
    this.tagLayout = tagLayout;
    this.title = title;
    this.vAvatar = vAvatar;
    this.vJobTitle = vJobTitle;
    this.vScore = vScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same view bind received.
    return rootView;
  }

  @NonNull
  public static HomeRecommendTeacherDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout params, and the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendTeacherDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflate would otherwise
    // return the parent and bind would search the wrong root. addView attaches the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recommend_teacher_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendTeacherDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. With the first four found and free_consult_card absent, the message
    // names free_consult_card and the other fifteen lookups never run.
    missingId: {
      id = R.id.big_consult;
      BLTextView bigConsult = rootView.findViewById(id);
      if (bigConsult == null) {
        break missingId;
      }

      id = R.id.center_layout;
      BLConstraintLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.free_consult_card;
      BLTextView freeConsultCard = rootView.findViewById(id);
      if (freeConsultCard == null) {
        break missingId;
      }

      id = R.id.go_consult;
      BLTextView goConsult = rootView.findViewById(id);
      if (goConsult == null) {
        break missingId;
      }

      id = R.id.help_count;
      TextView helpCount = rootView.findViewById(id);
      if (helpCount == null) {
        break missingId;
      }

      id = R.id.help_count_str;
      TextView helpCountStr = rootView.findViewById(id);
      if (helpCountStr == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      // The RecyclerView here and the TagFlowLayout below are fetched like the text views.
      // findViewById's generic result is cast at assignment, so a different view type under these
      // ids fails with ClassCastException.
      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.sale_time;
      TextView saleTime = rootView.findViewById(id);
      if (saleTime == null) {
        break missingId;
      }

      id = R.id.sale_time_str;
      TextView saleTimeStr = rootView.findViewById(id);
      if (saleTimeStr == null) {
        break missingId;
      }

      id = R.id.score_str;
      TextView scoreStr = rootView.findViewById(id);
      if (scoreStr == null) {
        break missingId;
      }

      id = R.id.switch_teacher;
      BLTextView switchTeacher = rootView.findViewById(id);
      if (switchTeacher == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      LImageView vAvatar = rootView.findViewById(id);
      if (vAvatar == null) {
        break missingId;
      }

      // The XML id vJob_title differs in form from the field vJobTitle; the lookup uses the id as
      // written in the layout.
      id = R.id.vJob_title;
      TextView vJobTitle = rootView.findViewById(id);
      if (vJobTitle == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView vScore = rootView.findViewById(id);
      if (vScore == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; anything else throws
      // ClassCastException after all lookups succeed.
      return new HomeRecommendTeacherDialogBinding((ConstraintLayout) rootView, bigConsult,
          centerLayout, close, desc, freeConsultCard, goConsult, helpCount, helpCountStr, name,
          recommend, rvComment, saleTime, saleTimeStr, scoreStr, switchTeacher, tagLayout, title,
          vAvatar, vJobTitle, vScore);
    }
    // getResourceName yields the package:type/entry form, so the message names the id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
