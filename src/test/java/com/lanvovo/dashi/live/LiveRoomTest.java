package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.roomOfLiveCard;
import static com.lanvovo.dashi.live.ThisTestsApp.route;
import static com.lanvovo.dashi.live.ThisTestsApp.shownDialog;
import static com.lanvovo.dashi.live.ThisTestsApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.activity.LiveOverActivity;
import com.lanvovo.dashi.live.room.ui.component.base.RoomComponentManager;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.PlainConfirmDialog;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The live room `/live/audio_room` (seeded live 301, room 401) opened by its route, and the live-ended page `/live/over`. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        // this test's app, with the app's activity trackers following it (not an earlier test's)
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private AudioLiveRoomActivity enterRoom() throws Exception {
        return ThisTestsApp.openRoom(ThisTestsApp.roomIntent("401", "301")).get();
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void roomOpenedByItsRouteListsTheHostsGoods() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View goods = room.findViewById(R.id.goods_layout);
        RecyclerView list = goods.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the goods the backend keeps for the room's host (20001)
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, goods.getVisibility());
    }

    @Test
    public void overShowsTheHostFromTheBackend() throws Exception {
        JsonObject fan = new JsonObject();
        fan.addProperty("uid", "20002");
        fan.addProperty("teacher_uid", "20001");
        store.add("follows", fan);
        try {
            IMRoomInfoModel room = new IMRoomInfoModel();
            room.setId("401");
            room.setLiveId("301");
            room.setImGroupId("group-401");
            Bundle extras = new Bundle();
            extras.putSerializable("extra_room_info", room);
            extras.putBoolean("extra_follow_host", false);
            Intent intent = route("/live/over", extras);
            LiveOverActivity over = Robolectric.buildActivity(LiveOverActivity.class, intent).setup().get();
            View content = over.findViewById(R.id.content_layout);
            waitFor(() -> text(content, R.id.name).length() > 0);
            assertEquals("Master Lin", text(content, R.id.name));
            // the host's fans as the backend counts them
            assertEquals("1", text(content, R.id.fans_count));
        } finally {
            store.remove("follows", "uid", "20002");
        }
    }

    @Test
    public void roomEntersShowingItsHostFromTheBackend() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        waitFor(() -> room.findViewById(R.id.live_room_area_info) != null
                && text(room.findViewById(R.id.live_room_area_info), R.id.name).length() > 0);
        assertEquals("Master Lin", text(room.findViewById(R.id.live_room_area_info), R.id.name));
    }

    /**
     * The microphone and camera prompt waits 3 s after the entry; a user who leaves the room before is asked nothing
     * on the page he went back to (the prompt read the room's context after it was gone, and threw).
     */
    @Test
    public void aRoomLeftWithinThreeSecondsOfItsEntryPromptsForNoPermission() throws Exception {
        AudioLiveRoomActivity room = ThisTestsApp.enterRoom();
        // the entry's end, which shows the bottom bar
        waitFor(() -> room.findViewById(R.id.bottom_bar).isShown());
        ThisTestsApp.closeWindows();
        assertTrue(room.isDestroyed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shownDialog(PlainConfirmDialog.class));
    }

    /**
     * The room as a user sees it: no animation layer lies over it while nothing plays (the gift video's layer
     * covered the whole room white), the chat list has its height and the bottom bar sits at the window's bottom.
     */
    @Test
    public void roomShowsItsChatAndBottomBarWithNoAnimationLayerOverThem() throws Exception {
        AudioLiveRoomActivity room = ThisTestsApp.enterRoom();
        assertEquals(View.GONE, room.findViewById(R.id.video_view).getVisibility());
        RecyclerView chat = room.findViewById(R.id.im_list);
        assertTrue(chat.isShown() && chat.getHeight() > 0);
        View bottomBar = room.findViewById(R.id.bottom_bar);
        int[] at = new int[2];
        bottomBar.getLocationInWindow(at);
        assertEquals(room.getWindow().getDecorView().getHeight(), at[1] + bottomBar.getHeight());
    }

    /** Two gift animations arrive one after the other, before the first has started playing. */
    @Test
    public void aGiftAnimationArrivingBeforeTheFirstStartsWaitsItsTurn() throws Exception {
        AudioLiveRoomActivity room = ThisTestsApp.enterRoom();
        List<DataSource> opened = new ArrayList<>();
        // the player opens each address; its preparation is left pending
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, -1);
        });
        RoomComponentManager.getInstance().getAnimComponent().playAnimByUrl("http://127.0.0.1/first.mp4");
        RoomComponentManager.getInstance().getAnimComponent().playAnimByUrl("http://127.0.0.1/second.mp4");
        // the video layer's surface comes up: the player opens what the queue gave it
        TextureView layer = (TextureView) ((ViewGroup) room.findViewById(R.id.video_view)).getChildAt(0);
        layer.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        assertEquals("the first opened, the second waiting", List.of(DataSource.toDataSource("http://127.0.0.1/first.mp4")), opened);
    }

    /** The host's card, opened by a touch on his avatar at the top bar's start, beside the bar's back arrow (not under it). */
    @Test
    public void aTouchOnTheHostsAvatarOpensHisCardWithHisLiveCount() throws Exception {
        AudioLiveRoomActivity room = ThisTestsApp.enterRoom();
        View avatar = room.findViewById(R.id.live_room_area_info).findViewById(R.id.avatar);
        View back = ((com.talvavan.lingjidashi.base.lib.view.TopBar) room.findViewById(R.id.top_bar)).getBackView();
        int[] backAt = new int[2];
        int[] avatarAt = new int[2];
        back.getLocationInWindow(backAt);
        avatar.getLocationInWindow(avatarAt);
        assertTrue(backAt[0] + back.getWidth() <= avatarAt[0]);
        // signed in as the sign-in page ends it (the login broadcast), the touch opens the host's card with his lives
        com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils.sendBroadcast3("action_login_success");
        omc.tz.sxcmj.Touch.on(avatar);
        waitFor(() -> hostCard() != null);
        assertEquals(room.getString(R.string.live_room_live_count, String.valueOf(store.where("lives", "uid", "20001").size())),
                text(hostCard().getWindow().getDecorView(), R.id.live_badge_live_count_num));
    }

    private static android.app.Dialog hostCard() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof com.lanvovo.dashi.live.room.ui.dialog.TeacherInfoDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /**
     * A user who follows the host enters the room of the first card on home's live tab and stays signed in. The top bar
     * shows the entry to the host's fans group (the room info's community_group) with its word; touched, it opens the
     * group's dialog, its rights and its join button (去升级) inside the window; the join button touched makes him a
     * member and closes the dialog. Left and entered again, the entry shows the member's gold icon and, touched, opens
     * the group's chat room.
     */
    @Test
    public void aSignedInUserEntersTheRoomOfACardOnHomesLiveListStaysSignedInAndJoinsTheHostsFansGroup() throws Exception {
        List<JsonObject> follows = store.where("follows", "uid", "10001");
        List<JsonObject> members = store.where("fans_group_members", "group_id", "fg1");
        JsonObject fan = new JsonObject();
        fan.addProperty("uid", "10001");
        fan.addProperty("teacher_uid", "20001");
        store.add("follows", fan);
        try {
            // the first card: the room 401 of the live 301
            Intent intent = roomOfLiveCard(0);
            LiveInfoModel live = (LiveInfoModel) intent.getSerializableExtra("extra_live_info");
            assertEquals("401", live.getId());
            assertEquals("301", live.getLiveId());
            AudioLiveRoomActivity room = ThisTestsApp.openRoom(intent).get();
            waitFor(() -> room.findViewById(R.id.live_room_area_info) != null
                    && text(room.findViewById(R.id.live_room_area_info), R.id.name).length() > 0);
            assertEquals("Master Lin", text(room.findViewById(R.id.live_room_area_info), R.id.name));
            // he is in as himself, still signed in
            assertTrue(LoginStore.isLogin());
            waitFor(() -> "10001".equals(TIMManager.getInstance().getLoginUser()));

            // in once the room shows its bottom bar: the top bar's entry to the host's fans group shows its word
            waitFor(() -> shown(room, R.id.bottom_bar));
            View entry = room.findViewById(R.id.follow_join_group);
            TextView join = entry.findViewById(R.id.join);
            assertTrue(entry.isShown() && join.isShown() && entry.getWidth() > 0);
            assertEquals(room.getString(R.string.live_room_join_fans_group), join.getText().toString());
            omc.tz.sxcmj.Touch.on(entry);
            waitFor(() -> fansGroupDialog() != null
                    && text(fansGroupDialog().getWindow().getDecorView(), R.id.header_fans_group_right_title).length() > 0);
            android.app.Dialog dialog = fansGroupDialog();
            View window = dialog.getWindow().getDecorView();
            RecyclerView rights = window.findViewById(R.id.base_refresh_list);
            waitFor(() -> rights.getAdapter() != null && rights.getAdapter().getItemCount() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            // the rights rows (the backend's rules between spacers) and the footer's join button lie inside the window
            View rule = rights.findViewById(R.id.live_fans_group_right_layout);
            View button = window.findViewById(R.id.reward);
            assertTrue(rule != null && rule.isShown() && rule.getHeight() > 0 && bottomIn(rule) <= window.getHeight());
            assertEquals("Badge", text(rule, R.id.live_fans_group_right_title));
            assertEquals(room.getString(R.string.live_fans_go_up), ((TextView) button).getText().toString());
            assertTrue(button.isShown() && button.getHeight() > 0 && bottomIn(button) <= window.getHeight());
            omc.tz.sxcmj.Touch.on(button);
            waitFor(() -> !dialog.isShowing());
            assertTrue(store.where("fans_group_members", "group_id", "fg1").stream().anyMatch(m -> "10001".equals(m.get("uid").getAsString())));

            // left by the close button (确定), entered again: he is a member, the entry opens the group's chat room
            omc.tz.sxcmj.Touch.on(room.findViewById(R.id.live_room_close_room));
            waitFor(() -> shownDialog(com.lanvovo.dashi.live.room.ui.dialog.CloseRoomConfirmDialog.class) != null);
            omc.tz.sxcmj.Touch.on(shownDialog(com.lanvovo.dashi.live.room.ui.dialog.CloseRoomConfirmDialog.class).findViewById(R.id.right));
            waitFor(room::isFinishing);
            AudioLiveRoomActivity again = ThisTestsApp.openRoom(roomOfLiveCard(0)).get();
            waitFor(() -> shown(again, R.id.bottom_bar) && shown(again, R.id.follow_join_group)
                    && again.findViewById(R.id.follow_join_group).findViewById(R.id.gold).isShown());
            View entryAgain = again.findViewById(R.id.follow_join_group);
            android.widget.ImageView gold = entryAgain.findViewById(R.id.gold);
            assertTrue(gold.getDrawable() != null && gold.getWidth() > 0);
            touchOpensFansGroupChat(entryAgain);
        } finally {
            // his follows and the group's members as they were
            store.remove("follows", "uid", "10001");
            follows.forEach(f -> store.add("follows", f));
            store.remove("fans_group_members", "group_id", "fg1");
            members.forEach(m -> store.add("fans_group_members", m));
        }
    }

    private static boolean shown(android.app.Activity screen, int id) {
        View view = screen.findViewById(id);
        return view != null && view.isShown();
    }

    private static int bottomIn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight();
    }

    /** A member's touch on the fans group's entry (the room's, or the card on a master's page) starts its chat room: fg1's, im_fg1. */
    public static void touchOpensFansGroupChat(View entry) throws InterruptedException {
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        omc.tz.sxcmj.Touch.on(entry);
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent chat = app.getNextStartedActivity();
        assertEquals(com.lanvovo.dashi.association.chat.FansGroupChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("fg1", chat.getStringExtra(com.lanvovo.dashi.association.AssociationConfig.Extras.ROOM_ID));
        assertEquals("im_fg1", chat.getStringExtra(com.lanvovo.dashi.association.AssociationConfig.Extras.GROUP_IM_ID));
    }

    /** The fans group's dialog (FansGroupFragment's) shown, from the room or a master's page. */
    public static android.app.Dialog fansGroupDialog() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.live_fans_group_right_footer) != null) return dialog;
        }
        return null;
    }

    /** The seeded video live (303, room 403, its third card) entered from the live tab: a message sent shows in the video room's text row. */
    @Test
    public void aMessageSentInAVideoLiveEnteredFromTheLiveTabShowsInItsVideoRow() throws Exception {
        JsonObject active = new JsonObject();
        active.addProperty("status", 1);
        JsonObject before = new JsonObject();
        before.add("status", store.find("users", "uid", "10001").get("status"));
        store.update("users", "uid", "10001", active);
        try {
            Intent intent = roomOfLiveCard(2);
            assertTrue(((LiveInfoModel) intent.getSerializableExtra("extra_live_info")).isVideoLive());
            AudioLiveRoomActivity room = ThisTestsApp.openRoom(intent).get();
            // the video room's layout, its host's picture under the room's parts
            assertNotNull(room.findViewById(R.id.liveView));
            waitFor(() -> "10001".equals(TIMManager.getInstance().getLoginUser()) && room.findViewById(R.id.live_room_area_info) != null
                    && text(room.findViewById(R.id.live_room_area_info), R.id.name).length() > 0);
            View bar = room.findViewById(R.id.bottom_edit_bar);
            ((TextView) bar.findViewById(R.id.input)).setText("hello video room");
            bar.findViewById(R.id.send).performClick();
            RecyclerView chat = room.findViewById(R.id.im_list);
            waitFor(() -> chat.getAdapter() != null && chat.getAdapter().getItemCount() == 1);
            chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            chat.layout(0, 0, 1080, 1920);
            View row = chat.findViewHolderForAdapterPosition(0).itemView;
            // live_room_im_video_item_text: the sender's name before the text, no bubble
            assertNotNull(row.findViewById(R.id.left_layout));
            assertEquals("Demo user : ", text(row, R.id.user_name));
            assertTrue(text(row, R.id.user_content).endsWith("hello video room"));
        } finally {
            store.update("users", "uid", "10001", before);
        }
    }
}
