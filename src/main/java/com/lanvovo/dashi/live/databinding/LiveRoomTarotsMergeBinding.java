/*
 * Gives typed access to the six views of a merge-rooted layout made of three image and text pairs.
 * inflate adds the layout's children straight into the caller's parent and passes that same parent
 * to bind. The parent therefore becomes the root, and getRoot returns a view owned by the caller
 * rather than one the layout created. bind searches that root for each ID in a fixed order and
 * either returns an instance with all six fields set or throws, naming the first ID it could not
 * find.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

import java.util.Objects;

public final class LiveRoomTarotsMergeBinding implements ViewBinding {
  /**
   * Holds the caller's parent, because a merge layout has no root element of its own to keep.
   */
  @NonNull
  private final View rootView;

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

  private LiveRoomTarotsMergeBinding(@NonNull View rootView, @NonNull ImageView tarotCard1,
      @NonNull TextView tarotCard1Content, @NonNull ImageView tarotCard2,
      @NonNull TextView tarotCard2Content, @NonNull ImageView tarotCard3,
      @NonNull TextView tarotCard3Content) {
    this.rootView = rootView;
    this.tarotCard1 = tarotCard1;
    this.tarotCard1Content = tarotCard1Content;
    this.tarotCard2 = tarotCard2;
    this.tarotCard2Content = tarotCard2Content;
    this.tarotCard3 = tarotCard3;
    this.tarotCard3Content = tarotCard3Content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomTarotsMergeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent is rejected here before
    // the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the merged children directly to
    // it, which a merge layout requires.
    inflater.inflate(R.layout.live_room_tarots_merge, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveRoomTarotsMergeBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a null result leaves this block with id holding the
    // missing ID; if only the second card's text view is absent, the throw reports
    // tarot_card_2_content.
    missingId: {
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

      return new LiveRoomTarotsMergeBinding(rootView, tarotCard1, tarotCard1Content, tarotCard2,
          tarotCard2Content, tarotCard3, tarotCard3Content);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
