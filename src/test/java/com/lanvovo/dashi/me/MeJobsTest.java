package com.lanvovo.dashi.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.me.about.AboutActivity;
import com.lanvovo.dashi.me.follow.LikeOrFollowerActivity;
import com.lanvovo.dashi.me.main.model.MineDataModel;
import com.lanvovo.dashi.me.main.model.TopModel;
import com.lanvovo.dashi.me.main.model.VisitHistoryModel;
import com.lanvovo.dashi.me.notify.NotifySettingActivity;
import com.lanvovo.dashi.me.setting.SettingActivity;
import com.lanvovo.dashi.me.visithistory.VisitHistoryActivity;
import com.lanvovo.dashi.service.login.LoginService;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.mine.MineService;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import oms.mmc.liba_young.activity.YoungPatternSettingActivity;
import oms.mmc.liba_young.manage.ServiceLauncher;
import oms.mmc.liba_young.manage.YoungModelManager;
import oms.mmc.util.PackageUtils;
import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The mine jobs: the mine tab, settings (logout), notification settings and the visit history, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    private Store store;
    private String token;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        token = store.login("10001");
        LoginStore.setUid("10001");
        LoginStore.setToken(token);
        // the user's IM id, kept once the signed-in user is loaded (the app's login checks read it)
        LoginStore.setUserCloudId("10001");
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        // This runs after every test, failed ones included.
        WorkInFlight.settle();
    }

    /**
     * Up to 100 polls of 50 ms, about 5 seconds, draining the main looper each time. The final
     * check re-evaluates the condition, so one that turned true on the last drain still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Stands for the home screen that hosts the mine tab (home is another part's module). */
    public static class TabHost extends BaseLingJiActivity {
        /**
         * The host inflates no layout of its own; mineTab adds the tab into the window's content
         * frame instead.
         */
        @Override
        public int getLayoutId() {
            return -1;
        }

        @Override
        public void onBindView(View view) {
        }

        @Override
        public void onLoadData() {
        }
    }

    /**
     * The list's rows as the adapter holds them. This assumes the adapter is a MultiTypeAdapter,
     * as the mine and list pages use.
     */
    private static List<?> items(RecyclerView list) {
        return ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The mine tab as home shows it, in a host that is closed after the test. */
    private org.robolectric.android.controller.ActivityController<TabHost> mineTab() {
        // The provider only names the fragment class; Fragment.instantiate creates it by that
        // name.
        MineService service = (MineService) NavigationHelper.navigate("/mines/main");
        org.robolectric.android.controller.ActivityController<TabHost> hostController = Robolectric.buildActivity(TabHost.class).setup();
        FragmentActivity host = hostController.get();
        Fragment tab = Fragment.instantiate(host, service.getMineFragment());
        // commitNow attaches the fragment synchronously, so its views exist when the controller is
        // returned. Callers must destroy the controller.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return hostController;
    }

    /**
     * Polls up to 100 × 20 ms, about 2 seconds, and returns null if no activity was started. Each
     * intent it returns is also removed from the application's queue.
     */
    private static Intent nextStarted() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // routes with interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void mineTabShowsTheSignedInUsersRow() throws Exception {
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        RecyclerView list = hostController.get().findViewById(R.id.me_main_list);
        // The first row becomes a TopModel once the user's data arrived.
        waitFor(() -> !items(list).isEmpty() && items(list).get(0) instanceof TopModel);
        assertEquals("Demo user", ((TopModel) items(list).get(0)).getUser().getNickname());
        hostController.destroy();
    }

    @Test
    public void aGuestsMineTabHasTheLoginButton() throws Exception {
        // The test runs as a guest, undoing setup's sign-in.
        LoginStore.logout(false);
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        View[] login = new View[1];
        waitFor(() -> (login[0] = hostController.get().findViewById(R.id.login)) != null && login[0].isShown());
        // a guest has no edit button, nor its word beside the settings button
        waitFor(() -> !hostController.get().findViewById(R.id.me_header_edit).isShown());
        assertFalse(hostController.get().findViewById(R.id.me_header_edit_label).isShown());
        login[0].performClick();
        // The login button routes to the login holder page.
        assertEquals(com.lanvovo.dashi.login.main.LoginHolderActivity.class.getName(), nextStarted().getComponent().getClassName());
        hostController.destroy();
    }

    @Test
    public void anSmsSignInWhileTheMineTabIsUpShowsTheUsersRow() throws Exception {
        LoginStore.logout(false);
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        View[] login = new View[1];
        waitFor(() -> (login[0] = hostController.get().findViewById(R.id.login)) != null && login[0].isShown());
        // Signs in through the login module's SMS page while the tab stays up, with no direct
        // LoginStore change.
        Activity page = Robolectric.buildActivity(com.lanvovo.dashi.login.phone_login.PhoneLoginActivity.class).setup().get();
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.login.R.id.login_phone)).setText("13800000000");
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.login.R.id.login_code)).setText(store.setting("sms_code", ""));
        page.findViewById(com.lanvovo.dashi.login.R.id.confirm).performClick();
        RecyclerView list = hostController.get().findViewById(R.id.me_main_list);
        // The page must close and the tab must show the signed-in user's nickname in its first
        // row.
        waitFor(() -> page.isFinishing() && !items(list).isEmpty() && items(list).get(0) instanceof TopModel
                && "Demo user".equals(((TopModel) items(list).get(0)).getUser().getNickname()));
        hostController.destroy();
    }

    @Test
    public void aMastersMineTabShowsTheMasterWithItsCounts() throws Exception {
        // A fan of master 20001, one visit by 20001 and one collected topic by 20001 give each
        // count a known source.
        JsonObject fan = new JsonObject();
        fan.addProperty("uid", "20003");
        fan.addProperty("teacher_uid", "20001");
        store.add("follows", fan);
        JsonObject visit = new JsonObject();
        visit.addProperty("uid", "20001");
        store.add("visits", visit);
        JsonObject collected = new JsonObject();
        collected.addProperty("uid", "20001");
        collected.addProperty("topic_id", "t1");
        store.add("topic_follows", collected);
        // Switches the session from setup's user to the master.
        LoginStore.setUid("20001");
        LoginStore.setToken(store.login("20001"));
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        RecyclerView list = hostController.get().findViewById(R.id.me_main_list);
        // The test waits until the first row's user carries an id before reading the counts.
        waitFor(() -> !items(list).isEmpty() && items(list).get(0) instanceof TopModel
                && ((TopModel) items(list).get(0)).getUser().getId() != null);
        User master = ((TopModel) items(list).get(0)).getUser();
        assertEquals("Master Lin", master.getNickname());
        // Fans are follows whose teacher_uid is the master. The "care" count is follows the master
        // made, matched by uid.
        assertEquals(store.where("follows", "teacher_uid", "20001").size(), master.getFansCount());
        assertEquals(store.where("follows", "uid", "20001").size(), master.getCareCount());
        // 足迹 and 收藏 count what their pages list
        assertEquals(store.where("visits", "uid", "20001").size(), master.getVisitFootprint());
        assertEquals(store.where("topic_follows", "uid", "20001").size(), master.getCollectArticle());
        hostController.destroy();
        // The added rows are removed so later tests' counts and lists do not include them.
        store.remove("follows", "uid", "20003");
        store.remove("visits", "uid", "20001");
        store.remove("topic_follows", "uid", "20001");
    }

    @Test
    public void aSignInOnHomeShowsTheWalletsBalanceOnTheMineTab() throws Exception {
        LoginStore.logout(false);
        JsonObject coins = new JsonObject();
        coins.addProperty("coin", "120");
        // Gives user 10001 a balance of 120 before the sign-in on home.
        store.update("users", "uid", "10001", coins);
        org.robolectric.android.controller.ActivityController<com.lanvovo.dashi.home.main.HomeActivity> home =
                Robolectric.buildActivity(com.lanvovo.dashi.home.main.HomeActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.me_main_list);
        Activity page = Robolectric.buildActivity(com.lanvovo.dashi.login.phone_login.PhoneLoginActivity.class).setup().get();
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.login.R.id.login_phone)).setText("13800000000");
        ((android.widget.EditText) page.findViewById(com.lanvovo.dashi.login.R.id.login_code)).setText(store.setting("sms_code", ""));
        page.findViewById(com.lanvovo.dashi.login.R.id.confirm).performClick();
        TextView[] balance = new TextView[1];
        waitFor(() -> {
            if (items(list).isEmpty() || !(items(list).get(0) instanceof TopModel)) return false;
            // Each poll creates and binds a fresh holder for row 0, so the text can be read
            // whether or not the list has laid that row out.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
            list.getAdapter().bindViewHolder(row, 0);
            balance[0] = row.itemView.findViewById(R.id.ingot_count);
            return balance[0].getText().toString().startsWith("120");
        });
        // The exact text is the balance, two spaces, then the recharge word.
        assertEquals("120  充值", balance[0].getText().toString());
        home.pause().stop().destroy();
        // The balance goes back to "0" for the other tests, but only if the assertions above
        // passed.
        coins.addProperty("coin", "0");
        store.update("users", "uid", "10001", coins);
    }

    @Test
    public void mineTabsRechargeEntryOpensTheRechargeList() throws Exception {
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        RecyclerView list = hostController.get().findViewById(R.id.me_main_list);
        waitFor(() -> items(list).stream().anyMatch(o -> o instanceof MineDataModel));
        int block = 0;
        while (!(items(list).get(block) instanceof MineDataModel) || !"block".equals(((MineDataModel) items(list).get(block)).getType())) block++;
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(block));
        list.getAdapter().bindViewHolder(row, block);
        RecyclerView entries = row.itemView.findViewById(R.id.service_list);
        // Entry 1 of the nested services list is bound by hand; it should be the recharge entry.
        RecyclerView.ViewHolder recharge = entries.getAdapter().createViewHolder(entries, entries.getAdapter().getItemViewType(1));
        entries.getAdapter().bindViewHolder(recharge, 1);
        assertEquals("充值", ((TextView) recharge.itemView.findViewById(R.id.me_service_name)).getText().toString());
        recharge.itemView.performClick();
        Intent started = nextStarted();
        assertEquals(com.lanvovo.dashi.pay.internal.ingot.IngotRechargeActivity.class.getName(), started.getComponent().getClassName());
        // The recharge page is asked to open on its recharge list.
        assertTrue(started.getBooleanExtra("extra_ingot_rechargelist", false));
        hostController.destroy();
    }

    @Test
    public void mineTabsApplyEntryOpensTheApplyPage() throws Exception {
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        RecyclerView list = hostController.get().findViewById(R.id.me_main_list);
        java.util.ArrayList<View> entry = new java.util.ArrayList<>();
        waitFor(() -> {
            // Each poll scrolls to the last row so the apply entry gets laid out. Matches found
            // accumulate in the list across polls.
            list.scrollToPosition(items(list).size() - 1);
            hostController.get().getWindow().getDecorView().findViewsWithText(entry, "申请成为大师", View.FIND_VIEWS_WITH_TEXT);
            return !entry.isEmpty();
        });
        omc.tz.sxcmj.Touch.on(entry.get(0));
        // Touching the entry opens the apply-as-master page.
        assertEquals(com.lanvovo.dashi.answer.jointeacher.ApplyAsTeaActivity.class.getName(), nextStarted().getComponent().getClassName());
        hostController.destroy();
    }

    @Test
    public void mineTabListsTheBackendsSections() throws Exception {
        org.robolectric.android.controller.ActivityController<TabHost> hostController = mineTab();
        FragmentActivity host = hostController.get();
        RecyclerView list = host.findViewById(R.id.me_main_list);
        // waitFor only proves that some MineDataModel has arrived.
        waitFor(() -> items(list).stream().anyMatch(o -> o instanceof MineDataModel));
        MineDataModel block = null;
        for (Object o : items(list)) {
            // The loop keeps overwriting, so the last "block" model wins.
            if (o instanceof MineDataModel && "block".equals(((MineDataModel) o).getType())) block = (MineDataModel) o;
        }
        assertEquals("我的服务", block.getName());
        assertEquals("我的订单", block.getList().get(0).getName());
        // the tab's user, banner and fortune requests still in flight end with it, not in the next test's views
        hostController.destroy();
    }

    @Test
    public void settingsLogoutEndsTheSessionHereAndAtTheBackend() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.loginout_layout).performClick();
        waitFor(() -> store.uidForToken(token) == null);
        // The app side agrees: the login provider reports no login.
        assertFalse(((LoginService) NavigationHelper.navigate("/logins/main")).login());
    }

    @Test
    public void notifySettingsShowTheStoredSwitchesAndSaveAChange() throws Exception {
        JsonObject saved = new JsonObject();
        saved.addProperty("uid", "10001");
        saved.addProperty("live_start", true);
        // A stored row with only live_start on, which the page should show.
        store.add("notify_settings", saved);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.notify_layout).performClick();
        Intent started = nextStarted();
        assertEquals(NotifySettingActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the intent the settings row started, so it gets whatever extras
        // the route set.
        Activity activity = Robolectric.buildActivity(NotifySettingActivity.class, started).setup().get();
        CompoundButton liveStart = activity.findViewById(R.id.live_start);
        CompoundButton freeChat = activity.findViewById(R.id.free_chat);
        waitFor(liveStart::isChecked);
        assertFalse(freeChat.isChecked());

        // Toggling a switch saves at once; there is no separate save step.
        freeChat.setChecked(true);
        waitFor(() -> store.find("notify_settings", "uid", "10001").has("free_chat"));
        assertTrue(store.find("notify_settings", "uid", "10001").get("free_chat").getAsBoolean());
        // Saving one switch keeps the other stored value.
        assertTrue(store.find("notify_settings", "uid", "10001").get("live_start").getAsBoolean());
    }

    @Test
    public void settingsRowsAndNotifySwitchesShowTheirNames() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int row : new int[]{R.id.notify_layout, R.id.loginout_layout, R.id.account_layout, R.id.cache_layout,
                R.id.teen_layout, R.id.upload_log_layout, R.id.about_layout}) {
            // Each settings row's first child is its label, which must be visible and non-empty.
            TextView name = (TextView) ((ViewGroup) settings.findViewById(row)).getChildAt(0);
            assertTrue(name.isShown());
            assertFalse(name.getText().toString().isEmpty());
        }
        // the cache size is shown in its row, beside the row's name
        assertSame(settings.findViewById(R.id.cache_layout), settings.findViewById(R.id.cache_tv).getParent());
        // Every notification switch carries its own non-empty text.
        Activity notify = Robolectric.buildActivity(NotifySettingActivity.class).setup().get();
        for (int toggle : new int[]{R.id.free_chat, R.id.consultance, R.id.live_start, R.id.ask_answer, R.id.ask_comment,
                R.id.ask_like, R.id.topic_reply, R.id.topic_reply_follow, R.id.topic_invite}) {
            assertFalse(((TextView) notify.findViewById(toggle)).getText().toString().isEmpty());
        }
    }

    @Test
    public void visitHistoryListsTheUsersVisits() throws Exception {
        JsonObject visit = new JsonObject();
        visit.addProperty("uid", "10001");
        JsonObject teacher = new JsonObject();
        teacher.addProperty("uid", "20001");
        teacher.addProperty("nickname", "Master Lin");
        // The visit embeds the visited teacher, whose nickname the row shows.
        visit.add("teacher", teacher);
        store.add("visits", visit);
        Activity activity = Robolectric.buildActivity(VisitHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && !items(list).isEmpty());
        assertEquals("Master Lin", ((VisitHistoryModel) items(list).get(0)).getTeacher().getNickname());
        // a pull to refresh lists the visits once, a new one included
        store.add("visits", visit.deepCopy());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.base_refresh_layout)).autoRefresh();
        waitFor(() -> items(list).size() > 1);
        // Waiting for more than one row, then requiring exactly two, fails if the refresh appends
        // to the old list.
        assertEquals(2, items(list).size());
    }

    @Test
    public void followListShowsTheFollowedMasters() throws Exception {
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", "10001");
        follow.addProperty("teacher_uid", "20002");
        store.add("follows", follow);
        Activity activity = Robolectric.buildActivity(LikeOrFollowerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && !items(list).isEmpty());
        assertEquals("Master Zhou", ((User) items(list).get(0)).getNickname());
        // Draining the looper lets the list lay out its rows before getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the row's button says the master is followed
        assertEquals(activity.getString(R.string.me_follow_already_text),
                ((TextView) list.getChildAt(0).findViewById(R.id.me_follow_status)).getText().toString());
        // a finger on the row opens the master's page
        omc.tz.sxcmj.Touch.on(list.getChildAt(0).findViewById(R.id.rl_item));
        // Only the fact that a page was started is checked, not which one.
        assertNotNull(nextStarted());
    }

    @Test
    public void favoriteOpensTheCollectTabWhenFmAndTopicAreThere() {
        Activity activity = Robolectric.buildActivity(com.lanvovo.dashi.me.fav.FavoriteActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        // The favorites pager holds a single page.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void favoriteListsTheUsersCollectedTopics() throws Exception {
        JsonObject collected = new JsonObject();
        collected.addProperty("uid", "10001");
        collected.addProperty("topic_id", "t1");
        store.add("topic_follows", collected);
        Activity activity = Robolectric.buildActivity(com.lanvovo.dashi.me.fav.FavoriteActivity.class).setup().get();
        java.util.ArrayList<View> shown = new java.util.ArrayList<>();
        waitFor(() -> {
            activity.getWindow().getDecorView().findViewsWithText(shown, "How do I read my tarot spread?", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }

    @Test
    public void aboutShowsTheAppVersion() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = ((TextView) activity.findViewById(R.id.version)).getText().toString();
        // The version text must end with "V" and the package's version name.
        assertTrue(version, version.endsWith("V" + PackageUtils.getVersionName(activity)));
    }

    @Test
    public void settingsTeenRowOpensTheYouthModePage() {
        // what the app's start does: youth mode set up with the test environment's defaults, then checked for the user
        ServiceLauncher.launch(RuntimeEnvironment.getApplication(), true, "1.0", 1);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        YoungModelManager.INSTANCE.youngPatternCallBack("10001", activity, null);
        activity.findViewById(R.id.teen_layout).performClick();
        // The youth page is started straight from the activity, so no polling is needed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoungPatternSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noVisitsShowTheEmptyState() throws Exception {
        // User 20003 has no visits seeded here, which should give the empty state.
        LoginStore.setUid("20003");
        LoginStore.setToken(store.login("20003"));
        Activity activity = Robolectric.buildActivity(VisitHistoryActivity.class).setup().get();
        StatusView state = activity.findViewById(R.id.base_state_container);
        waitFor(() -> state.getViewStatus() == StatusView.STATUS_EMPTY);
        shadowOf(Looper.getMainLooper()).idle();
        // After a drain the empty state's retry image is laid out with a real height.
        assertTrue("the retry image shows", state.findViewById(R.id.empty_retry_img).getHeight() > 0);
    }
}
