package com.lanvovo.dashi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.login.account.AccountActivity;
import com.lanvovo.dashi.login.bind_phone.BindPhoneActivity;
import com.lanvovo.dashi.login.change_phone.ChangePhoneActivity;
import com.lanvovo.dashi.login.gmlogin.GmEmailLoginActivity;
import com.lanvovo.dashi.login.gmlogin.GmLoginActivity;
import com.lanvovo.dashi.login.gmlogin.GmPhoneLoginActivity;
import com.lanvovo.dashi.login.gmlogin.view.VerCodeInputView;
import com.lanvovo.dashi.login.info.activity.UserInformationEditActivity;
import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.login.phone_login.PhoneLoginActivity;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.share.api.Platform;
import com.lanvovo.dashi.share.ThirdPartyUserInfo;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import omc.tz.sxcmj.WorkInFlight;

import standin.backend.BackendServer;
import standin.backend.Store;

/** The login jobs: the /logins/main provider's login state, the SMS and overseas login pages, the profile, account, bind- and change-phone pages against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Store store;

    @Before
    public void signedOut() {
        // The app's requests reach this store: later tests map the token the app received back to
        // a user with store.uidForToken.
        store = BackendServer.ensureStarted().store();
        // a fresh process: the app's context holder keeps the application of this test
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // Clears any sign-in an earlier test left behind, so a test that needs a user must set the
        // uid and token itself.
        LoginStore.logout(false);
    }

    /** What a test started (a sign-in's route home, a request) ends within it. */
    @After
    public void workLanded() {
        // This runs after every test, including a failed one, since JUnit calls @After methods
        // regardless of the outcome.
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 times, sleeping 50 ms before each main-looper drain, so a condition gets
     * about 5 seconds. The sleep gives background threads time to answer, and idle() runs the
     * callbacks they posted to the main thread. The condition is checked once more at the end, so
     * one that only turned true on the last drain still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /**
     * Resolves the resource through the test application, so the expected text matches what the
     * page itself would show.
     */
    private static String toastText(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void providerTellsTheLoginStateAndOpensTheLoginPage() throws Exception {
        // The route resolves to the login provider instance.
        LoginService service = (LoginService) NavigationHelper.navigate("/logins/main");
        // setup logged out, so the provider reports no login.
        assertFalse(service.login());
        service.goLogin();
        // Up to 100 tries of 20 ms, about 2 seconds. getNextStartedActivity also removes the
        // intent from the application's queue.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // the route's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(LoginHolderActivity.class.getName(), started.getComponent().getClassName());

        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        assertTrue(service.login());
        assertEquals("10001", service.getUid());
    }

    @Test
    public void smsLoginSignsInWithTheBackendsToken() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        Activity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000007");
        // The success toast is the only sign the code request was answered.
        activity.findViewById(R.id.login_code_get).performClick();
        waitFor(() -> toastText(R.string.login_send_code_suc).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.login_code)).setText(store.setting("sms_code", ""));
        activity.findViewById(R.id.confirm).performClick();
        // A non-empty token means the login answer landed on the main thread.
        waitFor(() -> !android.text.TextUtils.isEmpty(LoginStore.getToken()));
        String uid = store.uidForToken(LoginStore.getToken());
        assertEquals(store.find("users", "phone", "13800000007").get("uid").getAsString(), uid);
        assertEquals(toastText(R.string.login_success_text), ShadowToast.getTextOfLatestToast());
        // the signed-in user is loaded after the login: its uid is kept
        waitFor(() -> uid.equals(LoginStore.getUid()));
        // and the page closes once home's route arrived, as the user sees home
        waitFor(activity::isFinishing);
    }

    @Test
    public void anEmptyPhoneOrCodeIsRefusedBeforeAnyRequest() {
        // The phone field stays empty, so tapping "get code" must stop at the page's own check.
        Activity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        activity.findViewById(R.id.login_code_get).performClick();
        // Draining the looper shows any toast the tap posted; no request is expected here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toastText(R.string.login_number_input_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000007");
        // Now the phone is filled but the code is not, which gives the second refusal.
        activity.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toastText(R.string.login_code_input_hint), ShadowToast.getTextOfLatestToast());
        // No token proves that neither refusal reached a sign-in.
        assertTrue(android.text.TextUtils.isEmpty(LoginStore.getToken()));
    }

    @Test
    public void smsLoginPageShowsItsButtonsWordsAndItsFieldsHints() {
        Activity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.login_code_input_get), ((TextView) activity.findViewById(R.id.login_code_get)).getText().toString());
        assertEquals(activity.getString(R.string.login_login_text), ((TextView) activity.findViewById(R.id.confirm)).getText().toString());
        assertEquals(activity.getString(R.string.login_number_input_hint), ((EditText) activity.findViewById(R.id.login_phone)).getHint().toString());
        assertEquals(activity.getString(R.string.login_code_input_hint), ((EditText) activity.findViewById(R.id.login_code)).getHint().toString());
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the word, ignoring case.
        // Requiring exactly one match inside the third-party container means the WeChat label
        // appears once there.
        activity.findViewById(R.id.third_login_container).findViewsWithText(words, activity.getString(R.string.login_account_wechat), View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the wechat sign-in has its word", words.size() == 1 && words.get(0).isShown());
    }

    /**
     * Depth-first search through the fragments and their child managers, checking each fragment
     * before its children. It returns the first instance of the class, or null when none is
     * attached. The search goes into child managers because the edit pages may sit inside another
     * fragment.
     */
    private static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentManager manager, Class<?> page) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (page.isInstance(f)) return f;
            androidx.fragment.app.Fragment inner = shown(f.getChildFragmentManager(), page);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void nicknamePageCoversTheProfilePageWithItsFieldBelowItsTopBar() throws Exception {
        // The same direct sign-in is used by each profile test.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        ActivityController<UserInformationEditActivity> page = Robolectric.buildActivity(UserInformationEditActivity.class);
        // The activity is pushed before setup(), so it is already on the stack while it is being
        // created.
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        UserInformationEditActivity activity = page.setup().get();
        activity.findViewById(R.id.login_info_nickname_layout).performClick();
        androidx.fragment.app.Fragment[] nickname = new androidx.fragment.app.Fragment[1];
        // A one-element array carries the found fragment out of the lambda, which can only capture
        // effectively final locals. Height > 0 waits until the page has been laid out, not merely
        // attached.
        waitFor(() -> (nickname[0] = shown(activity.getSupportFragmentManager(),
                com.lanvovo.dashi.login.info.fragment.UserNicknameModifyFragment.class)) != null && nickname[0].getView().getHeight() > 0);
        View root = nickname[0].requireView();
        // The nickname page must fill its parent container, covering the profile page beneath it.
        assertEquals("the page is as tall as the screen's content", ((View) root.getParent()).getHeight(), root.getHeight());
        int[] bar = new int[2];
        int[] field = new int[2];
        root.findViewById(R.id.top_bar).getLocationInWindow(bar);
        root.findViewById(R.id.edit).getLocationInWindow(field);
        // The top bar's bottom edge must not pass the field's top. For example, with the bar at y
        // 0 and 48 px high, the field must start at y 48 or lower down.
        assertTrue("the field is below the top bar", bar[1] + root.findViewById(R.id.top_bar).getHeight() <= field[1]);
    }

    @Test
    public void workingStatusPageChecksTheUsersOwnStatusOnly() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        ActivityController<UserInformationEditActivity> page = Robolectric.buildActivity(UserInformationEditActivity.class);
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        UserInformationEditActivity activity = page.setup().get();
        TextView nickname = activity.findViewById(R.id.login_info_nickname);
        // Waiting for the loaded nickname means the profile load has landed before the status is
        // set below.
        waitFor(() -> "Demo user".contentEquals(nickname.getText()));
        // the user is a student
        androidx.lifecycle.ViewModelProviders.of(activity).get(com.lanvovo.dashi.login.info.UserInformationViewModel.class)
                .getWorkingStatusLiveData().setValue(com.lanvovo.dashi.service.base.WorkingStatusEnum.STUDENT.getCode());
        activity.findViewById(R.id.login_info_working_status_layout).performClick();
        androidx.fragment.app.Fragment[] status = new androidx.fragment.app.Fragment[1];
        waitFor(() -> (status[0] = shown(activity.getSupportFragmentManager(),
                com.lanvovo.dashi.login.info.fragment.UserWorkingStatusModifyFragment.class)) != null && status[0].getView() != null);
        androidx.recyclerview.widget.RecyclerView list = status[0].requireView().findViewById(R.id.base_refresh_list);
        java.util.List<String> checked = new java.util.ArrayList<>();
        // The options are filled after the page is shown, so the test waits until the adapter
        // holds any.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (Object item : ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (item instanceof com.lanvovo.dashi.login.info.model.SingleSelectOptionModel
                    && ((com.lanvovo.dashi.login.info.model.SingleSelectOptionModel) item).isSelect()) {
                checked.add(((com.lanvovo.dashi.login.info.model.SingleSelectOptionModel) item).getTitle());
            }
        }
        // A single-element list means exactly one option is checked, and that option is "student".
        assertEquals(java.util.Collections.singletonList(activity.getString(R.string.base_working_status_student)), checked);
    }

    @Test
    public void savingANewNicknameKeepsTheStoredAvatar() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        ActivityController<UserInformationEditActivity> page = Robolectric.buildActivity(UserInformationEditActivity.class);
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        UserInformationEditActivity activity = page.setup().get();
        TextView shownName = activity.findViewById(R.id.login_info_nickname);
        waitFor(() -> "Demo user".contentEquals(shownName.getText()));
        // The avatar is set in LoginStore after the profile loaded; saving only the nickname must
        // leave it as it is.
        LoginStore.setAvatar("avatar-10001.png");
        // The finally block writes "Demo user" back into the store even when an assertion fails.
        // Other tests wait for that exact nickname.
        try {
            activity.findViewById(R.id.login_info_nickname_layout).performClick();
            androidx.fragment.app.Fragment[] nickname = new androidx.fragment.app.Fragment[1];
            waitFor(() -> (nickname[0] = shown(activity.getSupportFragmentManager(),
                    com.lanvovo.dashi.login.info.fragment.UserNicknameModifyFragment.class)) != null && nickname[0].getView() != null);
            ((EditText) nickname[0].requireView().findViewById(R.id.edit)).setText("Demo");
            nickname[0].requireView().findViewById(R.id.login_topbar_right_save).performClick();
            // The success toast marks the save's answer as handled.
            waitFor(() -> toastText(R.string.login_user_edit_information_modify_success).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("avatar-10001.png", LoginStore.getAvatar());
        } finally {
            JsonObject name = new JsonObject();
            name.addProperty("nickname", "Demo user");
            store.update("users", "uid", "10001", name);
        }
    }

    @Test
    public void profilePageShowsTheSignedInUsersNickname() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        ActivityController<UserInformationEditActivity> page = Robolectric.buildActivity(UserInformationEditActivity.class);
        // the stack of open activities is process-wide and follows the first test's application; this one is pushed as
        // the app's lifecycle callbacks would
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        TextView nickname = page.setup().get().findViewById(R.id.login_info_nickname);
        waitFor(() -> "Demo user".contentEquals(nickname.getText()));
    }

    @Test
    public void accountPageShowsThePhoneAndTheBoundWechat() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // A bound WeChat account for user 10001, whose nickname should appear in the row's unbind
        // text.
        JsonObject wechat = new JsonObject();
        wechat.addProperty("uid", "10001");
        wechat.addProperty("type", "wechat");
        wechat.addProperty("nickname", "Lin");
        store.add("social_accounts", wechat);
        ActivityController<AccountActivity> page = Robolectric.buildActivity(AccountActivity.class);
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        Activity activity = page.setup().get();
        TextView phone = activity.findViewById(R.id.phone);
        waitFor(() -> "13800000000".contentEquals(phone.getText()));
        assertTrue("the page's rows show under its title", phone.isShown());
        // each value sits in its row, after the row's name
        assertSame(activity.findViewById(R.id.phone_layout), phone.getParent());
        // The row's first child is its label, and it must read as the phone label.
        assertEquals(activity.getString(R.string.login_account_phone),
                ((TextView) ((android.view.ViewGroup) phone.getParent()).getChildAt(0)).getText().toString());
        assertSame(activity.findViewById(R.id.wechat_layout), activity.findViewById(R.id.wechat_name).getParent());
        assertSame(activity.findViewById(R.id.qq_layout), activity.findViewById(R.id.qq_name).getParent());
        // A bound platform shows the unbind text formatted with the account's nickname, and an
        // unbound one shows the bind text.
        assertEquals(activity.getString(R.string.login_account_go_unbind, "Lin"),
                ((TextView) activity.findViewById(R.id.wechat_name)).getText().toString());
        assertEquals(activity.getString(R.string.login_account_go_bind),
                ((TextView) activity.findViewById(R.id.qq_name)).getText().toString());
        // a touch on the bound WeChat row asks, in words, before unbinding
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.wechat_layout));
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation dialog's title names the platform being unbound.
        assertEquals(activity.getString(R.string.login_account_unbind_some, activity.getString(R.string.login_account_wechat)),
                ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        // 解绑 unbinds it at the backend: the row offers to bind again
        omc.tz.sxcmj.Touch.on(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        waitFor(() -> activity.getString(R.string.login_account_go_bind).contentEquals(((TextView) activity.findViewById(R.id.wechat_name)).getText()));
        assertTrue(store.where("social_accounts", "uid", "10001").isEmpty());
    }

    @Test
    public void cancellingTheAccountOpensItsCancellationPage() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // the home provider that opens web pages is made once per process: it starts them from this test's application
        ((com.alibaba.android.arouter.facade.template.IProvider) NavigationHelper.navigate("/homes/main")).init(RuntimeEnvironment.getApplication());
        ActivityController<AccountActivity> page = Robolectric.buildActivity(AccountActivity.class);
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        Activity activity = page.setup().get();
        // Touching this row opens a confirmation dialog, and confirming it is what starts the web
        // page.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.zhuxiao_layout));
        omc.tz.sxcmj.Touch.on(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        // peekNextStartedActivity leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.lanvovo.dashi.home.web.LingJiWebActivity.class.getName(), web.getComponent().getClassName());
        // the page's address is one the backend serves
        String url = ((oms.mmc.web.WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl();
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void changePhoneTakesTheNewNumberOnlyWithTheRightCode() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        Activity activity = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000009");
        ((EditText) activity.findViewById(R.id.login_code)).setText("0000");
        activity.findViewById(R.id.confirm).performClick();
        // 1100 ms is longer than the 1000 ms guard, so the second tap below is not swallowed.
        Thread.sleep(1100); // the confirm button takes one tap a second
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong code must leave the page open.
        assertFalse("a wrong code keeps the page open", activity.isFinishing());

        ((EditText) activity.findViewById(R.id.login_code)).setText(store.setting("sms_code", ""));
        activity.findViewById(R.id.confirm).performClick();
        waitFor(activity::isFinishing);
        // The page returns the new number to its caller in the result intent under "ext_data".
        assertEquals("13800000009", shadowOf(activity).getResultIntent().getStringExtra("ext_data"));
    }

    @Test
    public void overseasGoogleSignInIsRefusedAndThePhoneWayOpens() throws Exception {
        Activity activity = Robolectric.buildActivity(GmLoginActivity.class).setup().get();
        // Google sign-in is expected to do nothing: no token and no started page.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_gm_google));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(android.text.TextUtils.isEmpty(LoginStore.getToken()));
        assertNull("no bind page without a platform account", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The "other way" row is touched first, then the phone option it offers.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_other_way));
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_gm_phone));
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(GmPhoneLoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void bindPhoneSendsTheCodeThenSignsInWithThePhone() throws Exception {
        // a WeChat sign-in whose account has no phone yet opens the bind page
        ThirdPartyUserInfo wechat = new ThirdPartyUserInfo();
        wechat.setOpenid("wx-open-1");
        wechat.setNickname("Lin");
        // Starts the bind page the way a WeChat sign-in without a phone would, through the login
        // navigator.
        LoginNavigator.startBindPhone(true, Platform.WE_CHAT, wechat);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Building the page from the started intent hands it the extras the navigator put there.
        Activity activity = Robolectric.buildActivity(BindPhoneActivity.class, started).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000008");
        activity.findViewById(R.id.login_code_get).performClick();
        // The get-code button stops taking taps once the request has been handled; that is the
        // signal waited for here.
        waitFor(() -> !activity.findViewById(R.id.login_code_get).isClickable());

        ((EditText) activity.findViewById(R.id.login_code)).setText(store.setting("sms_code", ""));
        activity.findViewById(R.id.confirm).performClick();
        waitFor(() -> !android.text.TextUtils.isEmpty(LoginStore.getToken()));
        String uid = store.find("users", "phone", "13800000008").get("uid").getAsString();
        assertEquals(uid, store.uidForToken(LoginStore.getToken()));
        // the bound user is loaded before the page closes: its uid is kept
        waitFor(() -> activity.isFinishing() && uid.equals(LoginStore.getUid()));
    }

    @Test
    public void aNewNumbersSmsSignInEndsSignedInWithTheUsersImAccount() throws Exception {
        Activity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone)).setText("13800000012");
        ((EditText) activity.findViewById(R.id.login_code)).setText(store.setting("sms_code", ""));
        activity.findViewById(R.id.confirm).performClick();
        // the page closes once the user is loaded and its sign refreshed
        waitFor(activity::isFinishing);
        String uid = store.find("users", "phone", "13800000012").get("uid").getAsString();
        assertEquals(uid, LoginStore.getUid());
        assertEquals(store.find("users", "uid", uid).get("cloud_username").getAsString(), LoginStore.getUserCloudId());
        // The base fragment's login check must agree that a user is signed in.
        assertTrue(com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment.isLogin());
    }

    @Test
    public void overseasPhoneLoginSendsTheCodeThenSignsInWithThePhone() throws Exception {
        Activity activity = Robolectric.buildActivity(GmPhoneLoginActivity.class).setup().get();
        // The page shows the shared phone hint.
        assertEquals(activity.getString(R.string.login_number_input_hint), ((EditText) activity.findViewById(R.id.login_phone_number_et)).getHint().toString());
        ((EditText) activity.findViewById(R.id.login_phone_number_et)).setText("13800000006");
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_get_code_confirm));
        waitFor(() -> toastText(R.string.login_send_code_suc).equals(ShadowToast.getTextOfLatestToast()));

        // the code box signs in once its last digit is in
        ((VerCodeInputView) activity.findViewById(R.id.login_code_et)).getEditText().setText(store.setting("sms_code", ""));
        waitFor(() -> !android.text.TextUtils.isEmpty(LoginStore.getToken()));
        // The token maps to the user with this phone.
        assertEquals(store.find("users", "phone", "13800000006").get("uid").getAsString(),
                store.uidForToken(LoginStore.getToken()));
        waitFor(activity::isFinishing);
    }

    @Test
    public void anOverseasPhoneSignInShowsTheUserOnHomesMineTab() throws Exception {
        // Home is created before the sign-in, so its listeners are in place when the sign-in is
        // announced.
        ActivityController<com.lanvovo.dashi.home.main.HomeActivity> home =
                Robolectric.buildActivity(com.lanvovo.dashi.home.main.HomeActivity.class).setup();
        // The mine tab's list belongs to the me module, hence that module's R.
        androidx.recyclerview.widget.RecyclerView mine = home.get().findViewById(com.lanvovo.dashi.me.R.id.me_main_list);
        Activity activity = Robolectric.buildActivity(GmPhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_phone_number_et)).setText("13800000026");
        activity.findViewById(R.id.login_get_code_confirm).performClick();
        waitFor(() -> toastText(R.string.login_send_code_suc).equals(ShadowToast.getTextOfLatestToast()));
        ((VerCodeInputView) activity.findViewById(R.id.login_code_et)).getEditText().setText(store.setting("sms_code", ""));
        waitFor(activity::isFinishing);
        // home hears the sign-in: it loads the user (its uid kept) and the mine tab shows that user, not a guest
        String uid = store.find("users", "phone", "13800000026").get("uid").getAsString();
        java.util.List<?> rows = ((me.drakeet.multitype.MultiTypeAdapter) mine.getAdapter()).getItems();
        waitFor(() -> uid.equals(LoginStore.getUid()) && rows.get(0) instanceof com.lanvovo.dashi.me.main.model.TopModel
                && uid.equals(((com.lanvovo.dashi.me.main.model.TopModel) rows.get(0)).getUser().getId()));
        // Home is torn down so its listeners do not outlive this test.
        home.pause().stop().destroy();
    }

    @Test
    public void sexPageListsItsOptions() throws Exception {
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        ActivityController<UserInformationEditActivity> page = Robolectric.buildActivity(UserInformationEditActivity.class);
        com.talvavan.lingjidashi.base.lib.activity2.ActivityStack.getInstance().pushActivity(page.get());
        // The profile page, for the same directly signed-in user.
        Activity activity = page.setup().get();
        activity.findViewById(R.id.login_info_sex_layout).performClick();
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Activity.findViewById returns the first list with this id in the window, here the sex
        // page's list once it has rows.
        waitFor(() -> (list[0] = activity.findViewById(R.id.base_refresh_list)) != null && list[0].getChildCount() > 0);
        assertTrue("the options' list has room", list[0].getHeight() > 0);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object o : ((me.drakeet.multitype.MultiTypeAdapter) list[0].getAdapter()).getItems()) {
            if (o instanceof com.lanvovo.dashi.login.info.model.SingleSelectOptionModel) {
                shown.add(((com.lanvovo.dashi.login.info.model.SingleSelectOptionModel) o).getTitle());
            }
        }
        // List equality checks the order too: male first, then female, and nothing else.
        assertEquals(java.util.Arrays.asList(activity.getString(R.string.login_sex_male), activity.getString(R.string.login_sex_female)), shown);
    }

    @Test
    public void overseasEmailLoginSendsTheCodeThenSignsInWithTheEmail() throws Exception {
        // The title and hint are checked before typing.
        Activity activity = Robolectric.buildActivity(GmEmailLoginActivity.class).setup().get();
        assertEquals(activity.getString(R.string.login_email_tip_title), ((TextView) activity.findViewById(R.id.login_email_title)).getText().toString());
        assertEquals(activity.getString(R.string.login_email_input), ((EditText) activity.findViewById(R.id.login_email_edt)).getHint().toString());
        ((EditText) activity.findViewById(R.id.login_email_edt)).setText("lin@example.com");
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_get_code_confirm));
        // The email success toast marks the code as sent.
        waitFor(() -> toastText(R.string.login_email_is_send).equals(ShadowToast.getTextOfLatestToast()));

        ((VerCodeInputView) activity.findViewById(R.id.login_code_et)).getEditText().setText(store.setting("email_code", ""));
        // Once the code is in, the same button turns into the sign-in tap.
        assertTrue(activity.findViewById(R.id.login_get_code_confirm).isClickable());
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.login_get_code_confirm));
        waitFor(() -> !android.text.TextUtils.isEmpty(LoginStore.getToken()));
        assertEquals(store.find("users", "email", "lin@example.com").get("uid").getAsString(),
                store.uidForToken(LoginStore.getToken()));
        assertEquals(toastText(R.string.login_success_text), ShadowToast.getTextOfLatestToast());
        // the page closes once home's route arrived (finishLogin, from the route's onArrival), as the user sees home
        waitFor(activity::isFinishing);
    }

    @Test
    public void anEmptyOrInvalidEmailIsRefusedBeforeAnyRequest() {
        Activity activity = Robolectric.buildActivity(GmEmailLoginActivity.class).setup().get();
        View confirm = activity.findViewById(R.id.login_get_code_confirm);
        // No address at all: the tap must only show the input hint.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toastText(R.string.login_email_input), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.login_email_edt)).setText("lin.example.com");
        // The button's clickable flag follows the address's validity as the user types.
        assertFalse("an address without @ cannot be sent", confirm.isClickable());
        ((EditText) activity.findViewById(R.id.login_email_edt)).setText("lin@example.com");
        assertTrue(confirm.isClickable());
        // Neither step signed anyone in.
        assertTrue(android.text.TextUtils.isEmpty(LoginStore.getToken()));
    }
}
