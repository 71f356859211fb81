/*
 * Applies a width fixed at construction to the container's existing layout params, then requests
 * layout through the title view. The container must already have layout params.
 */
package com.lanvovo.dashi.live.room.widget.toolbox.roomtool;

import android.view.ViewGroup;
import android.widget.TextView;

public class RoomToolView implements FixedWidthLayoutUpdater {
    private int width;

    public RoomToolView(int width) {
        this.width = width;
    }

    @Override
    public void updateLayout(ViewGroup container, TextView actionTextTab) {
        container.getLayoutParams().width = width;
        actionTextTab.requestLayout();
    }
}
