/*
 * Binds the live_room_dialog_go_baziwei_pre layout to typed, final fields: a FrameLayout, an
 * ImageView and six TextViews. Both inflate overloads inflate the layout detached and then pass
 * the result to bind. bind resolves the eight ids one after another and stops at the first absent
 * view, which it reports by resource name in a NullPointerException. Callers add the root to a
 * container themselves unless they ask inflate to attach it. A built binding holds all eight
 * views, because construction happens only after every lookup has succeeded.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomDialogGoBaziweiPreBinding implements ViewBinding {
  /**
   * Top view, cast to LinearLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout birthLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView liveBirth;

  @NonNull
  public final TextView male;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private LiveRoomDialogGoBaziweiPreBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout birthLayout, @NonNull ImageView close, @NonNull TextView commit,
      @NonNull TextView female, @NonNull TextView liveBirth, @NonNull TextView male,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.birthLayout = birthLayout;
    this.close = close;
    this.commit = commit;
    this.female = female;
    this.liveBirth = liveBirth;
    this.male = male;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomDialogGoBaziweiPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogGoBaziweiPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes the parent only so layout params can be generated. This
    // keeps attachment a separate, explicit step.
    View root = inflater.inflate(R.layout.live_room_dialog_go_baziwei_pre, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogGoBaziweiPreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The checks run in declaration order. If tips and title are both missing, id holds
      // R.id.tips when the block exits, so tips is the view named in the error.
      id = R.id.birth_layout;
      FrameLayout birthLayout = rootView.findViewById(id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.live_birth;
      TextView liveBirth = rootView.findViewById(id);
      if (liveBirth == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all eight views were found. The root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new LiveRoomDialogGoBaziweiPreBinding((LinearLayout) rootView, birthLayout, close,
          commit, female, liveBirth, male, tips, title);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
