/*
 * Binds the red-pack dialog layout to typed view references. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and,
 * only if all are found, wraps them with the root in an immutable holder. The first missing id
 * stops the lookup and is reported in a NullPointerException.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;

public final class LiveRoomRedPackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView bg;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView gain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wallet;

  private LiveRoomRedPackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView bg,
      @NonNull TextView coin, @NonNull ImageView confirm, @NonNull TextView count,
      @NonNull TextView gain, @NonNull TextView title, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.bg = bg;
    this.coin = coin;
    this.confirm = confirm;
    this.count = count;
    this.gain = gain;
    this.title = title;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root. The
    // parent is still passed so the root gets LayoutParams for that container type, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.live_room_red_pack_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomRedPackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      RCImageView bg = (RCImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = (TextView) rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = (ImageView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gain;
      TextView gain = (TextView) rootView.findViewById(id);
      if (gain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = (TextView) rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new LiveRoomRedPackDialogBinding((ConstraintLayout) rootView, bg, coin, confirm, count,
          gain, title, wallet);
    }
    // Example: with bg present but coin absent, id still holds R.id.coin here, so the message ends
    // with that id's full resource name in the form package:id/coin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
