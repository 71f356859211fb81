/*
 * Binds the fm_program_introduce_item layout: a ConstraintLayout with thirteen child views, mostly
 * TextViews, plus an avatar ImageView and a nested RecyclerView named credentials. An instance
 * comes from inflate, which inflates the layout and passes the root to bind, or from bind on an
 * existing view. bind resolves each id once, in a fixed order, and constructs the object only when
 * all thirteen are found, so each public field stays non-null for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.fm.R;

public final class FmProgramIntroduceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView albumContent;

  @NonNull
  public final TextView albumName;

  /**
   * Filled from the view whose id is anthor. The field name and the id differ, so search the
   * layout for anthor, not author.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView attentions;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contract;

  /**
   * A nested RecyclerView. This binding only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView credentials;

  @NonNull
  public final TextView homePage;

  @NonNull
  public final TextView honorTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noCredentials;

  @NonNull
  public final TextView personalDescribe;

  @NonNull
  public final TextView personalTitle;

  private FmProgramIntroduceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView albumContent, @NonNull TextView albumName, @NonNull TextView anthor,
      @NonNull TextView attentions, @NonNull ImageView avatar, @NonNull TextView contract,
      @NonNull RecyclerView credentials, @NonNull TextView homePage, @NonNull TextView honorTitle,
      @NonNull TextView name, @NonNull TextView noCredentials, @NonNull TextView personalDescribe,
      @NonNull TextView personalTitle) {
    this.rootView = rootView;
    this.albumContent = albumContent;
    this.albumName = albumName;
    this.author = anthor;
    this.attentions = attentions;
    this.avatar = avatar;
    this.contract = contract;
    this.credentials = credentials;
    this.homePage = homePage;
    this.honorTitle = honorTitle;
    this.name = name;
    this.noCredentials = noCredentials;
    this.personalDescribe = personalDescribe;
    this.personalTitle = personalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmProgramIntroduceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmProgramIntroduceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false and attaches the view manually because inflate with attachToRoot true
    // would return the parent, while bind must receive the item's own root. A true attachToParent
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fm_program_introduce_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmProgramIntroduceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id at the first missing view.
    // For example, a layout missing both avatar and name reports avatar, because avatar is checked
    // fifth and name tenth.
    missingId: {
      id = R.id.album_content;
      TextView albumContent = rootView.findViewById(id);
      if (albumContent == null) {
        break missingId;
      }

      id = R.id.album_name;
      TextView albumName = rootView.findViewById(id);
      if (albumName == null) {
        break missingId;
      }

      // Looks up anthor and stores the result as author. Renaming either the id or the field means
      // changing this line.
      id = R.id.anthor;
      TextView author = rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.attentions;
      TextView attentions = rootView.findViewById(id);
      if (attentions == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.contract;
      TextView contract = rootView.findViewById(id);
      if (contract == null) {
        break missingId;
      }

      id = R.id.credentials;
      RecyclerView credentials = rootView.findViewById(id);
      if (credentials == null) {
        break missingId;
      }

      id = R.id.home_page;
      TextView homePage = rootView.findViewById(id);
      if (homePage == null) {
        break missingId;
      }

      id = R.id.honor_title;
      TextView honorTitle = rootView.findViewById(id);
      if (honorTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_credentials;
      TextView noCredentials = rootView.findViewById(id);
      if (noCredentials == null) {
        break missingId;
      }

      id = R.id.personal_describe;
      TextView personalDescribe = rootView.findViewById(id);
      if (personalDescribe == null) {
        break missingId;
      }

      id = R.id.personal_title;
      TextView personalTitle = rootView.findViewById(id);
      if (personalTitle == null) {
        break missingId;
      }

      // The arguments are positional and many share the TextView type, so swapping two of them
      // here would still compile but would bind the wrong views.
      return new FmProgramIntroduceItemBinding((ConstraintLayout) rootView, albumContent,
          albumName, author, attentions, avatar, contract, credentials, homePage, honorTitle, name,
          noCredentials, personalDescribe, personalTitle);
    }
    // getResourceName returns the id's full package-qualified resource name, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
