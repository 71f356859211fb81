/*
 * Binds the error-and-retry layout: the inflate methods build the view tree and pass its root to
 * bind, which looks up the retry image and two retry texts by ID and keeps them with the root in
 * final fields. A missing child makes bind throw a NullPointerException naming that ID, so a
 * caller gets either a fully set binding or none.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseErrorViewWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView retryImage;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final TextView retryText2;

  /**
   * Same object as the root view; bind casts the root once for each of the two fields.
   */
  @NonNull
  public final LinearLayout wrapLayout;

  private BaseErrorViewWrapBinding(@NonNull LinearLayout rootView, @NonNull ImageView retryImage,
      @NonNull TextView retryText, @NonNull TextView retryText2,
      @NonNull LinearLayout wrapLayout) {
    this.rootView = rootView;
    this.retryImage = retryImage;
    this.retryText = retryText;
    this.retryText2 = retryText2;
    this.wrapLayout = wrapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseErrorViewWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view; attaching, if asked, is done just below.
    View root = inflater.inflate(R.layout.base_error_view_wrap, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewWrapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_retry_img;
      ImageView retryImage = rootView.findViewById(id);
      if (retryImage == null) {
        break missingId;
      }

      id = R.id.error_retry_text;
      TextView retryText = rootView.findViewById(id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.error_retry_text2;
      TextView retryText2 = rootView.findViewById(id);
      if (retryText2 == null) {
        break missingId;
      }

      LinearLayout wrapLayout = (LinearLayout) rootView;

      return new BaseErrorViewWrapBinding((LinearLayout) rootView, retryImage, retryText,
          retryText2, wrapLayout);
    }
    // id still holds the last ID tried, which is the one not found; for example a missing
    // error_retry_text is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
