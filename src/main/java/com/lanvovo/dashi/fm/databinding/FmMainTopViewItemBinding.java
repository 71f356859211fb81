/*
 * Binds a ConstraintLayout-rooted layout to its LingjiBanner view, held in bannerView next to the
 * root. inflate creates the tree and bind checks for the banner id, so a returned binding never
 * holds a null banner.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;
import com.talvavan.lingjidashi.base.lib.view.tab.LingjiBanner;

public final class FmMainTopViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LingjiBanner bannerView;

  private FmMainTopViewItemBinding(@NonNull ConstraintLayout root,
      @NonNull LingjiBanner bannerView) {
    this.root = root;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmMainTopViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainTopViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given, which
    // is the view bind needs. A true flag here would make inflate return parent.
    View root = inflater.inflate(R.layout.fm_main_top_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainTopViewItemBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.banner_view;
      LingjiBanner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      return new FmMainTopViewItemBinding((ConstraintLayout) rootView, bannerView);
    }
    // Reached only after the break, when bannerView was not found. getResourceName gives the id's
    // full package:type/entry name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
