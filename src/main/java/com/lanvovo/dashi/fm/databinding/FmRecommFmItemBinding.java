/*
 * Holds the views of the fm_recomm_fm_item layout. They are an RCImageView cover, a pause
 * ImageView, three tag TextViews, two LinearLayouts and a SmartTextView title, all under a
 * ConstraintLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * checks eight IDs in a fixed order and either returns a filled instance or throws, naming the
 * first ID it could not find. Callers read the views from the public fields and take the top view
 * from getRoot.
 */
package com.lanvovo.dashi.fm.databinding;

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

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class FmRecommFmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final SmartTextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, and only after all eight views were found, so none of these fields is
   * null.
   */
  private FmRecommFmItemBinding(@NonNull ConstraintLayout rootView, @NonNull RCImageView cover,
      @NonNull ImageView pause, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull LinearLayout tagContainer, @NonNull SmartTextView title,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.cover = cover;
    this.pause = pause;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagContainer = tagContainer;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRecommFmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommFmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The parent still supplies layout
    // params, and the root is added below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_recomm_fm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommFmItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.cover;
      // findViewById searches rootView itself and its descendants. The declared type is not
      // checked at lookup, so a view with this ID but of another class throws ClassCastException
      // at this assignment.
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = rootView.findViewById(id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = rootView.findViewById(id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = rootView.findViewById(id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.title;
      SmartTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Needs the layout's root to be a ConstraintLayout; otherwise this cast throws.
      return new FmRecommFmItemBinding((ConstraintLayout) rootView, cover, pause, tag1, tag2, tag3,
          tagContainer, title, topLayout);
    }
    // Example: if top_layout alone is missing, the seven earlier checks pass and id ends as
    // R.id.top_layout. Its resource name then goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
