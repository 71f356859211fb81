/*
 * Binds the views of the live_room_question_item layout, whose root is a FrameLayout, to typed
 * fields so callers reach them without repeated lookups. Both inflate overloads inflate that
 * layout and hand the result to bind, which can also be called directly on a view already inflated
 * from it. bind resolves twenty-one child IDs in a fixed order, stops at the first one that is
 * absent and throws with its resource name; otherwise it passes every view to the private
 * constructor. The resulting object only holds references and keeps no other state.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.widget.SoundLevelView;

/**
 * Every reference is assigned once in the constructor and cannot change afterwards, so one
 * instance always points at the same view tree it was bound to.
 */
public final class LiveRoomQuestionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final TextView connectTimeText;

  /**
   * Filled from R.id.iv_mic; several fields here are named differently from their layout IDs, so
   * the lookups in bind are the place to check the mapping.
   */
  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final Guideline liveGuideline;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LottieAnimationView lottieBg;

  @NonNull
  public final ImageView micStatus;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final SoundLevelView soundLevelLeft;

  @NonNull
  public final SoundLevelView soundLevelRight;

  @NonNull
  public final ImageView speakBg;

  /**
   * A ConstraintLayout Group, which applies its visibility and elevation to the views it lists in
   * the layout rather than containing them itself.
   */
  @NonNull
  public final Group speakGroup;

  @NonNull
  public final LottieAnimationView speakSymbol;

  @NonNull
  public final RCImageView teacherAvatar;

  @NonNull
  public final ImageView teacherAvatarWear;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView freeVocTimeText;

  @NonNull
  public final RCImageView userAvatar;

  @NonNull
  public final ImageView userAvatarWear;

  /**
   * Private, so bind is the only caller; many parameters share a type, so an argument swapped in
   * bind would still compile and silently bind the wrong view.
   */
  private LiveRoomQuestionItemBinding(@NonNull FrameLayout rootView, @NonNull TextView addTime,
      @NonNull LinearLayout bg, @NonNull TextView connectTime,
      @NonNull ImageView ivMic, @NonNull Guideline liveGuideline,
      @NonNull LinearLayout llQuestion, @NonNull LottieAnimationView lottieBg,
      @NonNull ImageView micStatus, @NonNull TextView name, @NonNull TextView question,
      @NonNull SoundLevelView slLeft, @NonNull SoundLevelView slRight,
      @NonNull ImageView speakBg, @NonNull Group speakGroup,
      @NonNull LottieAnimationView speakSymbol, @NonNull RCImageView teacherAvatar,
      @NonNull ImageView teacherAvatarWear, @NonNull TextView teacherName,
      @NonNull TextView tvFreeVocTime, @NonNull RCImageView userAvatar,
      @NonNull ImageView userAvatarWear) {
    this.rootLayout = rootView;
    this.addTimeText = addTime;
    this.bgLayout = bg;
    this.connectTimeText = connectTime;
    this.micIcon = ivMic;
    this.liveGuideline = liveGuideline;
    this.questionLayout = llQuestion;
    this.lottieBg = lottieBg;
    this.micStatus = micStatus;
    this.nameText = name;
    this.questionText = question;
    this.soundLevelLeft = slLeft;
    this.soundLevelRight = slRight;
    this.speakBg = speakBg;
    this.speakGroup = speakGroup;
    this.speakSymbol = speakSymbol;
    this.teacherAvatar = teacherAvatar;
    this.teacherAvatarWear = teacherAvatarWear;
    this.teacherName = teacherName;
    this.freeVocTimeText = tvFreeVocTime;
    this.userAvatar = userAvatar;
    this.userAvatarWear = userAvatarWear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's layout attributes are not
   * turned into layout params.
   */
  @NonNull
  public static LiveRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root and uses parent
    // only to build its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.live_room_question_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which the code after the block turns into the error message.
    missingId: {
      // The lookup order decides which ID is reported: if add_time and bg are both absent, the
      // message names add_time only.
      id = R.id.add_time;
      TextView addTimeText = rootView.findViewById(id);
      if (addTimeText == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.connect_time;
      TextView connectTimeText = rootView.findViewById(id);
      if (connectTimeText == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.live_guideline;
      Guideline liveGuideline = rootView.findViewById(id);
      if (liveGuideline == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.lottie_bg;
      LottieAnimationView lottieBg = rootView.findViewById(id);
      if (lottieBg == null) {
        break missingId;
      }

      id = R.id.mic_status;
      ImageView micStatus = rootView.findViewById(id);
      if (micStatus == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.sl_left;
      SoundLevelView soundLevelLeft = rootView.findViewById(id);
      if (soundLevelLeft == null) {
        break missingId;
      }

      id = R.id.sl_right;
      SoundLevelView soundLevelRight = rootView.findViewById(id);
      if (soundLevelRight == null) {
        break missingId;
      }

      id = R.id.speak_bg;
      ImageView speakBg = rootView.findViewById(id);
      if (speakBg == null) {
        break missingId;
      }

      id = R.id.speak_group;
      Group speakGroup = rootView.findViewById(id);
      if (speakGroup == null) {
        break missingId;
      }

      id = R.id.speak_symbol;
      LottieAnimationView speakSymbol = rootView.findViewById(id);
      if (speakSymbol == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      RCImageView teacherAvatar = rootView.findViewById(id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_wear;
      ImageView teacherAvatarWear = rootView.findViewById(id);
      if (teacherAvatarWear == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // The layout ID tv_free_voc_time feeds the freeVocTimeText field.
      id = R.id.tv_free_voc_time;
      TextView freeVocTimeText = rootView.findViewById(id);
      if (freeVocTimeText == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RCImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_wear;
      ImageView userAvatarWear = rootView.findViewById(id);
      if (userAvatarWear == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast requires the layout root to
      // be a FrameLayout and throws ClassCastException otherwise.
      return new LiveRoomQuestionItemBinding((FrameLayout) rootView, addTimeText, bgLayout,
          connectTimeText, micIcon, liveGuideline, questionLayout, lottieBg, micStatus, nameText,
          questionText, soundLevelLeft, soundLevelRight, speakBg, speakGroup, speakSymbol,
          teacherAvatar, teacherAvatarWear, teacherName, freeVocTimeText, userAvatar,
          userAvatarWear);
    }
    // getResourceName yields the full package:id/entry form of the ID, so the message pinpoints
    // the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
