/*
 * Exercises the live module's routes and pages under Robolectric against the BackendServer store.
 * @Before signs in uid 10001 with a token from that store, each test opens a page by route or
 * directly, and the waitFor helpers poll the main looper until the page has drawn the store's
 * answer. Routed pages are picked up from the application's started-activity queue by started()
 * and built from that intent, while dialog routes are shown on a BaseDialogActivity from host().
 * Tests that add rows to the store remove them in a finally block because later tests read the
 * same store, and workLanded settles leftover work after each test.
 */
package com.lanvovo.dashi.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.live.applyfor.ApplyLiveFragment;
import com.lanvovo.dashi.live.applyfor.ApplyStatusFragment;
import com.lanvovo.dashi.live.applyfor.MyLiveActivity;
import com.lanvovo.dashi.live.datapicker.DatePickerView;
import com.lanvovo.dashi.live.ranking.RankingActivity;
import com.lanvovo.dashi.live.room.bazi.BaziActivity;
import com.lanvovo.dashi.live.room.bazi.enums.AnalyzeTypeEnum;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.reward.RewardRankingDialogActivity;
import com.lanvovo.dashi.live.room.reward.RewardRankingListFragment;
import com.lanvovo.dashi.live.room.ui.activity.PKContributeListActivity;
import com.lanvovo.dashi.live.room.ui.activity.PKTeacherListActivity;
import com.lanvovo.dashi.live.room.ui.activity.RoomServerActivity;
import com.lanvovo.dashi.live.room.ui.fragment.RoomRecommendServerFragment;
import com.lanvovo.dashi.live.room.upseat.UpseatApplyActivity;
import com.lanvovo.dashi.live.tarot.TarotDetailActivity;
import com.lanvovo.dashi.livestream.model.IMRoomInfoModel;
import com.lanvovo.dashi.livestream.model.IMSendUserModel;
import com.lanvovo.dashi.service.home.LiveCurrentModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.base.BaseDialogActivity;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.router.RouterNavigator;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The live jobs: the provider `/lives/main` (the live notification), the ranking `/live/ranking`, my live `/live/my_live`, the PK teacher list `/live/pk_teacher_list`;
 * the room's pages opened by route as the room opens them: its gift ranking, the seat application, the BaZi chart, the tarot result,
 * a master's services, the service dialog, the room's users and new users, a PK's contribution list. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private Store store;

    @Before
    public void signedIn() {
        // The store holds the rows the app's requests are answered from; tests read and write it
        // directly, both to seed pages and to check what a page sent.
        store = BackendServer.ensureStarted().store();
        // Routes started without a context use the holder's context, so it is bound to this test's
        // application before any route runs.
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        // Every test begins as user 10001; tests that need a master call signIn again with 20001,
        // which overwrites both uid and token.
        signIn("10001");
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    private void signIn(String uid) {
        LoginStore.setUid(uid);
        // store.login issues the token the backend accepts for this uid; setting the uid and the
        // token together keeps both on the same account.
        LoginStore.setToken(store.login(uid));
    }

    private static Fragment shownIn(MyLiveActivity activity) throws InterruptedException {
        // The container stays empty until the activity has chosen which fragment to show, so it is
        // polled rather than read once.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.base_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    /** The app's own dialog-style page, as the room that opens these routes (a BaseLingJiActivity). */
    private static BaseDialogActivity host() {
        // Each call builds and resumes a new activity; a test that shows two dialogs takes two
        // hosts so that each fragment manager holds one tagged dialog.
        return Robolectric.buildActivity(BaseDialogActivity.class).setup().get();
    }

    /** Shows the activity the app started last (by route). */
    private static Activity started() throws Exception {
        // Routes can start on another thread, so the queue is peeked until an intent arrives;
        // getNextStartedActivity then takes it off the queue.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded by the intent's component name, so the caller's cast to the expected
        // page also checks that the route opened the right activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static RecyclerView listWith(View root, int count) throws InterruptedException {
        // Lists fill only after their request answers, so this waits for at least count items;
        // more are allowed, and callers assert the exact number themselves.
        waitFor(() -> {
            RecyclerView list = root.findViewById(R.id.base_refresh_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count;
        });
        return root.findViewById(R.id.base_refresh_list);
    }

    /** Row `position` of a list, bound. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound outside the RecyclerView's layout, so the row can be
        // read without laying out the list; it is not one of the children on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Row `position` of a list as laid out on screen (rows that number themselves by their place). */
    private static View laidOutRow(RecyclerView list, int position) {
        // Exact 1080 by 1920 measure specs give the list a screen-sized area so holders for the
        // first positions exist; findViewHolderForAdapterPosition returns null for a position that
        // was not laid out, and the next call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RewardRankingListFragment rankingTab(RewardRankingDialogActivity activity, int tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the int argument under ext_data (the tests use 1 for the week
            // tab and 2 for the month tab); the method returns null when no such fragment is
            // attached.
            if (f instanceof RewardRankingListFragment && f.getArguments().getInt("ext_data") == tab) return (RewardRankingListFragment) f;
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Makes up to 100 tries 50 ms apart, about 5 s, idling the main looper after each sleep so
        // callbacks posted from background threads get to run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check turns a timeout into a failure instead of letting the test read
        // half-loaded views.
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    @Test
    public void providerShowsTheLiveNotificationAndCancelsIt() {
        // The provider is fetched through NavigationHelper by its route, the same way app code
        // looks it up.
        Object provider = NavigationHelper.getService("/lives/main");
        assertTrue("the live provider is routed", provider instanceof LiveServiceImpl);
        LiveService service = (LiveService) provider;
        Context context = RuntimeEnvironment.getApplication();
        LiveCurrentModel live = new LiveCurrentModel();
        live.setId("401");
        live.setLiveId("301");
        live.setImGroupId("group-401");
        live.setTitle("Weekly tarot reading");
        live.setUsername("Master Lin");
        // Any small bitmap serves as the picture argument; its content is never checked.
        service.updateLiveNotification(context, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), live);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with the package name as tag and id 10086, and
        // cancelLiveNotification is expected to remove that same entry.
        assertNotNull(shadowOf(manager).getNotification(context.getPackageName(), 10086));
        service.cancelLiveNotification();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(context.getPackageName(), 10086));
    }

    @Test
    public void rankingShowsTheDaysMastersLiveOnesFirst() throws Exception {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // The first name view fills only once the ranking answer is bound, so its text length
        // serves as the readiness signal.
        waitFor(() -> {
            TextView first = activity.findViewById(R.id.name);
            return first != null && first.getText().length() > 0;
        });
        // name holds the first entry and name2 the second, so these two lines check the order as
        // well as the names.
        assertEquals("Master Chen", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("Master Zhou", ((TextView) activity.findViewById(R.id.name2)).getText().toString());
    }

    @Test
    public void myLiveShowsTheApplyFormWithoutALiveAndTheStatusOfAMastersLiveWhichHeShares() throws Exception {
        MyLiveActivity noLive = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        // User 10001 has no live in the store, so the page shows the apply form.
        assertTrue(shownIn(noLive) instanceof ApplyLiveFragment);
        // the loading circle goes once the form shows
        waitFor(() -> noLive.findViewById(R.id.apply_info) != null);
        assertEquals(View.GONE, noLive.findViewById(R.id.base_loading_view).getVisibility());
        // the user signs out and the master signs in by SMS, as on the phone page
        LoginStore.logout(false);
        // After the phone sign-in, the current user must be the one whose live row is read below
        // (uid 20001).
        ThisTestsApp.signInByPhone(store, "13900000001");
        MyLiveActivity master = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        assertTrue(shownIn(master) instanceof ApplyStatusFragment);
        // its time, as the stand-in keeps it (seconds)
        waitFor(() -> master.findViewById(R.id.live_time) != null);
        // start_time is in seconds, hence the ×1000 before building a Date; both sides use the
        // default time zone, so they agree wherever the test runs.
        long start = store.find("lives", "uid", "20001").get("start_time").getAsLong();
        assertEquals(new java.text.SimpleDateFormat("MM月dd日 HH:mm").format(new java.util.Date(start * 1000)),
                text(master.getWindow().getDecorView(), R.id.live_time));
        // his live has no cover: 分享 shares it with his avatar, on the share sheet
        omc.tz.sxcmj.Touch.on(master.findViewById(R.id.topbar_item_right_more));
        // The share sheet is read as the latest dialog Robolectric recorded as shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.talvavan.lingjidashi.base.lib.view.share.ShareDialog);
    }

    @Test
    public void applyFormTakesOneLiveTypeAtATime() throws Exception {
        MyLiveActivity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        shownIn(activity);
        waitFor(() -> activity.findViewById(R.id.radio_video) != null);
        // Checking video must leave audio unchecked, so only one live type can be chosen at a
        // time.
        activity.findViewById(R.id.radio_video).performClick();
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_video)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.radio_audio)).isChecked());
    }

    @Test
    public void applyFormTakesTheLiveTypePickedInTheTypeDialog() throws Exception {
        MyLiveActivity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        shownIn(activity);
        waitFor(() -> activity.findViewById(R.id.live_type) != null);
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.live_type));
        // The type dialog is taken as the latest dialog shown; its cards fill after a request, so
        // the list is polled for two of them and index 1 is the one picked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cards = dialog.findViewById(R.id.list);
        waitFor(() -> cards.getChildCount() == 2);
        assertEquals("Astrology", text(cards.getChildAt(1), R.id.type));
        omc.tz.sxcmj.Touch.on(cards.getChildAt(1));
        omc.tz.sxcmj.Touch.on(dialog.findViewById(R.id.commit));
        // Commit both applies the pick and closes the dialog, and the form row then shows the
        // chosen type.
        assertFalse(dialog.isShowing());
        assertEquals("Astrology", text(activity.getWindow().getDecorView(), R.id.live_type));
    }

    /** A finger dragging the wheel by this many of its items (down shows earlier ones). */
    private static void drag(android.view.ViewGroup wheel, int items) {
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The drag starts at the wheel's centre in window coordinates and moves by items times the
        // height of its first child; for example, items = 30 with 50 px rows moves 1500 px down,
        // and items = -15 moves 750 px up.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, dy = items * wheel.getChildAt(0).getHeight();
        long now = android.os.SystemClock.uptimeMillis();
        // Sends DOWN at the start point, then MOVE and UP at the end point (the second value
        // scales dy by 0 or 1), all with the same timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent m = MotionEvent.obtain(now, now, e[0], x, y + e[1] * dy, 0);
            // Events go through the root view with window coordinates, so they reach the wheel the
            // way a finger's touch is dispatched.
            wheel.getRootView().dispatchTouchEvent(m);
            m.recycle();
        }
    }

    @Test
    public void applyFormTakesTheLiveTimePickedOnTheWheels() throws Exception {
        MyLiveActivity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        shownIn(activity);
        waitFor(() -> activity.findViewById(R.id.live_time) != null);
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.live_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        DatePickerView picker = dialog.findViewById(R.id.base_lunar_data_time);
        // next year (later than now) at 15:00: the hours down to the first, then 15 up; the minutes down to the first
        drag(picker.getYearWheelView(), -1);
        drag(picker.getHourView(), 30);
        drag(picker.getHourView(), -15);
        drag(picker.getMinuteView(), 60);
        omc.tz.sxcmj.Touch.on(dialog.findViewById(R.id.lunar_date_confirm_btn));
        // Only the hour and minute are checked; the date part of the text depends on when the test
        // runs.
        assertTrue(text(activity.getWindow().getDecorView(), R.id.live_time).endsWith(" 15:00"));
        // a time already past (1 January of this year) is refused and the form keeps the one picked before
        String shown = text(activity.getWindow().getDecorView(), R.id.live_time);
        // The second pass reuses the dialog and picker found above, so the tap is expected to show
        // that same dialog again.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.live_time));
        // Dragging the year one item down undoes the earlier -1, bringing it back to this year;
        // month and day are then dragged far enough down to reach their first items.
        drag(picker.getYearWheelView(), 1);
        drag(picker.getMonthWheelView(), 12);
        drag(picker.getDayWheelView(), 31);
        omc.tz.sxcmj.Touch.on(dialog.findViewById(R.id.lunar_date_confirm_btn));
        // A refused time leaves the dialog open, so the test dismisses it itself before reading
        // the form.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertEquals(shown, text(activity.getWindow().getDecorView(), R.id.live_time));
        // the application sent goes with the time shown
        ((EditText) activity.findViewById(R.id.theme)).setText("Tarot night talk");
        ((EditText) activity.findViewById(R.id.live_announce)).setText("Come with your questions");
        // A type is picked as in the test above, so the application carries a type as well as the
        // theme and announcement set just before.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.live_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView cards = types.findViewById(R.id.list);
        waitFor(() -> cards.getChildCount() == 2);
        omc.tz.sxcmj.Touch.on(cards.getChildAt(1));
        omc.tz.sxcmj.Touch.on(types.findViewById(R.id.commit));
        // The commit writes a live row for 10001 into the store; finally removes it even when an
        // assertion fails, since otherwise 10001 would have a live in later tests.
        try {
            activity.findViewById(R.id.commit).performClick();
            waitFor(() -> store.find("lives", "uid", "10001") != null);
            long start = store.find("lives", "uid", "10001").get("start_time").getAsLong();
            // Formatting the stored start_time with the same pattern ties the time that was sent
            // to the one the form showed.
            assertEquals(shown, new java.text.SimpleDateFormat("MM月dd日 HH:mm").format(new java.util.Date(start * 1000)));
        } finally {
            store.remove("lives", "uid", "10001");
        }
    }

    @Test
    public void pkTeacherListShowsTheOtherLivesAMasterCanInvite() throws Exception {
        // uid 20001 signs in because the page lists the other lives a master can invite.
        signIn("20001");
        Intent intent = new Intent().putExtra("ext_data", 0);
        PKTeacherListActivity activity = Robolectric.buildActivity(PKTeacherListActivity.class, intent).setup().get();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.base_refresh_list);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        // The wait accepts any non-empty list, and this line then demands exactly one row, so
        // extra rows also fail the test.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getAdapter().getItemCount());
        // laid out in the page: the master's row on the screen
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.base_refresh_list)).getChildCount() == 1);
    }

    @Test
    public void rewardListShowsTheRoomsWeekRankingAndAnEmptyMonth() throws Exception {
        // as the room's contribution button opens it
        Bundle bundle = new Bundle();
        bundle.putString("extra_l_id", "401");
        bundle.putString("extra_live_id", "301");
        bundle.putString("extra_u_id", "10001");
        bundle.putBoolean("extra_is_host", false);
        // The host info carries the master's uid 20001, next to the room ids 401 and 301 and
        // viewer 10001 set above.
        IMSendUserModel hostInfo = new IMSendUserModel();
        hostInfo.setUid("20001");
        bundle.putSerializable("extra_host_info", hostInfo);
        ((LiveService) NavigationHelper.getService("/lives/main")).routerRewardList(bundle);
        RewardRankingDialogActivity activity = (RewardRankingDialogActivity) started();
        // Tab 1 is the week list; its fragment has a view once the activity's setup has run.
        View week = rankingTab(activity, 1).getView();
        RecyclerView list = listWith(week, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // the tabs leave the pager its room: the row is laid out on the screen
        waitFor(() -> list.getChildCount() == 1);
        // row binds a fresh holder, so the name comes from the bound data whatever the list has
        // scrolled to.
        assertEquals("Demo user", text(row(list, 0), R.id.name));
        // the viewer is on the list: no bar asking to reward
        assertEquals(View.GONE, week.findViewById(R.id.reward_ranking_bar_bottom).getVisibility());
        View month = rankingTab(activity, 2).getView();
        StatusView monthStatus = month.findViewById(R.id.base_state_container);
        // The month list has no rows, so its StatusView is waited on until it reaches
        // STATUS_EMPTY; in that state the bottom bar asking to reward is shown.
        waitFor(() -> monthStatus.getViewStatus() == StatusView.STATUS_EMPTY);
        assertEquals(View.VISIBLE, month.findViewById(R.id.reward_ranking_bar_bottom).getVisibility());
    }

    @Test
    public void seatApplicationEditSendsTheNewQuestion() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", "ap-edit");
        apply.addProperty("lid", "402");
        apply.addProperty("uid", "10001");
        apply.addProperty("question", "old question");
        // The seeded row is the application being edited; its apply_id, lid and uid match what the
        // route below is given.
        store.add("live_seat_applies", apply);
        try {
            // openLiveUpApply starts UpseatApplyActivity from the host with apply id ap-edit, uid
            // 10001, room 402 and live 302, the same ids as the seeded row.
            LiveRouter.openLiveUpApply(host(), "ap-edit", "10001", "402", "302", "Love and relationships", null, true, 678);
            UpseatApplyActivity activity = (UpseatApplyActivity) started();
            ((EditText) activity.findViewById(R.id.live_question)).setText("Will we meet again?");
            omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.commit));
            // The page finishes once the edit has gone through, so isFinishing marks the moment
            // the store should hold the new question.
            waitFor(activity::isFinishing);
            assertEquals("Will we meet again?", store.find("live_seat_applies", "apply_id", "ap-edit").get("question").getAsString());
        } finally {
            // roomUserDialogShowsTheSeatQueue expects exactly one application in room 402, so this
            // one must not remain in the store.
            store.remove("live_seat_applies", "apply_id", "ap-edit");
        }
    }

    @Test
    public void seatApplicationOutsideTarotNeedsABirthTime() throws Exception {
        // Nothing on the page sets a birth time before the commit, so the form is expected to stop
        // at the base_birth_tip toast and keep the activity open.
        LiveRouter.openLiveUpApply(host(), "ap-none", "10001", "402", "302", "Love and relationships", null, false, 678);
        UpseatApplyActivity activity = (UpseatApplyActivity) started();
        ((EditText) activity.findViewById(R.id.live_question)).setText("Will we meet again?");
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.commit));
        assertEquals(activity.getString(R.string.base_birth_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void seatApplicationTakesOneSexAtATime() throws Exception {
        LiveRouter.openLiveUpApply(host(), "ap-none", "10001", "402", "302", "Love and relationships", null, false, 678);
        UpseatApplyActivity activity = (UpseatApplyActivity) started();
        // Female is touched first and then male: the later choice must win and clear the earlier
        // one.
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.female));
        omc.tz.sxcmj.Touch.on(activity.findViewById(R.id.male));
        assertTrue(((RadioButton) activity.findViewById(R.id.male)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.female)).isChecked());
    }

    @Test
    public void baziChartShowsTheLuckCycleOfTheBirthYear() throws Exception {
        // 1990-01-01 00:00 UTC, in seconds as the seat profile carries it
        LiveRouter.openBaziAnalyzeDefault(host(), 1, 631152000L, AnalyzeTypeEnum.BA_ZI_USER);
        // Casting the result of started() also checks that the route opened BaziActivity.
        BaziActivity activity = (BaziActivity) started();
        LinearLayout years = activity.findViewById(R.id.dayun_year_layout);
        assertNotNull(years);
        waitFor(() -> ((TextView) years.getChildAt(0)).getText().length() > 0);
        // The first luck cycle starts at age 8 (asserted in the next test), so 1990 + 8 gives the
        // 1998 in the first year cell.
        assertTrue(((TextView) years.getChildAt(0)).getText().toString().contains("1998"));
        // the four pillars of 1990-01-01 08:00 in China (before 立春: a 己巳 year, 子 month, 辰 hour)
        View chart = activity.findViewById(R.id.bazi_layout);
        // Each pillar cell is found by its view tag and holds the stem and the branch on two
        // lines.
        assertEquals("己\n巳", ((TextView) chart.findViewWithTag("sizhu nianzhu")).getText().toString());
        assertEquals("丙\n子", ((TextView) chart.findViewWithTag("sizhu yuezhu")).getText().toString());
        assertEquals("丙\n寅", ((TextView) chart.findViewWithTag("sizhu rizhu")).getText().toString());
        assertEquals("壬\n辰", ((TextView) chart.findViewWithTag("sizhu shizhu")).getText().toString());
        // isShown is true only when the chart and all of its parents are visible.
        assertTrue(chart.isShown());
    }

    @Test
    public void baziTabsShowTheLuckCycleAndTheAnalysesOfTheChart() throws Exception {
        // a man born in a yin (己) year: the luck cycle steps back from the month pillar 丙子
        LiveRouter.openBaziAnalyzeDefault(host(), 1, 631152000L, AnalyzeTypeEnum.BA_ZI);
        BaziActivity activity = (BaziActivity) started();
        androidx.viewpager.widget.ViewPager pages = activity.findViewById(R.id.view_pager);
        // After the page change, the luck-cycle fragment is found by its type among the activity's
        // fragments.
        pages.setCurrentItem(1); // 十年大运
        View dayun = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lanvovo.dashi.live.room.bazi.fragment.ShinianDayunFragment).findFirst().get().getView();
        LinearLayout periods = dayun.findViewById(R.id.tgdz_layout);
        // Each period is a LinearLayout whose first child holds its two-character text; the wait
        // covers the data arriving after the tab is selected.
        waitFor(() -> ((TextView) ((LinearLayout) periods.getChildAt(0)).getChildAt(0)).getText().length() > 0);
        assertEquals("乙亥", ((TextView) ((LinearLayout) periods.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("甲戌", ((TextView) ((LinearLayout) periods.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("8岁起运", ((TextView) dayun.findViewWithTag("dayun qidayun")).getText().toString());
        pages.setCurrentItem(2); // 性格分析, from live/bazi/detail
        TextView traits = activity.findViewById(R.id.baZiXingGeFenXiTeZheng);
        waitFor(() -> traits.getText().length() > 0);
        // The assertion message prints the whole text, so a mismatch shows what the analysis
        // actually said.
        assertTrue(traits.getText().toString(), traits.getText().toString().contains("己巳 丙子 丙寅 壬辰"));
    }

    @Test
    public void baziChartToSendLeavesThePageBelowItsTitleBarToTheChart() throws Exception {
        // as the room's bottom bar opens it for a seat's profile (with a send button), 1990-01-01 00:00 UTC
        LiveRouter.openBaziAnalyze(host(), 1, 631152000L, AnalyzeTypeEnum.BA_ZI_USER, 891);
        BaziActivity activity = (BaziActivity) started();
        waitFor(() -> ((TextView) ((LinearLayout) activity.findViewById(R.id.dayun_year_layout)).getChildAt(0)).getText().length() > 0);
        View page = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at a known 1080×1920, so the checks below
        // compare heights against that size: top_bar must stay under 480 px and base_container
        // must exceed 960 px.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        // the title bar with its send button keeps to a bar's height: the chart's place below it has the page
        assertTrue(activity.findViewById(R.id.top_bar).getHeight() < 1920 / 4);
        assertTrue(activity.findViewById(R.id.base_container).getHeight() > 1920 / 2);
    }

    @Test
    public void baziWithoutABirthdayAsksToFixTheProfile() {
        BaseDialogActivity from = host();
        // A birthday of -1 is the case with no birth date: the router only shows its toast and
        // starts no activity.
        LiveRouter.openBaziAnalyze(from, 1, -1L, AnalyzeTypeEnum.BA_ZI, 891);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(from.getString(R.string.live_room_fix_info), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tarotDetailShowsTheCardsTheUserDrew() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // blockingFirst waits for the request's first answer; the report saves the cards t3, t1
        // and t2, in that order, as the signed-in user's result.
        assertTrue(LiveRoomApi.reportTarotResult(app, "test", "401", "t3,t1,t2").blockingFirst().success());
        SeatUpUserProfileModel profile = LiveRoomApi.fetchSeatUpUserProfile(app, "test", "10001").blockingFirst().getData();
        // The result row is removed before the page opens, so the store keeps no row from this
        // test; the page is handed the profile fetched above.
        store.remove("live_tarot_results", "uid", "10001");
        LiveRouter.openTarotDetail(host(), profile);
        TarotDetailActivity activity = (TarotDetailActivity) started();
        waitFor(() -> activity.findViewById(R.id.tarot_card_1_content) != null);
        assertEquals("The Star（正位）", text(activity.getWindow().getDecorView(), R.id.tarot_card_1_content));
        assertEquals("The Fool（正位）", text(activity.getWindow().getDecorView(), R.id.tarot_card_2_content));
    }

    @Test
    public void roomServerListsTheMastersServices() throws Exception {
        signIn("20001");
        // as the apply form's theme row opens it
        LiveRouter.openRoomServer(host(), null, "20001", null, 567);
        RoomServerActivity activity = (RoomServerActivity) started();
        RecyclerView list = listWith(activity.getWindow().getDecorView(), 3);
        // the priority card first, then the master's two cards
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Love astrology", text(row(list, 2), R.id.server_title));
        // Confirming with no card chosen only shows the consultservice_choose toast and leaves the
        // page open.
        activity.findViewById(R.id.confirm_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.consultservice_choose), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void roomServerOfARoomPutsTheRoomsRecommendedServiceFirst() throws Exception {
        signIn("20001");
        // nothing in the app passes a room id yet: opened as the apply form opens it, with the room and its recommended service
        LiveRouter.openRoomServer(host(), "401", "20001", "s2", 567);
        RoomServerActivity activity = (RoomServerActivity) started();
        // Passing a room id makes the activity host RoomRecommendServerFragment in its container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.base_container) instanceof RoomRecommendServerFragment);
        RecyclerView list = listWith(activity.getWindow().getDecorView(), 3);
        // the priority card, then the room's recommended service before the master's other one
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Love astrology", text(row(list, 1), R.id.server_title));
        // The recommended row is told apart by its top title string.
        assertEquals(activity.getString(R.string.consultservice_recommend_tag_server), text(row(list, 1), R.id.server_top_title));
        assertEquals("Tarot reading", text(row(list, 2), R.id.server_title));
    }

    @Test
    public void roomServerDialogShowsTheChosenCards() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", "20001");
        bundle.putString("extra_server_id", "s2");
        bundle.putString("extra_live_id", "301");
        bundle.putString("extra_l_id", "401");
        // nothing in the app opens it yet: opened as the room opens its other dialog routes
        DialogFragment dialog = (DialogFragment) NavigationHelper.navigateWithBundle("/live/room_server_dialog", bundle);
        BaseDialogActivity room = host();
        dialog.show(room.getSupportFragmentManager(), "roomServer");
        // Idling runs the pending fragment transaction so that the dialog has a view before its
        // list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = listWith(dialog.getView(), 2);
        // the "recommended" header and the one card asked for
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Love astrology", text(row(list, 1), R.id.server_title));
    }

    @Test
    public void roomUserDialogShowsTheSeatQueue() throws Exception {
        JsonObject apply = new JsonObject();
        apply.addProperty("apply_id", "ap-queue");
        apply.addProperty("lid", "402");
        apply.addProperty("uid", "10001");
        apply.addProperty("nickname", "Demo user");
        apply.addProperty("question", "Will we meet again?");
        // One queued application in room 402, so the dialog for that room is expected to list it
        // alone.
        store.add("live_seat_applies", apply);
        try {
            IMRoomInfoModel room = new IMRoomInfoModel();
            room.setId("402");
            room.setLiveId("302");
            BaseDialogActivity from = host();
            LiveRouter.showDefaultRoomUserDialog(from, room);
            shadowOf(Looper.getMainLooper()).idle();
            // showDefaultRoomUserDialog adds the dialog under the tag routerRoomUser on the host's
            // fragment manager.
            Fragment dialog = from.getSupportFragmentManager().findFragmentByTag("routerRoomUser");
            RecyclerView list = listWith(dialog.getView(), 1);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Demo user", text(row(list, 0), R.id.name));
        } finally {
            store.remove("live_seat_applies", "apply_id", "ap-queue");
        }
    }

    @Test
    public void newUserDialogListsTheRoomsUsersAndAnEmptyRoom() throws Exception {
        BaseDialogActivity from = host();
        LiveRouter.showNewUserDialog(from, "401", "301");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = from.getSupportFragmentManager().findFragmentByTag("routerNewUser");
        // Room 401 has one new user plus the title row, hence the wait for two items.
        RecyclerView list = listWith(dialog.getView(), 2);
        // the title row, then the user
        assertEquals("1.Demo user", text(laidOutRow(list, 1), R.id.user_name));
        // A second host keeps the two routerNewUser dialogs apart; room 402 has no users, so
        // position 1 holds the empty view with its retry text.
        BaseDialogActivity other = host();
        LiveRouter.showNewUserDialog(other, "402", "302");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView empty = listWith(other.getSupportFragmentManager().findFragmentByTag("routerNewUser").getView(), 2);
        assertNotNull(row(empty, 1).findViewById(R.id.empty_retry_text));
    }

    @Test
    public void pkContributeListShowsTheSideOfTheMasterAskedFor() throws Exception {
        // as the PK bar opens it for the other master
        Bundle bundle = new Bundle();
        // extra_t_uid picks the master whose side is listed; for pk1 the store is expected to give
        // exactly one contributor, checked by nickname.
        bundle.putString("extra_t_uid", "20003");
        bundle.putString("pk_id", "pk1");
        bundle.putBoolean("isHost", false);
        bundle.putBoolean("isSelf", false);
        // The list is opened by URL through RouterNavigator, which starts
        // PKContributeListActivity.
        RouterNavigator.navigateToUrlWithArgs("/live/pk_contribute_list", bundle);
        PKContributeListActivity activity = (PKContributeListActivity) started();
        RecyclerView list = listWith(activity.getWindow().getDecorView(), 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Master Zhou", text(row(list, 0), R.id.tv_nickname));
    }

    @Test
    public void pkContributeListOfAnUnknownPkIsEmpty() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("extra_t_uid", "20003");
        // The store knows no PK with this id, so the page is expected to settle on its empty
        // status; the assertion inside waitFor is the test's only check.
        bundle.putString("pk_id", "pk-none");
        RouterNavigator.navigateToUrlWithArgs("/live/pk_contribute_list", bundle);
        PKContributeListActivity activity = (PKContributeListActivity) started();
        StatusView status = activity.findViewById(R.id.base_state_container);
        waitFor(() -> status.getViewStatus() == StatusView.STATUS_EMPTY);
    }
}
