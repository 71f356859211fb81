/*
 * Declares three callbacks, onSeatUp, onLeave and onProfileLoaded, the last receiving a
 * SeatUpUserProfileModel.
 */
package com.lanvovo.dashi.live.room.ui.dialog;

import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;

public interface SeatUpCallback {
    void onSeatUp();

    void onLeave();

    void onProfileLoaded(SeatUpUserProfileModel profileModel);

}
