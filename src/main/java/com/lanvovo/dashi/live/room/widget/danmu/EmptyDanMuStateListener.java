/*
 * Implements both animation callbacks as no-ops, so it can be passed wherever a listener is
 * required.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

public class EmptyDanMuStateListener implements DanMuStateListener {
    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {

    }
}
