/*
 * Binds the head-wear dialog frame layout. Under a ConstraintLayout root it holds an avatar, a
 * head-wear image, a close button, a background container, a reference line and a FrameLayout
 * placeholder for dialog content. inflate builds the view tree and passes it to bind. bind
 * resolves each child by id in a fixed order, reuses the root itself as rootContainer, and throws
 * on the first child that is absent.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDialogHeadWearBaseFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView avatar;

  /**
   * This holds the same object as root. bind fills it by casting rootView rather than by an id
   * lookup, so it never needs a null check.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout dialogContentPlaceholder;

  @NonNull
  public final ImageView headWear;

  @NonNull
  public final View referenceLine;

  private BaseDialogHeadWearBaseFrameBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView avatar, @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout bgView, @NonNull ImageView close,
      @NonNull FrameLayout dialogContentPlaceholder, @NonNull ImageView headWear,
      @NonNull View referenceLine) {
    this.root = root;
    this.avatar = avatar;
    this.rootContainer = rootContainer;
    this.bgView = bgView;
    this.close = close;
    this.dialogContentPlaceholder = dialogContentPlaceholder;
    this.headWear = headWear;
    this.referenceLine = referenceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseDialogHeadWearBaseFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogHeadWearBaseFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params built from parent
    // without being added to it. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_head_wear_base_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogHeadWearBaseFrameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Lookups run in this order: avatar, bg_view, close, dialog_content_placeholder, head_wear,
    // reference_line. If both close and head_wear are missing, the message names close, because it
    // is checked first and the block exits there.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // This line runs only once avatar has been found. A root that is not a ConstraintLayout
      // throws ClassCastException here, before any later missing view can be reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.bg_view;
      ConstraintLayout bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_content_placeholder;
      FrameLayout dialogContentPlaceholder = rootView.findViewById(id);
      if (dialogContentPlaceholder == null) {
        break missingId;
      }

      id = R.id.head_wear;
      ImageView headWear = rootView.findViewById(id);
      if (headWear == null) {
        break missingId;
      }

      id = R.id.reference_line;
      // referenceLine is typed as a plain View, so a view of any class carrying this id satisfies
      // the lookup.
      View referenceLine = rootView.findViewById(id);
      if (referenceLine == null) {
        break missingId;
      }

      return new BaseDialogHeadWearBaseFrameBinding((ConstraintLayout) rootView, avatar,
          rootContainer, bgView, close, dialogContentPlaceholder, headWear, referenceLine);
    }
    // The message uses the resource name of the first missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
