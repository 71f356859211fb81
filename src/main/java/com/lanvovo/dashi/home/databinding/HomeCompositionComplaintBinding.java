/*
 * Wraps the home_composition_complaint layout in typed view references. inflate builds the view
 * tree, and bind resolves sixteen required child views by ID: five CapableTextView, one
 * CapableView, three LImageView, a RecyclerView, text views and plain views. It keeps them in
 * public final fields next to a private root. The lookups run in a fixed order inside a labeled
 * block. The first ID that findViewById cannot resolve becomes a NullPointerException carrying
 * that ID's resource name. Instances come only from bind, so every field is non-null once a
 * binding exists.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.widget.CapableTextView;
import com.lanvovo.dashi.home.composition.widget.CapableView;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeCompositionComplaintBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CapableTextView capableGt;

  @NonNull
  public final CapableTextView capableHp;

  @NonNull
  public final CapableTextView capableJq;

  @NonNull
  public final CapableTextView capableSsd;

  @NonNull
  public final CapableTextView capableSyl;

  @NonNull
  public final CapableView capableView;

  @NonNull
  public final LImageView centerCenterImg;

  @NonNull
  public final TextView centerDesc;

  @NonNull
  public final LImageView centerLeftImg;

  @NonNull
  public final LImageView centerRightImg;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Taken from the layout as is; nothing here sets an adapter or layout manager on it, so the
   * caller must do that before it can show items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checks; its only caller is bind, which has already confirmed
   * each one is non-null.
   */
  private HomeCompositionComplaintBinding(@NonNull ConstraintLayout root,
      @NonNull CapableTextView capableGt, @NonNull CapableTextView capableHp,
      @NonNull CapableTextView capableJq, @NonNull CapableTextView capableSsd,
      @NonNull CapableTextView capableSyl, @NonNull CapableView capableView,
      @NonNull LImageView centerCenterImg, @NonNull TextView centerDesc,
      @NonNull LImageView centerLeftImg, @NonNull LImageView centerRightImg, @NonNull TextView desc,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView rv,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.root = root;
    this.capableGt = capableGt;
    this.capableHp = capableHp;
    this.capableJq = capableJq;
    this.capableSsd = capableSsd;
    this.capableSyl = capableSyl;
    this.capableView = capableView;
    this.centerCenterImg = centerCenterImg;
    this.centerDesc = centerDesc;
    this.centerLeftImg = centerLeftImg;
    this.centerRightImg = centerRightImg;
    this.desc = desc;
    this.line1 = line1;
    this.line2 = line2;
    this.rv = rv;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attaching returns parent instead of the
    // layout root. Attaching separately by addView means bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.home_composition_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionComplaintBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the ID that failed, and
    // views found earlier are dropped. If both line1 and rv are missing, only line1 is reported
    // because it is searched first.
    missingId: {
      id = R.id.capable_gt;
      CapableTextView capableGt = rootView.findViewById(id);
      if (capableGt == null) {
        break missingId;
      }

      id = R.id.capable_hp;
      CapableTextView capableHp = rootView.findViewById(id);
      if (capableHp == null) {
        break missingId;
      }

      id = R.id.capable_jq;
      CapableTextView capableJq = rootView.findViewById(id);
      if (capableJq == null) {
        break missingId;
      }

      id = R.id.capable_ssd;
      CapableTextView capableSsd = rootView.findViewById(id);
      if (capableSsd == null) {
        break missingId;
      }

      id = R.id.capable_syl;
      CapableTextView capableSyl = rootView.findViewById(id);
      if (capableSyl == null) {
        break missingId;
      }

      id = R.id.capable_view;
      CapableView capableView = rootView.findViewById(id);
      if (capableView == null) {
        break missingId;
      }

      id = R.id.center_center_img;
      LImageView centerCenterImg = rootView.findViewById(id);
      if (centerCenterImg == null) {
        break missingId;
      }

      id = R.id.center_desc;
      TextView centerDesc = rootView.findViewById(id);
      if (centerDesc == null) {
        break missingId;
      }

      id = R.id.center_left_img;
      LImageView centerLeftImg = rootView.findViewById(id);
      if (centerLeftImg == null) {
        break missingId;
      }

      id = R.id.center_right_img;
      LImageView centerRightImg = rootView.findViewById(id);
      if (centerRightImg == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All sixteen checks passed; the cast still requires the layout root to be a
      // ConstraintLayout.
      return new HomeCompositionComplaintBinding((ConstraintLayout) rootView, capableGt, capableHp,
          capableJq, capableSsd, capableSyl, capableView, centerCenterImg, centerDesc,
          centerLeftImg, centerRightImg, desc, line1, line2, rv, subTitle, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException instead if the ID is unknown to rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
