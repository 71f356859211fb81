/*
 * Exercises the call module against BackendServer: the routed CallService provider, the caller's
 * and master's call pages driven by CallingService, stream events from the Zego engine, the master
 * and package lists, and rating finished calls on the evaluate page and from the call history.
 * Before each test, login fetches the store, logs in user 10001 with a store-issued token and
 * tells the media player that the ring sound exists. Tests seed their own rows (calls, orders) in
 * the store, open a page, and read back what the page wrote, such as call_evaluations rows.
 * callService must run before a call page is built, so that the page's bind reaches that service
 * instance.
 */
package com.lanvovo.dashi.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.call.chat.ChatCallActivity;
import com.lanvovo.dashi.call.evaluate.EvaluateActivity;
import com.lanvovo.dashi.call.evaluate.EvaluateRepository;
import com.lanvovo.dashi.call.main.CallActivity;
import com.lanvovo.dashi.call.main.page.service.CallingService;
import com.lanvovo.dashi.call.model.CommitEvaluateModel;
import com.lanvovo.dashi.call.setmeal.SetmealActivity;
import com.lanvovo.dashi.call.sort.CallListActivity;
import com.lanvovo.dashi.call.state.callstate.CallRoleEnum;
import com.lanvovo.dashi.call.state.callstate.CallStateEnum;
import com.lanvovo.dashi.service.call.CallService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiApplication;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The call jobs against the backend stand-in: the provider, calling a master, the lists and packages, rating. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    /**
     * The server's data: tests write calls and orders into it and read back the rows the app
     * created.
     */
    private Store store;

    @Before
    public void login() {
        store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // the app context is kept once per process; each test has a new application
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // the ring is a raw sound: Robolectric's media player needs to be told it exists
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idleFor moves the looper's clock forward as well as running queued work, so delayed
            // tasks posted by the pages come due while polling. There are up to 100 rounds, about
            // five seconds of looper time, and the test fails if the condition is still false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** The call page binds to the call service; under Robolectric the service is created here and its binder served. */
    private static CallingService callService() {
        // The service is created directly. Registering its binder for its own component name makes
        // the call page's bindService receive this same instance, so the test can read the call
        // state from it.
        CallingService service = Robolectric.buildService(CallingService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CallingService.class), service.onBind(new Intent()));
        return service;
    }

    private static Activity callPage(String toUid) {
        // The extra names the uid to call. The page starts calling as soon as it is set up.
        Intent intent = new Intent().putExtra("extra_im_call_to_uid", toUid);
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    @Test
    public void providerIsRoutedAndRefusesAnEmptyMasterId() {
        CallService provider = (CallService) ARouter.getInstance().build("/calls/main").navigation();
        assertNotNull(provider);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An empty master id is refused: a toast with the app's call_tea_id_not_exist text is
        // shown and no page is started.
        provider.routeCallPage(activity, "", false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.call_tea_id_not_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callingAConsultMasterCreatesTheCallThenConnectsWhenHisAnswerArrivesOverIM() throws Exception {
        // the app's start once the user has agreed: the IM session listens from then on
        AppSettings.setProtocolAgreed();
        ((BaseLingJiApplication) RuntimeEnvironment.getApplication()).initCoreLibs();
        CallingService service = callService();
        Activity page = callPage("20001");
        // WAIT is reached once the call has been created and the service is waiting for the other
        // side. Role and room are checked from this point.
        waitFor(() -> service.getCallState() == CallStateEnum.WAIT);
        assertEquals(CallRoleEnum.ROLE_USER_CALLER, service.getCallRole());
        // The call row is found by its teacherId, and its voc_roomid must be the room the service
        // connected to.
        JsonObject call = store.find("calls", "teacherId", "20001");
        assertEquals("10001", call.get("uid").getAsString());
        assertEquals(call.get("voc_roomid").getAsString(), service.getConnectedModel().getVocRoomid());

        // the master's client answers: its instruct reaches this user over IM
        JsonObject data = new JsonObject();
        // Builds the message the master's client would send: a JSON instruct of type
        // voc_connected_instruct whose data carries the call's room id, set as UTF-8 bytes of a
        // custom element.
        data.addProperty("voc_roomid", call.get("voc_roomid").getAsString());
        JsonObject instruct = new JsonObject();
        instruct.addProperty("type", "voc_connected_instruct");
        instruct.add("data", data);
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(instruct.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        TIMMessage answer = new TIMMessage();
        answer.addElement(elem);
        // Received in the C2C conversation with 20001, the message reaches the service through the
        // IM session started by initCoreLibs above and moves the call to ING.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "20001").receive(answer, "20001");
        waitFor(() -> service.getCallState() == CallStateEnum.ING);
        assertTrue(service.isMicSelected());
        // the page shows the call running: its clock counts the seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView clock = page.findViewById(R.id.call_time);
        assertEquals(View.VISIBLE, clock.getVisibility());
        // After two seconds of looper time the clock must read between 00:01 and 00:09; the range
        // allows for when counting began.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("00:0[1-9]"));
        // the page has the call reconnected to its room: the voice is back and the clock goes on counting
        service.reconnectCall(page, (androidx.lifecycle.LifecycleOwner) page, call.get("voc_roomid").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clock is read one second after the reconnect and again two seconds later. Equal
        // texts mean the reconnect stopped the timer.
        String afterReconnect = clock.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("the clock stopped at the reconnect", afterReconnect, clock.getText().toString());
    }

    @Test
    public void callersPageShowsTheMasterAndItsButtonsAndHangsUp() throws Exception {
        CallingService service = callService();
        Activity page = callPage("20001");
        waitFor(() -> service.getCallState() == CallStateEnum.WAIT);
        assertEquals("Master Lin", ((TextView) page.findViewById(R.id.name)).getText().toString());
        // hang-up, mic and speaker, each with its word, inside the window
        int bottom = page.getWindow().getDecorView().getHeight();
        for (int[] button : new int[][]{{R.id.callstate_cancel, R.id.callstate_cancel_label}, {R.id.mic, R.id.mic_label},
                {R.id.speaker, R.id.speaker_label}}) {
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(page.findViewById(button[0]).getGlobalVisibleRect(shown) && shown.bottom <= bottom
                    && ((android.widget.ImageView) page.findViewById(button[0])).getDrawable() != null);
            assertTrue(page.findViewById(button[1]).getGlobalVisibleRect(shown) && shown.bottom <= bottom);
        }
        // the hang-up is held back for five seconds, then drawn whole and taken: the call ends, the page closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        android.widget.ImageView hangUp = page.findViewById(R.id.callstate_cancel);
        assertTrue(hangUp.isEnabled());
        // Alpha 1 and image alpha 255 check that the hang-up is drawn fully opaque, not merely
        // enabled.
        assertEquals(1f, hangUp.getAlpha(), 0f);
        assertEquals(255, hangUp.getImageAlpha());
        hangUp.performClick();
        waitFor(page::isFinishing);
    }

    @Test
    public void aStreamTheOtherSideStopsIsNotPlayedAgain() throws Exception {
        CallingService service = callService();
        callPage("20002");
        waitFor(() -> service.getCallState() == CallStateEnum.WAIT);
        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        // Reflection reads the engine's current event handler, which is the page's, before the
        // test replaces it with a recorder. Calling the page's stream callbacks directly then
        // makes the page act while the recorder sees what the engine reports.
        java.lang.reflect.Field handler = ZegoExpressEngine.class.getDeclaredField("eventHandler");
        handler.setAccessible(true);
        IZegoEventHandler page = (IZegoEventHandler) handler.get(engine);
        java.util.List<String> played = new java.util.ArrayList<>();
        engine.setEventHandler(new IZegoEventHandler() { // what the engine reports of the page's playing
            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                played.add(streamID);
            }
        });
        ZegoStream stream = new ZegoStream();
        stream.streamID = "stream-20002";
        stream.user = new ZegoUser("20002");
        // The same stream is added and then deleted. After the looper drains, the recorder must
        // hold its id exactly once, so the delete must not lead to the stream being played again.
        page.onRoomStreamUpdate("room", ZegoUpdateType.ADD, new java.util.ArrayList<>(java.util.List.of(stream)), new JSONObject());
        page.onRoomStreamUpdate("room", ZegoUpdateType.DELETE, new java.util.ArrayList<>(java.util.List.of(stream)), new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of("stream-20002"), played);
    }

    @Test
    public void callingAnUnknownMasterClosesThePage() throws Exception {
        CallingService service = callService();
        Activity page = callPage("no-such-master");
        // For a uid the store does not know, the page closes itself and the service ends in END.
        waitFor(page::isFinishing);
        assertEquals(CallStateEnum.END, service.getCallState());
    }

    @Test
    public void aMastersCallPageShowsTheUserCalled() throws Exception {
        // Logging in as 20001 with the teacher flag makes the page take the master-caller role.
        // @Before restores uid and token for the next test, and the finally clears the teacher
        // flag, which login does not reset.
        LoginStore.setUid("20001");
        LoginStore.setToken(store.login("20001"));
        LoginStore.setTeacher(true);
        try {
            CallingService service = callService();
            Activity page = callPage("10001");
            waitFor(() -> service.getCallState() == CallStateEnum.WAIT);
            assertEquals(CallRoleEnum.ROLE_TEA_CALLER, service.getCallRole());
            // The expected name is the nickname on user 10001's row in the store.
            assertEquals(store.find("users", "uid", "10001").get("nickname").getAsString(),
                    ((TextView) page.findViewById(R.id.name)).getText().toString());
        } finally {
            LoginStore.setTeacher(false);
        }
    }

    @Test
    public void mastersForCallsAreListed() throws Exception {
        Activity activity = Robolectric.buildActivity(CallListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // Waits for at least two masters to be listed before refreshing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // a pull to refresh loads the first page again and ends: the list takes the next pull
        SmartRefreshLayout refresh = activity.findViewById(R.id.base_refresh_layout);
        // A one-element array so the observer can set it; onChanged marks that the refresh
        // delivered data again.
        boolean[] reloaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // The first autoRefresh must start a refresh. After the data arrives and the header has
        // had a second to finish, a second autoRefresh must also succeed, which the test takes to
        // mean the first refresh ended.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> reloaded[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the header's finish
        assertTrue("the refresh never ended", refresh.autoRefresh());
    }

    @Test
    public void callPackagePageShowsTheMastersMinutePrice() throws Exception {
        Intent intent = new Intent().putExtra("extra_id", "20001");
        Activity activity = Robolectric.buildActivity(SetmealActivity.class, intent).setup().get();
        // Passes once the price text equals the app's price format filled with "10", the master's
        // minute price.
        waitFor(() -> activity.findViewById(R.id.price) != null
                && ((TextView) activity.findViewById(R.id.price)).getText().toString().equals(activity.getString(R.string.call_setmeal_price_format, "10")));
    }

    @Test
    public void ratingIsKeptAndAnOutOfRangeScoreIsRefusedSilently() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity serves as both context and lifecycle owner for the repository.
        EvaluateRepository repository = new EvaluateRepository(activity, activity);
        // -1 means no status has been reported yet. Each rating's callback writes only its own
        // slot.
        int[] status = {-1, -1};
        CommitEvaluateModel good = new CommitEvaluateModel();
        good.setVocRoomid("room-rated");
        good.setScore(5);
        repository.commitEvaluate(good, s -> status[0] = s);
        CommitEvaluateModel bad = new CommitEvaluateModel();
        bad.setVocRoomid("room-bad");
        // A score of 9 is outside the accepted range: no callback runs and no row is written.
        bad.setScore(9);
        repository.commitEvaluate(bad, s -> status[1] = s);
        // Waits for the good rating's status and row. By then the bad rating has had the same time
        // to show up, and it must not.
        waitFor(() -> status[0] >= 0 && store.find("call_evaluations", "voc_roomid", "room-rated") != null);
        assertEquals(1, status[0]);
        assertEquals(-1, status[1]); // a refused rating reports no status
        assertEquals("5", store.find("call_evaluations", "voc_roomid", "room-rated").get("score").getAsString());
        assertNull(store.find("call_evaluations", "voc_roomid", "room-bad"));
    }

    @Test
    public void ratingAFinishedCallOnItsPageKeepsTheStarsAndTheComment() throws Exception {
        JsonObject call = new JsonObject(); // a ten-minute call of this user that has ended
        call.addProperty("id", "call-done");
        call.addProperty("voc_roomid", "room-done");
        call.addProperty("uid", "10001");
        call.addProperty("teacher_id", "20001");
        // close_called_at minus called_at is 600 seconds, which the page shows as 10:00. At the
        // master's 10 a minute this costs 100.
        call.addProperty("called_at", 1765600000L);
        call.addProperty("close_called_at", 1765600600L);
        store.add("calls", call);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ((CallService) ARouter.getInstance().build("/calls/main").navigation()).goToEvaluate(from, "room-done", false);
        // goToEvaluate starts the rating page from from. The test builds the page from that
        // started intent.
        Activity page = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "10:00".equals(((TextView) page.findViewById(R.id.call_connect_time_lengh_value)).getText().toString()));
        assertEquals(page.getString(R.string.call_connect_ingot, "100"), // ten minutes at the master's 10 a minute
                ((TextView) page.findViewById(R.id.call_connect_ingot)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.call_ratingbarview).getVisibility());
        ((ViewGroup) page.findViewById(R.id.call_ratingbarview)).getChildAt(3).performClick(); // four stars
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Choosing a star rating opens the comment panel (group_tag); the comment is only typed
        // after it is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.group_tag).getVisibility()); // the comment panel is open
        ((EditText) page.findViewById(R.id.edt_content)).setText("Clear and patient");
        page.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> store.find("call_evaluations", "voc_roomid", "room-done") != null);
        // The fourth child of the rating bar gives a stored score of 4, saved together with the
        // typed comment.
        assertEquals(4, store.find("call_evaluations", "voc_roomid", "room-done").get("score").getAsInt());
        assertEquals("Clear and patient", store.find("call_evaluations", "voc_roomid", "room-done").get("content").getAsString());
        // a three-minute call shows no stars: its comment is kept without a score
        JsonObject shortCall = call.deepCopy();
        shortCall.addProperty("id", "call-short");
        shortCall.addProperty("voc_roomid", "room-short");
        shortCall.addProperty("close_called_at", 1765600180L);
        store.add("calls", shortCall);
        ((CallService) ARouter.getInstance().build("/calls/main").navigation()).goToEvaluate(from, "room-short", false);
        Activity shortPage = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "03:00".equals(((TextView) shortPage.findViewById(R.id.call_connect_time_lengh_value)).getText().toString()));
        assertEquals(View.INVISIBLE, shortPage.findViewById(R.id.call_ratingbarview).getVisibility());
        ((EditText) shortPage.findViewById(R.id.edt_content)).setText("Short but clear");
        shortPage.findViewById(R.id.btn_commit).performClick();
        // The finish label must read the same success text that a rated call shows.
        waitFor(() -> shortPage.getString(R.string.call_evaluate_success).equals( // the page shows it sent, as after a rated one
                ((TextView) shortPage.findViewById(R.id.call_connect_finish)).getText().toString()));
        assertEquals(0, store.find("call_evaluations", "voc_roomid", "room-short").get("score").getAsInt());
        assertEquals("Short but clear", store.find("call_evaluations", "voc_roomid", "room-short").get("content").getAsString());
        // 我的服务 → 通话记录: a call not yet rated reads 待评价 with 评价, which opens its rating; rated, it reads 已完成
        JsonObject unrated = call.deepCopy();
        // A further copy under a new id and room, not yet rated, so the history lists it as
        // waiting for a rating.
        unrated.addProperty("id", "call-hist");
        unrated.addProperty("voc_roomid", "room-hist");
        store.add("calls", unrated);
        // The history route starts CallRecordListActivity through the application; the test builds
        // it from that intent.
        com.talvavan.lingjidashi.base.lib.router.NavigationHelper.navigate("/answer/history");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity history = Robolectric.buildActivity(com.lanvovo.dashi.answer.order.list.CallRecordListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.base_refresh_list);
        View[] row = new View[1];
        // Looks through the adapter's items for the call-hist record, then creates and binds a
        // fresh holder for it and keeps its view in row. Because it binds again on every call, it
        // also sees the list's state after a reload.
        BooleanSupplier rowShown = () -> {
            java.util.List<?> rows = list.getAdapter() == null ? java.util.List.of() : ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
            for (int i = 0; i < rows.size(); i++) {
                if (!"call-hist".equals(((com.lanvovo.dashi.answer.order.model.CallInfoModel) rows.get(i)).getId())) continue;
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(holder, i);
                row[0] = holder.itemView;
                return true;
            }
            return false;
        };
        waitFor(rowShown);
        assertEquals(history.getString(R.string.answer_ask_evaluate_status_wait_evaluate), ((TextView) row[0].findViewById(R.id.answer_status)).getText().toString());
        // The row's 评价 button starts the rating page from the history activity.
        row[0].findViewById(R.id.operation_evaluate).performClick();
        Activity rating = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> "10:00".equals(((TextView) rating.findViewById(R.id.call_connect_time_lengh_value)).getText().toString()));
        assertEquals(rating.getString(R.string.call_connect_money, "100"), ((TextView) rating.findViewById(R.id.call_connect_ingot)).getText().toString());
        ((ViewGroup) rating.findViewById(R.id.call_ratingbarview)).getChildAt(4).performClick(); // five stars
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) rating.findViewById(R.id.edt_content)).setText("Worth the call");
        rating.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> store.find("call_evaluations", "voc_roomid", "call-hist") != null);
        assertEquals(5, store.find("call_evaluations", "voc_roomid", "call-hist").get("score").getAsInt());
        // After the rating the list reloads. The poll binds the row again until its 评价 button is
        // GONE, then checks the 已完成 status.
        waitFor(() -> rowShown.getAsBoolean() && row[0].findViewById(R.id.operation_evaluate).getVisibility() == View.GONE); // the list reloads
        assertEquals(history.getString(R.string.answer_ask_evaluate_status_has_finish), ((TextView) row[0].findViewById(R.id.answer_status)).getText().toString());
    }

    @Test
    public void chatCallPageShowsTheMinutesLeftWithTheMaster() throws Exception {
        // A paid call package of user 10001 with master 20001. The page must then show the
        // remaining time: 1800 seconds, that is 30 minutes, in the app's compact duration format.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "pkg-1");
        order.addProperty("uid", "10001");
        order.addProperty("kind", "call");
        order.addProperty("teacher_uid", "20001");
        order.addProperty("amount", "28");
        order.addProperty("recharge_id", "v30");
        order.addProperty("paid", true); // this test's own call
        store.add("orders", order);
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("extra_id", "20001");
        // The route carries the master's uid as extra_id. The page is started through the
        // application and built from that intent.
        ARouter.getInstance().build("/call/chat_call").with(extras).navigation(from);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity page = Robolectric.buildActivity(ChatCallActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.chat_call_tip)).getText().toString().contains("30"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.call_chat_call_remain,
                        com.talvavan.lingjidashi.base.lib.utils.TimeFormatter.formatDurationCompact(1800)),
                ((TextView) page.findViewById(R.id.chat_call_tip)).getText().toString());
    }

    @Test
    public void callRecordsShowWhenEachCallWasAndWhatItCost() throws Exception {
        // created_at gives the shown date. called_at to close_called_at is 360 seconds, six
        // minutes, and at vocMinutePrice 10 that gives a cost of 60.
        JsonObject call = new JsonObject(); // a six-minute call of this user with master 20001
        call.addProperty("id", "call-rec");
        call.addProperty("voc_roomid", "room-rec");
        call.addProperty("uid", "10001");
        call.addProperty("teacherId", "20001");
        call.addProperty("vocMinutePrice", "10");
        call.addProperty("created_at", 1765590000L);
        call.addProperty("called_at", 1765590010L);
        call.addProperty("close_called_at", 1765590370L);
        store.add("calls", call);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("extra_order_type", 3); // the orders page's call tab
        com.talvavan.lingjidashi.base.lib.router.NavigationHelper.navigateWithBundle("/answer/mine/order", extras);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity orders = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The call tab's list lives in a child fragment of the orders page's fragment, so the poll
        // searches both fragment levels until that list has items.
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                for (androidx.fragment.app.Fragment tab : f.getChildFragmentManager().getFragments()) {
                    if (tab instanceof com.lanvovo.dashi.call.callrecord.CallRecordListFragment && tab.getView() != null) {
                        list[0] = tab.getView().findViewById(R.id.base_refresh_list);
                    }
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        java.util.List<?> rows = ((me.drakeet.multitype.MultiTypeAdapter) list[0].getAdapter()).getItems();
        int position = -1;
        // Other rows may be of other types or other calls, so the position is found by matching
        // the CallRecordModel id call-rec.
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof com.lanvovo.dashi.call.model.CallRecordModel
                    && "call-rec".equals(((com.lanvovo.dashi.call.model.CallRecordModel) row).getId())) position = i;
        }
        assertTrue("the call is listed", position >= 0);
        RecyclerView.ViewHolder holder = list[0].getAdapter().createViewHolder(list[0], list[0].getAdapter().getItemViewType(position));
        list[0].getAdapter().bindViewHolder(holder, position);
        assertEquals("Master Lin", ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.call_record_consume, "60"),
                ((TextView) holder.itemView.findViewById(R.id.call_cost)).getText().toString());
        // The date is created_at in seconds times 1000, formatted as yyyy-MM-dd HH:mm:ss. The
        // length is formatClock of the 360-second duration.
        assertEquals(com.talvavan.lingjidashi.base.lib.utils.TimeFormatter.formatDate("yyyy-MM-dd HH:mm:ss", 1765590000L * 1000L),
                ((TextView) holder.itemView.findViewById(R.id.call_date)).getText().toString());
        assertEquals(com.talvavan.lingjidashi.base.lib.utils.TimeFormatter.formatClock(360L),
                ((TextView) holder.itemView.findViewById(R.id.call_time_lengh)).getText().toString());
    }
}
