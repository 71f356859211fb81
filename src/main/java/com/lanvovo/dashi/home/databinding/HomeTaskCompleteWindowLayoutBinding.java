/*
 * Binds the home_task_complete_window_layout layout, giving typed access to an image, a linear
 * container and two text views under a frame root. Inflating delegates to bind, which finds the
 * four children in a fixed order. If one is absent, bind fails fast with a NullPointerException
 * naming the first missing view, so callers never receive a binding with a null field.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeTaskCompleteWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExp;

  private HomeTaskCompleteWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBg, @NonNull LinearLayout llExp, @NonNull TextView tvContent,
      @NonNull TextView tvExp) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llExp = llExp;
    this.tvContent = tvContent;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTaskCompleteWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTaskCompleteWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root. If the
    // inflater attached it, it would return the parent instead.
    View root = inflater.inflate(R.layout.home_task_complete_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTaskCompleteWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Break targets this label. For example, if ivBg and llExp are present but tvContent is
    // absent, id holds R.id.tvContent when control leaves the block.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llExp;
      LinearLayout llExp = rootView.findViewById(id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's outermost element must be a FrameLayout
      // or a ClassCastException follows.
      return new HomeTaskCompleteWindowLayoutBinding((FrameLayout) rootView, ivBg, llExp,
          tvContent, tvExp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
