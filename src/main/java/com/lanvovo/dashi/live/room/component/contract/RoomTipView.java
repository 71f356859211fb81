package com.lanvovo.dashi.live.room.component.contract;

/**
 * The room's tip component, as the component manager reaches it: it tells a kicked-out user so.
 */
public interface RoomTipView {

    void showKickOutTip();
}
