/*
 * Gives typed access to a ScrollView-rooted layout of about thirty buttons, one per action, plus a
 * second handle on the root. Callers either inflate the layout, which then binds the new root, or
 * pass an existing root to bind. bind looks each button up by ID in a fixed alphabetical order and
 * stops at the first one missing, throwing with that ID's resource name. A returned instance
 * therefore has every field set, and debugRoot and getRoot refer to the same ScrollView.
 */
package com.lanvovo.dashi.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvovo.dashi.live.R;

public final class LiveRoomTestBtnLayoutBinding implements ViewBinding {
  /**
   * Same object as debugRoot; both are filled from the view passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addOneReward;

  @NonNull
  public final Button addUserEnterRoom;

  @NonNull
  public final Button addWaitSeat;

  @NonNull
  public final Button cleanQuestion;

  /**
   * Not a child view: bind assigns the root itself here, so hiding or scrolling debugRoot acts on
   * the whole layout.
   */
  @NonNull
  public final ScrollView debugRoot;

  @NonNull
  public final Button enterMsg;

  @NonNull
  public final Button followCardMsg;

  @NonNull
  public final Button followMsg;

  @NonNull
  public final Button goSitMsg;

  @NonNull
  public final Button hideDebug;

  @NonNull
  public final Button jumpToFirst;

  @NonNull
  public final Button leaveSeat;

  @NonNull
  public final Button liveFreezeMsg;

  @NonNull
  public final Button liveRestoreMsg;

  @NonNull
  public final Button outSitMsg;

  @NonNull
  public final Button replaceQuestion;

  @NonNull
  public final Button rewardCardMsg;

  @NonNull
  public final Button rewardMsg;

  @NonNull
  public final Button seatListMsg;

  @NonNull
  public final Button serverCardMsg;

  @NonNull
  public final Button showShareLayout;

  @NonNull
  public final Button swapSeat;

  @NonNull
  public final Button switchForbidSpeakStatus;

  @NonNull
  public final Button switchManagerStatus;

  @NonNull
  public final Button switchSeatUpUserStatus;

  @NonNull
  public final Button switchTeacherStatus;

  @NonNull
  public final Button switchUserStatus;

  @NonNull
  public final Button switchVisitorStatus;

  @NonNull
  public final Button toggleNotice;

  @NonNull
  public final Button togglePublish;

  @NonNull
  public final Button warnMsg;

