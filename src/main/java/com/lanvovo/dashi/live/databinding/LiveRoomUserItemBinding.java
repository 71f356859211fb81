package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gcssloop.widget.RCImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.lanvovo.dashi.live.R;

/**
 * The type Live room user item binding.
 */
public final class LiveRoomUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The Avatar.
   */
  @NonNull
  public final RCImageView avatar;

  /**
   * The Avatar me holder.
   */
  @NonNull
  public final ImageView avatarMeHolder;

  /**
   * The Content.
   */
  @NonNull
  public final TextView content;

  /**
   * The Free gift symbol.
   */
  @NonNull
  public final ImageView freeGiftSymbol;

  /**
   * The Level.
   */
  @NonNull
  public final ImageView level;

  /**
   * The Manager symbol.
   */
  @NonNull
  public final ImageView managerSymbol;

  /**
   * The More.
   */
  @NonNull
  public final ImageView more;

  /**
   * The Name.
   */
  @NonNull
  public final TextView name;

  /**
   * The Ranking.
   */
  @NonNull
  public final TextView ranking;

  /**
   * The Sex.
   */
  @NonNull
  public final ImageView sex;

  /**
   * The Top container.
   */
  @NonNull
  public final FlexboxLayout topContainer;

  private LiveRoomUserItemBinding(@NonNull FrameLayout rootView, @NonNull RCImageView avatar,
      @NonNull ImageView avatarMeHolder, @NonNull TextView content,
      @NonNull ImageView freeGiftSymbol, @NonNull ImageView level,
      @NonNull ImageView managerSymbol, @NonNull ImageView more, @NonNull TextView name,
      @NonNull TextView ranking, @NonNull ImageView sex, @NonNull FlexboxLayout topContainer) {
    this.root = rootView;
    this.avatar = avatar;
    this.avatarMeHolder = avatarMeHolder;
    this.content = content;
    this.freeGiftSymbol = freeGiftSymbol;
    this.level = level;
    this.managerSymbol = managerSymbol;
    this.more = more;
    this.name = name;
    this.ranking = ranking;
    this.sex = sex;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflate live room user item binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the live room user item binding
   */
  @NonNull
  public static LiveRoomUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that layout params come from the parent but bind()
    // receives the item root rather than the parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.live_room_user_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this throws before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflate live room user item binding.
   *
   * @param inflater the inflater
   * @return the live room user item binding
   */
  @NonNull
  public static LiveRoomUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params in the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Bind live room user item binding.
   *
   * @param rootView the root view
   * @return the live room user item binding
   */
  @NonNull
  public static LiveRoomUserItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before the null check, so on a break the variable id names
    // exactly the first missing view, and later views are not searched.
    missingId: {
      id = R.id.avatar;
      RCImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_me_holder;
      ImageView avatarMeHolder = rootView.findViewById(id);
      if (avatarMeHolder == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.free_gift_symbol;
      ImageView freeGiftSymbol = rootView.findViewById(id);
      if (freeGiftSymbol == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.manager_symbol;
      ImageView managerSymbol = rootView.findViewById(id);
      if (managerSymbol == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ranking;
      TextView ranking = rootView.findViewById(id);
      if (ranking == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.top_container;
      FlexboxLayout topContainer = rootView.findViewById(id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; binding any other view throws
      // ClassCastException rather than the missing-view error.
      return new LiveRoomUserItemBinding((FrameLayout) rootView, avatar, avatarMeHolder, content,
          freeGiftSymbol, level, managerSymbol, more, name, ranking, sex, topContainer);
    }
    // getResourceName runs only on failure and turns the numeric ID into its resource name for the
    // message; it can itself throw if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Every listed view is required, so a layout variant missing any one of them fails here
    // instead of yielding a partly null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
