/*
 * Binds the home_recomm_live_question_view layout: a LinearLayout root holding a rounded-corner
 * image and a text view for a question. inflate builds the tree and passes its root to bind. bind
 * takes the root itself as questionLayout, then requires ques_picture and ques_text by id. A
 * binding is returned only when both are present, and otherwise an exception names the first one
 * missing.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;

public final class HomeRecommLiveQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the private rootView, so getRoot and questionLayout always refer to
   * one view.
   */
  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RCImageView questionPicture;

  @NonNull
  public final TextView questionText;

  private HomeRecommLiveQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionLayout, @NonNull RCImageView questionPicture,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.questionPicture = questionPicture;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommLiveQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommLiveQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached afterwards when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_live_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommLiveQuestionViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is checked for this field; the root is reused. A root that is not a LinearLayout
      // fails here with ClassCastException, before any lookup.
      LinearLayout questionLayout = (LinearLayout) rootView;

      // Lookup order matters for the message: if both children are absent, only ques_picture is
      // reported.
      id = R.id.ques_picture;
      RCImageView questionPicture = rootView.findViewById(id);
      if (questionPicture == null) {
        break missingId;
      }

      id = R.id.ques_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      return new HomeRecommLiveQuestionViewBinding((LinearLayout) rootView, questionLayout,
          questionPicture, questionText);
    }
    // getResourceName converts the int id stored in id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
