/*
 * Gives typed, non-null access to each view in the live_ranking_child_fragment layout, so callers
 * read fields instead of repeating lookups. Instances come only from bind, either called directly
 * on an already inflated tree or through inflate, which inflates the layout and hands its root to
 * bind. bind looks up 34 ids in a fixed order under the root and builds the object only when all
 * of them are found; the first miss ends the search and throws with that id's resource name. The
 * root must itself be a StatusView, and it is stored twice. Most fields form same-typed sets of
 * three whose names differ only by a numeric suffix.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.BaseLiveRoomAnim;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LiveRankingChildFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as baseStateContainer, because bind takes both from
   * the view it is given.
   */
  @NonNull
  private final StatusView rootView;

  /**
   * Each public field is final and set once by the constructor; it holds whatever findViewById
   * returned for its id, which is the first match in the tree if an id appears more than once.
   */
  @NonNull
  public final LImageView avatar;

  @NonNull
  public final LImageView avatar1;

  @NonNull
  public final LImageView avatar2;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  @NonNull
  public final RecyclerView baseRefreshList;

  /**
   * Not looked up by id: bind casts the root itself, so this field and rootView are one instance
   * and a change made through either is seen through both.
   */
  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView bottomText1;

  @NonNull
  public final TextView bottomText2;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ImageView emptyRetryImg;

  @NonNull
  public final TextView emptyRetryText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LottieAnimationView ivLivingAnim;

  @NonNull
  public final LottieAnimationView ivLivingAnim1;

  @NonNull
  public final LottieAnimationView ivLivingAnim2;

  @NonNull
  public final ImageView ivRankAvatar;

  @NonNull
  public final ImageView ivRankAvatar1;

  @NonNull
  public final ImageView ivRankAvatar2;

  @NonNull
  public final BaseLiveRoomAnim livingAnim;

  @NonNull
  public final BaseLiveRoomAnim livingAnim1;

  @NonNull
  public final BaseLiveRoomAnim livingAnim2;

  @NonNull
  public final LinearLayout llLivingTip;

  @NonNull
  public final LinearLayout llLivingTip1;

  @NonNull
  public final LinearLayout llLivingTip2;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final ImageView topBg;

  /**
   * Private, so every instance passes through bind's null checks and no field can be null; bind
   * supplies the root for both rootView and baseStateContainer.
   */
  private LiveRankingChildFragmentBinding(@NonNull StatusView rootView, @NonNull LImageView avatar,
      @NonNull LImageView avatar1, @NonNull LImageView avatar2,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView baseStateContainer, @NonNull TextView bottomText,
      @NonNull TextView bottomText1, @NonNull TextView bottomText2, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ImageView emptyRetryImg, @NonNull TextView emptyRetryText,
      @NonNull RelativeLayout emptyView, @NonNull LottieAnimationView ivLivingAnim,
      @NonNull LottieAnimationView ivLivingAnim1, @NonNull LottieAnimationView ivLivingAnim2,
      @NonNull ImageView ivRankAvatar, @NonNull ImageView ivRankAvatar1,
      @NonNull ImageView ivRankAvatar2, @NonNull BaseLiveRoomAnim livingAnim,
      @NonNull BaseLiveRoomAnim livingAnim1, @NonNull BaseLiveRoomAnim livingAnim2,
      @NonNull LinearLayout llLivingTip, @NonNull LinearLayout llLivingTip1,
      @NonNull LinearLayout llLivingTip2, @NonNull LinearLayout llRanking, @NonNull TextView name,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView tag,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.baseStateContainer = baseStateContainer;
    this.bottomText = bottomText;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.cl = cl;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.emptyRetryImg = emptyRetryImg;
    this.emptyRetryText = emptyRetryText;
    this.emptyView = emptyView;
    this.ivLivingAnim = ivLivingAnim;
    this.ivLivingAnim1 = ivLivingAnim1;
    this.ivLivingAnim2 = ivLivingAnim2;
    this.ivRankAvatar = ivRankAvatar;
    this.ivRankAvatar1 = ivRankAvatar1;
    this.ivRankAvatar2 = ivRankAvatar2;
    this.livingAnim = livingAnim;
    this.livingAnim1 = livingAnim1;
    this.livingAnim2 = livingAnim2;
    this.llLivingTip = llLivingTip;
    this.llLivingTip1 = llLivingTip1;
    this.llLivingTip2 = llLivingTip2;
    this.llRanking = llRanking;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.tag = tag;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.topBg = topBg;
  }

  /**
   * Declared to return StatusView rather than View, so callers can use the root's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root
   * element's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static LiveRankingChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root; the view joins the parent only
   * when attachToParent is true.
   */
  @NonNull
  public static LiveRankingChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: with true the inflater would return the parent instead of the layout
    // root, and bind's cast of the root to StatusView would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.live_ranking_child_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; it works on any tree whose root is a StatusView and which contains every id
   * below.
   */
  @NonNull
  public static LiveRankingChildFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break jumps past the return to the throw after the block, with id still holding the id
    // whose lookup failed. Example: if only top_bg is absent, 33 lookups succeed, the 34th breaks,
    // and id is R.id.top_bg.
    missingId: {
      id = R.id.avatar;
      // findViewById's generic result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException here, before the null check runs.
      LImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar1;
      LImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      LImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      // Reached only after the first five lookups succeed; if the root is not a StatusView this
      // cast throws ClassCastException rather than the missing-view exception.
      StatusView baseStateContainer = (StatusView) rootView;

      id = R.id.bottomText;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottomText1;
      TextView bottomText1 = rootView.findViewById(id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = R.id.bottomText2;
      TextView bottomText2 = rootView.findViewById(id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.empty_retry_img;
      ImageView emptyRetryImg = rootView.findViewById(id);
      if (emptyRetryImg == null) {
        break missingId;
      }

      id = R.id.empty_retry_text;
      TextView emptyRetryText = rootView.findViewById(id);
      if (emptyRetryText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivLivingAnim;
      LottieAnimationView ivLivingAnim = rootView.findViewById(id);
      if (ivLivingAnim == null) {
        break missingId;
      }

      id = R.id.ivLivingAnim1;
      LottieAnimationView ivLivingAnim1 = rootView.findViewById(id);
      if (ivLivingAnim1 == null) {
        break missingId;
      }

      id = R.id.ivLivingAnim2;
      LottieAnimationView ivLivingAnim2 = rootView.findViewById(id);
      if (ivLivingAnim2 == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar;
      ImageView ivRankAvatar = rootView.findViewById(id);
      if (ivRankAvatar == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar1;
      ImageView ivRankAvatar1 = rootView.findViewById(id);
      if (ivRankAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivRankAvatar2;
      ImageView ivRankAvatar2 = rootView.findViewById(id);
      if (ivRankAvatar2 == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      BaseLiveRoomAnim livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.livingAnim1;
      BaseLiveRoomAnim livingAnim1 = rootView.findViewById(id);
      if (livingAnim1 == null) {
        break missingId;
      }

      id = R.id.livingAnim2;
      BaseLiveRoomAnim livingAnim2 = rootView.findViewById(id);
      if (livingAnim2 == null) {
        break missingId;
      }

      id = R.id.llLivingTip;
      LinearLayout llLivingTip = rootView.findViewById(id);
      if (llLivingTip == null) {
        break missingId;
      }

      id = R.id.llLivingTip1;
      LinearLayout llLivingTip1 = rootView.findViewById(id);
      if (llLivingTip1 == null) {
        break missingId;
      }

      id = R.id.llLivingTip2;
      LinearLayout llLivingTip2 = rootView.findViewById(id);
      if (llLivingTip2 == null) {
        break missingId;
      }

      id = R.id.ll_ranking;
      LinearLayout llRanking = rootView.findViewById(id);
      if (llRanking == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      // Casting the root again cannot fail here, because the cast for baseStateContainer has
      // already succeeded on the same object.
      return new LiveRankingChildFragmentBinding((StatusView) rootView, avatar, avatar1, avatar2,
          baseRefreshLayout, baseRefreshList, baseStateContainer, bottomText, bottomText1,
          bottomText2, cl, cl2, cl3, emptyRetryImg, emptyRetryText, emptyView, ivLivingAnim,
          ivLivingAnim1, ivLivingAnim2, ivRankAvatar, ivRankAvatar1, ivRankAvatar2, livingAnim,
          livingAnim1, livingAnim2, llLivingTip, llLivingTip1, llLivingTip2, llRanking, name, name1,
          name2, tag, tag1, tag2, topBg);
    }
    // getResourceName gives the full "package:id/entry" form, so the message names the id as
    // written in the layout, for example ending in id/top_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception at bind time, instead of as a null field
    // found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
