/*
 * Binds the input dialog layout: inflate builds the tree and bind finds the confirm button, title
 * text and input field by ID, in that order, keeping them with the root LinearLayout. If any is
 * missing, bind throws a NullPointerException naming the first ID it failed to find, so no partly
 * filled binding is returned.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputEdit;

  private BaseInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull TextView titleText, @NonNull EditText inputEdit) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.inputEdit = inputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only; attaching is done by addView below, and a true flag
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.base_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseInputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order sets which ID is reported: with both dialog_title and input_ed missing, only
      // dialog_title appears in the message.
      id = R.id.confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_ed;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows as a
      // ClassCastException rather than a missing-ID error.
      return new BaseInputDialogBinding((LinearLayout) rootView, confirmButton, titleText,
          inputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
