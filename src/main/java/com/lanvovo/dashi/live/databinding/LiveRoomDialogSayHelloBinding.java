/*
 * Binds the say-hello dialog layout, whose LinearLayout root holds three required texts: bottom,
 * content and title. inflate builds the layout and hands it to bind. bind finds all three or
 * throws, so a returned binding never holds a null view.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogSayHelloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private LiveRoomDialogSayHelloBinding(@NonNull LinearLayout rootView, @NonNull TextView bottom,
      @NonNull TextView content, @NonNull TextView title) {
    this.root = rootView;
    this.bottom = bottom;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogSayHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogSayHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.live_room_dialog_say_hello, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogSayHelloBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom, content, title. This order decides which id an error names when several
    // are absent; with content and title both gone, it names content.
    missingId: {
      id = R.id.bottom;
      TextView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new LiveRoomDialogSayHelloBinding((LinearLayout) rootView, bottom, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
