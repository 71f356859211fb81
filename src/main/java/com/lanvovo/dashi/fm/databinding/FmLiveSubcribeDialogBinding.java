/*
 * Binds the four views of the fm_live_subcribe_dialog layout to final fields. inflate builds the
 * tree and calls bind, which looks the views up by id in order and throws a NullPointerException
 * naming the first id it cannot find. The root must be a LinearLayout, since bind casts it when it
 * builds the binding.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmLiveSubcribeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Found at R.id.iv_close; the field is named closeIcon, not after its id.
   */
  @NonNull
  public final ImageView closeIcon;

  /**
   * Found at R.id.offical_title; the id and constructor parameter use that name, while the field
   * is officialTitle.
   */
  @NonNull
  public final TextView officialTitle;

  @NonNull
  public final TextView title;

  /**
   * officalTitle and title are both TextViews in adjacent positions, so swapping them in bind's
   * call would still compile and bind each to the other's view.
   */
  private FmLiveSubcribeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView ivClose, @NonNull TextView officalTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.closeIcon = ivClose;
    this.officialTitle = officalTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLiveSubcribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLiveSubcribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the dialog layout's root and not
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_live_subcribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLiveSubcribeDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.offical_title;
      TextView officalTitle = rootView.findViewById(id);
      if (officalTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FmLiveSubcribeDialogBinding((LinearLayout) rootView, confirm, ivClose,
          officalTitle, title);
    }
    // Reached by any failed lookup; id still holds that lookup's id, so the message names the
    // missing view, such as one ending in id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
