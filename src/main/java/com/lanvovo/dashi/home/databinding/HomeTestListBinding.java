/*
 * Binds the home_test_list layout, whose LinearLayout root holds nine text views and two editable
 * fields, all exposed as public final fields. Either inflate path ends in bind, which resolves the
 * eleven children by id in a fixed order. The binding exists only if all eleven are found;
 * otherwise a NullPointerException names the first missing id.
 */
package com.lanvovo.dashi.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.home.R;

public final class HomeTestListBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. bind casts the passed view to LinearLayout, so a different
   * root class throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final TextView applyLive;

  @NonNull
  public final TextView callUser;

  /**
   * Typed as EditText, so bind's assignment from findViewById also requires the view with this id
   * to be an EditText. A plain TextView there would fail with ClassCastException.
   */
  @NonNull
  public final EditText callUserId;

  @NonNull
  public final TextView chatCall;

  @NonNull
  public final TextView fragmentInfo;

  @NonNull
  public final EditText link;

  @NonNull
  public final TextView netInfo;

  @NonNull
  public final TextView setChannel;

  @NonNull
  public final TextView setInfo;

  @NonNull
  public final TextView setNew;

  /**
   * Private, so a binding can only come from bind, which checks that every argument was found.
   */
  private HomeTestListBinding(@NonNull LinearLayout rootView, @NonNull TextView appInfo,
      @NonNull TextView applyLive, @NonNull TextView callUser, @NonNull EditText callUserId,
      @NonNull TextView chatCall, @NonNull TextView fragmentInfo, @NonNull EditText link,
      @NonNull TextView netInfo, @NonNull TextView setChannel, @NonNull TextView setInfo,
      @NonNull TextView setNew) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.applyLive = applyLive;
    this.callUser = callUser;
    this.callUserId = callUserId;
    this.chatCall = chatCall;
    this.fragmentInfo = fragmentInfo;
    this.link = link;
    this.netInfo = netInfo;
    this.setChannel = setChannel;
    this.setInfo = setInfo;
    this.setNew = setNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. If the inflater attached the view, it would return the parent,
    // while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.home_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For instance, a layout lacking both
    // link and set_new reports only link, because set_new is never searched.
    missingId: {
      id = R.id.app_info;
      TextView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.apply_live;
      TextView applyLive = rootView.findViewById(id);
      if (applyLive == null) {
        break missingId;
      }

      id = R.id.call_user;
      TextView callUser = rootView.findViewById(id);
      if (callUser == null) {
        break missingId;
      }

      id = R.id.call_user_id;
      EditText callUserId = rootView.findViewById(id);
      if (callUserId == null) {
        break missingId;
      }

      id = R.id.chat_call;
      TextView chatCall = rootView.findViewById(id);
      if (chatCall == null) {
        break missingId;
      }

      id = R.id.fragment_info;
      TextView fragmentInfo = rootView.findViewById(id);
      if (fragmentInfo == null) {
        break missingId;
      }

      id = R.id.link;
      EditText link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.net_info;
      TextView netInfo = rootView.findViewById(id);
      if (netInfo == null) {
        break missingId;
      }

      id = R.id.set_channel;
      TextView setChannel = rootView.findViewById(id);
      if (setChannel == null) {
        break missingId;
      }

      id = R.id.set_info;
      TextView setInfo = rootView.findViewById(id);
      if (setInfo == null) {
        break missingId;
      }

      id = R.id.set_new;
      TextView setNew = rootView.findViewById(id);
      if (setNew == null) {
        break missingId;
      }

      return new HomeTestListBinding((LinearLayout) rootView, appInfo, applyLive, callUser,
          callUserId, chatCall, fragmentInfo, link, netInfo, setChannel, setInfo, setNew);
    }
    // Reached only by a break, so id is always the one that failed, never a leftover from a
    // successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
