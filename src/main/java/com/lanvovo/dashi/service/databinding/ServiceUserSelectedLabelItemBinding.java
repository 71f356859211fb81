/*
 * View binding for a layout whose whole content is a single TextView, so the root and tvLabel are
 * the same view. inflate builds the view unattached, adds it to the parent when asked, and then
 * hands it to bind.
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

public final class ServiceUserSelectedLabelItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLabel;

  private ServiceUserSelectedLabelItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceUserSelectedLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceUserSelectedLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the view returned is the TextView itself and
    // not the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.service_user_selected_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceUserSelectedLabelItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup; the root is cast, which throws ClassCastException if it is not a
    // TextView.
    TextView tvLabel = (TextView) rootView;
    return new ServiceUserSelectedLabelItemBinding((TextView) rootView, tvLabel);
  }
}
