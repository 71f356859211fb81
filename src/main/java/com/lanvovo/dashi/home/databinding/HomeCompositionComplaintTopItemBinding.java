/*
 * Wraps the home_composition_complaint_top_item layout in typed view references, using the same
 * inflate-then-bind flow as the complaint binding. bind resolves seventeen required child views.
 * They match the complaint binding's set, except that there is no RecyclerView and two text views,
 * nameLeft and nameRight, take its place. Lookups run in a fixed order, and the first unresolved
 * ID aborts the bind with a NullPointerException naming it. Instances exist only after every
 * lookup succeeds.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.widget.CapableTextView;
import com.lanvovo.dashi.home.composition.widget.CapableView;
import com.talvavan.lingjidashi.base.lib.view.LImageView;

public final class HomeCompositionComplaintTopItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the passed view, so the layout's root
   * element must be a ConstraintLayout.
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
   * Looked up after line2 and before sub_title. A layout lacking both name_left and title
   * therefore reports name_left.
   */
  @NonNull
  public final TextView nameLeft;

  @NonNull
  public final TextView nameRight;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each argument has passed its null check, so no further checks are
   * needed here.
   */
  private HomeCompositionComplaintTopItemBinding(@NonNull ConstraintLayout root,
      @NonNull CapableTextView capableGt, @NonNull CapableTextView capableHp,
      @NonNull CapableTextView capableJq, @NonNull CapableTextView capableSsd,
      @NonNull CapableTextView capableSyl, @NonNull CapableView capableView,
      @NonNull LImageView centerCenterImg, @NonNull TextView centerDesc,
      @NonNull LImageView centerLeftImg, @NonNull LImageView centerRightImg, @NonNull TextView desc,
      @NonNull View line1, @NonNull View line2, @NonNull TextView nameLeft,
      @NonNull TextView nameRight, @NonNull TextView subTitle, @NonNull TextView title) {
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
    this.nameLeft = nameLeft;
    this.nameRight = nameRight;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeCompositionComplaintTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCompositionComplaintTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root itself, while
    // parent still supplies layout params. When attachToParent is true, addView then places the
    // root inside parent. Either way, bind receives the same root.
    View root = inflater.inflate(R.layout.home_composition_complaint_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCompositionComplaintTopItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the resource ID being searched before each findViewById. A break jumps past the
    // return to the throw below with id still naming that view. Views resolved earlier in the
    // sequence are discarded.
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

      id = R.id.name_left;
      TextView nameLeft = rootView.findViewById(id);
      if (nameLeft == null) {
        break missingId;
      }

      id = R.id.name_right;
      TextView nameRight = rootView.findViewById(id);
      if (nameRight == null) {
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

      // Reached only when all seventeen lookups return non-null. A root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new HomeCompositionComplaintTopItemBinding((ConstraintLayout) rootView, capableGt,
          capableHp, capableJq, capableSsd, capableSyl, capableView, centerCenterImg, centerDesc,
          centerLeftImg, centerRightImg, desc, line1, line2, nameLeft, nameRight, subTitle, title);
    }
    // Turns the failing numeric ID into its full resource name for the error text. If the ID is
    // not in rootView's resources, this call throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
