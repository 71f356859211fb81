/*
 * Binds the live_room_question_pic_item layout, a ConstraintLayout holding one required image
 * view, to typed fields; both inflate overloads inflate it and delegate to bind, which looks up
 * the image ID and either builds the instance or throws with that ID's resource name.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomQuestionPicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from R.id.image, the only child this binding requires.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Private; instances come only from bind.
   */
  private LiveRoomQuestionPicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootLayout = rootView;
    this.imageView = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveRoomQuestionPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomQuestionPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent adds it afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_question_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomQuestionPicItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LiveRoomQuestionPicItemBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
