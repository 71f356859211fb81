/*
 * Binds the fm_recomm_topics_item layout, whose fifteen required child views sit under a
 * ConstraintLayout root. They are a SmartTextView content, a cover RCImageView with a cover icon,
 * a hint TextView, three RCImageViews each with a matching numbered video icon, a nested
 * ConstraintLayout, three tag TextViews and a LinearLayout tag container. inflate turns the layout
 * into a view tree, and bind fills the fields from it. bind either returns a complete instance or
 * throws, so every field of a returned binding is non-null. Callers set each view through these
 * fields and attach the tree through getRoot.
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

public final class FmRecommTopicsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartTextView content;

  @NonNull
  public final RCImageView cover;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RCImageView image1;

  @NonNull
  public final RCImageView image2;

  @NonNull
  public final RCImageView image3;

  @NonNull
  public final ImageView videoIcon1;

  @NonNull
  public final ImageView videoIcon2;

  @NonNull
  public final ImageView videoIcon3;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; getRoot returns rootView,
   * not this.
   */
  @NonNull
  public final ConstraintLayout rootImage;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final LinearLayout tagContainer;

  /**
   * Parameter order follows bind's lookup order. Only bind calls this, after every lookup has
   * succeeded.
   */
  private FmRecommTopicsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartTextView content, @NonNull RCImageView cover, @NonNull ImageView coverIcon,
      @NonNull TextView hintText, @NonNull RCImageView image1, @NonNull RCImageView image2,
      @NonNull RCImageView image3, @NonNull ImageView videoIcon1, @NonNull ImageView videoIcon2,
      @NonNull ImageView videoIcon3, @NonNull ConstraintLayout rootImage, @NonNull TextView tag1,
      @NonNull TextView tag2, @NonNull TextView tag3, @NonNull LinearLayout tagContainer) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.coverIcon = coverIcon;
    this.hintText = hintText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.videoIcon1 = videoIcon1;
    this.videoIcon2 = videoIcon2;
    this.videoIcon3 = videoIcon3;
    this.rootImage = rootImage;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tagContainer = tagContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes do not become layout params and
   * the view is not attached.
   */
  @NonNull
  public static FmRecommTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRecommTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root to parent; a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fm_recomm_topics_item, parent, false);
    if (attachToParent) {
      // The root is added as the last child of parent. Passing attachToParent true with a null
      // parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRecommTopicsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.content;
      // findViewById checks rootView and then its descendants, so views inside nested layouts such
      // as root_image are still found from the top.
      SmartTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      RCImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_icon;
      ImageView coverIcon = rootView.findViewById(id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.image1;
      RCImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RCImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RCImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // The three video icon fields drop the iv_ prefix of their IDs, so search by ID rather than
      // by field name when matching the layout XML.
      id = R.id.iv_video_icon1;
      ImageView videoIcon1 = rootView.findViewById(id);
      if (videoIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon2;
      ImageView videoIcon2 = rootView.findViewById(id);
      if (videoIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon3;
      ImageView videoIcon3 = rootView.findViewById(id);
      if (videoIcon3 == null) {
        break missingId;
      }

      id = R.id.root_image;
      ConstraintLayout rootImage = rootView.findViewById(id);
      if (rootImage == null) {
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FmRecommTopicsItemBinding((ConstraintLayout) rootView, content, cover, coverIcon,
          hintText, image1, image2, image3, videoIcon1, videoIcon2, videoIcon3, rootImage, tag1,
          tag2, tag3, tagContainer);
    }
    // The fifteen checks run in a fixed order, so only the earliest missing view is reported. For
    // example, a layout lacking both image2 and tag_container reports image2, because its check
    // breaks out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
