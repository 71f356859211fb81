/*
 * Gives typed access to the three text views of the home_protocol_dialog layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind. bind looks up agree, content
 * and skip in that order and stops at the first one that is absent. An instance is created only
 * when all three are found, and because the fields are final it keeps the same views for its whole
 * life.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView skipButton;

  private HomeProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeButton,
      @NonNull TextView contentText, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.contentText = contentText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters, and addView attaches the root separately,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id naming the lookup that
    // failed; for example, if content is missing, the message names content, not agree.
    missingId: {
      id = R.id.agree;
      TextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new HomeProtocolDialogBinding((LinearLayout) rootView, agreeButton, contentText,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
