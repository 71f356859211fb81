/*
 * Robolectric tests that drive the user-centre screens through the app's router and check them
 * against a local backend whose Store they read and edit. Each test signs in as uid 10001 in
 * setup, opens a page by route through open or started, and polls with waitFor until backend data
 * reaches the page's RecyclerView. It then checks texts, layout or rows written to the store.
 * Tests that change seeded rows put them back in a finally block, so later tests see the same
 * data. The helpers items and showsService read the MultiTypeAdapter's item list, and
 * bindsEveryRow and fansGroupCard lay out and bind rows so that view-level assertions can run.
 */
package com.lanvovo.dashi.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.LiveRoomTest;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.service.ucenter.UCenterService;
import com.lanvovo.dashi.ucenter.tcenter.model.AdvancedServicesModel;
import com.lanvovo.dashi.ucenter.tcenter.UserHomePageActivity;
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

import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The user-centre jobs: the master's centre and home page, his services, posts, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UcenterJobsTest {

    /**
     * The backend's data, fetched again before each test. Tests read it to check what the app
     * wrote and change it to set up a case.
     */
    private Store store;

    @Before
    public void signedIn() {
        // The store returned here is the one whose rows the tests later see change after app
        // actions such as publishing, rating and ordering.
        store = BackendServer.ensureStarted().store();
        // The context holder gets Robolectric's application before the login values are set, again
        // for every test.
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        // The token comes from the store's login for the same uid. Posts, orders and fans-group
        // membership are later checked under 10001.
        LoginStore.setToken(store.login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        // Runs after every test, including failing ones.
        WorkInFlight.settle();
    }

    /**
     * Polls up to 200 rounds of a 50 ms sleep followed by a main-looper drain, so it gives up
     * after about 10 seconds. Results posted to the main thread only run when the looper is idled,
     * which is why each round idles it. If the condition turns true in round 3, the wait takes
     * about 150 ms.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a timeout fails the test with this message
        // instead of returning quietly.
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Builds the activity the app started last (by its route) and shows it. */
    private static Activity started() throws Exception {
        // ARouter starts it once its interceptors have run (on its own thread)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The peek above only waited; this call takes the intent off the queue, so the next call
        // to started() waits for a new start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class named in the intent is built with that same intent, so its extras reach the
        // activity. setup() takes it through create, start and resume, and asSubclass fails if the
        // name is not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /**
     * Puts a single string extra on the route and returns the built activity that the route
     * started.
     */
    private static Activity open(String path, String key, String value) throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString(key, value);
        // only this route's start (not one an earlier test of the class left)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The route's start may happen on another thread, which is why started() waits for it.
        NavigationHelper.navigateWithBundle(path, extras);
        return started();
    }

    /**
     * The router's result for this path is cast to the service, so any other result fails with a
     * ClassCastException.
     */
    private static UCenterService provider() {
        return (UCenterService) NavigationHelper.navigate("/ucenters/main");
    }

    /**
     * Gives an empty list while the view or its adapter does not exist yet, so the waitFor lambdas
     * can poll before the page has inflated. A non-null adapter is assumed to be a
     * MultiTypeAdapter.
     */
    private static List<?> items(RecyclerView list) {
        return list == null || list.getAdapter() == null ? java.util.Collections.emptyList() : ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** Whether the list shows a service card of that name (alone or in a group of services). */
    private static boolean showsService(List<?> items, String name) {
        // A services group is opened up into its own cards, and any other item is checked as a
        // card on its own.
        for (Object o : items) {
            List<?> cards = o instanceof AdvancedServicesModel ? ((AdvancedServicesModel) o).getAdvancedServiceList()
                    : java.util.Collections.singletonList(o);
            for (Object card : cards) {
                // The name is compared with equals on the argument, so a card with a null name
                // never matches.
                if (card instanceof IMServerCardModel && name.equals(((IMServerCardModel) card).getName())) return true;
            }
        }
        // Also the result for an empty list.
        return false;
    }

    @Test
    public void providerOpensAUsersHomePage() throws Exception {
        // Only the intent is checked here, so the home page itself is never built in this test.
        provider().goUCenter("20001");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The user id has to travel under the same key that open() uses for the pages.
        assertEquals("20001", next.getStringExtra("key_user_id"));
    }

    /** Lays the page out on a phone-sized window and binds every row of the list (its header, tags, titles). */
    private static void bindsEveryRow(Activity activity, RecyclerView list) {
        // Measures and lays out the window's decor view at exactly 1080 by 1920 px, so the
        // RecyclerView creates and sizes its visible rows.
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The first visible row must have a height, or the later position checks would compare
        // zeros.
        assertTrue("the list's rows show", list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Each position gets a fresh holder bound outside the list, including rows that are off
        // the window. A binding error in any row type then throws here.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(adapter.createViewHolder(list, adapter.getItemViewType(i)), i);
        }
    }

    @Test
    public void mastersCentreShowsHisPage() throws Exception {
        Activity activity = open("/ucenter/center", "key_user_id", "20001");
        // The page counts as loaded once a User item with the expected nickname is in the list.
        waitFor(() -> items(activity.findViewById(R.id.uc_tea_center_rv)).stream().anyMatch(o ->
                o instanceof User && "Master Lin".equals(((User) o).getNickname())));
        bindsEveryRow(activity, activity.findViewById(R.id.uc_tea_center_rv));
        // The banner text is compared as well as the list item, since the banner is a separate
        // view filled from the same user.
        assertEquals("Master Lin", ((TextView) activity.findViewById(R.id.uc_tea_info_banner_nickname)).getText().toString());
        // a rank and a free-call tip he hasn't take no room under the list (empty, they cut the ratings' title off)
        assertEquals(0, activity.findViewById(R.id.teacher_rank_layout).getHeight() + activity.findViewById(R.id.call_free_tip).getHeight());
    }

    @Test
    public void aMastersCentreOpenedWithoutAUserClosesItself() throws Exception {
        // With an empty user id the activity is already finishing right after setup.
        Activity activity = open("/ucenter/center", "key_user_id", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mastersServicesPageListsThem() throws Exception {
        Activity activity = open("/ucenter/teacher_service", "key_user_id", "20001");
        // Passes whether the service card is a row of its own or inside a services group.
        waitFor(() -> showsService(items(activity.findViewById(R.id.base_refresh_list)), "Love astrology"));
    }

    @Test
    // a tall phone: without native graphics the fixed header's text is laid out taller than drawn, leaving the list no room
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void mastersHomePageShowsHisDataFromTheBackendAndHisFansGroupsCardJoinsIt() throws Exception {
        // Opened only after the h800dp qualifier has made the window tall.
        Activity activity = open("/ucenter/user_home_page", "key_user_id", "20001");
        // the old master page (TeacherHomeHelper): his name in the header, his services from his page's requests
        waitFor(() -> showsService(items(activity.findViewById(R.id.uc_tea_center_rv)), "Love astrology"));
        // The header name sits outside the list and is checked after the list shows his services.
        assertEquals("Master Lin", ((TextView) activity.findViewById(R.id.tv_teacher_name)).getText().toString());
        // he serves: no status notice over his page
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        bindsEveryRow(activity, activity.findViewById(R.id.uc_tea_center_rv));
        // his phone-service row reads his minute price
        RecyclerView list = activity.findViewById(R.id.uc_tea_center_rv);
        // Finds the index of the first PhoneServiceModel. get() throws when there is none, which
        // fails the test.
        int phone = items(list).indexOf(items(list).stream().filter(o -> o instanceof com.lanvovo.dashi.ucenter.tcenter.model.PhoneServiceModel).findFirst().get());
        // A holder of its own is created and bound, so the price text comes straight from binding
        // that position.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(phone));
        list.getAdapter().bindViewHolder(row, phone);
        assertEquals("10元宝/分钟", ((TextView) row.itemView.findViewById(R.id.tv_ingot_each_minute)).getText().toString());

        // his fans group's card reads the group's title; a touch opens its dialog, whose 去升级 makes 10001 a member
        List<JsonObject> members = store.where("fans_group_members", "group_id", "fg1");
        try {
            assertEquals("Master Lin's fans", ((TextView) fansGroupCard(activity).findViewById(R.id.fans_group_title)).getText().toString());
            omc.tz.sxcmj.Touch.on(fansGroupCard(activity));
            // Waits until the dialog exists and its reward button is visible, because the dialog
            // appears after the touch is handled.
            waitFor(() -> LiveRoomTest.fansGroupDialog() != null && LiveRoomTest.fansGroupDialog().findViewById(R.id.reward).isShown());
            android.app.Dialog dialog = LiveRoomTest.fansGroupDialog();
            omc.tz.sxcmj.Touch.on(dialog.findViewById(R.id.reward));
            // The dialog closing is the sign that the request has gone through.
            waitFor(() -> !dialog.isShowing());
            // The store must now hold a member row for uid 10001 in group fg1.
            assertTrue(store.where("fans_group_members", "group_id", "fg1").stream().anyMatch(m -> "10001".equals(m.get("uid").getAsString())));

            // the page opened again: a member's card starts the group's chat room
            Activity again = open("/ucenter/user_home_page", "key_user_id", "20001");
            // A second activity is opened, so the card is bound again from the backend with the
            // new membership.
            waitFor(() -> items(again.findViewById(R.id.uc_tea_center_rv)).stream().anyMatch(o -> o instanceof IMRoomInfoModel));
            LiveRoomTest.touchOpensFansGroupChat(fansGroupCard(again));
        } finally {
            // All of the group's rows are removed and the saved ones added back, so the membership
            // added here does not carry over to other tests.
            store.remove("fans_group_members", "group_id", "fg1");
            members.forEach(m -> store.add("fans_group_members", m));
        }
    }

    @Test
    public void mastersHomePageEndsItsPageTimingWhenHiddenAndStartsItWhenShownAgain() throws Exception {
        // Follows the same steps as open(), but by hand, so that the ActivityController is kept
        // and the page can be paused and resumed.
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("key_user_id", "20001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        NavigationHelper.navigateWithBundle("/ucenter/user_home_page", extras);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        org.robolectric.android.controller.ActivityController<UserHomePageActivity> page = Robolectric.buildActivity(
                UserHomePageActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        waitFor(() -> showsService(items(page.get().findViewById(R.id.uc_tea_center_rv)), "Love astrology"));
        // Scans every log line under the MobclickAgent tag and keeps the last one ending in the
        // page's label, or null when there is none. The assertions below therefore see the most
        // recent start or end.
        java.util.function.Supplier<String> lastTiming = () -> {
            String last = null;
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MobclickAgent")) {
                if (item.msg.endsWith("问大师模块-老师主页-uv")) last = item.msg;
            }
            return last;
        };
        // Pausing should log the page's end as the latest timing line.
        page.pause();
        assertEquals("page end 问大师模块-老师主页-uv", lastTiming.get());
        // Resuming after that pause should log a start again.
        page.resume();
        assertEquals("page start 问大师模块-老师主页-uv", lastTiming.get());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    public void aMastersGreetingThatCannotBePlayedLeavesNoErrorUnhandled() throws Exception {
        // The app's RxJava error handler is saved and restored in finally, because it is global
        // and shared with later tests.
        io.reactivex.functions.Consumer<? super Throwable> appErrors = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        // greet_voc is set on user 20001 with a source and a tip text. The old user row is saved
        // first so it can be put back.
        JsonObject greeting = new JsonObject(), change = new JsonObject();
        greeting.addProperty("media_src", "greeting.mp3"); // a source the player cannot open
        greeting.addProperty("tips", "Hello from Master Lin");
        change.add("greet_voc", greeting);
        JsonObject seeded = store.find("users", "uid", "20001");
        store.update("users", "uid", "20001", change);
        try {
            Activity activity = open("/ucenter/user_home_page", "key_user_id", "20001");
            RecyclerView list = activity.findViewById(R.id.uc_tea_center_rv);
            // The greeting view is found inside the list, and its tip text shows that the changed
            // row has been loaded.
            waitFor(() -> list.findViewById(R.id.greet_voc_view) != null
                    && "Hello from Master Lin".equals(((TextView) list.findViewById(R.id.greet_voc_view)).getText().toString()));
            // what RxJava is left to handle (a debug build crashes on it; a release build's handler drops it)
            List<Throwable> unhandled = new java.util.ArrayList<>();
            // The handler is swapped only after the page has loaded, so it collects errors raised
            // by the touch alone.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(unhandled::add);
            omc.tz.sxcmj.Touch.on(list.findViewById(R.id.greet_voc_view));
            // Runs any work the touch posted to the main thread, so errors raised there are
            // collected before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // The message lists the collected errors if there are any.
            assertTrue(String.valueOf(unhandled), unhandled.isEmpty());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(appErrors);
            JsonObject back = new JsonObject();
            // The saved greet_voc value is written back over the one this test set.
            back.add("greet_voc", seeded.get("greet_voc"));
            store.update("users", "uid", "20001", back);
        }
    }

    /** The row of the master's fans-group card, scrolled into the window. */
    private static android.view.View fansGroupCard(Activity activity) {
        // Finds the index of the first IMRoomInfoModel and scrolls to it. The looper is idled so
        // the list lays the row out before it is looked up by position.
        RecyclerView list = activity.findViewById(R.id.uc_tea_center_rv);
        int at = items(list).indexOf(items(list).stream().filter(o -> o instanceof IMRoomInfoModel).findFirst().get());
        list.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives the row's view for that position from the layout manager, so a touch reaches the
        // view the list really shows.
        return list.getLayoutManager().findViewByPosition(at);
    }

    @Test
    public void aFrozenMastersPageSaysHeCannotBeConsulted() throws Exception {
        // Sets teacher_status to 0 on user 20003 to make the page show its notice. The finally
        // block sets it back to 1.
        JsonObject status = new JsonObject();
        status.addProperty("teacher_status", 0);
        store.update("users", "uid", "20003", status);
        try {
            open("/ucenter/user_home_page", "key_user_id", "20003");
            // The notice is a dialog that appears once the page has loaded the user.
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
            TextView notice = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.title);
            // The expected text is the app's freeze string formatted with that master's nickname.
            assertEquals(notice.getContext().getString(R.string.ucenter_teacher_freeze, "Master Chen"), notice.getText().toString());
            // on its card, the text above its 我知道了
            TextView know = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm);
            assertEquals(notice.getContext().getString(R.string.base_my_know_the), know.getText().toString());
            // The title must have a height and end at or above the top of the confirm button.
            assertTrue("text above 我知道了", notice.getHeight() > 0 && notice.getBottom() <= know.getTop());
            // The title's parent having a background is how this test checks that it sits on a
            // card.
            assertTrue("on a card", ((android.view.View) notice.getParent()).getBackground() != null);
        } finally {
            status.addProperty("teacher_status", 1);
            store.update("users", "uid", "20003", status);
        }
    }

    @Test
    public void usersHomePageShowsHisPostsFromTheBackend() throws Exception {
        // A post by the signed-in user 10001 is added to the store, so his own home page lists it.
        JsonObject post = new JsonObject();
        post.addProperty("id", "p-10001");
        post.addProperty("uid", "10001");
        post.addProperty("content", "Morning walk");
        post.addProperty("func_type", "dynamic_publish");
        post.addProperty("create_time", 1765800000);
        post.addProperty("like", 0);
        post.addProperty("comment", 0);
        store.add("ucenter_posts", post);
        Activity activity = open("/ucenter/user_home_page", "key_user_id", "10001");
        waitFor(() -> items(activity.findViewById(R.id.base_refresh_list)).stream().anyMatch(o ->
                o instanceof TopicAllItemModel && "Morning walk".equals(((TopicAllItemModel) o).getContent())));
        // The status container's 0 is checked once the post is listed.
        assertEquals(0, ((com.talvavan.lingjidashi.base.lib.view.StatusView) activity.findViewById(R.id.base_state_container)).getViewStatus());
        bindsEveryRow(activity, activity.findViewById(R.id.base_refresh_list));
        // the top bar at the page's top, the list right under it
        android.view.View bar = activity.findViewById(R.id.container).findViewById(R.id.top_bar);
        int[] barAt = new int[2], listAt = new int[2];
        bar.getLocationInWindow(barAt);
        activity.findViewById(R.id.base_refresh_list).getLocationInWindow(listAt);
        // The bar starts at the window's top edge, and the list starts exactly one bar height
        // below it.
        assertEquals(0, barAt[1]);
        assertEquals(bar.getHeight(), listAt[1]);
        // the header: the avatar over its background, 编辑资料 beside it, the name under it, the counts side by side
        android.view.View header = ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getChildAt(0), avatar = header.findViewById(R.id.uc_user_avatar);
        // Each part compares view edges within the header row, such as the avatar's top against
        // its background's bottom and the edit button's left against the avatar's right.
        assertTrue(avatar.getTop() < header.findViewById(R.id.uc_user_avatar_bg).getBottom() && header.findViewById(R.id.uc_user_edit).getLeft() > avatar.getRight()
                && header.findViewById(R.id.uc_user_name).getTop() >= avatar.getBottom() && header.findViewById(R.id.uc_user_follow).getRight() < header.findViewById(R.id.uc_user_fans).getLeft());
    }

    @Test
    public void aUserPageThatFailsToLoadHasItsTopBarAboveItsRetry() throws Exception {
        // A uid the test expects to fail to load.
        Activity activity = open("/ucenter/user_home_page", "key_user_id", "99999");
        com.talvavan.lingjidashi.base.lib.view.StatusView status = activity.findViewById(R.id.base_state_container);
        waitFor(() -> status.getViewStatus() == com.talvavan.lingjidashi.base.lib.view.StatusView.STATUS_ERROR);
        // Once the error status is set, the looper is idled so the error layout is laid out before
        // it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        // the back arrow at the window's top, the page with its 重试 under the bar
        android.view.View bar = activity.findViewById(R.id.top_bar), retry = status.findViewById(R.id.retry);
        int[] barAt = new int[2], retryAt = new int[2];
        bar.getLocationInWindow(barAt);
        retry.getLocationInWindow(retryAt);
        assertTrue("bar shown", bar.isShown() && bar.getHeight() > 0);
        assertEquals(0, barAt[1]);
        // The retry button's top in the window must be at or below the bar's bottom and shown.
        assertTrue("重试 under the bar", retryAt[1] >= bar.getBottom() && retry.isShown());
    }

    @Test
    public void postDetailShowsThePost() throws Exception {
        // The provider starts the detail route, and started() builds whatever activity that route
        // opened.
        provider().routerDynamicDetail("p1");
        Activity activity = started();
        waitFor(() -> "This week's tarot outlook is up.".equals(
                ((TextView) activity.findViewById(R.id.detail_content)).getText().toString()));
        // The counts view must read exactly "3 / 1" once the content has loaded.
        assertEquals("3 / 1", ((TextView) activity.findViewById(R.id.detail_counts)).getText().toString());
    }

    @Test
    public void publishSendsThePostAndAnEmptyOneStaysHere() throws Exception {
        provider().routeDynamicPost();
        Activity activity = started();
        EditText content = activity.findViewById(R.id.publish_content);
        // User 10001's posts are counted before any submit, so each check compares against this
        // count.
        int before = store.where("ucenter_posts", "uid", "10001").size();
        activity.findViewById(R.id.publish_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A submit with empty content must leave the count unchanged.
        assertEquals(before, store.where("ucenter_posts", "uid", "10001").size());

        content.setText("My first post");
        activity.findViewById(R.id.publish_submit).performClick();
        // After a real submit the activity finishes, and that is what the test waits for before
        // reading the store.
        waitFor(activity::isFinishing);
        List<JsonObject> posts = store.where("ucenter_posts", "uid", "10001");
        assertEquals(before + 1, posts.size());
        // The newest post is taken as the last row of the where() result.
        assertEquals("My first post", posts.get(posts.size() - 1).get("content").getAsString());
    }

    @Test
    public void aUserAsksFromTheMastersCentre() throws Exception {
        Activity activity = open("/ucenter/center", "key_user_id", "20001");
        // The centre counts as loaded once a User item is in its list.
        waitFor(() -> items(activity.findViewById(R.id.uc_tea_center_rv)).stream().anyMatch(o -> o instanceof User));
        // Starts already queued are cleared, so started() gets the activity opened by this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.uc_tea_center_bottom_action_consulate_layout).performClick();
        Activity ask = started();
        assertEquals(com.lanvovo.dashi.answer.askquestion.AskQuestionActivity.class, ask.getClass());
        // Waits for the ask page's price to contain 24, since the price arrives after the page has
        // shown.
        waitFor(() -> ((TextView) ask.findViewById(com.lanvovo.dashi.answer.R.id.server_price)).getText().toString().contains("24"));
    }

    @Test
    public void aRatingAfterAQuestionShowsInThatMastersRatings() throws Exception {
        // the question q1 that 10001 asked master 20001, rated from its detail as the app does
        User master = new com.google.gson.Gson().fromJson("{\"id\": \"20001\", \"nickname\": \"Master Lin\"}", User.class); // the question's answerer
        // Starts the rating page for question q1, answered by master 20001, the way the app routes
        // it.
        com.lanvovo.dashi.answer.AnswerRouter.routerSendMessage(10003, null, "q1", null, "Will I move to the coast this year?", master);
        Activity rating = started();
        ((android.view.ViewGroup) rating.findViewById(R.id.zhunque_star)).getChildAt(3).performClick(); // four stars
        ((EditText) rating.findViewById(R.id.reason)).setText("Clear and kind");
        // Lets the star and text changes take effect before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        rating.findViewById(R.id.commit).performClick();
        // The new evaluation is found by its text, then checked to belong to teacher 20001.
        waitFor(() -> store.find("evaluations", "content", "Clear and kind") != null);
        assertEquals("20001", store.find("evaluations", "content", "Clear and kind").get("teacher_uid").getAsString());
        // Counted after this rating is saved, so the centre's ratings title must show this count.
        int count = store.where("evaluations", "teacher_uid", "20001").size();

        Activity centre = open("/ucenter/center", "key_user_id", "20001");
        waitFor(() -> items(centre.findViewById(R.id.uc_tea_center_rv)).stream().anyMatch(o ->
                o instanceof com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem
                        && "Clear and kind".equals(((com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem) o).getContent())));
        // Besides the new rating row, the title row must report the same number of ratings the
        // store holds for 20001.
        assertTrue(items(centre.findViewById(R.id.uc_tea_center_rv)).stream().anyMatch(o ->
                o instanceof com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel
                        && ((com.lanvovo.dashi.ucenter.service.model.EvaluateTitleModel) o).getEvaluateCount() == count));
    }

    @Test
    public void aServiceBoughtFromTheMastersPageIsOrderedAtThePriceItShows() throws Exception {
        LoginStore.setUserCloudId("10001"); // the buy button's sign-in check
        Activity page = open("/ucenter/user_home_page", "key_user_id", "20001");
        // the list is the master page's, inflated once the user's info has come
        waitFor(() -> showsService(items(page.findViewById(R.id.uc_tea_center_rv)), "Tarot reading"));
        RecyclerView list = page.findViewById(R.id.uc_tea_center_rv);
        // the group row with the service, phone-wide, and a tap on the service
        int at = 0;
        while (!showsService(java.util.Collections.singletonList(items(list).get(at)), "Tarot reading")) at++;
        // The row is bound in a holder of its own so its views can be searched and touched.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(at));
        list.getAdapter().bindViewHolder(row, at);
        shadowOf(Looper.getMainLooper()).idle();
        // The width is exactly 1080 px and the height is left open, so the row takes its natural
        // height before it is laid out.
        row.itemView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        row.itemView.layout(0, 0, 1080, row.itemView.getMeasuredHeight());
        // The first text view holding the service's name is looked up; the loop then climbs its
        // parents until one has a click listener, so the tap goes to the view that handles it.
        android.view.View service = withText(row.itemView, "Tarot reading");
        while (!service.hasOnClickListeners()) service = (android.view.View) service.getParent();
        service.performClick();
        // The payment view is on the page, not in the row, and its price fills in after the tap.
        TextView price = page.findViewById(R.id.pay_price_final);
        waitFor(() -> price.getText().length() > 0);
        // The price shown must read 19.9.
        assertEquals("19.9", price.getText().toString());

        ((android.widget.CompoundButton) page.findViewById(R.id.cb_agreement)).setChecked(true);
        // Orders for s1 are counted before the confirm, so the wait below sees the new one.
        int before = store.where("orders", "service_id", "s1").size();
        page.findViewById(R.id.pay_confirm).performClick();
        waitFor(() -> store.where("orders", "service_id", "s1").size() > before);
        List<JsonObject> orders = store.where("orders", "service_id", "s1");
        // The amount is stored as a string, parsed, and compared to 19.9 within 0.001.
        assertEquals(19.9, Double.parseDouble(orders.get(orders.size() - 1).get("amount").getAsString()), 0.001);
    }

    /** The first text view under root whose text holds that text. */
    private static android.view.View withText(android.view.View root, String text) {
        // Searches depth first with the parent before its children, so the first match in child
        // order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // When no view under root matches.
        return null;
    }
}
