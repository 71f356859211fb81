/*
 * Final holder of one static method whose body performs no action.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

import com.talvavan.lingjidashi.base.lib.view.DynamicBar;

public final class BottomBarHelper {

    public static void setItemVisible(DynamicBar container, int rewardBtn) {
    }

}
