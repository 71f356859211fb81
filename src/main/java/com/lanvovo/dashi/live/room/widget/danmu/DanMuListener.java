package com.lanvovo.dashi.live.room.widget.danmu;

/**
 * Told when a dan-mu lane shows and hides.
 */
public interface DanMuListener {

    void onShow();

    void onHide();
}
