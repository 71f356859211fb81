/*
 * Binds base_market_evaluate_layout to a holder for its FrameLayout root, a close ImageView and
 * two TextViews, confirm and content. inflate creates the view tree and passes its root to bind.
 * bind resolves the three children by id in order and either returns the holder or throws, naming
 * the first missing id.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseMarketEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  private BaseMarketEvaluateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImage, @NonNull TextView confirmText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMarketEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMarketEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_market_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMarketEvaluateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, naming its id.
    int id;
    // Lookups run close, confirm, content. For example, if close and confirm are found but content
    // is not, id is R.id.content at the break and the message carries its resource name.
    missingId: {
      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BaseMarketEvaluateLayoutBinding((FrameLayout) rootView, closeImage, confirmText,
          contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never receive a holder with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
