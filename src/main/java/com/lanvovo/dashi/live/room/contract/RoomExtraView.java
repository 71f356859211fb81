package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.BaseComponentView;

/**
 * Room component contract that adds nothing to the base component view.
 */
public interface RoomExtraView extends BaseComponentView {
}
