/*
 * Turns the fm_program_shows_item layout into an object that holds its views. inflate builds the
 * view tree from that layout and hands it to bind. bind finds seven child views by ID and stores
 * them, along with the root, in final fields. Callers then read the TextViews and the plain View
 * straight from the public fields instead of calling findViewById again, and get the top view from
 * getRoot. An instance is created only after all seven lookups succeed, so a built binding never
 * holds a null view.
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

import com.lanvovo.dashi.fm.R;

public final class FmProgramShowsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commendCount;

  @NonNull
  public final TextView creatTime;

  @NonNull
  public final TextView index;

  @NonNull
  public final View line;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument.
   */
  private FmProgramShowsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commendCount, @NonNull TextView creatTime, @NonNull TextView index,
      @NonNull View line, @NonNull TextView playCount, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.commendCount = commendCount;
    this.creatTime = creatTime;
    this.index = index;
    this.line = line;
    this.playCount = playCount;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any container and is returned
   * detached.
   */
  @NonNull
  public static FmProgramShowsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramShowsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater turn the root's XML layout attributes into layout
    // params. Passing false stops the inflater from adding the root itself; the add happens below
    // only on request. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fm_program_shows_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramShowsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.commend_count;
      TextView commendCount = rootView.findViewById(id);
      if (commendCount == null) {
        break missingId;
      }

      id = R.id.creat_time;
      TextView creatTime = rootView.findViewById(id);
      if (creatTime == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FmProgramShowsItemBinding((ConstraintLayout) rootView, commendCount, creatTime,
          index, line, playCount, time, title);
    }
    // Reached only through a break, so id still holds the first ID whose lookup returned null. For
    // example, if creat_time and title are both absent, creat_time is checked first and is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
