/*
 * Holds direct references to three views that the base_server_content_progress_vew layout adds
 * into an existing parent: two images and a text. There is no standalone inflate. The layout is
 * always inflated into a required parent, and that parent becomes the binding's root. bind
 * searches the given view and its descendants for the three ids and throws, naming the first
 * missing one, if any lookup fails.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;

import java.util.Objects;

public final class BaseServerContentProgressVewBinding implements ViewBinding {
  /**
   * Typed as a plain View, so no cast is needed. When the binding comes from inflate, this is the
   * parent that was passed in, not a view created for this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buyImage;

  @NonNull
  public final ImageView norImage;

  @NonNull
  public final TextView progressText;

  private BaseServerContentProgressVewBinding(@NonNull View rootView, @NonNull ImageView buyImage,
      @NonNull ImageView norImage, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.buyImage = buyImage;
    this.norImage = norImage;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseServerContentProgressVewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This fails fast with a NullPointerException whose message is "parent". Without it, the
    // two-argument inflate would return the layout detached, and bind would then run on the wrong
    // view.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the layout's views to parent. Each
    // call appends another set of these views, so calling it twice on one parent leaves duplicate
    // ids.
    inflater.inflate(R.layout.base_server_content_progress_vew, parent);
    // Binding the parent rather than the inflated child is what makes getRoot return the parent.
    return bind(parent);
  }

  @NonNull
  public static BaseServerContentProgressVewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.server_progress_buy;
      ImageView buyImage = rootView.findViewById(id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.server_progress_nor;
      ImageView norImage = rootView.findViewById(id);
      if (norImage == null) {
        break missingId;
      }

      id = R.id.server_progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new BaseServerContentProgressVewBinding(rootView, buyImage, norImage, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
