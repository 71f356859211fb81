/*
 * Binds the home_recomm_rank_item layout to typed fields under a ConstraintLayout root: a Banner,
 * a bg LImageView, an enter ImageView and three LImageView fields image1 to image3. Both inflate
 * overloads end in bind. bind looks up each child by id once and passes them to the private
 * constructor, so every field is non-null once an instance exists. A missing child stops binding
 * with a NullPointerException that names its id.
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
import com.youth.banner.Banner;

/**
 * Provides access to the generated android.view.View bindings.
 */
public final class HomeRecommRankItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LImageView bg;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final LImageView image1;

  @NonNull
  public final LImageView image2;

  @NonNull
  public final LImageView image3;

  /**
   * Private because instances come only from bind, which has already checked every view for null.
   */
  private HomeRecommRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LImageView bg, @NonNull ImageView enter, @NonNull LImageView image1,
      @NonNull LImageView image2, @NonNull LImageView image3) {
    this.rootView = rootView;
    this.banner = banner;
    this.bg = bg;
    this.enter = enter;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, while a given parent still supplies LayoutParams. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommRankItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if banner and bg are found but enter is not, id equals R.id.enter when the block is left.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg;
      LImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.enter;
      ImageView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if bind gets a root view that is not a
      // ConstraintLayout.
      return new HomeRecommRankItemBinding((ConstraintLayout) rootView, banner, bg, enter, image1,
          image2, image3);
    }
    // Reached only through a break, and turns the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
