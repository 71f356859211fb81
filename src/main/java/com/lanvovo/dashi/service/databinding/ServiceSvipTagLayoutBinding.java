/*
 * Binds a layout whose root is a single text view, so root and tvTag hold one object. bind does no
 * child lookups and never reports a missing id; it only rejects a null root and casts it.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;

import java.util.Objects;

public final class ServiceSvipTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView tvTag;

  private ServiceSvipTagLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.root = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ServiceSvipTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceSvipTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the TextView root itself, which the casts in bind depend
    // on.
    View root = inflater.inflate(R.layout.service_svip_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceSvipTagLayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root that is not a
    // TextView fails with ClassCastException at the casts below.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the tag text view
    return new ServiceSvipTagLayoutBinding((TextView) rootView, (TextView) rootView);
  }
}
