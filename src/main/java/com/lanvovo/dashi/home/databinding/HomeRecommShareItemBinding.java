/*
 * Binds home_recomm_share_item, whose whole layout is a single TextView, so the root and the
 * textView field are the same view. inflate delegates to bind, which does no id lookups and only
 * checks and casts the root.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

/**
 * Provides access to the generated android.view.View bindings.
 */
public final class HomeRecommShareItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private HomeRecommShareItemBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_recomm_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommShareItemBinding bind(@NonNull View rootView) {
    // With no findViewById call, this explicit check is the only thing that rejects null, and it
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, since there is no missing-id
    // path.
    TextView textView = (TextView) rootView;

    return new HomeRecommShareItemBinding((TextView) rootView, textView);
  }
}
