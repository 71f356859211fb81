/*
 * Binds a layout that is inflated straight into a caller's parent, so the binding's root is that
 * parent rather than a newly created view. Only the two-argument inflate exists. bind looks up the
 * gold image and the join text inside whatever view it is given.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveFansGroupJoinStaticViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView goldImage;

  @NonNull
  public final TextView joinText;

  private LiveFansGroupJoinStaticViewBinding(@NonNull View rootView, @NonNull ImageView gold,
      @NonNull TextView join) {
    this.rootView = rootView;
    this.goldImage = gold;
    this.joinText = join;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFansGroupJoinStaticViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a NullPointerException naming "parent" before any inflation
    // starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated content to parent. Its return
    // value is ignored because bind then searches parent itself.
    inflater.inflate(R.layout.live_fans_group_join_static_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveFansGroupJoinStaticViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gold;
      ImageView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.join;
      TextView join = rootView.findViewById(id);
      if (join == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any parent type is accepted.
      return new LiveFansGroupJoinStaticViewBinding(rootView, gold, join);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
