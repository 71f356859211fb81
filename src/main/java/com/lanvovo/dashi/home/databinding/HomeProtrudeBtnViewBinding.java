/*
 * Binds the home_protrude_btn_view layout, a ConstraintLayout root holding one CircleImageView, to
 * a typed object. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind requires the icon view and throws if it is absent.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeProtrudeBtnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iconImage;

  private HomeProtrudeBtnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProtrudeBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProtrudeBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent would fail at addView, so callers must supply
    // a parent in that case.
    View root = inflater.inflate(R.layout.home_protrude_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProtrudeBtnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      CircleImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      return new HomeProtrudeBtnViewBinding((ConstraintLayout) rootView, iconImage);
    }
    // Reached only after the icon lookup returned null, and the resource name of id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
