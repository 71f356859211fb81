/*
 * Binds the live_room_tarot_share_layout tree, rooted at a ConstraintLayout, to thirteen typed
 * children. These are a FrameLayout, three image and text pairs, a close ImageView and five
 * further TextViews. Both inflate overloads inflate the layout and pass the root to bind, which
 * checks every id in declaration order before calling the private constructor. So an instance
 * either has all thirteen views non-null or was never created, because a missing id ends in an
 * exception naming that id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomTarotShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like every other field, so it is a child of the root rather than the root
   * itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  /**
   * tarotCard1 to tarotCard3 pair with the Content TextViews below. These ids also exist in the
   * tarot layout, but lookups stay within the root passed to bind.
   */
  @NonNull
  public final ImageView tarotCard1;

  @NonNull
  public final TextView tarotCard1Content;

  @NonNull
  public final ImageView tarotCard2;

  @NonNull
  public final TextView tarotCard2Content;

  @NonNull
  public final ImageView tarotCard3;

  @NonNull
  public final TextView tarotCard3Content;

  /**
   * tarotSave, tarotShare and tvSendToTeacher are typed as TextView, so any listener a caller
   * attaches goes on a TextView; nothing in this class sets listeners.
   */
  @NonNull
  public final TextView tarotSave;

  @NonNull
  public final TextView tarotShare;

  @NonNull
  public final TextView tarotShareTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSendToTeacher;

  /**
   * Private and called only from bind once all thirteen lookups have returned non-null views.
   */
  private LiveRoomTarotShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivClose, @NonNull ImageView tarotCard1,
      @NonNull TextView tarotCard1Content, @NonNull ImageView tarotCard2,
      @NonNull TextView tarotCard2Content, @NonNull ImageView tarotCard3,
      @NonNull TextView tarotCard3Content, @NonNull TextView tarotSave,
      @NonNull TextView tarotShare, @NonNull TextView tarotShareTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvSendToTeacher) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.tarotCard1 = tarotCard1;
    this.tarotCard1Content = tarotCard1Content;
    this.tarotCard2 = tarotCard2;
    this.tarotCard2Content = tarotCard2Content;
    this.tarotCard3 = tarotCard3;
    this.tarotCard3Content = tarotCard3Content;
    this.tarotSave = tarotSave;
    this.tarotShare = tarotShare;
    this.tarotShareTitle = tarotShareTitle;
    this.tvDesc = tvDesc;
    this.tvSendToTeacher = tvSendToTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTarotShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the returned root has no parent and no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTarotShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when attachToParent is true. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_room_tarot_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTarotShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id always holds the id currently being looked up. For example, if only tv_send_to_teacher is
    // missing, the twelve earlier lookups succeed and their results are dropped, id is left at
    // R.id.tv_send_to_teacher, and the throw names it; no partial binding is returned.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tarot_card_1;
      ImageView tarotCard1 = rootView.findViewById(id);
      if (tarotCard1 == null) {
        break missingId;
      }

      id = R.id.tarot_card_1_content;
      TextView tarotCard1Content = rootView.findViewById(id);
      if (tarotCard1Content == null) {
        break missingId;
      }

      id = R.id.tarot_card_2;
      ImageView tarotCard2 = rootView.findViewById(id);
      if (tarotCard2 == null) {
        break missingId;
      }

      id = R.id.tarot_card_2_content;
      TextView tarotCard2Content = rootView.findViewById(id);
      if (tarotCard2Content == null) {
        break missingId;
      }

      id = R.id.tarot_card_3;
      ImageView tarotCard3 = rootView.findViewById(id);
      if (tarotCard3 == null) {
        break missingId;
      }

      id = R.id.tarot_card_3_content;
      TextView tarotCard3Content = rootView.findViewById(id);
      if (tarotCard3Content == null) {
        break missingId;
      }

      id = R.id.tarot_save;
      TextView tarotSave = rootView.findViewById(id);
      if (tarotSave == null) {
        break missingId;
      }

      id = R.id.tarot_share;
      TextView tarotShare = rootView.findViewById(id);
      if (tarotShare == null) {
        break missingId;
      }

      id = R.id.tarot_share_title;
      TextView tarotShareTitle = rootView.findViewById(id);
      if (tarotShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_send_to_teacher;
      TextView tvSendToTeacher = rootView.findViewById(id);
      if (tvSendToTeacher == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new LiveRoomTarotShareLayoutBinding((ConstraintLayout) rootView, container, ivClose,
          tarotCard1, tarotCard1Content, tarotCard2, tarotCard2Content, tarotCard3,
          tarotCard3Content, tarotSave, tarotShare, tarotShareTitle, tvDesc, tvSendToTeacher);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException rather than a null result, so they never receive a
    // binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
