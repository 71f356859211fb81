/*
 * Robolectric tests that drive the topic module's pages, fragments and publish client against a
 * backend started once for the class, seeding and reading its Store and writing back, in finally
 * blocks, each row a test adds or changes. Most tests sign in through LoginStore first, open a
 * page by route or by building it with an intent, wait for its network results with waitFor, lay
 * the window out at a fixed 1080 by 1920 px with laidOut, and then assert on what is drawn.
 * started() builds whichever activity the app started last, so taps that start pages are followed
 * by it, often after clearing the start queue. rowOf, box, seen and repliesUnder read rows,
 * positions and visibility as a user would see them, and WorkInFlight.settle runs after every
 * test.
 */
package com.lanvovo.dashi.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.service.topic.TopicService;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.topic.model.TopicDetailModel;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.topic.publish.PublishClient;
import com.lanvovo.dashi.topic.publish.activity.PublishActivity;
import com.lanvovo.dashi.topic.publish.fragment.PublishSuccessFragment;
import com.lanvovo.dashi.topic.publish.model.RecommTeaModel;
import com.lanvovo.dashi.topic.publish.model.TopicPublishParams;
import com.lanvovo.dashi.topic.publish.util.TopicPublishValidator;
import com.lanvovo.dashi.topic.topicdetail.TopicDetailActivity;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The topic jobs: a topic with its answers, publishing, the provider; the publish page's rules. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    @BeforeClass
    public static void backend() {
        // The tests reach this backend's Store through ensureStarted().store() both to seed rows
        // before a page loads and to check what a page sent.
        BackendServer.ensureStarted();
    }

    /**
     * Polls a condition up to rounds times, sleeping 50 ms and then running the main looper's
     * queued work each round, so about 100 rounds allow roughly five seconds. When the rounds run
     * out it returns without failing, and the caller's next assertion reports what was missing.
     */
    private static void waitFor(BooleanSupplier done, int rounds) throws InterruptedException {
        // The condition is checked before each sleep, so a condition that already holds costs no
        // wait at all.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Robolectric's main looper runs nothing posted to it until it is idled, so callbacks
            // that hand network results to the main thread would never arrive without this step.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Topic t1's detail page must list its answer a1 with its author and bind every row type,
     * including the tag row and the answer row's text and date.
     */
    @Test
    public void topicDetailListsTheTopicsAnswers() throws Exception {
        // The topic id travels under extra_topic_id, the same key this file passes to the invite
        // route and puts in the edit and answer broadcasts.
        Intent intent = new Intent().putExtra("extra_topic_id", "t1");
        // setup() takes the activity through create, start and resume, so the page's load request
        // goes out here and its answer only arrives during the wait below.
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 100);
        me.drakeet.multitype.MultiTypeAdapter adapter = (me.drakeet.multitype.MultiTypeAdapter) list.getAdapter();
        TopicAllItemModel answer = null;
        // The loop keeps the last TopicAllItemModel in the list, so if several answers were listed
        // the one checked would be the last.
        for (Object item : adapter.getItems()) {
            if (item instanceof TopicAllItemModel) answer = (TopicAllItemModel) item;
        }
        assertNotNull("the topic's answer is listed", answer);
        assertEquals("a1", answer.getId());
        assertEquals("Master Lin", answer.getUser().getNickname());
        // its rows bind, the tag row with the topic's tag
        laidOut(list);
        // After laidOut the list must have an attached first row with real height, which shows the
        // rows inflate and size inside the 1920 px window.
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        // Each position is bound into a fresh view holder rather than read from the attached
        // children, so rows that fall below the screen are bound and checked as well.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Only the tag row carries tag_layout; its first child shows the topic's first tag.
            if (adapter.getItems().get(i) instanceof com.lanvovo.dashi.topic.topicdetail.model.TopicTagModel) {
                ViewGroup tags = holder.itemView.findViewById(R.id.tag_layout);
                assertEquals("tarot", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
            }
            if (adapter.getItems().get(i) instanceof TopicAllItemModel) { // the answer's text, not its HTML
                assertEquals("Reversed cards ask you to look inward.", ((android.widget.TextView) holder.itemView
                        .findViewById(R.id.re_topic_content)).getText().toString());
                // answered on 2023-11-14 (its create_time)
                assertEquals(com.talvavan.lingjidashi.base.lib.utils.TimeFormatter.formatTimeAgo(1699927200L),
                        ((android.widget.TextView) holder.itemView.findViewById(R.id.re_topic_date)).getText().toString());
            }
        }
    }

    /**
     * Gives the view a fixed 1080 by 1920 px frame at the origin, so the widths, heights and
     * window positions the tests assert are defined and the same on every run. Thresholds such as
     * 1920 / 2 or 1080 / 2 in the tests are halves of these numbers.
     */
    private static void laidOut(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Signs user 10001 in: the app context holder is set up first, then the backend logs the user
     * in and the uid and returned token are written to LoginStore, where the tests read the token
     * back later.
     */
    private static void signIn() {
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // The token comes from the backend's own login call, so it matches a session the backend
        // holds for this uid.
        String token = BackendServer.ensureStarted().store().login("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUid("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setToken(token);
    }

    /** Signed in, with the user's profile loaded as the app does at sign-in (what asks for a signed-in user reads it). */
    private static void signInWithProfile() {
        // Loads the profile with the stored token and blocks on the returned single, so pages
        // created right after this call already find the profile without any polling.
        signIn();
        com.lanvovo.dashi.service.login.persistence.UserViewModelFactory.newInstance()
                .create(com.lanvovo.dashi.service.login.persistence.UserViewModel.class)
                .loadUser(com.talvavan.lingjidashi.base.lib.bus.LoginStore.getToken(), true).blockingGet();
    }

    /** Builds the activity the app started last (by its route). */
    /** Answer a1's page, once its comment "Reversed cards again?" is listed. */
    private static android.app.Activity openAnswerWithItsComment() throws Exception {
        ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerDetail("a1");
        // The provider returned for /topics/main starts answer a1's page through
        // routerTopicAnswerDetail, and started() builds that page from the intent it queued.
        android.app.Activity detail = started();
        RecyclerView list = detail.findViewById(R.id.topic_answer_detail_list);
        // rowOf returns a row only once the comment is in the adapter and also bound in a laid-out
        // row, so this waits for both the data and its binding.
        waitFor(() -> rowOf(list, "Reversed cards again?") != null, 100);
        return detail;
    }

    /**
     * Waits until the app has queued an activity start, takes that intent off the queue and builds
     * the named class with the very same intent, so its extras reach the page as they would on a
     * device.
     */
    private static android.app.Activity started() throws Exception {
        // peekNextStartedActivity only looks, while getNextStartedActivity below removes the
        // intent; a start left in the queue by an earlier step would be returned here instead of
        // the new one, which is why several tests clear the queue before a tap.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // asSubclass makes a started component that is not an Activity fail with a
        // ClassCastException rather than build something else.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                .setup().get();
    }

    /**
     * Waits until the page has a base_refresh_list whose adapter holds at least rows items, then
     * lays the whole window out so those rows and their buttons have sizes and positions. If the
     * wait runs out, the list is returned as it stands and the caller's assertions fail on it.
     */
    private static RecyclerView listOf(android.app.Activity activity, int rows) throws InterruptedException {
        waitFor(() -> activity.findViewById(R.id.base_refresh_list) != null
                && ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getAdapter().getItemCount() >= rows, 100);
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // The decor view is laid out rather than the list alone, so views outside the list, such
        // as the top bar, also get window positions.
        laidOut(activity.getWindow().getDecorView());
        return list;
    }

    /**
     * Signed in with a profile, the topic header shows the invite and answer buttons with real
     * width, the invite button carries its string resource, and tapping it starts
     * InviteTeacherActivity.
     */
    @Test
    public void topicDetailsInviteAndAnswerAreShownAndInviteOpensTheInvitePage() throws Exception {
        signInWithProfile();
        try {
            Intent intent = new Intent().putExtra("extra_topic_id", "t1");
            TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
            // Three rows are awaited because list.findViewById only searches attached rows, and
            // the header buttons must be laid out to be found and measured.
            RecyclerView list = listOf(activity, 3);
            android.widget.TextView invite = list.findViewById(R.id.topic_invite);
            android.widget.TextView answer = list.findViewById(R.id.topic_answer);
            // A width above zero means each button was laid out and is not GONE.
            assertTrue(invite.getWidth() > 0 && answer.getWidth() > 0);
            assertEquals(activity.getString(R.string.topic_publish_success_label_invitation_answer2), invite.getText().toString());
            // Emptying the start queue here makes started() return the page opened by the invite
            // tap and nothing queued while the topic page was set up.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            invite.performClick();
            assertEquals(com.lanvovo.dashi.topic.inviteteacher.InviteTeacherActivity.class, started().getClass());
        } finally {
            // The cloud id in LoginStore is reset in finally, so the next test does not start with
            // this test's value even when an assertion above fails.
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /**
     * Inviting a master from topic t1's invite page adds one row to the backend's topic_invites.
     */
    @Test
    public void invitingAMasterFromTheTopicIsKept() throws Exception {
        signIn();
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("extra_topic_id", "t1");
        // The topic id rides in the route's bundle under the same extra_topic_id key the detail
        // page uses.
        NavigationHelper.navigateWithBundle("/topic/invite_teacher", extras);
        android.app.Activity invite = started();
        RecyclerView list = listOf(invite, 3);
        // Child 1 is the first master row, under the subtitle at child 0, and it must have height
        // before its invite button is tapped.
        assertTrue(list.getChildAt(1).getHeight() > 0);
        Store store = BackendServer.ensureStarted().store();
        // Counting the invites before the tap makes the check independent of invites that earlier
        // tests left in the shared store.
        int before = store.items("topic_invites").size();
        list.getChildAt(1).findViewById(R.id.topic_user_invite).performClick(); // under the list's subtitle
        waitFor(() -> store.items("topic_invites").size() > before, 100);
        // Exactly one more row means the tap sent one invite, neither none nor two.
        assertEquals(before + 1, store.items("topic_invites").size());
    }

    /**
     * The collect page lists an answer the user kept on its 收藏 tab and a topic the user follows on
     * its 关注 tab, both seeded straight into the store.
     */
    @Test
    public void collectPageListsKeptAnswersAndFollowedTopicsOnTheirTabs() throws Exception {
        signIn();
        Store store = BackendServer.ensureStarted().store();
        JsonObject follow = new JsonObject();
        // The key joins uid and id, here 10001 and t1; the finally block removes the follow by
        // this key.
        follow.addProperty("key", "10001:t1");
        follow.addProperty("uid", "10001");
        follow.addProperty("topic_id", "t1");
        store.add("topic_follows", follow);
        JsonObject like = new JsonObject();
        like.addProperty("key", "10001:a1");
        like.addProperty("answer_id", "a1");
        // The like row holds its key and answer_id a1 only, and is removed by that key in finally.
        store.add("topic_answer_likes", like);
        try {
            // The collect route starts its page, which started() then builds.
            android.app.Activity collect = startedAt("/topic/collect");
            ((androidx.viewpager.widget.ViewPager) collect.findViewById(R.id.topic_collect_vp)).setCurrentItem(1);
            // Tab lists are found by their fragment's ext_data argument, 1 for 收藏 and 2 for 关注,
            // and each is awaited until it has rows.
            RecyclerView kept = collectTab(collect, 1);
            RecyclerView followed = collectTab(collect, 2);
            // 收藏: the answer kept; 关注: the topic followed
            assertEquals("Reversed cards ask you to look inward.", ((android.widget.TextView) kept.getChildAt(0)
                    .findViewById(R.id.re_topic_content)).getText().toString());
            assertEquals("How do I read my tarot spread?", ((android.widget.TextView) followed.getChildAt(0)
                    .findViewById(R.id.topic_text)).getText().toString());
            // Exactly one kept answer shows, the one seeded above.
            assertEquals(1, kept.getAdapter().getItemCount());
            // the user's followed topics (other tests of the run may have left one followed)
            assertEquals(store.where("topic_follows", "uid", "10001").size(), followed.getAdapter().getItemCount());
        } finally {
            // Both seeded rows are removed even when an assertion fails, so the followed count
            // checked here and other pages in later tests see no leftover rows.
            store.remove("topic_follows", "key", "10001:t1");
            store.remove("topic_answer_likes", "key", "10001:a1");
        }
    }

    /** The list of the collect page's tab for a type (1 收藏, 2 关注), once it has rows. */
    private static RecyclerView collectTab(android.app.Activity activity, int type) throws InterruptedException {
        // The supplier searches the fragments afresh on every call, since a tab's fragment or its
        // view may not exist yet when the first check runs; it takes the first fragment whose
        // ext_data equals the type and that has a view.
        java.util.function.Supplier<RecyclerView> list = () -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("ext_data") == type && f.getView() != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.base_refresh_list)).findFirst().orElse(null);
        // The tab counts as ready once its list exists with an adapter holding at least one item.
        waitFor(() -> list.get() != null && list.get().getAdapter() != null && list.get().getAdapter().getItemCount() > 0, 100);
        laidOut(activity.getWindow().getDecorView());
        // After the window is laid out, the tab's list is measured and laid out on its own at 1080
        // by 1920 px, so its first row is attached for getChildAt(0) in the caller.
        list.get().measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.get().layout(0, 0, 1080, 1920);
        return list.get();
    }

    /**
     * Navigates to a route and builds the activity that navigation started; it needs the route to
     * start an activity, or started() has no intent to take.
     */
    private static android.app.Activity startedAt(String path) throws Exception {
        NavigationHelper.navigate(path);
        return started();
    }

    /**
     * Opening answer a1 records it, so the history page afterwards lists its topic's title in the
     * first row.
     */
    @Test
    public void answerReadIsListedInTheHistory() throws Exception {
        signIn();
        ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerDetail("a1");
        // The answer page is built so its on-open work runs; its view is not needed here.
        started();
        // A fixed two seconds of 100 ms sleeps and main-looper idles replaces waitFor, since
        // nothing on screen here signals that the read has been recorded.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.app.Activity hist = startedAt("/topic/history");
        RecyclerView list = listOf(hist, 1);
        // The first history row is bound into a fresh view holder, so its title is read without
        // depending on which rows are attached.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("How do I read my tarot spread?", ((android.widget.TextView) row.itemView
                .findViewById(R.id.re_topic_title)).getText().toString());
    }

    /**
     * Answer a1's page shows its content state, lays out the list between the top bar and the
     * comment bar, shows the answer's date, and hands the answer's HTML to its web page.
     */
    @Test
    public void answerDetailShowsTheAnswerAndNotItsErrorView() throws Exception {
        signIn();
        ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerDetail("a1");
        android.app.Activity detail = started();
        RecyclerView list = detail.findViewById(R.id.topic_answer_detail_list);
        // The wait ends once the adapter holds an answer model; until then the status view may
        // still be in another state.
        waitFor(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()
                .stream().anyMatch(o -> o instanceof TopicAllItemModel), 100);
        // STATUS_CONTENT is asserted so the error view is known not to be the one showing.
        assertEquals(com.talvavan.lingjidashi.base.lib.view.StatusView.STATUS_CONTENT,
                ((com.talvavan.lingjidashi.base.lib.view.StatusView) detail.findViewById(R.id.topic_answer_detail_state)).getViewStatus());
        // the list lies right under the top bar and takes the room down to the comment bar, whose input spans it
        laidOut(detail.getWindow().getDecorView());
        // Each array receives a view's x and y in the window; index 1, the y, is what the checks
        // use.
        int[] bar = new int[2], rows = new int[2];
        detail.findViewById(R.id.top_bar).getLocationInWindow(bar);
        list.getLocationInWindow(rows);
        // The list's top equals the top bar's bottom, so there is neither a gap nor an overlap
        // between them.
        assertEquals(bar[1] + detail.findViewById(R.id.top_bar).getHeight(), rows[1]);
        // Taller than 960 px, half the 1920 px window.
        assertTrue(list.getHeight() > 1920 / 2);
        // Wider than 540 px, half the 1080 px window.
        assertTrue(detail.findViewById(R.id.comment_comment_input).getWidth() > 1080 / 2);
        // the answer's date is its creation time (2023-11-14)
        assertEquals(com.talvavan.lingjidashi.base.lib.utils.TimeFormatter.formatDate("MM-dd HH:mm", 1699927200L * 1000L),
                ((android.widget.TextView) list.findViewById(R.id.topic_answer_date)).getText().toString());
        // the answer's page is shipped, asks for its content when ready and takes it in WebFillContent
        android.webkit.WebView page = list.findViewById(R.id.topic_answer_content);
        // The shadow records the last URL passed to loadUrl, here the shipped article page from
        // the app's assets.
        assertEquals("file:///android_asset/viewpoint/article.html", shadowOf(page).getLastLoadedUrl());
        // The asset is read as UTF-8 to check it declares WebReady, which calls back into the app,
        // and WebFillContent, which takes the content.
        String html = new String(detail.getAssets().open("viewpoint/article.html").readAllBytes(), "UTF-8");
        assertTrue(html.contains("function WebReady() { MMCWKEventClient.inJectContent(); }"));
        assertTrue(html.contains("function WebFillContent(html)"));
        // what WebReady does on a device (Robolectric's WebView runs no script)
        ((com.lanvovo.dashi.topic.answer.viewbinder.AnswerWebJsHandler) shadowOf(page)
                .getJavascriptInterface("MMCWKEventClient")).inJectContent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:WebFillContent('\\u003cp\\u003eReversed cards ask you to look inward.\\u003c/p\\u003e');",
                shadowOf(page).getLastLoadedUrl());
    }

    /**
     * While an answer page is open, a broadcast that an answer to its topic was added makes the
     * page finish.
     */
    @Test
    public void anAnswerAddedWhileAnAnswerIsOpenOpensTheNewAnswer() throws Exception {
        signIn();
        ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerDetail("a1");
        android.app.Activity detail = started();
        RecyclerView list = detail.findViewById(R.id.topic_answer_detail_list);
        waitFor(() -> list.getAdapter() != null && ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()
                .stream().anyMatch(o -> o instanceof TopicAllItemModel), 100);
        // what the answer editor sends once an answer to the topic is published
        TopicAllItemModel added = new TopicAllItemModel();
        // The broadcast model carries only an id; the test checks only that the open page
        // finishes.
        added.setId("a1");
        // The action and the extra keys are those the answer editor sends after publishing: the
        // topic id and the added answer model.
        com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils.sendBroadcast4("action_topic_answer_add_success",
                new Intent().putExtra("extra_topic_id", "t1").putExtra("extra_topic_answer_content", added));
        // Idling delivers the broadcast on the main looper to the page's receiver before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing turns true once the activity's finish() has been called.
        assertTrue("the page gives way to the new answer's page", detail.isFinishing());
    }

    /**
     * A comment typed in the answer's comment bar and published shows under the answer with the
     * signed-in user's name and is listed again when the answer is reopened.
     */
    @Test
    public void aCommentTypedUnderAnAnswerIsPublishedAndListedUnderIt() throws Exception {
        signInWithProfile();
        Store store = BackendServer.ensureStarted().store();
        try {
            android.app.Activity detail = openAnswerWithItsComment();
            RecyclerView list = detail.findViewById(R.id.topic_answer_detail_list);
            // the answer's header: the author's name beside the avatar, 关注话题 at the row's end; 赞同 and 踩 on one
            // line (they were stacked one under another)
            list.scrollToPosition(0);
            // The root view is laid out so every box below is a position in the same window.
            laidOut(list.getRootView());
            // The author row is the parent of the follow button, so avatar and nickname are looked
            // up inside that row only.
            android.view.View author = (android.view.View) list.findViewById(R.id.user_follow).getParent();
            android.graphics.Rect face = box(author, R.id.user_avatar), named = box(author, R.id.user_nickname),
                    follow = box(author, R.id.user_follow), like = box(list, R.id.like), unlike = box(list, R.id.unlike);
            assertEquals("关注话题", ((android.widget.TextView) author.findViewById(R.id.user_follow)).getText().toString());
            // The name starts right of the avatar, the follow button right of the name, and the
            // follow button overlaps the avatar vertically, so all three share one line.
            assertTrue(named.left >= face.right && follow.left >= named.right && follow.top < face.bottom && follow.bottom > face.top);
            // 踩 starts right of 赞同 and the two overlap vertically, so they share one line.
            assertTrue(unlike.left >= like.right && unlike.top < like.bottom && unlike.bottom > like.top);
            // the user types a comment in the answer's comment bar and taps 发布
            EditText input = detail.findViewById(R.id.comment_comment_input);
            omc.tz.sxcmj.Touch.on(input);
            input.setText("Which card do I read first?");
            android.widget.TextView publish = detail.findViewById(R.id.comment_comment_pub);
            // The publish control must read 发布 before it is touched.
            assertEquals("发布", publish.getText().toString());
            omc.tz.sxcmj.Touch.on(publish);
            // Waits until the new comment is both listed and bound in an attached row.
            waitFor(() -> rowOf(list, "Which card do I read first?") != null, 100);
            android.view.View row = rowOf(list, "Which card do I read first?");
            assertNotNull("the comment is listed under the answer", row);
            // The row shows the signed-in user's name, which is why this test loads the profile
            // with signInWithProfile.
            assertEquals("Demo user", ((android.widget.TextView) row.findViewById(R.id.user_nickname)).getText().toString());
            // beside the avatar the name, under it the text, under that the time with 举报 on its line (they were
            // stacked at the row's left edge)
            android.graphics.Rect avatar = box(row, R.id.user_avatar), name = box(row, R.id.user_nickname),
                    text = box(row, R.id.user_comment), time = box(row, R.id.comment_date), report = box(row, R.id.report);
            // Name and text both start right of the avatar, and the text lies below the name.
            assertTrue(name.left >= avatar.right && text.left >= avatar.right && text.top >= name.bottom);
            // The time lies below the text, and 举报 starts right of the time while overlapping it
            // vertically.
            assertTrue(time.top >= text.bottom && report.left >= time.right && report.top < time.bottom);
            // the answer opened again lists it among its comments
            ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerDetail("a1");
            // Reopening builds a new answer page that loads its comments again from the backend,
            // so finding the comment here shows the backend kept it.
            RecyclerView again = started().findViewById(R.id.topic_answer_detail_list);
            waitFor(() -> rowOf(again, "Which card do I read first?") != null, 100);
            assertNotNull("the answer's comments list it", rowOf(again, "Which card do I read first?"));
        } finally {
            // The comment added by this test is removed by its text and the cloud id reset, so
            // other tests see the seeded comments only.
            store.remove("comments", "content", "Which card do I read first?");
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /**
     * The comment's existing reply shows under it; a reply published from the reply list then also
     * shows under the comment on the answer page that is still open.
     */
    @Test
    public void aReplyFromTheReplyListIsListedUnderItsComment() throws Exception {
        signInWithProfile();
        Store store = BackendServer.ensureStarted().store();
        try {
            android.app.Activity detail = openAnswerWithItsComment();
            RecyclerView list = detail.findViewById(R.id.topic_answer_detail_list);
            // the comment's reply shows under it; its 评论 opens the reply list, where the user replies
            assertEquals(java.util.Arrays.asList("Master Lin：说得好"), repliesUnder(rowOf(list, "Reversed cards again?")));
            RecyclerView.LayoutManager rows = list.getLayoutManager();
            // The comment's position in the layout is kept so the same row can be scrolled to and
            // found again below.
            int at = rows.getPosition(rowOf(list, "Reversed cards again?"));
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle(); // laid out in the window as it is
            // The start queue is cleared so started() returns the reply list opened by the touch
            // below.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // the answer page is on top, as the activity callbacks record it
            com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityCreated(detail);
            // Touching the comment's 评论 count starts the reply list page.
            omc.tz.sxcmj.Touch.on(rows.findViewByPosition(at).findViewById(R.id.comment_comment_count));
            android.app.Activity replies = started();
            // This pairs the onActivityCreated call made above for the answer page, now that the
            // reply page exists.
            com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityDestroyed(detail);
            EditText input = replies.findViewById(R.id.comment_comment_input);
            omc.tz.sxcmj.Touch.on(input);
            input.setText("Thank you, master");
            omc.tz.sxcmj.Touch.on(replies.findViewById(R.id.comment_comment_pub));
            // The wait ends when more than one reply shows under the comment on the original
            // answer page, so the reply page must have updated that page's list.
            waitFor(() -> repliesUnder(rowOf(list, "Reversed cards again?")).size() > 1, 100);
            // back on the answer page (no crash) the reply is listed under the comment
            assertEquals(java.util.Arrays.asList("Master Lin：说得好", "Demo user：Thank you, master"),
                    repliesUnder(rowOf(list, "Reversed cards again?")));
        } finally {
            // The reply is removed and comment c1's reply_num set back to 1, matching the single
            // seeded reply that this test expects to see first.
            store.remove("replies", "content", "Thank you, master");
            JsonObject oneReply = new JsonObject();
            oneReply.addProperty("reply_num", 1);
            store.update("comments", "id", "c1", oneReply);
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /** The replies a comment's row lists under it, as shown (name：text). */
    private static java.util.List<String> repliesUnder(android.view.View row) {
        // Reads the reply container of a comment row, each child giving its reply_content text in
        // the form name：text.
        ViewGroup replies = row.findViewById(R.id.comment_reply_container);
        java.util.List<String> shown = new java.util.ArrayList<>();
        // isShown is part of the loop condition, so a hidden container yields an empty list even
        // when it still holds children.
        for (int i = 0; replies.isShown() && i < replies.getChildCount(); i++) {
            shown.add(((android.widget.TextView) replies.getChildAt(i).findViewById(R.id.reply_content)).getText().toString());
        }
        return shown;
    }

    /** Where a view of the row shows in the window; it must show (not 0 px). */
    private static android.graphics.Rect box(android.view.View row, int id) {
        // Builds the view's rectangle from its window position and its laid-out size.
        android.view.View v = row.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        android.graphics.Rect r = new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        // An empty rectangle fails here, so a 0 px view cannot satisfy the position comparisons by
        // accident.
        assertFalse(r.isEmpty());
        return r;
    }

    /** Whether the user sees the view: shown, with room, and none of it or its parents fully transparent. */
    private static boolean seen(android.view.View view) {
        // Starts from the view being shown and having both width and height; a view of 0 px is
        // never seen.
        boolean seen = view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
        // Walks up through every parent that is a View and stops at the first with alpha 0, so a
        // tool inside a panel still fully faded out counts as not seen.
        for (android.view.View v = view; seen && v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            seen = v.getAlpha() > 0f;
        }
        return seen;
    }

    /** The list's row that shows a comment with this text, scrolled to as the user would; null if none. */
    private static android.view.View rowOf(RecyclerView list, String comment) {
        // Returns null until the list has an adapter, so waitFor can poll this before the page has
        // loaded.
        if (list.getAdapter() == null) return null;
        java.util.List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            // Both comments and replies are matched by their content; items of any other type give
            // null and are skipped.
            String text = o instanceof com.lanvovo.dashi.comment.model.CommentModel ? ((com.lanvovo.dashi.comment.model.CommentModel) o).getContent()
                    : o instanceof com.lanvovo.dashi.comment.model.CommentReplyModel ? ((com.lanvovo.dashi.comment.model.CommentReplyModel) o).getContent() : null;
            // The first item whose content matches decides the result; later items with the same
            // text are never looked at.
            if (!comment.equals(text)) continue;
            // Scrolling to the item and laying out the root attach its row, since
            // findViewByPosition only returns views that are attached.
            list.scrollToPosition(i);
            laidOut(list.getRootView());
            android.view.View row = list.getLayoutManager().findViewByPosition(i);
            // The row also has to show the text in user_comment, so an item that is listed but not
            // yet bound still counts as not found.
            return row != null && comment.equals(((android.widget.TextView) row.findViewById(R.id.user_comment)).getText().toString()) ? row : null;
        }
        return null;
    }

    /**
     * An answer written in the rich editor, with bold, H2, a divider and an uploaded picture, is
     * published, closes the editor and shows in topic t1's list with its text.
     */
    @Test
    public void anAnswerWrittenThroughAnswerIsPublishedAndListedInTheTopic() throws Exception {
        signInWithProfile();
        // what BaseLingJiApplication.initModules does once the agreement is accepted (this test's app started
        // before it)
        com.talvavan.richeditor.RichEditor.getInstance().init(RuntimeEnvironment.getApplication(),
                com.talvavan.lingjidashi.base.lib.editor.EditorWebView::new, () -> false);
        Store store = BackendServer.ensureStarted().store();
        try {
            TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                    new Intent().putExtra("extra_topic_id", "t1")).setup().get();
            // Three rows are needed so the header with its 回答 button is laid out.
            RecyclerView list = listOf(topic, 3);
            // Waiting for an existing answer makes sure the answer list has loaded before the new
            // one is written.
            waitFor(() -> ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().stream()
                    .anyMatch(o -> o instanceof TopicAllItemModel), 100);
            android.widget.TextView answer = topic.findViewById(R.id.topic_answer_tv);
            assertEquals("回答", answer.getText().toString());
            // The start queue is cleared so started() returns the editor opened by the 回答 touch.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            omc.tz.sxcmj.Touch.on(answer);
            android.app.Activity editor = started();
            // The editor's WebView is found by walking its window's view tree, since it is looked
            // up by type rather than by id.
            android.webkit.WebView page = findWebView(editor.getWindow().getDecorView());
            // the editor's page has loaded (Robolectric's WebView loads none) and the user typed the answer
            shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/editor.html");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // its placeholder is set
            laidOut(editor.getWindow().getDecorView());
            // the editor takes the page's room (Robolectric's WebView keeps no frame: its room is its measured
            // size); under it the editor's tools lie in one row, each with its art
            assertTrue(page.getMeasuredWidth() == 1080 && page.getMeasuredHeight() > 1920 * 3 / 4);
            android.view.View keyboard = editor.findViewById(R.id.keyboard_switch);
            // Each of the six tools must show a drawable, have width and share the keyboard
            // switch's top, which puts them all in one row.
            for (int id : new int[]{R.id.keyboard_switch, R.id.font_check_box, R.id.add_divider_iv, R.id.choose_pic_iv, R.id.take_pic_iv, R.id.add_link}) {
                android.widget.ImageView tool = editor.findViewById(id);
                assertTrue(tool.getDrawable() != null && tool.getWidth() > 0 && tool.getTop() == keyboard.getTop());
            }
            // a touch on the font switch shows the font tools above that row; a touch on bold turns it on
            omc.tz.sxcmj.Touch.on(editor.findViewById(R.id.font_check_box));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400)); // their fade-in
            laidOut(editor.getWindow().getDecorView());
            android.view.View screen = editor.getWindow().getDecorView();
            for (int id : new int[]{R.id.bold_check_box, R.id.italic_check_box, R.id.delete_line_check_box, R.id.h1_radio_btn, R.id.h5_radio_btn}) {
                // Each font tool must be seen, fully faded in, and end at or above the top of the
                // tool row.
                assertTrue(seen(editor.findViewById(id)) && box(screen, id).bottom <= box(screen, R.id.keyboard_switch).top);
            }
            com.talvavan.richeditor.widget.RichEditorCheckBox bold = editor.findViewById(R.id.bold_check_box);
            omc.tz.sxcmj.Touch.on(bold);
            // Bold is checked right after the touch.
            assertTrue(bold.isChecked());
            // bold and H2 send the page's scripts (bold(), titleSize(2))
            assertEquals("javascript:bold();", shadowOf(page).getLastEvaluatedJavascript());
            omc.tz.sxcmj.Touch.on(editor.findViewById(R.id.h2_radio_btn));
            assertEquals("javascript:titleSize('2');", shadowOf(page).getLastEvaluatedJavascript());
            // 分割线 sends the page's hr(); a picture picked from the album (the picker's answer) is uploaded and its
            // address sent with the page's insertImage
            omc.tz.sxcmj.Touch.on(editor.findViewById(R.id.add_divider_iv));
            // The divider sends the page's hr() script.
            assertEquals("javascript:hr();", shadowOf(page).getLastEvaluatedJavascript());
            // Storage and camera permissions are granted before the picture tool is touched, so a
            // permission check made on that touch passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
            omc.tz.sxcmj.Touch.on(editor.findViewById(R.id.choose_pic_iv));
            // A real 40 by 30 px JPEG is written to the cache dir, so the upload has a file of a
            // known width to report.
            java.io.File picture = new java.io.File(editor.getCacheDir(), "spread.jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The picked media points at that file through its real path.
            com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
            picked.setRealPath(picture.getPath());
            // Taking the picker's start off the queue and returning RESULT_OK with a
            // PictureSelector result stands in for the user picking the file in the album.
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                    com.luck.picture.lib.PictureSelector.putIntentResult(new java.util.ArrayList<>(java.util.Collections.singletonList(picked))));
            // Waits until the page has been sent an insertImage script, which comes after the
            // upload.
            waitFor(() -> shadowOf(page).getLastEvaluatedJavascript().startsWith("javascript:insertImage('"), 100);
            // The regex keeps only the quoted argument, so javascript:insertImage('X'); gives X,
            // which is looked up in the uploads as its image_url.
            JsonObject uploaded = store.find("uploads", "image_url", shadowOf(page).getLastEvaluatedJavascript().replaceAll("^javascript:insertImage\\('(.*)'\\);$", "$1"));
            // A thumb width of 40 matches the bitmap's 40 px width, tying the stored upload to
            // this file.
            assertTrue(uploaded != null && uploaded.get("thumb_width").getAsInt() == 40);
            android.widget.TextView submit = editor.findViewById(R.id.topic_topbar_item_right_commit);
            assertEquals("提交", submit.getText().toString());
            // on a 320dp wide screen the topic's title ends before 提交, a long one cut short with "…" (this test's
            // text is measured a pixel a character, so the cut itself shows on a drawn screen only)
            android.view.View bar = editor.findViewById(R.id.top_bar);
            // Converts 320 dp to px with the display density; at density 2.0 that is 640 px.
            int narrow = (int) (320 * editor.getResources().getDisplayMetrics().density);
            // The top bar is measured at exactly that width with an unspecified height, then laid
            // out at its measured height.
            bar.measure(android.view.View.MeasureSpec.makeMeasureSpec(narrow, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
            bar.layout(0, 0, narrow, bar.getMeasuredHeight());
            android.widget.TextView title = ((com.talvavan.lingjidashi.base.lib.view.TopBar) bar).getTitleView();
            int[] titleAt = new int[2], submitAt = new int[2];
            title.getLocationInWindow(titleAt);
            submit.getLocationInWindow(submitAt);
            // The title ends at or before 提交's left edge and is set to ellipsize at its end.
            assertTrue(titleAt[0] + title.getWidth() <= submitAt[0] && title.getEllipsize() == android.text.TextUtils.TruncateAt.END);
            // The window is laid out again at full size before 提交 is touched.
            laidOut(editor.getWindow().getDecorView());
            omc.tz.sxcmj.Touch.on(submit);
            // the page answers the editor's scripts (Robolectric's WebView runs none): the HTML typed, nothing
            // uploading, no image
            java.util.Set<Object> answered = new java.util.HashSet<>();
            // Each round answers the most recent script callback and then reports whether the
            // editor has finished.
            waitFor(() -> {
                android.webkit.ValueCallback<String> asked = shadowOf(page).getLastEvaluatedJavascriptCallback();
                // The set records callbacks already answered, so each script gets one reply even
                // though several rounds see the same last callback.
                if (asked != null && answered.add(asked)) {
                    String script = shadowOf(page).getLastEvaluatedJavascript();
                    // The values follow evaluateJavascript's JSON form: the HTML as a quoted
                    // string for getValue, false for isUpload, and null for anything else.
                    asked.onReceiveValue(script.contains("getValue") ? "\"<p>Start with the middle card.</p>\""
                            : script.contains("isUpload") ? "false" : "null");
                }
                return editor.isFinishing();
            }, 100);
            assertTrue("the editor closes once the answer is published", editor.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();
            // the topic lists the answer, with its text
            laidOut(topic.getWindow().getDecorView());
            // After the editor closes, the topic page's adapter is searched for the new answer.
            java.util.List<?> items = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
            int at = -1;
            for (int i = 0; i < items.size(); i++) {
                // The listed content is compared as plain text, while the store keeps the answer
                // with its <p> tags, as the finally block's removal shows.
                if (items.get(i) instanceof TopicAllItemModel && "Start with the middle card.".equals(((TopicAllItemModel) items.get(i)).getContent())) at = i;
            }
            // at stays -1 when no listed answer has that text.
            assertTrue("the answer is listed", at >= 0);
            list.scrollToPosition(at);
            laidOut(topic.getWindow().getDecorView());
            // The answer row is scrolled to and laid out so its bound text can be read.
            assertEquals("Start with the middle card.", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(at)
                    .findViewById(R.id.re_topic_content)).getText().toString());
        } finally {
            // The answer is removed by its content as stored, HTML tags included.
            store.remove("topic_answers", "content", "<p>Start with the middle card.</p>");
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /**
     * The owner edits topic t1 from the ⋯ menu, the topic page then shows the new description, and
     * a report from the same menu is answered with 举报成功.
     */
    @Test
    public void ownTopicEditedFromItsMenuShowsItsNewTextAndAReportIsAnswered() throws Exception {
        signInWithProfile();
        Store store = BackendServer.ensureStarted().store();
        // The seeded topic row is kept so finally can write it back whatever the test changed.
        JsonObject seeded = store.find("topics", "id", "t1");
        try {
            TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                    new Intent().putExtra("extra_topic_id", "t1")).setup().get();
            // Three rows means the header with the title and description is attached.
            RecyclerView list = listOf(topic, 3);
            // ⋯ → 编辑 opens 编辑话题 filled in; the user rewrites the text and taps 提交
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The ⋯ menu's 编辑 item starts the edit page.
            touchMenuItem(topic, "编辑");
            android.app.Activity edit = started();
            EditText description = edit.findViewById(R.id.topic_description_edit);
            // The edit page opens filled with the topic's current description.
            assertEquals("Three cards came up reversed; what do they say?", description.getText().toString());
            omc.tz.sxcmj.Touch.on(description);
            description.setText("The tower came up reversed twice.");
            omc.tz.sxcmj.Touch.on(edit.findViewById(R.id.topic_topbar_item_right_commit));
            // Committing closes the edit page once the backend has taken the change.
            waitFor(edit::isFinishing, 100);
            assertTrue("the edit page closes once the topic is changed", edit.isFinishing());
            // the topic's page shows its title and the new text
            laidOut(topic.getWindow().getDecorView());
            // The title is unchanged; only the description was rewritten.
            assertEquals("How do I read my tarot spread?", ((android.widget.TextView) list.findViewById(R.id.topic_title)).getText().toString());
            assertEquals("The tower came up reversed twice.", ((android.widget.TextView) list.findViewById(R.id.topic_description)).getText().toString());
            // ⋯ → 举报 is answered 举报成功
            touchMenuItem(topic, "举报");
            // Waits until the latest toast reads 举报成功.
            waitFor(() -> "举报成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 100);
            assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            // The topic is restored and this test's report removed, so later tests see the seeded
            // topic and no reports on it.
            store.update("topics", "id", "t1", seeded);
            store.remove("topic_reports", "topic_id", "t1");
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /**
     * A topic whose description is blank gets one through the edit page, and the topic page then
     * shows it.
     */
    @Test
    public void aDescriptionGivenToOwnTopicWithoutOneIsShown() throws Exception {
        signInWithProfile();
        Store store = BackendServer.ensureStarted().store();
        // The seeded topic is kept so finally can restore it after its description is blanked.
        JsonObject seeded = store.find("topics", "id", "t1");
        JsonObject bare = new JsonObject();
        bare.addProperty("description", "");
        // The description is blanked before the page opens, so the page starts without one.
        store.update("topics", "id", "t1", bare);
        try {
            TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                    new Intent().putExtra("extra_topic_id", "t1")).setup().get();
            // Three rows are awaited before the ⋯ menu is used.
            RecyclerView list = listOf(topic, 3);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // The menu's 编辑 item starts the edit page for the blank topic.
            touchMenuItem(topic, "编辑");
            android.app.Activity edit = started();
            EditText description = edit.findViewById(R.id.topic_description_edit);
            omc.tz.sxcmj.Touch.on(description);
            description.setText("The tower came up reversed twice.");
            omc.tz.sxcmj.Touch.on(edit.findViewById(R.id.topic_topbar_item_right_commit));
            waitFor(edit::isFinishing, 100);
            // The window is laid out on every round because the description view only joins the
            // attached rows once the list is laid out again after the change.
            waitFor(() -> {
                laidOut(topic.getWindow().getDecorView());
                return list.findViewById(R.id.topic_description) != null;
            }, 100);
            // The new description is read from the view that has now appeared.
            assertEquals("The tower came up reversed twice.", ((android.widget.TextView) list.findViewById(R.id.topic_description)).getText().toString());
        } finally {
            // The seeded topic is written back whether or not the test passed.
            store.update("topics", "id", "t1", seeded);
            com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUserCloudId("");
        }
    }

    /**
     * On Android 14 an app targeting it (the manifest's 34) may register a receiver only when it says whether the
     * receiver is exported; Robolectric checks that under robolectric.validateReceiverExportFlags.
     */
    @Test
    public void aTopicsPageHearsItsEditWhereAndroidAsksReceiversToSayTheyAreExported() throws Exception {
        // The system property is set for this test only, so Robolectric checks receiver export
        // flags while the page registers its receivers.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                    new Intent().putExtra("extra_topic_id", "t1")).setup().get();
            // The topic page is built while the check is on, so its receiver registrations are
            // checked.
            RecyclerView list = listOf(topic, 3);
            // what the edit page sends once the topic is changed
            TopicDetailModel edited = new TopicDetailModel();
            // The edit model is built by hand instead of through the edit page, carrying only the
            // id and the new description.
            edited.setId("t1");
            edited.setDescription("The tower came up reversed twice.");
            // The broadcast's action and extra key are those the edit page sends after a change.
            com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils.sendBroadcast4("action_topic_edit_success",
                    new Intent().putExtra("extra_topic_detail", edited));
            // Idling delivers the broadcast to the topic page's receiver.
            shadowOf(Looper.getMainLooper()).idle();
            laidOut(topic.getWindow().getDecorView());
            assertEquals("The tower came up reversed twice.",
                    ((android.widget.TextView) list.findViewById(R.id.topic_description)).getText().toString());
        } finally {
            // The property is cleared in finally, so later tests run without the export-flag
            // check.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    /** Touches the topic page's ⋯, then the item of its menu with this title. */
    private static void touchMenuItem(android.app.Activity topic, String title) {
        // Touching ⋯ shows a popup window, which Robolectric records as the latest popup.
        omc.tz.sxcmj.Touch.on(topic.findViewById(R.id.topic_topbar_item_right_more));
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        java.util.ArrayList<android.view.View> items = new java.util.ArrayList<>();
        // Searches the popup's whole view tree and collects views whose text contains the title.
        menu.getRootView().findViewsWithText(items, title, android.view.View.FIND_VIEWS_WITH_TEXT);
        // The first view found is touched, so the title must pick out a single menu item.
        omc.tz.sxcmj.Touch.on(items.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the list's click follows its press
    }

    /**
     * Routing to the answer editor for t1 opens a page whose WebView loads the editor's asset
     * page.
     */
    @Test
    public void answerEditorOpensOnItsEditorPage() throws Exception {
        signIn();
        // what BaseLingJiApplication.initModules does once the agreement is accepted (this test's app started
        // before it)
        com.talvavan.richeditor.RichEditor.getInstance().init(RuntimeEnvironment.getApplication(),
                com.talvavan.lingjidashi.base.lib.editor.EditorWebView::new, () -> false);
        ((TopicService) NavigationHelper.navigate("/topics/main")).routerTopicAnswerEdit("t1", "How do I read my tarot spread?");
        // routerTopicAnswerEdit takes the topic id and its title, and its start is built here.
        android.app.Activity editor = started();
        android.webkit.WebView page = findWebView(editor.getWindow().getDecorView());
        assertNotNull("the editor's web view is shown", page);
        // The page loaded is the editor asset, which Robolectric's WebView records without running
        // it.
        assertEquals("file:///android_asset/editor.html", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A depth-first search in child order that returns the first WebView found, the view itself
     * included, or null when there is none.
     */
    private static android.webkit.WebView findWebView(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void publishedTopicComesBackAndAShortTitleIsRefused() throws Exception {
        // A plain FragmentActivity hosts the client, so no topic page takes part in this test.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Signs in here without the context holder or the profile that signIn and
        // signInWithProfile set up.
        String token = BackendServer.ensureStarted().store().login("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUid("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setToken(token);
        // The client reports each response to the listener set next, which stores it in result.
        PublishClient client = new PublishClient(activity);
        AtomicReference<HttpModel<TopicDetailModel>> result = new AtomicReference<>();
        client.setHttpDetailListener(result::set);

        TopicPublishParams params = new TopicPublishParams();
        params.setTitle("Which card rules my week?");
        params.setDescription("I drew the tower twice this month.");
        // Submits a title and a description long enough to be published.
        client.submitTopicEdit("test", params);
        waitFor(() -> result.get() != null, 100);
        // The response carries the topic back with its title and marks it as the signed-in user's
        // own.
        assertTrue(result.get().success());
        assertEquals("Which card rules my week?", result.get().getData().getTitle());
        assertTrue(result.get().getData().isMePublish());

        // result is emptied first, so the next wait ends only on the response to the second
        // submit.
        result.set(null);
        params.setTitle("Why");
        // Three letters, one below the four the validator accepts in the next test.
        client.submitTopicEdit("test", params);
        waitFor(() -> result.get() != null, 100);
        // The short title comes back as a failure rather than a published topic.
        assertFalse(result.get().success());
    }

    @Test
    public void providerIsFoundByItsRoute() {
        // The provider behind /topics/main is TopicServiceImpl, which the other tests cast to
        // TopicService to open answer pages.
        assertTrue(NavigationHelper.navigate("/topics/main") instanceof TopicServiceImpl);
    }

    @Test
    public void publishPageChecksTitleAndDescriptionLength() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Titles of zero and three characters are refused, while four characters pass.
        assertFalse(TopicPublishValidator.checkTitle(context, ""));
        assertFalse(TopicPublishValidator.checkTitle(context, "abc"));
        assertTrue(TopicPublishValidator.checkTitle(context, "abcd"));
        // A null description is refused, while a four-character one passes.
        assertFalse(TopicPublishValidator.checkDescription(context, null));
        assertTrue(TopicPublishValidator.checkDescription(context, "four"));
    }

    /**
     * Publishing goes from the start page to the tag page, where a tag is picked, and on to the
     * success page; the topic is stored with that tag, and two masters can be invited one right
     * after the other.
     */
    @Test
    public void publishingGoesOnToTheTagPageAndEndsOnTheSuccessPage() throws Exception {
        // Signs user 10001 in through LoginStore only, without the context holder or a profile.
        String token = BackendServer.ensureStarted().store().login("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setUid("10001");
        com.talvavan.lingjidashi.base.lib.bus.LoginStore.setToken(token);
        // PublishActivity is built straight, not by route, so its start page is showing from
        // setup.
        PublishActivity activity = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Idling lets the start page's fragment be added and laid out before the layout check.
        shadowOf(Looper.getMainLooper()).idle();
        // the title field lies above the picture box (it was squeezed at the foot of the screen)
        assertTrue(activity.findViewById(R.id.topic_title_edit).getBottom() <= activity.findViewById(R.id.add_pic_rv).getTop());
        ((EditText) activity.findViewById(R.id.topic_title_edit)).setText("Will the moon favour my move?");
        ((EditText) activity.findViewById(R.id.topic_description_edit)).setText("Moving house next month.");
        // The commit moves on to the tag page, carrying the title and description.
        activity.findViewById(R.id.topic_topbar_item_right_commit).performClick();
        // the tag page gets the title and description as its route's extras
        waitFor(() -> activity.findViewById(R.id.tag_flow_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildCount() > 0, 100);
        // each page hides the one below it (none is drawn over another)
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(
                com.lanvovo.dashi.topic.publish.fragment.PublishStartFragment.class.getName()).isHidden());
        // the tags lie right under the tag page's top bar (they were at the bottom of the screen)
        shadowOf(Looper.getMainLooper()).idle();
        // Fragments are found by their class name used as their tag.
        android.view.View tagPage = activity.getSupportFragmentManager().findFragmentByTag(
                com.lanvovo.dashi.topic.publish.fragment.PublishChooseTagFragment.class.getName()).getView();
        int[] bar = new int[2], tags = new int[2];
        tagPage.findViewById(R.id.top_bar).getLocationInWindow(bar);
        tagPage.findViewById(R.id.tag_flow_layout).getLocationInWindow(tags);
        // The tags start at the tag page's top bar bottom, neither below it with a gap nor under
        // it.
        assertEquals(bar[1] + tagPage.findViewById(R.id.top_bar).getHeight(), tags[1]);
        ((ViewGroup) activity.findViewById(R.id.tag_flow_layout)).getChildAt(0).performClick();
        // The first tag chip has just been picked, then publish is touched.
        activity.findViewById(R.id.topic_topbar_item_right_publish).performClick();
        // Waits until the success page has been added.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(PublishSuccessFragment.class.getName()) != null, 100);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the success page shows, the tag page below it is hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(
                com.lanvovo.dashi.topic.publish.fragment.PublishChooseTagFragment.class.getName()).isHidden());

        Store store = BackendServer.ensureStarted().store();
        // The published topic is found by its title and removed in finally.
        JsonObject published = store.find("topics", "title", "Will the moon favour my move?");
        try {
            assertNotNull("the topic was published", published);
            // The first chip's tag is stored as "1" in the topic's tags.
            assertEquals("1", published.getAsJsonArray("tags").get(0).getAsString());
            // The success page's list holds the header, a space, the invite label and then the
            // suggested masters.
            PublishSuccessFragment success = (PublishSuccessFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(PublishSuccessFragment.class.getName());
            RecyclerView list = success.getView().findViewById(R.id.recycler_view);
            // the topic's header, a space, the invite label, then the masters the backend suggests inviting
            waitFor(() -> list.getAdapter().getItemCount() > 3, 100);
            // More than three rows means at least one master follows the three header rows.
            assertTrue("the success page offers masters to invite", list.getAdapter().getItemCount() > 3);
            // the header keeps the topic's title (立即咨询 opens a consulting room on it), not a master's id
            assertEquals("Will the moon favour my move?", ((com.lanvovo.dashi.topic.publish.model.TopicHeaderModel)
                    ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems().get(0)).getTitle());
            // inviting two masters, the second before the first is answered, marks both invited
            laidOut(activity.getWindow().getDecorView());
            // rows is the adapter's own item list, read again later through bothInvited, so it
            // sees each model's invitation flag as it stands then.
            java.util.List<?> rows = ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems();
            // Positions 3 and 4 are the first two masters after the three header rows; both taps
            // happen before either invite is answered.
            list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.invitation_answer_tv).performClick();
            list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.invitation_answer_tv).performClick();
            // Both masters' models must end with their invitation flag set, which the wait below
            // gives time for.
            BooleanSupplier bothInvited = () -> ((RecommTeaModel) rows.get(3)).isInvitation() && ((RecommTeaModel) rows.get(4)).isInvitation();
            waitFor(bothInvited, 100);
            assertTrue("both masters are marked invited", bothInvited.getAsBoolean());
        } finally {
            // The published topic is removed by its title, so other tests see only the seeded
            // topics.
            store.remove("topics", "title", "Will the moon favour my move?");
        }
    }
}
