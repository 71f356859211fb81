package com.lanvovo.dashi.live.room.contract.component;

import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;

/**
 * The tool box's configuration as the tool box component reads it: the live type (room mode)
 * the tools are chosen for.
 */
public interface RoomToolConfig {

    LiveTypeEnum getRoomMode();
}
