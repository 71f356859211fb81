/*
 * Binds the no-album item layout, a ConstraintLayout root holding one TextView and one ImageView,
 * to typed fields. Both inflate methods inflate this layout and pass its root to bind. bind checks
 * the two views in order and throws for the first one missing, so a returned binding always holds
 * both.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmBroadcastStationNoAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView alnumScribe;

  @NonNull
  public final ImageView img;

  /**
   * Only bind calls this constructor, and only with views it has already found.
   */
  private FmBroadcastStationNoAlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alnumScribe, @NonNull ImageView img) {
    this.root = rootView;
    this.alnumScribe = alnumScribe;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmBroadcastStationNoAlbumItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, and the flag below decides whether
    // that root is added to parent.
    View root = inflater.inflate(R.layout.fm_broadcast_station_no_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmBroadcastStationNoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmBroadcastStationNoAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // alnum_scribe is checked before img. If both are missing, the exception names alnum_scribe.
    missingId:
    {
      id = R.id.alnum_scribe;
      TextView alnumScribe = rootView.findViewById(id);
      if (alnumScribe == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FmBroadcastStationNoAlbumItemBinding((ConstraintLayout) rootView, alnumScribe,
          img);
    }
    // Reached only through a break, so id is the ID that findViewById returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
