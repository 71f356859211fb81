/*
 * Tests the oms.mmc libraries one job at a time under Robolectric. The youth mode tests cover its
 * password pages, hash check, switching on and off (also across activity recreation), its usage
 * timer and its password dialog. Other tests cover the web page and its script bridge, pay
 * results, signed order content, the prize coupon list, the crash screen, cached images,
 * performance log fields, guide dialogs and screenshots. Each test gets its own loopback
 * HttpServer that answers every path with the text held in reply, while the youth mode and prize
 * tests talk to the shared BackendServer and its store. Tests that turn youth mode on or add
 * accounts undo this in finally blocks, and tearDown settles the worker pools before the server
 * stops.
 */
package oms.mmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.liba_young.activity.YoungChangePasswordActivity;
import oms.mmc.liba_young.manage.YoungModelManager;
import oms.mmc.pay.Base64Util;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.PayConfig;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.payactivity.AbstractPayResultActivity;
import oms.mmc.payactivity.PayOrderActivity;
import oms.mmc.performance.PerformanceConfig;
import oms.mmc.performance.PerformanceLogger;
import oms.mmc.performance.crash.UploadErrorActivity;
import oms.mmc.security.digest.Md5Utils;
import oms.mmc.signature.SignatureVerifier;
import oms.mmc.util.ImageCache;
import oms.mmc.util.ImageLoader2;
import oms.mmc.util.ScreenShot;
import oms.mmc.web.PayWebActivity;
import oms.mmc.widget.GuideShowFragmentDialog;
import omc.tz.sxcmj.WorkInFlight;

/** The jobs of the oms.mmc libraries: youth mode, web, prize, pay order flow, crash upload. */
@RunWith(RobolectricTestRunner.class)
public class OmsJobsTest {
    /**
     * Created anew for each test on a port the system picks; tests read the port through
     * getAddress().
     */
    private HttpServer server;
    /**
     * The body every request to server gets back. It starts empty and is set by a test before the
     * request it is meant for.
     */
    private final AtomicReference<String> reply = new AtomicReference<>("");

    @Before
    public void setUp() throws Exception {
        // MMKV is initialised before any library code that opens its stores runs in this test.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // reply is read on each request, so a value set between two calls changes only the
            // later call's answer.
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            // The body length is sent as the content length; for an empty reply, HttpServer treats
            // a length of 0 as a chunked body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Empty key and secret give every test the same pay setup; the order-sign test sets its
        // own.
        PayConfig.init("", "");
    }

    @After
    public void tearDown() {
        // Settling comes first, so posts from worker threads land while the server still answers;
        // stop(0) then closes it without delay.
        WorkInFlight.settle();
        server.stop(0);
    }

