/*
 * Binds the live_apply_apply_layout_foot_content layout, a LinearLayout root with two EditText
 * fields and two TextViews. Either inflate overload builds the tree and hands it to bind. bind
 * resolves announce_toolong, live_announce, live_conclustion and live_conclustion_case in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveApplyApplyLayoutFootContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announceToolong;

  @NonNull
  public final EditText liveAnnounce;

  @NonNull
  public final EditText liveConclustion;

  @NonNull
  public final TextView liveConclustionCase;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private LiveApplyApplyLayoutFootContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announceToolong, @NonNull EditText liveAnnounce,
      @NonNull EditText liveConclustion, @NonNull TextView liveConclustionCase) {
    this.rootView = rootView;
    this.announceToolong = announceToolong;
    this.liveAnnounce = liveAnnounce;
    this.liveConclustion = liveConclustion;
    this.liveConclustionCase = liveConclustionCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveApplyApplyLayoutFootContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveApplyApplyLayoutFootContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_apply_apply_layout_foot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveApplyApplyLayoutFootContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break hands the throw the ID that failed. For
    // example, a missing live_conclustion stops the block before live_conclustion_case is looked
    // up.
    missingId: {
      id = R.id.announce_toolong;
      TextView announceToolong = rootView.findViewById(id);
      if (announceToolong == null) {
        break missingId;
      }

      id = R.id.live_announce;
      EditText liveAnnounce = rootView.findViewById(id);
      if (liveAnnounce == null) {
        break missingId;
      }

      id = R.id.live_conclustion;
      // The declared type is EditText, so the view with this ID must be an EditText or a subclass,
      // or the assignment fails with ClassCastException.
      EditText liveConclustion = rootView.findViewById(id);
      if (liveConclustion == null) {
        break missingId;
      }

      id = R.id.live_conclustion_case;
      TextView liveConclustionCase = rootView.findViewById(id);
      if (liveConclustionCase == null) {
        break missingId;
      }

      // This line runs only after all four checks pass. The root must be a LinearLayout for the
      // cast.
      return new LiveApplyApplyLayoutFootContentBinding((LinearLayout) rootView, announceToolong,
          liveAnnounce, liveConclustion, liveConclustionCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
