/*
 * Binds a layout made of a single BLTextView that shows a price, so the root and its only field
 * are the same view. bind does no id lookups and so never reports a missing view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLTextView;

import java.util.Objects;

/**
 * <p>{@link ViewBinding} class for {@link R.layout#live_online_price_item}.</p>
 */
public final class LiveOnlinePriceItemBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvPrice;

  private LiveOnlinePriceItemBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvPrice) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveOnlinePriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveOnlinePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached only below, when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.live_online_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveOnlinePriceItemBinding bind(@NonNull View rootView) {
    // A null root fails here with an explicit message instead of later at the cast.
    Objects.requireNonNull(rootView, "rootView");

    // The price view is the root itself; a root of any other type throws ClassCastException here.
    BLTextView tvPrice = (BLTextView) rootView;

    return new LiveOnlinePriceItemBinding((BLTextView) rootView, tvPrice);
  }
}
