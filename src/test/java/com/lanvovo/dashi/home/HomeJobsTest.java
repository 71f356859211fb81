/*
 * Robolectric tests that drive the home module's routed pages, feeds and start-up dialogs against
 * the backend returned by BackendServer.ensureStarted. Most tests seed rows in its Store, then
 * navigate with ARouter from a throwaway FragmentActivity and take the started intent with
 * nextStarted. They build the target activity from that intent and poll the main looper until
 * asynchronous loads land, then compare what is shown with the Store's tables. The Store, its
 * Routes, LoginStore and MMKV persist from test to test. For that reason, rows a test adds carry a
 * "mark" that its finally block removes by, and overridden routes are registered again.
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
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.home.composition.model.CompositionDetailModel;
import com.lanvovo.dashi.home.composition.model.CompoundRecordModel;
import com.lanvovo.dashi.home.composition.model.CompositionMessageModel;
import com.lanvovo.dashi.home.composition.model.InvitedModel;
import com.lanvovo.dashi.home.composition.ui.AlloyPlateOrMessageActivity;
import com.lanvovo.dashi.home.composition.ui.AlloyPlateOrMessageFragment;
import com.lanvovo.dashi.home.composition.ui.CompositionComplaintFragment;
import com.lanvovo.dashi.home.composition.ui.CompositionDetailActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionLoveFoundActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionMessageActivity;
import com.lanvovo.dashi.home.composition.ui.CompositionRecordFragment;
import com.lanvovo.dashi.home.composition.ui.CompositionToolActivity;
import com.lanvovo.dashi.home.composition.ui.FriendListActivity;
import com.lanvovo.dashi.home.composition.ui.InvitedActivity;
import com.lanvovo.dashi.home.composition.ui.MatchingAlloyPlateActivity;
import com.lanvovo.dashi.home.dialog.AppUpdateDialog;
import com.lanvovo.dashi.home.dialog.OneYuanGiftDialog;
import com.lanvovo.dashi.home.dialog.RecommendDialog;
import com.lanvovo.dashi.home.dialog.RedeemCodeDialog;
import com.lanvovo.dashi.home.dialog.RewardReceiveDialog;
import com.lanvovo.dashi.home.like.LikeActivity;
import com.lanvovo.dashi.home.main.HomeActivity;
import com.lanvovo.dashi.home.recomm.HomeFollowFragment;
import com.lanvovo.dashi.home.recomm.HomeLiveFragment;
import com.lanvovo.dashi.home.recomm.HomeRecommFragment;
import com.lanvovo.dashi.home.recomm.item.EmptyContentModel;
import com.lanvovo.dashi.home.recomm.list.ConsultFragment;
import com.lanvovo.dashi.home.recomm.list.ConsultListActivity;
import com.lanvovo.dashi.home.recomm.model.CategoryTitleTagModel;
import com.lanvovo.dashi.home.recomm.model.HomeRecommendModel;
import com.lanvovo.dashi.home.recomm.model.LiveHolderModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.login.persistence.UserViewModel;
import com.lanvovo.dashi.service.login.persistence.UserViewModelFactory;
import com.lanvovo.dashi.home.recomm.model.PopularModel;
import com.lanvovo.dashi.home.recomm.model.TitleModel;
import com.lanvovo.dashi.home.web.LingJiWebActivity;
import com.lanvovo.dashi.home.web.LingJiWebDialogActivity;
import com.lanvovo.dashi.home.web.LingJiWebFragment;
import com.lanvovo.dashi.service.home.FollowItemModel;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseFragmentAdapter;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.tencent.mmkv.MMKV;

import me.drakeet.multitype.MultiTypeAdapter;
import oms.mmc.util.PackageUtils;
import oms.mmc.web.WebIntentParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendServer;
import standin.backend.Reply;
import standin.backend.Routes;
import standin.backend.Store;

/**
 * Home's pages reached by route: the dispatcher's "you may like" page and the provider that runs its actions; the
 * synastry friend list and invites; the web pages; the home tab's follow, recommend and live feeds; the start's
 * update check and dispatch dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The application HomeTestApp.start returns; tests read started intents, toasts and string
     * resources through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test, so each test begins from whatever state HomeTestApp.start sets
        // up.
        app = HomeTestApp.start();
    }

    @After
    public void tearDown() {
        // Runs after every test; the recommend-timing test also calls it mid-test to hide the tab
        // and read the page-end call.
        HomeTestApp.closeHomes();
    }

    /** The activity started next; routes pass ARouter's interceptors on its pool first. */
    private Intent nextStarted() throws InterruptedException {
        // Polls at most 150 times with a 20 ms sleep, so about 3 s of waiting, and idles the main
        // looper each round so the posts the router makes from its pool thread can run. peek
        // leaves the queue untouched, so the loop ends as soon as anything was started.
        for (int i = 0; i < 150 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity removes the intent from the queue, so each call consumes one
        // start. It returns null when nothing started within the wait, which the no-page tests
        // assert.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Routes to the "you may like" page with optional dispatcher JSON and returns it after
     * creation and one looper idle.
     */
    private Activity openLike(String dispatcherData) throws InterruptedException {
        Bundle extras = new Bundle();
        // With null data the key is left out altogether, which is the case the no-data test
        // covers.
        if (dispatcherData != null) {
            extras.putString("key_dispatcher_data", dispatcherData);
        }
        // A set-up activity serves as the navigation context, so the router starts an activity
        // instead of using a new-task intent from the application.
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/like").with(extras).navigation(from);
        Intent next = nextStarted();
        assertEquals(LikeActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the start but does not launch it; the page is built from the
        // captured intent so it sees the same extras.
        Activity like = Robolectric.buildActivity(LikeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return like;
    }

    @Test
    public void likePage_listsTheDispatchedEntries_andATapRunsTheEntrysAction() throws Exception {
        // Two entries, both with action 102 and a web address as their global_type; the list's
        // title and count come from this JSON.
        Activity like = openLike("{\"list\":{\"title\":\"Picked for you\",\"desc\":\"Masters for your question\","
                + "\"list\":[{\"action\":\"102\",\"actioncontent\":{\"global_type\":\"http://127.0.0.1:17080/h5/master\"},\"image\":\"\"},"
                + "{\"action\":\"102\",\"actioncontent\":{\"global_type\":\"http://127.0.0.1:17080/h5/course\"},\"image\":\"\"}]}}");
        assertEquals("Picked for you", ((TextView) like.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = like.findViewById(R.id.base_refresh_list);
        assertEquals(2, list.getAdapter().getItemCount());

        // Robolectric does not lay out a RecyclerView by itself, so it is measured and laid out at
        // 1080 by 1920 exactly. Without this it would have no child views, and getChildAt would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Index 1 is the second entry; tapping it should end in the web page, reached through the
        // home provider route.
        list.getChildAt(1).performClick();
        // action 102 opens the entry's page through /homes/main
        Intent web = nextStarted();
        assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void likePage_withoutDispatcherData_showsNoEntries() throws Exception {
        Activity like = openLike(null);
        RecyclerView list = like.findViewById(R.id.base_refresh_list);
        // Without dispatcher data the list never receives an adapter, yet the title view is still
        // inflated.
        assertNull(list.getAdapter());
        assertNotNull(like.findViewById(R.id.tvTitle));
    }

    @Test
    public void homeProvider_opensNoPage_forAMalformedActionOrAnEmptyAddress() throws Exception {
        // Navigating to a provider path without a context returns the provider instance instead of
        // starting a page.
        HomeService home = (HomeService) ARouter.getInstance().build("/homes/main").navigation();
        home.msgHandle("102", "{not json");
        home.routerUrl("");
        // nextStarted waits its full bound here and returns null, meaning neither the unparsable
        // action content nor the empty address started an activity.
        assertNull(nextStarted());
    }

    /**
     * Opens the friend list by route and returns its list once rows arrive, or after about 3 s
     * (100 rounds of 30 ms) if none do.
     */
    private RecyclerView friendList() throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/composition/friend_list").navigation(from);
        Intent next = nextStarted();
        assertEquals(FriendListActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(FriendListActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.base_refresh_list);
        // The loop stops once an adapter exists and has items. When nothing loads, the list is
        // returned anyway, as the signed-out test expects.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void friendList_showsTheMastersTheUserFollows_fromTheBackend() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // Signs in by hand: the uid first, then a token the Store issues for that uid.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", "10001");
        follow.addProperty("teacher_uid", "20002");
        follow.addProperty("mark", "home-friend-list");
        // The added follow carries a mark so the finally block removes only this row and leaves
        // the seeded follows alone.
        store.add("follows", follow);
        try {
            // The expected count covers every follow of 10001, seeded or added, whose teacher
            // exists in the users table. A follow pointing at an unknown uid is not counted.
            int following = 0;
            for (JsonObject f : store.where("follows", "uid", "10001")) {
                if (store.find("users", "uid", f.get("teacher_uid").getAsString()) != null) following++;
            }
            RecyclerView list = friendList();
            assertEquals(following, list.getAdapter().getItemCount());
            // Laid out so the rows exist as child views and their text and widths can be read.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            java.util.List<String> names = new java.util.ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_nickname)).getText().toString());
                // each row shows its friend's avatar (a placeholder while it has none) beside the nickname
                assertTrue(list.getChildAt(i).findViewById(R.id.iv_avatar).getWidth() > 0);
            }
            // The message of the assertion is the list of names, so a failure shows what was
            // drawn.
            assertTrue(names.toString(), names.contains("Master Zhou"));
        } finally {
            store.remove("follows", "mark", "home-friend-list");
        }
    }

    @Test
    public void friendList_pickingAFriendWithASynastryOpensIt() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // Unlike the previous test, this one also loads and saves the profile through signIn.
        signIn("10001");
        store.add("follows", row("uid", "10001", "teacher_uid", "20003", "mark", "home-friend-pick"));
        // store.add returns the stored row, whose generated id is what the detail intent must
        // carry.
        JsonObject plate = store.add("alloy_plates", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-friend-pick"));
        try {
            RecyclerView list = friendList();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The first row is tapped; the expected intent names the synastry page with the stored
            // plate's id under "alloyPlateId".
            list.getChildAt(0).performClick();
            Intent detail = nextStarted();
            assertEquals(CompositionDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(plate.get("id").getAsString(), detail.getStringExtra("alloyPlateId"));
        } finally {
            // Both the follow and the plate share one mark, so each table is cleaned by that mark.
            store.remove("follows", "mark", "home-friend-pick");
            store.remove("alloy_plates", "mark", "home-friend-pick");
        }
    }

    @Test
    public void friendList_signedOut_listsNobody() throws Exception {
        BackendServer.ensureStarted();
        // An empty uid and token make the request unsigned; the list is expected to stay empty
        // after friendList's full wait.
        LoginStore.setUid("");
        LoginStore.setToken("");
        RecyclerView list = friendList();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * The address the web tests hand to the provider. Their checks are prefix matches on what the
     * web view last loaded.
     */
    private static final String STANDIN_PAGE = "http://127.0.0.1:17080/h5/home-web";

    /** Signed in as the app signs in: token, then the user's profile loaded and saved (its IM identity too). */
    private void signIn(String uid) {
        Store store = BackendServer.ensureStarted().store();
        LoginStore.setUid(uid);
        LoginStore.setToken(store.login(uid));
        // blockingGet waits until the load completes, so the saved profile is in place before the
        // test navigates.
        UserViewModelFactory.newInstance().create(UserViewModel.class).loadUser(LoginStore.getToken(), true).blockingGet();
    }

    private static String loadedUrl(WebView web) {
        // The shadow WebView records the last address passed to loadUrl; it returns null if
        // nothing was loaded.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void webPage_loadsTheAddressTheProviderWasGiven() throws Exception {
        ((HomeService) ARouter.getInstance().build("/homes/main").navigation()).routerUrl(STANDIN_PAGE);
        Intent next = nextStarted();
        assertEquals(LingJiWebActivity.class.getName(), next.getComponent().getClassName());
        LingJiWebActivity page = Robolectric.buildActivity(LingJiWebActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded address is also the assertion message, so a failure shows what was actually
        // loaded.
        assertTrue(loadedUrl(page.webFragment.getWebView()), loadedUrl(page.webFragment.getWebView()).startsWith(STANDIN_PAGE));
    }

    @Test
    public void webDialogPage_loadsTheAddressTheProviderWasGiven() throws Exception {
        ((HomeService) ARouter.getInstance().build("/homes/main").navigation()).routerUrlDialogActivity(STANDIN_PAGE);
        Intent next = nextStarted();
        assertEquals(LingJiWebDialogActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(LingJiWebDialogActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog page may hold its web fragment below another fragment, so the search walks
        // child managers as well.
        LingJiWebFragment web = findFragment(((FragmentActivity) page).getSupportFragmentManager(), LingJiWebFragment.class);
        assertTrue(loadedUrl(web.getWebView()), loadedUrl(web.getWebView()).startsWith(STANDIN_PAGE));
    }

    @Test
    public void webFragment_fromTheProvider_loadsItsAddressInTheHostPage() throws Exception {
        Fragment web = ((HomeService) ARouter.getInstance().build("/homes/main").navigation()).getWebFragment(STANDIN_PAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and creates its view synchronously, so its web view
        // exists before the looper is idled.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, web).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loadedUrl(((LingJiWebFragment) web).getWebView()).startsWith(STANDIN_PAGE));
    }

    /**
     * Depth-first search: each fragment is checked, then its child manager is searched before the
     * next sibling. It returns the first match in that order, or null when there is none.
     */
    private static <T> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = findFragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Home as its route opens it (/home/home); the tab pages all start loading at once. */
    private HomeActivity openHome() throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/home").navigation(from);
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return HomeTestApp.showHome(next);
    }

    /** The rows of the given home-tab page once one of the given type has come from the backend. */
    private List<Object> feedRows(HomeActivity home, Class<? extends Fragment> page, Class<?> rowType) throws Exception {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = findFragment(home.getSupportFragmentManager(), page);
            RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.base_refresh_list);
            if (list != null && list.getAdapter() instanceof MultiTypeAdapter) {
                // The items are copied, so later adapter updates do not change the snapshot being
                // scanned or returned.
                rows = new ArrayList<>(((MultiTypeAdapter) list.getAdapter()).getItems());
                for (Object row : rows) {
                    if (rowType.isInstance(row)) return rows;
                }
            }
            Thread.sleep(30);
        }
        // If no row of the wanted type ever appears, the last snapshot is returned, which may be
        // empty; callers then assert on its contents.
        return rows;
    }

    /** The list of the given home-tab page after a frame has drawn it. */
    private static RecyclerView drawnList(HomeActivity home, Class<? extends Fragment> page) {
        // Advancing the looper clock 100 ms lets the pending frame callbacks run, so the list has
        // laid out child views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return findFragment(home.getSupportFragmentManager(), page).getView().findViewById(R.id.base_refresh_list);
    }

    /**
     * Keeps the rows that are instances of the type, in their original order, cast to that type.
     */
    private static <T> List<T> ofType(List<Object> rows, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object row : rows) {
            if (type.isInstance(row)) out.add(type.cast(row));
        }
        return out;
    }

    @Test
    public void start_asAGuest_staysOnHomeInVisitorMode_andSilent() throws Exception {
        BackendServer.ensureStarted();
        // Starts signed out, so the home tabs load as a guest.
        LoginStore.logout(false);
        HomeActivity home = openHome();
        // Idles about 3 s (100 rounds of 30 ms) so the start's network answers and the update
        // check have time to arrive before the checks.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // the backend's rate answer puts a guest in visitor mode: the tabs' user load (not signed in) keeps home
        assertTrue(LoginStore.getVisitorMode());
        assertFalse(home.isFinishing());
        // getNextStartedActivity returning null means home started no other page, such as a login
        // page, during the start.
        assertNull(shadowOf(app).getNextStartedActivity());
        // no newer release: the start's update check says nothing
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followTab_listsTheFeed_forAUserWhoFollowsAMaster() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        // One followed master, marked for removal, so the follow tab has a feed to load.
        store.add("follows", row("uid", "10001", "teacher_uid", "20002", "mark", "home-follow-tab"));
        try {
            List<Object> rows = feedRows(openHome(), HomeFollowFragment.class, HomeRecommModel.class);
            List<String> expected = new ArrayList<>();
            // The expected names are every home_feed row, in Store order.
            for (JsonObject item : store.items("home_feed")) expected.add(item.get("nickname").getAsString());
            // the followed feed comes first; when it has no more pages, "you may like" rows follow under a title
            List<String> shown = new ArrayList<>();
            for (Object row : rows) {
                if (row instanceof TitleModel) break;
                if (row instanceof HomeRecommModel) shown.add(((HomeRecommModel) row).getNickname());
            }
            // Only rows before the first title are compared, so any trailing "you may like" rows
            // do not take part.
            assertEquals(expected, shown);
        } finally {
            store.remove("follows", "mark", "home-follow-tab");
        }
    }

    @Test
    public void followTab_followingNobody_showsTheEmptyHint() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        // Removes every follow of 10001, so the follow tab has nothing to show and falls back to
        // the empty hint.
        store.remove("follows", "uid", "10001");
        List<Object> rows = feedRows(openHome(), HomeFollowFragment.class, EmptyContentModel.class);
        assertEquals(1, ofType(rows, EmptyContentModel.class).size());
        assertTrue(ofType(rows, HomeRecommModel.class).isEmpty());
        // under the hint, the masters' three rankings (popular/list), each of the first three masters
        List<PopularModel> rankings = ofType(rows, PopularModel.class);
        // The follow tab is expected to show exactly three ranking rows under the hint.
        assertEquals(3, rankings.size());
        List<String> masters = new ArrayList<>();
        // The expected masters are the first three users with user_type "2", in Store order; the
        // first ranking must list them in that order.
        for (JsonObject u : store.where("users", "user_type", "2").subList(0, 3)) masters.add(u.get("nickname").getAsString());
        List<String> shown = new ArrayList<>();
        for (User u : rankings.get(0).getEvaluation()) shown.add(u.getNickname());
        assertEquals(masters, shown);
    }

    @Test
    public void followTab_feedFailing_stillShowsTheFollowedMasters() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        Routes routes = BackendServer.ensureStarted().routes();
        signIn("10001");
        store.add("follows", row("uid", "10001", "teacher_uid", "20002", "mark", "home-follow-failed-feed"));
        // The feed route now answers 500 for every request until the finally block registers it
        // again. Routes are shared with later tests, which is why it is restored.
        routes.get("home/recomm/feed", c -> Reply.fail(500, "feed unavailable"));
        try {
            List<Object> rows = feedRows(openHome(), HomeFollowFragment.class, FollowItemModel.class);
            // Even with the feed failing, the followed master shows as one FollowItemModel row.
            assertEquals(1, ofType(rows, FollowItemModel.class).size());
        } finally {
            // the stand-in's feed route again, as CoreRoutes registers it
            routes.get("home/recomm/feed", c -> Reply.page(c.store.items("home_feed"), c.intParam("page", 1),
                    c.intParam("size", 20)));
            store.remove("follows", "mark", "home-follow-failed-feed");
        }
    }

    /** The analytics page-timing calls logged for the recommend tab, in order. */
    private static List<String> recommendTabTiming() {
        // Keeps the MobclickAgent log lines whose message ends with the recommend tab's page name,
        // in logging order.
        List<String> timing = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.endsWith("首页-推荐tab-uv")) timing.add(item.msg);
        }
        return timing;
    }

    @Test
    public void recommendTab_shownStartsItsPageTiming_andHiddenEndsIt() throws Exception {
        // Clearing the log first means only this test's timing calls are read.
        ShadowLog.clear();
        feedRows(openHome(), HomeRecommFragment.class, HomeRecommendModel.class);
        List<String> timing = recommendTabTiming();
        // The last entry, not the only one, is checked, since the tab may start and end its timing
        // more than once while home loads.
        assertEquals("page start 首页-推荐tab-uv", timing.get(timing.size() - 1));
        // resumed is a static flag on the fragment; it should be set while the tab is shown and
        // cleared once home closes.
        assertTrue(HomeRecommFragment.resumed);

        HomeTestApp.closeHomes();
        timing = recommendTabTiming();
        assertEquals("page end 首页-推荐tab-uv", timing.get(timing.size() - 1));
        assertFalse(HomeRecommFragment.resumed);
    }

    @Test
    public void recommendTab_listsTheBackendsRecommendations() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        HomeActivity home = openHome();
        List<HomeRecommendModel> shown = ofType(feedRows(home, HomeRecommFragment.class, HomeRecommendModel.class),
                HomeRecommendModel.class);
        // the tab shows while its start refresh runs (only its title bar fades), its rows drawn
        RecyclerView list = drawnList(home, HomeRecommFragment.class);
        assertTrue(list.isShown());
        assertTrue(list.getChildCount() > 0);
        List<String> expected = new ArrayList<>();
        for (JsonObject item : store.items("home_recommend")) {
            // Each expected title is read from the data object of a home_recommend row, in Store
            // order.
            expected.add(item.getAsJsonObject("data").get("title").getAsString());
        }
        List<String> titles = new ArrayList<>();
        for (HomeRecommendModel m : shown) titles.add(m.getData().getTitle());
        assertEquals(expected, titles);
    }

    @Test
    public void recommendTab_fmAnsweringWithoutABody_stillListsTheRecommendations() throws Exception {
        Routes routes = BackendServer.ensureStarted().routes();
        // fm/info now answers success with no body; the recommend rows must still load.
        routes.get("fm/info", c -> Reply.ok(null));
        try {
            List<Object> rows = feedRows(openHome(), HomeRecommFragment.class, HomeRecommendModel.class);
            assertFalse(ofType(rows, HomeRecommendModel.class).isEmpty());
        } finally {
            // the seed's fixed answer again
            routes.get("fm/info", c -> c.store.get("responses").getAsJsonObject().get("fm/info"));
        }
    }

    @Test
    public void recommendTab_sectionTitlesShowTheirMoreBesideTheTitle() throws Exception {
        HomeActivity home = openHome();
        feedRows(home, HomeRecommFragment.class, HomeRecommendModel.class);
        RecyclerView list = drawnList(home, HomeRecommFragment.class);
        // Adapter positions index these items, so a drawn row can be matched to its model.
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int titles = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A child that is being removed has no adapter position (-1); such rows, and rows that
            // are not section titles, are skipped.
            int position = list.getChildAdapterPosition(row);
            if (position < 0 || !(rows.get(position) instanceof TitleModel)) continue;
            TextView title = row.findViewById(R.id.title);
            TextView more = row.findViewById(R.id.more);
            // Titles whose more link is hidden are skipped; at least one title must pass the
            // layout check for the test to succeed.
            if (more.getVisibility() != View.VISIBLE) continue;
            // one row: 更多 starts right of the title, within the title's height
            assertTrue(more.getLeft() >= title.getRight());
            // The two vertical ranges overlap, meaning the more link sits on the same line as the
            // title.
            assertTrue(more.getTop() < title.getBottom() && title.getTop() < more.getBottom());
            titles++;
        }
        assertTrue(titles > 0);
    }

    @Test
    public void recommendTab_startRefreshEndsOnATouchOfThePage_andTheTopBarComesBack() throws Exception {
        HomeActivity home = openHome();
        feedRows(home, HomeRecommFragment.class, HomeRecommendModel.class);
        RecyclerView list = drawnList(home, HomeRecommFragment.class);
        // the start's refresh runs on: its header says so, the top bar (关注/推荐/直播, search) is faded out
        View topBar = home.findViewById(R.id.group);
        // The top bar is GONE while the start refresh is running.
        assertEquals(View.GONE, topBar.getVisibility());
        int[] at = new int[2];
        // The centre of the list in window coordinates, because the touch is sent to the decor
        // view, which reads coordinates in window space.
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() / 2f;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // obtain takes down time, event time, action, x, y and meta state; down then up makes
            // one tap, and each event is recycled after dispatch.
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
            home.getWindow().getDecorView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        // One second of looper time lets the refresh end and the bar's fade finish, so its alpha
        // is back at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, topBar.getVisibility());
        assertEquals(1f, topBar.getAlpha(), 0f);
    }

    /** The texts of the given id in the live and feed rows of an adapter, each row made and bound by the adapter. */
    private static List<String> rowTexts(RecyclerView list, RecyclerView.Adapter adapter, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = ((MultiTypeAdapter) adapter).getItems().get(i);
            // The type filter applies at every level, including inside nested lists.
            if (!(item instanceof HomeRecommModel || item instanceof LiveHolderModel)) continue;
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            RecyclerView inner = holder.itemView.findViewById(R.id.rv);
            // A row holding its own list (R.id.rv) is searched in turn through that list's
            // adapter, which is cast to MultiTypeAdapter as well.
            if (inner != null) texts.addAll(rowTexts(inner, inner.getAdapter(), id));
            TextView text = holder.itemView.findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    @Test
    public void recommendTab_liveAndTopicRowsShowTheirTitles() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        HomeActivity home = openHome();
        feedRows(home, HomeRecommFragment.class, HomeRecommendModel.class);
        RecyclerView list = drawnList(home, HomeRecommFragment.class);
        List<String> titles = rowTexts(list, list.getAdapter(), R.id.title);
        // the live block's cards (the first two lives: the block asks live/recommend for size 2) and the consult rows
        // drawn as live or topic cards each show their title
        for (JsonObject live : store.items("lives").subList(0, 2)) assertTrue(titles.toString(), titles.contains(live.get("title").getAsString()));
        // Only feed rows whose show_type is live or topic are checked; other kinds may show no
        // title view.
        for (JsonObject item : store.items("home_feed")) {
            String type = item.get("show_type").getAsString();
            if (type.equals("live") || type.equals("topic")) {
                assertTrue(titles.toString(), titles.contains(item.get("title").getAsString()));
            }
        }
    }

    @Test
    public void liveTab_listsTheLiveRooms() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // a room whose live has ended (status 2) is listed too
        JsonObject ended = row("id", "309", "live_id", "309", "room_id", "409", "uid", "20002", "title", "Ended reading",
                "mark", "home-live-tab");
        // Status is set with addProperty so it is stored as the number 2.
        ended.addProperty("status", 2);
        store.add("lives", ended);
        try {
            HomeActivity home = openHome();
            List<LiveInfoModel> shown = ofType(feedRows(home, HomeLiveFragment.class, LiveInfoModel.class),
                    LiveInfoModel.class);
            // the rooms on air are drawn with their on-air mark
            RecyclerView list = drawnList(home, HomeLiveFragment.class);
            assertTrue(list.getChildCount() > 0);
            List<String> expected = new ArrayList<>();
            // The expected titles are every lives row in Store order, the ended room included, so
            // ended rooms are listed too.
            for (JsonObject live : store.items("lives")) expected.add(live.get("title").getAsString());
            List<String> titles = new ArrayList<>();
            for (LiveInfoModel m : shown) titles.add(m.getTitle());
            assertEquals(expected, titles);
            // a card that showed a room on air, reused for the ended room, keeps neither its count nor its on-air mark
            RecyclerView.Adapter adapter = list.getAdapter();
            List<?> rows = ((MultiTypeAdapter) adapter).getItems();
            // onAir is the first listed room, and over is the last listed one, which the test
            // treats as the ended room it added.
            int onAir = rows.indexOf(shown.get(0)), over = rows.indexOf(shown.get(shown.size() - 1));
            RecyclerView.ViewHolder card = adapter.createViewHolder(list, adapter.getItemViewType(onAir));
            adapter.bindViewHolder(card, onAir);
            // Binding the same holder to a second item works like recycling. Values left over from
            // the on-air bind would show through unless the bind clears them.
            adapter.bindViewHolder(card, over);
            assertEquals("", ((TextView) card.itemView.findViewById(R.id.count)).getText().toString());
            assertEquals(View.GONE, card.itemView.findViewById(R.id.play_audio_anim).getVisibility());
        } finally {
            store.remove("lives", "mark", "home-live-tab");
        }
    }

    /**
     * Adds a release for the "user" client whose version and notes are built from the given
     * number, marked home-update.
     */
    private void keepRelease(Store store, int version) {
        JsonObject release = row("client", "user", "link", "http://127.0.0.1:17080/apk/dashi.apk",
                "content", "Release " + version + ": new fortune pages", "mark", "home-update");
        release.addProperty("version", String.valueOf(version));
        store.add("app_releases", release);
    }

    @Test
    public void updateCheck_newerRelease_showsTheUpdateDialogWithItsNotes() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // One above the installed version code, so the release counts as newer.
        int next = PackageUtils.getVersionCode(app) + 1;
        keepRelease(store, next);
        try {
            openHome();
            AppUpdateDialog dialog = shownDialog(AppUpdateDialog.class, 200);
            assertNotNull(dialog);
            // The dialog must show the release's notes exactly as stored.
            assertEquals("Release " + next + ": new fortune pages",
                    ((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());
        } finally {
            store.remove("app_releases", "mark", "home-update");
        }
    }

    @Test
    public void updateCheck_releaseNotNewer_showsNoDialog() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // Uses exactly the installed version, which is not newer, so no update dialog is expected.
        keepRelease(store, PackageUtils.getVersionCode(app));
        try {
            openHome();
            assertNull(shownDialog(AppUpdateDialog.class, 60));
        } finally {
            store.remove("app_releases", "mark", "home-update");
        }
    }

    /** Home's start runs its dialog chain 3 s after its pages load (update banner, sign-in, guide, dispatch). */
    private RedeemCodeDialog redeemDialogAtStart(String code) throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        store.add("redeem_codes", row("uid", "10001", "code", code, "mark", "home-redeem"));
        try {
            openHome();
            // Four seconds of looper time passes the chain's 3 s delay, so the dispatch dialogs
            // have been offered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            return shownDialog(RedeemCodeDialog.class, 100);
        } finally {
            // The code row is removed only after the dialog has been looked up, so the returned
            // dialog still reflects it.
            store.remove("redeem_codes", "mark", "home-redeem");
        }
    }

    @Test
    public void startDispatch_codeUser_getsTheRedeemCodeDialogWithTheirCode() throws Exception {
        RedeemCodeDialog dialog = redeemDialogAtStart("DASHI-10001");
        assertNotNull(dialog);
        assertEquals("DASHI-10001", ((TextView) dialog.findViewById(R.id.code)).getText().toString());
    }

    @Test
    public void startDispatch_anEmptyCode_isNotOffered() throws Exception {
        // A stored code that is empty gets no redeem dialog.
        assertNull(redeemDialogAtStart(""));
    }

    /**
     * Opens the invite page, waits up to about 3 s for rows, then lays the list out so its rows
     * exist as child views.
     */
    private RecyclerView invitedList() throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/home/composition/invited").navigation(from);
        Intent next = nextStarted();
        assertEquals(InvitedActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(InvitedActivity.class, next).setup().get();
        RecyclerView list = page.findViewById(R.id.base_refresh_list);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void invitedPage_listsTheInvitees_andReinvitingAPairWithASynastryOpensIt() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        store.add("alloy_invites", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-invited"));
        // The plate is stored with inviter and invitee swapped relative to the invite, and the
        // re-invite must still open it.
        JsonObject plate = store.add("alloy_plates", row("inviter_uid", "20003", "invitee_uid", "10001", "mark", "home-invited"));
        try {
            RecyclerView list = invitedList();
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getChildAt(0);
            // The invitee's nickname comes from the users table, since the invite row carries only
            // uids.
            assertEquals("Master Chen", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());

            row.findViewById(R.id.tv_invite_compound).performClick();
            Intent detail = nextStarted();
            assertEquals(CompositionDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(plate.get("id").getAsString(), detail.getStringExtra("alloyPlateId"));
        } finally {
            store.remove("alloy_invites", "mark", "home-invited");
            store.remove("alloy_plates", "mark", "home-invited");
        }
    }

    @Test
    public void invitedPage_invitingAPairWithoutASynastry_keepsTheInviteAndStartsItsCountdown() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        store.add("alloy_invites", row("inviter_uid", "10001", "invitee_uid", "20002", "mark", "home-invited"));
        try {
            RecyclerView list = invitedList();
            list.getChildAt(0).findViewById(R.id.tv_invite_compound).performClick();
            // The model's fields, not the view, are read, since the click changes them once the
            // backend answers.
            InvitedModel row = (InvitedModel) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
            // Polls up to about 3 s until the button status becomes 2.
            for (int i = 0; i < 100 && row.getBtnStatus() != 2; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, row.getBtnStatus());
            // The countdown is expected to be 86400 once the invite is accepted.
            assertEquals(86400, row.getCountdown());
            // The click stores a second invite for the same pair, so two rows exist for invitee
            // 20002.
            assertEquals(2, store.where("alloy_invites", "invitee_uid", "20002").size());
        } finally {
            // Removing by invitee uid clears both the seeded invite and the one the click added,
            // which carries no mark.
            store.remove("alloy_invites", "invitee_uid", "20002");
        }
    }

    /** The page a route opens, built from the intent the route started. */
    private <T extends Activity> T openRoute(String path, Bundle extras, Class<T> page) throws Exception {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        Intent next = nextStarted();
        assertEquals(page.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(page, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    /**
     * Up to 150 rounds, each sleeping 30 ms and advancing the looper 200 ms, so delayed posts up
     * to about 30 s of looper time can run. It returns quietly when the condition never holds, so
     * callers assert after it.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void loveFound_dealsTheOtherSexesCards_andALikeInvitesTheTopCardsPerson() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        try {
            Activity page = openRoute("/home/composition/love_found", new Bundle(), CompositionLoveFoundActivity.class);
            RecyclerView cards = page.findViewById(R.id.base_refresh_list);
            TextView remain = page.findViewById(R.id.remain_count);
            // Both the dealt cards and the remaining-likes text must be in before the counts are
            // compared.
            waitFor(() -> cards.getAdapter().getItemCount() > 0 && remain.getText().length() > 0);
            int sex = HomeStorage.getSex();
            int otherSex = 0;
            // Counts users other than 10001 who have a sex field different from the stored sex;
            // users without the field are not counted.
            for (JsonObject user : store.items("users")) {
                if (!user.get("uid").getAsString().equals("10001") && user.has("sex") && user.get("sex").getAsInt() != sex) otherSex++;
            }
            assertEquals(otherSex, cards.getAdapter().getItemCount());
            // The page starts with 3 likes remaining, formatted through the string resource.
            assertEquals(app.getString(R.string.home_composition_remain_count, "3"), remain.getText().toString());
            // the deck draws its last card on top
            List<com.lanvovo.dashi.home.composition.model.LoveFoundModel> dealt =
                    ((com.lanvovo.dashi.home.composition.ui.LoveFoundCardAdapter) cards.getAdapter()).getDatas();
            // The last dealt item is the top card, whose person the like should invite.
            String top = dealt.get(dealt.size() - 1).getId();

            page.findViewById(R.id.like).performClick();
            // Waits for both the stored invite and the count to drop to 2, since they arrive by
            // separate paths.
            waitFor(() -> !store.where("alloy_invites", "inviter_uid", "10001").isEmpty()
                    && remain.getText().toString().equals(app.getString(R.string.home_composition_remain_count, "2")));
            assertEquals(1, store.where("alloy_invites", "inviter_uid", "10001").size());
            assertEquals(top, store.where("alloy_invites", "inviter_uid", "10001").get(0).get("invitee_uid").getAsString());
            assertEquals(app.getString(R.string.home_composition_remain_count, "2"), remain.getText().toString());
        } finally {
            // Every invite by 10001 is removed, including the one the like created.
            store.remove("alloy_invites", "inviter_uid", "10001");
        }
    }

    /**
     * Opens the comments of one synastry by passing its id under alloyPlateId, and waits for a
     * first row.
     */
    private RecyclerView openMessages(String alloyPlateId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("alloyPlateId", alloyPlateId);
        Activity page = openRoute("/home/composition/message", extras, CompositionMessageActivity.class);
        RecyclerView list = page.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * The contents of the comment rows, in adapter order; other row types are skipped.
     */
    private static List<String> messageTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (Object row : ((MultiTypeAdapter) list.getAdapter()).getItems()) {
            if (row instanceof CompositionMessageModel) texts.add(((CompositionMessageModel) row).getContent());
        }
        return texts;
    }

    @Test
    public void synastryMessages_listTheComments_andTheUserWritesUnderTheirSynastry() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        String id = synastryWithAMessage(store, "m1", "We match well");
        try {
            RecyclerView list = openMessages(id);
            assertEquals(java.util.Collections.singletonList("We match well"), messageTexts(list));

            View root = list.getRootView();
            // the send goes out once the user's status (may he comment) is in
            androidx.lifecycle.LiveData<?> status = new androidx.lifecycle.ViewModelProvider((FragmentActivity) list.getContext())
                    .get(com.lanvovo.dashi.home.composition.viewmodel.CompositionMessageViewModel.class).getUserStatus();
            // Waits until the user's comment status is loaded; a send before that would not go
            // out.
            waitFor(() -> status.getValue() != null);
            ((EditText) root.findViewById(R.id.vInput)).setText("Hello there");
            root.findViewById(R.id.send).performClick();
            // the row shows at once and again when the list reloads from the backend: read it once both are in
            waitFor(() -> messageTexts(list).equals(java.util.Arrays.asList("Hello there", "We match well")));
            assertEquals(java.util.Arrays.asList("Hello there", "We match well"), messageTexts(list));
            // Exactly one stored comment by 10001 proves the send reached the backend once.
            assertEquals(1, store.where("alloy_comments", "uid", "10001").size());
        } finally {
            store.remove("alloy_plates", "mark", "home-messages");
            store.remove("alloy_comments", "alloy_plate_id", id);
        }
    }

    @Test
    public void synastryMessages_anEmptyMessage_isRefusedBeforeSending() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        String id = synastryWithAMessage(store, "m2", "Hi");
        try {
            RecyclerView list = openMessages(id);
            // the empty field takes its row up to 打招呼 and says what goes in it
            EditText field = list.getRootView().findViewById(R.id.vInput);
            // The empty field's right edge meets the greet button's left edge.
            assertEquals(list.getRootView().findViewById(R.id.chatView).getLeft(), field.getRight());
            assertEquals(app.getString(R.string.home_composition_input_content), field.getHint().toString());
            list.getRootView().findViewById(R.id.send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Sending empty shows the input hint as a toast, and only the seeded comment stays
            // stored.
            assertEquals(app.getString(R.string.home_composition_input_content), ShadowToast.getTextOfLatestToast());
            assertEquals(1, store.where("alloy_comments", "alloy_plate_id", id).size());
        } finally {
            store.remove("alloy_plates", "mark", "home-messages");
            store.remove("alloy_comments", "alloy_plate_id", id);
        }
    }

    @Test
    public void synastryMessages_aGreetingPickedUnderGreet_isSent() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        String id = synastryWithAMessage(store, "m3", "Hi");
        // The first greeting the backend offers is the one picked and expected at the top.
        String greeting = store.get("alloy_greetings").getAsJsonArray().get(0).getAsString();
        try {
            RecyclerView list = openMessages(id);
            RecyclerView greetings = list.getRootView().findViewById(R.id.rvMessageList);
            // a greeting goes out once the user's status (may he comment) is in
            androidx.lifecycle.LiveData<?> status = new androidx.lifecycle.ViewModelProvider((FragmentActivity) list.getContext())
                    .get(com.lanvovo.dashi.home.composition.viewmodel.CompositionMessageViewModel.class).getUserStatus();
            com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel synastry = new androidx.lifecycle.ViewModelProvider(
                    (FragmentActivity) list.getContext()).get(com.lanvovo.dashi.home.composition.viewmodel.CompositionDetailViewModel.class);
            // Greeting rows must be drawn, the user's status loaded, and the synastry unlocked
            // before a greeting can be sent.
            waitFor(() -> greetings.getChildCount() > 0 && status.getValue() != null && !synastry.isLocked());
            // they show once 打招呼 is touched
            android.graphics.Rect seen = new android.graphics.Rect();
            // getGlobalVisibleRect is false while the greetings are not on screen at all.
            assertFalse("no greetings before 打招呼", greetings.getGlobalVisibleRect(seen));
            omc.tz.sxcmj.Touch.on(list.getRootView().findViewById(R.id.chat));
            // Waits until the list is fully on screen, with its visible height equal to its own
            // height.
            waitFor(() -> greetings.getGlobalVisibleRect(seen) && seen.height() == greetings.getHeight());
            // the greetings the backend offers, the first one picked
            assertEquals(store.get("alloy_greetings").getAsJsonArray().size(), greetings.getAdapter().getItemCount());
            assertEquals(greeting, ((TextView) greetings.getChildAt(0).findViewById(R.id.content)).getText().toString());
            omc.tz.sxcmj.Touch.on(greetings.getChildAt(0));
            waitFor(() -> messageTexts(list).equals(java.util.Arrays.asList(greeting, "Hi")));
            assertEquals(java.util.Arrays.asList(greeting, "Hi"), messageTexts(list));
        } finally {
            store.remove("alloy_plates", "mark", "home-messages");
            store.remove("alloy_comments", "alloy_plate_id", id);
        }
    }

    /** The user's synastry with Master Chen, who has left one message on it; its id. */
    private static String synastryWithAMessage(Store store, String messageId, String content) {
        JsonObject plate = store.add("alloy_plates", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-messages"));
        String id = plate.get("id").getAsString();
        // The comment is stored with a fixed creation time and an empty avatar; callers remove it
        // by plate id.
        store.add("alloy_comments", row("id", messageId, "alloy_plate_id", id, "uid", "20003", "content", content,
                "nickname", "Master Chen", "avatar", "", "created_at", "1765670500", "mark", "home-messages"));
        return id;
    }

    /**
     * Opens the synastry page for one plate id under the alloyPlateId extra.
     */
    private Activity openDetail(String alloyPlateId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("alloyPlateId", alloyPlateId);
        return openRoute("/home/composition/detail", extras, CompositionDetailActivity.class);
    }

    @Test
    public void synastryDetail_showsTheReportTheBackendWorkedOutForTheTwoPeople() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        JsonObject plate = store.add("alloy_plates", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-detail"));
        String id = plate.get("id").getAsString();
        try {
            Activity page = openDetail(id);
            List<Object> rows = new ArrayList<>();
            // Polls up to 150 rounds of 30 ms until the report fragment's list shows rows.
            for (int i = 0; i < 150 && rows.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                CompositionComplaintFragment report = findFragment(((FragmentActivity) page).getSupportFragmentManager(),
                        CompositionComplaintFragment.class);
                RecyclerView list = report == null || report.getView() == null ? null : report.getView().findViewById(R.id.base_refresh_list);
                if (list != null && list.getAdapter() instanceof MultiTypeAdapter) rows = new ArrayList<>(((MultiTypeAdapter) list.getAdapter()).getItems());
                Thread.sleep(30);
            }
            // The first row holds the summary, with both people and the score.
            CompositionDetailModel.InfoBean info = ((CompositionDetailModel) rows.get(0)).getInfo();
            // The plate is read again after loading, because the score and keyword compared are
            // those stored on it.
            JsonObject worked = store.find("alloy_plates", "id", id);
            assertEquals(worked.get("alloy_plate_score").getAsInt(), info.getAlloyPlateScore());
            assertEquals(worked.get("alloy_plate_keyword").getAsString(), info.getAlloyPlateKeyword());
            assertEquals("Demo user", info.getLeftInfo().getNickname());
            assertEquals("Master Chen", info.getRightInfo().getNickname());
            // The report is expected to have six rows in all.
            assertEquals(6, rows.size());

            omc.tz.sxcmj.Touch.on(page.findViewById(R.id.message)); // the message icon, where it shows
            Intent messages = nextStarted();
            assertEquals(CompositionMessageActivity.class.getName(), messages.getComponent().getClassName());
            // The messages page receives the same plate id the detail page was opened with.
            assertEquals(id, messages.getStringExtra("alloyPlateId"));
        } finally {
            store.remove("alloy_plates", "mark", "home-detail");
        }
    }

    @Test
    public void synastryDetail_unknownSynastry_closesThePage() throws Exception {
        BackendServer.ensureStarted();
        signIn("10001");
        Activity page = openDetail("no-such-synastry");
        // An id no plate has makes the page finish itself once the load fails.
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void synastryTool_listsTheUsersRecords_countsTheirInvites_andItsFriendSlotOpensTheFriends() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        // One plate where 10001 invited and one where 10001 was invited; the page is expected to
        // list one record and show an invite count of 1.
        store.add("alloy_plates", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-tool"));
        store.add("alloy_plates", row("inviter_uid", "20002", "invitee_uid", "10001", "mark", "home-tool"));
        try {
            Activity page = openRoute("/home/composition_tool", new Bundle(), CompositionToolActivity.class);
            List<CompoundRecordModel> records = new ArrayList<>();
            // Polls up to about 4.5 s until the record fragment's list holds record rows.
            for (int i = 0; i < 150 && records.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                CompositionRecordFragment list = findFragment(((FragmentActivity) page).getSupportFragmentManager(), CompositionRecordFragment.class);
                RecyclerView rows = list == null || list.getView() == null ? null : list.getView().findViewById(R.id.base_refresh_list);
                if (rows != null && rows.getAdapter() instanceof MultiTypeAdapter) {
                    records = ofType(new ArrayList<>(((MultiTypeAdapter) rows.getAdapter()).getItems()), CompoundRecordModel.class);
                }
                Thread.sleep(30);
            }
            assertEquals(1, records.size());
            assertEquals("Master Chen", records.get(0).getInviteeInfo().getNickname());
            assertEquals("1", ((TextView) page.findViewById(R.id.tv_invite_compound_tip)).getText().toString());
            // the user's and the friend's slots and the records lie inside the window
            View friend = page.findViewById(R.id.view_friend);
            View pager = page.findViewById(R.id.view_pager);
            int height = page.getWindow().getDecorView().getHeight();
            // The friend slot has a height and is narrower than the window, and the pager begins
            // inside the window.
            assertTrue(friend.getHeight() > 0 && friend.getWidth() < page.getWindow().getDecorView().getWidth());
            assertTrue(pager.getHeight() > 0 && pager.getTop() < height);

            friend.performClick();
            // The friend slot's tap routes to the friend list.
            assertEquals(FriendListActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            store.remove("alloy_plates", "mark", "home-tool");
        }
    }

    @Test
    public void consultList_eachCategoryTabListsThatCategorysRooms() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // the recommend tab passes the categories category/info gave it
        JsonObject tags = new JsonObject();
        com.google.gson.JsonArray categories = new com.google.gson.JsonArray();
        // Every stored category is copied into the object passed under CATEGORY_INFO, as the
        // recommend tab passes it.
        for (JsonObject category : store.items("categories")) categories.add(category);
        tags.add("categories", categories);
        Bundle extras = new Bundle();
        // Gson turns the JSON into the model, which is passed as a Serializable extra.
        extras.putSerializable("CATEGORY_INFO", new com.google.gson.Gson().fromJson(tags, CategoryTitleTagModel.class));
        Activity page = openRoute("/home/list", extras, ConsultListActivity.class);
        ConsultFragment consult = findFragment(((FragmentActivity) page).getSupportFragmentManager(), ConsultFragment.class);
        androidx.viewpager.widget.ViewPager pages = consult.getView().findViewById(R.id.view_pager);
        // One pager page for each category.
        assertEquals(categories.size(), pages.getAdapter().getCount());
        // Only the first two tabs are checked.
        for (int tab = 0; tab < 2; tab++) {
            pages.setCurrentItem(tab, false);
            String tagId = store.items("categories").get(tab).get("id").getAsString();
            List<String> expected = new ArrayList<>();
            for (JsonObject item : store.items("home_feed")) {
                // A category id of "0" takes every feed row; any other id keeps only rows with
                // that category_id, in Store order.
                if (tagId.equals("0") || tagId.equals(item.get("category_id").getAsString())) expected.add(item.get("id").getAsString());
            }
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 150 && shown.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                // The fragment for the tab is taken from the adapter, since only the current and
                // nearby pages may have views.
                Fragment list = ((BaseFragmentAdapter) pages.getAdapter()).getFragment(tab);
                RecyclerView rows = list.getView() == null ? null : list.getView().findViewById(R.id.base_refresh_list);
                if (rows != null && rows.getAdapter() instanceof MultiTypeAdapter) {
                    for (HomeRecommModel m : ofType(new ArrayList<>(((MultiTypeAdapter) rows.getAdapter()).getItems()), HomeRecommModel.class)) {
                        shown.add(m.getId());
                    }
                }
                Thread.sleep(30);
            }
            assertEquals(expected, shown);
            // the pager takes the page's height: its rows are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(((RecyclerView) ((BaseFragmentAdapter) pages.getAdapter()).getFragment(tab).getView()
                    .findViewById(R.id.base_refresh_list)).getChildCount() > 0);
        }
    }

    @Test
    public void synastryMatching_namesThePersonMatchedForTheSexChosen() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        Activity page = openRoute("/home/composition/matching_alloy_plate", new Bundle(), MatchingAlloyPlateActivity.class);
        TextView name = page.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        int sex = HomeStorage.getSex();
        String first = null;
        int matched = 0;
        for (JsonObject user : store.items("users")) {
            // Skips 10001 itself, users without a sex, and users of the stored sex; the rest are
            // the candidates.
            if (user.get("uid").getAsString().equals("10001") || !user.has("sex") || user.get("sex").getAsInt() == sex) continue;
            if (first == null) first = user.get("nickname").getAsString();
            matched++;
        }
        // The first candidate in Store order is the name shown.
        assertEquals(first, name.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_avatar1).getVisibility());
        // The fifth avatar shows only when at least five candidates exist.
        assertEquals(matched >= 5 ? View.VISIBLE : View.GONE, page.findViewById(R.id.iv_avatar5).getVisibility());
    }

    @Test
    public void synastryRecordsAndMessages_listTheSynastriesWithMessages_andARowOpensItsMessages() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        JsonObject plate = store.add("alloy_plates", row("inviter_uid", "10001", "invitee_uid", "20003", "mark", "home-plate-messages"));
        String id = plate.get("id").getAsString();
        // These two comments carry no mark, so they are removed by plate id in the finally block.
        store.add("alloy_comments", row("id", "m3", "alloy_plate_id", id, "uid", "20003", "content", "Hello", "nickname", "Master Chen", "avatar", "", "created_at", "1765670500"));
        store.add("alloy_comments", row("id", "m4", "alloy_plate_id", id, "uid", "20003", "content", "Shall we talk?", "nickname", "Master Chen", "avatar", "", "created_at", "1765670500"));
        try {
            Activity page = openRoute("/home/composition/alloy_plate_or_message", new Bundle(), AlloyPlateOrMessageActivity.class);
            // Switches the page to its messages tab.
            page.findViewById(R.id.tv_compound_message).performClick();
            // A one-element array lets the lambda hand the found list back, since local variables
            // used in a lambda must be effectively final.
            RecyclerView[] list = new RecyclerView[1];
            waitFor(() -> {
                AlloyPlateOrMessageFragment.MessagesFragment messages = findFragment(((FragmentActivity) page).getSupportFragmentManager(),
                        AlloyPlateOrMessageFragment.MessagesFragment.class);
                list[0] = messages == null || messages.getView() == null ? null : messages.getView().findViewById(R.id.base_refresh_list);
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
            });
            assertEquals(1, list[0].getAdapter().getItemCount());
            // Both comments count as unread, while they share a single row.
            assertEquals("2", ((TextView) page.findViewById(R.id.tv_unread_count)).getText().toString());
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 1920);
            View row = list[0].getChildAt(0);
            assertEquals("Master Chen", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            // The row shows the latest comment, the second one added.
            assertEquals("Shall we talk?", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());

            row.findViewById(R.id.cl_container).performClick();
            Intent messages = nextStarted();
            assertEquals(CompositionMessageActivity.class.getName(), messages.getComponent().getClassName());
            assertEquals(id, messages.getStringExtra("alloyPlateId"));
        } finally {
            store.remove("alloy_plates", "mark", "home-plate-messages");
            store.remove("alloy_comments", "alloy_plate_id", id);
        }
    }

    @Test
    public void startPopover_showsTheBackendsPopupBanner_andATapRunsItsAction() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        signIn("10001");
        // A banner with action 102, marked home-popover, flagged below as a popup.
        JsonObject banner = row("id", "791", "name", "Spring reading", "cover", "", "action", "102", "mark", "home-popover");
        banner.addProperty("popup", true);
        JsonObject content = new JsonObject();
        content.addProperty("global_type", STANDIN_PAGE);
        // The action's content holds the address the tap should open.
        banner.add("actionContent", content);
        store.add("banners", banner);
        try {
            openHome();
            // Four seconds of looper time passes the start's dialog delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            RecommendDialog popover = shownDialog(RecommendDialog.class, 100);
            assertNotNull(popover);
            // Drains every start recorded so far, since each call removes one. Afterwards
            // nextStarted sees only the page the tap opens.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            popover.findViewById(R.id.mmc_launch_img_main).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
        } finally {
            store.remove("banners", "mark", "home-popover");
        }
    }

    /** The start's chain after the update check asks for today's sign-in reward (kept for 10001 by the backend). */
    private RewardReceiveDialog rewardDialogAtStart(Store store) throws Exception {
        signIn("10001");
        JsonObject reward = row("uid", "10001", "prize_id", "881", "prize_name", "Tarot card", "activity_image", "",
                "tip", "Your tarot card is in your bag", "mark", "home-reward");
        reward.add("live", row("id", "2001", "is_video", "1"));
        store.add("sign_in_rewards", reward);
        openHome();
        // Four seconds let the start chain reach the sign-in reward step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shownDialog(RewardReceiveDialog.class, 100);
    }

    @Test
    public void startSignIn_showsTheRewardDialog_andATapClaimsThePrizeWithItsTip() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // the "shown" flag lives in MMKV, which outlasts a test
        MMKV.mmkvWithID("dashi_base", MMKV.MULTI_PROCESS_MODE).removeValueForKey("show_reward_receive_dialog");
        try {
            RewardReceiveDialog dialog = rewardDialogAtStart(store);
            assertNotNull(dialog);
            // Tapping the dialog claims the prize; the stored tip is expected as a toast.
            dialog.findViewById(R.id.reward_receive_bg_view).performClick();
            waitFor(() -> "Your tarot card is in your bag".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("Your tarot card is in your bag", ShadowToast.getTextOfLatestToast());
        } finally {
            store.remove("sign_in_rewards", "mark", "home-reward");
        }
    }

    @Test
    public void startSignIn_rewardDialogAlreadyShown_isNotShownAgain() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // Setting the shown flag beforehand means the start is expected not to show the dialog;
        // the other reward test clears this flag before it runs.
        DashiBaseSettings.setShowRewardReceiveDialog();
        try {
            assertNull(rewardDialogAtStart(store));
        } finally {
            store.remove("sign_in_rewards", "mark", "home-reward");
        }
    }

    /** The start's dispatch for 10001 is the backend's tarot gift, with the given data. */
    private OneYuanGiftDialog giftDialogAtStart(Store store, com.google.gson.JsonElement data) throws Exception {
        signIn("10001");
        JsonObject dispatch = row("uid", "10001", "dispatcher_type", "tarot_fanli", "mark", "home-gift");
        dispatch.add("data", data);
        store.add("home_dispatches", dispatch);
        openHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shownDialog(OneYuanGiftDialog.class, 100);
    }

    @Test
    public void startDispatch_tarotGift_showsTheOneYuanGift_andATapOpensItsPage() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        // The page address with a query added, and an image address built on the API base URL.
        JsonObject data = row("url", STANDIN_PAGE + "?gift=1", "image",
                com.talvavan.lingjidashi.base.lib.config.ApiConstants.BASE_URL + "static/gift.png");
        data.addProperty("minute", 30);
        try {
            OneYuanGiftDialog dialog = giftDialogAtStart(store, data);
            assertNotNull(dialog);
            // Clears earlier starts so the next intent read is the one the tap causes.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            dialog.findViewById(R.id.tarotguide_image).performClick();
            Intent web = nextStarted();
            assertEquals(LingJiWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(STANDIN_PAGE + "?gift=1",
                    ((WebIntentParams) web.getParcelableExtra("com_velviria_web_intent_params")).getUrl());
        } finally {
            store.remove("home_dispatches", "mark", "home-gift");
        }
    }

    @Test
    public void startDispatch_tarotGiftWithoutItsData_isNotShown() throws Exception {
        Store store = BackendServer.ensureStarted().store();
        try {
            // The data is a bare string rather than an object, so no gift dialog is expected.
            assertNull(giftDialogAtStart(store, new com.google.gson.JsonPrimitive("")));
        } finally {
            store.remove("home_dispatches", "mark", "home-gift");
        }
    }
}
