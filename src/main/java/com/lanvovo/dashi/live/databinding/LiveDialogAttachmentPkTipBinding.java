/*
 * Binds the live_dialog_attachment_pk_tip layout: a ConstraintLayout root holding llContent and
 * tvOk. Either inflate creates the view tree and passes it to bind, or bind takes an existing
 * root. bind resolves llContent first and then tvOk, and creates the binding only when both exist.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class LiveDialogAttachmentPkTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final BLTextView tvOk;

  private LiveDialogAttachmentPkTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout llContent, @NonNull BLTextView tvOk) {
    this.root = rootView;
    this.llContent = llContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDialogAttachmentPkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogAttachmentPkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root. The parent is attached by
    // hand below only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.live_dialog_attachment_pk_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogAttachmentPkTipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_content;
      BLLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BLTextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException,
      // even though both child lookups succeeded.
      return new LiveDialogAttachmentPkTipBinding((ConstraintLayout) rootView, llContent, tvOk);
    }
    // Only the first absent view is reported: if both are missing, the message names ll_content,
    // because the block exits before tvOk is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
