/*
 * Binds the home_recommend_article_item layout to seventeen typed child views under a
 * ConstraintLayout root. The inflate overloads build the tree from that layout and pass its root
 * to bind. bind looks up every child in a fixed order, and the first lookup that returns null ends
 * the scan; that id is reported by resource name in a NullPointerException. Callers therefore get
 * either a binding whose fields are all non-null or no binding at all, and the fields refer to the
 * views inside the inflated tree itself.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.SmartTextView;

public final class HomeRecommendArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView avatar;

  @NonNull
  public final SmartTextView content;

  @NonNull
  public final RCImageView cover;

  /**
   * A ConstraintLayout Group; setting its visibility changes the visibility of the views it
   * references in the layout, rather than acting as a container of its own.
   */
  @NonNull
  public final Group coverGroup;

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
  public final LinearLayout llTagContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rootImage;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private HomeRecommendArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView avatar, @NonNull SmartTextView content, @NonNull RCImageView cover,
      @NonNull Group coverGroup, @NonNull ImageView coverIcon, @NonNull TextView hintText,
      @NonNull RCImageView image1, @NonNull RCImageView image2, @NonNull RCImageView image3,
      @NonNull LinearLayout llTagContainer, @NonNull TextView name,
      @NonNull LinearLayout rootImage, @NonNull TextView seeCount, @NonNull TextView tag,
      @NonNull TextView tag1, @NonNull TextView tag2, @NonNull TextView tag3) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.cover = cover;
    this.coverGroup = coverGroup;
    this.coverIcon = coverIcon;
    this.hintText = hintText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.llTagContainer = llTagContainer;
    this.name = name;
    this.rootImage = rootImage;
    this.seeCount = seeCount;
    this.tag = tag;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params for
    // the root. addView below then attaches the root only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_recommend_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendArticleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      RCImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      // The view declared under id content must be a SmartTextView; any other type there makes
      // this assignment throw ClassCastException at runtime.
      SmartTextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }
      RCImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }
      Group coverGroup = rootView.findViewById(R.id.cover_group);
      if (coverGroup == null) {
        id = R.id.cover_group;
        break missingId;
      }
      ImageView coverIcon = rootView.findViewById(R.id.cover_icon);
      if (coverIcon == null) {
        id = R.id.cover_icon;
        break missingId;
      }
      TextView hintText = rootView.findViewById(R.id.hint_text);
      if (hintText == null) {
        id = R.id.hint_text;
        break missingId;
      }
      // The image slots are checked in the order image1, image2, image3, so if several are missing
      // only the lowest-numbered one is named.
      RCImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        id = R.id.image1;
        break missingId;
      }
      RCImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        id = R.id.image2;
        break missingId;
      }
      RCImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        id = R.id.image3;
        break missingId;
      }
      LinearLayout llTagContainer = rootView.findViewById(R.id.ll_tag_container);
      if (llTagContainer == null) {
        id = R.id.ll_tag_container;
        break missingId;
      }
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }
      // rootImage is a LinearLayout child, distinct from the ConstraintLayout returned by getRoot.
      LinearLayout rootImage = rootView.findViewById(R.id.root_image);
      if (rootImage == null) {
        id = R.id.root_image;
        break missingId;
      }
      TextView seeCount = rootView.findViewById(R.id.see_count);
      if (seeCount == null) {
        id = R.id.see_count;
        break missingId;
      }
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        id = R.id.tag;
        break missingId;
      }
      TextView tag1 = rootView.findViewById(R.id.tag1);
      if (tag1 == null) {
        id = R.id.tag1;
        break missingId;
      }
      TextView tag2 = rootView.findViewById(R.id.tag2);
      if (tag2 == null) {
        id = R.id.tag2;
        break missingId;
      }
      TextView tag3 = rootView.findViewById(R.id.tag3);
      if (tag3 == null) {
        id = R.id.tag3;
        break missingId;
      }
      // Reached only when all seventeen lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new HomeRecommendArticleItemBinding((ConstraintLayout) rootView, avatar, content,
          cover, coverGroup, coverIcon, hintText, image1, image2, image3, llTagContainer, name,
          rootImage, seeCount, tag, tag1, tag2, tag3);
    }
    // Example: if the layout lacked see_count but had every view checked before it, id holds
    // R.id.see_count and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
