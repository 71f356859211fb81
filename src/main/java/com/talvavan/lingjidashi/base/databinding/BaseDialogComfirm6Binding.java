/*
 * Wraps the confirm dialog layout and exposes its root and five child views as final fields, so
 * callers can reach them without repeated lookups. Either inflate overload inflates the layout and
 * hands the tree to bind; bind can also be called on a view tree that already exists. bind looks
 * up each required child in a fixed order and fails fast on the first one that is absent.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseDialogComfirm6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  private BaseDialogComfirm6Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContent, @NonNull TextView confirm, @NonNull TextView content,
      @NonNull ImageView img, @NonNull TextView title) {
    this.root = root;
    this.clContent = clContent;
    this.confirm = confirm;
    this.content = content;
    this.img = img;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseDialogComfirm6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogComfirm6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build the root's
    // layout params from parent, and the attach happens on the next lines instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_dialog_comfirm6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogComfirm6Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    // Any failed lookup jumps out of this labelled block straight to the exception below. The
    // return inside the block runs only when all five lookups succeed, so a binding never holds a
    // null child.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast expects rootView to be a ConstraintLayout. Calling bind on any other view type
      // throws ClassCastException even when all five children are found.
      return new BaseDialogComfirm6Binding((ConstraintLayout) rootView, clContent, confirm,
          content, img, title);
    }
    // getResourceName turns the numeric id of the first missing view into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
