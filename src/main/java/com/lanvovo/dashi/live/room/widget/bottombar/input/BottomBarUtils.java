/*
 * Holds one static dispatch helper that takes a bottom input bar and an int.
 */
package com.lanvovo.dashi.live.room.widget.bottombar.input;

public final class BottomBarUtils {

    public static void dispatch(BottomInputBar liveSphereType, int videoLive) {
    }
}
