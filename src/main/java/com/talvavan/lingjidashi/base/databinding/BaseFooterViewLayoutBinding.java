/*
 * Binds the load-more footer: its one inflate puts the layout's contents straight into a required
 * parent and then binds that parent, so the parent itself becomes the binding's root. bind looks
 * up nine child views in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that names it. The root stays a plain View, so bind never casts it.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseFooterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadFailText;

  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final FrameLayout loadWaitView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadWaitText;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageView logoImage;

  private BaseFooterViewLayoutBinding(@NonNull View rootView, @NonNull TextView loadFailText,
      @NonNull FrameLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull FrameLayout loadWaitView, @NonNull LinearLayout loadingLayout,
      @NonNull TextView loadWaitText, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.loadFailText = loadFailText;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadWaitView = loadWaitView;
    this.loadingLayout = loadingLayout;
    this.loadWaitText = loadWaitText;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFooterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: the inflater needs it to receive the inflated views, and bind then
    // uses it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView call follows and the
    // inflated view itself is not kept.
    inflater.inflate(R.layout.base_footer_view_layout, parent);
    // Lookups search the whole parent, so a view with the same ID already in parent before
    // inflating could be found instead of the footer's own.
    return bind(parent);
  }

  @NonNull
  public static BaseFooterViewLayoutBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.footer_load_fail_text;
      TextView loadFailText = rootView.findViewById(id);
      if (loadFailText == null) {
        break missingId;
      }

      id = R.id.footer_load_more_load_end_view;
      FrameLayout loadEndView = rootView.findViewById(id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.footer_load_more_load_fail_view;
      FrameLayout loadFailView = rootView.findViewById(id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.footer_load_more_load_wait_view;
      FrameLayout loadWaitView = rootView.findViewById(id);
      if (loadWaitView == null) {
        break missingId;
      }

      id = R.id.footer_load_more_loading_view;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.footer_load_wait_text;
      TextView loadWaitText = rootView.findViewById(id);
      if (loadWaitText == null) {
        break missingId;
      }

      id = R.id.footer_loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.footer_loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.iv_footer_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      return new BaseFooterViewLayoutBinding(rootView, loadFailText, loadEndView, loadFailView,
          loadWaitView, loadingLayout, loadWaitText, loadingProgress, loadingText, logoImage);
    }
    // For example, if every lookup succeeds except iv_footer_logo, id still holds that ID and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
