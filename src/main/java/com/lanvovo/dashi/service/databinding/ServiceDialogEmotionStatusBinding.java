/*
 * Gives typed access to the four text options of the service_dialog_emotion_status layout (in
 * love, married, none, single), rooted at a ConstraintLayout. Callers inflate it or bind an
 * existing view; bind checks each child by id in turn and throws a NullPointerException naming the
 * first absent one instead of returning a partial binding.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;

public final class ServiceDialogEmotionStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInLove;

  @NonNull
  public final TextView tvMarried;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvSingle;

  private ServiceDialogEmotionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvInLove, @NonNull TextView tvMarried, @NonNull TextView tvNone,
      @NonNull TextView tvSingle) {
    this.rootView = rootView;
    this.tvInLove = tvInLove;
    this.tvMarried = tvMarried;
    this.tvNone = tvNone;
    this.tvSingle = tvSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDialogEmotionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDialogEmotionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated root, not the parent, is what reaches bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.service_dialog_emotion_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDialogEmotionStatusBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested view, so after a break it names the lookup that
    // returned null.
    missingId: {
      id = R.id.tv_in_love;
      TextView tvInLove = rootView.findViewById(id);
      if (tvInLove == null) {
        break missingId;
      }

      id = R.id.tv_married;
      TextView tvMarried = rootView.findViewById(id);
      if (tvMarried == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = rootView.findViewById(id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException when
      // a differently typed view is passed in.
      return new ServiceDialogEmotionStatusBinding((ConstraintLayout) rootView, tvInLove,
          tvMarried, tvNone, tvSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
