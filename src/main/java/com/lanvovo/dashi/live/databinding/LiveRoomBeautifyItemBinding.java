/*
 * Holds typed references to the live_room_beautify_item layout: a LinearLayout root with an
 * RCImageView and a TextView. The inflate methods inflate the layout and pass its root to bind,
 * which finds image and then text by id and throws a NullPointerException naming the first one
 * absent, so both fields are non-null in any instance.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomBeautifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances are made only by bind after both children have been found.
   */
  private LiveRoomBeautifyItemBinding(@NonNull LinearLayout rootView, @NonNull RCImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomBeautifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called without a check.
   */
  @NonNull
  public static LiveRoomBeautifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the item root itself is returned and can be cast to
    // LinearLayout in bind.
    View root = inflater.inflate(R.layout.live_room_beautify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomBeautifyItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // Order matters for the message: if both children are missing, id still holds R.id.image when
    // the block is left, so only image is reported.
    missingId: {
      id = R.id.image;
      RCImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LiveRoomBeautifyItemBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
