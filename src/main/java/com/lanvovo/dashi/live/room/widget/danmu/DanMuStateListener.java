/*
 * Callbacks fired when a lane's slide-and-fade animation starts and ends.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

public interface DanMuStateListener {

    void onAnimationStart();

    void onAnimationEnd();
}
