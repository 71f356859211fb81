/*
 * Drives the host's seat invitation through room 401 and checks both the backend store and the
 * room's UI. Each test first seeds a seat application row with `application`, with or without the
 * invited mark. It then opens the room with `invitedInRoom`, which signs the user in and delivers
 * an `invite_sit` group message so that the `LinkMicDialog` appears. The test taps confirm or
 * cancel and asserts on the `live_seat_applies` row, the user's role, the seat queue and the
 * bottom bar. `@After` closes the windows and deletes every application of lid 401, so each test
 * starts from exactly one seeded row.
 */
package com.lanvovo.dashi.live;

import static com.lanvovo.dashi.live.ThisTestsApp.text;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.dialog.LinkMicDialog;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The user 10001 in the live room `/live/audio_room` (seeded live 301, room 401, group "group-401", host 20001) answers
 * the host's invitation up to the seat (the group's invite_sit to him): accepting seats him, refusing ends his
 * application.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomInviteTest {

    /**
     * Backend store shared by the helpers and assertions; reassigned before every test.
     */
    private Store store;

    @Before
    public void started() {
        // Seeding and assertions go through this store rather than through the app.
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        // The token comes from the store's own login, so the app's requests carry a session the
        // backend accepts for uid 10001.
        LoginStore.setToken(store.login("10001"));
    }

    @After
    public void roomAsSeeded() {
        ThisTestsApp.closeWindows();
        // Without this, the next test's `application` would add a second row with apply_id 9301,
        // and `find`/`where` could see the stale one.
        store.remove("live_seat_applies", "lid", "401");
    }

    /** The user's application in room 401, invited by the host as live/finish/pub/call marks it (or not). */
    private void application(boolean invited) {
        // Ids must agree with the invite message: apply_id 9301 and lid 401 are the values sent in
        // `invite_sit`.
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", "9301");
        apply.addProperty("lid", "401");
        apply.addProperty("uid", "10001");
        apply.addProperty("nickname", "Demo user");
        apply.addProperty("question", "career");
        // Only an invited row gets `invited` and `pub_call_duration`; the third test leaves them
        // out to get the backend's "no invitation" answer.
        if (invited) {
            apply.addProperty("invited", true);
            apply.addProperty("pub_call_duration", "10");
        }
        store.add("live_seat_applies", apply);
    }

    /** Room 401 entered by its route, 10001 signed in by the phone page while it is open, the host's invite shown. */
    private AudioLiveRoomActivity invitedInRoom() throws Exception {
        AudioLiveRoomActivity room = ThisTestsApp.openRoom(ThisTestsApp.roomIntent("401", "301")).get();
        // The area info header only shows a name once the room's info has loaded, so signing in
        // waits until then.
        waitFor(() -> room.findViewById(R.id.live_room_area_info) != null
                && text(room.findViewById(R.id.live_room_area_info), R.id.name).length() > 0);
        ThisTestsApp.signInByPhone(store, "13800000000");
        // The invite is addressed to 10001, so the room's view model must hold that user before
        // the message arrives.
        waitFor(() -> "10001".equals(LiveRoomManager.getInstance().getLiveRoomViewModel().getCurrentUserLiveData().getUid()));
        // as the IM server tells the invited user
        TIMMessage message = new TIMMessage();
        // Two custom elements in one message: `invite_sit` carries host 20001, apply 9301 and the
        // text shown, and `to_user` lists who it is for.
        message.addElement(custom("invite_sit", "{\"uid\":\"20001\",\"apply_id\":\"9301\",\"msg\":\"Come up to the seat\"}"));
        message.addElement(custom("to_user", "{\"list\":[\"10001\"]}"));
        // Delivered as if from sender "admin" on group-401, the room's IM group, as a server push
        // would be.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, "admin");
        waitFor(() -> shown(LinkMicDialog.class) != null);
        return room;
    }

    private static TIMCustomElem custom(String type, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // The payload is spliced in raw, so it must already be valid JSON; e.g. type "to_user"
        // with `{"list":["10001"]}` yields `{"type":"to_user","data":{"list":["10001"]}}` as UTF-8
        // bytes.
        elem.setData(("{\"type\":\"" + type + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    private static Dialog shown(Class<?> type) {
        // Returns the first dialog of the type that is still showing; gives null when none is
        // showing, which the refusal test relies on after a dismiss.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static UserRoleEnum role() {
        return LiveRoomManager.getInstance().getLiveRoomViewModel().getUserRoleLiveData().getRole();
    }

    private static RoomSeatModel seat(RecyclerView list, int position) {
        // The cast assumes the list uses `RAdapter` with `RoomSeatModel` items; position 0 is the
        // first queue entry.
        return (RoomSeatModel) ((RAdapter) list.getAdapter()).getItems().get(position);
    }

    @Test
    public void acceptingTheInvitationSeatsTheUser() throws Exception {
        application(true);
        AudioLiveRoomActivity room = invitedInRoom();
        RecyclerView list = room.findViewById(R.id.seat_queue_list);
        // Before accepting, the user waits first in the queue.
        waitFor(() -> "10001".equals(seat(list, 0).getUserId()));
        // Safe to dereference: `invitedInRoom` only returns once the dialog is showing.
        shown(LinkMicDialog.class).findViewById(R.id.confirm).performClick();
        waitFor(() -> "Application 9301 has taken the seat".equals(ShadowToast.getTextOfLatestToast()));
        // The backend's row records the seating itself, not only the UI.
        assertTrue(store.find("live_seat_applies", "apply_id", "9301").get("seated").getAsBoolean());
        // the group's new seat list: he is a seated user with the seated user's bottom bar, no longer waiting in the queue
        waitFor(() -> role() == UserRoleEnum.SEAT_UP_USER);
        // Once seated, he has left the queue, so its first entry is an empty seat.
        assertTrue(seat(list, 0).isEmptySeat());
        // The gallery button belongs to the seated user's bottom bar; the third test expects it
        // absent.
        assertNotNull(room.findViewById(R.id.live_room_bottom_bar_gallery_btn));
    }

    @Test
    public void refusingTheInvitationEndsTheApplication() throws Exception {
        application(true);
        invitedInRoom();
        shown(LinkMicDialog.class).findViewById(R.id.cancel).performClick();
        // Refusal deletes the application; nothing of lid 401 remains.
        waitFor(() -> store.where("live_seat_applies", "lid", "401").isEmpty());
        assertNull(shown(LinkMicDialog.class));
    }

    @Test
    public void acceptingAnInvitationTheBackendHasNotMadeSeatsNobody() throws Exception {
        application(false);
        AudioLiveRoomActivity room = invitedInRoom();
        shown(LinkMicDialog.class).findViewById(R.id.confirm).performClick();
        waitFor(() -> "no invitation to the seat".equals(ShadowToast.getTextOfLatestToast()));
        // Runs any main-thread work still pending after the toast, so the negative checks below
        // see the settled room.
        shadowOf(Looper.getMainLooper()).idle();
        // No `seated` key at all: the backend refused before touching the row.
        assertFalse(store.find("live_seat_applies", "apply_id", "9301").has("seated"));
        assertTrue(role() != UserRoleEnum.SEAT_UP_USER);
        assertEquals("10001", seat(room.findViewById(R.id.seat_queue_list), 0).getUserId());
        assertNull(room.findViewById(R.id.live_room_bottom_bar_gallery_btn));
    }
}
