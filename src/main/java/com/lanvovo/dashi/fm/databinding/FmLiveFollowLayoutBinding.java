/*
 * Binds the fm_live_follow_layout, reaching four child views by ID and also exposing the
 * ConstraintLayout root under the name rootFollow. Both inflate overloads build the binding only
 * through bind. bind yields a binding only when every lookup succeeds.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmLiveFollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final TextView chat;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; the root has no lookup of its own.
   */
  @NonNull
  public final ConstraintLayout rootFollow;

  @NonNull
  public final TextView tag;

  private FmLiveFollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull TextView chat, @NonNull TextView name,
      @NonNull ConstraintLayout rootFollow, @NonNull TextView tag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chat = chat;
    this.name = name;
    this.rootFollow = rootFollow;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmLiveFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmLiveFollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. Attachment,
    // if requested, follows through addView and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fm_live_follow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmLiveFollowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat;
      TextView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast, not looked up. The cast runs after the first three lookups succeed and
      // throws ClassCastException for any other root type.
      ConstraintLayout rootFollow = (ConstraintLayout) rootView;

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      // rootFollow fills both the root and the rootFollow field.
      return new FmLiveFollowLayoutBinding(rootFollow, avatar, chat, name, rootFollow, tag);
    }
    // Converts the ID of the first missing view, in lookup order, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
