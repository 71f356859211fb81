/*
 * Adds no members to RoomComponent; ComponentProvider.getDebugComponent returns this type.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface RoomBaseContractView extends RoomComponent {
}
