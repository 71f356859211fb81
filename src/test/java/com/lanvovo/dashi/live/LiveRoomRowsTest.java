/*
 * Robolectric tests that enter the audio live room and push group IM messages into its group
 * "group-401" as if another member sent them, then check the row each message gets in the room's
 * message list. Each test enters the room, builds a TIMMessage whose first element is a send_user
 * custom element naming the sender and whose second element is the payload, and hands it to the
 * group conversation's receive. It then polls the list's adapter count and lays out the
 * RecyclerView so the row's view can be read or clicked. The backend store is shared across tests,
 * so tests that add follows or orders either measure the count first or remove what they add in a
 * finally block.
 */
package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.text;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.lanvovo.dashi.reward.drawer.IngotDrawerGroup;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.share.ShareDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The rows of the entered live room's message list `/live/audio_room` (seeded live 301, room 401, IM group
 * "group-401", host 20001): each kind of group message another member sends, as the IM converter makes it, shows
 * its own row, and a row's button does what the room does for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomRowsTest {

    /**
     * The backend's data store, fetched again before each test; tests read orders and follows from
     * it to check what a row's button did.
     */
    private Store store;

    @Before
    public void started() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
    }

    /**
     * Teardown closes whatever windows the test left open before clearing the IM account, so every
     * test starts with no signed-in IM identity.
     */
    @After
    public void signedOut() {
        ThisTestsApp.closeWindows();
        // no IM identity left for the tests after
        LoginStore.setUserCloudId("");
    }

    /**
     * The user signs in (what the sign-in stores: uid, token and the IM account the backend gives him, which the
     * room's buttons check).
     */
    private void signIn() {
        // Only tests that click a button sign in; the rows themselves are checked as a guest.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // The IM account is read from the seeded users row rather than hard-coded, so it matches
        // what the backend gives on sign-in.
        LoginStore.setUserCloudId(store.find("users", "uid", "10001").get("cloud_username").getAsString());
    }

    /** Master Zhou (20002) sends the room's group a custom message of this type and data. */
    private static void receive(String type, String data) {
        // The send_user element goes first and the payload second, the same order every message
        // built in this file uses.
        TIMMessage message = new TIMMessage();
        message.addElement(custom("send_user", "{\"uid\":\"20002\",\"nickname\":\"Master Zhou\"}"));
        message.addElement(custom(type, data));
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, "20002");
    }

    private static TIMCustomElem custom(String type, String data) {
        TIMCustomElem elem = new TIMCustomElem();
        // The data argument is pasted in raw, so it must already be JSON; for example
        // custom("follow_user", "{}") gives the bytes of {"type":"follow_user","data":{}}.
        elem.setData(("{\"type\":\"" + type + "\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8));
        return elem;
    }

    private static int rows(AudioLiveRoomActivity room) {
        // The adapter can still be null right after entering, so 0 is returned and a polling
        // caller sees "no rows yet" instead of a NullPointerException.
        RecyclerView.Adapter adapter = ((RecyclerView) room.findViewById(R.id.im_list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The list's row at position, laid out as a user sees it. */
    private static View row(AudioLiveRoomActivity room, int position) {
        RecyclerView list = room.findViewById(R.id.im_list);
        // The list is measured at an exact 1080 width and at most 1920 height, then laid out,
        // because findViewHolderForAdapterPosition only finds holders that have been laid out;
        // without this step it returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The room's one new row once the message sent after entering shows. */
    private static View newRow(AudioLiveRoomActivity room, String type, String data) throws InterruptedException {
        // This assumes the list is empty after entering, so the new message is at position 0; if
        // the room added a row of its own, the wait for exactly one row would never be met.
        receive(type, data);
        waitFor(() -> rows(room) == 1);
        return row(room, 0);
    }

    @Test
    public void aGiftAnotherMemberSentShowsItsRowWithTheGiftAndCount() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "user_reward_coin", "{\"gift_id\":\"c1\",\"gift_desc\":\"Rose\",\"icon\":\"\",\"count\":3}");
        // The expected text is the sender's nickname, a space, and the tip formatted with the
        // gift's description.
        assertEquals("Master Zhou " + room.getString(R.string.live_room_reward_teacher_tip, "Rose"), text(row, R.id.user_content));
        // With count 3, the count view shows the more-click string formatted with 3.
        assertEquals(room.getString(R.string.live_room_reward_more_click, 3), text(row, R.id.count));
        assertEquals(View.VISIBLE, row.findViewById(R.id.count).getVisibility());
    }

    @Test
    public void aSingleGiftShowsNoCount() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "user_reward_coin", "{\"gift_id\":\"c1\",\"gift_desc\":\"Rose\",\"icon\":\"\",\"count\":1}");
        // A count of 1 hides the count view entirely instead of showing "1".
        assertEquals(View.GONE, row.findViewById(R.id.count).getVisibility());
    }

    @Test
    public void anEnterTipNamesTheNewcomerCutAfterTenCharacters() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // The nickname is 23 characters; the row keeps the first ten, "Master Zho", and wraps them
        // in the omit format.
        View row = newRow(room, "enter_tip", "{\"nickname\":\"Master Zhou of the East\"}");
        String cut = room.getString(R.string.live_user_enter_user_name_omit, "Master Zho");
        // Two full-width exclamation marks follow the formatted tip.
        assertEquals(room.getString(R.string.live_room_user_enter_room_tip_new, cut) + "！！", text(row, R.id.tip));
    }

    @Test
    public void aFollowRowSaysWhoFollowedTheHost() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "follow_user", "{}");
        assertEquals("Master Zhou " + room.getString(R.string.live_room_im_follow_host), text(row, R.id.user_content));
    }

    @Test
    public void aSystemBroadcastShowsItsMessage() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // The inner "type" belongs to the broadcast's data and is separate from the outer message
        // type.
        View row = newRow(room, "system_broadcast", "{\"type\":\"notice\",\"msg\":\"The room opens its seats at nine\"}");
        assertEquals("The room opens its seats at nine", text(row, R.id.user_content));
    }

    @Test
    public void aServerCardsBuyMakesTheOrderAndOpensThePayScreen() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        signIn();
        // The count is taken first so the check holds even when earlier tests have left orders for
        // this user.
        int before = store.where("orders", "uid", "10001").size();
        View row = newRow(room, "server_card", "{\"id\":\"s1\",\"name\":\"Tarot reading\",\"final_price\":\"19.90\"}");
        assertEquals("Tarot reading", text(row, R.id.server_title));
        // the screens the room started on entering
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        row.findViewById(R.id.server_buy).performClick();
        // peek waits without consuming, and the following get takes the pay screen's intent off
        // the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // the backend's order for the host's service the card offers
        List<JsonObject> orders = store.where("orders", "uid", "10001");
        assertEquals(before + 1, orders.size());
        // The newest order is the last one; the card only carries the service id, and the host
        // 20001 is filled in from the room.
        assertEquals("s1", orders.get(orders.size() - 1).get("service_id").getAsString());
        assertEquals("20001", orders.get(orders.size() - 1).get("teacher_uid").getAsString());
    }

    @Test
    public void aFollowCardsButtonFollowsTheHostAndASecondTapUnfollows() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        signIn();
        // not following the host yet
        store.remove("follows", "uid", "10001");
        View row = newRow(room, "follow_card", "{\"title\":\"Master Lin\",\"msg\":\"Follow me\",\"is_follow\":false}");
        assertEquals(room.getString(R.string.live_room_follow), text(row, R.id.go_follow));
        row.findViewById(R.id.go_follow).performClick();
        try {
            // The follow is checked in the backend first, then the button's label, re-reading row
            // 0 each poll because the rebound row may be a different view.
            waitFor(() -> store.where("follows", "uid", "10001").stream()
                    .anyMatch(f -> "20001".equals(f.get("teacher_uid").getAsString())));
            waitFor(() -> room.getString(R.string.live_room_following).equals(text(row(room, 0), R.id.go_follow)));
            // a second tap (past the button's half-second guard) takes the follow back
            Thread.sleep(600);
            row(room, 0).findViewById(R.id.go_follow).performClick();
            waitFor(() -> room.getString(R.string.live_room_follow).equals(text(row(room, 0), R.id.go_follow)));
            // After the label turns back, the backend must hold no follow for this user at all.
            assertTrue(store.where("follows", "uid", "10001").isEmpty());
        } finally {
            // Removing the follows here leaves the store clean for later tests even when an
            // assertion above fails.
            store.remove("follows", "uid", "10001");
        }
    }

    @Test
    public void aRewardCardsButtonOpensTheGiftPanel() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        signIn();
        View row = newRow(room, "reward_card", "{\"title\":\"Thank the master\",\"msg\":\"A gift keeps the room going\"}");
        assertEquals("Thank the master", text(row, R.id.reward_title));
        row.findViewById(R.id.go_reward).performClick();
        waitFor(() -> ((IngotDrawerGroup) room.findViewById(com.lanvovo.dashi.reward.R.id.reward_ingot_drawer)).isOpened());
    }

    @Test
    public void aShareRowsButtonSharesTheRoom() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        signIn();
        View row = newRow(room, "live_share", "{\"button\":\"Share\",\"hot\":\"80\",\"popular_count\":\"80\"}");
        assertEquals("Share", text(row, R.id.share_btn));
        row.findViewById(R.id.share_btn).performClick();
        // Idling the main looper lets the click's posted work run, so the share dialog is shown
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the room's share: its platforms to pick from
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.widget.TextView wechat = ShadowDialog.getLatestDialog().findViewById(R.id.platform);
        assertEquals("微信", wechat.getText().toString()); // the name has a line's room under its icon
        // The text's height minus its top and bottom compound padding (the icon above it) must fit
        // at least one line, so the label is not cut off.
        assertTrue(wechat.getHeight() - wechat.getCompoundPaddingTop() - wechat.getCompoundPaddingBottom() >= wechat.getLineHeight());
    }

    @Test
    public void aCashRewardShowsItsAmountInWholeYuan() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // A reward of 52.8 is shown as 52.
        View row = newRow(room, "user_reward", "{\"uid\":\"20002\",\"reward\":52.8}");
        // the times sign and the digits 5 and 2: the fraction is dropped
        assertEquals(3, ((ViewGroup) row.findViewById(R.id.amount_view)).getChildCount());
    }

    @Test
    public void aReservationRowNamesTheUserMaskedAndTheMaster() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "live_service_reservation",
                "{\"list\":[{\"nickname\":\"Zhou\",\"teacher_nickname\":\"Master Lin\"}]}");
        // the user's name shown to the room with its middle hidden
        assertEquals("Z*u" + room.getString(R.string.live_room_reservate_service_user, "") + "Master Lin"
                + room.getString(R.string.live_room_reservate_service_teacher, ""), text(row, R.id.content));
    }

    @Test
    public void aConductWarningsPledgeLinkOpensThePledgePage() throws Exception {
        // home's provider (ARouter keeps it across the tests' apps) opens pages in this test's app
        ((IProvider) NavigationHelper.getService("/homes/main")).init(RuntimeEnvironment.getApplication());
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "enter_warning", "{\"msg\":\"Be kind in the room\",\"show_live_civilized_pledge\":true}");
        assertEquals("Be kind in the room", text(row, R.id.user_content));
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        row.findViewById(R.id.tv_live_civilized_pledge).performClick();
        // performClick runs the handler at once, so the web page's intent is already queued
        // without waiting.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LingJiWebActivity.class.getName(), page.getComponent().getClassName());
        WebIntentParams params = page.getParcelableExtra("com_velviria_web_intent_params");
        // Only the scheme of the pledge URL is checked.
        assertTrue(params.getUrl().startsWith("https://"));
    }

    @Test
    public void aWarningWithoutThePledgeHidesItsLink() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        View row = newRow(room, "enter_warning", "{\"msg\":\"Be kind in the room\",\"show_live_civilized_pledge\":false}");
        assertEquals(View.GONE, row.findViewById(R.id.tv_live_civilized_pledge).getVisibility());
    }

    @Test
    public void anImageAMemberSentShowsAtItsSize() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // The temp PNG is 120 by 90, so the row's image size can be compared with the picture's
        // own pixels.
        File picture = File.createTempFile("room", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TIMMessage message = new TIMMessage();
        message.addElement(custom("send_user", "{\"uid\":\"20002\",\"nickname\":\"Master Zhou\"}"));
        TIMImageElem image = new TIMImageElem();
        image.setPath(picture.getPath());
        message.addElement(image);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, "20002");
        waitFor(() -> rows(room) == 1);
        View shown = row(room, 0).findViewById(R.id.user_image);
        // The image view's layout params take the picture's width and height unchanged.
        assertEquals(120, shown.getLayoutParams().width);
        assertEquals(90, shown.getLayoutParams().height);
    }

    @Test
    public void aMessageOfATypeWithNoRowIsNotAdded() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        receive("quit_tip", "{}");
        // a text after it: once it shows, the one before has been handled too
        TIMMessage message = new TIMMessage();
        message.addElement(custom("send_user", "{\"uid\":\"20002\",\"nickname\":\"Master Zhou\"}"));
        TIMTextElem text = new TIMTextElem();
        text.setText("bye");
        message.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, "20002");
        // The wait accepts one or more rows, and the next assertion requires exactly one, so a row
        // for quit_tip would fail the test instead of hanging it.
        waitFor(() -> rows(room) >= 1);
        assertEquals(1, rows(room));
        assertEquals("bye", text(row(room, 0), R.id.user_content));
    }

    /** A row shown for one sender's text, its holder then rebound (recycled) to another sender's text. */
    @Test
    public void aRowReboundToATextOfASenderWithoutDecorationsDrawsNone() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        File corner = File.createTempFile("corner", ".png");
        try (FileOutputStream out = new FileOutputStream(corner)) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The sender's send_user carries a 12 by 12 corner picture as its left_top bubble
        // decoration.
        sendText("20002", "\"nickname\":\"Master Zhou\",\"bubbles_decoratived\":{\"left_top\":\"" + corner.getPath() + "\"}", "hello");
        waitFor(() -> rows(room) == 1);
        RecyclerView list = room.findViewById(R.id.im_list);
        // The returned view is not used; the call is made only so the list is laid out and holder
        // 0 exists.
        row(room, 0);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        View frame = holder.itemView.findViewById(R.id.bubble_frame_layout);
        // The corner bitmap loads after the bind, so the test waits until the canvas record shows
        // a bitmap was drawn.
        waitFor(() -> drawn(frame).contains("Bitmap for"));
        // a plain member's text; the first row's holder is recycled for it
        sendText("20003", "\"nickname\":\"Li\"", "hi");
        waitFor(() -> rows(room) == 2);
        // Binding the same holder straight to position 1 reproduces recycling in a fixed order
        // instead of relying on how the list reuses holders.
        list.getAdapter().onBindViewHolder(holder, 1);
        // Ten rounds of 50 ms plus idling give any late load started by the first bind time to
        // land, so the check below would catch a decoration drawn on the reused holder.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("hi", text(holder.itemView, R.id.user_content));
        assertFalse(drawn(frame).contains("Bitmap for"));
    }

    /** uid sends the room's group a text, his send_user carrying these further fields. */
    private static void sendText(String uid, String sendUser, String text) {
        TIMMessage message = new TIMMessage();
        // The uid is written first and sendUser is appended after a comma, so callers pass bare
        // "key":value pairs without braces.
        message.addElement(custom("send_user", "{\"uid\":\"" + uid + "\"," + sendUser + "}"));
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-401").receive(message, uid);
    }

    /** What the view draws (its children, then its decorations), as the canvas records it. */
    private static String drawn(View view) {
        // The 1 by 1 bitmap only backs the canvas; ShadowCanvas records every draw call, including
        // ones outside the bitmap, and visualize returns them as text.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return ShadowCanvas.visualize(canvas);
    }
}
