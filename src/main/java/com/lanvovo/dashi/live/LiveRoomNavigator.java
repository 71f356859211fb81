package com.lanvovo.dashi.live;

/**
 * Where the live room sends its user when the room itself cannot go on.
 */
public final class LiveRoomNavigator {

    private LiveRoomNavigator() {
    }

    /** A master whose room is still waiting to start goes back to his own live page. */
    public static void onTeacherRoomWaiting() {
        LiveRouter.openMyLive();
    }
}
