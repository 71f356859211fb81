/*
 * Binds the live_room_tarot_share_info_layout tree, a LinearLayout root holding an ImageView and a
 * TextView, to typed fields. inflate delegates to bind, which looks up tarot_qr_code and then
 * tv_tarot_qr_code_tip. It builds the binding only when both exist and otherwise throws, naming
 * the first id it could not find.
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

public final class LiveRoomTarotShareInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tarotQrCode;

  @NonNull
  public final TextView tvTarotQrCodeTip;

  /**
   * Private, so instances come only from bind, where both views have already been checked
   * non-null.
   */
  private LiveRoomTarotShareInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tarotQrCode, @NonNull TextView tvTarotQrCodeTip) {
    this.rootView = rootView;
    this.tarotQrCode = tarotQrCode;
    this.tvTarotQrCodeTip = tvTarotQrCodeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTarotShareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTarotShareInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false. A true flag makes the addView below attach the
    // root instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_room_tarot_share_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTarotShareInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.tarot_qr_code;
      ImageView tarotQrCode = rootView.findViewById(id);
      if (tarotQrCode == null) {
        break missingId;
      }

      // Looked up second, so if both views are missing, the exception names tarot_qr_code and not
      // this id.
      id = R.id.tv_tarot_qr_code_tip;
      TextView tvTarotQrCodeTip = rootView.findViewById(id);
      if (tvTarotQrCodeTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LiveRoomTarotShareInfoLayoutBinding((LinearLayout) rootView, tarotQrCode,
          tvTarotQrCodeTip);
    }
    // Reached only through a break. It converts the id left in id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
