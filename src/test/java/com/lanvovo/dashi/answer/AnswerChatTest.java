/*
 * Robolectric tests of the answer module. Each test reaches a screen through the router or
 * AnswerService call the app uses, catches the started Intent with opened, and builds the activity
 * from it with open. It then drives the views and checks what BackendServer's Store recorded or
 * what the screen's list holds. signedIn signs user 10001 in before every test, and workLanded
 * settles background work after it. Requests and routes finish on other threads, so every check
 * polls through waitFor, opened, rowsOf or roomLoaded, sleeping and idling the main looper until
 * its condition holds or a limit is reached.
 */
package com.lanvovo.dashi.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvovo.dashi.answer.assess.AssessListActivity;
import com.lanvovo.dashi.answer.assess.AssessListDialogActivity;
import com.lanvovo.dashi.answer.assess.AssessListFragment;
import com.lanvovo.dashi.answer.assess.model.AssessListModel;
import com.lanvovo.dashi.answer.chat.ChatActivity;
import com.lanvovo.dashi.answer.chat.ChatLivingActivity;
import com.lanvovo.dashi.answer.chat.ConsultingRoomViewModel;
import com.lanvovo.dashi.answer.chat.EightTrayActivity;
import com.lanvovo.dashi.answer.complain.ComplainActivity;
import com.lanvovo.dashi.answer.complain.ComplainProcessActivity;
import com.lanvovo.dashi.answer.complain.ComplainProcessFragment;
import com.lanvovo.dashi.answer.complain.model.StringHolder;
import com.lanvovo.dashi.answer.complain.model.TextHolder;
import com.lanvovo.dashi.answer.fastask.TeacherAssistantActivity;
import com.lanvovo.dashi.answer.fastask.TeacherAssistantFragment;
import com.lanvovo.dashi.answer.fastask.model.AssessInfoModel;
import com.lanvovo.dashi.answer.jointeacher.ApplyAsTeaActivity;
import com.lanvovo.dashi.answer.order.OrderActivity;
import com.lanvovo.dashi.answer.order.list.CallListFragment;
import com.lanvovo.dashi.answer.order.list.CallRecordListActivity;
import com.lanvovo.dashi.answer.order.list.ChatListFragment;
import com.lanvovo.dashi.answer.order.list.NormalListFragment;
import com.lanvovo.dashi.answer.order.list.ShopListFragment;
import com.lanvovo.dashi.answer.order.model.CallInfoModel;
import com.lanvovo.dashi.answer.order.model.ChatInfoModel;
import com.lanvovo.dashi.answer.order.model.NormalQuickInfoModel;
import com.lanvovo.dashi.answer.order.operate.PressActivity;
import com.lanvovo.dashi.answer.quesdetail.QuestionDetailActivity;
import com.lanvovo.dashi.answer.refund.RefundActivity;
import com.lanvovo.dashi.answer.refund.RefundTypeEnum;
import com.lanvovo.dashi.call.main.page.service.CallingService;
import com.lanvovo.dashi.comment.tconsult.activity.EvaluationTeacherActivity;
import com.lanvovo.dashi.live.LiveRouter;
import com.lanvovo.dashi.mediaplayer.IjkMediaPlayer2;
import com.lanvovo.dashi.mediaplayer.IjkPlayerProvider;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.ConsultRoomTypeEnum;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.websocket.WebSocketService;
import com.lanvovo.dashi.websocket.model.response.MsgListModel;
import com.talvavan.lingjidashi.base.lib.config.ApiConstants;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelUtils;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import oms.mmc.widget.LunarDateTimeView;
import omc.tz.sxcmj.Touch;
import omc.tz.sxcmj.WorkInFlight;

