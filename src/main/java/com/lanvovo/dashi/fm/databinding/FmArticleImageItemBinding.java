/*
 * Binds the article image item layout, a LinearLayout root holding one TextView, so callers get
 * that text view as a typed field. Both inflate methods inflate the layout and pass its root to
 * bind, which performs the single lookup.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmArticleImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tagContent;

  private FmArticleImageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tagContent) {
    this.root = rootView;
    this.tagContent = tagContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmArticleImageItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false leaves attachment to the addView call
    // below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_article_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmArticleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmArticleImageItemBinding bind(@NonNull View rootView) {
    int id = R.id.tag_content;
    TextView tagContent = rootView.findViewById(id);
    // A missing view throws with the ID's resource name instead of returning null, so callers
    // never get a binding with an absent field.
    if (tagContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout; any other root type throws ClassCastException.
    return new FmArticleImageItemBinding((LinearLayout) rootView, tagContent);
  }
}
