/*
 * Binds a ConstraintLayout-rooted layout holding an EditText and a TextView, exposed as
 * fmInputEdit and fmSend. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds both views or throws, so callers get a binding with every field set.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmMsgInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText fmInputEdit;

  @NonNull
  public final TextView fmSend;

  private FmMsgInputEditBinding(@NonNull ConstraintLayout root, @NonNull EditText fmInputEdit,
      @NonNull TextView fmSend) {
    this.root = root;
    this.fmInputEdit = fmInputEdit;
    this.fmSend = fmSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmMsgInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMsgInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fm_msg_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMsgInputEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // The edit field is looked up first, so if both views are missing the exception names
      // fm_input_edit and the send view is never searched.
      id = R.id.fm_input_edit;
      EditText fmInputEdit = rootView.findViewById(id);
      if (fmInputEdit == null) {
        break missingId;
      }

      id = R.id.fm_send;
      TextView fmSend = rootView.findViewById(id);
      if (fmSend == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass. A root of another type then fails with
      // a ClassCastException rather than the missing-view exception.
      return new FmMsgInputEditBinding((ConstraintLayout) rootView, fmInputEdit, fmSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
