/*
 * Listener whose show and hide callbacks do nothing, for callers that need no danmu events.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * 空实现
 *
 * @desc NoopDanMuListener
 */
public class NoopDanMuListener implements DanMuListener {
    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }
}
