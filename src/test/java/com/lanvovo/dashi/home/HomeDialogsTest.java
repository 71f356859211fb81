/*
 * Drives the home screen's start chain under Robolectric against the local BackendServer, checking
 * which start dialog appears for the data the backend holds and what tapping it does. Each test
 * signs user 10001 in, seeds Store rows tagged with mark "home-dialogs", opens home through its
 * ARouter route, then finds the dialog with shownDialog and clicks its views. Clicks that open
 * pages are checked by reading the application's queue of started intents, which is drained first
 * so only the click's intent is read. Every test removes its rows, and restores any notification
 * or permission state it changed, in a finally block so later tests start clean.
 */
package com.lanvovo.dashi.home;

import static com.lanvovo.dashi.home.HomeTestApp.row;
import static com.lanvovo.dashi.home.HomeTestApp.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.dailyactivity.TarotGuideDialog;
import com.lanvovo.dashi.home.dialog.Activity2NewComerGiftDialog;
import com.lanvovo.dashi.home.dialog.ImageDialog;
import com.lanvovo.dashi.home.dialog.NewComerGiftDialog;
import com.lanvovo.dashi.home.dialog.PermissionDialog;
import com.lanvovo.dashi.home.dialog.TagDialog;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.channel.NotifyManager;
import com.talvavan.lingjidashi.base.lib.view.dialog.NotificationPermissionDialog;
import com.talvavan.lingjidashi.base.lib.view.flow.TagFlowLayout;
import com.tencent.mmkv.MMKV;

import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.backend.BackendServer;
import standin.backend.Store;

