/*
 * Binds the home_recomm_main_layout tree: a tab strip and pager, a search icon, close and up-arrow
 * images, a pet animation with its tip container and text, and two grouping views. inflate creates
 * the tree and hands its root to bind. bind resolves ten children by id and takes contentLayout
 * from the root itself, so getRoot and contentLayout return the same ConstraintLayout. Lookups run
 * in a fixed order and stop at the first missing id, whose resource name goes into the thrown
 * exception. All fields are final, so a binding always points at one tree.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class HomeRecommMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPetTip;

  /**
   * This is not looked up by id; it is the root view, identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under id group and typed as a ConstraintLayout, unlike groupPet, which is a Group
   * helper.
   */
  @NonNull
  public final ConstraintLayout groupLayout;

  /**
   * A ConstraintLayout Group; setting its visibility applies that visibility to each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupPet;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView upArrow;

  @NonNull
  public final ImageView searchIcon;

  /**
   * ControllerTab and ControllerViewPager are this project's own types; this binding only stores
   * them.
   */
  @NonNull
  public final ControllerTab searchTab;

  @NonNull
  public final ControllerViewPager searchPager;

  @NonNull
  public final TextView tipText;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation through that class directly.
   */
  @NonNull
  public final LottieAnimationView petView;

  private HomeRecommMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPetTip, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout groupLayout, @NonNull Group groupPet, @NonNull ImageView closeButton,
      @NonNull ImageView upArrow, @NonNull ImageView searchIcon, @NonNull ControllerTab searchTab,
      @NonNull ControllerViewPager searchPager, @NonNull TextView tipText,
      @NonNull LottieAnimationView petView) {
    this.rootView = rootView;
    this.clPetTip = clPetTip;
    this.contentLayout = contentLayout;
    this.groupLayout = groupLayout;
    this.groupPet = groupPet;
    this.closeButton = closeButton;
    this.upArrow = upArrow;
    this.searchIcon = searchIcon;
    this.searchTab = searchTab;
    this.searchPager = searchPager;
    this.tipText = tipText;
    this.petView = petView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params, while attaching is done by
    // hand below, only on request and with a non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_pet_tip;
      ConstraintLayout clPetTip = rootView.findViewById(id);
      if (clPetTip == null) {
        break missingId;
      }

      // The root is cast only after cl_pet_tip has been found. A missing cl_pet_tip therefore
      // raises the named exception first, and otherwise a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.group;
      ConstraintLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_pet;
      Group groupPet = rootView.findViewById(id);
      if (groupPet == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_up_arrow;
      ImageView upArrow = rootView.findViewById(id);
      if (upArrow == null) {
        break missingId;
      }

      id = R.id.re_main_search;
      // The assignment fixes the expected type: if the layout declares re_main_search as something
      // that is not an ImageView, this line throws ClassCastException rather than the missing-view
      // exception.
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.re_main_search_tab;
      ControllerTab searchTab = rootView.findViewById(id);
      if (searchTab == null) {
        break missingId;
      }

      id = R.id.re_main_search_vp;
      ControllerViewPager searchPager = rootView.findViewById(id);
      if (searchPager == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.view_pet;
      LottieAnimationView petView = rootView.findViewById(id);
      if (petView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root is passed twice, as rootView
      // and as contentLayout.
      return new HomeRecommMainLayoutBinding((ConstraintLayout) rootView, clPetTip, contentLayout,
          groupLayout, groupPet, closeButton, upArrow, searchIcon, searchTab, searchPager, tipText,
          petView);
    }
    // For example, if iv_close is absent, id still holds its value and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
