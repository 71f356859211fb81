/*
 * Binds the views of the fm_live_fragment layout to typed, non-null final fields, so callers can
 * reach each widget without searching the tree themselves. A caller starts from one of the two
 * inflate methods, or from bind on a view it already holds. inflate builds the tree and passes its
 * root to bind. bind looks up each view by id in a fixed order and hands them all to the private
 * constructor. If any id has no matching view, bind stops at that id and throws rather than return
 * a partly filled binding.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.live.view.EditInputBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FmLiveFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consult;

  @NonNull
  public final TextView albumName;

  /**
   * The field name differs from its id: this view is found at R.id.fm_album_name_forgroud, so
   * search by that id when tracing it in the layout.
   */
  @NonNull
  public final TextView albumNameForeground;

  @NonNull
  public final TextView audioList;

  @NonNull
  public final TextView author;

  /**
   * Found at R.id.fm_author_forgroud; as with albumNameForeground, the field name does not match
   * the id.
   */
  @NonNull
  public final TextView authorForeground;

  /**
   * Like most fields here, named after its id without the fm_ prefix: back is R.id.fm_back.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView commend;

  @NonNull
  public final TextView commendCount;

  @NonNull
  public final TextView describe;

  @NonNull
  public final ConstraintLayout detailPage;

  /**
   * The view at fm_edit_bar must be an EditInputBar or a subclass of it for bind to accept it.
   */
  @NonNull
  public final EditInputBar editBar;

  @NonNull
  public final TextView explain;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final TextView favoriteCount;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
   * the views it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * Not looked up by id: bind stores the root view itself here, so layout and getRoot() return the
   * same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ImageView mainBg;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final ConstraintLayout playPage;

  @NonNull
  public final ImageView playType;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rate;

  @NonNull
  public final ImageView reward;

  @NonNull
  public final TextView rewardCount;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView seekBarCurrent;

  @NonNull
  public final TextView seekBarTotal;

  @NonNull
  public final ImageView share;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView title;

  /**
   * Held only as View, like touchForward and line1 through line3, so any View subclass at that id
   * satisfies bind.
   */
  @NonNull
  public final View touchBackward;

  @NonNull
  public final View touchForward;

  @NonNull
  public final AppCompatSeekBar voice;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line2Foreground;

  @NonNull
  public final View line3;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   * Parameters are positional, and seventeen of them are TextViews, so swapping two same-typed
   * arguments in bind's call would still compile and bind the wrong views.
   */
  private FmLiveFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView consult,
      @NonNull TextView fmAlbumName, @NonNull TextView fmAlbumNameForgroud,
      @NonNull TextView fmAudioList, @NonNull TextView fmAuthor,
      @NonNull TextView fmAuthorForgroud, @NonNull ImageView fmBack,
      @NonNull ImageView fmCommend, @NonNull TextView fmCommendCount,
      @NonNull TextView fmDescribe, @NonNull ConstraintLayout fmDetailPage,
      @NonNull EditInputBar fmEditBar, @NonNull TextView fmExplain,
      @NonNull ImageView fmFavorite, @NonNull TextView fmFavoriteCount, @NonNull Group fmGroup,
      @NonNull CircleImageView fmImg, @NonNull ImageView fmImgBg,
      @NonNull FrameLayout fmInputContainer, @NonNull ConstraintLayout fmLayout,
      @NonNull TextView fmListTitle, @NonNull ImageView fmMainBg, @NonNull ImageView fmNext,
      @NonNull ImageView fmPause, @NonNull ConstraintLayout fmPlayPage,
      @NonNull ImageView fmPlayType, @NonNull ImageView fmPrevious,
      @NonNull ProgressBar fmProgressBar, @NonNull TextView fmRate, @NonNull ImageView fmReward,
      @NonNull TextView fmRewardCount, @NonNull AppCompatSeekBar fmSeekBar,
      @NonNull TextView fmSeekBarCurrent, @NonNull TextView fmSeekBarTotal,
      @NonNull ImageView fmShare, @NonNull FrameLayout fmStatusBar,
      @NonNull TextView fmSubscribe, @NonNull TextView fmTitle,
      @NonNull View fmTouchBackward, @NonNull View fmTouchForward,
      @NonNull AppCompatSeekBar fmVoice, @NonNull ImageView fmVoiceIcon, @NonNull View line1,
      @NonNull View line2, @NonNull View line2Forgroud, @NonNull View line3) {
    // Copies each argument into its field unchanged; parameters keep the id-based names while
    // fields do not, for example fmAlbumNameForgroud goes to albumNameForeground.
    this.rootView = rootView;
    this.consult = consult;
    this.albumName = fmAlbumName;
    this.albumNameForeground = fmAlbumNameForgroud;
    this.audioList = fmAudioList;
    this.author = fmAuthor;
    this.authorForeground = fmAuthorForgroud;
    this.back = fmBack;
    this.commend = fmCommend;
    this.commendCount = fmCommendCount;
    this.describe = fmDescribe;
    this.detailPage = fmDetailPage;
    this.editBar = fmEditBar;
    this.explain = fmExplain;
    this.favorite = fmFavorite;
    this.favoriteCount = fmFavoriteCount;
    this.group = fmGroup;
    this.img = fmImg;
    this.imgBg = fmImgBg;
    this.inputContainer = fmInputContainer;
    this.layout = fmLayout;
    this.listTitle = fmListTitle;
    this.mainBg = fmMainBg;
    this.next = fmNext;
    this.pause = fmPause;
    this.playPage = fmPlayPage;
    this.playType = fmPlayType;
    this.previous = fmPrevious;
    this.progressBar = fmProgressBar;
    this.rate = fmRate;
    this.reward = fmReward;
    this.rewardCount = fmRewardCount;
    this.seekBar = fmSeekBar;
    this.seekBarCurrent = fmSeekBarCurrent;
    this.seekBarTotal = fmSeekBarTotal;
    this.share = fmShare;
    this.statusBar = fmStatusBar;
    this.subscribe = fmSubscribe;
    this.title = fmTitle;
    this.touchBackward = fmTouchBackward;
    this.touchForward = fmTouchForward;
    this.voice = fmVoice;
    this.voiceIcon = fmVoiceIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.line2Foreground = line2Forgroud;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with null and false: with no parent, the root's
   * layout_ attributes get no layout params, and the caller must attach the returned root.
   */
  @NonNull
  public static FmLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with a parent and false, parent only supplies layout params for the root.
   */
  @NonNull
  public static FmLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fm_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown after
    // the root has been added to parent.
    return bind(root);
  }

  /**
   * Each found view is cast to the type of its local variable, so a view of the wrong class at a
   * checked id fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public static FmLiveFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the id whose lookup failed.
    missingId: {
      // id is set before each lookup so that, whichever check breaks, the value left in id names
      // exactly the missing view.
      id = R.id.consult;
      TextView consult = rootView.findViewById(id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.fm_album_name;
      TextView fmAlbumName = rootView.findViewById(id);
      if (fmAlbumName == null) {
        break missingId;
      }

      id = R.id.fm_album_name_forgroud;
      TextView fmAlbumNameForgroud = rootView.findViewById(id);
      if (fmAlbumNameForgroud == null) {
        break missingId;
      }

      id = R.id.fm_audio_list;
      TextView fmAudioList = rootView.findViewById(id);
      if (fmAudioList == null) {
        break missingId;
      }

      id = R.id.fm_author;
      TextView fmAuthor = rootView.findViewById(id);
      if (fmAuthor == null) {
        break missingId;
      }

      id = R.id.fm_author_forgroud;
      TextView fmAuthorForgroud = rootView.findViewById(id);
      if (fmAuthorForgroud == null) {
        break missingId;
      }

      id = R.id.fm_back;
      ImageView fmBack = rootView.findViewById(id);
      if (fmBack == null) {
        break missingId;
      }

      id = R.id.fm_commend;
      ImageView fmCommend = rootView.findViewById(id);
      if (fmCommend == null) {
        break missingId;
      }

      id = R.id.fm_commend_count;
      TextView fmCommendCount = rootView.findViewById(id);
      if (fmCommendCount == null) {
        break missingId;
      }

      id = R.id.fm_describe;
      TextView fmDescribe = rootView.findViewById(id);
      if (fmDescribe == null) {
        break missingId;
      }

      id = R.id.fm_detail_page;
      ConstraintLayout fmDetailPage = rootView.findViewById(id);
      if (fmDetailPage == null) {
        break missingId;
      }

      id = R.id.fm_edit_bar;
      EditInputBar fmEditBar = rootView.findViewById(id);
      if (fmEditBar == null) {
        break missingId;
      }

      id = R.id.fm_explain;
      TextView fmExplain = rootView.findViewById(id);
      if (fmExplain == null) {
        break missingId;
      }

      id = R.id.fm_favorite;
      ImageView fmFavorite = rootView.findViewById(id);
      if (fmFavorite == null) {
        break missingId;
      }

      id = R.id.fm_favorite_count;
      TextView fmFavoriteCount = rootView.findViewById(id);
      if (fmFavoriteCount == null) {
        break missingId;
      }

      id = R.id.fm_group;
      Group fmGroup = rootView.findViewById(id);
      if (fmGroup == null) {
        break missingId;
      }

      id = R.id.fm_img;
      CircleImageView fmImg = rootView.findViewById(id);
      if (fmImg == null) {
        break missingId;
      }

      id = R.id.fm_img_bg;
      ImageView fmImgBg = rootView.findViewById(id);
      if (fmImgBg == null) {
        break missingId;
      }

      id = R.id.fm_input_container;
      FrameLayout fmInputContainer = rootView.findViewById(id);
      if (fmInputContainer == null) {
        break missingId;
      }

      // The cast runs between the fm_input_container and fm_list_title lookups, so a root that is
      // not a ConstraintLayout throws ClassCastException here, before any later id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.fm_list_title;
      TextView fmListTitle = rootView.findViewById(id);
      if (fmListTitle == null) {
        break missingId;
      }

      id = R.id.fm_main_bg;
      ImageView fmMainBg = rootView.findViewById(id);
      if (fmMainBg == null) {
        break missingId;
      }

      id = R.id.fm_next;
      ImageView fmNext = rootView.findViewById(id);
      if (fmNext == null) {
        break missingId;
      }

      id = R.id.fm_pause;
      ImageView fmPause = rootView.findViewById(id);
      if (fmPause == null) {
        break missingId;
      }

      id = R.id.fm_play_page;
      ConstraintLayout fmPlayPage = rootView.findViewById(id);
      if (fmPlayPage == null) {
        break missingId;
      }

      id = R.id.fm_play_type;
      ImageView fmPlayType = rootView.findViewById(id);
      if (fmPlayType == null) {
        break missingId;
      }

      id = R.id.fm_previous;
      ImageView fmPrevious = rootView.findViewById(id);
      if (fmPrevious == null) {
        break missingId;
      }

      id = R.id.fm_progress_bar;
      ProgressBar fmProgressBar = rootView.findViewById(id);
      if (fmProgressBar == null) {
        break missingId;
      }

      id = R.id.fm_rate;
      TextView fmRate = rootView.findViewById(id);
      if (fmRate == null) {
        break missingId;
      }

      id = R.id.fm_reward;
      ImageView fmReward = rootView.findViewById(id);
      if (fmReward == null) {
        break missingId;
      }

      id = R.id.fm_reward_count;
      TextView fmRewardCount = rootView.findViewById(id);
      if (fmRewardCount == null) {
        break missingId;
      }

      id = R.id.fm_seek_bar;
      AppCompatSeekBar fmSeekBar = rootView.findViewById(id);
      if (fmSeekBar == null) {
        break missingId;
      }

      id = R.id.fm_seek_bar_current;
      TextView fmSeekBarCurrent = rootView.findViewById(id);
      if (fmSeekBarCurrent == null) {
        break missingId;
      }

      id = R.id.fm_seek_bar_total;
      TextView fmSeekBarTotal = rootView.findViewById(id);
      if (fmSeekBarTotal == null) {
        break missingId;
      }

      id = R.id.fm_share;
      ImageView fmShare = rootView.findViewById(id);
      if (fmShare == null) {
        break missingId;
      }

      id = R.id.fm_status_bar;
      FrameLayout fmStatusBar = rootView.findViewById(id);
      if (fmStatusBar == null) {
        break missingId;
      }

      id = R.id.fm_subscribe;
      TextView fmSubscribe = rootView.findViewById(id);
      if (fmSubscribe == null) {
        break missingId;
      }

      id = R.id.fm_title;
      TextView fmTitle = rootView.findViewById(id);
      if (fmTitle == null) {
        break missingId;
      }

      id = R.id.fm_touch_backward;
      View fmTouchBackward = rootView.findViewById(id);
      if (fmTouchBackward == null) {
        break missingId;
      }

      id = R.id.fm_touch_forward;
      View fmTouchForward = rootView.findViewById(id);
      if (fmTouchForward == null) {
        break missingId;
      }

      id = R.id.fm_voice;
      AppCompatSeekBar fmVoice = rootView.findViewById(id);
      if (fmVoice == null) {
        break missingId;
      }

      id = R.id.fm_voice_icon;
      ImageView fmVoiceIcon = rootView.findViewById(id);
      if (fmVoiceIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      // The view found at line2_forgroud is stored in the line2Foreground field.
      id = R.id.line2_forgroud;
      View line2Forgroud = rootView.findViewById(id);
      if (line2Forgroud == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; arguments must stay in the
      // constructor's order, with layout passed just before fmListTitle.
      return new FmLiveFragmentBinding((ConstraintLayout) rootView, consult, fmAlbumName,
          fmAlbumNameForgroud, fmAudioList, fmAuthor, fmAuthorForgroud, fmBack, fmCommend,
          fmCommendCount, fmDescribe, fmDetailPage, fmEditBar, fmExplain, fmFavorite,
          fmFavoriteCount, fmGroup, fmImg, fmImgBg, fmInputContainer, layout, fmListTitle, fmMainBg,
          fmNext, fmPause, fmPlayPage, fmPlayType, fmPrevious, fmProgressBar, fmRate, fmReward,
          fmRewardCount, fmSeekBar, fmSeekBarCurrent, fmSeekBarTotal, fmShare, fmStatusBar,
          fmSubscribe, fmTitle, fmTouchBackward, fmTouchForward, fmVoice, fmVoiceIcon, line1, line2,
          line2Forgroud, line3);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry; if the fm_rate
    // lookup failed, the name ends in id/fm_rate, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException for any missing view; nothing here catches it, so it reaches
    // the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
