/*
 * Binds the base_app_notify_pop layout, whose root is a LinearLayout, to an avatar CircleImageView
 * and a content TextView. inflate inflates the layout unattached, optionally adds it to parent,
 * and hands it to bind. bind checks both children by id and throws a NullPointerException naming
 * the first id not found. contentLayout is not a separate child but the root view itself.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BaseAppNotifyPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  private BaseAppNotifyPopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAppNotifyPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAppNotifyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from parent without adding
    // it; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_app_notify_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAppNotifyPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // No lookup here: contentLayout and rootView are the same object, and a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new BaseAppNotifyPopBinding((LinearLayout) rootView, avatarView, contentLayout,
          contentText);
    }
    // id still holds the failed lookup's id, either avatar or content, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
