/*
 * Binds the base_buy_success_layout layout: a FrameLayout root with a confirm TextView and a
 * content TextView. inflate creates the view, optionally adds it to parent, then bind finds both
 * children by ID. A missing child makes bind throw a NullPointerException naming it, so a returned
 * holder has both views.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseBuySuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout buySuccessRoot;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  private BaseBuySuccessLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmText,
      @NonNull TextView contentText) {
    this.buySuccessRoot = rootView;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return buySuccessRoot;
  }

  @NonNull
  public static BaseBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBuySuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_buy_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBuySuccessLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; "id" holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both children are missing, the reported ID is
      // confirm, the first one checked.
      id = R.id.confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a FrameLayout
      // throws ClassCastException at this point.
      return new BaseBuySuccessLayoutBinding((FrameLayout) rootView, confirmText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
