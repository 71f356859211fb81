/*
 * Binds the live_room_tarot_card_detail layout: a LinearLayout root whose descendants include a
 * head image, a ConstraintLayout, three Divider views, a confirm text view and three card slots,
 * each an image plus two text views. inflate builds the tree and calls bind, which finds all
 * fifteen children by id in a fixed order. bind either returns a binding holding all of them or
 * throws naming the first id it could not find, so it never returns a partly filled binding.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.Divider;

public final class LiveRoomTarotCardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  /**
   * Divider comes from the base library's view package, not the framework; bind's casts require
   * each of the three divider ids to be of that type.
   */
  @NonNull
  public final Divider diverHorizon1;

  @NonNull
  public final Divider diverHorizon2;

  @NonNull
  public final Divider dividerVertical;

  @NonNull
  public final ImageView head;

  /**
   * The three card slots follow one pattern: tarotCardN is the image, and tarotCardNContent and
   * tarotCardNEmblem are its two text views, for N from 1 to 3.
   */
  @NonNull
  public final ImageView tarotCard1;

  @NonNull
  public final TextView tarotCard1Content;

  @NonNull
  public final TextView tarotCard1Emblem;

  @NonNull
  public final ImageView tarotCard2;

  @NonNull
  public final TextView tarotCard2Content;

  @NonNull
  public final TextView tarotCard2Emblem;

  @NonNull
  public final ImageView tarotCard3;

  @NonNull
  public final TextView tarotCard3Content;

  @NonNull
  public final TextView tarotCard3Emblem;

  /**
   * Unlike rootView, this is a container found by id below the LinearLayout root, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout tarotDetailLayout;

  /**
   * Argument order must match the call at the end of bind; many adjacent parameters share a type,
   * so swapped arguments would still compile.
   */
  private LiveRoomTarotCardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirm, @NonNull Divider diverHorizon1, @NonNull Divider diverHorizon2,
      @NonNull Divider dividerVertical, @NonNull ImageView head, @NonNull ImageView tarotCard1,
      @NonNull TextView tarotCard1Content, @NonNull TextView tarotCard1Emblem,
      @NonNull ImageView tarotCard2, @NonNull TextView tarotCard2Content,
      @NonNull TextView tarotCard2Emblem, @NonNull ImageView tarotCard3,
      @NonNull TextView tarotCard3Content, @NonNull TextView tarotCard3Emblem,
      @NonNull ConstraintLayout tarotDetailLayout) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.diverHorizon1 = diverHorizon1;
    this.diverHorizon2 = diverHorizon2;
    this.dividerVertical = dividerVertical;
    this.head = head;
    this.tarotCard1 = tarotCard1;
    this.tarotCard1Content = tarotCard1Content;
    this.tarotCard1Emblem = tarotCard1Emblem;
    this.tarotCard2 = tarotCard2;
    this.tarotCard2Content = tarotCard2Content;
    this.tarotCard2Emblem = tarotCard2Emblem;
    this.tarotCard3 = tarotCard3;
    this.tarotCard3Content = tarotCard3Content;
    this.tarotCard3Emblem = tarotCard3Emblem;
    this.tarotDetailLayout = tarotDetailLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTarotCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTarotCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; with attachToParent true, the parent must be non-null because
    // addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.live_room_tarot_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTarotCardDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, confirm first and tarot_detail_layout last,
      // and that order decides which id is reported when several are missing.
      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.diver_horizon1;
      // A view of the wrong type under this id throws ClassCastException rather than the
      // missing-view NullPointerException; only a null result takes the break path.
      Divider diverHorizon1 = (Divider) rootView.findViewById(id);
      if (diverHorizon1 == null) {
        break missingId;
      }

      id = R.id.diver_horizon2;
      Divider diverHorizon2 = (Divider) rootView.findViewById(id);
      if (diverHorizon2 == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      Divider dividerVertical = (Divider) rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = (ImageView) rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // Card views are looked up slot by slot: image, then content, then emblem for card 1, then
      // the same for cards 2 and 3.
      id = R.id.tarot_card_1;
      ImageView tarotCard1 = (ImageView) rootView.findViewById(id);
      if (tarotCard1 == null) {
        break missingId;
      }

      id = R.id.tarot_card_1_content;
      TextView tarotCard1Content = (TextView) rootView.findViewById(id);
      if (tarotCard1Content == null) {
        break missingId;
      }

      id = R.id.tarot_card_1_emblem;
      TextView tarotCard1Emblem = (TextView) rootView.findViewById(id);
      if (tarotCard1Emblem == null) {
        break missingId;
      }

      id = R.id.tarot_card_2;
      ImageView tarotCard2 = (ImageView) rootView.findViewById(id);
      if (tarotCard2 == null) {
        break missingId;
      }

      id = R.id.tarot_card_2_content;
      TextView tarotCard2Content = (TextView) rootView.findViewById(id);
      if (tarotCard2Content == null) {
        break missingId;
      }

      id = R.id.tarot_card_2_emblem;
      TextView tarotCard2Emblem = (TextView) rootView.findViewById(id);
      if (tarotCard2Emblem == null) {
        break missingId;
      }

      id = R.id.tarot_card_3;
      ImageView tarotCard3 = (ImageView) rootView.findViewById(id);
      if (tarotCard3 == null) {
        break missingId;
      }

      id = R.id.tarot_card_3_content;
      TextView tarotCard3Content = (TextView) rootView.findViewById(id);
      if (tarotCard3Content == null) {
        break missingId;
      }

      id = R.id.tarot_card_3_emblem;
      TextView tarotCard3Emblem = (TextView) rootView.findViewById(id);
      if (tarotCard3Emblem == null) {
        break missingId;
      }

      id = R.id.tarot_detail_layout;
      // findViewById searches the whole subtree, so this ConstraintLayout can be at any depth
      // below the root.
      ConstraintLayout tarotDetailLayout = (ConstraintLayout) rootView.findViewById(id);
      if (tarotDetailLayout == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; reaching this line means all fifteen lookups
      // returned views.
      return new LiveRoomTarotCardDetailBinding((LinearLayout) rootView, confirm, diverHorizon1,
          diverHorizon2, dividerVertical, head, tarotCard1, tarotCard1Content, tarotCard1Emblem,
          tarotCard2, tarotCard2Content, tarotCard2Emblem, tarotCard3, tarotCard3Content,
          tarotCard3Emblem, tarotDetailLayout);
    }
    // Example: if tarot_card_2_emblem and tarot_detail_layout are both absent, the block breaks at
    // tarot_card_2_emblem, the remaining four lookups never run, and only tarot_card_2_emblem is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
