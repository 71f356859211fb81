/*
 * Reacts to seat-up dialog actions for the applicant whose application info came with the status
 * response. Seat-up opens a detail page for that profile, leave removes the application from the
 * seat queue, and loaded-profile callbacks are ignored.
 */
package com.lanvovo.dashi.live.room.ui.component.impl;

import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.ui.dialog.SeatUpCallback;
import android.widget.Toast;

class SeatUpActionCallback implements SeatUpCallback {

    final RoomUserStatusFunction owner;
    final SeatUpUserProfileModel profile;

    SeatUpActionCallback(RoomUserStatusFunction f, SeatUpUserProfileModel p) {
        this.owner = f;
        this.profile = p;
    }

    @Override
    public void onSeatUp() {
        LiveRouter.openTarotDetail(owner.component.getActivity(), profile);
    }

    @Override
    public void onLeave() {
        // Removes the applicant from the seat queue by the application id.
        owner.component.getRoomHost().getUserOperationComponent().kickOutSeatQueue(profile.getId(), false).subscribe(response -> {
        }, error -> {
            // Falls back to toString when the error has no message, so the toast never gets null
            // text.
            String message = error.getMessage() != null ? error.getMessage() : error.toString();
            // The toast is posted to the UI thread because the error callback is not tied to the
            // main thread.
            owner.component.getActivity().runOnUiThread(() ->
                    Toast.makeText(owner.component.getActivity(), message, Toast.LENGTH_SHORT).show());
        });
    }

    @Override
    public void onProfileLoaded(SeatUpUserProfileModel seatUpUserProfileModel) {
    }
}
