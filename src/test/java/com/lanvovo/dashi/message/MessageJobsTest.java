/*
 * Runs the message screens inside Robolectric against the in-process BackendServer, signed in as
 * user 10001 with a token taken from the server's store. Screens are built with Robolectric, and
 * rows() polls until the list's MultiTypeAdapter has items before the tests read the models. Taps
 * are run through started(), which polls for the intent of the next started activity; that intent
 * is then fed to Robolectric.buildActivity to open the next screen. Several tests point ARouter's
 * static context at the current application by reflection before any navigation happens. Tests
 * that depend on or change an is_read flag write 0 back to those rows.
 */
package com.lanvovo.dashi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.login.main.LoginHolderActivity;
import com.lanvovo.dashi.message.interact.activity.InteractMessageActivity;
import com.lanvovo.dashi.message.interact.model.InteractEntryModel;
import com.lanvovo.dashi.message.live.LiveMessageChatListActivity;
import com.lanvovo.dashi.message.main.model.SystemMsgListModel;
import com.lanvovo.dashi.message.service.activity.ServerNoticeMessageActivity;
import com.lanvovo.dashi.message.service.model.NoticeMessageModel;
import com.lanvovo.dashi.message.service.model.ServerMessageModel;
import com.lanvovo.dashi.service.message.MessageService;
import com.lanvovo.dashi.service.message.UnreadMessageModel;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import me.drakeet.multitype.MultiTypeAdapter;
import standin.backend.BackendServer;
import omc.tz.sxcmj.WorkInFlight;

