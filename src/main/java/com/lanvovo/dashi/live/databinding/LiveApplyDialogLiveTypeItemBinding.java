/*
 * Binds the live_apply_dialog_live_type_item layout, a FrameLayout root with a single TextView
 * named type. bind makes one lookup and either wraps both views or throws a NullPointerException
 * naming type.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveApplyDialogLiveTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView type;

  private LiveApplyDialogLiveTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyDialogLiveTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyDialogLiveTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. addView attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_apply_dialog_live_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyDialogLiveTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // This line runs only when type was found. A root that is not a FrameLayout fails here with
      // ClassCastException.
      return new LiveApplyDialogLiveTypeItemBinding((FrameLayout) rootView, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
