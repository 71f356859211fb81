/*
 * Binds the live_apply_apply_layout layout, a LinearLayout root with a RecyclerView and a
 * TextView. Either inflate overload builds the tree and passes it to bind, which looks up both
 * children by ID and throws on the first one missing.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveApplyApplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applyInfo;

  @NonNull
  public final TextView commit;

  private LiveApplyApplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView applyInfo, @NonNull TextView commit) {
    this.rootView = rootView;
    this.applyInfo = applyInfo;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyApplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyApplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params, and addView attaches
    // the root when asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.live_apply_apply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyApplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and the first null result exits the block. So if
    // apply_info is absent, commit is never searched for.
    missingId: {
      id = R.id.apply_info;
      RecyclerView applyInfo = rootView.findViewById(id);
      if (applyInfo == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      // The holder is built only when both views were found, and the cast requires a LinearLayout
      // root.
      return new LiveApplyApplyLayoutBinding((LinearLayout) rootView, applyInfo, commit);
    }
    // Reached only through a break. id names the missing view and is resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
