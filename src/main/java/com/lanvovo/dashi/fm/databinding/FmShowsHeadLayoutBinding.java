/*
 * Wraps the shows header layout: a ConstraintLayout root and ten child views, among them a
 * FrameLayout and a nested ConstraintLayout. bind resolves the ten children in a fixed order,
 * stops at the first absent one and throws with that id's resource name. Otherwise it builds an
 * immutable binding whose fields point at the views. inflate creates the layout, optionally
 * attaches it to a parent, and then calls bind.
 */
package com.lanvovo.dashi.fm.databinding;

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

import com.lanvovo.dashi.fm.R;

public final class FmShowsHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout subscribeRoot;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView subscribe;

  @NonNull
  public final TextView subscribeCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView lastPlayName;

  @NonNull
  public final ConstraintLayout lastPlayParent;

  @NonNull
  public final TextView tag;

  /**
   * Constructor parameters keep the layout id spellings such as rootSubcribe and vImggeBg, while
   * the fields expose them as subscribeRoot, bgImage and similar names. Each lookup in bind must
   * therefore stay paired with the right argument position.
   */
  private FmShowsHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rootSubcribe, @NonNull ImageView shadow, @NonNull TextView subscribe,
      @NonNull TextView subscribeCount, @NonNull TextView title, @NonNull ImageView vCancel,
      @NonNull ImageView vImggeBg, @NonNull TextView vLastPlayName,
      @NonNull ConstraintLayout vLastPlayParent, @NonNull TextView vTag) {
    this.rootView = rootView;
    this.subscribeRoot = rootSubcribe;
    this.shadow = shadow;
    this.subscribe = subscribe;
    this.subscribeCount = subscribeCount;
    this.title = title;
    this.cancelImage = vCancel;
    this.bgImage = vImggeBg;
    this.lastPlayName = vLastPlayName;
    this.lastPlayParent = vLastPlayParent;
    this.tag = vTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmShowsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmShowsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent, when given, only provides layout params; attachToParent
    // true requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.fm_shows_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmShowsHeadLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Order matters for error reporting: the first absent id in this sequence is the one named in
    // the exception, even if later ones are also absent.
    missingId: {
      id = R.id.root_subcribe;
      FrameLayout rootSubcribe = rootView.findViewById(id);
      if (rootSubcribe == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.subscribe;
      TextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_count;
      TextView subscribeCount = rootView.findViewById(id);
      if (subscribeCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vCancel;
      ImageView vCancel = rootView.findViewById(id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vImggeBg;
      ImageView vImggeBg = rootView.findViewById(id);
      if (vImggeBg == null) {
        break missingId;
      }

      id = R.id.vLastPlayName;
      TextView vLastPlayName = rootView.findViewById(id);
      if (vLastPlayName == null) {
        break missingId;
      }

      // vLastPlayParent is a nested ConstraintLayout distinct from the root, so its lookup can
      // fail independently.
      id = R.id.vLastPlayParent;
      ConstraintLayout vLastPlayParent = rootView.findViewById(id);
      if (vLastPlayParent == null) {
        break missingId;
      }

      id = R.id.vTag;
      TextView vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; the root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FmShowsHeadLayoutBinding((ConstraintLayout) rootView, rootSubcribe, shadow,
          subscribe, subscribeCount, title, vCancel, vImggeBg, vLastPlayName, vLastPlayParent, vTag);
    }
    // Example: a layout lacking vTag passes the first nine checks and leaves id at R.id.vTag, so
    // the thrown message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