/** The message jobs: the message tab, the interact, service and notice lists, unread counts, the login gate of the lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * The application context holder is set up before LoginStore is written. The token comes from
     * the backend store's login for the same uid that is set just above it.
     */
    @Before
    public void signedIn() {
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(BackendServer.ensureStarted().store().login("10001"));
        // the user's IM id, kept once the signed-in user is loaded (the app's login checks read it)
        LoginStore.setUserCloudId("10001");
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /** Stands for the home screen that hosts the message tab (home is another part's module). */
    public static class TabHost extends BaseLingJiActivity {
        @Override
        public int getLayoutId() {
            // The layout id is -1; the fragment under test is added to android.R.id.content, not
            // to a layout of this activity.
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
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each round so that
     * callbacks posted by background responses run. If the condition is still false at the end, it
     * fails with the given message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** The first list of the screen, once it shows rows. */
    private static List<?> rows(Activity activity) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        // The one-element array lets the lambda keep the list it found. The condition needs the
        // view to be present, the adapter to be set and at least one item to be loaded.
        waitFor(() -> (list[0] = activity.findViewById(R.id.base_refresh_list)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() > 0);
        // The cast assumes every list read through this helper uses a MultiTypeAdapter.
        return ((MultiTypeAdapter) list[0].getAdapter()).getItems();
    }

    private static MessageService service() {
        // The object registered at this path is cast to MessageService; getMessageFragment then
        // yields the class name that Fragment.instantiate loads.
        return (MessageService) NavigationHelper.navigate("/messages/main");
    }

    /** Taps the message tab's first row (the service notices) and gives the activity it starts. */
    private static Intent tapFirstRow(FragmentActivity host) throws InterruptedException {
        RecyclerView list = host.findViewById(R.id.base_refresh_list);
        // Creates and binds a holder for position 0 outside the RecyclerView's own layout pass, so
        // the click listener set during binding exists even when no row has been laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        return startedBy(row.itemView.findViewById(R.id.container));
    }

    /** The activity a tap on the view starts. */
    private static Intent startedBy(android.view.View tapped) throws InterruptedException {
        return started(tapped::performClick);
    }

    /** The activity a touch at the view's place on the screen starts (a view with no size is missed). */
    private static Intent touchStarts(android.view.View view) throws InterruptedException {
        return started(() -> omc.tz.sxcmj.Touch.on(view));
    }

    /**
     * Runs the tap, then checks for a started activity up to 100 times at 20 ms intervals. It
     * returns null if none was started, so callers then fail on started.getComponent() and not on
     * an assertion.
     */
    private static Intent started(Runnable tap) throws InterruptedException {
        tap.run();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void messageTabListsTheConversations() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        Fragment tab = Fragment.instantiate(host, service().getMessageFragment());
        // commitNow adds the fragment at once, so its list view exists when rows() starts polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        SystemMsgListModel.MsgModel first = (SystemMsgListModel.MsgModel) rows(host).get(0);
        // The expected nickname and content are the backend seed's first conversation row.
        assertEquals("系统通知", first.getNickname());
        assertEquals("欢迎来到大师", first.getContent());
    }

    @Test
    public void theServiceNoticeRowOpensTheServiceMessages() throws Exception {
        // the message service opens its pages through ARouter without a context: ARouter keeps the application
        // it was set up with, the process's first test's, so this test's application takes its place
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        // mContext is static, so the field is set with a null target.
        routerContext.set(null, RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        Fragment tab = Fragment.instantiate(host, service().getMessageFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Called only to wait until the tab's rows have loaded; tapping an empty list would fail
        // when binding position 0.
        rows(host);
        Intent started = tapFirstRow(host);
        assertEquals(ServerNoticeMessageActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void interactScreenListsTheReplies() throws Exception {
        Activity activity = Robolectric.buildActivity(InteractMessageActivity.class).setup().get();
        InteractEntryModel reply = (InteractEntryModel) rows(activity).get(0);
        assertEquals("reply", reply.getInteractType());
        assertEquals("说得好", reply.getContent());
    }

    @Test
    public void serviceScreenListsTheServiceMessages() throws Exception {
        // The message_type extra selects which list ServerNoticeMessageActivity loads: "server"
        // here, and "notice" in noticeScreenListsTheNotices.
        Intent intent = new Intent().putExtra("message_type", "server");
        Activity activity = Robolectric.buildActivity(ServerNoticeMessageActivity.class, intent).setup().get();
        assertEquals("问答服务", ((ServerMessageModel) rows(activity).get(0)).getTitle());
    }

    @Test
    public void aServiceMessagesLinkOpensItsQuestion() throws Exception {
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("message_type", "server");
        Activity messages = Robolectric.buildActivity(ServerNoticeMessageActivity.class, intent).setup().get();
        rows(messages);
        RecyclerView list = messages.findViewById(R.id.base_refresh_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        Intent started = startedBy(row.itemView);
        // Robolectric records started activities but does not launch them, so the detail screen is
        // built from the recorded intent.
        Activity detail = Robolectric.buildActivity(com.lanvovo.dashi.answer.quesdetail.QuestionDetailActivity.class, started).setup().get();
        // the question the notice names is the stand-in's: its detail shows it (no retry state)
        List<?> shown = rows(detail);
        assertEquals("Will I move to the coast this year?",
                ((com.lanvovo.dashi.answer.quesdetail.model.AskInfoModelWraper) shown.get(0)).getQuesInfoModel().getAsk().getAskText());
    }

    @Test
    public void noticeScreenListsTheNotices() throws Exception {
        Intent intent = new Intent().putExtra("message_type", "notice");
        Activity activity = Robolectric.buildActivity(ServerNoticeMessageActivity.class, intent).setup().get();
        assertEquals("你的资料已通过审核", ((NoticeMessageModel) rows(activity).get(0)).getContent());
    }

    /** The message tab's service notice row (its action opens the service messages), as the tab lists it. */
    private static SystemMsgListModel.MsgModel serviceNoticeRow(FragmentActivity host) throws InterruptedException {
        Fragment tab = Fragment.instantiate(host, service().getMessageFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        for (Object o : rows(host)) {
            // The row is found by its action value "110", not by position, so the order of the
            // tab's rows does not matter.
            if ("110".equals(((SystemMsgListModel.MsgModel) o).getAction())) return (SystemMsgListModel.MsgModel) o;
        }
        throw new AssertionError("no service notice row");
    }

    @Test
    public void aServiceNoticeOnceItsMessagesWereShownIsRead() throws Exception {
        standin.backend.Store store = BackendServer.ensureStarted().store();
        com.google.gson.JsonObject unread = new com.google.gson.JsonObject();
        unread.addProperty("is_read", 0);
        // Forces message 811 to unread, so the count checked below is 1 whatever earlier tests did
        // to it.
        store.update("server_messages", "id", "811", unread);
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        assertEquals(1, serviceNoticeRow(host).getUnreadCount());
        Intent started = tapFirstRow(host);
        // Building the service messages screen from the tapped intent, and waiting for its rows,
        // happens before the tab is built again. The second tab read below depends on that order.
        Activity messages = Robolectric.buildActivity(ServerNoticeMessageActivity.class, started).setup().get();
        assertEquals("问答服务", ((ServerMessageModel) rows(messages).get(0)).getTitle());
        // the tab shown again (the app started anew) has the row read
        assertEquals(0, serviceNoticeRow(Robolectric.buildActivity(TabHost.class).setup().get()).getUnreadCount());
        // Writes is_read 0 back for message 811, undoing the read mark this test caused.
        store.update("server_messages", "id", "811", unread);
    }

    @Test
    public void aReplyNoticeOpensTheRepliesOfTheComment() throws Exception {
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(InteractMessageActivity.class).setup().get();
        List<?> entries = rows(activity);
        int reply = 0;
        while (!"832".equals(((InteractEntryModel) entries.get(reply)).getId())) reply++;
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(reply));
        list.getAdapter().bindViewHolder(row, reply);
        // the replies open from the page on top, as the activity callbacks record it
        com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityCreated(activity);
        Intent started = startedBy(row.itemView);
        // Removes the activity from the tracker once the click has been handled, so it is not left
        // registered as a created page.
        com.talvavan.lingjidashi.base.lib.activity.ActivityTracker.getInstance().onActivityDestroyed(activity);
        Activity page = Robolectric.buildActivity(com.lanvovo.dashi.comment.reply.ReplyListActivity.class, started).setup().get();
        List<String> replies = new java.util.ArrayList<>();
        List<String> replied = new java.util.ArrayList<>();
        // Both lists are cleared on each poll, so they hold only the last poll's items. Polling
        // stops once at least one reply model is shown.
        waitFor(() -> {
            replies.clear();
            replied.clear();
            RecyclerView shown = page.findViewById(com.lanvovo.dashi.comment.R.id.comment_reply_list);
            if (shown == null || shown.getAdapter() == null) return false;
            for (Object o : ((MultiTypeAdapter) shown.getAdapter()).getItems()) {
                if (o instanceof com.lanvovo.dashi.comment.model.CommentReplyModel) {
                    replies.add(((com.lanvovo.dashi.comment.model.CommentReplyModel) o).getContent());
                } else if (o instanceof com.lanvovo.dashi.comment.model.CommentModel) {
                    replied.add(((com.lanvovo.dashi.comment.model.CommentModel) o).getContent());
                }
            }
            return !replies.isEmpty();
        });
        assertEquals(java.util.Collections.singletonList("说得好"), replies);
        // above them the comment replied to; 前往文章 opens the answer it is under
        assertEquals(java.util.Collections.singletonList("Reversed cards again?"), replied);
        // with the date it was written
        RecyclerView shown = page.findViewById(com.lanvovo.dashi.comment.R.id.comment_reply_list);
        int at = 0;
        while (!(((MultiTypeAdapter) shown.getAdapter()).getItems().get(at) instanceof com.lanvovo.dashi.comment.model.CommentModel)) at++;
        // Idles the looper so the holder at that position is laid out;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        long written = BackendServer.ensureStarted().store().find("comments", "id", "c1").get("create_time").getAsLong();
        // create_time is in seconds, so it is multiplied by 1000 for Date (for example, 1 000 s
        // becomes 1 000 000 ms). The expected text uses the default time zone and the format
        // "MM-dd HH:mm".
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(written * 1000)),
                ((android.widget.TextView) shown.findViewHolderForAdapterPosition(at).itemView
                        .findViewById(com.lanvovo.dashi.comment.R.id.comment_date)).getText().toString());
        Intent answer = touchStarts(page.findViewById(com.lanvovo.dashi.comment.R.id.comment_reply_go_viewpoint));
        // The touch must start an intent whose extra_topic_answer_id is "a1", the answer the
        // comment belongs to.
        assertEquals("a1", answer.getStringExtra("extra_topic_answer_id"));
        // the tapped notice is read at the backend; it is left unread as the seed has it
        standin.backend.Store store = BackendServer.ensureStarted().store();
        // The backend marks the notice read after the tap, not at once, so its is_read flag is
        // polled.
        waitFor(() -> store.find("interact_messages", "id", "832").get("is_read").getAsInt() == 1);
        com.google.gson.JsonObject unread = new com.google.gson.JsonObject();
        unread.addProperty("is_read", 0);
        store.update("interact_messages", "id", "832", unread);
    }

    @Test
    public void unreadCountsComeFromTheBackendsLists() {
        // the service message not yet shown (a shown list marks its messages read)
        com.google.gson.JsonObject unreadService = new com.google.gson.JsonObject();
        unreadService.addProperty("is_read", 0);
        BackendServer.ensureStarted().store().update("server_messages", "id", "811", unreadService);
        // Blocks for the first emitted counts model; "t" is the second argument passed to
        // getUnreadCountModel.
        UnreadMessageModel unread = service().getUnreadCountModel(RuntimeEnvironment.getApplication(), "t").blockingFirst();
        // The interact and notice counts are from the seed. The server count is 1 only because
        // message 811 was set unread just above.
        assertEquals(2, unread.getInteractCount());
        assertEquals(1, unread.getNoticeCount());
        assertEquals(1, unread.getServerCount());
    }

    @Test
    public void signedOutTheInteractRowOpensTheLoginPageInstead() throws Exception {
        // Signs out before the tab is built, so the tab and its row click both see a signed-out
        // user.
        LoginStore.logout(false);
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        Fragment tab = Fragment.instantiate(host, service().getMessageFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        List<?> rows = rows(host);
        RecyclerView list = host.findViewById(R.id.base_refresh_list);
        int interact = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Keeps the index of the last interact row. If there is none, interact stays -1, and
            // getItemViewType(-1) fails.
            if (((SystemMsgListModel.MsgModel) rows.get(i)).isInterActMsg()) interact = i;
        }
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(interact));
        list.getAdapter().bindViewHolder(row, interact);
        row.itemView.findViewById(R.id.container).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // the login interceptor runs on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Signed out, the click must start the login holder activity and also show the
        // login_not_login_tip toast.
        assertEquals(LoginHolderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.lanvovo.dashi.login.R.string.login_not_login_tip),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveChatListHasTheConversationAndContactPages() {
        LiveMessageChatListActivity activity = Robolectric.buildActivity(LiveMessageChatListActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        // The pager must hold exactly two pages: conversations and contacts.
        assertEquals(2, pager.getAdapter().getCount());
    }
}
