/*
 * Binds the home_test_config_list layout under a ScrollView, exposing three switches and four text
 * views as typed fields. Callers inflate it or pass an existing view to bind. bind searches the
 * root for each of the seven children in field order and builds the binding only when every one is
 * found. The fields are public and final, so code that toggles or reads these widgets uses them
 * directly after one bind call.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeTestConfigListBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ScrollView, so bind requires the layout's outer element to be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch debugUrl;

  @NonNull
  public final Switch enableLog;

  @NonNull
  public final Switch enableMaidian;

  @NonNull
  public final TextView marketOperate;

  @NonNull
  public final TextView marketaddOperate;

  @NonNull
  public final TextView notifyDay;

  @NonNull
  public final TextView notifyOperate;

  private HomeTestConfigListBinding(@NonNull ScrollView rootView, @NonNull Switch debugUrl,
      @NonNull Switch enableLog, @NonNull Switch enableMaidian, @NonNull TextView marketOperate,
      @NonNull TextView marketaddOperate, @NonNull TextView notifyDay,
      @NonNull TextView notifyOperate) {
    this.rootView = rootView;
    this.debugUrl = debugUrl;
    this.enableLog = enableLog;
    this.enableMaidian = enableMaidian;
    this.marketOperate = marketOperate;
    this.marketaddOperate = marketaddOperate;
    this.notifyDay = notifyDay;
    this.notifyOperate = notifyOperate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTestConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout parameters only. Attachment happens on the next
    // line, and setting attachToParent with a null parent would fail there.
    View root = inflater.inflate(R.layout.home_test_config_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestConfigListBinding bind(@NonNull View rootView) {
    int id;
    // If both enable_log and notify_day were absent, the break after enable_log fires first. Only
    // that name reaches the message, and later ids are never searched.
    missingId: {
      id = R.id.debug_url;
      Switch debugUrl = rootView.findViewById(id);
      if (debugUrl == null) {
        break missingId;
      }

      id = R.id.enable_log;
      Switch enableLog = rootView.findViewById(id);
      if (enableLog == null) {
        break missingId;
      }

      id = R.id.enable_maidian;
      Switch enableMaidian = rootView.findViewById(id);
      if (enableMaidian == null) {
        break missingId;
      }

      id = R.id.market_operate;
      TextView marketOperate = rootView.findViewById(id);
      if (marketOperate == null) {
        break missingId;
      }

      id = R.id.marketadd_operate;
      TextView marketaddOperate = rootView.findViewById(id);
      if (marketaddOperate == null) {
        break missingId;
      }

      id = R.id.notify_day;
      TextView notifyDay = rootView.findViewById(id);
      if (notifyDay == null) {
        break missingId;
      }

      id = R.id.notify_operate;
      TextView notifyOperate = rootView.findViewById(id);
      if (notifyOperate == null) {
        break missingId;
      }

      return new HomeTestConfigListBinding((ScrollView) rootView, debugUrl, enableLog,
          enableMaidian, marketOperate, marketaddOperate, notifyDay, notifyOperate);
    }
    // getResourceName turns the numeric id into its full resource name, so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
