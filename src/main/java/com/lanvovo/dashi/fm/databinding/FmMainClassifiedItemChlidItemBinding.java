/*
 * Binds the child row of a classified list: a LinearLayout root with a top and a bottom text view.
 * inflate loads and optionally attaches the row, then bind finds both text views and returns a
 * holder, or throws naming the missing one.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMainClassifiedItemChlidItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTop;

  private FmMainClassifiedItemChlidItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBottom, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainClassifiedItemChlidItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainClassifiedItemChlidItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_main_classified_item_chlid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainClassifiedItemChlidItemBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // tv_bottom is checked before tv_top, so when both are absent the exception reports
      // tv_bottom.
      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root itself has no required ID; only its two children are looked up, and the root is
      // cast to LinearLayout.
      return new FmMainClassifiedItemChlidItemBinding((LinearLayout) rootView, tvBottom, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than producing a holder, so callers never receive a holder with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
