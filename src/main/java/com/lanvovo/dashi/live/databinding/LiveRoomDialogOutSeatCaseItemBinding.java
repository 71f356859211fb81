/*
 * Binds the row layout of the out-seat case list, holding its content text and select image under
 * a LinearLayout root. Both inflate overloads inflate the row and hand it to bind, which throws
 * unless both children are found.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogOutSeatCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView select;

  private LiveRoomDialogOutSeatCaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView select) {
    this.root = rootView;
    this.content = content;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogOutSeatCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogOutSeatCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params for that parent and
    // leaves adding it to the caller's flag. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.live_room_dialog_out_seat_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogOutSeatCaseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, then select. The first id not found ends the block, and that id is
    // turned into its resource name for the exception message.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LiveRoomDialogOutSeatCaseItemBinding((LinearLayout) rootView, content, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
