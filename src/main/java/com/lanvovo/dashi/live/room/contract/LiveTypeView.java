/*
 * Room component contract that reports the current LiveTypeEnum and gets an argument-free notice
 * when that type changes.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;
import com.lanvovo.dashi.live.room.widget.toolbox.LiveTypeEnum;

public interface LiveTypeView extends RoomComponent {
    LiveTypeEnum getLiveType();

    void onLiveTypeChanged();
}
