/*
 * Binds the message_more_pop_window layout: a LinearLayout with two TextViews found under tv_clear
 * and tv_red. inflate builds the layout and passes it to bind. bind looks up tv_clear and then
 * tv_red, and on the first miss throws a NullPointerException carrying that id's resource name
 * instead of returning.
 */
package com.lanvovo.dashi.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.message.R;

public final class MessageMorePopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView redText;

  private MessageMorePopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearText, @NonNull TextView redText) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.redText = redText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMorePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMorePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by hand afterwards, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_more_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageMorePopWindowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // When tv_clear is present but tv_red is not, id has already moved to tv_red, so the message
    // names tv_red.
    missingId: {
      id = R.id.tv_clear;
      TextView clearText = rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView redText = rootView.findViewById(id);
      if (redText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new MessageMorePopWindowBinding((LinearLayout) rootView, clearText, redText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
