/*
 * Binds the live_room_dialog_user_seat_up_operation_content layout to forty-five public final
 * fields plus a private ConstraintLayout root, each field typed as its view is declared in the
 * layout. Besides plain views and text and image views, the fields include nested layouts,
 * RecyclerViews, ConstraintLayout Group and Barrier helpers, and RCImageView views from the
 * com.gcssloop.widget package. Both inflate methods inflate without attaching and then call bind,
 * which finds every view by ID in a fixed order and builds the instance only when none is missing.
 * Otherwise bind throws a NullPointerException naming the first missing ID, and no partly filled
 * binding is ever returned.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogUserSeatUpOperationContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the private constructor guarantees it is the same view every
   * other field was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root; findViewById searches the whole subtree, so nested
   * containers and their children are found the same way as direct children.
   */
  @NonNull
  public final ConstraintLayout applyArea;

  @NonNull
  public final TextView content;

  /**
   * A Barrier draws nothing; its position follows the views it references in the layout, so views
   * constrained to it shift when those views change size.
   */
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView drawTarotCard;

  @NonNull
  public final View emotionBottomMargin;

  /**
   * Its type comes from the com.gcssloop.widget package, so the layout must declare that class at
   * this ID or the cast in bind fails.
   */
  @NonNull
  public final RCImageView emotionF;

  @NonNull
  public final RCImageView emotionHandle;

  @NonNull
  public final TextView emotionName;

  @NonNull
  public final TextView emotionResult;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so a visibility
   * set directly on one of those views can be overridden by the group at the next layout.
   */
  @NonNull
  public final Group emotionRoot;

  @NonNull
  public final TextView emotionStart;

  @NonNull
  public final TextView emotionSubName;

  @NonNull
  public final TextView emotionTitle;

  @NonNull
  public final ImageView experienceBg;

  /**
   * Same Group rule as emotionRoot: change visibility here rather than on the referenced views one
   * by one.
   */
  @NonNull
  public final Group experienceGroup;

  @NonNull
  public final TextView experienceNum;

  @NonNull
  public final View experienceNumBg;

  @NonNull
  public final ImageView experienceNumIcon;

  @NonNull
  public final TextView experienceNumTitle;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final ImageView integralCountBg;

  @NonNull
  public final View integralCountBgF;

  @NonNull
  public final ImageView integralCountIconF;

  @NonNull
  public final TextView lunar;

  /**
   * Only the FrameLayout itself is bound; any children it holds are not fields here and must be
   * reached through it.
   */
  @NonNull
  public final FrameLayout minuteLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout normalArea;

  @NonNull
  public final ImageView pointCountBg;

  @NonNull
  public final View pointCountBgF;

  /**
   * Same Group rule as emotionRoot and experienceGroup.
   */
  @NonNull
  public final Group pointGroup;

  @NonNull
  public final TextView pointNum;

  @NonNull
  public final TextView pointNumTitle;

  @NonNull
  public final ImageView pointNumTitleF;

  @NonNull
  public final View spaceHolder;

  /**
   * bind only finds this list; nothing here sets its adapter, so callers decide what it shows.
   */
  @NonNull
  public final RecyclerView tarotCardList;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvContributeTitle;

  @NonNull
  public final RecyclerView userOperationList;

  @NonNull
  public final ImageView userSvip;

  @NonNull
  public final ImageView userSymbolFreeGift;

  @NonNull
  public final ImageView userSymbolLevel;

  @NonNull
  public final ImageView userSymbolSex;

  /**
   * Private, so instances come only from bind, and every field is non-null as long as the instance
   * exists.
   */
  private LiveRoomDialogUserSeatUpOperationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applyArea, @NonNull TextView content,
      @NonNull Barrier contentBarrier, @NonNull View divider, @NonNull View divider1,
      @NonNull TextView drawTarotCard, @NonNull View emotionBottomMargin, @NonNull RCImageView emotionF,
      @NonNull RCImageView emotionHandle, @NonNull TextView emotionName,
      @NonNull TextView emotionResult, @NonNull Group emotionRoot, @NonNull TextView emotionStart,
      @NonNull TextView emotionSubName, @NonNull TextView emotionTitle,
      @NonNull ImageView experienceBg, @NonNull Group experienceGroup,
      @NonNull TextView experienceNum, @NonNull View experienceNumBg,
      @NonNull ImageView experienceNumIcon, @NonNull TextView experienceNumTitle,
      @NonNull TextView fansCount, @NonNull TextView followCount, @NonNull ImageView integralCountBg,
      @NonNull View integralCountBgF, @NonNull ImageView integralCountIconF, @NonNull TextView lunar,
      @NonNull FrameLayout minuteLayout, @NonNull TextView name,
      @NonNull ConstraintLayout normalArea, @NonNull ImageView pointCountBg,
      @NonNull View pointCountBgF, @NonNull Group pointGroup, @NonNull TextView pointNum,
      @NonNull TextView pointNumTitle, @NonNull ImageView pointNumTitleF, @NonNull View spaceHolder,
      @NonNull RecyclerView tarotCardList, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvContributeTitle, @NonNull RecyclerView userOperationList,
      @NonNull ImageView userSvip, @NonNull ImageView userSymbolFreeGift,
      @NonNull ImageView userSymbolLevel, @NonNull ImageView userSymbolSex) {
    this.rootView = rootView;
    this.applyArea = applyArea;
    this.content = content;
    this.contentBarrier = contentBarrier;
    this.divider = divider;
    this.divider1 = divider1;
    this.drawTarotCard = drawTarotCard;
    this.emotionBottomMargin = emotionBottomMargin;
    this.emotionF = emotionF;
    this.emotionHandle = emotionHandle;
    this.emotionName = emotionName;
    this.emotionResult = emotionResult;
    this.emotionRoot = emotionRoot;
    this.emotionStart = emotionStart;
    this.emotionSubName = emotionSubName;
    this.emotionTitle = emotionTitle;
    this.experienceBg = experienceBg;
    this.experienceGroup = experienceGroup;
    this.experienceNum = experienceNum;
    this.experienceNumBg = experienceNumBg;
    this.experienceNumIcon = experienceNumIcon;
    this.experienceNumTitle = experienceNumTitle;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.integralCountBg = integralCountBg;
    this.integralCountBgF = integralCountBgF;
    this.integralCountIconF = integralCountIconF;
    this.lunar = lunar;
    this.minuteLayout = minuteLayout;
    this.name = name;
    this.normalArea = normalArea;
    this.pointCountBg = pointCountBg;
    this.pointCountBgF = pointCountBgF;
    this.pointGroup = pointGroup;
    this.pointNum = pointNum;
    this.pointNumTitle = pointNumTitle;
    this.pointNumTitleF = pointNumTitleF;
    this.spaceHolder = spaceHolder;
    this.tarotCardList = tarotCardList;
    this.tvAnswerCount = tvAnswerCount;
    this.tvContributeTitle = tvContributeTitle;
    this.userOperationList = userOperationList;
    this.userSvip = userSvip;
    this.userSymbolFreeGift = userSymbolFreeGift;
    this.userSymbolLevel = userSymbolLevel;
    this.userSymbolSex = userSymbolSex;
  }

  /**
   * Returns the same root that was passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no parent layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, because inflate would otherwise return the
    // parent, while bind needs the inflated root; passing the parent still lets it build the
    // root's layout params.
    View root = inflater.inflate(R.layout.live_room_dialog_user_seat_up_operation_content, parent, false);
    // Attaching requires a non-null parent; the view is added only after inflation and before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only on one produced by inflate, as long
   * as the view itself is a ConstraintLayout.
   */
  @NonNull
  public static LiveRoomDialogUserSeatUpOperationContentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so on a break it holds the first ID that was not found.
    // Example: if the first four lookups succeed and draw_tarot_card is absent, id equals
    // R.id.draw_tarot_card when the block exits. The lookup order sets which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.apply_area;
      // The generic findViewById casts to the declared type, so a view of an incompatible type
      // throws ClassCastException here instead of reaching the missing-ID message.
      ConstraintLayout applyArea = rootView.findViewById(id);
      if (applyArea == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_barrier;
      Barrier contentBarrier = rootView.findViewById(id);
      if (contentBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.draw_tarot_card;
      TextView drawTarotCard = rootView.findViewById(id);
      if (drawTarotCard == null) {
        break missingId;
      }

      id = R.id.emotion_bottom_margin;
      View emotionBottomMargin = rootView.findViewById(id);
      if (emotionBottomMargin == null) {
        break missingId;
      }

      id = R.id.emotion_f;
      RCImageView emotionF = rootView.findViewById(id);
      if (emotionF == null) {
        break missingId;
      }

      id = R.id.emotion_handle;
      RCImageView emotionHandle = rootView.findViewById(id);
      if (emotionHandle == null) {
        break missingId;
      }

      id = R.id.emotion_name;
      TextView emotionName = rootView.findViewById(id);
      if (emotionName == null) {
        break missingId;
      }

      id = R.id.emotion_result;
      TextView emotionResult = rootView.findViewById(id);
      if (emotionResult == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found by ID like any other view.
      id = R.id.emotion_root;
      Group emotionRoot = rootView.findViewById(id);
      if (emotionRoot == null) {
        break missingId;
      }

      id = R.id.emotion_start;
      TextView emotionStart = rootView.findViewById(id);
      if (emotionStart == null) {
        break missingId;
      }

      id = R.id.emotion_sub_name;
      TextView emotionSubName = rootView.findViewById(id);
      if (emotionSubName == null) {
        break missingId;
      }

      id = R.id.emotion_title;
      TextView emotionTitle = rootView.findViewById(id);
      if (emotionTitle == null) {
        break missingId;
      }

      id = R.id.experience_bg;
      ImageView experienceBg = rootView.findViewById(id);
      if (experienceBg == null) {
        break missingId;
      }

      id = R.id.experience_group;
      Group experienceGroup = rootView.findViewById(id);
      if (experienceGroup == null) {
        break missingId;
      }

      id = R.id.experience_num;
      TextView experienceNum = rootView.findViewById(id);
      if (experienceNum == null) {
        break missingId;
      }

      id = R.id.experience_num_bg;
      View experienceNumBg = rootView.findViewById(id);
      if (experienceNumBg == null) {
        break missingId;
      }

      id = R.id.experience_num_icon;
      ImageView experienceNumIcon = rootView.findViewById(id);
      if (experienceNumIcon == null) {
        break missingId;
      }

      id = R.id.experience_num_title;
      TextView experienceNumTitle = rootView.findViewById(id);
      if (experienceNumTitle == null) {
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

      id = R.id.integral_count_bg;
      ImageView integralCountBg = rootView.findViewById(id);
      if (integralCountBg == null) {
        break missingId;
      }

      id = R.id.integral_count_bg_f;
      View integralCountBgF = rootView.findViewById(id);
      if (integralCountBgF == null) {
        break missingId;
      }

      id = R.id.integral_count_icon_f;
      ImageView integralCountIconF = rootView.findViewById(id);
      if (integralCountIconF == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = rootView.findViewById(id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.minute_layout;
      FrameLayout minuteLayout = rootView.findViewById(id);
      if (minuteLayout == null) {
        break missingId;
      }

      // The lookup runs only under rootView, so the same ID used in other layouts cannot match a
      // view from outside this subtree.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.normal_area;
      ConstraintLayout normalArea = rootView.findViewById(id);
      if (normalArea == null) {
        break missingId;
      }

      id = R.id.point_count_bg;
      ImageView pointCountBg = rootView.findViewById(id);
      if (pointCountBg == null) {
        break missingId;
      }

      id = R.id.point_count_bg_f;
      View pointCountBgF = rootView.findViewById(id);
      if (pointCountBgF == null) {
        break missingId;
      }

      id = R.id.point_group;
      Group pointGroup = rootView.findViewById(id);
      if (pointGroup == null) {
        break missingId;
      }

      id = R.id.point_num;
      TextView pointNum = rootView.findViewById(id);
      if (pointNum == null) {
        break missingId;
      }

      id = R.id.point_num_title;
      TextView pointNumTitle = rootView.findViewById(id);
      if (pointNumTitle == null) {
        break missingId;
      }

      id = R.id.point_num_title_f;
      ImageView pointNumTitleF = rootView.findViewById(id);
      if (pointNumTitleF == null) {
        break missingId;
      }

      id = R.id.space_holder;
      View spaceHolder = rootView.findViewById(id);
      if (spaceHolder == null) {
        break missingId;
      }

      id = R.id.tarot_card_list;
      RecyclerView tarotCardList = rootView.findViewById(id);
      if (tarotCardList == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_contribute_title;
      TextView tvContributeTitle = rootView.findViewById(id);
      if (tvContributeTitle == null) {
        break missingId;
      }

      id = R.id.user_operation_list;
      RecyclerView userOperationList = rootView.findViewById(id);
      if (userOperationList == null) {
        break missingId;
      }

      id = R.id.user_svip;
      ImageView userSvip = rootView.findViewById(id);
      if (userSvip == null) {
        break missingId;
      }

      id = R.id.user_symbol_free_gift;
      ImageView userSymbolFreeGift = rootView.findViewById(id);
      if (userSymbolFreeGift == null) {
        break missingId;
      }

      id = R.id.user_symbol_level;
      ImageView userSymbolLevel = rootView.findViewById(id);
      if (userSymbolLevel == null) {
        break missingId;
      }

      // Last of the forty-five checks; passing it means every field in the constructor below is
      // non-null.
      id = R.id.user_symbol_sex;
      ImageView userSymbolSex = rootView.findViewById(id);
      if (userSymbolSex == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException, not with the missing-ID message.
      return new LiveRoomDialogUserSeatUpOperationContentBinding((ConstraintLayout) rootView,
          applyArea, content, contentBarrier, divider, divider1, drawTarotCard,
          emotionBottomMargin, emotionF, emotionHandle, emotionName, emotionResult, emotionRoot,
          emotionStart, emotionSubName, emotionTitle, experienceBg, experienceGroup, experienceNum,
          experienceNumBg, experienceNumIcon, experienceNumTitle, fansCount, followCount,
          integralCountBg, integralCountBgF, integralCountIconF, lunar, minuteLayout, name,
          normalArea, pointCountBg, pointCountBgF, pointGroup, pointNum, pointNumTitle,
          pointNumTitleF, spaceHolder, tarotCardList, tvAnswerCount, tvContributeTitle,
          userOperationList, userSvip, userSymbolFreeGift, userSymbolLevel, userSymbolSex);
    }
    // Reached only through a break, so id names the first missing view; its full resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing required view with a NullPointerException rather than returning a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
