/*
 * Binds the message_live_chat_list layout: a LinearLayout root holding a tab control, a top
 * background view and a view pager. inflate creates the layout and hands it to bind. bind finds
 * the three children by id in turn and throws an exception naming the first id it cannot find, so
 * a returned binding has all three fields set.
 */
package com.lanvovo.dashi.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.message.R;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerTab;
import com.talvavan.lingjidashi.base.lib.view.tab.ControllerViewPager;

public final class MessageLiveChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControllerTab tabLayout;

  @NonNull
  public final View topBg;

  @NonNull
  public final ControllerViewPager viewPager;

  private MessageLiveChatListBinding(@NonNull LinearLayout rootView,
      @NonNull ControllerTab tabLayout, @NonNull View topBg,
      @NonNull ControllerViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topBg = topBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLiveChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLiveChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Calling with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.message_live_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLiveChatListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out leaves id at the failing lookup. For example, when only view_pager is absent,
    // tab_layout and top_bg resolve, and the error names view_pager.
    missingId: {
      id = R.id.tab_layout;
      ControllerTab tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById casts to the declared type, so the view under view_pager must be a
      // ControllerViewPager or the assignment throws ClassCastException instead of the
      // missing-view exception.
      ControllerViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new MessageLiveChatListBinding((LinearLayout) rootView, tabLayout, topBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
