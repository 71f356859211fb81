/*
 * Holds typed references to the views of the live_room_bazi_shiye_fenxi_fragment layout, whose
 * root must be a StatusView. Both inflate methods end in bind, and callers holding an already
 * inflated view can call bind directly. bind looks each child up by id once and stops with a
 * NullPointerException naming the first absent id, so every public field of an instance is
 * non-null. The root is kept twice: privately as rootView for getRoot, and publicly as
 * baseStateContainer.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomBaziShiyeFenxiFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the root view, so a layout with a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeChengJiu;

  /**
   * Like every public field it is set once in bind and never reassigned, so a reference read from
   * the binding stays tied to the view found at bind time.
   */
  @NonNull
  public final LinearLayout baZiPersonAnalyzeShiYeContent;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeFaZhan;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeFangXiang;

  @NonNull
  public final NestedScrollView baZiPersonAnalyzeShiYeNestedScrollView;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeSanHeLeft;

  @NonNull
  public final ImageView baZiPersonAnalyzeShiYeSanHeLeftIv;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeSanHeRight;

  @NonNull
  public final ImageView baZiPersonAnalyzeShiYeSanHeRightIv;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeSanHeTwo;

  @NonNull
  public final ImageView baZiPersonAnalyzeShiYeSanHeTwoIv;

  @NonNull
  public final TextView baZiPersonAnalyzeShiYeYunShi;

  /**
   * Not found by id: bind passes the root view itself here, so this field and getRoot() refer to
   * one and the same StatusView object.
   */
  @NonNull
  public final StatusView baseStateContainer;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; it stores the references and does no lookups of its own.
   */
  private LiveRoomBaziShiyeFenxiFragmentBinding(@NonNull StatusView rootView,
      @NonNull TextView baZiPersonAnalyzeShiYeChengJiu,
      @NonNull LinearLayout baZiPersonAnalyzeShiYeContent,
      @NonNull TextView baZiPersonAnalyzeShiYeFaZhan,
      @NonNull TextView baZiPersonAnalyzeShiYeFangXiang,
      @NonNull NestedScrollView baZiPersonAnalyzeShiYeNestedScrollView,
      @NonNull TextView baZiPersonAnalyzeShiYeSanHeLeft,
      @NonNull ImageView baZiPersonAnalyzeShiYeSanHeLeftIv,
      @NonNull TextView baZiPersonAnalyzeShiYeSanHeRight,
      @NonNull ImageView baZiPersonAnalyzeShiYeSanHeRightIv,
      @NonNull TextView baZiPersonAnalyzeShiYeSanHeTwo,
      @NonNull ImageView baZiPersonAnalyzeShiYeSanHeTwoIv,
      @NonNull TextView baZiPersonAnalyzeShiYeYunShi, @NonNull StatusView baseStateContainer) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeShiYeChengJiu = baZiPersonAnalyzeShiYeChengJiu;
    this.baZiPersonAnalyzeShiYeContent = baZiPersonAnalyzeShiYeContent;
    this.baZiPersonAnalyzeShiYeFaZhan = baZiPersonAnalyzeShiYeFaZhan;
    this.baZiPersonAnalyzeShiYeFangXiang = baZiPersonAnalyzeShiYeFangXiang;
    this.baZiPersonAnalyzeShiYeNestedScrollView = baZiPersonAnalyzeShiYeNestedScrollView;
    this.baZiPersonAnalyzeShiYeSanHeLeft = baZiPersonAnalyzeShiYeSanHeLeft;
    this.baZiPersonAnalyzeShiYeSanHeLeftIv = baZiPersonAnalyzeShiYeSanHeLeftIv;
    this.baZiPersonAnalyzeShiYeSanHeRight = baZiPersonAnalyzeShiYeSanHeRight;
    this.baZiPersonAnalyzeShiYeSanHeRightIv = baZiPersonAnalyzeShiYeSanHeRightIv;
    this.baZiPersonAnalyzeShiYeSanHeTwo = baZiPersonAnalyzeShiYeSanHeTwo;
    this.baZiPersonAnalyzeShiYeSanHeTwoIv = baZiPersonAnalyzeShiYeSanHeTwoIv;
    this.baZiPersonAnalyzeShiYeYunShi = baZiPersonAnalyzeShiYeYunShi;
    this.baseStateContainer = baseStateContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to StatusView, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout parameters from any
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static LiveRoomBaziShiyeFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView below throws NullPointerException.
   */
  @NonNull
  public static LiveRoomBaziShiyeFenxiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent,
    // which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.live_room_bazi_shiye_fenxi_fragment, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing id the half-usable
    // view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with several views absent the earliest is reported: if both the
   * content layout and the scroll view are missing, the content layout's id is named.
   */
  @NonNull
  public static LiveRoomBaziShiyeFenxiFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // A break leaves the labeled block and skips its return, with id still holding the lookup that
    // failed, which the code after the block turns into the message.
    missingId: {
      id = R.id.baZiPersonAnalyzeShiYeChengJiu;
      TextView baZiPersonAnalyzeShiYeChengJiu = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeChengJiu == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeContent;
      LinearLayout baZiPersonAnalyzeShiYeContent = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeContent == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeFaZhan;
      TextView baZiPersonAnalyzeShiYeFaZhan = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeFaZhan == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeFangXiang;
      TextView baZiPersonAnalyzeShiYeFangXiang = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeFangXiang == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeNestedScrollView;
      NestedScrollView baZiPersonAnalyzeShiYeNestedScrollView = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeLeft;
      TextView baZiPersonAnalyzeShiYeSanHeLeft = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeLeft == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeLeftIv;
      ImageView baZiPersonAnalyzeShiYeSanHeLeftIv = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeLeftIv == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeRight;
      TextView baZiPersonAnalyzeShiYeSanHeRight = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeRight == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeRightIv;
      ImageView baZiPersonAnalyzeShiYeSanHeRightIv = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeRightIv == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeTwo;
      TextView baZiPersonAnalyzeShiYeSanHeTwo = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeTwo == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeSanHeTwoIv;
      ImageView baZiPersonAnalyzeShiYeSanHeTwoIv = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeSanHeTwoIv == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeYunShi;
      TextView baZiPersonAnalyzeShiYeYunShi = rootView.findViewById(id);
      if (baZiPersonAnalyzeShiYeYunShi == null) {
        break missingId;
      }

      // The root itself fills this slot, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a StatusView.
      StatusView baseStateContainer = (StatusView) rootView;

      // Reached only after all twelve lookups found a view; the root is cast again for the first
      // argument, so both root parameters receive the same object.
      return new LiveRoomBaziShiyeFenxiFragmentBinding((StatusView) rootView,
          baZiPersonAnalyzeShiYeChengJiu, baZiPersonAnalyzeShiYeContent, baZiPersonAnalyzeShiYeFaZhan, baZiPersonAnalyzeShiYeFangXiang, baZiPersonAnalyzeShiYeNestedScrollView, baZiPersonAnalyzeShiYeSanHeLeft, baZiPersonAnalyzeShiYeSanHeLeftIv, baZiPersonAnalyzeShiYeSanHeRight, baZiPersonAnalyzeShiYeSanHeRightIv, baZiPersonAnalyzeShiYeSanHeTwo, baZiPersonAnalyzeShiYeSanHeTwoIv, baZiPersonAnalyzeShiYeYunShi, baseStateContainer);
    }
    // Runs only on the failure path; getResourceName turns the numeric id into its full
    // package:type/entry name so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
