/*
 * Gives typed access to the views of the home_dashi_daily_fortune_item layout so callers need no
 * lookups of their own. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds eighteen child views by id in a fixed order, then either builds the binding or throws an
 * exception naming the first id it could not find. All fields are final and set once, so a binding
 * always points into the view tree it was built from. getRoot returns the top ConstraintLayout,
 * which callers add to a parent or list.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneScoreBar;
import com.talvavan.lingjidashi.base.lib.view.fortune.FortuneWaveView;

public final class HomeDashiDailyFortuneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addMess;

  /**
   * causeBar, emotionBar and wealthBar are each matched by name with a score TextView and a title
   * TextView. The binding only holds them; filling them in is left to callers.
   */
  @NonNull
  public final FortuneScoreBar causeBar;

  @NonNull
  public final TextView causeScore;

  @NonNull
  public final TextView causeTitle;

  @NonNull
  public final TextView dailyScoreTip;

  @NonNull
  public final FortuneScoreBar emotionBar;

  @NonNull
  public final TextView emotionScore;

  @NonNull
  public final TextView emotionTitle;

  /**
   * emptyContent and fortuneContent are both found inside the root and both always held. The
   * binding never changes their visibility, so any choice between them is made by the caller.
   */
  @NonNull
  public final ConstraintLayout emptyContent;

  @NonNull
  public final TextView emptyInfoTip;

  @NonNull
  public final ConstraintLayout fortuneContent;

  @NonNull
  public final FortuneWaveView fortuneWaveView;

  @NonNull
  public final LinearLayout fullFortuneEntrance;

  @NonNull
  public final TextView switchMess;

  @NonNull
  public final TextView title;

  @NonNull
  public final FortuneScoreBar wealthBar;

  @NonNull
  public final TextView wealthScore;

  @NonNull
  public final TextView wealthTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them, because bind has already rejected any null.
   */
  private HomeDashiDailyFortuneItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addMess, @NonNull FortuneScoreBar causeBar, @NonNull TextView causeScore,
      @NonNull TextView causeTitle, @NonNull TextView dailyScoreTip,
      @NonNull FortuneScoreBar emotionBar, @NonNull TextView emotionScore,
      @NonNull TextView emotionTitle, @NonNull ConstraintLayout emptyContent,
      @NonNull TextView emptyInfoTip, @NonNull ConstraintLayout fortuneContent,
      @NonNull FortuneWaveView fortuneWaveView, @NonNull LinearLayout fullFortuneEntrance,
      @NonNull TextView switchMess, @NonNull TextView title, @NonNull FortuneScoreBar wealthBar,
      @NonNull TextView wealthScore, @NonNull TextView wealthTitle) {
    this.root = root;
    this.addMess = addMess;
    this.causeBar = causeBar;
    this.causeScore = causeScore;
    this.causeTitle = causeTitle;
    this.dailyScoreTip = dailyScoreTip;
    this.emotionBar = emotionBar;
    this.emotionScore = emotionScore;
    this.emotionTitle = emotionTitle;
    this.emptyContent = emptyContent;
    this.emptyInfoTip = emptyInfoTip;
    this.fortuneContent = fortuneContent;
    this.fortuneWaveView = fortuneWaveView;
    this.fullFortuneEntrance = fullFortuneEntrance;
    this.switchMess = switchMess;
    this.title = title;
    this.wealthBar = wealthBar;
    this.wealthScore = wealthScore;
    this.wealthTitle = wealthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeDashiDailyFortuneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDashiDailyFortuneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.home_dashi_daily_fortune_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDashiDailyFortuneItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each successful lookup falls through to the next. Any null breaks out of the block to the
    // throw after it, so only a full set of eighteen views reaches the return.
    missingId: {
      id = R.id.add_mess;
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, the first view found is the one bound.
      TextView addMess = rootView.findViewById(id);
      if (addMess == null) {
        break missingId;
      }

      id = R.id.cause_bar;
      FortuneScoreBar causeBar = rootView.findViewById(id);
      if (causeBar == null) {
        break missingId;
      }

      id = R.id.cause_score;
      TextView causeScore = rootView.findViewById(id);
      if (causeScore == null) {
        break missingId;
      }

      id = R.id.cause_title;
      TextView causeTitle = rootView.findViewById(id);
      if (causeTitle == null) {
        break missingId;
      }

      id = R.id.daily_score_tip;
      TextView dailyScoreTip = rootView.findViewById(id);
      if (dailyScoreTip == null) {
        break missingId;
      }

      id = R.id.emotion_bar;
      FortuneScoreBar emotionBar = rootView.findViewById(id);
      if (emotionBar == null) {
        break missingId;
      }

      id = R.id.emotion_score;
      TextView emotionScore = rootView.findViewById(id);
      if (emotionScore == null) {
        break missingId;
      }

      id = R.id.emotion_title;
      TextView emotionTitle = rootView.findViewById(id);
      if (emotionTitle == null) {
        break missingId;
      }

      id = R.id.empty_content;
      ConstraintLayout emptyContent = rootView.findViewById(id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_info_tip;
      TextView emptyInfoTip = rootView.findViewById(id);
      if (emptyInfoTip == null) {
        break missingId;
      }

      id = R.id.fortune_content;
      ConstraintLayout fortuneContent = rootView.findViewById(id);
      if (fortuneContent == null) {
        break missingId;
      }

      id = R.id.fortune_wave_view;
      FortuneWaveView fortuneWaveView = rootView.findViewById(id);
      if (fortuneWaveView == null) {
        break missingId;
      }

      id = R.id.full_fortune_entrance;
      LinearLayout fullFortuneEntrance = rootView.findViewById(id);
      if (fullFortuneEntrance == null) {
        break missingId;
      }

      id = R.id.switch_mess;
      TextView switchMess = rootView.findViewById(id);
      if (switchMess == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wealth_bar;
      FortuneScoreBar wealthBar = rootView.findViewById(id);
      if (wealthBar == null) {
        break missingId;
      }

      id = R.id.wealth_score;
      TextView wealthScore = rootView.findViewById(id);
      if (wealthScore == null) {
        break missingId;
      }

      id = R.id.wealth_title;
      TextView wealthTitle = rootView.findViewById(id);
      if (wealthTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A root of any other type
      // passed to bind ends in a ClassCastException, not the missing-view error.
      return new HomeDashiDailyFortuneItemBinding((ConstraintLayout) rootView, addMess, causeBar,
          causeScore, causeTitle, dailyScoreTip, emotionBar, emotionScore, emotionTitle,
          emptyContent, emptyInfoTip, fortuneContent, fortuneWaveView, fullFortuneEntrance,
          switchMess, title, wealthBar, wealthScore, wealthTitle);
    }
    // id still holds the id of the lookup that failed. For example, if cause_bar is absent, id is
    // R.id.cause_bar and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. It either returns a complete binding or fails with this exception
    // or with the cast above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
