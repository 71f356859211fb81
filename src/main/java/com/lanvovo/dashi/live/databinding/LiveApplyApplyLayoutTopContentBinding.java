/*
 * Binds the live_apply_apply_layout_top_content layout, a LinearLayout root holding thirteen named
 * child views. Among them are a RadioGroup, two RadioButtons, a Switch, an EditText and a
 * BLTextView. inflate builds the tree and passes it to bind, which looks up every child by ID in a
 * fixed order and builds the holder only when all thirteen were found. The fields are public and
 * final, so callers reach the views directly after binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLTextView;

public final class LiveApplyApplyLayoutTopContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * radioAudio and radioVideo are found by their own IDs, separately from this group. The binding
   * does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final TextView liveShop;

  @NonNull
  public final ImageView liveShopIv;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final TextView liveType;

  @NonNull
  public final LinearLayout llEvenThePrice;

  @NonNull
  public final Switch paidLive;

  @NonNull
  public final RadioButton radioAudio;

  @NonNull
  public final RadioButton radioVideo;

  @NonNull
  public final EditText theme;

  @NonNull
  public final TextView themeToolong;

  @NonNull
  public final BLTextView tvCurrentPrice;

  @NonNull
  public final TextView tvOnlinePriceTitle;

  /**
   * The parameters come in the same order that bind resolves the views, and each is non-null by
   * the time the constructor is called.
   */
  private LiveApplyApplyLayoutTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull TextView liveShop, @NonNull ImageView liveShopIv,
      @NonNull TextView liveTime, @NonNull TextView liveType, @NonNull LinearLayout llEvenThePrice,
      @NonNull Switch paidLive, @NonNull RadioButton radioAudio, @NonNull RadioButton radioVideo,
      @NonNull EditText theme, @NonNull TextView themeToolong, @NonNull BLTextView tvCurrentPrice,
      @NonNull TextView tvOnlinePriceTitle) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.liveShop = liveShop;
    this.liveShopIv = liveShopIv;
    this.liveTime = liveTime;
    this.liveType = liveType;
    this.llEvenThePrice = llEvenThePrice;
    this.paidLive = paidLive;
    this.radioAudio = radioAudio;
    this.radioVideo = radioVideo;
    this.theme = theme;
    this.themeToolong = themeToolong;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOnlinePriceTitle = tvOnlinePriceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyApplyLayoutTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyApplyLayoutTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's layout params. addView attaches
    // the root afterward and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_apply_apply_layout_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyApplyLayoutTopContentBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run top to bottom, and the first null one breaks out with id still set
    // to it. For example, if paid_live is missing, six views resolve, the seventh fails, and
    // radio_audio onward is never searched.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.live_shop;
      TextView liveShop = rootView.findViewById(id);
      if (liveShop == null) {
        break missingId;
      }

      id = R.id.live_shop_iv;
      ImageView liveShopIv = rootView.findViewById(id);
      if (liveShopIv == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = rootView.findViewById(id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.live_type;
      TextView liveType = rootView.findViewById(id);
      if (liveType == null) {
        break missingId;
      }

      id = R.id.ll_even_the_price;
      // The declared type is LinearLayout, so the view with ID ll_even_the_price must be a
      // LinearLayout or a subclass, or this assignment fails with ClassCastException.
      LinearLayout llEvenThePrice = rootView.findViewById(id);
      if (llEvenThePrice == null) {
        break missingId;
      }

      id = R.id.paid_live;
      Switch paidLive = rootView.findViewById(id);
      if (paidLive == null) {
        break missingId;
      }

      id = R.id.radio_audio;
      RadioButton radioAudio = rootView.findViewById(id);
      if (radioAudio == null) {
        break missingId;
      }

      id = R.id.radio_video;
      RadioButton radioVideo = rootView.findViewById(id);
      if (radioVideo == null) {
        break missingId;
      }

      id = R.id.theme;
      EditText theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.theme_toolong;
      TextView themeToolong = rootView.findViewById(id);
      if (themeToolong == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      // BLTextView is the declared type here, so a plain TextView with this ID would fail the
      // assignment rather than return null.
      BLTextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_online_price_title;
      TextView tvOnlinePriceTitle = rootView.findViewById(id);
      if (tvOnlinePriceTitle == null) {
        break missingId;
      }

      // This line runs only when every check above has passed. The root itself must be a
      // LinearLayout for the cast.
      return new LiveApplyApplyLayoutTopContentBinding((LinearLayout) rootView, groupType, liveShop,
          liveShopIv, liveTime, liveType, llEvenThePrice, paidLive, radioAudio, radioVideo, theme,
          themeToolong, tvCurrentPrice, tvOnlinePriceTitle);
    }
    // The integer id is turned into its package:type/entry name, so the exception shows which
    // layout child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
