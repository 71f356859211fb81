/*
 * Room component contract for the tool box. It opens the box and shows the room name and messages.
 * Its two callbacks, a ToolBoxCallback and a RoomToolBoxDrawer.ToggleCallback, are each supplied
 * through a separate setter.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.toolbox.RoomToolBoxDrawer;
import com.lanvovo.dashi.live.room.widget.toolbox.ToolBoxCallback;

public interface RoomToolBoxView extends RoomComponent {
    void openToolBox();

    void setToolBoxCallback(ToolBoxCallback callback);

    void setRoomName(String roomName);

    void showMessage(String text);

    void setToggleCallback(RoomToolBoxDrawer.ToggleCallback toggleCallback);
}
