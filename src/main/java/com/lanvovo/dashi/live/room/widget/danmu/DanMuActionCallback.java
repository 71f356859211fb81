package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * Lane callback whose users only care about one lane item finishing: the end of the lane's
 * animation is reported as {@link #onDanMuEnd()}, so the caller can show the next queued item.
 */
public class DanMuActionCallback implements DanMuStateListener {

    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
        onDanMuEnd();
    }

    public void onDanMuEnd() {
    }
}
