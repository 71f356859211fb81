/*
 * Drives the audio live room under Robolectric as host 20001, or as user 10001 made a manager or
 * left a plain viewer, and opens the user card on a queued, a seated or an audience user. Each
 * test checks which operation ids the card's grid and its "more" sheet list, taps one, then polls
 * the backend Store until the request's effect shows there. Rows are seeded in the shared Store
 * before the room is entered. enterAs signs the new user in only after the room is open, so the
 * room has to react to the login broadcast. The @After puts room 401 back as seeded for the next
 * test.
 */
package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.ui.dialog.KickOutSeatConfirmDialog;
import com.lanvovo.dashi.live.room.ui.dialog.QuestionInfoDialog;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;
import com.talvavan.lingjidashi.base.lib.view.operation.OperationDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The host's operations on a user of the live room `/live/audio_room` (seeded live 301, room 401, host 20001): the user
 * card opened on a queued, a seated and an audience user, and each operation's request at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomHostMenuTest {

    private Store store;

    @Before
    public void signedIn() {
        // The Store behind the server the room's requests reach. The tests seed it, poll it and
        // clean it directly, with no UI in between.
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        // Every test starts signed in as 10001; enterAs replaces this identity only after the room
        // has opened.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    @After
    public void roomAsSeeded() {
        // Windows are closed before the rows are removed, so no open dialog is left acting on data
        // that is about to go.
        ThisTestsApp.closeWindows();
        store.remove("live_seat_applies", "lid", "401");
        store.remove("live_room_admins", "lid", "401");
        store.remove("live_room_bans", "lid", "401");
        // The audience kick-out test deletes 10001's row in room 401. The row is re-added with the
        // same fields only when it is missing, so later tests find him in the audience again and
        // repeated runs add no duplicate.
        if (store.where("live_room_users", "uid", "10001").isEmpty()) {
            JsonObject user = new JsonObject();
            user.addProperty("lid", "401");
            user.addProperty("uid", "10001");
            user.addProperty("nickname", "Demo user");
            user.addProperty("avatar", "");
            user.addProperty("sex", 1);
            store.add("live_room_users", user);
        }
    }

    /** The room entered, then uid signed in as the sign-in page ends it (the user kept, the login broadcast sent). */
    private AudioLiveRoomActivity enterAs(String uid) throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // The token is set before the broadcast, so the requests the room makes on hearing it
        // already carry the new user's token.
        LoginStore.setUid(uid);
        LoginStore.setToken(store.login(uid));
        BroadcastUtils.sendBroadcast3("action_login_success");
        // 40 rounds of 50 ms each, about 2 s, for the room to reload as the new user; each round
        // also drains the main looper.
        idle(40);
        return room;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // The sleep lets background threads move on; the idle then runs whatever they posted
            // to the main thread. Idling alone would not wait for either.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * With seated false the row stands for a user waiting in the seat queue; with true it stands
     * for a user already on a seat. The tests below rely on that difference.
     */
    private void apply(String applyId, String uid, boolean seated) {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", applyId);
        apply.addProperty("lid", "401");
        apply.addProperty("uid", uid);
        apply.addProperty("nickname", "Master Zhou");
        apply.addProperty("question", "career");
        apply.addProperty("seated", seated);
        store.add("live_seat_applies", apply);
    }

    private static Dialog shown(Class<?> type) {
        // Returns the first dialog of that type that is still showing, skipping dialogs that were
        // shown and later closed, or null if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The card opened on uid by a name tapped in the room (the chat's and ranking list's broadcast). */
    private static Dialog openCard(String uid) throws InterruptedException {
        Intent card = new Intent("action_show_user_operate_dialog");
        card.putExtra("extra_u_id", uid);
        BroadcastUtils.sendBroadcast(card);
        // After the card appears, two more idle rounds let it fill its grid before the caller
        // reads it.
        waitFor(() -> shown(UserSeatUpOperationDialog.class) != null);
        idle(2);
        return shown(UserSeatUpOperationDialog.class);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Without an exact measure and layout the list has no size under Robolectric, binds no
        // rows, and findViewByPosition returns null. Here the size is 1080 by 2000.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // Each grid item is cast to OperationModel. sheetIds, by contrast, skips items of other
        // types, because the sheet's adapter may hold more than operations.
        for (Object item : ((RAdapter) list.getAdapter()).getItems()) ids.add(((OperationModel) item).getOperationId());
        return ids;
    }

    /** The card's grid (its first three operations). */
    private static RecyclerView grid(Dialog card) {
        return laidOut(card.findViewById(R.id.user_operation_list));
    }

    private static void tap(RecyclerView list, int id) {
        // indexOf gives -1 for an id that is not in the grid; the assertion then fails with the
        // ids that are there.
        int at = ids(list).indexOf(id);
        assertTrue("no operation " + id + " in " + ids(list), at >= 0);
        // The list is laid out again just before the lookup, so the row at that position exists as
        // a child view.
        laidOut(list).getLayoutManager().findViewByPosition(at).performClick();
    }

    /** The card's "more": the sheet of its other operations. */
    private static RecyclerView more(Dialog card) throws InterruptedException {
        // Tapping "more" in the grid opens an OperationDialog; its list is returned already laid
        // out.
        tap(grid(card), R.id.live_room_more);
        waitFor(() -> shown(OperationDialog.class) != null);
        return laidOut(shown(OperationDialog.class).findViewById(R.id.operation_list));
    }

    private static List<Integer> sheetIds(RecyclerView sheet) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((RAdapter) sheet.getAdapter()).getItems()) {
            if (item instanceof OperationModel) ids.add(((OperationModel) item).getOperationId());
        }
        return ids;
    }

    private static void tapInSheet(RecyclerView sheet, int id) {
        List<?> items = ((RAdapter) sheet.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof OperationModel && ((OperationModel) items.get(i)).getOperationId() == id) {
                // The sheet is not laid out here; this relies on more() having laid it out. The
                // adapter position i is also the layout position.
                sheet.getLayoutManager().findViewByPosition(i).performClick();
                return;
            }
        }
        throw new AssertionError("no operation " + id + " in the sheet");
    }

    @Test
    public void theHostInvitesTheQueuedUserUpFromHisCard() throws Exception {
        // A single unseated application puts 20002 first in the queue, which is the position that
        // gets the invitation.
        apply("9201", "20002", false);
        AudioLiveRoomActivity room = enterAs("20001");
        // the host taps the queued user in the room's seat queue: his card
        RecyclerView queue = room.findViewById(R.id.seat_queue_list);
        // Waits until the queue shows a row and its first item is 20002, so the click lands on the
        // queued user.
        waitFor(() -> queue.getChildCount() > 0 && "20002".equals(((RoomSeatModel) ((RAdapter) queue.getAdapter()).getItems().get(0)).getUserId()));
        queue.getChildAt(0).performClick();
        waitFor(() -> shown(UserSeatUpOperationDialog.class) != null);
        idle(2);
        Dialog card = shown(UserSeatUpOperationDialog.class);
        // the first in the queue: follow, the invitation (its place taken by the minutes and the seat-up button), more
        assertEquals(List.of(R.id.live_room_follow, R.id.live_room_invitation_seat_up, R.id.live_room_more), ids(grid(card)));
        assertEquals(View.VISIBLE, card.findViewById(R.id.minute_layout).getVisibility());
        // The seat-up button sits in the card's minutes area rather than in the grid.
        card.findViewById(R.id.seat_up).performClick();
        // The invitation sets an "invited" flag on the user's application row; the test waits for
        // the flag to exist, then checks that it is true.
        waitFor(() -> store.where("live_seat_applies", "uid", "20002").get(0).has("invited"));
        assertTrue(store.where("live_seat_applies", "uid", "20002").get(0).get("invited").getAsBoolean());
        waitFor(() -> room.getString(R.string.base_operation_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostTakesTheQueuedUserOffTheQueueFromHisCard() throws Exception {
        apply("9202", "20002", false);
        AudioLiveRoomActivity room = enterAs("20001");
        // the card's other operations on a queued user: off the queue, out of the room
        RecyclerView sheet = more(openCard("20002"));
        assertEquals(List.of(R.id.live_room_kick_out_queue, R.id.live_room_kick_out_room), sheetIds(sheet));
        tapInSheet(sheet, R.id.live_room_kick_out_queue);
        // Room 401 holds only this one application, so an empty result means the kick-out removed
        // it.
        waitFor(() -> store.where("live_seat_applies", "lid", "401").isEmpty());
        waitFor(() -> room.getString(R.string.base_operation_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostConfirmingTheKickOutOfTheQueueTakesTheUserOffIt() throws Exception {
        apply("9207", "20002", false);
        enterAs("20001");
        // the host is asked first; his confirm sends the kick-out
        RoomComponentManager.getInstance().getUserOperationComponent()
                .kickOutSeatQueueConfirmed("20002", "Master Zhou", "9207", false).subscribe();
        waitFor(() -> shown(KickOutSeatConfirmDialog.class) != null);
        shown(KickOutSeatConfirmDialog.class).findViewById(R.id.confirm).performClick();
        waitFor(() -> store.where("live_seat_applies", "lid", "401").isEmpty());
    }

    @Test
    public void anInvitationToAUserWhoLeftTheQueueFails() throws Exception {
        apply("9203", "20002", false);
        AudioLiveRoomActivity room = enterAs("20001");
        Dialog card = openCard("20002");
        // the user leaves the queue while the card is open
        store.remove("live_seat_applies", "apply_id", "9203");
        card.findViewById(R.id.seat_up).performClick();
        waitFor(() -> room.getString(R.string.base_operation_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The failed invitation must not recreate an application for 20002.
        assertTrue(store.where("live_seat_applies", "uid", "20002").isEmpty());
    }

    @Test
    public void theHostAsksASeatedUserToLeaveTheSeat() throws Exception {
        // seated true, so 20002 is already on a seat when the card opens.
        apply("9204", "20002", true);
        AudioLiveRoomActivity room = enterAs("20001");
        Dialog card = openCard("20002");
        // a seated user is asked to leave first (the mic and putting out come under more); no queue or talk operations
        RecyclerView grid = grid(card);
        assertEquals(List.of(R.id.live_room_follow, R.id.live_room_please_leave_seat, R.id.live_room_more), ids(grid));
        // under more, with the camera off: turning it on
        List<Integer> more = sheetIds(more(card));
        // On failure the message shows the sheet's ids. The camera must be offered on and not off.
        assertTrue(more.toString(), more.contains(R.id.live_room_enable_camera) && !more.contains(R.id.live_room_disable_camera));
        // The grid was laid out before the sheet opened; tap lays it out again before clicking.
        tap(grid, R.id.live_room_please_leave_seat);
        waitFor(() -> store.where("live_seat_applies", "uid", "20002").isEmpty());
        waitFor(() -> room.getString(R.string.base_operation_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHostPutsAnAudienceUserOutOfTheRoom() throws Exception {
        AudioLiveRoomActivity room = enterAs("20001");
        // 10001 is in the audience through the seeded live_room_users row, and he has no
        // application.
        Dialog card = openCard("10001");
        // in the audience: his home page, and in more: making him a manager, banning his talk, putting him out
        assertEquals(List.of(R.id.live_room_follow, R.id.live_room_watch_home, R.id.live_room_more), ids(grid(card)));
        RecyclerView sheet = more(card);
        assertEquals(List.of(R.id.live_room_setup_manager, R.id.live_room_ban_talk, R.id.live_room_kick_out_room), sheetIds(sheet));
        tapInSheet(sheet, R.id.live_room_kick_out_room);
        // His was the room's only user row, so an empty result means the kick-out took effect. The
        // @After adds the row back.
        waitFor(() -> store.where("live_room_users", "lid", "401").isEmpty());
        waitFor(() -> room.getString(R.string.base_operation_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUserTheHostMadeAManagerIsReadAsOneOnHisNextCard() throws Exception {
        enterAs("20001");
        tapInSheet(more(openCard("10001")), R.id.live_room_setup_manager);
        // The admin row appears once the backend has handled the request.
        waitFor(() -> !store.where("live_room_admins", "uid", "10001").isEmpty());
        // About half a second for the room to take in the change before the second card is opened.
        idle(10);
        // a manager in the audience is offered neither making nor cancelling a manager (the audience menu's rule)
        assertEquals(List.of(R.id.live_room_ban_talk, R.id.live_room_kick_out_room), sheetIds(more(openCard("10001"))));
    }

    @Test
    public void aUserWithNoSeatUpProfileStillGetsHisQuestionCard() throws Exception {
        enterAs("20001");
        // the backend has no profile for 29999: the card opens on an empty question, the stream does not fail
        TestObserver<QuestionInfoDialog.AnalyzeRequest> card = RoomComponentManager.getInstance()
                .getUserOperationComponent().showSeatUpUserProfileDialog("29999", false)
                .observeOn(AndroidSchedulers.mainThread()).test();
        // Waits for either outcome, so an error fails at once through assertNoErrors instead of
        // waiting out the timeout.
        waitFor(() -> shown(QuestionInfoDialog.class) != null || card.errorCount() > 0);
        card.assertNoErrors();
    }

    @Test
    public void aRoomManagerGetsTheQueuedUsersOperationsToo() throws Exception {
        apply("9206", "20002", false);
        // An admin row for 10001 is added before he enters, so the room reads him as a manager.
        // The @After removes it.
        JsonObject manager = new JsonObject();
        manager.addProperty("lid", "401");
        manager.addProperty("uid", "10001");
        store.add("live_room_admins", manager);
        enterAs("10001");
        Dialog card = openCard("20002");
        assertEquals(List.of(R.id.live_room_follow, R.id.live_room_invitation_seat_up, R.id.live_room_more), ids(grid(card)));
        assertEquals(List.of(R.id.live_room_kick_out_queue, R.id.live_room_kick_out_room), sheetIds(more(card)));
    }

    @Test
    public void aUserWhoIsNotTheHostGetsNoOperationsOnAnotherUsersCard() throws Exception {
        apply("9205", "20002", false);
        enterAs("10001");
        Dialog card = openCard("20002");
        // The grid's adapter holds no items at all, not even follow or more.
        assertEquals(0, card.<RecyclerView>findViewById(R.id.user_operation_list).getAdapter().getItemCount());
        assertEquals(View.GONE, card.findViewById(R.id.minute_layout).getVisibility());
    }
}
