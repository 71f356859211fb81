/*
 * Builds the live room's tool drawer by choosing the listener that the RoomToolViewBinder forwards
 * clicks to, setting the drawer title and refilling the tool list. setUserRoleInfo must run before
 * bindView, because bindView and setCallback read userRoleInfo without a null check. The first
 * bindView creates and registers the binder, and later calls rebind the same binder. Users with
 * manager authority, or any user when shouldIntercept holds, get the raw callback; other users go
 * through actionHandler.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.drawer;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleInfo;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.enums.RoomToolTypeEnum;
import com.lanvovo.dashi.live.room.item.RoomToolViewBinder;
import com.lanvovo.dashi.live.room.model.RoomToolModel;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentHost;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxDataModel;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionHandler;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolboxActionListener;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;

import me.drakeet.multitype.Items;

public class DefaultToolBoxController implements ToolBoxController {

    private RoomToolViewBinder toolBinder;

    private ToolboxActionListener callback;

    private UserRoleEnum userRole;
    private boolean sitRole;
    private UserRoleInfo userRoleInfo;
    private LiveTypeEnum liveType;

    /**
     * Built while callback is still null, so the handler only gets a listener through setCallback
     * inside bindView.
     */
    private ToolboxActionHandler actionHandler = new ToolboxActionHandler(R.string.live_tool_box_normal_user_intercept_tip, callback);

    /**
     * True only for a video live whose room config has seat applications open; then every user
     * gets the direct callback and the standard title.
     */
    private boolean shouldIntercept() {
        return LiveRoomManager.getInstance().isVideoLive()
                && RoomComponentHost.getInstance().getRoomConfig().isApplyForSeatOpen();
    }

    @Override
    public void setCallback(ToolboxActionListener callback) {
        this.callback = callback;
        // With no binder before the first bindView, the listener is only stored here and applied
        // once bindView creates the binder.
        if (toolBinder == null) {
            return;
        }
        if (userRoleInfo.isHasManagerAuthority() || shouldIntercept()) {
            toolBinder.bind(userRole, callback);
        } else {
            toolBinder.bind(userRole, actionHandler);
        }
    }

    /**
     * userRole is derived from the same info, so both stay in step; call before bindView.
     */
    public void setUserRoleInfo(UserRoleInfo userRoleType, LiveTypeEnum liveTypeEnum) {
        userRoleInfo = userRoleType;
        userRole = userRoleType.getUserRole();
        liveType = liveTypeEnum;
    }

    public void setSitRole(boolean sitRole) {
        this.sitRole = sitRole;
    }

    @Override
    public void bindView(Context context, LifecycleOwner lifecycleOwner, Items toolBoxItems, RAdapter toolBoxAdapter, ToolBoxDataModel toolBoxDataModel, TextView mTvDrawerPanelTitle) {

        // The first pass binds actionHandler and registers the binder for RoomToolModel; if a
        // callback already arrived, it hands it to the handler and reruns setCallback to pick the
        // final listener.
        if (toolBinder == null) {
            toolBinder = new RoomToolViewBinder();
            toolBinder.bind(userRole, actionHandler);
            toolBoxAdapter.register(RoomToolModel.class, toolBinder);
            if (callback != null) {
                actionHandler.setCallback(callback);
                setCallback(callback);
            }
        } else {
            // The direct callback is used only when one exists and the user qualifies to bypass
            // the handler; otherwise clicks go through actionHandler.
            if (callback != null && (userRoleInfo.isHasManagerAuthority() || shouldIntercept())) {
                toolBinder.bind(userRole, callback);
            } else {
                actionHandler.setCanEmotionTest(false);
                toolBinder.bind(userRole, actionHandler);
            }

            // This overrides the false set just above, so the flag always ends up equal to
            // sitRole.
            if (sitRole) {
                actionHandler.setCanEmotionTest(true);
            } else {
                actionHandler.setCanEmotionTest(false);
            }

            if(callback != null && actionHandler != null) {
                actionHandler.setCallback(callback);
            }
        }

        actionHandler.setSeatUpUser(sitRole);
        // Clearing first stops repeated bindView calls from stacking duplicate tools.
        toolBoxItems.clear();

        if (userRoleInfo.isHasManagerAuthority()  || shouldIntercept()) {
            mTvDrawerPanelTitle.setText(R.string.live_room_tool_box);
        } else {
            mTvDrawerPanelTitle.setText(R.string.live_tool_box_normal_user_intercept_tip);
        }
        // Gallery is always first, camera appears only outside video live and share only inside
        // it, and tarot is added for TAROT; a tarot video live yields gallery, share, tarot.
        toolBoxItems.add(new RoomToolModel(RoomToolTypeEnum.CHOOSE_GALLERY, toolBoxDataModel));

        if (!LiveRoomManager.getInstance().isVideoLive()) {
            toolBoxItems.add(new RoomToolModel(RoomToolTypeEnum.TAKE_CAMERA, toolBoxDataModel));
        }

        if (LiveRoomManager.getInstance().isVideoLive()) {
            toolBoxItems.add(new RoomToolModel(RoomToolTypeEnum.SHARE, toolBoxDataModel));
        }
        if (liveType == LiveTypeEnum.TAROT) {
            toolBoxItems.add(new RoomToolModel(RoomToolTypeEnum.TAROT, toolBoxDataModel));
        }
        // A full refresh, since the whole list was replaced.
        toolBoxAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The binder exists only after a bindView, so there may be nothing to clear.
        if (toolBinder != null) {
            toolBinder.clearListener();
        }
    }

}
