/*
 * Binds a layout whose LinearLayout root holds a bottom view, a description text and a title text.
 * bind finds those three children by id and exposes the root twice, through getRoot and as
 * parentLayout.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveDialogSvipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView descText;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleText;

  private LiveDialogSvipLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull TextView desc, @NonNull LinearLayout parent, @NonNull TextView title) {
    this.root = rootView;
    this.bottomView = bottomView;
    this.descText = desc;
    this.parentLayout = parent;
    this.titleText = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogSvipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogSvipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching waits for addView, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_svip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogSvipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so it can never be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here, before title is
      // looked up.
      LinearLayout parent = (LinearLayout) rootView;

      // Title is still checked after the cast, so a missing title is reported only when the root
      // type is correct.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LiveDialogSvipLayoutBinding((LinearLayout) rootView, bottomView, desc, parent,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
