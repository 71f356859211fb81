/*
 * Holds the home_tarotguide_dialog layout with typed references to its button and image. Both
 * inflate methods end in bind, which looks up each child once and keeps the results in final
 * fields.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

/**
 * 塔罗牌引导弹框
 *
 */
public final class HomeTarotguideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView tarotguideImage;

  private HomeTarotguideDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView tarotguideImage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tarotguideImage = tarotguideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTarotguideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTarotguideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. Attaching is done
    // below by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_tarotguide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTarotguideDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first view not
    // found: the button is checked before the image. The code after the block turns that id into a
    // resource name for the exception message.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tarotguide_image;
      ImageView tarotguideImage = rootView.findViewById(id);
      if (tarotguideImage == null) {
        break missingId;
      }

      return new HomeTarotguideDialogBinding((ConstraintLayout) rootView, btnOk, tarotguideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
