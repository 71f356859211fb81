/*
 * Gives typed access to the views of the live_default_wheat_layout layout, so callers do not have
 * to look them up one at a time. There are two ways in: inflate builds the layout and passes its
 * root to bind, or bind is called on a root that is already inflated. bind finds all fifteen child
 * views by id, in field order, and hands them with the root to the private constructor. If any
 * view is absent it throws rather than return a partial binding, so a returned instance holds only
 * non-null views that never change afterwards.
 */
package com.lanvovo.dashi.live.databinding;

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
import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.LImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class LiveDefaultWheatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLView applySeatUpContainer;

  @NonNull
  public final ImageView bgFreeVocTime;

  @NonNull
  public final ConstraintLayout clSeatUpContainer;

  /**
   * Like notFreeVocGroup and onWheatGroup, this is a ConstraintLayout Group, so a visibility set
   * on it is applied to the views it references in the layout, not to a view of its own.
   */
  @NonNull
  public final Group freeVocTimeGroup;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LImageView ivAvatar1;

  @NonNull
  public final LImageView ivAvatar2;

  @NonNull
  public final Group notFreeVocGroup;

  @NonNull
  public final LottieAnimationView onWheatAnim;

  @NonNull
  public final BLView onWheatContainer;

  @NonNull
  public final Group onWheatGroup;

  @NonNull
  public final BLTextView tvCallPrice;

  @NonNull
  public final TextView tvFreeVocTime;

  @NonNull
  public final TextView tvOnWheatConsult;

  @NonNull
  public final TextView tvOnWheatCount;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private LiveDefaultWheatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView applySeatUpContainer, @NonNull ImageView bgFreeVocTime,
      @NonNull ConstraintLayout clSeatUpContainer, @NonNull Group freeVocTimeGroup,
      @NonNull ImageView ivArrow, @NonNull LImageView ivAvatar1, @NonNull LImageView ivAvatar2,
      @NonNull Group notFreeVocGroup, @NonNull LottieAnimationView onWheatAnim,
      @NonNull BLView onWheatContainer, @NonNull Group onWheatGroup,
      @NonNull BLTextView tvCallPrice, @NonNull TextView tvFreeVocTime,
      @NonNull TextView tvOnWheatConsult, @NonNull TextView tvOnWheatCount) {
    this.root = rootView;
    this.applySeatUpContainer = applySeatUpContainer;
    this.bgFreeVocTime = bgFreeVocTime;
    this.clSeatUpContainer = clSeatUpContainer;
    this.freeVocTimeGroup = freeVocTimeGroup;
    this.ivArrow = ivArrow;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.notFreeVocGroup = notFreeVocGroup;
    this.onWheatAnim = onWheatAnim;
    this.onWheatContainer = onWheatContainer;
    this.onWheatGroup = onWheatGroup;
    this.tvCallPrice = tvCallPrice;
    this.tvFreeVocTime = tvFreeVocTime;
    this.tvOnWheatConsult = tvOnWheatConsult;
    this.tvOnWheatCount = tvOnWheatCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveDefaultWheatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so layout_ attributes
    // on the root element are ignored until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDefaultWheatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. Attaching is
    // done separately below, so the view returned here is always the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.live_default_wheat_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDefaultWheatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block as soon as a lookup returns null, skipping the return. id still
    // holds the lookup that failed, and the code after the block reads it.
    missingId: {
      id = R.id.apply_seat_up_container;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a duplicated id resolves to whichever view is found first.
      BLView applySeatUpContainer = rootView.findViewById(id);
      if (applySeatUpContainer == null) {
        break missingId;
      }

      id = R.id.bg_free_voc_time;
      ImageView bgFreeVocTime = rootView.findViewById(id);
      if (bgFreeVocTime == null) {
        break missingId;
      }

      id = R.id.cl_seat_up_container;
      ConstraintLayout clSeatUpContainer = rootView.findViewById(id);
      if (clSeatUpContainer == null) {
        break missingId;
      }

      id = R.id.free_voc_time_group;
      Group freeVocTimeGroup = rootView.findViewById(id);
      if (freeVocTimeGroup == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      LImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      LImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.not_free_voc_group;
      Group notFreeVocGroup = rootView.findViewById(id);
      if (notFreeVocGroup == null) {
        break missingId;
      }

      id = R.id.on_wheat_anim;
      LottieAnimationView onWheatAnim = rootView.findViewById(id);
      if (onWheatAnim == null) {
        break missingId;
      }

      id = R.id.on_wheat_container;
      BLView onWheatContainer = rootView.findViewById(id);
      if (onWheatContainer == null) {
        break missingId;
      }

      id = R.id.on_wheat_group;
      Group onWheatGroup = rootView.findViewById(id);
      if (onWheatGroup == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      BLTextView tvCallPrice = rootView.findViewById(id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_voc_time;
      TextView tvFreeVocTime = rootView.findViewById(id);
      if (tvFreeVocTime == null) {
        break missingId;
      }

      id = R.id.tv_on_wheat_consult;
      TextView tvOnWheatConsult = rootView.findViewById(id);
      if (tvOnWheatConsult == null) {
        break missingId;
      }

      id = R.id.tv_on_wheat_count;
      TextView tvOnWheatCount = rootView.findViewById(id);
      if (tvOnWheatCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a ConstraintLayout,
      // such as the root of a different layout.
      return new LiveDefaultWheatLayoutBinding((ConstraintLayout) rootView, applySeatUpContainer,
          bgFreeVocTime, clSeatUpContainer, freeVocTimeGroup, ivArrow, ivAvatar1, ivAvatar2,
          notFreeVocGroup, onWheatAnim, onWheatContainer, onWheatGroup, tvCallPrice, tvFreeVocTime,
          tvOnWheatConsult, tvOnWheatCount);
    }
    // Example: the first four lookups succeed and ivArrow is missing, so id is R.id.iv_arrow.
    // getResourceName returns a name of the form package:id/iv_arrow, and the message ends with
    // id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
