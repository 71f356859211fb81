package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.route;
import static com.lanvovo.dashi.live.ThisTestsApp.text;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.LiveRoomManager;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.live.room.widget.bottombar.RoomBottomEditInputBar;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.config.ConfigStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** Chat in the live room `/live/audio_room` (seeded live 301, room 401, IM group "group-401"). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        // this test's app, with the app's activity trackers following it (not an earlier test's)
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // a fresh start: no IM identity left from an earlier test (the stand-in IM and the key-value store live on)
        LoginStore.setUserCloudId("");
        TIMManager.getInstance().logout(null);
    }

    @After
    public void statusAsSeeded() {
        ThisTestsApp.closeWindows();
        // the seed gives 10001 no status, which reads as 0
        JsonObject status = new JsonObject();
        status.addProperty("status", 0);
        store.update("users", "uid", "10001", status);
        // and no IM identity left for the tests after
        LoginStore.setUserCloudId("");
        TIMManager.getInstance().logout(null);
    }

    private static RecyclerView messageList(AudioLiveRoomActivity room) {
        return room.findViewById(R.id.im_list);
    }

    private static int rows(AudioLiveRoomActivity room) {
        RecyclerView list = messageList(room);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of the message list's row at position, as the room shows it (laid out as a user sees it). */
    private static View row(AudioLiveRoomActivity room, int position) {
        RecyclerView list = messageList(room);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(AudioLiveRoomActivity room, String message) {
        RoomBottomEditInputBar bar = room.findViewById(R.id.bottom_edit_bar);
        ((EditText) bar.findViewById(R.id.input)).setText(message);
        bar.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String input(AudioLiveRoomActivity room) {
        return ((EditText) room.findViewById(R.id.bottom_edit_bar).findViewById(R.id.input)).getText().toString();
    }

    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the room started on entering
        }
    }

    /** The seeded user 10001 signed in by the phone page while the room is open; active accounts have status 1. */
    private AudioLiveRoomActivity signedInRoom(boolean active) throws Exception {
        JsonObject status = new JsonObject();
        status.addProperty("status", active ? 1 : 0);
        store.update("users", "uid", "10001", status);
        AudioLiveRoomActivity room = enterRoom();
        ThisTestsApp.signInByPhone(store, "13800000000");
        // the room hears the sign-in and enters again as the user, signing in to IM as them
        waitFor(() -> "10001".equals(TIMManager.getInstance().getLoginUser())
                && "10001".equals(LiveRoomManager.getInstance().getLiveRoomViewModel().getCurrentUserLiveData().getUid()));
        return room;
    }

    @Test
    public void aGuestsTapOnTheMessageInputAsksToSignInAndOpensNoEditBar() throws Exception {
        LoginStore.setToken("");
        AudioLiveRoomActivity room = enterRoom();
        // a guest's room: the visitor bar, whose message input does not open the edit bar
        assertFalse(BaseLingJiFragment.isLogin());
        drainStarted();
        room.findViewById(R.id.live_room_bottom_bar_msg_input_view).performClick();
        // the sign-in route runs its interceptors off the main thread first
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginHolderActivity.class.getName(), started.getComponent().getClassName());
        // the bar stays: no input mode (the edit bar in its place)
        assertEquals(View.VISIBLE, room.findViewById(R.id.bottom_bar).getVisibility());
        assertEquals(0, rows(room));
    }

    @Test
    public void aSignedInUsersTextGoesThroughImIntoTheList() throws Exception {
        AudioLiveRoomActivity room = signedInRoom(true);
        send(room, "hello room");
        waitFor(() -> rows(room) == 1);
        View row = row(room, 0);
        assertEquals("hello room", text(row, R.id.user_content));
        assertEquals("Demo user", text(row, R.id.user_name));
        assertEquals("", input(room));
        // it went out to the room's IM group as the user
        List<TIMMessage> sent = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").getMessage(1, null,
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> messages) {
                        sent.addAll(messages);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10001", sent.get(0).getSender());
    }

    @Test
    public void anotherMembersGroupMessageShowsInTheList() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        TIMMessage message = new TIMMessage();
        TIMCustomElem sender = new TIMCustomElem();
        sender.setData("{\"type\":\"send_user\",\"data\":{\"uid\":\"20002\",\"nickname\":\"Master Zhou\"}}"
                .getBytes(StandardCharsets.UTF_8));
        message.addElement(sender);
        TIMTextElem text = new TIMTextElem();
        text.setText("welcome, everyone");
        message.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, "20002");
        waitFor(() -> rows(room) == 1);
        View row = row(room, 0);
        assertEquals("welcome, everyone", text(row, R.id.user_content));
        assertEquals("Master Zhou", text(row, R.id.user_name));
    }

    @Test
    public void anEmptyTextIsNotSent() throws Exception {
        AudioLiveRoomActivity room = signedInRoom(true);
        send(room, "");
        assertEquals(room.getString(R.string.live_room_send_msg_is_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(room));
    }

    @Test
    public void aUserTheRoomForbidsToSpeakSeesNoShopCartWhileTheShopIsOff() throws Exception {
        // the room bans 10001's talk, and the shop is switched off
        JsonObject ban = new JsonObject();
        ban.addProperty("lid", "401");
        ban.addProperty("uid", "10001");
        store.add("live_room_bans", ban);
        ConfigStore.getInstance().putBoolean("enable_live_service", false);
        try {
            AudioLiveRoomActivity room = signedInRoom(true);
            waitFor(() -> "forbid".equals(LiveRoomManager.getInstance().getLiveRoomViewModel().getCurrentUserLiveData().getRole())
                    && room.findViewById(R.id.live_room_bottom_bar_reward_btn) != null);
            // his bar (the forbidden one's, with its reward button) has no cart to show
            View cart = room.findViewById(R.id.live_room_bottom_bar_shopcart);
            assertTrue(cart == null || !cart.isShown());
        } finally {
            store.remove("live_room_bans", "uid", "10001");
            ConfigStore.getInstance().putBoolean("enable_live_service", true);
        }
    }

    @Test
    public void aMutedUsersSendShowsTheFreezeTipAndSendsNothing() throws Exception {
        // status 0 marks the account as muted
        AudioLiveRoomActivity room = signedInRoom(false);
        send(room, "hello room");
        assertEquals(room.getString(R.string.live_room_freeze), ShadowToast.getTextOfLatestToast());
        assertEquals("hello room", input(room));
        assertEquals(0, rows(room));
    }
}
