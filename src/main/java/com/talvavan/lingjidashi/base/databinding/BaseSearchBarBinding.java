/*
 * Holds direct references to the views of the base_search_bar layout: a LinearLayout root
 * containing a back image, a search text button, a text input and a clear image. inflate builds
 * the tree and passes its root to bind. bind finds the four children by id in a fixed order and
 * builds the holder only if all four exist; otherwise it throws an exception naming the first id
 * that was not found.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

public final class BaseSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  private BaseSearchBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView searchButton, @NonNull EditText searchInput,
      @NonNull ImageView clearButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards produces the same
    // attached result. Because addView is called on parent directly, parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is back, search, text, then clear. If more than one view is missing, only
    // the earliest one in this order is reported, because the block stops at the first null.
    missingId: {
      id = R.id.base_search_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.base_search_search;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.base_search_text;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The clear button's id has no base_search_ prefix, unlike the other three lookups.
      id = R.id.clear_input;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // lookups have succeeded.
      return new BaseSearchBarBinding((LinearLayout) rootView, backButton, searchButton,
          searchInput, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
