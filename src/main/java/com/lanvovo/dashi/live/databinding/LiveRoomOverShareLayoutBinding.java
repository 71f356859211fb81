/*
 * Holds typed references to the views of the live_room_over_share_layout resource, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up every required
 * view by id and hands them all to the private constructor. Each field is final and set once, so a
 * binding stays tied to the one view tree it was built from. A tree lacking any required id makes
 * bind throw rather than return a partial binding.
 */
package com.lanvovo.dashi.live.databinding;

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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCRelativeLayout;
import com.lanvovo.dashi.live.R;

/**
 * Every public field is non-null once an instance exists, because bind is the only caller of the
 * constructor and it returns only after each lookup succeeded.
 */
public final class LiveRoomOverShareLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Barrier countBarrier;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RCRelativeLayout coverLayout;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View horizontalDivider1;

  @NonNull
  public final View horizontalDivider2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView qrIcon;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView scanTip;

  @NonNull
  public final Barrier shareBarrier;

  @NonNull
  public final ConstraintLayout shareCard;

  @NonNull
  public final ImageView shareClose;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQzone;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and getRoot return
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView shareRoot;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWechatCircle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView watchCount;

  /**
   * Stores each reference as given without checking it; the non-null guarantee comes from bind.
   */
  private LiveRoomOverShareLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionTitle, @NonNull ImageView avatar, @NonNull Barrier countBarrier,
      @NonNull ImageView cover, @NonNull RCRelativeLayout coverLayout, @NonNull View dashLine,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View horizontalDivider1,
      @NonNull View horizontalDivider2, @NonNull ImageView icon, @NonNull Guideline leftGuideline,
      @NonNull TextView liveDuration, @NonNull TextView name, @NonNull TextView popularity,
      @NonNull ImageView qrCode, @NonNull ImageView qrIcon, @NonNull Guideline rightGuideline,
      @NonNull TextView scanTip, @NonNull Barrier shareBarrier, @NonNull ConstraintLayout shareCard,
      @NonNull ImageView shareClose, @NonNull TextView shareQq, @NonNull TextView shareQzone,
      @NonNull NestedScrollView shareRoot, @NonNull TextView shareWechat,
      @NonNull TextView shareWechatCircle, @NonNull TextView title, @NonNull Guideline topGuideline,
      @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.avatar = avatar;
    this.countBarrier = countBarrier;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.dashLine = dashLine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.horizontalDivider1 = horizontalDivider1;
    this.horizontalDivider2 = horizontalDivider2;
    this.icon = icon;
    this.leftGuideline = leftGuideline;
    this.liveDuration = liveDuration;
    this.name = name;
    this.popularity = popularity;
    this.qrCode = qrCode;
    this.qrIcon = qrIcon;
    this.rightGuideline = rightGuideline;
    this.scanTip = scanTip;
    this.shareBarrier = shareBarrier;
    this.shareCard = shareCard;
    this.shareClose = shareClose;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareRoot = shareRoot;
    this.shareWechat = shareWechat;
    this.shareWechatCircle = shareWechatCircle;
    this.title = title;
    this.topGuideline = topGuideline;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomOverShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's layout_width and layout_height attributes
    // into layout params, so they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomOverShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's
    // attributes. Attach is always false here so that inflate returns the layout root itself
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.live_room_over_share_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the inflated root is already added to
    // the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static LiveRoomOverShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a failed check carries that id out of the block.
    // For example, if both cover and qr_code were absent, cover is checked first and becomes the
    // reported id.
    missingId: {
      id = R.id.action_title;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared type. A view with the right id but another class therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView actionTitle = rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Barrier and Guideline are ConstraintLayout helper views; they are checked like any other
      // view, so removing one from the layout makes bind throw.
      id = R.id.count_barrier;
      Barrier countBarrier = rootView.findViewById(id);
      if (countBarrier == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      RCRelativeLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = rootView.findViewById(id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = rootView.findViewById(id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = rootView.findViewById(id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.horizontal_divider1;
      View horizontalDivider1 = rootView.findViewById(id);
      if (horizontalDivider1 == null) {
        break missingId;
      }

      id = R.id.horizontal_divider2;
      View horizontalDivider2 = rootView.findViewById(id);
      if (horizontalDivider2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = rootView.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.live_duration;
      TextView liveDuration = rootView.findViewById(id);
      if (liveDuration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = rootView.findViewById(id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_icon;
      ImageView qrIcon = rootView.findViewById(id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = rootView.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      TextView scanTip = rootView.findViewById(id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.share_barrier;
      Barrier shareBarrier = rootView.findViewById(id);
      if (shareBarrier == null) {
        break missingId;
      }

      id = R.id.share_card;
      ConstraintLayout shareCard = rootView.findViewById(id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.share_close;
      ImageView shareClose = rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      TextView shareQzone = rootView.findViewById(id);
      if (shareQzone == null) {
        break missingId;
      }

      // The root is used as the share root without an id lookup. The cast runs before the
      // remaining checks, so a root that is not a NestedScrollView fails with ClassCastException
      // even when later views such as share_wechat are missing.
      NestedScrollView shareRoot = (NestedScrollView) rootView;

      id = R.id.share_wechat;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.share_wechat_circle;
      TextView shareWechatCircle = rootView.findViewById(id);
      if (shareWechatCircle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the private
      // rootView field, giving two references to one object.
      return new LiveRoomOverShareLayoutBinding((NestedScrollView) rootView, actionTitle, avatar,
          countBarrier, cover, coverLayout, dashLine, dividerOne, dividerTwo, horizontalDivider1,
          horizontalDivider2, icon, leftGuideline, liveDuration, name, popularity, qrCode, qrIcon,
          rightGuideline, scanTip, shareBarrier, shareCard, shareClose, shareQq, shareQzone,
          shareRoot, shareWechat, shareWechatCircle, title, topGuideline, watchCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also escapes both inflate methods, since they end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
