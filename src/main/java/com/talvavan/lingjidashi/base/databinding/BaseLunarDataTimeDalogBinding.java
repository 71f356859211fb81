/*
 * Binds base_lunar_data_time_dalog, a FrameLayout root holding one LunarDateTimeView, to typed
 * fields. inflate builds the tree, and bind finds the LunarDateTimeView by id and reuses the root
 * as container. getRoot returns that same FrameLayout.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import oms.mmc.widget.LunarDateTimeView;

public final class BaseLunarDataTimeDalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LunarDateTimeView lunarDateTime;

  @NonNull
  public final FrameLayout container;

  private BaseLunarDataTimeDalogBinding(@NonNull FrameLayout rootView,
      @NonNull LunarDateTimeView lunarDateTime, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.lunarDateTime = lunarDateTime;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLunarDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLunarDataTimeDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_lunar_data_time_dalog, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLunarDataTimeDalogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, naming its id.
    int id;
    missingId: {
      // Only base_lunar_data_time is looked up; if it is absent, id still holds it when the block
      // is left, so the exception names it.
      id = R.id.base_lunar_data_time;
      LunarDateTimeView lunarDateTime = rootView.findViewById(id);
      if (lunarDateTime == null) {
        break missingId;
      }

      // container is the root itself, not a child, so it needs no null check.
      FrameLayout container = (FrameLayout) rootView;

      // Throws ClassCastException if the view handed to bind is not a FrameLayout.
      return new BaseLunarDataTimeDalogBinding((FrameLayout) rootView, lunarDateTime, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
