/*
 * Holds typed references to every view of a fragment layout: a StatusView root over a
 * SmartRefreshLayout, a RecyclerView, several ConstraintLayout and RelativeLayout containers, a
 * CircleImageView and many TextViews. Both inflate methods end in bind, which can also take a view
 * inflated elsewhere. bind resolves each child by id in a fixed order and stops at the first one
 * that is absent, reporting it. Otherwise it passes them all to the private constructor, so every
 * public field is set once and is not null after construction.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeBaiduMineFragmentBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and the statusView field refers to the same object.
   */
  @NonNull
  private final StatusView rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView experience;

  @NonNull
  public final TextView feed;

  @NonNull
  public final ConstraintLayout infoBar;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final ConstraintLayout myTools;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView none;

  @NonNull
  public final TextView personal;

  @NonNull
  public final ConstraintLayout personalBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView service;

  @NonNull
  public final ConstraintLayout serviceBar;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final View space;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child for it.
   */
  @NonNull
  public final StatusView statusView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RecyclerView toolRv;

  @NonNull
  public final TextView toolsTitle;

  @NonNull
  public final TextView wallet;

  /**
   * Parameter order must match the argument list in bind, because many parameters share a type and
   * a swap would still compile while wiring the wrong view to a field.
   */
  private HomeBaiduMineFragmentBinding(@NonNull StatusView rootView, @NonNull TextView aboutUs,
      @NonNull CircleImageView avatar, @NonNull TextView collect, @NonNull TextView coupon,
      @NonNull ImageView edit, @NonNull TextView experience, @NonNull TextView feed,
      @NonNull ConstraintLayout infoBar, @NonNull View line, @NonNull View line1,
      @NonNull TextView money, @NonNull TextView myOrder, @NonNull ConstraintLayout myTools,
      @NonNull TextView name, @NonNull TextView none, @NonNull TextView personal,
      @NonNull ConstraintLayout personalBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView right, @NonNull TextView score, @NonNull TextView service,
      @NonNull ConstraintLayout serviceBar, @NonNull ImageView setting, @NonNull View space,
      @NonNull StatusView statusView, @NonNull RelativeLayout titleBar, @NonNull RecyclerView toolRv,
      @NonNull TextView toolsTitle, @NonNull TextView wallet) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.collect = collect;
    this.coupon = coupon;
    this.edit = edit;
    this.experience = experience;
    this.feed = feed;
    this.infoBar = infoBar;
    this.line = line;
    this.line1 = line1;
    this.money = money;
    this.myOrder = myOrder;
    this.myTools = myTools;
    this.name = name;
    this.none = none;
    this.personal = personal;
    this.personalBar = personalBar;
    this.refreshLayout = refreshLayout;
    this.right = right;
    this.score = score;
    this.service = service;
    this.serviceBar = serviceBar;
    this.setting = setting;
    this.space = space;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.toolRv = toolRv;
    this.toolsTitle = toolsTitle;
    this.wallet = wallet;
  }

  /**
   * The return type is narrowed from View to StatusView, so callers can use StatusView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public StatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBaiduMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own layout_ attributes on the root get no parent layout params;
    // use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBaiduMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching in inflate would make
    // it return the parent, so attachment is done separately and bind still receives the layout's
    // root.
    View root = inflater.inflate(R.layout.home_baidu_mine_fragment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child throws after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeBaiduMineFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; it is read after the labeled block only when a
    // lookup failed.
    int id;
    // Each failed findViewById breaks to the code after this block and skips the constructor call.
    // The lookups run in the order below, so if edit and wallet are both absent, the message names
    // edit.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.avatar;
      // findViewById casts to the declared type, so a view with this id but another class causes
      // ClassCastException rather than the missing-view error.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.experience;
      TextView experience = rootView.findViewById(id);
      if (experience == null) {
        break missingId;
      }

      id = R.id.feed;
      TextView feed = rootView.findViewById(id);
      if (feed == null) {
        break missingId;
      }

      id = R.id.info_bar;
      ConstraintLayout infoBar = rootView.findViewById(id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.my_order;
      TextView myOrder = rootView.findViewById(id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.my_tools;
      ConstraintLayout myTools = rootView.findViewById(id);
      if (myTools == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = rootView.findViewById(id);
      if (none == null) {
        break missingId;
      }

      id = R.id.personal;
      TextView personal = rootView.findViewById(id);
      if (personal == null) {
        break missingId;
      }

      id = R.id.personal_bar;
      ConstraintLayout personalBar = rootView.findViewById(id);
      if (personalBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_bar;
      ConstraintLayout serviceBar = rootView.findViewById(id);
      if (serviceBar == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The root itself stands for the status view, so no lookup or null check is needed and this
      // step can never trigger the missing-view error.
      StatusView statusView = (StatusView) rootView;

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_rv;
      RecyclerView toolRv = rootView.findViewById(id);
      if (toolRv == null) {
        break missingId;
      }

      id = R.id.tools_title;
      TextView toolsTitle = rootView.findViewById(id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.wallet;
      TextView wallet = rootView.findViewById(id);
      if (wallet == null) {
        break missingId;
      }

      // The root is cast again here; if it were not a StatusView, the earlier cast would already
      // have thrown.
      return new HomeBaiduMineFragmentBinding((StatusView) rootView, aboutUs, avatar, collect,
          coupon, edit, experience, feed, infoBar, line, line1, money, myOrder, myTools, name, none,
          personal, personalBar, refreshLayout, right, score, service, serviceBar, setting, space,
          statusView, titleBar, toolRv, toolsTitle, wallet);
    }
    // getResourceName turns the id into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, as in the other bindings, so callers cannot catch a
    // distinct type for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
