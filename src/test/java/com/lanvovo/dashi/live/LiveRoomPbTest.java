package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.pb.PbCountDialog;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The pb (lucky bag) float of the entered live room `/live/audio_room` (seeded live 301 in room 401, whose pb has three
 * 5-minute rounds giving 5, 10 and 20 pbs): a tap on its red float receives the round's prize from the backend
 * (live/receive/pb), once a round, for a signed-in user only. Each test starts round 1 thirty seconds ago.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomPbTest {

    private Store store;
    private ActivityController<AudioLiveRoomActivity> entered;

    @Before
    public void roundOneUnderWay() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setToken("");
        startPb(System.currentTimeMillis() / 1000L - 30);
    }

    @After
    public void pbAsSeeded() {
        ThisTestsApp.closeWindows();
        startPb(1765670400L);
        store.remove("live_pb_receipts", "lid", "401");
        DashiBaseSettings.setRoomFreezeNum(0);
    }

    private void startPb(long begin) {
        JsonObject start = new JsonObject();
        start.addProperty("begin", begin);
        store.update("live_pbs", "lid", "401", start);
    }

    /** Room 401 entered by its route, its pb float up. */
    private View enterRoomsPb() throws Exception {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before (the room's own ones on an earlier entry)
        }
        entered = ThisTestsApp.openRoom(ThisTestsApp.roomIntent("401", "301"));
        AudioLiveRoomActivity room = entered.get();
        // the room's screen comes with its info, then the float with its state
        waitFor(() -> room.findViewById(R.id.float_view) != null && room.findViewById(R.id.float_view).getVisibility() == View.VISIBLE
                && room.findViewById(R.id.float_view).findViewById(R.id.state).isEnabled());
        return room.findViewById(R.id.float_view);
    }

    private static PbCountDialog countDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PbCountDialog && dialog.isShowing()) return (PbCountDialog) dialog;
        }
        return null;
    }

    private int receipts() {
        return store.where("live_pb_receipts", "lid", "401").size();
    }

    @Test
    public void aSignedInTapInARunningRoundShowsTheRoundsPrize() throws Exception {
        View pb = enterRoomsPb();
        ThisTestsApp.signInByPhone(store, "13800000000");
        pb.performClick();
        waitFor(() -> countDialog() != null);
        // round 1's prize, in pieces
        assertEquals("5块", text(countDialog().getWindow().getDecorView(), R.id.live_room_pb_count));
        // the float turns to its yellow "got" state, which takes no tap
        assertEquals(pb.getContext().getString(R.string.live_room_pb_got), text(pb, R.id.state));
        assertFalse(pb.findViewById(R.id.state).isEnabled());
        assertEquals(1, store.where("live_pb_receipts", "uid", "10001").size());
    }

    @Test
    public void aSecondTapInTheSameRoundGetsNothingMore() throws Exception {
        View pb = enterRoomsPb();
        ThisTestsApp.signInByPhone(store, "13800000000");
        pb.performClick();
        waitFor(() -> countDialog() != null);
        countDialog().dismiss();
        // the "got" float: the tap asks nothing
        pb.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(countDialog());
        // he leaves the room and comes back in the same round (still signed in): the float offers the pb anew, the
        // backend refuses it
        entered.pause().stop().destroy();
        View again = enterRoomsPb();
        assertTrue(LoginStore.isLogin());
        again.performClick();
        waitFor(() -> "this round's pb is received already".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(countDialog());
        assertEquals(1, receipts());
    }

    @Test
    public void aGuestsTapIsRefusedAsNotSignedIn() throws Exception {
        View pb = enterRoomsPb();
        assertTrue(LoginStore.getToken().isEmpty());
        pb.performClick();
        waitFor(() -> "not logged in".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(countDialog());
        assertEquals(pb.getContext().getString(R.string.live_room_pb_can_get), text(pb, R.id.state));
        assertEquals(0, receipts());
        // the counter tells the next round in minutes and seconds (round 1 of 5 minutes began 30 seconds ago)
        String next = text(pb, R.id.time_counter);
        assertTrue(next, next.matches(pb.getContext().getString(R.string.live_room_pb_next_count, "0[34]:[0-5]\\d")));
    }

    @Test
    public void aTapAfterThePbsLastRoundEndedGetsNothing() throws Exception {
        View pb = enterRoomsPb();
        ThisTestsApp.signInByPhone(store, "13800000000");
        // the three rounds run out while the float still shows round 1
        startPb(System.currentTimeMillis() / 1000L - 3 * 300 - 1);
        pb.performClick();
        waitFor(() -> "the pb has ended".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(countDialog());
        assertEquals(0, receipts());
    }

    @Test
    public void closingThePrizeTellsAUserHolding20FrozenPbsOfTheFreeGift() throws Exception {
        View pb = enterRoomsPb();
        ThisTestsApp.signInByPhone(store, "13800000000");
        // the frozen pbs the gift panel last counted
        DashiBaseSettings.setRoomFreezeNum(20);
        ImageView freeGift = pb.getRootView().findViewById(R.id.dailyactivity_free_gift);
        assertNull(freeGift.getDrawable());
        pb.performClick();
        waitFor(() -> countDialog() != null);
        countDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pb.getContext().getString(R.string.live_room_free_gift_tip), ShadowToast.getTextOfLatestToast());
        // the free gift's button up
        assertEquals(View.VISIBLE, freeGift.getVisibility());
        assertEquals(R.drawable.live_room_get_freeze_gift, shadowOf(freeGift.getDrawable()).getCreatedFromResId());
    }
}
