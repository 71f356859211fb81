/*
 * Binds the broadcast station album item layout to typed fields: album, song and author texts, an
 * RCImageView, an inner LinearLayout and an unread text, all under a ConstraintLayout root.
 * inflate calls inflateWithParent with no parent, and both pass the inflated root to bind. bind
 * fetches the six views in a fixed order. It either returns a binding holding all of them or
 * throws for the first one missing.
 */
package com.lanvovo.dashi.fm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.lanvovo.dashi.fm.R;

public final class FmBroadcastStationAblumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final RCImageView img;

  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView unread;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so every
   * field is non-null.
   */
  private FmBroadcastStationAblumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumName, @NonNull TextView authorName, @NonNull RCImageView img,
      @NonNull LinearLayout lRoot, @NonNull TextView songName, @NonNull TextView unread) {
    this.root = rootView;
    this.albumName = albumName;
    this.authorName = authorName;
    this.img = img;
    this.lRoot = lRoot;
    this.songName = songName;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FmBroadcastStationAblumItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is false, so inflate returns the layout's own root, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.fm_broadcast_station_ablum_item, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside inflate means the returned root is the same view whether
      // or not it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FmBroadcastStationAblumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater,null,false);
  }

  @NonNull
  public static FmBroadcastStationAblumItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If both img and unread are absent, the error names img,
    // because it is checked first.
    missingId:
    {
      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.img;
      RCImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.l_root;
      LinearLayout lRoot = rootView.findViewById(id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = rootView.findViewById(id);
      if (unread == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new FmBroadcastStationAblumItemBinding((ConstraintLayout) rootView, albumName,
          authorName, img, lRoot, songName, unread);
    }
    // This is reached only through a break, where id holds the ID that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
