/*
 * Robolectric tests that drive the home module's service, looked up through ARouter at
 * /homes/main, against a local backend whose Store the tests seed and read. Each test signs in or
 * out through LoginStore, puts a page on top, then calls a provider method or taps a view and
 * checks the next started activity's intent, a shown dialog or saved state. Routing can finish
 * after the call returns, so helpers keep idling the main looper until a start or state change
 * shows up, with a bounded number of tries. Rows a test adds carry a mark value and are removed by
 * that mark in finally blocks. That leaves the shared backend data as it was for the next test.
 */
package com.lanvovo.dashi.home;

import static com.lanvovo.dashi.home.HomeTestApp.row;
import static com.lanvovo.dashi.home.HomeTestApp.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lanvovo.dashi.home.composition.ui.CompositionToolActivity;
import com.lanvovo.dashi.home.dialog.AppUpdateDialog;
import com.lanvovo.dashi.home.dialog.ImageDialog;
import com.lanvovo.dashi.home.dialog.RedeemCodeDialog;
import com.lanvovo.dashi.home.like.LikeActivity;
import com.lanvovo.dashi.home.guide.WelcomeActivity;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.push.GetuiIntentService;
import com.lanvovo.dashi.push.PushHelper;
import com.lanvovo.dashi.service.fm.FMService;
import com.lanvovo.dashi.service.home.FMLiveCurrentModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.home.HomeSubTypeEnum;
import com.lanvovo.dashi.service.home.HomeTypeEnum;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.melvirex.bridge.PushListenerImpl;
import com.qiyukf.unicorn.api.Unicorn;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.base.AppSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;

