/*
 * Binds the question-info content layout of a live-room dialog. Its ConstraintLayout root holds
 * fourteen required children: an action group, five action texts, name, solar and lunar texts, a
 * content text, a picture list, a tarot card list with its divider, and a draw-card text. An
 * instance comes from inflate, which inflates the layout and delegates to bind, or from bind on a
 * root the caller already has. bind is the only path to the private constructor, so every field of
 * a returned binding refers to a view found under that root. The binding keeps no state beyond
 * these cached references.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;

public final class LiveRoomDialogQuestionInfoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, which shows no content of its own. Visibility set on it is applied
   * to the views the layout lists as its members.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final TextView baZiPaiPanAction;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dispositionAnalyzeAction;

  @NonNull
  public final TextView drawTarotCard;

  @NonNull
  public final RecyclerView infoPicList;

  @NonNull
  public final TextView loveAnalyzeAction;

  @NonNull
  public final TextView lunar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView solar;

  /**
   * Held as the app's Divider type. If the view with this id has another type, bind fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Divider tarotCardDivider;

  @NonNull
  public final RecyclerView tarotCardList;

  @NonNull
  public final TextView tenYearLuckAction;

  @NonNull
  public final TextView workAnalyzeAction;

  private LiveRoomDialogQuestionInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group actionGroup, @NonNull TextView baZiPaiPanAction, @NonNull TextView content,
      @NonNull TextView dispositionAnalyzeAction, @NonNull TextView drawTarotCard,
      @NonNull RecyclerView infoPicList, @NonNull TextView loveAnalyzeAction,
      @NonNull TextView lunar, @NonNull TextView name, @NonNull TextView solar,
      @NonNull Divider tarotCardDivider, @NonNull RecyclerView tarotCardList,
      @NonNull TextView tenYearLuckAction, @NonNull TextView workAnalyzeAction) {
    this.root = rootView;
    this.actionGroup = actionGroup;
    this.baZiPaiPanAction = baZiPaiPanAction;
    this.content = content;
    this.dispositionAnalyzeAction = dispositionAnalyzeAction;
    this.drawTarotCard = drawTarotCard;
    this.infoPicList = infoPicList;
    this.loveAnalyzeAction = loveAnalyzeAction;
    this.lunar = lunar;
    this.name = name;
    this.solar = solar;
    this.tarotCardDivider = tarotCardDivider;
    this.tarotCardList = tarotCardList;
    this.tenYearLuckAction = tenYearLuckAction;
    this.workAnalyzeAction = workAnalyzeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomDialogQuestionInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomDialogQuestionInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. When attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.live_room_dialog_question_info_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomDialogQuestionInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break carries the first absent id in the
    // order below. If both lunar and solar are absent, the exception names lunar, because it is
    // tried first. The later lookups never run.
    missingId: {
      id = R.id.action_group;
      Group actionGroup = rootView.findViewById(id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.ba_zi_pai_pan_action;
      TextView baZiPaiPanAction = rootView.findViewById(id);
      if (baZiPaiPanAction == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disposition_analyze_action;
      TextView dispositionAnalyzeAction = rootView.findViewById(id);
      if (dispositionAnalyzeAction == null) {
        break missingId;
      }

      id = R.id.draw_tarot_card;
      TextView drawTarotCard = rootView.findViewById(id);
      if (drawTarotCard == null) {
        break missingId;
      }

      id = R.id.info_pic_list;
      RecyclerView infoPicList = rootView.findViewById(id);
      if (infoPicList == null) {
        break missingId;
      }

      id = R.id.love_analyze_action;
      TextView loveAnalyzeAction = rootView.findViewById(id);
      if (loveAnalyzeAction == null) {
        break missingId;
      }

      id = R.id.lunar;
      TextView lunar = rootView.findViewById(id);
      if (lunar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.solar;
      TextView solar = rootView.findViewById(id);
      if (solar == null) {
        break missingId;
      }

      id = R.id.tarot_card_divider;
      Divider tarotCardDivider = rootView.findViewById(id);
      if (tarotCardDivider == null) {
        break missingId;
      }

      id = R.id.tarot_card_list;
      RecyclerView tarotCardList = rootView.findViewById(id);
      if (tarotCardList == null) {
        break missingId;
      }

      id = R.id.ten_year_luck_action;
      TextView tenYearLuckAction = rootView.findViewById(id);
      if (tenYearLuckAction == null) {
        break missingId;
      }

      id = R.id.work_analyze_action;
      TextView workAnalyzeAction = rootView.findViewById(id);
      if (workAnalyzeAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LiveRoomDialogQuestionInfoContentBinding((ConstraintLayout) rootView, actionGroup,
          baZiPaiPanAction, content, dispositionAnalyzeAction, drawTarotCard, infoPicList,
          loveAnalyzeAction, lunar, name, solar, tarotCardDivider, tarotCardList, tenYearLuckAction,
          workAnalyzeAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent id, such as one whose entry is
    // lunar under type id, not the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
