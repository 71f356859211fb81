package com.lanvovo.dashi.live.room.component.contract;

/**
 * The room's IM component, as other components reach it: its message state can be reset.
 */
public interface ImView {

    void reset();
}