import oms.mmc.util.PackageUtils;
import oms.mmc.util.StringUtils;
import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The home provider (/homes/main): the deep-link actions a tapped push delivers and the kinds of place ActionRouter
 * sends them to (an unknown kind: an update check), customer service, the live mini-window FM hands it, and the
 * start dispatch's branches that hand on to it (a live room on air, a course picture, the new-fans like page).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProviderTest {

    /**
     * Page URL on the local backend; tests append query strings such as ?push=77 or ?course=3 so
     * the opened web page's URL shows which action ran.
     */
    private static final String STANDIN_PAGE = "http://127.0.0.1:17080/h5/home-web";

    private Application app;
    /**
     * Backend data shared by every test in the class, which is why each added row is marked and
     * removed afterwards.
     */
    private Store store;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a started app and a reachable backend.
        app = HomeTestApp.start();
        store = BackendServer.ensureStarted().store();
    }

    @After
    public void tearDown() {
        HomeTestApp.closeHomes();
    }

    /**
     * The provider is looked up by route on each call instead of being kept in a field; the cast
     * fails if the route yields another type.
     */
    private HomeService home() {
        return (HomeService) ARouter.getInstance().build("/homes/main").navigation();
    }

    /** Signed in as the app signs in: token, then the user's profile loaded and saved (its IM identity too). */
    private void signIn(String uid) {
        // Order matters: the uid is set first, then the token the store issues for it, then
        // loadUser is run with that token. blockingGet waits until the profile is loaded and
        // saved, so the caller returns fully signed in.
        LoginStore.setUid(uid);
        LoginStore.setToken(store.login(uid));
        UserViewModelFactory.newInstance().create(UserViewModel.class).loadUser(LoginStore.getToken(), true).blockingGet();
    }

    private static void signOut() {
        LoginStore.logout(false);
        // a fresh install has no IM identity either (logout keeps it)
        LoginStore.setUserCloudId("");
    }

    /**
     * Polls up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 s at most. It
     * returns quietly when time runs out and leaves the caller's assertion to fail.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The activity started next; routes pass ARouter's interceptors on its pool first. */
    private Intent nextStarted() throws InterruptedException {
        // Peeks while waiting so the intent is not consumed, then takes it off the queue so the
        // next call sees the following start.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void forgetStarted() {
        // The empty loop body is intended: each get call removes one queued start, so later
        // nextStarted calls only see starts made after this point.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** A page of the app on top, as the router's actions find it (ActivityTracker/AppConfig top activity). */
    private FragmentActivity onTop() {
        // setup takes the activity through create, start and resume, so it is a live top page when
        // the router looks for one.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static String deepLink(String globalType, String funcType, String data) {
        // Plain concatenation: data goes in raw and must already be JSON text, and the two types
        // are not escaped. For example, ("user", "qiyu", "{}") gives
        // {"global_type":"user","func_type":"qiyu","data":{}}.
        return "{\"global_type\":\"" + globalType + "\",\"func_type\":\"" + funcType + "\",\"data\":" + data + "}";
    }

    /**
     * A pass-through push with the given payload arrives at the push module's receiver and the user taps its
     * notification: the click page opens the app (the launcher), which opens home. Home is shown; its intent returned.
     */
    private Intent tapPush(String payload) throws Exception {
        // Sets up a signed-in user, the agreement flag and the guide flag before the launcher is
        // built, so the launcher path this helper asserts can go on to home.
        signIn("10001");
        AppSettings.setProtocolAgreed();
        HomeStorage.setHaveShowGuide(true);
        Activity top = onTop();
        // Registers the page with ActivityTracker directly, so the tracker has a current activity
        // when the push arrives.
        ActivityTracker.getInstance().onActivityCreated(top);
        PushHelper.getInstance().register(app, new PushListenerImpl());
        GTTransmitMessage message = new GTTransmitMessage();
        message.setTaskId("task-7");
        message.setMessageId("msg-7");
        message.setPayload(payload.getBytes(StandardCharsets.UTF_8));
        // Hands the message straight to the service's receive callback; the payload is the JSON as
        // UTF-8 bytes.
        Robolectric.buildService(GetuiIntentService.class).create().get().onReceiveMessageData(app, message);
        // Looks up the notification under the id the push module posts it with; without it the tap
        // cannot be simulated.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10088);
        assertNotNull(shown);
        // Drops starts from the setup above, so nextStarted below returns only what the tap
        // causes.
        forgetStarted();

        // The saved intent is what the notification's PendingIntent would send. Building the
        // activity its component names, with that intent, stands for the user's tap.
        Intent click = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(Class.forName(click.getComponent().getClassName()).asSubclass(Activity.class), click).setup();
        Intent launcher = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Advances the looper two seconds so the launcher's delayed hand-off to home runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = nextStarted();
        assertEquals(HomeActivity.class.getName(), main.getComponent().getClassName());
        HomeTestApp.showHome(main);
        return main;
    }

    @Test
    public void pushTapped_opensTheAppAndRunsThePushsAction() throws Exception {
        // Action 102 carries the page URL in global_type; it runs after home is shown, so the web
        // page is the start after home.
        tapPush("{\"title\":\"A reading for you\",\"text\":\"Open it\",\"push_id\":\"77\",\"action\":\"102\","
                + "\"actioncontent\":{\"global_type\":\"" + STANDIN_PAGE + "?push=77\"}}");
        Intent page = nextStarted();
        assertEquals(LingJiWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(STANDIN_PAGE + "?push=77",
                ((WebIntentParams) page.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
    }

    @Test
    public void pushTapped_withoutAnAction_justOpensHome() throws Exception {
        Intent main = tapPush("{\"title\":\"Good morning\",\"text\":\"Your daily sign is ready\"}");
        // A payload without an action leaves key_action empty, and a further second of looper time
        // starts nothing.
        assertTrue(android.text.TextUtils.isEmpty(main.getStringExtra("key_action")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void deepLinks_eachKindOpensThePlaceItNames() throws Exception {
        signIn("10001");
        onTop();
        HomeService home = home();
        // Clears starts from the top page's setup before the first link is handled.
        forgetStarted();

        // a route action: the synastry tool
        home.msgHandle("110", deepLink("synastry", "alloy_plate", "{}"));
        assertEquals(CompositionToolActivity.class.getName(), nextStarted().getComponent().getClassName());

        // an H5 action
        home.msgHandle("102", "{\"global_type\":\"" + STANDIN_PAGE + "\"}");
        Intent web = nextStarted();
        assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(STANDIN_PAGE, ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());

        // a live room: the room the action names, by its room, live and IM group
        home.msgHandle("110", deepLink("live", "open_live", "{\"id\":\"401\",\"live_id\":\"301\",\"im_group_id\":\"group-401\"}"));
        // Only the room's extras are checked here: its id, live id and IM group must match the
        // data fields id, live_id and im_group_id.
        Intent room = nextStarted();
        assertNotNull(room);
        LiveInfoModel live = (LiveInfoModel) room.getSerializableExtra("extra_live_info");
        assertEquals("401", live.getId());
        assertEquals("301", live.getLiveId());
        assertEquals("group-401", live.getImGroupId());

        // an in-app tab: home, on its recommend tab's live page
        home.msgHandle("110", deepLink("recommend", "recommend_live", "{}"));
        Intent tab = nextStarted();
        assertEquals(HomeActivity.class.getName(), tab.getComponent().getClassName());
        // A missing extra reads as -1 here and fails the comparison with the enum code.
        assertEquals(HomeTypeEnum.RECOMMEND.getCode(), tab.getIntExtra("key_home_type", -1));
        assertEquals(HomeSubTypeEnum.LIVE.getCode(), tab.getIntExtra("key_home_sub_type", -1));
    }

    @Test
    public void deepLinks_needingAnAccount_askTheSignedOutUserToSignInFirst() throws Exception {
        signOut();
        onTop();
        forgetStarted();
        // This is the same synastry link that opened the tool when signed in; signed out, it must
        // start the login page instead.
        home().msgHandle("110", deepLink("synastry", "alloy_plate", "{}"));
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(LoginHolderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webPageAction_ofAKindThisVersionDoesNotKnow_checksForAnUpdate() throws Exception {
        // The release is one version above the installed code, so the update check treats it as
        // newer.
        int next = PackageUtils.getVersionCode(app) + 1;
        JsonObject release = row("client", "user", "link", "http://127.0.0.1:17080/apk/dashi.apk",
                "content", "Release " + next + ": new kinds of pages", "version", String.valueOf(next), "mark", "home-provider-update");
        store.add("app_releases", release);
        try {
            home().routerUrl(STANDIN_PAGE);
            // routerUrl starts the web page; the test builds that page from the started intent so
            // its web view and script bridge exist.
            LingJiWebActivity page = Robolectric.buildActivity(LingJiWebActivity.class, nextStarted()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // the page's script asks the app (its MMCWKEventClient bridge) to go to a place of a newer kind
            Object bridge = shadowOf(page.webFragment.getWebView()).getJavascriptInterface("MMCWKEventClient");
            // Nested encoding: the deep link is quoted into actioncontent as a string, then the
            // whole gotoParams object is quoted again into params. The bridge therefore receives
            // JSON that holds string-encoded JSON.
            String gotoParams = "{\"gotoParams\":{\"action\":\"110\",\"actioncontent\":"
                    + org.json.JSONObject.quote(deepLink("star_map", "star_map_home", "{}")) + "}}";
            ((oms.mmc.web.MMCJsCallJavaV2) bridge).postMessage("{\"methodName\":\"MMCGoto\",\"params\":"
                    + org.json.JSONObject.quote(gotoParams) + ",\"callBackID\":\"cb1\"}");
            AppUpdateDialog dialog = null;
            // Up to 150 rounds of idle plus a 30 ms sleep, keeping the first AppUpdateDialog found
            // showing.
            for (int i = 0; i < 150 && dialog == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d instanceof AppUpdateDialog && d.isShowing()) dialog = (AppUpdateDialog) d;
                }
                Thread.sleep(30);
            }
            assertNotNull(dialog);
            // The dialog's message must be the release row's content field word for word.
            assertEquals("Release " + next + ": new kinds of pages",
                    ((android.widget.TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());
        } finally {
            // Removing the release in finally keeps later tests from meeting an update dialog.
            store.remove("app_releases", "mark", "home-provider-update");
        }
    }

    @Test
    public void customerService_opensTheChatForTheSignedInUser() throws Exception {
        signIn("10001");
        home().msgHandle("110", deepLink("user", "qiyu", "{}"));
        // The chat's user info must use the signed-in uid, and its data must hold the nickname
        // stored for that uid in the users rows.
        assertEquals("10001", Unicorn.getUserInfo().userId);
        String nickname = store.find("users", "uid", "10001").get("nickname").getAsString();
        assertTrue(Unicorn.getUserInfo().data, Unicorn.getUserInfo().data.contains("\"value\":\"" + nickname + "\""));
        assertTrue(Unicorn.getLastTitle(), Unicorn.getLastTitle().endsWith("客服"));
        assertNotNull(Unicorn.getLastSource());
    }

    @Test
    public void customerService_signedOut_opensTheChatUnderTheDevice() throws Exception {
        signOut();
        home().routerKefu(onTop(), null);
        // With no signed-in user, the chat identity falls back to the device id from StringUtils.
        assertEquals(StringUtils.getDeviceId(app), Unicorn.getUserInfo().userId);
    }

    /** Home as its route opens it (/home/home). */
    private HomeActivity openHome() throws Exception {
        // Navigates with the top page as context, then shows the HomeActivity that was started and
        // clears any starts the home itself made.
        ARouter.getInstance().build("/home/home").navigation(onTop());
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = HomeTestApp.showHome(next);
        shadowOf(Looper.getMainLooper()).idle();
        forgetStarted();
        return home;
    }

    @Test
    public void liveMiniWindow_showsWhileFmPlaysInTheBackground_andATapReturnsToIt_untilTheLiveStops() throws Exception {
        signIn("10001");
        home().stopLive(); // a live room an earlier test class entered is still the current live
        HomeActivity home = openHome();
        View button = home.findViewById(R.id.protrudeButton);
        // With no current live, the raised middle button starts out hidden.
        assertEquals(View.GONE, button.getVisibility());

        // FM, leaving its live page, hands home the live it keeps playing
        FMLiveCurrentModel playing = new FMLiveCurrentModel();
        playing.setType("album");
        playing.setId("5001");
        playing.setAudioId("6001");
        playing.setAvatar("");
        playing.setTitle("Evening meditation");
        ((FMService) ARouter.getInstance().build("/fms/main").navigation()).updateFMLiveNotification(playing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        // The provider must report the very model FM handed over as the current live.
        assertEquals(playing, home().getCurrentLive());

        home.findViewById(R.id.home_main_tab_middle).performClick();
        Intent fm = nextStarted();
        // The middle tab's tap opens FM with the model's id as key_type_id and its audioId as
        // key_audio_id.
        assertEquals("5001", fm.getSerializableExtra("key_type_id"));
        assertEquals("6001", fm.getSerializableExtra("key_audio_id"));

        // the live stops: the window goes, and a tap leads to the list of lives instead
        home().stopLive();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, button.getVisibility());
        // (a second tap counts once the first one's throttle, 300 ms of the wall clock, has passed)
        Thread.sleep(400);
        forgetStarted();
        home.findViewById(R.id.home_main_tab_middle).performClick();
        Intent lives = nextStarted();
        assertEquals(HomeActivity.class.getName(), lives.getComponent().getClassName());
        // Once the live has stopped, the same tap opens home on the LIVE sub-type instead of FM.
        assertEquals(HomeSubTypeEnum.LIVE.getCode(), lives.getIntExtra("key_home_sub_type", -1));
    }

    @Test
    public void startDispatch_closingTheRedeemCode_sendsTheUserToALiveRoomOnAir() throws Exception {
        signIn("10001");
        // A redeem code kept for 10001 makes the start chain show the redeem dialog.
        store.add("redeem_codes", row("uid", "10001", "code", "DASHI-10001", "mark", "home-provider-dispatch"));
        try {
            openHome();
            // Four seconds of looper time lets the start chain reach the dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            RedeemCodeDialog dialog = shownDialog(RedeemCodeDialog.class, 100);
            assertNotNull(dialog);
            forgetStarted();
            // not taking the code: the dispatch runs the backend's action banner, a room on air
            dialog.findViewById(R.id.close).performClick();
            Intent room = nextStarted();
            assertNotNull(room);
            // The expected room is the first live row with live_status "1". Its room_id must match
            // the started room's id and its live_id the live id.
            JsonObject onAir = store.find("lives", "live_status", "1");
            LiveInfoModel live = (LiveInfoModel) room.getSerializableExtra("extra_live_info");
            assertEquals(onAir.get("room_id").getAsString(), live.getId());
            assertEquals(onAir.get("live_id").getAsString(), live.getLiveId());
        } finally {
            store.remove("redeem_codes", "mark", "home-provider-dispatch");
        }
    }

    /** Home opened with the given dispatch kept for 10001; its start chain has run. */
    private void homeWithDispatch(JsonObject dispatch) throws Exception {
        signIn("10001");
        // The dispatch row is tied to 10001 and marked so the calling test's finally can remove
        // it.
        dispatch.addProperty("uid", "10001");
        dispatch.addProperty("mark", "home-provider-dispatch");
        store.add("home_dispatches", dispatch);
        openHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void startDispatch_course_showsItsPicture_andATapRunsItsAction() throws Exception {
        // A course dispatch with an empty image and action 102; the ?course=3 query later proves
        // the tap ran this action.
        JsonObject course = row("dispatcher_type", "course", "action", "102", "image", "");
        course.add("actionContent", row("global_type", STANDIN_PAGE + "?course=3"));
        try {
            homeWithDispatch(course);
            ImageDialog dialog = shownDialog(ImageDialog.class, 100);
            assertNotNull(dialog);
            forgetStarted();
            dialog.findViewById(R.id.mmc_launch_img_main).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(STANDIN_PAGE + "?course=3", ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
        } finally {
            store.remove("home_dispatches", "mark", "home-provider-dispatch");
        }
    }

    @Test
    public void startDispatch_newFans_opensTheLikePageWithTheDispatchedEntries() throws Exception {
        // The payload is {"list":{"title":"Masters for you","list":[]}}, and it must reach the
        // like page unchanged as a string.
        JsonObject fans = row("dispatcher_type", "xifen");
        JsonObject list = row("title", "Masters for you");
        list.add("list", new com.google.gson.JsonArray());
        JsonObject data = new JsonObject();
        data.add("list", list);
        fans.add("data", data);
        try {
            homeWithDispatch(fans);
            Intent like = null;
            // Walks every start queued after home opened, keeping the last LikeActivity one, since
            // home can start other pages first.
            for (Intent next = nextStarted(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (LikeActivity.class.getName().equals(next.getComponent().getClassName())) like = next;
            }
            assertNotNull(like);
            // The extra must equal the data object's JSON text exactly, not a rebuilt form of it.
            assertEquals(data.toString(), like.getStringExtra("key_dispatcher_data"));
        } finally {
            store.remove("home_dispatches", "mark", "home-provider-dispatch");
        }
    }

    @Test
    public void pickConsultCard_marksTheUploadActiveFlag_onlyForAPickTheBackendKept() throws Exception {
        signOut();
        // -1 is a sentinel, so any change made by the pick shows up.
        HomeStorage.setUploadActiveData(-1);
        home().pickConsultCard(onTop(), "");
        // Signed out, this wait normally runs its full bound, and the flag must still be -1
        // afterwards.
        waitFor(() -> HomeStorage.getUploadActiveData() != -1);
        assertEquals(-1, HomeStorage.getUploadActiveData());

        signIn("10001");
        home().pickConsultCard(onTop(), "");
        // Signed in, the backend keeps the pick and the flag becomes 1.
        waitFor(() -> HomeStorage.getUploadActiveData() == 1);
        assertEquals(1, HomeStorage.getUploadActiveData());
        // Ends signed out, as the test started.
        signOut();
    }
}