/**
 * The home start's dialogs not covered elsewhere: the dispatch's tag picker and course picture, the tarot
 * check's failed verify and the notification prompt's 去设置.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    /**
     * Page address every seeded action points at; tests compare the opened web page's URL with it
     * plus a distinct query such as ?tag=career.
     */
    private static final String STANDIN_PAGE = "http://127.0.0.1:17080/h5/home-web";

    /**
     * Replaced before each test by HomeTestApp.start(), and used for the started-activity queue,
     * system services and string resources.
     */
    private Application app;

    @Before
    public void setUp() {
        // A fresh application each test, so the queue of started activities is read from this
        // test's application.
        app = HomeTestApp.start();
    }

    @After
    public void tearDown() {
        // Closes any home activities a test opened so the next test's start chain runs in a new
        // home.
        HomeTestApp.closeHomes();
    }

    /**
     * Polls up to 150 times, sleeping 20 ms and running the main looper each time (about 3 seconds
     * at most), until an intent is queued. It then removes and returns that intent, or null if
     * none came, so a null check costs the full wait.
     */
    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Makes sure the backend is running, stores the uid, then the token the backend issues for
     * that uid, and returns the Store so the test can seed rows.
     */
    private Store signIn(String uid) {
        Store store = BackendServer.ensureStarted().store();
        LoginStore.setUid(uid);
        LoginStore.setToken(store.login(uid));
        return store;
    }

    /** Home as its route opens it (/home/home), its start chain run. */
    private HomeActivity openHome() throws Exception {
        // A plain FragmentActivity serves only as the context ARouter navigates from.
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/home").navigation(from);
        Intent next = nextStarted();
        // The route must resolve to HomeActivity before the test goes on to show it.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = HomeTestApp.showHome(next);
        // Four seconds of looper time let the start chain's delayed steps run and show their
        // dialogs before the test looks for one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return home;
    }

    /**
     * Runs the looper 200 ms per round, with 30 ms real sleeps for background replies, up to 150
     * rounds, and returns quietly on timeout, so callers assert the condition again afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Builds an action row whose type is "102" and whose actionContent carries the given url under
     * "global_type"; the tests expect tapping such an action to open LingJiWebActivity with that
     * url.
     */
    private static JsonObject pageAction(String url) {
        JsonObject content = new JsonObject();
        content.addProperty("global_type", url);
        JsonObject action = row("action", "102");
        action.add("actionContent", content);
        return action;
    }

    /** The start's dispatch for 10001 is the backend's dispatch of the given type and data. */
    private <T extends Dialog> T dispatchDialogAtStart(Store store, String type, JsonElement data, Class<T> shown) throws Exception {
        // The "mark" lets the finally blocks remove exactly these rows; the data element is
        // whatever the dispatch type reads, an array for "tags" and an empty object for the
        // others.
        JsonObject dispatch = row("uid", "10001", "dispatcher_type", type, "mark", "home-dialogs");
        dispatch.add("data", data);
        store.add("home_dispatches", dispatch);
        openHome();
        // Returns null when no dialog of that class is shown, which the negative tests assert.
        return shownDialog(shown, 100);
    }

    /**
     * Keeps the given order, so tags("Love", "Career", "Health") puts "Career" at index 1 of the
     * tag layout.
     */
    private static JsonArray tags(String... names) {
        JsonArray tags = new JsonArray();
        for (String name : names) tags.add(name);
        return tags;
    }

    @Test
    public void startDispatch_tags_showsTheTags_andConfirmingAChosenTagOpensItsPage() throws Exception {
        Store store = signIn("10001");
        // The tag action is looked up by its "tag" value, so "Career" here must match the second
        // name in the dispatch's tag list.
        JsonObject career = pageAction(STANDIN_PAGE + "?tag=career");
        career.addProperty("tag", "Career");
        career.addProperty("mark", "home-dialogs");
        store.add("dispatch_tag_actions", career);
        try {
            TagDialog dialog = dispatchDialogAtStart(store, "tags", tags("Love", "Career", "Health"), TagDialog.class);
            assertNotNull(dialog);
            TagFlowLayout layout = dialog.findViewById(R.id.tag_layout);
            // One child view per tag name: three names give three children.
            assertEquals(3, layout.getChildCount());
            assertEquals("Career", ((TextView) layout.getChildAt(1)).getText().toString());

            // Drains intents queued by the start chain so the next one read is the confirm
            // click's.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // Selects the second tag, "Career", before confirming; without a choice the dialog
            // only shows a toast.
            layout.getChildAt(1).performClick();
            dialog.findViewById(R.id.confirm).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
            // The web page's URL comes from the WebIntentParams extra, and must be the Career
            // action's url.
            assertEquals(STANDIN_PAGE + "?tag=career",
                    ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("dispatch_tag_actions", "mark", "home-dialogs");
        }
    }

    @Test
    public void startDispatch_tags_confirmingWithNoTagChosen_asksForOne_andStaysOpen() throws Exception {
        Store store = signIn("10001");
        try {
            TagDialog dialog = dispatchDialogAtStart(store, "tags", tags("Love", "Career"), TagDialog.class);
            assertNotNull(dialog);
            // Confirms with no tag selected.
            dialog.findViewById(R.id.confirm).performClick();
            // Runs the looper so the toast is posted before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(app.getString(R.string.home_dispatch_tag_min), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
        }
    }

    @Test
    public void startDispatch_tagsThatAreNotAList_showNoTagDialog() throws Exception {
        Store store = signIn("10001");
        try {
            // An object instead of an array as the "tags" data yields no TagDialog, so the helper
            // returns null.
            assertNull(dispatchDialogAtStart(store, "tags", row("tag", "Love"), TagDialog.class));
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
        }
    }

    @Test
    public void startGlobalBanner_ofTheBackend_showsInTheDailyActivityDialog() throws Exception {
        Store store = signIn("10001");
        // a banner of the global class (AdSourceEnum.GLOBAL_AD), as banner/by/type lists them
        store.add("banners", row("id", "790", "class", "26", "name", "每日活动", "cover", "", "mark", "home-dialogs"));
        try {
            openHome();
            // The daily activity dialog is CommandDialog from the dailyactivity package.
            assertNotNull(shownDialog(com.lanvovo.dashi.dailyactivity.CommandDialog.class, 100));
        } finally {
            store.remove("banners", "mark", "home-dialogs");
        }
    }

    @Test
    public void startDispatch_course_showsItsPicture_andATapOpensItsPage() throws Exception {
        Store store = signIn("10001");
        // The course dispatch row is the action itself, with uid, type and image added to it,
        // rather than a separate "data" element.
        JsonObject dispatch = pageAction(STANDIN_PAGE + "?course=1");
        dispatch.addProperty("uid", "10001");
        dispatch.addProperty("dispatcher_type", "course");
        // The image is left empty; the test taps the picture view, not its content.
        dispatch.addProperty("image", "");
        dispatch.addProperty("mark", "home-dialogs");
        store.add("home_dispatches", dispatch);
        try {
            openHome();
            ImageDialog dialog = shownDialog(ImageDialog.class, 100);
            assertNotNull(dialog);
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // Tapping the picture view opens the dispatch's own page.
            dialog.findViewById(R.id.mmc_launch_img_main).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(STANDIN_PAGE + "?course=1",
                    ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
        }
    }

    @Test
    public void startDispatch_newcomerGift_showsTheKeptActionsPicture_andATapOpensItsPage() throws Exception {
        Store store = signIn("10001");
        // For "newcomer_gift" the action comes from dispatch_actions for this uid, while the
        // dispatch's data stays an empty object.
        JsonObject action = pageAction(STANDIN_PAGE + "?gift=newcomer");
        action.addProperty("uid", "10001");
        action.addProperty("image", "");
        action.addProperty("mark", "home-dialogs");
        store.add("dispatch_actions", action);
        try {
            ImageDialog dialog = dispatchDialogAtStart(store, "newcomer_gift", new JsonObject(), ImageDialog.class);
            assertNotNull(dialog);
            while (shadowOf(app).getNextStartedActivity() != null) { }
            dialog.findViewById(R.id.mmc_launch_img_main).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(STANDIN_PAGE + "?gift=newcomer",
                    ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("dispatch_actions", "mark", "home-dialogs");
        }
    }

    /**
     * The tarot check posts the saved text to its address (a hidden EventParams name, kept as it is): no answer
     * comes, so no tarot guide shows, the text stays saved and the chain goes on to the notification prompt.
     */
    @Test
    public void startTarotCheck_verifyUnanswered_showsNoGuide_andTheChainGoesOn() throws Exception {
        signIn("10001");
        // Saved text that the tarot check posts; the test asserts it is still saved afterwards.
        DashiBaseSettings.setClipboardText("My tarot invite 42");
        // Clearing the notify day and disabling notifications makes the notification prompt the
        // next step, so its showing proves the chain went past the tarot check.
        DashiBaseSettings.clearNotifyDay();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        try {
            openHome();
            assertNotNull(shownDialog(NotificationPermissionDialog.class, 100));
            // Waits only briefly for a tarot guide, since the prompt has already shown.
            assertNull(shownDialog(TarotGuideDialog.class, 1));
            assertEquals("My tarot invite 42", DashiBaseSettings.getClipboardText());
        } finally {
            // Resets the saved text and notifications so later tests see neither.
            DashiBaseSettings.setClipboardText("");
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        }
    }

    @Test
    public void startNotifyPrompt_goSetting_opensTheAppsNotificationSettings() throws Exception {
        signIn("10001");
        DashiBaseSettings.clearNotifyDay();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // the notification manager keeps the application it was first made with (an earlier test's): it takes this one's
        ReflectionHelpers.setField(NotifyManager.getInstance(), "operator", null);
        try {
            openHome();
            NotificationPermissionDialog prompt = shownDialog(NotificationPermissionDialog.class, 100);
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // Touch.on taps the go-setting view of the prompt.
            omc.tz.sxcmj.Touch.on(prompt.findViewById(R.id.go_setting));
            Intent settings = nextStarted();
            // The settings intent must name the app-notification settings action and this
            // application's package.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        } finally {
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        }
    }

    /** Closed with back once its countdown lets it close, the prompt goes away and no settings page opens. */
    @Test
    public void startNotifyPrompt_closedAfterItsCountdown_opensNoSettings() throws Exception {
        signIn("10001");
        DashiBaseSettings.clearNotifyDay();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The same reset of the manager's operator as in the go-setting test, so the prompt
        // belongs to this test's application.
        ReflectionHelpers.setField(NotifyManager.getInstance(), "operator", null);
        try {
            openHome();
            NotificationPermissionDialog prompt = shownDialog(NotificationPermissionDialog.class, 100);
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // Waits until the prompt's mCancelable field, the flag android.app.Dialog checks on
            // back, turns true, so back can close it.
            waitFor(() -> ReflectionHelpers.<Boolean>getField(prompt, "mCancelable"));
            prompt.onBackPressed();
            assertFalse(prompt.isShowing());
            // nextStarted polls the full three seconds here, and null means no settings page was
            // opened.
            assertNull(nextStarted());
        } finally {
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        }
    }

    /** The start's dispatch for 10001 is the newcomer activity, and the backend keeps 10001 a pack from master 20009. */
    private NewComerGiftDialog newcomerDialogAtStart(Store store, boolean secondReceived) throws Exception {
        // whose data was synced for this user today lives in MMKV, which outlasts a test
        MMKV.mmkvWithID("home_storage", MMKV.MULTI_PROCESS_MODE).removeValueForKey("10001KEY_USER_ID");
        // The master's user row, with user_type "2", gives the pack's teacher_uid a user for the
        // dialog to show.
        store.add("users", row("uid", "20009", "nickname", "Master Wu", "avatar", "", "user_type", "2", "mark", "home-dialogs"));
        JsonObject pack = row("uid", "10001", "teacher_uid", "20009", "mark", "home-dialogs");
        JsonArray gifts = new JsonArray();
        JsonObject first = row("name", "Free tarot reading", "desc", "One three-card spread", "discount_description", "Free", "icon", "");
        // The first gift is always claimed; only the second gift's flag varies, so secondReceived
        // true means every gift is claimed and no dialog shows.
        first.addProperty("is_receive", true);
        JsonObject second = row("name", "Voice call", "desc", "Ten minutes with a master", "discount_description", "Half price", "icon", "");
        second.addProperty("is_receive", secondReceived);
        gifts.add(first);
        gifts.add(second);
        pack.add("list", gifts);
        store.add("newcomer_packs", pack);
        return dispatchDialogAtStart(store, "activity", new JsonObject(), NewComerGiftDialog.class);
    }

    @Test
    public void startDispatch_newcomerActivity_showsThePacksGifts_andClaimingFollowsItsMaster() throws Exception {
        Store store = signIn("10001");
        try {
            NewComerGiftDialog dialog = newcomerDialogAtStart(store, false);
            assertNotNull(dialog);
            RecyclerView list = dialog.findViewById(R.id.rv_content);
            // The list needs a measure and layout pass to create child views; without it
            // getChildAt(1) has no view to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getAdapter().getItemCount());
            // Both gifts are listed, claimed or not, and the second row shows "Voice call".
            assertEquals("Voice call", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

            // Claiming follows the pack's master on the backend, which replies later, so the test
            // waits for the follows row.
            dialog.findViewById(R.id.tvConfirm).performClick();
            waitFor(() -> isFollowing(store, "10001", "20009"));
            assertTrue(isFollowing(store, "10001", "20009"));
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("newcomer_packs", "mark", "home-dialogs");
            store.remove("users", "mark", "home-dialogs");
            // The follows row is written by the app without the test's mark, so it is removed by
            // teacher_uid.
            store.remove("follows", "teacher_uid", "20009");
        }
    }

    @Test
    public void startDispatch_newcomerPackAllClaimed_showsNoGiftDialog_andTheChainGoesOn() throws Exception {
        Store store = signIn("10001");
        DashiBaseSettings.clearNotifyDay();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        try {
            // With both gifts claimed the helper returns null, and the chain goes on to the
            // notification prompt.
            assertNull(newcomerDialogAtStart(store, true));
            assertNotNull(shownDialog(NotificationPermissionDialog.class, 100));
        } finally {
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("newcomer_packs", "mark", "home-dialogs");
            store.remove("users", "mark", "home-dialogs");
        }
    }

    @Test
    public void startPermissions_missing_showTheirNote_andConfirmingMarksItShown() throws Exception {
        signIn("10001");
        // Clears the shown flag so the note can show; the permissions start out not granted.
        LoginStore.setPermissionShown(false);
        try {
            openHome();
            PermissionDialog note = shownDialog(PermissionDialog.class, 100);
            assertNotNull(note);
            note.findViewById(R.id.vConfirm).performClick();
            // Confirming sets the shown flag and closes the note.
            assertTrue(LoginStore.getPermissionShown());
            assertFalse(note.isShowing());
        } finally {
            LoginStore.setPermissionShown(false);
        }
    }

    @Test
    public void startPermissions_granted_showNoNote() throws Exception {
        signIn("10001");
        LoginStore.setPermissionShown(false);
        // With CAMERA and RECORD_AUDIO both granted no note shows; the finally block denies them
        // again for later tests.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        try {
            openHome();
            assertNull(shownDialog(PermissionDialog.class, 30));
        } finally {
            shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        }
    }

    /** The start's dispatch for 10001 is the newcomer activity; no first pack, a day pack (day 1) from master 20001. */
    private Activity2NewComerGiftDialog dayPackDialogAtStart(Store store, boolean firstDayReceived) throws Exception {
        // Clears the same MMKV key as the first-pack helper so this user's data is synced again.
        MMKV.mmkvWithID("home_storage", MMKV.MULTI_PROCESS_MODE).removeValueForKey("10001KEY_USER_ID");
        JsonObject pack = row("uid", "10001", "teacher_uid", "20001", "mark", "home-dialogs");
        // "days" is 1, so day one is the current day of the pack.
        pack.addProperty("days", 1);
        JsonArray days = new JsonArray();
        JsonObject first = row("name", "Day one: tarot reading", "desc", "", "discount_description", "", "icon", "");
        first.addProperty("is_receive", firstDayReceived);
        JsonObject second = row("name", "Day two: voice call", "desc", "", "discount_description", "", "icon", "");
        // Both days take the same flag, so firstDayReceived true marks every day claimed.
        second.addProperty("is_receive", firstDayReceived);
        days.add(first);
        days.add(second);
        pack.add("list", days);
        // No users row is added for master 20001 and no first pack is seeded.
        store.add("newcomer_day_packs", pack);
        return dispatchDialogAtStart(store, "activity", new JsonObject(), Activity2NewComerGiftDialog.class);
    }

    @Test
    public void startDispatch_newcomerDayPack_showsItsDays_andClaimingDayOneIsConfirmed() throws Exception {
        Store store = signIn("10001");
        try {
            Activity2NewComerGiftDialog dialog = dayPackDialogAtStart(store, false);
            assertNotNull(dialog);
            RecyclerView list = dialog.findViewById(R.id.rv_content);
            assertEquals(2, list.getAdapter().getItemCount());
            // Confirm closes the dialog at once, and the backend's answer later shows
            // home_receive_success as a toast.
            dialog.findViewById(R.id.tvConfirm).performClick();
            assertFalse(dialog.isShowing());
            String claimed = app.getString(R.string.home_receive_success);
            // The toast follows the backend's reply, so the test waits for it and then asserts.
            waitFor(() -> claimed.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(claimed, ShadowToast.getTextOfLatestToast());
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("newcomer_day_packs", "mark", "home-dialogs");
        }
    }

    @Test
    public void startDispatch_newcomerDayPackAllClaimed_showsNoDayPackDialog() throws Exception {
        Store store = signIn("10001");
        try {
            // With every day claimed no day-pack dialog shows and the helper returns null.
            assertNull(dayPackDialogAtStart(store, true));
        } finally {
            store.remove("home_dispatches", "mark", "home-dialogs");
            store.remove("newcomer_day_packs", "mark", "home-dialogs");
        }
    }

    /**
     * Scans this uid's follows rows for one whose teacher_uid equals teacher; returns false when
     * there are none, such as before the claim's reply arrives.
     */
    private static boolean isFollowing(Store store, String uid, String teacher) {
        for (JsonObject f : store.where("follows", "uid", uid)) {
            if (teacher.equals(f.get("teacher_uid").getAsString())) return true;
        }
        return false;
    }
}