/**
 * The answer module's consult chat, orders and records, assessments, complaints, refunds, urging a master and
 * applying as one: each screen opened as the app opens it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AnswerChatTest {

    /**
     * The Store behind BackendServer; tests read what it recorded and add rows, by collection
     * name, before a screen loads them.
     */
    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        // AppContextHolder gets this test's Robolectric application before any app code runs.
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // uid and token are set before any screen opens, so every request the tests trigger goes
        // out as user 10001.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Up to 100 rounds of a 50 ms sleep and a main-looper idle, about 5 s; sleeping lets
     * background threads post their results, idling runs them, and the final assert turns a
     * timeout into a failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Runs the app's opener and returns the activity intent it started (routes go through ARouter's pool). */
    private static Intent opened(Runnable opener) throws InterruptedException {
        // Cleared first so an activity started earlier in the test is not mistaken for this
        // opener's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        opener.run();
        Intent started = null;
        // Up to 250 rounds of 20 ms, about 5 s, because a route may start the activity only after
        // posted work runs.
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing opened", started);
        return started;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent started) {
        // The class is checked before building, so a wrong route fails here rather than inside the
        // screen; setup then takes the activity to resumed and visible.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The rows of the list in the first fragment (at any depth) of the given class. */
    private static List<?> rowsOf(FragmentActivity activity, Class<? extends Fragment> page) throws InterruptedException {
        // A one-element array lets the lambda hand the list out.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            Fragment f = find(activity.getSupportFragmentManager(), page);
            // The fragment's view is null until it has been created, so both are retried.
            list[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.base_refresh_list);
            // Waits for at least one row, so a list that stays empty fails the waitFor.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        // The adapter is read as an RAdapter to get its items.
        return ((RAdapter) list[0].getAdapter()).getItems();
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> page) {
        // Depth first: each fragment is checked before its children, and the first match wins.
        for (Fragment f : fm.getFragments()) {
            if (page.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), page);
            if (inner != null) return inner;
        }
        return null;
    }

    // ---- the consult chat (the chat-room websocket of the backend stand-in)

    /** The room binds to the websocket service (and the free room to the call service); under Robolectric they are created here and their binders served. */
    private static void roomServicesBound() {
        // Robolectric runs no bound service by itself, so each service is created here and its
        // binder mapped to the intent the room binds with; the socket intent is built with the
        // same URL so the two match.
        Application app = RuntimeEnvironment.getApplication();
        WebSocketService socket = Robolectric.buildService(WebSocketService.class).create().get();
        Intent socketIntent = WebSocketService.newIntent(app, ApiConstants.CHAT_SOCKET_URL);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(socketIntent,
                new ComponentName(app, WebSocketService.class), socket.onBind(socketIntent));
        CallingService call = Robolectric.buildService(CallingService.class).create().get();
        // The binding is matched on the component intent, while the binder itself comes from
        // onBind with an empty Intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CallingService.class),
                new ComponentName(app, CallingService.class), call.onBind(new Intent()));
    }

    /**
     * Waits until the room has loaded: the socket told the room's info, so the page gave the room's view model the room
     * its messages go to (until then a send carries no room).
     */
    private static void roomLoaded(FragmentActivity activity) throws Exception {
        // roomId is private, so it is read by reflection; it stays null until the socket has told
        // the room.
        ConsultingRoomViewModel room = ViewModelUtils.of(activity).get(ConsultingRoomViewModel.class);
        java.lang.reflect.Field roomId = ConsultingRoomViewModel.class.getDeclaredField("roomId");
        roomId.setAccessible(true);
        // Allows up to 200 rounds of 50 ms, about 10 s, twice the other waits.
        for (int i = 0; i < 200 && roomId.get(room) == null; i++) { // the socket is opened off the main thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the socket told no room", roomId.get(room));
    }

    /** Once the room has loaded, types a text into its footer and sends it; waits until the service has it and the list shows it back. */
    private MsgListModel.MsgItem sendAndSeeInTheList(FragmentActivity activity, String text) throws Exception {
        roomLoaded(activity);
        RecyclerView list = activity.findViewById(R.id.tea_list);
        // The count before sending tells the new stored message apart from older ones.
        int before = store.items("chat_messages").size();
        ((EditText) activity.findViewById(R.id.input_edit_text)).setText(text);
        activity.findViewById(R.id.send).performClick();
        // The server must have the message first, then the list must show it back.
        waitFor(() -> store.items("chat_messages").size() > before);
        waitFor(() -> ((RAdapter) list.getAdapter()).getItems().stream().anyMatch(o -> o instanceof MsgListModel.MsgItem
                && String.valueOf(((MsgListModel.MsgItem) o).getText()).contains(text)));
        // The first matching item is returned, so each test sends texts that are unique within its
        // room.
        return (MsgListModel.MsgItem) ((RAdapter) list.getAdapter()).getItems().stream().filter(o -> o instanceof MsgListModel.MsgItem
                && String.valueOf(((MsgListModel.MsgItem) o).getText()).contains(text)).findFirst().get();
    }

    @Test
    public void consultRoomSendsATextThatComesBackIntoTheList() throws Exception {
        // Bound before the room opens, as the room binds while it starts.
        roomServicesBound();
        // The /answers/main route yields the module's AnswerService.
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        // a room pushed to the user (the home action "open the pre-consult room")
        ChatActivity activity = open(ChatActivity.class, opened(() -> service.routerPreConsultingRoom("10001", "room-10001-20001", false)));
        // an empty text is refused before anything is sent
        int before = store.items("chat_messages").size();
        activity.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_ask_send_not_content_tip), ShadowToast.getTextOfLatestToast());
        // The refused send stores nothing.
        assertEquals(before, store.items("chat_messages").size());
        // the text box takes its row beside the buttons; a typed text brings 发送
        View input = activity.findViewById(R.id.input_edit_text);
        // The text box must take more than half the window width.
        assertTrue(input.getWidth() > activity.getWindow().getDecorView().getWidth() / 2);
        ((EditText) input).setText("Is this a good month to sign the lease?");
        // 100 ms of looper time lets the footer react to the typed text before the send button is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The send button must have a label and a laid-out width.
        assertTrue(((TextView) activity.findViewById(R.id.send)).getText().length() > 0 && activity.findViewById(R.id.send).getWidth() > 0);
        MsgListModel.MsgItem item = sendAndSeeInTheList(activity, "Is this a good month to sign the lease?");
        // 1 marks the user's own message.
        assertEquals(1, item.getIsMe());
        assertNotNull(item.getId());
        // The last stored message is the one just sent.
        JsonObject sent = store.items("chat_messages").get(store.items("chat_messages").size() - 1);
        assertEquals("sendMsg", sent.get("type").getAsString());
        assertEquals("room-10001-20001", sent.get("room_id").getAsString()); // the room the socket told
        // it shows in the user's own row: its words in the bubble, right of the screen's middle
        RecyclerView list = activity.findViewById(R.id.tea_list);
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = null;
        // Looks for the on-screen row whose content text equals the sent text; the last such row
        // is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.content);
            if (t != null && "Is this a good month to sign the lease?".contentEquals(t.getText())) shown = t;
        }
        int[] at = new int[2];
        shown.getLocationOnScreen(at);
        // The bubble's centre on screen must be right of the window's centre.
        assertTrue(shown.isShown() && at[0] + shown.getWidth() / 2 > activity.getWindow().getDecorView().getWidth() / 2);
        // 更多 beside the emptied box opens the panel below the footer
        activity.findViewById(R.id.tool_box_radio_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tool panel opens below the footer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tea_chat_panel_view).getVisibility());
        // its tools (相册, 拍摄 ...) each show an icon above the word
        RecyclerView tools = activity.findViewById(R.id.answer_chat_panel_tool_list);
        // The first tool's icon must be laid out taller than 1 px.
        assertTrue(tools.getChildCount() > 0 && tools.getChildAt(0).findViewById(R.id.tool_icon_iv).getHeight() > 1);
    }

    /** The room's screen, open on one room, asked to show another (its reuse flags): it shows that room, where a text goes. */
    @Test
    public void theRoomsScreenReusedForAnotherRoomShowsThatRoom() throws Exception {
        roomServicesBound();
        // Each room is removed before it is added, so the collection holds one row per room id
        // whatever earlier tests left.
        for (String master : new String[]{"20001", "20003"}) {
            store.remove("consult_rooms", "room_id", "room-10001-" + master);
            store.add("consult_rooms", JsonParser.parseString("{'room_id':'room-10001-" + master + "','from_uid':'10001','to_uid':'"
                    + master + "'}").getAsJsonObject());
        }
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        // The controller is kept so the same activity instance can receive a new intent.
        org.robolectric.android.controller.ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                opened(() -> service.routerPreConsultingRoom("10001", "room-10001-20001", false))).setup();
        // The first room must finish loading before the second intent arrives.
        roomLoaded(screen.get());
        // newIntent delivers the second room's intent to the running activity.
        screen.newIntent(opened(() -> service.routerPreConsultingRoom("10001", "room-10001-20003", false)));
        ConsultingRoomViewModel room = ViewModelUtils.of(screen.get()).get(ConsultingRoomViewModel.class);
        java.lang.reflect.Field roomId = ConsultingRoomViewModel.class.getDeclaredField("roomId");
        roomId.setAccessible(true);
        // The room id must change to the second room; the reflective read throws a checked
        // exception, which is rethrown unchecked inside the BooleanSupplier.
        waitFor(() -> {
            try {
                return "room-10001-20003".equals(roomId.get(room));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        sendAndSeeInTheList(screen.get(), "Is the new room mine?");
        JsonObject sent = store.items("chat_messages").get(store.items("chat_messages").size() - 1);
        // The text sent after the switch is stored under the second room.
        assertEquals("room-10001-20003", sent.get("room_id").getAsString());
        // The activity is destroyed at the end of the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void liveRoomsConsultChatOpensOverTheLive() throws Exception {
        roomServicesBound();
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        // A plain FragmentActivity plays the live room the chat opens over.
        Activity live = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the live room's "chat with the host" button: a free room created for the host, opened over the live
        Intent started = opened(() -> service.routerFreeConsultingRoomAutoCreate((FragmentActivity) live, "20001", true));
        // The free room for user 10001 and master 20001 is named after both.
        assertEquals("room-10001-20001", started.getStringExtra("extra_room_id"));
        ChatLivingActivity activity = open(ChatLivingActivity.class, started);
        sendAndSeeInTheList(activity, "Which card did you draw for me?");
        // the room the service told on connecting is the one the message is sent in; the box is emptied
        JsonObject sent = store.items("chat_messages").get(store.items("chat_messages").size() - 1);
        assertEquals("room-10001-20001", sent.get("room_id").getAsString());
        assertEquals("10001", sent.get("from_uid").getAsString()); // the user who sent it, not the master
        assertEquals("", ((EditText) activity.findViewById(R.id.input_edit_text)).getText().toString());
    }

    /** A message the room's service keeps for the room: it comes with the room's message list. */
    private void kept(String room, int type, String field, String json) {
        JsonObject m = new JsonObject();
        m.addProperty("room_id", room);
        m.add("data", JsonParser.parseString("{'id':'" + store.nextId() + "','msg_type':" + type
                + ",'is_me':0,'create_time':1764592200,'" + field + "':" + json + "}"));
        store.add("chat_messages", m);
    }

    /** The words shown (laid out, not 0 px) by the TextViews under a view. */
    private static List<String> wordsShown(View v, List<String> words) {
        // TextViews with zero width or height are skipped as not shown.
        if (v instanceof TextView && v.getWidth() > 0 && v.getHeight() > 0) words.add(((TextView) v).getText().toString());
        // Children are visited in order, depth first.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wordsShown(((ViewGroup) v).getChildAt(i), words);
        return words;
    }

    @Test
    public void consultRoomShowsTheAutomaticMessagesOfEachKind() throws Exception {
        roomServicesBound();
        String room = "room-10001-20001";
        // One service object, used by both the type-26 server_recommend step and the type-6
        // recommendation.
        String service = "{'title':'Career reading','intro':'A year ahead','tags':['Career'],'service_id':'s1','teacher_id':'20001'}";
        // Six type-26 messages, one per step, then one of type 6 and one of type 29: eight
        // messages in all.
        kept(room, 26, "automatic_response", "{'step':'integral_shop','text':'Points to spend','point':'120'}");
        kept(room, 26, "automatic_response", "{'step':'other_recommend','text':'A test or a master?'}");
        kept(room, 26, "automatic_response", "{'step':'live_recommend','text':'Live now','is_current_teacher':true,"
                + "'live_info':{'id':'l1','title':'Career tonight','popularity':'3000'}}");
        kept(room, 26, "automatic_response", "{'step':'teacher_recommend','text':'A master for you','teacher':{'id':'20002',"
                + "'nickname':'Master Wu','score':'4.9','year':'8','answers':'1200','voc_status':'1','job_title':'Reader'}}");
        kept(room, 26, "automatic_response", "{'step':'ask_tags','tags':[{'name':'Work','list':[{'id':'t1','ask':'Change jobs?'}]}]}");
        kept(room, 26, "automatic_response", "{'step':'server_recommend','text':'Services for you','service_recommend':[" + service + "]}");
        kept(room, 6, "system_service_recommend", "{'text':'The master recommends','services':[" + service + "]}");
        kept(room, 29, "automatic_response", "{'text':'A reading to try','link':'https://read.example'}");
        AnswerService answers = (AnswerService) NavigationHelper.navigate("/answers/main");
        // A plain FragmentActivity plays the master's page.
        FragmentActivity master = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the master page's "consult" button: the user's free room with the master is created and opened
        ChatActivity activity = open(ChatActivity.class, opened(() -> answers.routerFreeConsultingRoomAutoCreate(master, "20001", false)));
        RecyclerView list = activity.findViewById(R.id.tea_list);
        // Waits until at least the eight kept messages are in the list, leaving out items of msg
        // type 1.
        waitFor(() -> ((RAdapter) list.getAdapter()).getItems().stream().filter(o -> o instanceof MsgListModel.MsgItem
                && ((MsgListModel.MsgItem) o).getMsgType() != 1).count() >= 8);
        // each row bound and laid out as on a tall screen (a row whose views have the wrong type throws here)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> words = wordsShown(list, new java.util.ArrayList<>());
        // Each kept text, plus the buttons and labels its row adds, must be among the shown words.
        for (String w : new String[]{"Points to spend", "立即前往", "A test or a master?", "推荐测算", "推荐老师", "Career tonight", "了解其他",
                "Master Wu", "向TA倾诉", "Work", "Change jobs?", "Services for you", "The master recommends", "Career reading", "立即下单", "A reading to try"}) {
            assertTrue(w + " not shown in " + words, words.contains(w));
        }
    }

    @Test
    public void touchesOnTheConsultRoomsListAndToolRowReachTheirTool() throws Exception {
        roomServicesBound();
        AnswerService answers = (AnswerService) NavigationHelper.navigate("/answers/main");
        FragmentActivity master = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity activity = open(ChatActivity.class, opened(() -> answers.routerFreeConsultingRoomAutoCreate(master, "20001", false)));
        RecyclerView list = activity.findViewById(R.id.tea_list);
        // Sending first makes sure the room has loaded and the list has a row.
        sendAndSeeInTheList(activity, "Will the new shop do well?");
        waitFor(() -> list.getHeight() > 0); // the row laid out
        Touch.on(list); // a touch on the list folds the tools panel (it threw)
        assertEquals(View.VISIBLE, list.getVisibility());
        // the tools row's 八字排盘 folds the panel too and opens the chart page
        TextView bazi = activity.findViewById(R.id.tv_bazi);
        // The tools row shows the chart tool under its label.
        assertEquals(activity.getString(R.string.live_bazi_bazipaipan), bazi.getText().toString());
        // Touching the chart tool must start EightTrayActivity.
        Intent chart = opened(() -> Touch.on(bazi));
        assertEquals(EightTrayActivity.class.getName(), chart.getComponent().getClassName());
        // the form, by touches: the name typed, 男, the birthday (its hint touched) picked on the picker, solar 1990-01-01
        // 8 o'clock, and 确定, then 发送给老师; the room sends it, within the counts the service told (it was refused)
        EightTrayActivity form = Robolectric.buildActivity(EightTrayActivity.class, chart).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("Lin");
        Touch.on(form.findViewById(R.id.tv_man));
        TextView birthday = form.findViewById(R.id.et_birthday);
        assertEquals(form.getString(R.string.answer_your_birthday_hint), birthday.getHint().toString());
        Touch.on(birthday);
        // Touching the birthday shows a LunarDateDialog, whose picker is then set directly.
        LunarDateTimeView picker = ((LunarDateDialog) ShadowDialog.getLatestDialog()).getDateView();
        picker.setDate(0, 1990, 1, 1, 8);
        Touch.on(picker.findViewById(R.id.lunar_date_confirm_btn));
        Touch.on(form.findViewById(R.id.tv_send_to_teacher));
        // Robolectric does not pass results between activities built separately, so the form's
        // result code and intent are delivered to the chat activity by hand.
        shadowOf(activity).receiveResult(chart, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> !store.where("chat_clicks", "room_id", "room-10001-20001").isEmpty());
        // The expected value is the picked moment in the default time zone, with seconds and
        // milliseconds cleared.
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(1990, Calendar.JANUARY, 1, 8, 0);
        JsonObject sent = store.where("chat_clicks", "room_id", "room-10001-20001").get(0).getAsJsonObject("data");
        assertEquals("birthday_gender", sent.get("keyword_id").getAsString());
        // keyword_name carries that moment in epoch seconds.
        assertEquals(String.valueOf(picked.getTimeInMillis() / 1000), sent.get("keyword_name").getAsString());
    }

    @Test
    public void aRoomsPermissionsShowOnlyTheToolsItGrants() throws Exception {
        roomServicesBound();
        // a room whose user the service grants 八字排盘 but not 塔罗 (told with the room's info on connecting)
        JsonObject room = JsonParser.parseString("{'room_id':'room-10001-20002','from_uid':'10001','to_uid':'20002',"
                + "'permission':{'bazi_tool':true,'tarot_tool':false}}").getAsJsonObject();
        // The room row is replaced so the permissions above are the ones served.
        store.remove("consult_rooms", "room_id", "room-10001-20002");
        store.add("consult_rooms", room);
        AnswerService answers = (AnswerService) NavigationHelper.navigate("/answers/main");
        FragmentActivity master = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity activity = open(ChatActivity.class, opened(() -> answers.routerFreeConsultingRoomAutoCreate(master, "20002", false)));
        sendAndSeeInTheList(activity, "Which tools may I use?"); // the room's info has come
        // The tarot tool is hidden and the chart tool shown, matching the two flags.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_taro_card).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_bazi).getVisibility());
    }


    @Test
    public void theFooterHidesTheKeyboardTheUserTypesIn() {
        // No room or services: the footer bar alone on a plain activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.lanvovo.dashi.answer.widget.footerbar.ChatFooterBar footer = new com.lanvovo.dashi.answer.widget.footerbar.ChatFooterBar(activity);
        activity.setContentView(footer);
        com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils.showKeyboard(footer.findViewById(R.id.input_edit_text));
        android.view.inputmethod.InputMethodManager keyboard = activity.getSystemService(android.view.inputmethod.InputMethodManager.class);
        // The keyboard is up before hideKeyboard is called.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // no emoji or tool panel is open
        footer.hideKeyboard();
        assertTrue("the keyboard is down", !shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void theToolRowsTarotDrawsThreeCardsByTouchesAndSendsThemToTheRoom() throws Exception {
        roomServicesBound();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user lets the picture of the cards be saved
        AnswerService answers = (AnswerService) NavigationHelper.navigate("/answers/main");
        FragmentActivity master = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity activity = open(ChatActivity.class, opened(() -> answers.routerFreeConsultingRoomAutoCreate(master, "20003", false)));
        EditText input = activity.findViewById(R.id.input_edit_text);
        roomLoaded(activity); // the cards go to the room the socket told
        // Waits for the hint telling of 20 free messages left, a sign that the room's info has
        // arrived.
        waitFor(() -> activity.getString(R.string.answer_chat_free_left_count, "20").equals(String.valueOf(input.getHint())));
        // 塔罗 asks the question, 抽牌 opens the draw: the deck of 20 is touched (shuffled and dealt as a fan of 71)
        Touch.on(activity.findViewById(R.id.tv_taro_card));
        ((EditText) activity.findViewById(R.id.et_question)).setText("Will my shop do well this year?");
        Touch.on(activity.findViewById(R.id.tv_draw));
        ViewGroup deck = activity.findViewById(R.id.tarot_layout);
        // The deck first shows 20 card views.
        waitFor(() -> deck.getChildCount() == 20);
        Touch.on(deck);
        // WorkInFlight.play runs the deal until there are 71 children and the last one is
        // clickable.
        WorkInFlight.play(() -> deck.getChildCount() == 71 && deck.getChildAt(70).hasOnClickListeners());
        // three cards picked by touches at their places, each named under its slot
        for (int card = 1; card <= 3; card++) {
            View name = activity.findViewById(card == 1 ? R.id.tarot_card_1_content : card == 2 ? R.id.tarot_card_2_content : R.id.tarot_card_3_content);
            // Children 20, 40 and 60 of the fan are touched, one per card.
            Touch.on(deck.getChildAt(20 * card));
            // Each pick must show the card's name under its slot before the next touch.
            WorkInFlight.play(name::isShown);
        }
        // the result's 发送给老师 sends the picture of the cards to the room
        WorkInFlight.play(() -> ShadowDialog.getLatestDialog() instanceof com.lanvovo.dashi.live.tarot.TarotShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Touch.on(ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_to_teacher));
        // Waits for the picture message stored for the room.
        waitFor(() -> !store.where("chat_messages", "room_id", "room-10001-20003").isEmpty());
        JsonObject sent = store.where("chat_messages", "room_id", "room-10001-20003").get(0);
        assertEquals("10001", sent.get("from_uid").getAsString());
        String image = sent.getAsJsonObject("data").get("img_url").getAsString();
        // The message's tag must match the upload record of the same image URL, tying the sent
        // picture to its upload.
        assertEquals(sent.get("msg_tag").getAsString(), store.where("uploads", "image_url", image).get(0).get("image_tag").getAsString());
        // the room shows it as the user's image row, its upload done
        RecyclerView list = activity.findViewById(R.id.tea_list);
        View[] row = new View[1];
        // The row's progress view exists but is no longer shown once the upload is done; the array
        // lets the lambda hand the view out.
        waitFor(() -> (row[0] = find(list, v -> v.getId() == R.id.loading_progress)) != null && !row[0].isShown());
        // The image beside it is shown.
        assertTrue(((View) row[0].getParent()).findViewById(R.id.image).isShown());
        // the master answers the user's next text with a picture of his own: the room shows it as his row (it was dropped
        // once the user had sent a picture in the room)
        store.add("chat_replies", JsonParser.parseString("{'room_id':'room-10001-20003','data':{'msg_type':2,'img_url':'" + image
                + "','image_tag':'master_spread'}}").getAsJsonObject());
        sendAndSeeInTheList(activity, "What do my cards say?");
        // The list must show an image row not from the user (is_me 0) with the tag of that reply.
        waitFor(() -> ((RAdapter) list.getAdapter()).getItems().stream().anyMatch(o -> o instanceof MsgListModel.MsgItem
                && ((MsgListModel.MsgItem) o).getIsMe() == 0 && ((MsgListModel.MsgItem) o).getImg() != null
                && "master_spread".equals(((MsgListModel.MsgItem) o).getImg().getImageTag())));
    }

    @Test
    public void aServiceEndMessageShowsTheServiceAndItsEvaluationOpens() throws Exception {
        roomServicesBound();
        String room = "room-10001-20002"; // a room of its own (the other tests' messages are in 20001's)
        // A type-20 consultant_end message, not yet evaluated.
        kept(room, 20, "consultant_end", "{'room_id':'" + room + "','service_name':'Career reading','service_intro':'A year ahead','is_evaluate':false}");
        AnswerService answers = (AnswerService) NavigationHelper.navigate("/answers/main");
        FragmentActivity master = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatActivity activity = open(ChatActivity.class, opened(() -> answers.routerFreeConsultingRoomAutoCreate(master, "20002", false)));
        RecyclerView list = activity.findViewById(R.id.tea_list);
        View[] shown = new View[1];
        // Waits for the row's evaluate button to appear in the list's view tree.
        waitFor(() -> (shown[0] = find(list, v -> v.getId() == R.id.evaluate)) != null); // the row as laid out
        View evaluate = shown[0], row = (View) evaluate.getParent();
        // The row's text joins the service name and the ended notice.
        assertEquals("Career reading服务已结束", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("评价", ((TextView) evaluate).getText().toString());
        // 评价 opens the master's evaluation for the service
        Intent evaluation = opened(() -> Touch.on(evaluate));
        assertEquals(EvaluationTeacherActivity.class.getName(), evaluation.getComponent().getClassName());
    }

    // ---- orders and records

    @Test
    public void ordersOpenOnTheQuestionTabWithTheUsersQuestions() throws Exception {
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        // The orders screen opens on the question tab.
        OrderActivity activity = open(OrderActivity.class, opened(() -> service.routerToOrder(OrderTypeEnum.QUESTION, false)));
        List<?> rows = rowsOf(activity, NormalListFragment.class);
        // the user's normal question only: not the quick test, not another user's question
        assertEquals(1, rows.size());
        assertEquals("Will I change jobs?", ((NormalQuickInfoModel) rows.get(0)).getAskText());
        // a touch on the row opens the question's detail, which shows it
        RecyclerView list = find(activity.getSupportFragmentManager(), NormalListFragment.class).getView().findViewById(R.id.base_refresh_list);
        // A touch on the first row must open QuestionDetailActivity.
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, opened(() -> Touch.on(list.getChildAt(0))));
        // Waits until some TextView on the detail screen shows the question.
        waitFor(() -> find(detail.getWindow().getDecorView(), v -> v instanceof TextView
                && "Will I change jobs?".equals(((TextView) v).getText().toString())) != null);
    }

    @Test
    public void aPausedVoiceAnswerPlaysAgainOnTheNextTouch() throws Exception {
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        OrderActivity orders = open(OrderActivity.class, opened(() -> service.routerToOrder(OrderTypeEnum.QUESTION, false)));
        // the question is answered with the master's voice, 15 seconds long
        String voice = ((NormalQuickInfoModel) rowsOf(orders, NormalListFragment.class).get(0)).getAnswer();
        // Registers the URL with ShadowMediaPlayer as 15 000 ms long and ready after 10 ms, so the
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice)), new ShadowMediaPlayer.MediaInfo(15_000, 10));
        RecyclerView list = find(orders.getSupportFragmentManager(), NormalListFragment.class).getView().findViewById(R.id.base_refresh_list);
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, opened(() -> Touch.on(list.getChildAt(0))));
        // The player the detail screen uses.
        IjkMediaPlayer2 player = IjkPlayerProvider.getInstance(detail);
        // the row's play button as shown (the spinner in its place leaves it no width)
        java.util.function.Supplier<View> play = () -> find(detail.getWindow().getDecorView(),
                v -> v.getId() == R.id.result_voice && v.isShown() && v.getWidth() > 0);
        java.util.function.Supplier<View> spinner = () -> find(detail.getWindow().getDecorView(), v -> v.getId() == R.id.progress && v.isShown());
        waitFor(() -> play.get() != null);
        // Touches play, pause and play again, expecting isPlaying to follow each touch.
        for (boolean playing : new boolean[]{true, false, true}) { // played, paused, played again
            Thread.sleep(1100); // past the button's click guard
            Touch.on(play.get());
            // Up to 40 × 50 ms of looper time, 2 s, for the player state and the button to settle.
            for (int i = 0; i < 40 && !(player.isPlaying() == playing && play.get() != null && spinner.get() == null); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertEquals(playing, player.isPlaying());
            assertTrue("the row shows its button, not the spinner", play.get() != null && spinner.get() == null);
        }
        // Paused at the end so playback does not run on after the test.
        player.pause().subscribe();
    }

    @Test
    public void ordersConsultRoomTabListsTheUsersRoomsWithTheirMasters() throws Exception {
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        OrderActivity activity = open(OrderActivity.class, opened(() -> service.routerToOrder(OrderTypeEnum.CONSULT, false)));
        List<?> rows = rowsOf(activity, ChatListFragment.class);
        assertEquals(2, rows.size()); // room1 and room2 of 10001, not 10002's room3
        assertEquals("Master Lin", ((ChatInfoModel) rows.get(0)).getUser().getNickname());
        assertEquals("Career reading", ((ChatInfoModel) rows.get(1)).getServiceName());
        // each room with what was paid and when (its detail's 金币 and start time)
        assertEquals("29.90", ((ChatInfoModel) rows.get(0)).getAmount());
        // The update time is in epoch seconds.
        assertEquals(1764592200L, ((ChatInfoModel) rows.get(0)).getUpdateTime());
    }

    @Test
    public void ordersShopTabShowsTheUsersGoodsOrder() throws Exception {
        // a goods order the user paid in the points store (orders stay unpaid unless a test says so)
        store.add("orders", JsonParser.parseString("{'order_id':'g1','uid':'10001','kind':'goods','paid':true,'amount':'39',"
                + "'pay_amount':'29','pay_time':1764592200,'ship_status':1,'goods':{'title':'Crystal bracelet'},'integral_shop':{'name':'Points store'}}").getAsJsonObject());
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        OrderActivity activity = open(OrderActivity.class, opened(() -> service.routerToOrder(OrderTypeEnum.SHOP, false)));
        // Called only to wait until the list has a row.
        rowsOf(activity, ShopListFragment.class);
        RecyclerView list = find(activity.getSupportFragmentManager(), ShopListFragment.class).getView().findViewById(R.id.base_refresh_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920); // the row bound and laid out (its texts were FrameLayouts: it threw)
        List<String> words = wordsShown(list, new java.util.ArrayList<>());
        // The store name, the goods title and the logistics button must all be shown.
        assertTrue(words.toString(), words.contains("Points store") && words.contains("Crystal bracelet") && words.contains("查看物流"));
    }

    @Test
    public void callHistoryListsTheUsersCalls() throws Exception {
        // The /answer/history route opens the call records.
        CallRecordListActivity activity = open(CallRecordListActivity.class, opened(() -> NavigationHelper.navigate("/answer/history")));
        List<?> rows = rowsOf(activity, CallListFragment.class);
        assertTrue(rows.stream().allMatch(r -> "10001".equals(((CallInfoModel) r).getUid()))); // the user's own (calls other tests made too)
        // The first row is call k1.
        assertEquals("k1", ((CallInfoModel) rows.get(0)).getId());
    }

    @Test
    public void urgingTheMasterSendsTheFollowUpQuestion() throws Exception {
        // the question detail's "ask again" button passes these extras
        Bundle data = new Bundle();
        // The extras the press screen reads: image count, question id, press state and master uid.
        data.putInt("extra_img_num", 3);
        data.putString("extra_question_id", "q1");
        data.putInt("extra_is_press_over", 2);
        data.putString("extra_teacher_uid", "20001");
        // navigateWithBundle passes the extras along with the route.
        PressActivity activity = open(PressActivity.class, opened(() -> NavigationHelper.navigateWithBundle("/answer/mine/detail/press", data)));
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.reason)).setText("Which month suits the move best?");
        activity.findViewById(R.id.reason_commit).performClick();
        // The follow-up is stored under ask_id q1.
        waitFor(() -> !store.where("presses", "ask_id", "q1").isEmpty());
        // The screen closes after a successful send.
        waitFor(activity::isFinishing);
        JsonObject press = store.where("presses", "ask_id", "q1").get(0);
        // Question, master and user are stored as sent.
        assertEquals("Which month suits the move best?", press.get("question").getAsString());
        assertEquals("20001", press.get("teacher_uid").getAsString());
        assertEquals("10001", press.get("uid").getAsString());
    }

    // ---- complaints and refund

    @Test
    public void aComplaintOnTheQuestionLeadsToItsProgress() throws Exception {
        // The question's detail must load a row before the complaint is opened.
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, opened(() -> AnswerRouter.openNormalDetail("q1")));
        RecyclerView detailList = detail.findViewById(R.id.base_refresh_list);
        waitFor(() -> detailList.getAdapter() != null && detailList.getAdapter().getItemCount() > 0);
        // the detail row's more menu, "after-sale": the page opens the complaint on the loaded question
        ComplainActivity activity = open(ComplainActivity.class, opened(detail::onRefresh));
        shadowOf(Looper.getMainLooper()).idle();
        // The complaint screen shows the question and its master.
        assertEquals("Will I move to the coast this year?", ((TextView) activity.findViewById(R.id.ask_content)).getText().toString());
        assertEquals("Master Lin", ((TextView) activity.findViewById(R.id.teacher_name)).getText().toString());
        assertTrue("the reason row and the submit button can be tapped", activity.findViewById(R.id.reason_layout).getWidth() > 0
                && activity.findViewById(R.id.complain_commit).getWidth() > 0);
        // The reason is set as text, as picking it would set it.
        String reason = activity.getString(R.string.answer_ask_complain_reason_3);
        ((TextView) activity.findViewById(R.id.reason_content)).setText(reason); // as the reason picker sets it
        ((EditText) activity.findViewById(R.id.complain_describe_ed)).setText("The answer was about another question");

        // Submitting opens the progress screen.
        Intent progress = opened(() -> activity.findViewById(R.id.complain_commit).performClick());
        // The stored complaint is found by its description.
        JsonObject complaint = store.where("complaints", "description", "The answer was about another question").get(0);
        assertEquals("q1", complaint.get("ask_id").getAsString());
        assertEquals(reason, complaint.get("reason").getAsString());
        assertEquals(ComplainProcessActivity.class.getName(), progress.getComponent().getClassName());
        // The progress screen gets the complaint id and the question id.
        assertEquals(complaint.get("id").getAsString(), progress.getStringExtra("ext_data"));
        assertEquals("q1", progress.getStringExtra("ext_data_1"));
        assertEquals("Complaint submitted", ShadowToast.getTextOfLatestToast());
        // The complaint screen closes after submitting.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aComplaintNeedsAReasonAndADescriptionOfFiveCharacters() throws Exception {
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, opened(() -> AnswerRouter.openNormalDetail("q1")));
        RecyclerView detailList = detail.findViewById(R.id.base_refresh_list);
        waitFor(() -> detailList.getAdapter() != null && detailList.getAdapter().getItemCount() > 0);
        ComplainActivity activity = open(ComplainActivity.class, opened(detail::onRefresh));
        shadowOf(Looper.getMainLooper()).idle();
        // Store count before the three refused submissions.
        int before = store.items("complaints").size();
        // No reason: the reason toast.
        activity.findViewById(R.id.complain_commit).performClick();
        assertEquals(activity.getString(R.string.answer_ask_complain_select_reason), ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.reason_content)).setText(activity.getString(R.string.answer_ask_complain_reason_1));
        // A reason but no description: the description toast.
        activity.findViewById(R.id.complain_commit).performClick();
        assertEquals(activity.getString(R.string.answer_ask_complain_describe_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.complain_describe_ed)).setText("abcd");
        // Four characters: the length toast, since five are needed.
        activity.findViewById(R.id.complain_commit).performClick();
        assertEquals(activity.getString(R.string.answer_ask_complain_describe_limit), ShadowToast.getTextOfLatestToast());
        // A short wait and an idle let any request that went out reach the store before the count
        // is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, store.items("complaints").size());
    }

    @Test
    public void complaintProgressShowsTheReasonAndDescriptionSent() throws Exception {
        // Opens the progress of complaint c1 on question q1.
        ComplainProcessActivity activity = open(ComplainProcessActivity.class, opened(() -> AnswerRouter.openComplainProcess("q1", "c1")));
        List<?> rows = rowsOf(activity, ComplainProcessFragment.class);
        // The first StringHolder row holds the reason and the first TextHolder row the
        // description.
        StringHolder reason = (StringHolder) rows.stream().filter(o -> o instanceof StringHolder).findFirst().get();
        TextHolder description = (TextHolder) rows.stream().filter(o -> o instanceof TextHolder).findFirst().get();
        assertEquals("The answer did not address my question", reason.getValue());
        assertEquals("The master only talked about the weather.", description.getText());
    }

    @Test
    public void aRefundOfTheQuestionIsSentWithItsReason() throws Exception {
        // An ASK refund of question q1.
        RefundActivity activity = open(RefundActivity.class, opened(() -> AnswerRouter.openUserRefund(RefundTypeEnum.ASK.getCode(), "q1")));
        TextView count = activity.findViewById(R.id.count);
        // Waits until the counter shows its limit of 3, a sign that the page has loaded.
        waitFor(() -> count.getText().toString().endsWith("/3"));
        ((EditText) activity.findViewById(R.id.reason)).setText("The master never answered");
        Touch.on(activity.findViewById(R.id.reason_commit));
        // The refund is looked up by question id.
        waitFor(() -> !store.where("refunds", "id", "q1").isEmpty());
        JsonObject refund = store.where("refunds", "id", "q1").get(0);
        // kind, reason and uid are stored as sent.
        assertEquals("ask", refund.get("kind").getAsString());
        assertEquals("The master never answered", refund.get("reason").getAsString());
        assertEquals("10001", refund.get("uid").getAsString());
    }

    @Test
    public void emptyFollowUpAndEmptyRefundReasonAreRefused() throws Exception {
        Bundle data = new Bundle();
        data.putInt("extra_img_num", 0);
        data.putString("extra_question_id", "q1");
        data.putInt("extra_is_press_over", 1);
        data.putString("extra_teacher_uid", "20001");
        PressActivity press = open(PressActivity.class, opened(() -> NavigationHelper.navigateWithBundle("/answer/mine/detail/press", data)));
        // A reason of spaces only counts as empty.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) press.findViewById(R.id.reason)).setText("   ");
        press.findViewById(R.id.reason_commit).performClick();
        assertEquals(press.getString(R.string.answer_ask_press_question_input_empty), ShadowToast.getTextOfLatestToast());

        // The refund page of q9, submitted with no reason.
        RefundActivity refund = open(RefundActivity.class, opened(() -> AnswerRouter.openUserRefund(RefundTypeEnum.ASK.getCode(), "q9")));
        shadowOf(Looper.getMainLooper()).idle();
        refund.findViewById(R.id.reason_commit).performClick();
        assertEquals(refund.getString(R.string.answer_refund_reason_empty_tip), ShadowToast.getTextOfLatestToast());
        // A short wait and an idle give any request time to land before the stores are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither the blank follow-up nor the q9 refund was stored.
        assertTrue(store.where("presses", "question", "   ").isEmpty());
        assertTrue(store.where("refunds", "id", "q9").isEmpty());
    }

    // ---- assessments

    @Test
    public void assessmentsListTheAppsTests() throws Exception {
        // AnswerRouter.openAssess lists one assessment.
        AssessListActivity activity = open(AssessListActivity.class, opened(AnswerRouter::openAssess));
        List<?> rows = rowsOf(activity, AssessListFragment.class);
        assertEquals(1, rows.size());
        assertEquals("How warm is your love life", ((AssessListModel) rows.get(0)).getTitle());
    }

    @Test
    public void liveAssessmentsListTheLiveRoomsTests() throws Exception {
        // LiveRouter.openAssessLive opens the dialog-style list with the live room's one
        // assessment.
        AssessListDialogActivity activity = open(AssessListDialogActivity.class, opened(LiveRouter::openAssessLive));
        List<?> rows = rowsOf(activity, AssessListFragment.class);
        assertEquals(1, rows.size());
        assertEquals("A quick read for the live room", ((AssessListModel) rows.get(0)).getTitle());
    }

    @Test
    public void anAssessmentsResultOpensTheResultPageOnTheAppsHostWhenNoneIsConfigured() throws Exception {
        // the stand-in's online parameters name no emotion_assess_result_url (the consult room's result card opens it);
        // home's provider (ARouter keeps it across the tests' apps) opens pages in this test's app
        ((com.alibaba.android.arouter.facade.template.IProvider) NavigationHelper.navigate("/homes/main")).init(RuntimeEnvironment.getApplication());
        // The result page's intent carries WebIntentParams.
        Intent web = opened(() -> AnswerRouter.openEmotionAssessUrl("a1", "10001"));
        // With no URL configured, the page is the app's BASE_URL plus assess/result with the id
        // and uid.
        assertEquals(ApiConstants.BASE_URL + "assess/result?id=a1&uid=10001",
                ((oms.mmc.web.WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
    }

    // ---- teacher assistant, applying as a master

    @Test
    public void teacherAssistantGreetsWithTheSampleQuestion() throws Exception {
        // the signed-in user's profile, loaded and saved as the app does at sign-in
        UserViewModelFactory.newInstance().create(UserViewModel.class).loadUser(LoginStore.getToken(), true).blockingGet();
        TeacherAssistantActivity activity = open(TeacherAssistantActivity.class,
                opened(() -> AnswerRouter.openTeacherAssistant(null, "o1", "20001", "0")));
        List<?> rows = rowsOf(activity, TeacherAssistantFragment.class);
        // The first row holds the greeting and the sample question.
        AssessInfoModel info = (AssessInfoModel) rows.get(0);
        assertEquals("Hello, I am the assistant of Master Lin", info.getGreetings());
        assertEquals("Will my new job go well?", info.getExamples().getText());

        // a tag picked, the user's own words sent, then the pre-consult room asked for with both
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // An exact 1080 × 1920 measure lays out the rows so the tag can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920); // the rows laid out as on a screen
        // Clicks the tag labelled Career.
        find(list, v -> v.getId() == R.id.tag && "Career".contentEquals(((TextView) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.getWindow().getDecorView(); // the input row, shown once a tag is picked, spans the page
        // The whole window is laid out again so the newly shown input row gets its width.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.input_edit_text).getWidth() > 1080 / 2);
        ((EditText) activity.findViewById(R.id.input_edit_text)).setText("I start at a new company next month");
        // The description is sent before commit.
        activity.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // commit opens the pre-consult room.
        Intent room = opened(() -> activity.findViewById(R.id.commit).performClick());
        assertEquals(ChatActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("10001", room.getStringExtra("extra_from_uid")); // the room's user
        // The room is opened as PRE.
        assertEquals(ConsultRoomTypeEnum.PRE, room.getSerializableExtra("extra_consult_room_type"));
        // The report stored for that room keeps the picked tag and the typed description.
        JsonObject report = store.where("room_reports", "room_id", room.getStringExtra("extra_room_id")).get(0);
        assertEquals("Career", report.get("tag").getAsString());
        assertEquals("I start at a new company next month", report.get("description").getAsString());
    }

    /**
     * Depth-first search of a view tree, the root included; the first match is returned, and null
     * when there is none.
     */
    private static View find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void applyingAsAMasterStartsAtTheFirstUnansweredQuestion() throws Exception {
        // The /answer/apply_teacher_ansques route opens the application.
        ApplyAsTeaActivity activity = open(ApplyAsTeaActivity.class, opened(() -> NavigationHelper.navigate("/answer/apply_teacher_ansques")));
        // Waits for the first question's title.
        waitFor(() -> activity.findViewById(R.id.question_title) != null
                && "Read this chart".contentEquals(((TextView) activity.findViewById(R.id.question_title)).getText()));
        // nothing recorded yet: the answer is refused
        activity.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_apply_astea_empty), ShadowToast.getTextOfLatestToast());
    }
}
