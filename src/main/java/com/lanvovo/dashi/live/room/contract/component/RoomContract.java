package com.lanvovo.dashi.live.room.contract.component;

import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.model.RoomInformationModel;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;

/**
 * The room's tool box component: the drawer, role tools, camera type and the timers of the reward and server-recommend tools.
 */
public interface RoomContract {

    void bindDrawerCallback(RoomToolBoxDrawer.ToggleCallback callback);

    void onMicTypeChanged(String micType);

    void onRoomInfoChanged(RoomInformationModel model);

    void onRoleChanged(UserRoleState state);

    void bindRoleListener(ToolBoxCallback callback);

    void onServerRecommendTime(Long time);

    void onRewardTime(Long time);

    void toggleDrawer();

    void setCameraType(String cameraType);

    /**
     * Redraws the tools (after the user's seat application changed).
     */
    void refresh();
}