  /**
   * Private so every instance comes through bind, which has already checked each view; the
   * parameter order here must match the argument order at the call in bind.
   */
  private LiveRoomTestBtnLayoutBinding(@NonNull ScrollView rootView, @NonNull Button addOneReward,
      @NonNull Button addUserEnterRoom, @NonNull Button addWaitSeat, @NonNull Button cleanQuestion,
      @NonNull ScrollView debugRoot, @NonNull Button enterMsg, @NonNull Button followCardMsg,
      @NonNull Button followMsg, @NonNull Button goSitMsg, @NonNull Button hideDebug,
      @NonNull Button jumpToFirst, @NonNull Button leaveSeat, @NonNull Button liveFreezeMsg,
      @NonNull Button liveRestoreMsg, @NonNull Button outSitMsg, @NonNull Button replaceQuestion,
      @NonNull Button rewardCardMsg, @NonNull Button rewardMsg, @NonNull Button seatListMsg,
      @NonNull Button serverCardMsg, @NonNull Button showShareLayout, @NonNull Button swapSeat,
      @NonNull Button switchForbidSpeakStatus, @NonNull Button switchManagerStatus,
      @NonNull Button switchSeatUpUserStatus, @NonNull Button switchTeacherStatus,
      @NonNull Button switchUserStatus, @NonNull Button switchVisitorStatus,
      @NonNull Button toggleNotice, @NonNull Button togglePublish, @NonNull Button warnMsg) {
    this.rootView = rootView;
    this.addOneReward = addOneReward;
    this.addUserEnterRoom = addUserEnterRoom;
    this.addWaitSeat = addWaitSeat;
    this.cleanQuestion = cleanQuestion;
    this.debugRoot = debugRoot;
    this.enterMsg = enterMsg;
    this.followCardMsg = followCardMsg;
    this.followMsg = followMsg;
    this.goSitMsg = goSitMsg;
    this.hideDebug = hideDebug;
    this.jumpToFirst = jumpToFirst;
    this.leaveSeat = leaveSeat;
    this.liveFreezeMsg = liveFreezeMsg;
    this.liveRestoreMsg = liveRestoreMsg;
    this.outSitMsg = outSitMsg;
    this.replaceQuestion = replaceQuestion;
    this.rewardCardMsg = rewardCardMsg;
    this.rewardMsg = rewardMsg;
    this.seatListMsg = seatListMsg;
    this.serverCardMsg = serverCardMsg;
    this.showShareLayout = showShareLayout;
    this.swapSeat = swapSeat;
    this.switchForbidSpeakStatus = switchForbidSpeakStatus;
    this.switchManagerStatus = switchManagerStatus;
    this.switchSeatUpUserStatus = switchSeatUpUserStatus;
    this.switchTeacherStatus = switchTeacherStatus;
    this.switchUserStatus = switchUserStatus;
    this.switchVisitorStatus = switchVisitorStatus;
    this.toggleNotice = toggleNotice;
    this.togglePublish = togglePublish;
    this.warnMsg = warnMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root; it must be added to a container before it can be shown.
   */
  @NonNull
  public static LiveRoomTestBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomTestBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attach is false so
    // adding stays under the flag below.
    View root = inflater.inflate(R.layout.live_room_test_btn_layout, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomTestBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id on the missing
    // view; if add_wait_seat is absent, the first two lookups succeed and the message names
    // add_wait_seat.
    missingId: {
      // Lookups search the whole tree under rootView, so a button may sit at any depth inside the
      // scroll view.
      id = R.id.add_one_reward;
      Button addOneReward = (Button) rootView.findViewById(id);
      if (addOneReward == null) {
        break missingId;
      }

      id = R.id.add_user_enter_room;
      Button addUserEnterRoom = (Button) rootView.findViewById(id);
      if (addUserEnterRoom == null) {
        break missingId;
      }

      id = R.id.add_wait_seat;
      Button addWaitSeat = (Button) rootView.findViewById(id);
      if (addWaitSeat == null) {
        break missingId;
      }

      id = R.id.clean_question;
      Button cleanQuestion = (Button) rootView.findViewById(id);
      if (cleanQuestion == null) {
        break missingId;
      }

      // No lookup here: the root is reused as debugRoot, so this step cannot fail and leaves id
      // unchanged, and a non-ScrollView root throws ClassCastException.
      ScrollView debugRoot = (ScrollView) rootView;

      // The remaining checks continue in alphabetical order, so when several buttons are missing
      // only the first in this order is reported.
      id = R.id.enter_msg;
      Button enterMsg = (Button) rootView.findViewById(id);
      if (enterMsg == null) {
        break missingId;
      }

      id = R.id.follow_card_msg;
      Button followCardMsg = (Button) rootView.findViewById(id);
      if (followCardMsg == null) {
        break missingId;
      }

      id = R.id.follow_msg;
      Button followMsg = (Button) rootView.findViewById(id);
      if (followMsg == null) {
        break missingId;
      }

      id = R.id.go_sit_msg;
      Button goSitMsg = (Button) rootView.findViewById(id);
      if (goSitMsg == null) {
        break missingId;
      }

      id = R.id.hide_debug;
      Button hideDebug = (Button) rootView.findViewById(id);
      if (hideDebug == null) {
        break missingId;
      }

      id = R.id.jump_to_first;
      Button jumpToFirst = (Button) rootView.findViewById(id);
      if (jumpToFirst == null) {
        break missingId;
      }

      id = R.id.leave_seat;
      Button leaveSeat = (Button) rootView.findViewById(id);
      if (leaveSeat == null) {
        break missingId;
      }

      id = R.id.live_freeze_msg;
      Button liveFreezeMsg = (Button) rootView.findViewById(id);
      if (liveFreezeMsg == null) {
        break missingId;
      }

      id = R.id.live_restore_msg;
      Button liveRestoreMsg = (Button) rootView.findViewById(id);
      if (liveRestoreMsg == null) {
        break missingId;
      }

      id = R.id.out_sit_msg;
      Button outSitMsg = (Button) rootView.findViewById(id);
      if (outSitMsg == null) {
        break missingId;
      }

      id = R.id.replace_question;
      Button replaceQuestion = (Button) rootView.findViewById(id);
      if (replaceQuestion == null) {
        break missingId;
      }

      id = R.id.reward_card_msg;
      Button rewardCardMsg = (Button) rootView.findViewById(id);
      if (rewardCardMsg == null) {
        break missingId;
      }

      id = R.id.reward_msg;
      Button rewardMsg = (Button) rootView.findViewById(id);
      if (rewardMsg == null) {
        break missingId;
      }

      id = R.id.seat_list_msg;
      Button seatListMsg = (Button) rootView.findViewById(id);
      if (seatListMsg == null) {
        break missingId;
      }

      id = R.id.server_card_msg;
      Button serverCardMsg = (Button) rootView.findViewById(id);
      if (serverCardMsg == null) {
        break missingId;
      }

      id = R.id.show_share_layout;
      Button showShareLayout = (Button) rootView.findViewById(id);
      if (showShareLayout == null) {
        break missingId;
      }

      id = R.id.swap_seat;
      Button swapSeat = (Button) rootView.findViewById(id);
      if (swapSeat == null) {
        break missingId;
      }

      // These six status buttons are separate views with separate IDs; binding one does not check
      // or affect the others.
      id = R.id.switch_forbid_speak_status;
      Button switchForbidSpeakStatus = (Button) rootView.findViewById(id);
      if (switchForbidSpeakStatus == null) {
        break missingId;
      }

      id = R.id.switch_manager_status;
      Button switchManagerStatus = (Button) rootView.findViewById(id);
      if (switchManagerStatus == null) {
        break missingId;
      }

      id = R.id.switch_seat_up_user_status;
      Button switchSeatUpUserStatus = (Button) rootView.findViewById(id);
      if (switchSeatUpUserStatus == null) {
        break missingId;
      }

      id = R.id.switch_teacher_status;
      Button switchTeacherStatus = (Button) rootView.findViewById(id);
      if (switchTeacherStatus == null) {
        break missingId;
      }

      id = R.id.switch_user_status;
      Button switchUserStatus = (Button) rootView.findViewById(id);
      if (switchUserStatus == null) {
        break missingId;
      }

      id = R.id.switch_visitor_status;
      Button switchVisitorStatus = (Button) rootView.findViewById(id);
      if (switchVisitorStatus == null) {
        break missingId;
      }

      // Both toggle buttons are required just like the rest; a layout that drops either one makes
      // the whole bind throw.
      id = R.id.toggle_notice;
      Button toggleNotice = (Button) rootView.findViewById(id);
      if (toggleNotice == null) {
        break missingId;
      }

      id = R.id.toggle_publish;
      Button togglePublish = (Button) rootView.findViewById(id);
      if (togglePublish == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves every earlier lookup found a view.
      id = R.id.warn_msg;
      Button warnMsg = (Button) rootView.findViewById(id);
      if (warnMsg == null) {
        break missingId;
      }

      // Every argument after debugRoot is a Button, so two swapped positions would still compile
      // but bind a field to the wrong button; keep this order aligned with the constructor.
      return new LiveRoomTestBtnLayoutBinding((ScrollView) rootView, addOneReward, addUserEnterRoom,
          addWaitSeat, cleanQuestion, debugRoot, enterMsg, followCardMsg, followMsg, goSitMsg,
          hideDebug, jumpToFirst, leaveSeat, liveFreezeMsg, liveRestoreMsg, outSitMsg,
          replaceQuestion, rewardCardMsg, rewardMsg, seatListMsg, serverCardMsg, showShareLayout,
          swapSeat, switchForbidSpeakStatus, switchManagerStatus, switchSeatUpUserStatus,
          switchTeacherStatus, switchUserStatus, switchVisitorStatus, toggleNotice, togglePublish,
          warnMsg);
    }
    // getResourceName returns the full package:type/entry form of id, giving the message the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
