package com.lanvovo.dashi.live.room.component.contract;

/**
 * The praise (like) animation of the room's animation layer.
 */
public interface RoomPraiseView {

    void onPraiseAt(int x, int y);

    void hidePraise();

    void setPraiseEndMargin(int margin);

    void showPraise();

    void playPraiseOnce();

    void startPraise();

    void stopPraise();

    void playPraiseTimes(int times);

    void reset();

    void onComponentRelease();
}
