package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpCallback;

class SeatUpActionCallback implements SeatUpCallback {

    final RoomUserStatusFunction owner;
    final SeatUpUserProfileModel profile;

    SeatUpActionCallback(RoomUserStatusFunction f, SeatUpUserProfileModel p) {
        this.owner = f;
        this.profile = p;
    }

    @Override
    public void onSeatUp() {
        // Seat-up opens the detail screen for the applicant's profile.
        LiveRouter.openTarotDetail(owner.component.getActivity(), profile);
    }

    @Override
    public void onLeave() {
        // Removes the applicant's seat by id and issue; both extra arguments are null.
        owner.component.getRoomHost().getSeatManager().removeSeatUser(profile.getId(), profile.getIssue(), null, null);
    }

    @Override
    public void onProfileLoaded(SeatUpUserProfileModel seatUpUserProfileModel) {
    }
}
