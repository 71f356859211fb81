/*
 * Binds the ten child views of the live_dialog_free_voc_time_use_up layout to a BLConstraintLayout
 * root from the com.noober.background library. inflate turns the layout into views and passes the
 * root to bind. bind resolves groupBtn through tvTitle in field order and then calls the private
 * constructor. The first view not found ends the lookups with a NullPointerException that names
 * its id, so no binding with null fields is ever returned.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class LiveDialogFreeVocTimeUseUpBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, not plain ConstraintLayout, so getRoot callers get the library
   * subclass directly without a cast.
   */
  @NonNull
  private final BLConstraintLayout root;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCallPrice;

  @NonNull
  public final BLTextView tvContinueCall;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvDisconnect;

  @NonNull
  public final TextView tvIngot;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final TextView tvTitle;

  private LiveDialogFreeVocTimeUseUpBinding(@NonNull BLConstraintLayout rootView,
      @NonNull Group groupBtn, @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull TextView tvCallPrice, @NonNull BLTextView tvContinueCall, @NonNull TextView tvDesc,
      @NonNull BLTextView tvDisconnect, @NonNull TextView tvIngot, @NonNull BLTextView tvRecharge,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.groupBtn = groupBtn;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvCallPrice = tvCallPrice;
    this.tvContinueCall = tvContinueCall;
    this.tvDesc = tvDesc;
    this.tvDisconnect = tvDisconnect;
    this.tvIngot = tvIngot;
    this.tvRecharge = tvRecharge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogFreeVocTimeUseUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogFreeVocTimeUseUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout_ attributes; without it they are
    // dropped. Adding to the parent is a separate step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_dialog_free_voc_time_use_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogFreeVocTimeUseUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks straight to the code after this block with id still set to the id
    // just tried. The return inside is reached only when all ten views were found.
    missingId: {
      id = R.id.group_btn;
      Group groupBtn = rootView.findViewById(id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      TextView tvCallPrice = rootView.findViewById(id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_continue_call;
      BLTextView tvContinueCall = rootView.findViewById(id);
      if (tvContinueCall == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      BLTextView tvDisconnect = rootView.findViewById(id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_ingot;
      TextView tvIngot = rootView.findViewById(id);
      if (tvIngot == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      BLTextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a BLConstraintLayout; a plain ConstraintLayout root throws
      // ClassCastException here.
      return new LiveDialogFreeVocTimeUseUpBinding((BLConstraintLayout) rootView, groupBtn, ivClose,
          ivIcon, tvCallPrice, tvContinueCall, tvDesc, tvDisconnect, tvIngot, tvRecharge, tvTitle);
    }
    // Example: if tvRecharge is the first view not found, the eight lookups before it succeeded
    // and id equals R.id.tv_recharge, so the message ends with id/tv_recharge. tvTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
