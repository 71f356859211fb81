/*
 * Single reset method; the lane implements it by hiding its current view.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

public interface Recyclable {

    void reset();
}
