/*
 * View binding for a layout whose root is a FrameLayout holding a required title TextView. Both
 * inflate overloads build the view and pass it to bind, which casts the root, looks the title up
 * by id, and then either builds the binding or throws with the missing id's resource name.
 */
package com.lanvovo.dashi.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.service.R;

public final class ServiceTeacherFmViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView teacherFmViewTitle;

  private ServiceTeacherFmViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView teacherFmViewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.teacherFmViewTitle = teacherFmViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTeacherFmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTeacherFmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind always gets the layout root itself rather
    // than the parent, and it is added afterwards; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.service_teacher_fm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTeacherFmViewBinding bind(@NonNull View rootView) {
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // Labelled block: on success it returns from inside, and a missing view breaks out with id
    // still holding the id that was looked up.
    missingId: {
      id = R.id.teacher_fm_view_title;
      TextView teacherFmViewTitle = rootView.findViewById(id);
      if (teacherFmViewTitle == null) {
        break missingId;
      }

      return new ServiceTeacherFmViewBinding((FrameLayout) rootView, container, teacherFmViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
