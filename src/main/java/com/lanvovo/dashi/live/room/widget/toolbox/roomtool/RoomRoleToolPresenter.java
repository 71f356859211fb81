/*
 * Fills a tool box list with room tool entries and picks whether taps reach the stored callback or
 * an intercepting callback that carries a tip string. Both loadTools, and bindCallback once a
 * binder exists, read userRoleState without a null check, so setRole must be called first.
 * loadTools creates and registers the view binder on its first call, and later calls rebind it
 * based on role activity and live state. Choose gallery is always listed, take camera only before
 * live, and the other tools only during live.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.roomtool;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.item.RoomToolViewBinder;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallbackImpl;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public class RoomRoleToolPresenter implements RoomToolPresenter {

    private RoomToolViewBinder binder;
    private ToolBoxCallback callback;
    private UserRoleEnum role;
    private UserRoleState userRoleState;
    private LiveTypeEnum liveType;
    private boolean manageOverride;

    /**
     * Fallback callback built with the intercept tip string, bound whenever the role state is
     * inactive and canUseTools is false.
     */
    private ToolBoxCallbackImpl interceptView;

    public RoomRoleToolPresenter() {
        interceptView = new ToolBoxCallbackImpl(R.string.live_tool_box_normal_user_intercept_tip);
    }

    /**
     * Tools are usable while live and the room component reports video mode.
     */
    private boolean canUseTools() {
        return LiveRoomManager.getInstance().isLiveStarted() &&
                RoomComponentManager.getInstance().getRoomInfoIm().isVideoLive();
    }

    @Override
    public void bindCallback(ToolBoxCallback callback) {
        // Without a binder nothing is bound here; the stored callback is applied on a later
        // loadTools call instead.
        this.callback = callback;
        if (binder != null) {
            if (userRoleState.isActive() || canUseTools()) {
                binder.bind(role, callback);
            } else {
                binder.bind(role, interceptView);
            }
        }
    }

    public void setRole(UserRoleState roleState, LiveTypeEnum liveType) {
        this.userRoleState = roleState;
        this.role = roleState.getRole();
        this.liveType = liveType;
    }

    /**
     * Stored only; it reaches interceptView on the next loadTools call that finds an existing
     * binder.
     */
    public void setSeatUp(boolean manageOverride) {
        this.manageOverride = manageOverride;
    }

    @Override
    public void loadTools(Context context, LifecycleOwner lifecycleOwner, Items items, RAdapter adapter, ToolBoxDataModel dataModel, TextView titleView) {
        if (binder == null) {
            binder = new RoomToolViewBinder();
            // The first call binds the intercepting callback without checking role or live state,
            // so the stored callback takes effect only through a later bindCallback or loadTools.
            binder.bind(role, interceptView);
            adapter.register(RoomToolModel.class, binder);
        } else {
            if (callback != null && (userRoleState.isActive() || canUseTools())) {
                binder.bind(role, callback);
            } else {
                interceptView.setManageOverride(false);
                binder.bind(role, interceptView);
            }

            // The flag from setSeatUp is applied only on repeat calls, after the binding above.
            if (manageOverride) {
                interceptView.setManageOverride(true);
            } else {
                interceptView.setManageOverride(false);
            }
        }

        // The list is rebuilt from scratch each time, so repeat loads do not stack duplicate
        // entries.
        items.clear();
        if (userRoleState.isActive() || canUseTools()) {
            titleView.setText(R.string.live_room_tool_box);
        } else {
            titleView.setText(R.string.live_tool_box_normal_user_intercept_tip);
        }
        items.add(new RoomToolModel(RoomToolTypeEnum.CHOOSE_GALLERY, dataModel));
        // Example: before live the list is gallery and take camera; live in video mode gives
        // gallery, change camera, beautify and share; live otherwise gives gallery and share.
        if (!LiveRoomManager.getInstance().isLiveStarted()) {
            items.add(new RoomToolModel(RoomToolTypeEnum.TAKE_CAMERA, dataModel));
        }

        if (LiveRoomManager.getInstance().isLiveStarted()) {
            if (RoomComponentManager.getInstance().getRoomInfoIm().isVideoLive()) {
                items.add(new RoomToolModel(RoomToolTypeEnum.CHANGE_CAMERA, dataModel));
                items.add(new RoomToolModel(RoomToolTypeEnum.BEAUTIFY, dataModel));
            }

            items.add(new RoomToolModel(RoomToolTypeEnum.SHARE, dataModel));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void release() {
        // Calling this before any loadTools does nothing, since the binder is created there.
        if (binder != null) {
            binder.clearListener();
        }
    }
}
