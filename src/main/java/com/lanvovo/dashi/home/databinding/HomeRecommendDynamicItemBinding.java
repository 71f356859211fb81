/*
 * Binds the home_recommend_dynamic_item layout, exposing thirteen child views of a
 * ConstraintLayout root through fields whose names often differ from their ids. inflate builds the
 * tree from the layout and delegates to bind. bind resolves the views one by one and stops at the
 * first missing id, throwing a NullPointerException that carries that id's resource name. A
 * returned binding therefore always has every field set.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class HomeRecommendDynamicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changes to its visibility apply to the views it references in the
   * layout.
   */
  @NonNull
  public final Group imagesGroup;

  @NonNull
  public final LImageView avatar;

  @NonNull
  public final LImageView image1;

  @NonNull
  public final LImageView image2;

  @NonNull
  public final LImageView image3;

  /**
   * Bound from id ll_images but typed as ConstraintLayout; the element behind that id must be a
   * ConstraintLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imagesContainer;

  @NonNull
  public final LinearLayout llTagContainer;

  @NonNull
  public final TextView tag1Text;

  @NonNull
  public final TextView tag2Text;

  @NonNull
  public final TextView tag3Text;

  @NonNull
  public final SmartTextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView viewTotalText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private HomeRecommendDynamicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group imagesGroup, @NonNull LImageView avatar, @NonNull LImageView image1,
      @NonNull LImageView image2, @NonNull LImageView image3,
      @NonNull ConstraintLayout imagesContainer, @NonNull LinearLayout llTagContainer,
      @NonNull TextView tag1Text, @NonNull TextView tag2Text, @NonNull TextView tag3Text,
      @NonNull SmartTextView descriptionText, @NonNull TextView nameText,
      @NonNull TextView viewTotalText) {
    this.rootView = rootView;
    this.imagesGroup = imagesGroup;
    this.avatar = avatar;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imagesContainer = imagesContainer;
    this.llTagContainer = llTagContainer;
    this.tag1Text = tag1Text;
    this.tag2Text = tag2Text;
    this.tag3Text = tag3Text;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.viewTotalText = viewTotalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply the root's layout params. Attaching follows
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.home_recommend_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendDynamicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // imagesGroup is checked first, so a layout missing it reports images_group even if later
      // views are also absent.
      Group imagesGroup = rootView.findViewById(R.id.images_group);
      if (imagesGroup == null) {
        id = R.id.images_group;
        break missingId;
      }
      // From here the ids carry an iv_ prefix that the fields drop: iv_avatar fills avatar, and
      // iv_image1 to iv_image3 fill image1 to image3.
      LImageView avatar = rootView.findViewById(R.id.iv_avatar);
      if (avatar == null) {
        id = R.id.iv_avatar;
        break missingId;
      }
      LImageView image1 = rootView.findViewById(R.id.iv_image1);
      if (image1 == null) {
        id = R.id.iv_image1;
        break missingId;
      }
      LImageView image2 = rootView.findViewById(R.id.iv_image2);
      if (image2 == null) {
        id = R.id.iv_image2;
        break missingId;
      }
      LImageView image3 = rootView.findViewById(R.id.iv_image3);
      if (image3 == null) {
        id = R.id.iv_image3;
        break missingId;
      }
      ConstraintLayout imagesContainer = rootView.findViewById(R.id.ll_images);
      if (imagesContainer == null) {
        id = R.id.ll_images;
        break missingId;
      }
      LinearLayout llTagContainer = rootView.findViewById(R.id.ll_tag_container);
      if (llTagContainer == null) {
        id = R.id.ll_tag_container;
        break missingId;
      }
      // The tag ids are tag1 to tag3, while the matching fields add a Text suffix.
      TextView tag1Text = rootView.findViewById(R.id.tag1);
      if (tag1Text == null) {
        id = R.id.tag1;
        break missingId;
      }
      TextView tag2Text = rootView.findViewById(R.id.tag2);
      if (tag2Text == null) {
        id = R.id.tag2;
        break missingId;
      }
      TextView tag3Text = rootView.findViewById(R.id.tag3);
      if (tag3Text == null) {
        id = R.id.tag3;
        break missingId;
      }
      // tv_desc, tv_name and tv_view_total fill descriptionText, nameText and viewTotalText;
      // tv_desc must resolve to a SmartTextView.
      SmartTextView descriptionText = rootView.findViewById(R.id.tv_desc);
      if (descriptionText == null) {
        id = R.id.tv_desc;
        break missingId;
      }
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView viewTotalText = rootView.findViewById(R.id.tv_view_total);
      if (viewTotalText == null) {
        id = R.id.tv_view_total;
        break missingId;
      }
      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above; the root cast requires a ConstraintLayout top element.
      return new HomeRecommendDynamicItemBinding((ConstraintLayout) rootView, imagesGroup,
          avatar, image1, image2, image3, imagesContainer, llTagContainer, tag1Text, tag2Text,
          tag3Text, descriptionText, nameText, viewTotalText);
    }
    // Example: with ll_images absent but the five views checked before it present, id holds
    // R.id.ll_images and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
