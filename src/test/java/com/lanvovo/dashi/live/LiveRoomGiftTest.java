package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.enums.UserRoleEnum;
import com.lanvovo.dashi.live.enums.UserRoleState;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.pay.internal.live.RechargeLiveActivity;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The gift panel of the live room `/live/audio_room` (seeded live 301, room 401, host 20001). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomGiftTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private AudioLiveRoomActivity enterRoom() throws Exception {
        return ThisTestsApp.openRoom(ThisTestsApp.roomIntent("401", "301")).get();
    }

    private static void idleFor(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The room entered by its route by a guest (no sign-in token). */
    private AudioLiveRoomActivity enterRoomAsGuest() throws Exception {
        LoginStore.setToken("");
        AudioLiveRoomActivity room = enterRoom();
        waitFor(() -> LoginStore.getToken().isEmpty() && roleIs(UserRoleEnum.VISITOR)
                && room.findViewById(R.id.live_room_bottom_bar_reward_btn) != null);
        return room;
    }

    /** The user signs in (as the login page does it: token, then the login broadcast the room reloads on). */
    private void signInInRoom() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        for (int i = 0; i < 10 && !roleIs(UserRoleEnum.NORMAL_USER); i++) {
            idleFor(1000);
        }
        waitFor(() -> roleIs(UserRoleEnum.NORMAL_USER));
        idleFor(300);
    }

    /** The role the room has given the user (the bottom bar follows it). */
    private static boolean roleIs(UserRoleEnum role) {
        UserRoleState state = RoomComponentManager.getInstance().getRoomViewModel().getUserRoleLiveData();
        return state != null && state.getRole() == role;
    }

    private void setCoins(String coins) {
        JsonObject change = new JsonObject();
        change.addProperty("coin", coins);
        store.update("users", "uid", "10001", change);
    }

    private static String text(AudioLiveRoomActivity room, int id) {
        return ((TextView) room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer).findViewById(id)).getText().toString();
    }

    private static RecyclerView giftList(AudioLiveRoomActivity room) {
        return room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer)
                .findViewById(com.lanvovo.dashi.reward.R.id.tool_box_list);
    }

    /** Opens the gift panel by its button, picks the gift named by a touch at its cell, and sends it. */
    private void sendGift(AudioLiveRoomActivity room, String name) throws Exception {
        room.findViewById(R.id.live_room_bottom_bar_reward_btn).performClick();
        waitFor(() -> giftList(room) != null && giftList(room).getChildCount() == 3);
        // the panel loads its list when it is shown as well: the pick comes after both loads
        idleFor(1000);
        RecyclerView list = giftList(room);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView label = item.findViewById(com.lanvovo.dashi.reward.R.id.desc);
            if (label != null && name.contentEquals(label.getText())) {
                omc.tz.sxcmj.Touch.on(item.findViewById(com.lanvovo.dashi.reward.R.id.ingot_layout));
            }
        }
        idleFor(200);
        room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer)
                .findViewById(com.lanvovo.dashi.reward.R.id.reward).performClick();
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void aGuestTappingTheGiftButtonIsAskedToLogIn() throws Exception {
        AudioLiveRoomActivity room = enterRoomAsGuest();
        room.findViewById(R.id.live_room_bottom_bar_reward_btn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginHolderActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((IngotDrawerGroup) room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer)).isOpened());
    }

    @Test
    public void aSignedInUserSendsAGiftPaidFromHisCoinsAndIsSentToRechargeForOneHeCannotPay() throws Exception {
        setCoins("100");
        try {
            AudioLiveRoomActivity room = enterRoomAsGuest();
            signInInRoom();
            // the panel, opened, loads the user's balance and shows it
            room.findViewById(R.id.live_room_bottom_bar_reward_btn).performClick();
            waitFor(() -> text(room, com.lanvovo.dashi.reward.R.id.ingot_recharge).startsWith("100"));
            sendGift(room, "Rose");
            // the gifts the backend gives: the activity gift first, then the coin gifts
            assertEquals(3, giftList(room).getAdapter().getItemCount());
            waitFor(() -> "90".equals(store.find("users", "uid", "10001").get("coin").getAsString()));
            JsonObject record = store.find("coin_records", "description", "Rose");
            assertEquals("20001", record.get("teacher_uid").getAsString());
            assertEquals("Rose", record.get("description").getAsString());
            // sent for the room (lid), as the room's other requests and its recharge name it
            assertEquals("401", record.get("lid").getAsString());

            // a gift dearer than the coins left opens the room's recharge, and nothing is spent
            idleFor(1000);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            sendGift(room, "Castle");
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent recharge = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RechargeLiveActivity.class.getName(), recharge.getComponent().getClassName());
            assertEquals("401", recharge.getStringExtra("extra_live_charge_lid"));
            assertEquals("90", store.find("users", "uid", "10001").get("coin").getAsString());
        } finally {
            setCoins("0");
            store.remove("coin_records", "uid", "10001");
        }
    }

    @Test
    public void theGiftPanelLaysItsGiftsOutOnTheScreen() throws Exception {
        AudioLiveRoomActivity room = enterRoomAsGuest();
        signInInRoom();
        room.findViewById(R.id.live_room_bottom_bar_reward_btn).performClick();
        // the gifts the backend gives, as the grid lays them out in the panel
        waitFor(() -> giftList(room) != null && giftList(room).getChildCount() == 3);
        TextView second = giftList(room).getChildAt(1).findViewById(com.lanvovo.dashi.reward.R.id.desc);
        assertEquals("Rose", second.getText().toString());
        assertTrue(second.getWidth() > 0 && second.getHeight() > 0);
        // the gift tab's send row offers 打赏 alone (赠送 is the pack's)
        View drawer = room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer);
        assertEquals(View.VISIBLE, drawer.findViewById(com.lanvovo.dashi.reward.R.id.reward).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(com.lanvovo.dashi.reward.R.id.pack_input).getVisibility());
    }
}
