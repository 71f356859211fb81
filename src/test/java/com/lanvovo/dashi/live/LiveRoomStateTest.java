/*
 * Tests the room's handling of group messages under Robolectric: each test enters the audio room,
 * injects a custom message into a group conversation as the server would, drains the main looper,
 * then checks the view, dialog, adapter, store row or started activity that should reflect it. The
 * helpers build the payload as UTF-8 JSON of the form {"type":…,"data":…}, with an optional second
 * to_user element naming recipients. So the order is always build, receive, idle, assert. The
 * backend store is shared between tests, and both tests that change it undo the change in a
 * finally block so later tests see the seeded rows.
 */
package com.lanvovo.dashi.live;

import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.text;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.activity.LiveOverActivity;
import com.lanvovo.dashi.live.room.ui.dialog.LinkMicDialog;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The state messages of the live room's IM group (seeded live 301, room 401, group "group-401", host 20001): each
 * goes on to the part of the room that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomStateTest {

    /**
     * The backend's data set, used to sign users in and to add, update or remove the rows a test
     * depends on.
     */
    private Store store;

    @Before
    public void started() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        // Signs in as 10001 before each test, with a token issued by the store's own login, so the
        // room enters as that user.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    /** The room entered and the user 10001 signed in while it is open (as the sign-in page ends). */
    private AudioLiveRoomActivity signedInRoom() throws Exception {
        // The sign-in is repeated after entering and the login broadcast sent, so the open room
        // handles a sign-in as it does when the sign-in page ends.
        AudioLiveRoomActivity room = enterRoom();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        // Tests that address messages to 10001 (invite_sit, kick_out, pb_refresh) rely on this
        // wait having ended first.
        waitFor(() -> "10001".equals(LiveRoomManager.getInstance().getLiveRoomViewModel().getCurrentUserLiveData().getUid()));
        return room;
    }

    /** A custom message of the given type as the IM server delivers it to the group, to the named users only if any. */
    private static void groupMessage(String group, String type, String data, String... toUsers) {
        TIMMessage message = new TIMMessage();
        message.addElement(custom(type, data));
        // With no recipients no to_user element is added and the message is for the whole group.
        // With "10001" the element is {"type":"to_user","data":{"list":["10001"]}}, and two users
        // join as ["a","b"].
        if (toUsers.length > 0) {
            message.addElement(custom("to_user", "{\"list\":[\"" + String.join("\",\"", toUsers) + "\"]}"));
        }
        // The group id picks the conversation, which lets a test send to group-999 instead of the
        // room's group-401.
        TIMManager.getInstance().getConversation(TIMConversationType.Group, group).receive(message, "admin");
        // Runs the main looper's queued tasks so the UI work posted while handling the message is
        // done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TIMCustomElem custom(String type, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // The type is quoted but the data is spliced in raw, so data must already be valid JSON;
        // for example custom("kick_out", "{}") yields {"type":"kick_out","data":{}}.
        elem.setData(("{\"type\":\"" + type + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    /**
     * Each round sleeps 50 ms and then drains the main looper, giving work on other threads real
     * time to post back; idle(20) waits about one second.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first, one line per TextView; a view that is neither a TextView nor a ViewGroup adds
     * nothing, and callers only test the result with contains.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * The first dialog of the given class that is still showing, or null; dialogs dismissed since
     * being shown are skipped by the isShowing check.
     */
    private static Dialog shown(Class<?> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /**
     * Assumes the queue's adapter is an RAdapter of RoomSeatModel items; a position past the
     * list's end throws, so callers wait for a count first.
     */
    private static RoomSeatModel seat(RecyclerView list, int position) {
        return (RoomSeatModel) ((RAdapter) list.getAdapter()).getItems().get(position);
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void thePopularityMessageShowsInTheTopBar() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        groupMessage("group-401", "live_popularity", "{\"popularity\":8888,\"online_num\":77}");
        // Only popularity is checked: 8888 in the payload must read "8888"; online_num is sent but
        // not asserted.
        assertEquals("8888", text(room.findViewById(R.id.live_room_area_info), R.id.popularity));
    }

    @Test
    public void aPopularityMessageOfAnotherRoomsGroupChangesNothing() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // The value shown on entry is read first, so the test holds whatever the room showed
        // before the foreign message.
        String before = text(room.findViewById(R.id.live_room_area_info), R.id.popularity);
        groupMessage("group-999", "live_popularity", "{\"popularity\":8888,\"online_num\":77}");
        assertEquals(before, text(room.findViewById(R.id.live_room_area_info), R.id.popularity));
    }

    @Test
    public void thePbStateMessageShowsThePbFloat() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // Round 3 of 3 with state "end" is expected to show the this-round-ended text and make the
        // float visible.
        groupMessage("group-401", "pb_state_update", "{\"state\":\"end\",\"round\":3,\"total_round\":3}");
        View pb = room.findViewById(R.id.float_view);
        assertEquals(View.VISIBLE, pb.getVisibility());
        assertEquals(room.getString(R.string.live_room_pb_this_end), text(pb, R.id.state));
    }

    @Test
    public void thePbTimeMessageEndsTheRoundInThePbFloat() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        groupMessage("group-401", "pb_time_update", "{\"pb_status\":\"finish\",\"pb_round\":1,\"pb_total_round\":3}");
        assertEquals(room.getString(R.string.live_room_pb_this_finished), text(room.findViewById(R.id.float_view), R.id.state));
    }

    @Test
    public void theControlMicMessageForTheHostShowsHisMicClosed() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        ImageView mic = room.findViewById(R.id.live_room_area_info).findViewById(R.id.teacher_mic);
        // The host's uid 20001 with event "off"; the drawable's resource id tells which icon was
        // set.
        groupMessage("group-401", "control_mic", "{\"uid\":\"20001\",\"event\":\"off\"}");
        assertEquals(R.drawable.live_room_seat_mic_close, shadowOf(mic.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theRewardListMessageShowsTheTopThreeGivers() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        RecyclerView ranking = room.findViewById(R.id.reward_ranking_user_list);
        // the week's list the room loads on entering first: the backend keeps one giver for room 401
        waitFor(() -> ranking.getAdapter().getItemCount() == 1);
        StringBuilder list = new StringBuilder();
        // Four givers: i = 1 appends {"user_id":"30001","nickname":"Giver 1"}, later ones get a
        // leading comma, up to 30004. A count of 3 shows the room keeps only the top three.
        for (int i = 1; i <= 4; i++) {
            list.append(i > 1 ? "," : "").append("{\"user_id\":\"3000").append(i).append("\",\"nickname\":\"Giver ").append(i).append("\"}");
        }
        groupMessage("group-401", "reward_list", "{\"list\":[" + list + "]}");
        assertEquals(3, ranking.getAdapter().getItemCount());
    }

    @Test
    public void theSeatListMessageRefreshesTheSeatQueue() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        RecyclerView list = room.findViewById(R.id.seat_queue_list);
        // The queue fills from the room's info, so its count is waited for before any seat is
        // read.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(seat(list, 0).isEmptySeat());
        // the audio room's queue has its four places from the room's first info on
        assertEquals(4, list.getAdapter().getItemCount());
        // One applicant with count 1; the refreshed queue's first place must then hold 20002.
        groupMessage("group-401", "seat_list", "{\"count\":1,\"list\":[{\"uid\":\"20002\",\"nickname\":\"Master Zhou\",\"apply_id\":\"9003\"}]}");
        assertEquals("20002", seat(list, 0).getUserId());
    }

    @Test
    public void theOutSitMessageReloadsTheSeatQueueFromTheBackend() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", "9004");
        apply.addProperty("lid", "401");
        apply.addProperty("uid", "20002");
        apply.addProperty("nickname", "Master Zhou");
        // An application for room 401 added before entering, so the queue loads with 20002 in the
        // first place.
        store.add("live_seat_applies", apply);
        try {
            AudioLiveRoomActivity room = enterRoom();
            RecyclerView list = room.findViewById(R.id.seat_queue_list);
            waitFor(() -> list.getAdapter().getItemCount() > 0 && "20002".equals(seat(list, 0).getUserId()));
            // the user's application has ended at the backend; the group hears that he left
            store.remove("live_seat_applies", "apply_id", "9004");
            groupMessage("group-401", "out_sit", "{\"uid\":\"20002\",\"apply_id\":\"9004\"}");
            waitFor(() -> seat(list, 0).isEmptySeat());
        } finally {
            // Repeated in finally so a failed assertion does not leave the row behind for later
            // tests.
            store.remove("live_seat_applies", "apply_id", "9004");
        }
    }

    @Test
    public void theInviteSitMessageShowsTheInviteToTheInvitedUser() throws Exception {
        signedInRoom();
        // Addressed to 10001, the signed-in user, so the invite dialog must show the message's
        // text.
        groupMessage("group-401", "invite_sit", "{\"uid\":\"20001\",\"apply_id\":\"9005\",\"msg\":\"Come up to the seat\"}", "10001");
        Dialog invite = shown(LinkMicDialog.class);
        assertTrue(texts(invite.getWindow().getDecorView()).contains("Come up to the seat"));
    }

    @Test
    public void anInviteSitMessageForAnotherUserShowsNothing() throws Exception {
        signedInRoom();
        // The same invite addressed to 20002 only; the signed-in 10001 must see no invite dialog.
        groupMessage("group-401", "invite_sit", "{\"uid\":\"20001\",\"apply_id\":\"9006\",\"msg\":\"Come up to the seat\"}", "20002");
        assertNull(shown(LinkMicDialog.class));
    }

    @Test
    public void theKickOutMessageTellsTheUserHeIsOut() throws Exception {
        AudioLiveRoomActivity room = signedInRoom();
        // Empty data addressed to 10001; the newest dialog is taken as the tip and must carry the
        // kick-out text.
        groupMessage("group-401", "kick_out", "{}", "10001");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(texts(tip.getWindow().getDecorView()).contains(room.getString(R.string.live_room_kick_out_tip_content)));
    }

    @Test
    public void theAlertMessageShowsItsTip() throws Exception {
        enterRoom();
        groupMessage("group-401", "alert_msg", "{\"msg\":\"The master takes a short break\"}");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(texts(tip.getWindow().getDecorView()).contains("The master takes a short break"));
    }

    /** The gift panel opened by its button in the signed-in room, its gifts loaded. */
    private static View giftPanel(AudioLiveRoomActivity room) throws Exception {
        // The drawer belongs to the reward module, so its ids come from that module's R class.
        View drawer = room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer);
        room.findViewById(R.id.live_room_bottom_bar_reward_btn).performClick();
        // Opening the panel loads its gifts; the wait ends once the gift list exists and has at
        // least one row.
        waitFor(() -> {
            RecyclerView gifts = drawer.findViewById(com.lanvovo.dashi.reward.R.id.tool_box_list);
            return gifts != null && gifts.getAdapter() != null && gifts.getAdapter().getItemCount() > 0;
        });
        // the panel loads the balance when it is shown as well
        idle(20);
        return drawer;
    }

    @Test
    public void aGiftSentShowsTheCoinsLeftInTheGiftPanel() throws Exception {
        JsonObject coins = new JsonObject();
        coins.addProperty("coin", "100");
        // Gives 10001 a balance of 100 before entering, so the panel's balance can be checked
        // before and after a gift.
        store.update("users", "uid", "10001", coins);
        try {
            AudioLiveRoomActivity room = signedInRoom();
            // the balance as the room loads it (after a recharge)
            BroadcastUtils.sendBroadcast3("action_update_ingot");
            View panel = giftPanel(room);
            waitFor(() -> text(panel, com.lanvovo.dashi.reward.R.id.ingot_recharge).startsWith("100"));
            RecyclerView gifts = panel.findViewById(com.lanvovo.dashi.reward.R.id.tool_box_list);
            // Measured and laid out at 1000 by 1000 so the list creates its row views; without a
            // layout it has no children and no gift could be clicked.
            gifts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            gifts.layout(0, 0, 1000, 1000);
            // Every row whose description reads "Rose" has its price area clicked to select that
            // gift.
            for (int i = 0; i < gifts.getChildCount(); i++) {
                if ("Rose".contentEquals(((TextView) gifts.getChildAt(i).findViewById(com.lanvovo.dashi.reward.R.id.desc)).getText())) {
                    gifts.getChildAt(i).findViewById(com.lanvovo.dashi.reward.R.id.ingot_layout).performClick();
                }
            }
            // About 200 ms for the selection to settle before the send button is pressed.
            idle(4);
            panel.findViewById(com.lanvovo.dashi.reward.R.id.reward).performClick();
            // the backend takes the 10 coins and the room's group tells the sender what is left
            waitFor(() -> text(panel, com.lanvovo.dashi.reward.R.id.ingot_recharge).startsWith("90"));
            // The store must agree with the panel: 100 less the Rose's 10 leaves "90".
            assertEquals("90", store.find("users", "uid", "10001").get("coin").getAsString());
        } finally {
            // the seed gives 10001 no coins, which reads as 0
            coins.addProperty("coin", "0");
            store.update("users", "uid", "10001", coins);
        }
    }

    @Test
    public void thePbRefreshMessageShowsTheUsersPbCountInTheGiftPanel() throws Exception {
        AudioLiveRoomActivity room = signedInRoom();
        View panel = giftPanel(room);
        // A pb count of 7 for 10001; the expected text is reward_pb_count formatted with 7.
        groupMessage("group-401", "pb_refresh", "{\"pb_number\":7}", "10001");
        assertEquals(room.getString(com.lanvovo.dashi.reward.R.string.reward_pb_count, 7),
                text(panel, com.lanvovo.dashi.reward.R.id.pb_count));
    }

    @Test
    public void theLiveOverMessageEndsTheRoomOnTheOverPage() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // getNextStartedActivity removes each intent it returns, so the empty loop drains the
        // screens started on entry, leaving only the over page's intent to find later.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the room started on entering
        }
        assertFalse(room.isFinishing());
        // The info names room 401 of live 301; the room must start LiveOverActivity and then
        // finish.
        groupMessage("group-401", "live_over", "{\"info\":{\"id\":\"401\",\"live_id\":\"301\"}}");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent over = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveOverActivity.class.getName(), over.getComponent().getClassName());
        waitFor(room::isFinishing);
    }
}
