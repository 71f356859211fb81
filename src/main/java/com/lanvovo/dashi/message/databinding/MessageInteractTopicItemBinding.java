/*
 * Holds the eight views of the message_interact_topic_item layout under its ConstraintLayout root:
 * six TextViews, one plain View and one RCImageView. inflate builds the layout and passes its root
 * to bind. bind looks each view up by id in a fixed order. It either builds the binding from all
 * eight or throws as soon as one lookup fails, so every public field is non-null on any binding it
 * returns.
 */
package com.lanvovo.dashi.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.message.R;

public final class MessageInteractTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView interactiveType;

  @NonNull
  public final TextView typeContent;

  @NonNull
  public final TextView typeDate;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final TextView typeType;

  /**
   * Declared as a plain View, so any view type under unread_dot is accepted here.
   */
  @NonNull
  public final View unreadDot;

  @NonNull
  public final RCImageView userAvatar;

  @NonNull
  public final TextView userNickname;

  private MessageInteractTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView interactiveType, @NonNull TextView typeContent, @NonNull TextView typeDate,
      @NonNull TextView typeTitle, @NonNull TextView typeType, @NonNull View unreadDot,
      @NonNull RCImageView userAvatar, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.interactiveType = interactiveType;
    this.typeContent = typeContent;
    this.typeDate = typeDate;
    this.typeTitle = typeTitle;
    this.typeType = typeType;
    this.unreadDot = unreadDot;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInteractTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInteractTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the inflated root itself is what gets bound. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_interact_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInteractTopicItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block replaces nested ifs: a failed lookup breaks out with id still set to the
    // id just tried. For example, if type_date is absent, the message names type_date even though
    // tv_interactive_type and type_content were found.
    missingId: {
      id = R.id.tv_interactive_type;
      TextView interactiveType = rootView.findViewById(id);
      if (interactiveType == null) {
        break missingId;
      }

      id = R.id.type_content;
      TextView typeContent = rootView.findViewById(id);
      if (typeContent == null) {
        break missingId;
      }

      id = R.id.type_date;
      TextView typeDate = rootView.findViewById(id);
      if (typeDate == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.type_type;
      TextView typeType = rootView.findViewById(id);
      if (typeType == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      View unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RCImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout. Any other root throws
      // ClassCastException here, only after all eight lookups have succeeded.
      return new MessageInteractTopicItemBinding((ConstraintLayout) rootView, interactiveType,
          typeContent, typeDate, typeTitle, typeType, unreadDot, userAvatar, userNickname);
    }
    // getResourceName gives the fully qualified name of the failing id, a package followed by :id/
    // and the entry, such as :id/type_date, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
