/*
 * Tests the comment module end to end against the local backend server started by
 * BackendServer.ensureStarted(). Each test logs user 10001 in through the backend's Store and
 * LoginStore, then drives CommentClient, a router call or a Robolectric-built page. It then checks
 * what the backend kept or what the page shows. Answers arrive on other threads and are awaited
 * with waitFor, which polls while advancing the main looper; route starts are taken from the
 * application's shadow by nextStarted. Tests share one Store, so each uses its own post id or
 * rating text, and workLanded settles outstanding work after every test.
 */
package com.lanvovo.dashi.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.comment.model.CommentListModel;
import com.lanvovo.dashi.comment.model.CommentModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** A comment posted through the comment client is kept by the backend stand-in and read back in the post's list. */
@RunWith(RobolectricTestRunner.class)
public class CommentClientTest {

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        // Runs after every test, failed ones included, as JUnit does for @After methods.
        WorkInFlight.settle();
    }

    @Test
    public void postedCommentIsReadBack() throws Exception {
        // The token comes from the backend's own login, so requests carrying it are ones the
        // backend accepts. Uid and token go into LoginStore before any request, so every call
        // below is made as user 10001.
        String token = BackendServer.ensureStarted().store().login("10001");
        LoginStore.setUid("10001");
        LoginStore.setToken(token);
        // setup() creates, starts and resumes a bare FragmentActivity. It serves only as the
        // client's host and has no layout of its own.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentClient client = new CommentClient(activity);

        // A one-slot array lets the listener lambda, which may capture only effectively final
        // locals, hand its result back to the polling below.
        CommentModel[] created = new CommentModel[1];
        client.setCommentListener(comment -> created[0] = comment);
        // The answer comes back asynchronously through the listener set just above. waitFor polls
        // until the slot is filled or 100 tries of 50 ms (about 5 seconds) run out.
        client.createComment("comment", "post-1", "topic", "viewpoint", "Well said");
        waitFor(() -> created[0] != null);
        assertEquals("Well said", created[0].getContent());

        @SuppressWarnings("unchecked")
        HttpModel<CommentListModel>[] list = new HttpModel[1];
        client.setCommentListListener(result -> list[0] = result);
        // Page 1 of post-1's comments. No other test here comments on post-1, so exactly one item
        // is expected.
        client.getCommentList("comment", "post-1", "topic", "viewpoint", 1);
        waitFor(() -> list[0] != null);
        assertEquals(1, list[0].getData().getList().size());
        assertEquals("Well said", list[0].getData().getList().get(0).getContent());
    }

    @Test
    public void aCommentsRowShowsItsLikesAndReplies() throws Exception {
        standin.backend.Store store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentClient client = new CommentClient(activity);
        CommentModel[] created = new CommentModel[1];
        client.setCommentListener(comment -> created[0] = comment);
        client.createComment("comment", "post-3", "topic", "viewpoint", "Thank you");
        waitFor(() -> created[0] != null);
        // The like and reply counts are written straight into the stored comment row, looked up by
        // its id. The rows below can only show 3 and 2 if the list answer carries the backend's
        // values.
        com.google.gson.JsonObject counts = new com.google.gson.JsonObject();
        counts.addProperty("like", 3);
        counts.addProperty("reply_num", 2);
        store.update("comments", "id", created[0].getId(), counts);
        @SuppressWarnings("unchecked")
        HttpModel<CommentListModel>[] list = new HttpModel[1];
        client.setCommentListListener(result -> list[0] = result);
        client.getCommentList("comment", "post-3", "topic", "viewpoint", 1);
        waitFor(() -> list[0] != null);
        // The list answer's items feed a MultiTypeAdapter that is never attached to the
        // RecyclerView. Rows are made with createViewHolder and bindViewHolder called directly.
        me.drakeet.multitype.MultiTypeAdapter adapter = new me.drakeet.multitype.MultiTypeAdapter(list[0].getData().getList());
        adapter.register(CommentModel.class, new com.lanvovo.dashi.comment.adapter.CommentContentAdapter(activity, false, null));
        androidx.recyclerview.widget.RecyclerView rows = new androidx.recyclerview.widget.RecyclerView(activity);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // The view type for item 0 comes from the binder registered for CommentModel, so that
        // binder inflates and binds the row.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("3", ((android.widget.TextView) row.itemView.findViewById(R.id.comment_like_count)).getText().toString());
        assertEquals("2", ((android.widget.TextView) row.itemView.findViewById(R.id.comment_comment_count)).getText().toString());
        // the reply page's comment rows show the same counts
        adapter.register(CommentModel.class, new com.lanvovo.dashi.comment.reply.CommentAdapter(activity, false, null));
        // A fresh holder is made for the second binder rather than reusing the first row, so the
        // reply page's own layout is what gets checked.
        row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("3", ((android.widget.TextView) row.itemView.findViewById(R.id.comment_like_count)).getText().toString());
        assertEquals("2", ((android.widget.TextView) row.itemView.findViewById(R.id.comment_comment_count)).getText().toString());
    }

    @Test
    public void replyListOpensWithTheCommentsReplies() throws Exception {
        standin.backend.Store store = BackendServer.ensureStarted().store();
        // pages open from this test's application
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommentClient client = new CommentClient(activity);
        CommentModel[] created = new CommentModel[1];
        client.setCommentListener(comment -> created[0] = comment);
        client.createComment("comment", "post-2", "topic", "viewpoint", "What does it mean?");
        waitFor(() -> created[0] != null);
        // The reply is added directly to the backend's replies table and linked to the new comment
        // by comment_id. This gives the reply page something to load without any reply call from
        // the client.
        com.google.gson.JsonObject reply = new com.google.gson.JsonObject();
        reply.addProperty("id", "r-1");
        reply.addProperty("comment_id", created[0].getId());
        reply.addProperty("content", "Look inward");
        com.google.gson.JsonObject author = new com.google.gson.JsonObject();
        author.addProperty("uid", "20001");
        author.addProperty("nickname", "Master Lin");
        reply.add("user", author);
        store.add("replies", reply);

        // the comment's replies open on their route, as the comment rows open them, from the page on top
        com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityCreated(activity);
        // The tracker knows of the test activity before the route is opened.
        CommentUIHelper.openReplyList(created[0]);
        android.content.Intent started = nextStarted();
        // Once the Intent is captured, the activity is removed from the tracker so later tests
        // find no leftover page in it.
        com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityDestroyed(activity);
        // The captured Intent, with whatever extras the route put on it, builds the real
        // ReplyListActivity.
        android.app.Activity page = Robolectric.buildActivity(com.lanvovo.dashi.comment.reply.ReplyListActivity.class, started).setup().get();
        java.util.List<String> replies = new java.util.ArrayList<>();
        // Each try rebuilds the list from scratch. It returns true only once the adapter holds at
        // least one CommentReplyModel; items of other types are skipped.
        waitFor(() -> {
            replies.clear();
            androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.comment_reply_list);
            if (list == null || list.getAdapter() == null) return false;
            for (Object o : ((me.drakeet.multitype.MultiTypeAdapter) list.getAdapter()).getItems()) {
                if (o instanceof com.lanvovo.dashi.comment.model.CommentReplyModel) {
                    replies.add(((com.lanvovo.dashi.comment.model.CommentReplyModel) o).getContent());
                }
            }
            return !replies.isEmpty();
        });
        // A single-element list makes the check exact: one reply with that text and nothing more.
        assertEquals(java.util.Collections.singletonList("Look inward"), replies);
        // its close button shows its art (it was a blank spot)
        assertNotNull(((android.widget.ImageView) page.findViewById(R.id.comment_reply_close)).getDrawable());
    }

    @Test
    public void mastersRatingsAreDrawnARowEach() throws Exception {
        standin.backend.Store store = BackendServer.ensureStarted().store();
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // Two ratings for teacher 20077 are stored directly in the evaluations table. Each gets
        // its own id, content and nickname so its row can be told apart.
        for (int i = 1; i <= 2; i++) {
            com.google.gson.JsonObject rating = new com.google.gson.JsonObject();
            rating.addProperty("id", "rating-" + i);
            rating.addProperty("teacher_uid", "20077");
            rating.addProperty("rank", 5);
            rating.addProperty("content", "Spot on " + i);
            rating.addProperty("create_at", "1700000000");
            rating.addProperty("nickname", "Guest " + i);
            rating.addProperty("avatar", "");
            store.add("evaluations", rating);
        }
        // only this route's start (not one an earlier test of the class left)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The start the route makes is caught by nextStarted and used to build the real
        // TeacherEvaluateActivity.
        CommentRouter.openTeacherEvaluation("20077", "5");
        android.content.Intent started = nextStarted();
        android.app.Activity page = Robolectric.buildActivity(com.lanvovo.dashi.comment.tconsult.activity.TeacherEvaluateActivity.class, started).setup().get();
        // both ratings in the list; each row, made and bound by the list's own adapter, has its nickname and a
        // row's height of its own on a phone-wide list
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(R.id.base_refresh_list);
        // Waiting for exactly 2 items confirms that both stored ratings reached the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // a pull to refresh loads them again; the answer is handled on the main thread (the title set there, in
        // full), and the loaded list shows with no 重试 under it
        android.widget.TextView title = ((com.talvavan.lingjidashi.base.lib.view.TopBar) page.findViewById(R.id.top_bar)).getTitleView();
        // titled[0] counts title changes made on the main thread, titled[1] those made on any
        // other thread. The watcher is attached before the refresh, so every change the refresh
        // makes is counted.
        int[] titled = {0, 0};
        title.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) { }
            public void onTextChanged(CharSequence t, int a, int b, int c) { }
            public void afterTextChanged(android.text.Editable e) { titled[Looper.getMainLooper().isCurrentThread() ? 0 : 1]++; }
        });
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) page.findViewById(R.id.base_refresh_layout)).autoRefresh();
        // Once any change has been seen, none may have come from another thread.
        waitFor(() -> titled[0] + titled[1] > 0);
        assertEquals(0, titled[1]);
        // The title is compared whole, count included, after the refresh has answered.
        assertEquals("评价（2）", title.getText().toString());
        assertEquals(com.talvavan.lingjidashi.base.lib.view.StatusView.STATUS_CONTENT,
                ((com.talvavan.lingjidashi.base.lib.view.StatusView) page.findViewById(R.id.base_state_container)).getViewStatus());
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Rows come straight from the page's own adapter, whatever its type, so the check
            // covers the page's real row binder.
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // The row is measured at an exact width of 1080 and a height of at most 1920. A row
            // measuring 0, or one taking the whole 1920, fails the check that follows.
            row.itemView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
            assertEquals(R.id.comment_item, row.itemView.getId());
            assertTrue(row.itemView.getMeasuredHeight() > 0 && row.itemView.getMeasuredHeight() < 1920);
            names.add(((android.widget.TextView) row.itemView.findViewById(R.id.user_nickname)).getText().toString());
        }
        // The names are compared as sets, so the order in which the backend returns the ratings
        // does not matter.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Guest 1", "Guest 2")), new java.util.HashSet<>(names));
    }

    @Test
    public void aQuestionIsRatedByTappingItsStars() throws Exception {
        standin.backend.Store store = BackendServer.ensureStarted().store();
        com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // The rated master is a User with only its id and nickname set.
        com.lanvovo.dashi.service.login.User master = new com.lanvovo.dashi.service.login.User();
        master.setId("20001");
        master.setNickname("Master Lin");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The question id q1 passed here must come back as ask_id on the stored rating.
        CommentRouter.openEvaluateTeacher(10003, null, "q1", null, "Will I move to the coast this year?", master);
        android.content.Intent started = nextStarted();
        android.app.Activity page = Robolectric.buildActivity(com.lanvovo.dashi.comment.tconsult.activity.EvaluationTeacherActivity.class, started).setup().get();
        // Idling the main looper lets the page run any posted setup and layout before the stars
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // the five stars are drawn side by side; the fourth, tapped, gives its word and the rating sent
        android.view.ViewGroup stars = page.findViewById(R.id.zhunque_star);
        assertEquals(5, stars.getChildCount());
        android.view.View fourth = stars.getChildAt(3);
        // A positive size, plus a left edge to the right of the third star, shows the stars are
        // laid out side by side rather than stacked or collapsed.
        assertTrue(fourth.getWidth() > 0 && fourth.getHeight() > 0 && fourth.getLeft() > stars.getChildAt(2).getLeft());
        fourth.performClick();
        // Entry 3 of comment_evaluate_zhunques is the word for the fourth star, so that array and
        // the star order must stay aligned.
        assertEquals(page.getResources().getStringArray(R.array.comment_evaluate_zhunques)[3],
                ((android.widget.TextView) page.findViewById(R.id.zhunque_text)).getText().toString());
        ((android.widget.EditText) page.findViewById(R.id.reason)).setText("Clear about the move");
        page.findViewById(R.id.commit).performClick();
        // The rating is found by its unique reason text. Tapping child index 3, the fourth of five
        // stars, must give rank 4.
        waitFor(() -> store.find("evaluations", "content", "Clear about the move") != null);
        com.google.gson.JsonObject rating = store.find("evaluations", "content", "Clear about the move");
        assertEquals("q1", rating.get("ask_id").getAsString());
        assertEquals(4, rating.get("rank").getAsInt());
    }

    /**
     * Makes up to 100 tries. Each sleeps 50 ms so background threads can answer, then advances the
     * main looper's clock 50 ms so posted and delayed work runs: about 5 seconds of real time and
     * 5 of looper time in all. The condition is checked once more at the end, and the test fails
     * with the message if it is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** The activity the app starts next (a route's start lands on the main looper). */
    private static android.content.Intent nextStarted() throws InterruptedException {
        // Makes up to 250 tries of 20 ms (about 5 seconds), idling the main looper each time. It
        // returns null if nothing started. getNextStartedActivity also removes the Intent it
        // returns, so each start is taken only once.
        android.content.Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }
}
