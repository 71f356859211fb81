package com.lanvovo.dashi.live.room.widget.bottombar.msginput;

public final class BottomBarHelper {

    /**
     * Stateless helper: the class is final and this method returns nothing.
     */
    public static void setItemVisible(MsgInputContainer container, int rewardBtn) {
    }

}
