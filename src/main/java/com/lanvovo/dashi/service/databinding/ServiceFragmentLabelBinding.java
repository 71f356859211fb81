/*
 * Binds the service_fragment_label layout, a NestedScrollView root with one required TagFlowLayout
 * child. It uses the same inflate-then-bind path, so bind either returns both references or
 * throws.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;

public final class ServiceFragmentLabelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TagFlowLayout tflLabel;

  private ServiceFragmentLabelBinding(@NonNull NestedScrollView rootView,
      @NonNull TagFlowLayout tflLabel) {
    this.root = rootView;
    this.tflLabel = tflLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ServiceFragmentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.service_fragment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child; if tfl_label is absent under the root, id keeps this value and
      // the error below names it.
      id = R.id.tfl_label;
      TagFlowLayout tflLabel = rootView.findViewById(id);
      if (tflLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView, or this line throws a
      // ClassCastException.
      return new ServiceFragmentLabelBinding((NestedScrollView) rootView, tflLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