    @Test
    public void youthChangePasswordScreenMirrorsTheDigits() {
        // Typing "12" fills two digits: the second digit's label shows "2" and its box is checked,
        // while the third box stays unchecked.
        YoungChangePasswordActivity activity = Robolectric.buildActivity(YoungChangePasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("12");
        assertEquals("2", ((TextView) activity.findViewById(oms.mmc.youthmodel.lib.R.id.tvPassWord2)).getText().toString());
        assertTrue(((CheckBox) activity.findViewById(oms.mmc.youthmodel.lib.R.id.cbPassWord2)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(oms.mmc.youthmodel.lib.R.id.cbPassWord3)).isChecked());
    }

    @Test
    public void youthPasswordPageShowsItsDigitsBelowItsBackBar() {
        oms.mmc.liba_young.activity.YoungSettingPasswordActivity activity =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup().get();
        // Runs what is queued on the main looper, so layout has happened before sizes and window
        // positions are read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View back = activity.findViewById(oms.mmc.youthmodel.lib.R.id.flTitleBarBack);
        android.view.View digit = activity.findViewById(oms.mmc.youthmodel.lib.R.id.cbPassWord1);
        int[] backAt = new int[2];
        int[] digitAt = new int[2];
        back.getLocationInWindow(backAt);
        digit.getLocationInWindow(digitAt);
        assertTrue("the digits are drawn", digit.getHeight() > 0);
        // Window coordinates: with the back bar at y 0 and 48 high, the digits pass only if their
        // top is at 48 or further down.
        assertTrue("the back bar ends above the digits", backAt[1] + back.getHeight() <= digitAt[1]);
        // Tapping a digit must not close the page.
        digit.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void youthPasswordConfirmPageCoversTheFirstEntry() {
        oms.mmc.liba_young.activity.YoungSettingPasswordActivity activity =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2468");
        // Four digits complete the first entry, and idle lets the confirm page be added.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is the newest page, the confirm step.
        android.view.View confirm = pages.get(pages.size() - 1).requireView();
        assertTrue(pages.get(pages.size() - 1) instanceof oms.mmc.liba_young.fragment.YoungCheckPasswordFragment);
        // Only an opaque ColorDrawable (alpha 255) behind the confirm page hides the first page's
        // digits; any other background fails.
        assertTrue("the first entry's digits do not show through",
                confirm.getBackground() instanceof android.graphics.drawable.ColorDrawable
                        && ((android.graphics.drawable.ColorDrawable) confirm.getBackground()).getAlpha() == 255);
    }

    @Test
    public void youthPasswordMatchesOnlyTheStoredHash() {
        // With youth mode off and no hash stored, no password matches.
        YoungModelManager.INSTANCE.setYoungPatternState(false, "");
        assertFalse(YoungModelManager.INSTANCE.checkPassword("1234"));
        // The stored value is the MD5 of "1234", so only that input matches; the reversed or the
        // longer entry does not.
        YoungModelManager.INSTANCE.setYoungPatternState(true, Md5Utils.md5("1234"));
        assertTrue(YoungModelManager.INSTANCE.checkPassword("1234"));
        assertFalse(YoungModelManager.INSTANCE.checkPassword("4321"));
        assertFalse(YoungModelManager.INSTANCE.checkPassword("12345"));
        // Turned off again because the manager is a single shared instance that the following
        // tests see.
        YoungModelManager.INSTANCE.setYoungPatternState(false, "");
    }

    @Test
    public void webBrowserOpensWithItsFragment() {
        // the app's properties (Umeng key and channel) that the analytics start needs
        oms.mmc.util.AppHelper.setConfigReader((context, key) -> key.startsWith("UMENG_") ? "test" : null);
        oms.mmc.web.WebIntentParams params = new oms.mmc.web.WebIntentParams();
        params.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("com_velviria_web_intent_params", params);
        ActivityController<WebBrowserActivity> controller = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
        // The page stays open and its layout holds the web container.
        assertFalse(controller.get().isFinishing());
        assertNotNull(controller.get().findViewById(R.id.web_container));
    }

    @Test
    public void webPageCallbackGetsAUserNameWithAnApostropheAsValidJson() throws Exception {
        oms.mmc.util.AppHelper.setConfigReader((context, key) -> key.startsWith("UMENG_") ? "test" : null);
        oms.mmc.web.WebIntentParams params = new oms.mmc.web.WebIntentParams();
        params.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
        // A name with an apostrophe, which the page receives inside a single-quoted script
        // argument; the parse below checks it arrives intact.
        params.setUserName("O'Neil");
        params.setNwVersion("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowserActivity.class)
                .putExtra("com_velviria_web_intent_params", params);
        WebBrowserActivity activity = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup().get();
        // The WebView is the container's first child.
        android.webkit.WebView webView = (android.webkit.WebView)
                ((android.view.ViewGroup) activity.findViewById(R.id.web_container)).getChildAt(0);
        org.robolectric.shadows.ShadowWebView shadowWebView = org.robolectric.Shadows.shadowOf(webView);

        // the page asks for the user through the bridge it is given
        ((oms.mmc.web.MMCJsCallJavaV2) shadowWebView.getJavascriptInterface("MMCWKEventClient"))
                .postMessage("{\"methodName\":\"getUserInfo\",\"callBackID\":\"cb\"}");
        // Runs whatever the bridge posted to the main looper, so the answer has been loaded before
        // the last URL is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // the second argument of callJsFunc, read as the page's script reads a quoted string
        String url = shadowWebView.getLastLoadedUrl();
        // The first argument is the callback ID sent above, and the second opens with a single
        // quote.
        String head = "javascript:MMCWKEventWeb.callJsFunc('cb', '";
        assertTrue(url, url.startsWith(head));
        // Reads the quoted string as a script would for escaped characters: a backslash makes the
        // next character literal, and the first unescaped quote ends it. For example, O\'Neil'
        // reads as O'Neil and stops at the final quote.
        StringBuilder literal = new StringBuilder();
        int i = head.length();
        for (; url.charAt(i) != '\''; i++) {
            if (url.charAt(i) == '\\') {
                i++;
            }
            literal.append(url.charAt(i));
        }
        // Only the closing quote, parenthesis and semicolon may follow, so a quote that ended the
        // string early leaves extra text and fails here.
        assertEquals(url, "');", url.substring(i));
        // The literal is a JSON object whose data field is itself a JSON string, which is parsed a
        // second time to read the name.
        org.json.JSONObject answer = new org.json.JSONObject(literal.toString());
        assertEquals("O'Neil", new org.json.JSONObject(answer.getString("data")).getString("name"));
    }

    @Test
    public void payWebResultsReachTheListener() {
        AtomicReference<String> seen = new AtomicReference<>();
        MMCPayController.PayResultListener listener = new MMCPayController.PayResultListenerAdapter() {
            @Override
            public void onPayFailure(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) {
                seen.set("failure:" + orderId);
            }

            @Override
            public void onPayCancel(String orderId, String productId, String serverId, MMCPayController.ServiceContent c) {
                seen.set("cancel:" + orderId);
            }
        };
        // RESULT_CANCELED with no data counts as a cancel; without params the order ID is null,
        // which is why "cancel:null" is expected.
        AbstractPayResultActivity.handlePayResult(Activity.RESULT_CANCELED, null, listener);
        assertEquals("cancel:null", seen.get());
        PayIntentParams params = new PayIntentParams();
        params.orderId = "o1";
        // Result code 1003 with params attached counts as a failure and carries the order ID "o1"
        // from the extra.
        AbstractPayResultActivity.handlePayResult(1003, new Intent().putExtra(PayIntentParams.KEY, params), listener);
        assertEquals("failure:o1", seen.get());

        // Created directly and attached to a host activity, whose getActivity must then return
        // that host.
        PayWebActivity payWeb = new PayWebActivity();
        payWeb.attach(Robolectric.buildActivity(Activity.class).setup().get());
        assertNotNull(payWeb.getActivity());
    }

    @Test
    public void prizeScreenListsThePayHostsCouponsOnTheBackendSetting() throws Exception {
        // the pay host is the one the Application set from the backend setting
        standin.backend.BackendServer.ensureStarted();
        PayIntentParams params = new PayIntentParams();
        params.userid = "u";
        params.productid = "p";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MMCPrizeActivity.class)
                .putExtra(PayIntentParams.KEY, params);
        MMCPrizeActivity activity = Robolectric.buildActivity(MMCPrizeActivity.class, intent).setup().get();
        // The waitFor below polls until the adapter holds more items than the header and footer
        // views, that is, at least one loaded coupon row.
        android.widget.ListView list = activity.findViewById(R.id.lingji_prize_listview);
        // rows besides the list's own header and footer (the load-more footer)
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Position getHeaderViewsCount() is the first data row after the headers, and getView
        // builds it with no recycled view.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Only the start of the title is compared, so any text after the expected prefix passes.
        assertTrue(((TextView) row.findViewById(R.id.lingji_prize_listview_item_title)).getText().toString().startsWith("测算优惠券"));
        // A height above 0 shows the layout left the list room below the top bar.
        assertTrue("the list has room for its rows below the top bar", list.getHeight() > 0);
    }

    @Test
    public void youthModeOpensWithThePasswordTypedTwiceAndTheBackendKeepsIt() throws Exception {
        // The server's store is read after the flow to see what the app sent to it.
        standin.backend.Store store = standin.backend.BackendServer.ensureStarted().store();
        oms.mmc.liba_young.activity.YoungSettingPasswordActivity activity =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2580");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the first entry, the confirm page is the newest fragment; typing the same digits
        // there finishes the activity.
        java.util.List<androidx.fragment.app.Fragment> pages = activity.getSupportFragmentManager().getFragments();
        ((EditText) pages.get(pages.size() - 1).requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2580");
        // Waits for the finish; the success toast and the kept account are then checked.
        waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(oms.mmc.youthmodel.lib.R.string.young_open_pattern_success),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The account is found by the MD5 of the password, and its health field must read "open".
        com.google.gson.JsonObject account = store.find("health_accounts", "password", Md5Utils.md5("2580"));
        assertEquals("open", account.get("health").getAsString());
    }

    @Test
    public void youthModeSetOnTheSettingsRowIsSwitchedOffWithTheSamePassword() throws Exception {
        standin.backend.Store store = standin.backend.BackendServer.ensureStarted().store();
        // what the app's start and home do: youth mode set up, then checked for the user with the online switch
        oms.mmc.liba_young.manage.ServiceLauncher.launch(RuntimeEnvironment.getApplication(), false, "1.0", 2);
        Activity home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        YoungModelManager.INSTANCE.youngPatternCallBack(null, home, null);
        // Youth mode is forced off locally, so the settings row leads to setting a password.
        YoungModelManager.INSTANCE.setYoungPatternState(false, "");
        // the settings row opens the switch page, which leads to setting the password while youth mode is off
        oms.mmc.liba_young.manage.ServiceLauncher.INSTANCE.launchTeenMode(home, null);
        // The row starts YoungPatternSettingActivity. The test checks that intent and then builds
        // the password page itself instead of following it.
        Intent next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(oms.mmc.liba_young.activity.YoungPatternSettingActivity.class.getName(), next.getComponent().getClassName());
        oms.mmc.liba_young.activity.YoungSettingPasswordActivity setting =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup().get();
        ((EditText) setting.findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("1357");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> pages = setting.getSupportFragmentManager().getFragments();
        ((EditText) pages.get(pages.size() - 1).requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("1357");
        // Waits until the page closes, youth mode is on and the new password matches the stored
        // hash.
        waitFor(() -> setting.isFinishing() && YoungModelManager.INSTANCE.isYoungPatternOpened()
                && YoungModelManager.INSTANCE.checkPassword("1357"));

        // on: the switch page asks the password and the one set switches youth mode off
        oms.mmc.liba_young.activity.YoungPatternSettingActivity unlock =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungPatternSettingActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The unlock dialog is found by its fragment tag; typing the password set above into it
        // should turn youth mode off and close the page.
        androidx.fragment.app.Fragment dialog = unlock.getSupportFragmentManager().findFragmentByTag("youth_unlock");
        ((EditText) dialog.requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("1357");
        waitFor(() -> unlock.isFinishing() && !YoungModelManager.INSTANCE.isYoungPatternOpened());
        // No account row is left for that hash, so the server's side is off as well.
        assertNull("the backend keeps youth mode off", store.find("health_accounts", "password", Md5Utils.md5("1357")));
    }

    @Test
    public void youthModeIsSwitchedOnAndOffWhenThePageTurnsDuringTheEntry() throws Exception {
        standin.backend.BackendServer.ensureStarted();
        // Sets youth mode up as the app's start does; several tests here call it again.
        oms.mmc.liba_young.manage.ServiceLauncher.launch(RuntimeEnvironment.getApplication(), false, "1.0", 2);
        try {
            // on: the phone turns between the password and its repetition
            ActivityController<oms.mmc.liba_young.activity.YoungSettingPasswordActivity> setting =
                    Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup();
            ((EditText) setting.get().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2468");
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // recreate rebuilds the activity from its saved state, as a rotation does, and the
            // manager must then hold the two pages without a duplicate.
            setting.recreate();
            java.util.List<androidx.fragment.app.Fragment> pages = setting.get().getSupportFragmentManager().getFragments();
            // Exactly two, the first entry and its repetition, so index 1 is the confirm page.
            assertEquals("the password page and its repetition, once each", 2, pages.size());
            ((EditText) pages.get(1).requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2468");
            waitFor(() -> setting.get().isFinishing() && YoungModelManager.INSTANCE.isYoungPatternOpened());

            // off: the phone turns while the switch page asks the password
            ActivityController<oms.mmc.liba_young.activity.YoungPatternSettingActivity> unlock =
                    Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungPatternSettingActivity.class).setup();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            // Recreated while the unlock dialog is up; the idle after it lets the restored dialog
            // come back under the same tag.
            unlock.recreate();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment dialog = unlock.get().getSupportFragmentManager().findFragmentByTag("youth_unlock");
            ((EditText) dialog.requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("2468");
            waitFor(() -> unlock.get().isFinishing() && !YoungModelManager.INSTANCE.isYoungPatternOpened());
        } finally { // youth mode off again for the cases after this one
            // The finally block undoes all three, even when an assertion above failed: the timer
            // service is stopped, local state is off with no hash, and the server's row for "2468"
            // is removed.
            YoungModelManager.INSTANCE.stopTimerService(Robolectric.buildActivity(Activity.class).setup().get());
            YoungModelManager.INSTANCE.setYoungPatternState(false, "");
            standin.backend.BackendServer.ensureStarted().store().remove("health_accounts", "password", Md5Utils.md5("2468"));
        }
    }

    @Test
    public void youthModeTimeRunningOutShowsTheRestPromptOnThePageInUse() throws Exception {
        standin.backend.BackendServer.ensureStarted();
        // the app's start sets youth mode up; turned on with its password typed twice, which starts the usage timer
        oms.mmc.liba_young.manage.ServiceLauncher.launch(RuntimeEnvironment.getApplication(), false, "1.0", 2);
        oms.mmc.liba_young.activity.YoungSettingPasswordActivity setting =
                Robolectric.buildActivity(oms.mmc.liba_young.activity.YoungSettingPasswordActivity.class).setup().get();
        ((EditText) setting.findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("1470");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> pages = setting.getSupportFragmentManager().getFragments();
        ((EditText) pages.get(pages.size() - 1).requireView().findViewById(oms.mmc.youthmodel.lib.R.id.etPassword)).setText("1470");
        waitFor(() -> setting.isFinishing() && YoungModelManager.INSTANCE.isYoungPatternOpened());
        // A page opened after youth mode is on; the rest prompt must appear over this page, the
        // one in use.
        Activity page = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();

        // the timer runs on the main looper's clock through the day's single-use minutes
        Intent timer = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records the started service's intent but does not run it, so the service is
        // built from that intent and its start command is run by hand.
        org.robolectric.android.controller.ServiceController<oms.mmc.liba_young.manage.TimeService> service =
                Robolectric.buildService(oms.mmc.liba_young.manage.TimeService.class, timer).create().startCommand(0, 1);
        try {
            // Moving the main looper's clock on by the single-use minutes brings the timer to its
            // limit without real waiting; the value is converted to long for Duration.ofMinutes.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                    .idleFor(java.time.Duration.ofMinutes((long) YoungModelManager.INSTANCE.getMYoungPatternSingleMinutes()));
            android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(prompt.isShowing());
            // The prompt's text is the overtime string formatted with the pause minutes.
            assertEquals(page.getString(oms.mmc.youthmodel.lib.R.string.young_overtime_desc, YoungModelManager.INSTANCE.getMYoungPatternPauseMinutes()),
                    ((TextView) prompt.findViewById(oms.mmc.youthmodel.lib.R.id.youthModelDesc)).getText().toString());
            // The dialog's context wraps the page, so its base context must be that same page.
            assertEquals("over the page in use", page, ((android.content.ContextWrapper) prompt.getContext()).getBaseContext());
        } finally { // youth mode off again, its timer and rest time gone, for the classes after this one
            // The service is destroyed, the timer stopped and the state cleared, so no timer keeps
            // running into later test classes.
            service.destroy();
            YoungModelManager.INSTANCE.stopTimerService(page);
            YoungModelManager.INSTANCE.setYoungPatternState(false, "");
            standin.backend.BackendServer.ensureStarted().store().remove("health_accounts", "password", Md5Utils.md5("1470"));
        }
    }

    @Test
    public void thePasswordDialogChecksThePasswordAndLeavesYouthModeAsItIs() throws Exception {
        standin.backend.Store store = standin.backend.BackendServer.ensureStarted().store();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            AtomicReference<String> opened = new AtomicReference<>();
            // Registers the hash of "3690" with the server first, so the dialog has a kept
            // password to check against.
            oms.mmc.liba_young.manage.HealthApi.INSTANCE.openHealth(activity, Md5Utils.md5("3690"),
                    new com.lzy.okgo.callback.JsonCallback<Object>() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<Object> response) {
                            opened.set("ok");
                        }
                    });
            // opened is set only in onSuccess, so this waits for the server to accept the
            // password.
            waitFor(() -> opened.get() != null);
            oms.mmc.liba_young.dialog.PasswordDialog dialog = new oms.mmc.liba_young.dialog.PasswordDialog(activity);
            dialog.show();
            // The listener checks typed passwords for this dialog.
            oms.mmc.liba_young.manage.PasswordCheckListener check = new oms.mmc.liba_young.manage.PasswordCheckListener(activity, dialog);

            // a wrong password is refused and the kept one stays
            check.verifyPassword("1111");
            // The refusal shows as a toast; after it the kept hash must still be stored and the
            // wrong one absent.
            waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(oms.mmc.youthmodel.lib.R.string.young_password_error),
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertNotNull(store.find("health_accounts", "password", Md5Utils.md5("3690")));
            assertNull(store.find("health_accounts", "password", Md5Utils.md5("1111")));

            // the kept password closes the dialog
            check.verifyPassword("3690");
            // A match closes the dialog.
            waitFor(() -> !dialog.isShowing());
        } finally {
            // Both hashes are removed, the wrong one too, so the store is left as it was before
            // the test.
            store.remove("health_accounts", "password", Md5Utils.md5("3690"));
            store.remove("health_accounts", "password", Md5Utils.md5("1111"));
        }
    }

    /** A page that tracks itself rather than through its fragments. */
    public static class OwnTrackedPage extends oms.mmc.app.fragment.BaseFragmentActivity {
        @Override
        public boolean isStackEnabled() {
            return false;
        }
    }

    @Test
    public void aSelfTrackedPageStartsItsPageOnResumeAndEndsItOnPause() {
        // setup runs create, start and resume, which logs the page start; pause then logs its end.
        ActivityController<OwnTrackedPage> page = Robolectric.buildActivity(OwnTrackedPage.class).setup();
        String name = page.get().getLocalClassName();
        page.pause();
        java.util.List<String> logged = new java.util.ArrayList<>();
        // Reads only the lines logged under the MobclickAgent tag, which ShadowLog holds for this
        // test.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MobclickAgent")) {
            logged.add(item.msg);
        }
        // Exactly these two lines in this order, each naming the page by its local class name.
        assertEquals(java.util.Arrays.asList("page start " + name, "page end " + name), logged);
    }

    /**
     * Polls up to 100 times, at most about 5 s of real time. Each round sleeps 50 ms so worker
     * threads can answer, then moves the main looper's clock on 50 ms so their posts and delayed
     * tasks run. The condition is checked once more after the loop, and the test fails with this
     * message if it still does not hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    @Test
    public void orderContentIsTakenOnlyWithAValidSign() throws Exception {
        // Pay requests go to this test's own server, whose reply is set below.
        PayConfig.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
        // The order content is the Base64 of the JSON, and the sign comes from PayConfig.sign over
        // that Base64 text with the key and secret set on the next line.
        String content = Base64Util.encode("{\"orderid\":\"A1\"}".getBytes(StandardCharsets.UTF_8));
        PayConfig.init("key", "secret");
        // The signed pair travels as a JSON string inside content, which is why the quotes are
        // escaped twice.
        reply.set("{\"status\":1,\"content\":\"{\\\"content\\\":\\\"" + content + "\\\",\\\"sign\\\":\\\""
                + PayConfig.sign(content) + "\\\"}\"}");
        OrderManager orders = OrderManager.getInstance(RuntimeEnvironment.getApplication());
        // With a matching sign, the decoded JSON comes back.
        assertEquals("{\"orderid\":\"A1\"}", orders.requestOrderContent("u", "", "d", "p", "c"));

        reply.set("{\"status\":1,\"content\":\"{\\\"content\\\":\\\"" + content + "\\\",\\\"sign\\\":\\\"bad\\\"}\"}");
        // The same content with the sign "bad" is refused with null.
        assertNull(orders.requestOrderContent("u", "", "d", "p", "c"));

        // With an empty secret, even a sign PayConfig.sign makes under those settings is refused.
        PayConfig.init("key", "");
        reply.set("{\"status\":1,\"content\":\"{\\\"content\\\":\\\"" + content + "\\\",\\\"sign\\\":\\\""
                + PayConfig.sign(content) + "\\\"}\"}");
        assertNull(orders.requestOrderContent("u", "", "d", "p", "c"));
    }

    @Test
    public void payOrderStepRunsOnItsHostAndTheUnsignedBuildIsNotTrusted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayOrderActivity payOrder = new PayOrderActivity();
        payOrder.attach(host);
        // With no saved state, the order step prepares on the attached host.
        payOrder.onPrepareCreate(null);
        assertEquals(host, payOrder.getActivity());
        // hasKnownSignature is false for the package Robolectric runs the host under.
        assertFalse(SignatureVerifier.hasKnownSignature(host, host.getPackageName()));
    }

    @Test
    public void uploadErrorScreenOpens() {
        // The crash screen gets the throwable as a Serializable extra under "data".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadErrorActivity.class)
                .putExtra("data", new IllegalStateException("boom"));
        UploadErrorActivity activity = Robolectric.buildActivity(UploadErrorActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(oms.mmc.performance.R.id.tv_crash));
    }

    @Test
    public void imageLoaderGivesACachedImageWithoutANetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // The URL serves only as the cache key here; the network is switched off below.
        String url = "http://127.0.0.1:1/img/cached.png";
        new ImageCache(app).saveBitmap(url, Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG);
        // With no active network, the loader has only the saved file to use.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final Bitmap[] got = new Bitmap[1];
        ImageLoader2.getInstance().loadImage(app, url, new ImageLoader2.ImageCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                got[0] = bitmap;
            }
        });
        // got[0] is read without waiting, so the callback must have run inside loadImage with the
        // saved 30 by 10 bitmap.
        assertEquals(30, got[0].getWidth());
    }

    @Test
    public void performanceLogsCarryTheAppNameAndTheChannelEachInItsOwnField() {
        PerformanceConfig.getInstance().appName = "大师";
        PerformanceConfig.getInstance().channel = "huawei";
        // Only the app name and the channel are checked, each under its own key in the log entry
        // built for a start time of 5.
        org.json.JSONObject log = PerformanceLogger.getInstance().buildStartTimeLog(5);
        assertEquals("大师", log.optString("app_name"));
        assertEquals("huawei", log.optString("channel"));
    }

    @Test
    public void aGuideShowingWhenThePageIsRecreatedGoesAwayWithoutACrash() {
        ActivityController<androidx.fragment.app.FragmentActivity> page =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        // Showing the guide adds a dialog fragment tagged guide_dialog once the looper runs.
        new GuideShowFragmentDialog(page.get(), page.get().getSupportFragmentManager())
                .showImage("guide_first", android.R.drawable.star_on, android.view.Gravity.CENTER);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentByTag("guide_dialog"));
        // After recreate, the restored guide is removed instead of shown again, so the tag is no
        // longer found.
        page.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag("guide_dialog"));
    }

    @Test
    public void aScreenshotThatCannotBeWrittenGivesNoPath() throws Exception {
        android.view.View view = new android.view.View(RuntimeEnvironment.getApplication());
        // Laid out at 40 by 30, so the view has a size to draw.
        view.layout(0, 0, 40, 30);
        // the save folder's place is taken by a file, so the picture cannot be written
        java.io.File taken = java.io.File.createTempFile("shots", "");
        // captureViewWithLogo returns null when the save path names an ordinary file.
        assertNull(ScreenShot.getInstance().captureViewWithLogo(view, android.R.drawable.star_on, taken.getPath()));
    }
}
