/*
 * Binds the reward screen layout to typed fields so callers can reach its three images, refresh
 * layout, list, two texts and top bar without repeated lookups. The layout's root is a StatusView.
 * inflate delegates to inflateWithParent, which inflates the layout and hands its root to bind.
 * bind looks up each child by ID in a fixed order and either builds the binding or throws, naming
 * the first missing ID. Every field is final and set once in the private constructor, so a binding
 * always reflects a single inflated tree.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.talvavan.lingjidashi.base.lib.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRewardBinding implements ViewBinding {
  /**
   * This is the same object as baseStateContainer, because bind passes the root view for both.
   */
  @NonNull
  private final StatusView root;

  @NonNull
  public final StatusView baseStateContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rewardPeople;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView shows;

  @NonNull
  public final TopBar topBar;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityRewardBinding(@NonNull StatusView rootView, @NonNull StatusView baseStateContainer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rewardPeople,
      @NonNull RecyclerView rv, @NonNull TextView shows, @NonNull TopBar topBar) {
    this.root = rootView;
    this.baseStateContainer = baseStateContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.refreshLayout = refreshLayout;
    this.rewardPeople = rewardPeople;
    this.rv = rv;
    this.shows = shows;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public StatusView getRoot() {
    return root;
  }

  /**
   * The parent is given to inflate only so the root gets matching layout params. Attachment is
   * done by addView here, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityRewardBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * Passing a null parent leaves the root detached, with no layout params taken from any
   * container.
   */
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // The root itself is cast to StatusView. bind therefore throws ClassCastException for any
    // other root type before a single child lookup runs.
    StatusView baseStateContainer = (StatusView) rootView;
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    // Success returns from inside the block, so the code after it runs only when a view is
    // missing.
    missingId:
    {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reward_people;
      TextView rewardPeople = rootView.findViewById(id);
      if (rewardPeople == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.shows;
      TextView shows = rootView.findViewById(id);
      if (shows == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityRewardBinding((StatusView) rootView, baseStateContainer, image1, image2,
          image3, refreshLayout, rewardPeople, rv, shows, topBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing top bar is reported by its resource name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
