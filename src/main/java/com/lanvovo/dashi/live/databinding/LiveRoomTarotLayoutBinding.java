/*
 * Binds the live_room_tarot_layout view tree, rooted at a FrameLayout, to sixteen typed children,
 * and exposes the root a second time as tarotLayoutContainerParent. Callers either inflate through
 * one of the two inflate overloads, which both end in bind, or pass an existing root straight to
 * bind. bind looks the ids up in a fixed order and builds the binding only when all of them are
 * found. As a result, every public field of an instance is non-null, and a failed lookup aborts
 * with the resource name of the first absent view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.tarot.TarotLayout;

public final class LiveRoomTarotLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group: its parent ConstraintLayout applies the Group's visibility to every
   * view the Group references in the layout XML, so changing it can affect several views at once.
   */
  @NonNull
  public final Group groupDecorator;

  @NonNull
  public final ImageView liveRoomTarotDecorator1;

  @NonNull
  public final ImageView liveRoomTarotDecorator2;

  @NonNull
  public final LinearLayout tarotBreathTip;

  /**
   * tarotCard1 through tarotCard3 each pair with the matching Content TextView. The same id names
   * appear in the share layout, but each lookup only searches the root given to bind.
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

  @NonNull
  public final ImageView tarotClose;

  @NonNull
  public final ImageView tarotDesk;

  /**
   * Typed as TarotLayout. The assignment from findViewById casts, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final TarotLayout tarotLayout;

  @NonNull
  public final ConstraintLayout tarotLayoutCards;

  @NonNull
  public final ConstraintLayout tarotLayoutContainer;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout tarotLayoutContainerParent;

  @NonNull
  public final TextView tarotTipInfo;

  /**
   * Private and reached only from bind after all sixteen lookups have passed.
   */
  private LiveRoomTarotLayoutBinding(@NonNull FrameLayout rootView, @NonNull Group groupDecorator,
      @NonNull ImageView liveRoomTarotDecorator1, @NonNull ImageView liveRoomTarotDecorator2,
      @NonNull LinearLayout tarotBreathTip, @NonNull ImageView tarotCard1,
      @NonNull TextView tarotCard1Content, @NonNull ImageView tarotCard2,
      @NonNull TextView tarotCard2Content, @NonNull ImageView tarotCard3,
      @NonNull TextView tarotCard3Content, @NonNull ImageView tarotClose,
      @NonNull ImageView tarotDesk, @NonNull TarotLayout tarotLayout,
      @NonNull ConstraintLayout tarotLayoutCards, @NonNull ConstraintLayout tarotLayoutContainer,
      @NonNull FrameLayout tarotLayoutContainerParent, @NonNull TextView tarotTipInfo) {
    this.rootView = rootView;
    this.groupDecorator = groupDecorator;
    this.liveRoomTarotDecorator1 = liveRoomTarotDecorator1;
    this.liveRoomTarotDecorator2 = liveRoomTarotDecorator2;
    this.tarotBreathTip = tarotBreathTip;
    this.tarotCard1 = tarotCard1;
    this.tarotCard1Content = tarotCard1Content;
    this.tarotCard2 = tarotCard2;
    this.tarotCard2Content = tarotCard2Content;
    this.tarotCard3 = tarotCard3;
    this.tarotCard3Content = tarotCard3Content;
    this.tarotClose = tarotClose;
    this.tarotDesk = tarotDesk;
    this.tarotLayout = tarotLayout;
    this.tarotLayoutCards = tarotLayoutCards;
    this.tarotLayoutContainer = tarotLayoutContainer;
    this.tarotLayoutContainerParent = tarotLayoutContainerParent;
    this.tarotTipInfo = tarotTipInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTarotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the returned root has no parent and no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTarotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asked to attach, so the parent is
    // only used for layout params at this point.
    View root = inflater.inflate(R.layout.live_room_tarot_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTarotLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each lookup, so when a check breaks out, id still names the view that
    // failed. For example, if only tarot_close is absent, the ten earlier lookups pass, id becomes
    // R.id.tarot_close, the break skips the remaining lookups, and the message names tarot_close.
    missingId: {
      id = R.id.group_decorator;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      Group groupDecorator = rootView.findViewById(id);
      if (groupDecorator == null) {
        break missingId;
      }

      id = R.id.live_room_tarot_decorator1;
      ImageView liveRoomTarotDecorator1 = rootView.findViewById(id);
      if (liveRoomTarotDecorator1 == null) {
        break missingId;
      }

      id = R.id.live_room_tarot_decorator2;
      ImageView liveRoomTarotDecorator2 = rootView.findViewById(id);
      if (liveRoomTarotDecorator2 == null) {
        break missingId;
      }

      id = R.id.tarot_breath_tip;
      LinearLayout tarotBreathTip = rootView.findViewById(id);
      if (tarotBreathTip == null) {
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

      id = R.id.tarot_close;
      ImageView tarotClose = rootView.findViewById(id);
      if (tarotClose == null) {
        break missingId;
      }

      id = R.id.tarot_desk;
      ImageView tarotDesk = rootView.findViewById(id);
      if (tarotDesk == null) {
        break missingId;
      }

      id = R.id.tarot_layout;
      TarotLayout tarotLayout = rootView.findViewById(id);
      if (tarotLayout == null) {
        break missingId;
      }

      id = R.id.tarot_layout_cards;
      ConstraintLayout tarotLayoutCards = rootView.findViewById(id);
      if (tarotLayoutCards == null) {
        break missingId;
      }

      id = R.id.tarot_layout_container;
      ConstraintLayout tarotLayoutContainer = rootView.findViewById(id);
      if (tarotLayoutContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and cannot reach the
      // missing-view path. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout tarotLayoutContainerParent = (FrameLayout) rootView;

      id = R.id.tarot_tip_info;
      TextView tarotTipInfo = rootView.findViewById(id);
      if (tarotTipInfo == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as
      // tarotLayoutContainerParent.
      return new LiveRoomTarotLayoutBinding((FrameLayout) rootView, groupDecorator,
          liveRoomTarotDecorator1, liveRoomTarotDecorator2, tarotBreathTip, tarotCard1,
          tarotCard1Content, tarotCard2, tarotCard2Content, tarotCard3, tarotCard3Content,
          tarotClose, tarotDesk, tarotLayout, tarotLayoutCards, tarotLayoutContainer,
          tarotLayoutContainerParent, tarotTipInfo);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind or inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
