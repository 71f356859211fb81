package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lanvovo.dashi.live.ThisTestsApp.enterRoom;
import static com.lanvovo.dashi.live.ThisTestsApp.waitFor;
import static com.lanvovo.dashi.live.ThisTestsApp.route;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.web.LingJiWebDialogActivity;
import com.lanvovo.dashi.live.room.model.RoomSeatModel;
import com.lanvovo.dashi.live.room.ui.activity.AudioLiveRoomActivity;
import com.lanvovo.dashi.live.room.ui.dialog.UserSeatUpOperationDialog;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.live.room.upseat.UpseatApplyActivity;
import com.lanvovo.dashi.live.tarot.TarotShareDialog;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.view.StatusView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import oms.mmc.web.WebIntentParams;
import omc.tz.sxcmj.Touch;
import omc.tz.sxcmj.WorkInFlight;
import standin.backend.BackendServer;
import standin.backend.Store;

/** The seats and the PK of the live room `/live/audio_room` (seeded live 301, room 401), entered by its route. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomSeatTest {

    private Store store;
    /** The room the helpers enter, chat in and seat the user in. */
    private String lid = "401", liveId = "301";

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        ThisTestsApp.bind();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** All texts under a view. */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    private static android.app.Dialog queueDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ImageConfirmDialog && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static RoomSeatModel seat(RecyclerView list, int position) {
        return (RoomSeatModel) ((RAdapter) list.getAdapter()).getItems().get(position);
    }

    @After
    public void closeWindows() {
        ThisTestsApp.closeWindows();
    }

    @Test
    public void seatQueueShowsTheApplicationsFromTheBackend() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", "9001");
        apply.addProperty("lid", "401");
        apply.addProperty("uid", "20002");
        apply.addProperty("nickname", "Master Zhou");
        apply.addProperty("question", "career");
        store.add("live_seat_applies", apply);
        try {
            AudioLiveRoomActivity room = enterRoom();
            RecyclerView list = room.findViewById(R.id.seat_queue_list);
            waitFor(() -> list.getAdapter().getItemCount() > 0 && seat(list, 0).getUserId() != null);
            // the one application the backend keeps for room 401 is first in the queue, the other places are empty
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals("20002", seat(list, 0).getUserId());
            assertEquals(1, seat(list, 0).getRanking());
            assertEquals(4, list.getAdapter().getItemCount());
            assertTrue(seat(list, 1).isEmptySeat());
        } finally {
            store.remove("live_seat_applies", "apply_id", "9001");
        }
    }

    /** The seat users dialog's view, once it shows. */
    private static View seatUsersDialog(AudioLiveRoomActivity room) {
        androidx.fragment.app.Fragment dialog = room.getSupportFragmentManager().findFragmentByTag("routerRoomUser");
        return dialog == null ? null : dialog.getView();
    }

    @Test
    public void theSeatUsersDialogShowsItsEmptyQueueWithoutTheLoadingCircle() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        idle(20);
        room.findViewById(R.id.seat_up_list_more).performClick();
        waitFor(() -> seatUsersDialog(room) != null && ((StatusView) seatUsersDialog(room)
                .findViewById(R.id.base_state_container)).getViewStatus() == StatusView.STATUS_EMPTY);
        // nobody applied in room 401: the empty list shows, the loading circle is gone
        assertEquals(View.GONE, seatUsersDialog(room).findViewById(R.id.base_loading_view).getVisibility());
    }

    @Test
    public void aGuestApplyingForASeatIsSentToSignIn() throws Exception {
        LoginStore.setToken("");
        AudioLiveRoomActivity room = enterRoom();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        room.findViewById(R.id.apply_seat_up).performClick();
        idle(20);
        // a guest's tap opens the sign-in page, nothing is applied
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanvovo.dashi.login.main.LoginHolderActivity", next.getComponent().getClassName());
        // so does a tap on an empty seat of the queue
        RecyclerView list = room.findViewById(R.id.seat_queue_list);
        list.getChildAt(0).performClick();
        idle(20);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lanvovo.dashi.login.main.LoginHolderActivity", next.getComponent().getClassName());
        assertTrue(store.where("live_seat_applies", "lid", "401").isEmpty());
    }

    @Test
    public void aSignedInUserAppliesForASeatAndLeavesTheQueue() throws Exception {
        AudioLiveRoomActivity room = enterRoom();
        // the sign-in page the guest is sent to ends like this: the user kept, the login broadcast sent
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        RecyclerView list = room.findViewById(R.id.seat_queue_list);
        TextView apply = room.findViewById(R.id.apply_seat_up);
        try {
            idle(40);
            // a tap on an empty seat of the queue applies
            assertTrue(seat(list, 0).isEmptySeat());
            list.getChildAt(0).performClick();
            waitFor(() -> !store.where("live_seat_applies", "lid", "401").isEmpty());
            JsonObject applied = store.where("live_seat_applies", "lid", "401").get(0);
            assertEquals("10001", applied.get("uid").getAsString());
            // the queue dialog tells the place and the people ahead, and the room's seat queue now shows the user first
            waitFor(() -> queueDialog() != null);
            assertTrue(texts(queueDialog().getWindow().getDecorView()).contains("已排在第1位"));
            // the first in the queue has nobody ahead
            assertTrue(texts(queueDialog().getWindow().getDecorView()).contains("你前面还有0人在排队"));
            waitFor(() -> "10001".equals(seat(list, 0).getUserId()));
            queueDialog().dismiss();
            // tapping again (the user is in the queue now; taps closer than the button's interval are dropped) leaves it
            idle(30);
            apply.performClick();
            waitFor(() -> store.where("live_seat_applies", "lid", "401").isEmpty());
            waitFor(() -> seat(list, 0).isEmptySeat());
        } finally {
            store.remove("live_seat_applies", "lid", "401");
        }
    }

    /** Whether the view lies whole inside its window, where a user's touch reaches it. */
    private static boolean insideWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        return view.isShown() && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight();
    }

    /** Whether the upper view ends above the lower one's top on their window (the one doesn't lie on the other). */
    private static boolean above(View upper, View lower) {
        int[] up = new int[2];
        int[] low = new int[2];
        upper.getLocationInWindow(up);
        lower.getLocationInWindow(low);
        return up[1] + upper.getHeight() <= low[1];
    }

    private static Dialog shown(Class<?> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return dialog;
        }
        return null;
    }

    /** The room entered by 10001, who is signed in as the sign-in page ends it (the user kept, the login broadcast sent). */
    private AudioLiveRoomActivity enterSignedIn() throws Exception {
        AudioLiveRoomActivity room = enterRoom(lid, liveId);
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        BroadcastUtils.sendBroadcast3("action_login_success");
        idle(40);
        return room;
    }

    /** A user's card, opened by a touch on his name at his line in the room's chat (his message to the room's IM group). */
    private Dialog cardFromTheChat(AudioLiveRoomActivity room, String uid, String nickname) throws InterruptedException {
        TIMMessage message = new TIMMessage();
        TIMCustomElem sender = new TIMCustomElem();
        sender.setData(("{\"type\":\"send_user\",\"data\":{\"uid\":\"" + uid + "\",\"nickname\":\"" + nickname + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        message.addElement(sender);
        TIMTextElem text = new TIMTextElem();
        text.setText("hello room");
        message.addElement(text);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, "group-" + lid).receive(message, uid);
        RecyclerView chat = room.findViewById(R.id.im_list);
        waitFor(() -> chat.getChildCount() == 1);
        Touch.on(chat.getChildAt(0).findViewById(R.id.user_name));
        waitFor(() -> shown(UserSeatUpOperationDialog.class) != null);
        idle(2);
        return shown(UserSeatUpOperationDialog.class);
    }

    /** The signed-in user (10001) seated in the room through the application of this id. */
    private void seatTheUser(String applyId) {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", applyId);
        apply.addProperty("lid", lid);
        apply.addProperty("uid", "10001");
        apply.addProperty("seated", true);
        store.add("live_seat_applies", apply);
    }

    @Test
    public void theSeatedUsersOwnCardShowsHisCountsAndLinksToWritingTheQuestionForThisRoom() throws Exception {
        // seated after another user's earlier application
        JsonObject earlier = new JsonObject();
        earlier.addProperty("apply_id", "9001");
        earlier.addProperty("lid", "401");
        earlier.addProperty("uid", "20002");
        store.add("live_seat_applies", earlier);
        seatTheUser("9002");
        // the user follows a master, and a master follows him
        JsonObject follows = new JsonObject();
        follows.addProperty("uid", "10001");
        follows.addProperty("teacher_uid", "20001");
        store.add("follows", follows);
        JsonObject fan = new JsonObject();
        fan.addProperty("uid", "20002");
        fan.addProperty("teacher_uid", "10001");
        store.add("follows", fan);
        try {
            AudioLiveRoomActivity room = enterSignedIn();
            Dialog card = cardFromTheChat(room, "10001", "Demo user");
            // his counts from the backend (tests before this one may have left follows of his), and the own seat
            // without a question: the link to write one, inside the window
            String care = String.valueOf(store.where("follows", "uid", "10001").size());
            String fans = String.valueOf(store.where("follows", "teacher_uid", "10001").size());
            assertEquals(room.getString(R.string.live_room_follow_count, care), ((TextView) card.findViewById(R.id.follow_count)).getText().toString());
            assertEquals(room.getString(R.string.live_room_fans_count, fans), ((TextView) card.findViewById(R.id.fans_count)).getText().toString());
            // and his experience and points (the seeded 120 and 35); his name's row lies above the 性别/农历 line
            assertTrue(card.findViewById(R.id.experience_num).isShown());
            assertEquals("120", ((TextView) card.findViewById(R.id.experience_num)).getText().toString());
            assertEquals("35", ((TextView) card.findViewById(R.id.point_num)).getText().toString());
            assertTrue(above(card.findViewById(R.id.user_symbol_sex), card.findViewById(R.id.lunar)));
            // on the card's background, which reaches down to its last line
            View background = card.findViewById(R.id.bg_view);
            assertTrue(background.getBackground() != null && background.getBottom() == card.findViewById(R.id.dialog_content_placeholder).getBottom());
            TextView content = card.findViewById(R.id.content);
            assertEquals(room.getString(R.string.live_room_user_question_content, "") + room.getString(R.string.live_write_question),
                    content.getText().toString());
            assertTrue(insideWindow(content));
            Touch.on(content);
            idle(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the link opens the apply page for this room's application
            assertEquals("9002", next.getStringExtra("extra_live_apply_id"));
            assertEquals("401", next.getStringExtra("extra_l_id"));
            assertEquals("301", next.getStringExtra("extra_live_id"));
        } finally {
            store.remove("live_seat_applies", "lid", "401");
            store.remove("follows", "uid", "10001");
            store.remove("follows", "teacher_uid", "10001");
        }
    }

    @Test
    public void anotherUsersCardOutsideAnEmotionRoomShowsNoCountsAndNoEvaluation() throws Exception {
        AudioLiveRoomActivity room = enterSignedIn();
        Dialog card = cardFromTheChat(room, "20002", "Master Zhou");
        // not the seated user: no experience or points; room 401 is not an emotion room: no 开始测评
        assertTrue(card.findViewById(R.id.name).isShown());
        assertTrue(!card.findViewById(R.id.experience_bg).isShown() && !card.findViewById(R.id.experience_num_title).isShown());
        assertTrue(!card.findViewById(R.id.point_count_bg).isShown() && !card.findViewById(R.id.point_num_title).isShown());
        assertTrue(!card.findViewById(R.id.emotion_start).isShown());
    }

    @Test
    public void aSeatedUsersCardInTheEmotionRoomStartsItsAssessment() throws Exception {
        lid = "402";
        liveId = "302";
        seatTheUser("9004");
        // home's provider (ARouter keeps it across the tests' apps) opens pages in this test's app
        ((IProvider) ARouter.getInstance().build("/homes/main").navigation()).init(RuntimeEnvironment.getApplication());
        try {
            // the seeded emotion room: his card offers the live room's assessment, its 开始测评 opens it
            Dialog own = cardFromTheChat(enterSignedIn(), "10001", "Demo user");
            assertEquals("A quick read for the live room", ((TextView) own.findViewById(R.id.emotion_name)).getText().toString());
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            }
            Touch.on(own.findViewById(R.id.emotion_start));
            idle(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LingJiWebDialogActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(((WebIntentParams) next.getParcelableExtra("com_velviria_web_intent_params")).getUrl().endsWith("/assess/page?id=a2&source=live"));
        } finally {
            store.remove("live_seat_applies", "lid", "402");
        }
    }


    @Test
    public void aSeatApplicationInATarotRoomDrawsThreeCardsAndReportsThem() throws Exception {
        JsonObject tarot = new JsonObject();
        tarot.addProperty("live_sphere_type", 1);
        store.update("lives", "room_id", "401", tarot);
        try {
            AudioLiveRoomActivity room = enterRoom();
            idle(40);
            // a question picked in the room's service dialog applies for a seat with it
            com.lanvovo.dashi.livestream.model.IMShopCartModel.QuestionModel question = new com.lanvovo.dashi.livestream.model.IMShopCartModel.QuestionModel();
            question.setTitle("Will we meet again?");
            Intent ask = new Intent();
            ask.putExtra("extra_server_question", question);
            com.talvavan.lingjidashi.base.lib.utils.BroadcastUtil.sendBroadcast("action_free_ask", ask);
            // the application taken, the draw opens over the room with its deck of 20
            android.view.ViewGroup deck = room.findViewById(R.id.tarot_layout);
            waitFor(() -> deck != null && deck.isShown() && deck.getChildCount() == 20);
            omc.tz.sxcmj.Touch.on(deck);
            // shuffled, the deck is dealt as a fan of 71 to pick three from, each by a touch at its place
            WorkInFlight.play(() -> deck.getChildCount() == 71 && deck.getChildAt(70).hasOnClickListeners());
            for (int card = 1; card <= 3; card++) {
                View content = room.findViewById(card == 1 ? R.id.tarot_card_1_content : card == 2 ? R.id.tarot_card_2_content : R.id.tarot_card_3_content);
                omc.tz.sxcmj.Touch.on(deck.getChildAt(20 * card));
                WorkInFlight.play(content::isShown);
            }
            // the three drawn cards are reported for the application, the draw closes
            waitFor(() -> !store.where("live_tarot_results", "uid", "10001").isEmpty());
            JsonObject drawn = store.where("live_tarot_results", "uid", "10001").get(0);
            assertEquals("t1,t2,t3", drawn.get("result").getAsString());
            assertEquals(store.where("live_seat_applies", "lid", "401").get(0).get("apply_id").getAsString(), drawn.get("lid").getAsString());
            WorkInFlight.play(() -> !deck.isShown());
        } finally {
            tarot.addProperty("live_sphere_type", 0);
            store.update("lives", "room_id", "401", tarot);
            store.remove("live_seat_applies", "lid", "401");
            store.remove("live_tarot_results", "uid", "10001");
        }
    }

    @Test
    public void theDrawnCardsSavedFromTheirSheetAreToldSavedAndTheSheetCloses() throws Exception {
        JsonObject tarot = new JsonObject();
        tarot.addProperty("live_sphere_type", 1);
        store.update("lives", "room_id", "401", tarot);
        try {
            AudioLiveRoomActivity room = enterRoom();
            idle(40);
            // a question picked in the room's service dialog applies for a seat and opens the draw
            com.lanvovo.dashi.livestream.model.IMShopCartModel.QuestionModel question = new com.lanvovo.dashi.livestream.model.IMShopCartModel.QuestionModel();
            question.setTitle("Will we meet again?");
            Intent ask = new Intent();
            ask.putExtra("extra_server_question", question);
            com.talvavan.lingjidashi.base.lib.utils.BroadcastUtil.sendBroadcast("action_free_ask", ask);
            android.view.ViewGroup deck = room.findViewById(R.id.tarot_layout);
            waitFor(() -> deck != null && deck.isShown() && deck.getChildCount() == 20);
            Touch.on(deck);
            WorkInFlight.play(() -> deck.getChildCount() == 71 && deck.getChildAt(70).hasOnClickListeners());
            for (int card = 1; card <= 3; card++) {
                View content = room.findViewById(card == 1 ? R.id.tarot_card_1_content : card == 2 ? R.id.tarot_card_2_content : R.id.tarot_card_3_content);
                Touch.on(deck.getChildAt(20 * card));
                WorkInFlight.play(content::isShown);
            }
            // the three cards' sheet: with the storage granted, 保存 saves them, tells so and closes the sheet
            WorkInFlight.play(() -> shown(TarotShareDialog.class) != null);
            Dialog sheet = shown(TarotShareDialog.class);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Touch.on(sheet.findViewById(R.id.tarot_save));
            waitFor(() -> !sheet.isShowing());
            assertEquals(room.getString(R.string.base_photo_save_success), ShadowToast.getTextOfLatestToast());
        } finally {
            tarot.addProperty("live_sphere_type", 0);
            store.update("lives", "room_id", "401", tarot);
            store.remove("live_seat_applies", "lid", "401");
            store.remove("live_tarot_results", "uid", "10001");
        }
    }

    @Test
    public void aSeatedUserOfATarotRoomDrawsTheCardsFromHisCard() throws Exception {
        JsonObject tarot = new JsonObject();
        tarot.addProperty("live_sphere_type", 1);
        store.update("lives", "room_id", "401", tarot);
        seatTheUser("9003");
        try {
            AudioLiveRoomActivity room = enterSignedIn();
            // his card's link to write the question opens the seat form of a tarot room (no birth time)
            Dialog own = cardFromTheChat(room, "10001", "Demo user");
            TextView content = own.findViewById(R.id.content);
            assertTrue(insideWindow(content));
            assertTrue(above(own.findViewById(R.id.name), content));
            Touch.on(content);
            idle(10);
            Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(form.getBooleanExtra("extra_live_is_tarot", false));
            UpseatApplyActivity page = Robolectric.buildActivity(UpseatApplyActivity.class, form).setup().get();
            assertEquals(View.GONE, page.findViewById(R.id.birth_layout).getVisibility());
            ((EditText) page.findViewById(R.id.live_question)).setText("Will we meet again?");
            Touch.on(page.findViewById(R.id.commit));
            waitFor(page::isFinishing);
            // the form's answer back in the room opens the draw: the deck of 20, shuffled and dealt as a fan of 71
            shadowOf(room).receiveResult(form, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            android.view.ViewGroup deck = room.findViewById(R.id.tarot_layout);
            waitFor(() -> deck.isShown() && deck.getChildCount() == 20);
            Touch.on(deck);
            WorkInFlight.play(() -> deck.getChildCount() == 71 && deck.getChildAt(70).hasOnClickListeners());
            for (int card = 1; card <= 3; card++) {
                View picked = room.findViewById(card == 1 ? R.id.tarot_card_1_content : card == 2 ? R.id.tarot_card_2_content : R.id.tarot_card_3_content);
                Touch.on(deck.getChildAt(20 * card));
                WorkInFlight.play(picked::isShown);
            }
            // the three cards drawn, the user applies with them and his question; closing the cards' sheet shows his place
            WorkInFlight.play(() -> shown(TarotShareDialog.class) != null);
            Touch.on(shown(TarotShareDialog.class).findViewById(R.id.iv_close));
            waitFor(() -> queueDialog() != null);
            assertTrue(texts(queueDialog().getWindow().getDecorView()).contains("已排在第2位"));
            assertEquals("Will we meet again?", store.where("live_seat_applies", "lid", "401").get(1).get("question").getAsString());
        } finally {
            tarot.addProperty("live_sphere_type", 0);
            store.update("lives", "room_id", "401", tarot);
            store.remove("live_seat_applies", "lid", "401");
            LiveRoomPrefs.saveApplySeatInfo("", "10001");
        }
    }
}
