package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

/**
 * The type Live room user search bar binding.
 */
public final class LiveRoomUserSearchBarBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the layout was inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View root;

  /**
   * The Container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The Input.
   */
  @NonNull
  public final EditText input;

  /**
   * The Tip.
   */
  @NonNull
  public final TextView tip;

  private LiveRoomUserSearchBarBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull EditText input, @NonNull TextView tip) {
    this.root = rootView;
    this.container = container;
    this.input = input;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Inflate live room user search bar binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @return the live room user search bar binding
   */
  @NonNull
  public static LiveRoomUserSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory since the layout's children are added straight into it; null fails
    // immediately with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's children to parent, so parent then holds
    // container, input and tip.
    inflater.inflate(R.layout.live_room_user_search_bar, parent);
    // Binding searches the parent, so its own earlier children with the same IDs could be matched
    // first.
    return bind(parent);
  }

  /**
   * Bind live room user search bar binding.
   *
   * @param rootView the root view
   * @return the live room user search bar binding
   */
  @NonNull
  public static LiveRoomUserSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so the failure message names the first missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // No cast is needed here, so any parent type works as the root.
      return new LiveRoomUserSearchBarBinding(rootView, container, input, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
