/*
 * Binds the views of the home_composition_message layout, whose StatusView root contains a
 * SmartRefreshLayout with its list, a chat area with an input field and send button, and a message
 * panel with a title, a close button and its own RecyclerView. The inflate overloads create the
 * tree and call bind. bind requires all ten child IDs and fails on the first one absent. The
 * constructor then stores the references, with statusView being the root itself.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeCompositionMessageBinding implements ViewBinding {
  @NonNull
  private final StatusView root;

  @NonNull
  public final SmartRefreshLayout baseRefreshLayout;

  /**
   * A separate RecyclerView from rvMessageList, each found by its own ID.
   */
  @NonNull
  public final RecyclerView baseRefreshList;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView chat;

  @NonNull
  public final FrameLayout chatView;

  @NonNull
  public final ImageView messageClose;

  @NonNull
  public final ConstraintLayout messageList;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TextView send;

  /**
   * Found by ID and cast, so a view with this ID that is not an EditText throws a
   * ClassCastException.
   */
  @NonNull
  public final EditText vInput;

  private HomeCompositionMessageBinding(@NonNull StatusView root,
      @NonNull SmartRefreshLayout baseRefreshLayout, @NonNull RecyclerView baseRefreshList,
      @NonNull StatusView statusView, @NonNull TextView chat, @NonNull FrameLayout chatView,
      @NonNull ImageView messageClose, @NonNull ConstraintLayout messageList,
      @NonNull TextView messageTitle, @NonNull RecyclerView rvMessageList, @NonNull TextView send,
      @NonNull EditText vInput) {
    this.root = root;
    this.baseRefreshLayout = baseRefreshLayout;
    this.baseRefreshList = baseRefreshList;
    this.statusView = statusView;
    this.chat = chat;
    this.chatView = chatView;
    this.messageClose = messageClose;
    this.messageList = messageList;
    this.messageTitle = messageTitle;
    this.rvMessageList = rvMessageList;
    this.send = send;
    this.vInput = vInput;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand afterwards.
    // attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.home_composition_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionMessageBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order base_refresh_layout, base_refresh_list, chat, chatView,
    // messageClose, messageList, message_title, rvMessageList, send, vInput. id is updated before
    // each search so a break names the failing one.
    missingId: {
      id = R.id.base_refresh_layout;
      SmartRefreshLayout baseRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (baseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.base_refresh_list;
      RecyclerView baseRefreshList = (RecyclerView) rootView.findViewById(id);
      if (baseRefreshList == null) {
        break missingId;
      }

      // The root is cast between lookups. If both refresh views exist but the root is not a
      // StatusView, a ClassCastException is thrown before chat is checked.
      StatusView statusView = (StatusView) rootView;

      id = R.id.chat;
      TextView chat = (TextView) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chatView;
      FrameLayout chatView = (FrameLayout) rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.messageClose;
      ImageView messageClose = (ImageView) rootView.findViewById(id);
      if (messageClose == null) {
        break missingId;
      }

      id = R.id.messageList;
      ConstraintLayout messageList = (ConstraintLayout) rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = (TextView) rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = (RecyclerView) rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.vInput;
      EditText vInput = (EditText) rootView.findViewById(id);
      if (vInput == null) {
        break missingId;
      }

      return new HomeCompositionMessageBinding((StatusView) rootView, baseRefreshLayout,
          baseRefreshList, statusView, chat, chatView, messageClose, messageList, messageTitle,
          rvMessageList, send, vInput);
    }
    // Reports the first missing ID by its resource name, for example a layout lacking send names
    // that ID in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
