/*
 * Binds the views of the live_room_bazi_shinian_dayun_fragment layout to typed fields: eight row
 * layouts, eight age labels and eight year labels numbered 1 to 8, plus a scroll view and a
 * content list. inflate turns the layout into views and passes the root to bind. bind looks up the
 * 26 required views one by one in a fixed order and calls the private constructor only when all of
 * them are present. The root also serves as the state container. The first missing view stops
 * binding with a NullPointerException that names its resource id.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

public final class LiveRoomBaziShinianDayunFragmentBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot. bind stores the same object here and in
   * stateContainer.
   */
  @NonNull
  private final StatusView root;

  /**
   * Not found by id. bind fills it with the root view cast to StatusView, so stateContainer and
   * getRoot() are one object.
   */
  @NonNull
  public final StatusView stateContainer;

  /**
   * Row containers numbered 1 to 8. Each digit matches the id the view came from; for example,
   * dayunLayout3 holds the view with id dayun_3_layout_dayun_liunian.
   */
  @NonNull
  public final LinearLayout dayunLayout1;

  @NonNull
  public final LinearLayout dayunLayout2;

  @NonNull
  public final LinearLayout dayunLayout3;

  @NonNull
  public final LinearLayout dayunLayout4;

  @NonNull
  public final LinearLayout dayunLayout5;

  @NonNull
  public final LinearLayout dayunLayout6;

  @NonNull
  public final LinearLayout dayunLayout7;

  @NonNull
  public final LinearLayout dayunLayout8;

  /**
   * Age labels, one for each number 1 to 8, taken from dayun_age_N_textView_dayun_liunian. For
   * instance, dayunAge5TextView comes from dayun_age_5_textView_dayun_liunian.
   */
  @NonNull
  public final TextView dayunAge1TextView;

  @NonNull
  public final TextView dayunAge2TextView;

  @NonNull
  public final TextView dayunAge3TextView;

  @NonNull
  public final TextView dayunAge4TextView;

  @NonNull
  public final TextView dayunAge5TextView;

  @NonNull
  public final TextView dayunAge6TextView;

  @NonNull
  public final TextView dayunAge7TextView;

  @NonNull
  public final TextView dayunAge8TextView;

  /**
   * Year labels from dayun_year_N_textView_dayun_liunian. They line up with the rows and age
   * labels of the same number only through their names; this binding does not link any of them.
   */
  @NonNull
  public final TextView dayunYear1TextView;

  @NonNull
  public final TextView dayunYear2TextView;

  @NonNull
  public final TextView dayunYear3TextView;

  @NonNull
  public final TextView dayunYear4TextView;

  @NonNull
  public final TextView dayunYear5TextView;

  @NonNull
  public final TextView dayunYear6TextView;

  @NonNull
  public final TextView dayunYear7TextView;

  @NonNull
  public final TextView dayunYear8TextView;

  /**
   * Found by the id layout_content, so the field name does not match the id it came from.
   */
  @NonNull
  public final NestedScrollView layoutContentScrollView;

  /**
   * The view with id lv_fragment_content_list, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout contentList;

  /**
   * Private, so bind is the only way to get an instance. It takes 28 parameters in a fixed order,
   * and many share a type. Two swapped arguments of the same type would still compile but would
   * fill the wrong fields, so the order must match bind's call.
   */
  private LiveRoomBaziShinianDayunFragmentBinding(@NonNull StatusView rootView,
      @NonNull StatusView baseStateContainer, @NonNull LinearLayout dayun1LayoutDayunLiunian,
      @NonNull LinearLayout dayun2LayoutDayunLiunian, @NonNull LinearLayout dayun3LayoutDayunLiunian,
      @NonNull LinearLayout dayun4LayoutDayunLiunian, @NonNull LinearLayout dayun5LayoutDayunLiunian,
      @NonNull LinearLayout dayun6LayoutDayunLiunian, @NonNull LinearLayout dayun7LayoutDayunLiunian,
      @NonNull LinearLayout dayun8LayoutDayunLiunian, @NonNull TextView dayunAge1TextViewDayunLiunian,
      @NonNull TextView dayunAge2TextViewDayunLiunian, @NonNull TextView dayunAge3TextViewDayunLiunian,
      @NonNull TextView dayunAge4TextViewDayunLiunian, @NonNull TextView dayunAge5TextViewDayunLiunian,
      @NonNull TextView dayunAge6TextViewDayunLiunian, @NonNull TextView dayunAge7TextViewDayunLiunian,
      @NonNull TextView dayunAge8TextViewDayunLiunian, @NonNull TextView dayunYear1TextViewDayunLiunian,
      @NonNull TextView dayunYear2TextViewDayunLiunian, @NonNull TextView dayunYear3TextViewDayunLiunian,
      @NonNull TextView dayunYear4TextViewDayunLiunian, @NonNull TextView dayunYear5TextViewDayunLiunian,
      @NonNull TextView dayunYear6TextViewDayunLiunian, @NonNull TextView dayunYear7TextViewDayunLiunian,
      @NonNull TextView dayunYear8TextViewDayunLiunian, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout lvFragmentContentList) {
    // Each field is final and is assigned exactly once here, in parameter order.
    this.root = rootView;
    this.stateContainer = baseStateContainer;
    this.dayunLayout1 = dayun1LayoutDayunLiunian;
    this.dayunLayout2 = dayun2LayoutDayunLiunian;
    this.dayunLayout3 = dayun3LayoutDayunLiunian;
    this.dayunLayout4 = dayun4LayoutDayunLiunian;
    this.dayunLayout5 = dayun5LayoutDayunLiunian;
    this.dayunLayout6 = dayun6LayoutDayunLiunian;
    this.dayunLayout7 = dayun7LayoutDayunLiunian;
    this.dayunLayout8 = dayun8LayoutDayunLiunian;
    this.dayunAge1TextView = dayunAge1TextViewDayunLiunian;
    this.dayunAge2TextView = dayunAge2TextViewDayunLiunian;
    this.dayunAge3TextView = dayunAge3TextViewDayunLiunian;
    this.dayunAge4TextView = dayunAge4TextViewDayunLiunian;
    this.dayunAge5TextView = dayunAge5TextViewDayunLiunian;
    this.dayunAge6TextView = dayunAge6TextViewDayunLiunian;
    this.dayunAge7TextView = dayunAge7TextViewDayunLiunian;
    this.dayunAge8TextView = dayunAge8TextViewDayunLiunian;
    this.dayunYear1TextView = dayunYear1TextViewDayunLiunian;
    this.dayunYear2TextView = dayunYear2TextViewDayunLiunian;
    this.dayunYear3TextView = dayunYear3TextViewDayunLiunian;
    this.dayunYear4TextView = dayunYear4TextViewDayunLiunian;
    this.dayunYear5TextView = dayunYear5TextViewDayunLiunian;
    this.dayunYear6TextView = dayunYear6TextViewDayunLiunian;
    this.dayunYear7TextView = dayunYear7TextViewDayunLiunian;
    this.dayunYear8TextView = dayunYear8TextViewDayunLiunian;
    this.layoutContentScrollView = layoutContent;
    this.contentList = lvFragmentContentList;
  }

  /**
   * Returns the StatusView root rather than a plain View, which the covariant override of
   * ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomBaziShinianDayunFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomBaziShinianDayunFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. When attachToParent is true, the next step adds it
    // to parent, which must then be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.live_room_bazi_shinian_dayun_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks a required view fails only here, after inflation, with the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Can bind a root from any source, not just from inflate. The root must be a StatusView and must
   * hold all 26 required ids somewhere in its subtree, because findViewById searches all
   * descendants.
   */
  @NonNull
  public static LiveRoomBaziShinianDayunFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      StatusView statusView = (StatusView) rootView;

      // Lookups go through layouts 1 to 8, then age labels 1 to 8, then year labels 1 to 8, then
      // the scroll view and the list. If layout 4 and age label 2 were both missing, only layout
      // 4's id would be reported.
      id = R.id.dayun_1_layout_dayun_liunian;
      LinearLayout dayun1LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun1LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_2_layout_dayun_liunian;
      LinearLayout dayun2LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun2LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_3_layout_dayun_liunian;
      LinearLayout dayun3LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun3LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_4_layout_dayun_liunian;
      LinearLayout dayun4LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun4LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_5_layout_dayun_liunian;
      LinearLayout dayun5LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun5LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_6_layout_dayun_liunian;
      LinearLayout dayun6LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun6LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_7_layout_dayun_liunian;
      LinearLayout dayun7LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun7LayoutDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_8_layout_dayun_liunian;
      LinearLayout dayun8LayoutDayunLiunian = rootView.findViewById(id);
      if (dayun8LayoutDayunLiunian == null) {
        break missingId;
      }

      // Age labels are checked only after all eight layouts were found.
      id = R.id.dayun_age_1_textView_dayun_liunian;
      TextView dayunAge1TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge1TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_2_textView_dayun_liunian;
      TextView dayunAge2TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge2TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_3_textView_dayun_liunian;
      TextView dayunAge3TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge3TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_4_textView_dayun_liunian;
      TextView dayunAge4TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge4TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_5_textView_dayun_liunian;
      TextView dayunAge5TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge5TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_6_textView_dayun_liunian;
      TextView dayunAge6TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge6TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_7_textView_dayun_liunian;
      TextView dayunAge7TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge7TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_age_8_textView_dayun_liunian;
      TextView dayunAge8TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunAge8TextViewDayunLiunian == null) {
        break missingId;
      }

      // Year labels come after all eight age labels.
      id = R.id.dayun_year_1_textView_dayun_liunian;
      TextView dayunYear1TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear1TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_2_textView_dayun_liunian;
      TextView dayunYear2TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear2TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_3_textView_dayun_liunian;
      TextView dayunYear3TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear3TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_4_textView_dayun_liunian;
      TextView dayunYear4TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear4TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_5_textView_dayun_liunian;
      TextView dayunYear5TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear5TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_6_textView_dayun_liunian;
      TextView dayunYear6TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear6TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_7_textView_dayun_liunian;
      TextView dayunYear7TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear7TextViewDayunLiunian == null) {
        break missingId;
      }

      id = R.id.dayun_year_8_textView_dayun_liunian;
      TextView dayunYear8TextViewDayunLiunian = rootView.findViewById(id);
      if (dayunYear8TextViewDayunLiunian == null) {
        break missingId;
      }

      // The scroll view is checked only after all 24 numbered views exist.
      id = R.id.layout_content;
      NestedScrollView layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.lv_fragment_content_list;
      LinearLayout lvFragmentContentList = rootView.findViewById(id);
      if (lvFragmentContentList == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is passed twice: once as root and
      // once, through statusView, for stateContainer.
      return new LiveRoomBaziShinianDayunFragmentBinding((StatusView) rootView, statusView,
          dayun1LayoutDayunLiunian, dayun2LayoutDayunLiunian, dayun3LayoutDayunLiunian,
          dayun4LayoutDayunLiunian, dayun5LayoutDayunLiunian, dayun6LayoutDayunLiunian,
          dayun7LayoutDayunLiunian, dayun8LayoutDayunLiunian, dayunAge1TextViewDayunLiunian,
          dayunAge2TextViewDayunLiunian, dayunAge3TextViewDayunLiunian, dayunAge4TextViewDayunLiunian,
          dayunAge5TextViewDayunLiunian, dayunAge6TextViewDayunLiunian, dayunAge7TextViewDayunLiunian,
          dayunAge8TextViewDayunLiunian, dayunYear1TextViewDayunLiunian, dayunYear2TextViewDayunLiunian,
          dayunYear3TextViewDayunLiunian, dayunYear4TextViewDayunLiunian, dayunYear5TextViewDayunLiunian,
          dayunYear6TextViewDayunLiunian, dayunYear7TextViewDayunLiunian, dayunYear8TextViewDayunLiunian,
          layoutContent, lvFragmentContentList);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry form; for example, if only layout_content is absent, the name ends in
    // id/layout_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
