/*
 * Binds the views of the home_dialog_new_message_remind_layout layout, whose root is a
 * ScrollHideLayout, to typed fields: an avatar image, a content container, and name, reply,
 * content and time texts. inflate builds the tree and calls bind. bind looks up each child by id
 * and breaks to a NullPointerException on the first one missing. The root is held twice, as
 * rootView for getRoot and as vRoot, and both fields refer to the same object.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.LRelativeLayout;
import com.talvavan.lingjidashi.base.lib.view.ScrollHideLayout;

public final class HomeDialogNewMessageRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollHideLayout rootView;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final LRelativeLayout content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView vContent;

  /**
   * Same object as rootView, since bind fills both from the view it was given rather than from a
   * lookup.
   */
  @NonNull
  public final ScrollHideLayout vRoot;

  @NonNull
  public final TextView vTime;

  /**
   * bind passes one reference for both rootView and vRoot, so changes made through either field
   * act on the same view.
   */
  private HomeDialogNewMessageRemindLayoutBinding(@NonNull ScrollHideLayout rootView,
      @NonNull LImageView avatar, @NonNull LRelativeLayout content, @NonNull TextView name,
      @NonNull TextView reply, @NonNull TextView vContent, @NonNull ScrollHideLayout vRoot,
      @NonNull TextView vTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.reply = reply;
    this.vContent = vContent;
    this.vRoot = vRoot;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public ScrollHideLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogNewMessageRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogNewMessageRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true the root is added below, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.home_dialog_new_message_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogNewMessageRemindLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the throw below; only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.avatar;
      LImageView avatar = (LImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      LRelativeLayout content = (LRelativeLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = (TextView) rootView.findViewById(id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.vContent;
      TextView vContent = (TextView) rootView.findViewById(id);
      if (vContent == null) {
        break missingId;
      }

      // The root itself serves as vRoot, so no lookup is made and id is left unchanged. The cast
      // throws ClassCastException if the root is not a ScrollHideLayout, and that happens before
      // vTime is checked.
      ScrollHideLayout vRoot = (ScrollHideLayout) rootView;

      id = R.id.vTime;
      TextView vTime = (TextView) rootView.findViewById(id);
      if (vTime == null) {
        break missingId;
      }

      // vRoot fills both the rootView and vRoot parameters of the constructor.
      return new HomeDialogNewMessageRemindLayoutBinding(vRoot, avatar, content, name, reply,
          vContent, vRoot, vTime);
    }
    // id holds the last id assigned before the break. Because the vRoot step assigns none, a
    // missing vTime is reported as vTime and not as vContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
