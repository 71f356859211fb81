/*
 * Holds direct references to the close icon, commit text, list, status view and title of the
 * live_apply_dialog_live_type_layout tree. Both inflate overloads create the tree and pass it to
 * bind, which finds each child by id and builds the instance. bind also works on a root inflated
 * elsewhere.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveApplyDialogLiveTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatusView status;

  @NonNull
  public final TextView title;

  private LiveApplyDialogLiveTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView commit, @NonNull RecyclerView list,
      @NonNull StatusView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.commit = commit;
    this.list = list;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyDialogLiveTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyDialogLiveTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters and does not attach the view, because
    // attaching happens in the next step. So attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.live_apply_dialog_live_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyDialogLiveTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, if commit is absent, close is found, the break comes at commit, and list, status
    // and title are not searched.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.status;
      StatusView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LiveApplyDialogLiveTypeLayoutBinding((LinearLayout) rootView, close, commit, list,
          status, title);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
