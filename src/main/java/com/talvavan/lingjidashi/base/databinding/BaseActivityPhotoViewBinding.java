/*
 * Binds the base_activity_photo_view layout to typed fields: a ConstraintLayout root holding two
 * TextViews and a PhotoViewPager. Both inflate overloads end in bind, which looks up each child by
 * id and wraps the found views in a new instance. If a child is missing, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.talvavan.lingjidashi.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.view.PhotoViewPager;

public final class BaseActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgCount;

  @NonNull
  public final TextView imgSave;

  @NonNull
  public final PhotoViewPager photoPager;

  private BaseActivityPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgCount, @NonNull TextView imgSave, @NonNull PhotoViewPager photoPager) {
    this.rootView = rootView;
    this.imgCount = imgCount;
    this.imgSave = imgSave;
    this.photoPager = photoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the layout's own root comes back rather than
    // parent. Attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.base_activity_photo_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id pointing at the view that was not
    // found. The code after the block can then report it. Lookups run count, save, then pager, and
    // the first one missing wins.
    missingId: {
      id = R.id.base_photo_img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.base_photo_img_save;
      TextView imgSave = rootView.findViewById(id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.base_photo_vp;
      PhotoViewPager photoPager = rootView.findViewById(id);
      if (photoPager == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new BaseActivityPhotoViewBinding((ConstraintLayout) rootView, imgCount, imgSave,
          photoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
