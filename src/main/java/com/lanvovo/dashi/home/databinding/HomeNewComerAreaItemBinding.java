/*
 * Wraps one inflated home_new_comer_area_item layout with a ConstraintLayout root, and exposes
 * fourteen child views, including a Banner and several BLTextView and LImageView children, as
 * typed final fields. Both inflate overloads inflate the layout and hand the tree to bind. bind
 * looks up every child, casts the root and constructs the holder. If any child is absent, bind
 * throws and names the first absent id, so a holder never exists with a null view.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class HomeNewComerAreaItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLTextView allText;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LImageView cover;

  @NonNull
  public final BLTextView dayText;

  @NonNull
  public final BLTextView dayStrText;

  @NonNull
  public final BLTextView hourText;

  @NonNull
  public final BLTextView hourStrText;

  @NonNull
  public final LImageView image1;

  @NonNull
  public final LImageView image2;

  @NonNull
  public final LImageView image3;

  @NonNull
  public final ImageView label;

  @NonNull
  public final BLTextView minuteText;

  @NonNull
  public final BLTextView minuteStrText;

  @NonNull
  public final BLTextView secondText;

  /**
   * Private so that only bind, after its null checks, can create an instance; the field set never
   * changes after construction.
   */
  private HomeNewComerAreaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView allText, @NonNull Banner banner, @NonNull LImageView cover,
      @NonNull BLTextView dayText, @NonNull BLTextView dayStrText, @NonNull BLTextView hourText,
      @NonNull BLTextView hourStrText, @NonNull LImageView image1, @NonNull LImageView image2,
      @NonNull LImageView image3, @NonNull ImageView label, @NonNull BLTextView minuteText,
      @NonNull BLTextView minuteStrText, @NonNull BLTextView secondText) {
    this.root = rootView;
    this.allText = allText;
    this.banner = banner;
    this.cover = cover;
    this.dayText = dayText;
    this.dayStrText = dayStrText;
    this.hourText = hourText;
    this.hourStrText = hourStrText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.label = label;
    this.minuteText = minuteText;
    this.minuteStrText = minuteStrText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeNewComerAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container; use the
    // three-argument form when one is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewComerAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the view is added afterwards, so a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_new_comer_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewComerAreaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Field names and ids differ: all feeds allText, day feeds dayText, day_str feeds
      // dayStrText, hour_str feeds hourStrText. Trace a field back to the layout by the id used
      // here, not by the field name.
      id = R.id.all;
      BLTextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cover;
      LImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.day;
      BLTextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.day_str;
      BLTextView dayStrText = rootView.findViewById(id);
      if (dayStrText == null) {
        break missingId;
      }

      id = R.id.hour;
      BLTextView hourText = rootView.findViewById(id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_str;
      BLTextView hourStrText = rootView.findViewById(id);
      if (hourStrText == null) {
        break missingId;
      }

      // The three image ids are checked in numeric order, so the error names image1 before image2
      // or image3 when several are missing.
      id = R.id.image1;
      LImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      LImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      LImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.label;
      ImageView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.minute;
      BLTextView minuteText = rootView.findViewById(id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.minute_str;
      BLTextView minuteStrText = rootView.findViewById(id);
      if (minuteStrText == null) {
        break missingId;
      }

      // day, hour and minute each have a _str companion, but second has none in this layout, so
      // this holder has no secondStrText field.
      id = R.id.second;
      BLTextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a ConstraintLayout, even
      // though all children were found.
      return new HomeNewComerAreaItemBinding((ConstraintLayout) rootView, allText, banner, cover,
          dayText, dayStrText, hourText, hourStrText, image1, image2, image3, label, minuteText,
          minuteStrText, secondText);
    }
    // id still holds the constant that broke the block; if day_str and second are both missing,
    // the message names day_str because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
