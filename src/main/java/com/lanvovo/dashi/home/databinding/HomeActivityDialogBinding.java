/*
 * Wraps the views of the activity dialog layout: an RCImageView, two text views named minute and
 * second, and the FrameLayout root, which is also exposed as container. Callers get the binding
 * from inflate, which goes through bind, or from bind alone on an existing root. Any missing child
 * stops binding with an exception that carries that child's resource name.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

public final class HomeActivityDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCImageView actImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  private HomeActivityDialogBinding(@NonNull FrameLayout rootView, @NonNull RCImageView actImage,
      @NonNull FrameLayout container, @NonNull TextView minute, @NonNull TextView second) {
    this.rootView = rootView;
    this.actImage = actImage;
    this.container = container;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can use it for layout params. It must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.home_activity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_image;
      RCImageView actImage = rootView.findViewById(id);
      if (actImage == null) {
        break missingId;
      }

      // Taken straight from the root rather than looked up, so this step cannot fail.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      return new HomeActivityDialogBinding((FrameLayout) rootView, actImage, container, minute,
          second);
    }
    // Converts the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
