/*
 * Room component contract for a bar. It has show, hide, reset, click and update calls, plus
 * setters for visibility, height and a position out of a total count.
 */
package com.lanvovo.dashi.live.room.contract;

import com.lanvovo.dashi.live.room.ui.component.base.RoomComponent;

public interface RoomBarView extends RoomComponent {
    void onBarClick();

    void showBar();

    void hideBar();

    void resetBar();

    void onBarUpdate();

    void updateBar(final int currentPos, final int totalCount);

    void setBarVisibility(final int visibility);

    void setBarHeight(final int height);
}
