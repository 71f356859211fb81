/*
 * Robolectric tests that open the answer module's screens, routes and tabs, then check what they
 * show and what they write to the Store of the backend that BackendServer starts. Before each
 * test, signedIn signs in as user 10001 with a token from that store. Tests that change store
 * rows, login flags or config flags put them back in finally blocks. Screens are either built from
 * an Intent or reached through opened, which runs the app's own navigation call. Replies arrive
 * off the main thread, so the polling loops alternate real sleeps with idling the paused main
 * looper.
 */
package com.lanvovo.dashi.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.answer.askquestion.AskQuestionActivity;
import com.lanvovo.dashi.answer.askquestion.BaziListActivity;
import com.lanvovo.dashi.answer.fortunetelling.activity.FastTestActivity;
import com.lanvovo.dashi.answer.fortunetelling.activity.FastTestNoFoundActivity;
import com.lanvovo.dashi.answer.fortunetelling.model.FastTestDetailHolder;
import com.lanvovo.dashi.answer.enums.QuestionTypeEnum;
import com.lanvovo.dashi.answer.main.ServerMainFragment;
import com.lanvovo.dashi.answer.main.baidu.BaiduServerMainFragment;
import com.lanvovo.dashi.answer.main.dashi.fragment.DaShiServerMainFragment;
import com.lanvovo.dashi.answer.main.model.ServerCategoryModel;
import com.lanvovo.dashi.answer.main.model.ServerServerListModel;
import com.lanvovo.dashi.answer.category.model.ServiceAreaTeacherModel;
import com.lanvovo.dashi.answer.category.activity.CategoryListActivity;
import com.lanvovo.dashi.answer.main.dashi.activity.DaShiCategoryTeacherListActivity;
import com.lanvovo.dashi.answer.main.model.ServerTopListAllModel;
import com.lanvovo.dashi.answer.category.model.ServerCategoryTeacherListModel;
import com.lanvovo.dashi.answer.toplistdetail.model.NormalModel;
import com.lanvovo.dashi.answer.chatsetting.activity.ChatSettingActivity;
import com.lanvovo.dashi.answer.chatsetting.model.RecordModel;
import com.lanvovo.dashi.answer.calldetail.CallDetailActivity;
import com.lanvovo.dashi.answer.order.model.ShopInfo;
import com.lanvovo.dashi.answer.shopdetail.ShopDetailActivity;
import com.lanvovo.dashi.answer.quesdetail.model.GoodTeacheInfoModelWraper;
import com.lanvovo.dashi.websocket.model.response.RoomUserModel;
import com.talvavan.lingjidashi.base.lib.utils.lunar.LunarDateDialog;
import com.lanvovo.dashi.answer.quesdetail.QuestionDetailActivity;
import com.lanvovo.dashi.answer.order.OrderActivity;
import com.lanvovo.dashi.answer.order.success.PayResultActivity;
import com.lanvovo.dashi.answer.report.ReportActivity;
import com.lanvovo.dashi.answer.reportlist.ReportListActivity;
import com.lanvovo.dashi.answer.reportlist.ReportModel;
import com.lanvovo.dashi.answer.quesdetail.model.AskInfoModelWraper;
import com.lanvovo.dashi.service.answer.AnswerService;
import com.lanvovo.dashi.service.answer.OrderTypeEnum;
import com.lanvovo.dashi.service.login.UserBaziInfoModel;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.StatusView;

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
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The answer jobs: the /answers/main provider and route table, the quick test, its "not found" wish and the ask page's checks, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {

    /**
     * The store the screens talk to: tests seed rows into it and read back what the screens wrote.
     * Rows a test adds or changes are removed or restored in finally, because later tests expect
     * the seeded data.
     */
    private Store store;

    /**
     * Runs before each test, so a test that switches to user 10002 or sets the teacher flag still
     * hands the next test a login as 10001. The context holder is set up first. The token comes
     * from the store's own login, so the screens' requests carry a token the store issued for that
     * uid.
     */
    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        // JUnit runs this after each test, including one that ended in a failed assertion, so work
        // that test started is settled either way.
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 times, giving up after roughly 5 s. Each round sleeps 50 ms of real time for
     * the backend's threads, then runs whatever they posted to the paused main looper. The
     * condition is checked once more after the loop, so it passes if it turned true in the last
     * round; otherwise the assertion fails with its message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Buttons ignore a second tap within a second (the app's click guards). */
    private static void afterTheClickGuard() throws InterruptedException {
        // Both clocks move past one second. The sleep advances real time by 1100 ms, and idleFor
        // advances the main looper's clock by 2 s while running its tasks. Without this, the next
        // performClick or touch would be dropped as a repeat of the one before.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void providerGivesTheConsultTabAndEveryRouteHasItsScreen() {
        // The provider path yields an object rather than a screen; a null or an object of another
        // type fails the cast or the two checks after it.
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        assertNotNull(service);
        assertEquals(ServerMainFragment.class.getName(), service.getServerFragment());
        // Each pair holds a route path and its destination class name relative to the module
        // package; the loop prefixes com.lanvovo.dashi.answer. before comparing.
        String[][] routes = {
                {"/answer/normal_question", "askquestion.AskQuestionActivity"},
                {"/answer/quick_normal_question", "askquestion.ChooseQuestionActivity"},
                {"/answer/add_bazi", "askquestion.AddBaziActivity"},
                {"/answer/bazi_list", "askquestion.BaziListActivity"},
                {"/answer/eight_tray", "chat.EightTrayActivity"},
                {"/answer/ask_teacher_list", "category.activity.TeacherListActivity"},
                {"/answer/category_server_list", "category.activity.CategoryListActivity"},
                {"/answer/dashi_category_teacher_list", "main.dashi.activity.DaShiCategoryTeacherListActivity"},
                {"/answer/new_famous_list", "category.activity.NewFamousActivity"},
                {"/answer/top_teacher_list", "toplistdetail.TopListActivity"},
                {"/answer/hotconsult_detail", "main.baidu.HotConsultDetailActivity"},
                {"/answer/chat_room", "chat.ChatActivity"},
                {"/answer/chat_room_living", "chat.ChatLivingActivity"},
                {"/answer/teacher_assistant", "fastask.TeacherAssistantActivity"},
                {"/answer/mine/order", "order.OrderActivity"},
                {"/answer/mine/detail/detail", "quesdetail.QuestionDetailActivity"},
                {"/answer/mine/detail/press", "order.operate.PressActivity"},
                {"/answer/history", "order.list.CallRecordListActivity"},
                {"/answer/assess", "assess.AssessListActivity"},
                {"/answer/assess_live", "assess.AssessListDialogActivity"},
                {"/answer/complain", "complain.ComplainActivity"},
                {"/answer/complain_process", "complain.ComplainProcessActivity"},
                {"/answer/user_refund", "refund.RefundActivity"},
                {"/answer/report_list", "reportlist.ReportListActivity"},
                {"/answer/report_teacher", "report.ReportActivity"},
                {"/answer/apply_teacher_ansques", "jointeacher.ApplyAsTeaActivity"},
                {"/answers/fast_test", "fortunetelling.activity.FastTestActivity"},
                {"/answers/fast_test_nofound", "fortunetelling.activity.FastTestNoFoundActivity"},
                {"/answers/fast_test_payresult", "order.success.PayResultActivity"},
        };
        for (String[] route : routes) {
            Postcard card = ARouter.getInstance().build(route[0]);
            // completion fills the postcard's destination from ARouter's loaded route table
            // without starting anything. A path with no entry throws here, so a missing route
            // fails at the path that lacks it.
            LogisticsCenter.completion(card);
            // The path is the assertion message, so a wrong destination names the route it belongs
            // to.
            assertEquals(route[0], "com.lanvovo.dashi.answer." + route[1], card.getDestination().getName());
        }
    }

    @Test
    public void quickTestShowsTheTestAndItsEvaluations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastTestActivity.class);
        // Quick test id 7 picks the seeded test whose title and two evaluations are checked below.
        intent.putExtra("extra_fast_test_id", 7);
        Activity activity = Robolectric.buildActivity(FastTestActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // The list is filled from the backend's reply, so both a null adapter and an empty one
        // count as not loaded yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RAdapter adapter = (RAdapter) list.getAdapter();
        // The detail holder is expected as the first item. The evaluations are counted by type, so
        // the holder and any other row kinds stay out of the count of 2.
        FastTestDetailHolder detail = (FastTestDetailHolder) adapter.getItems().get(0);
        assertEquals("Love in the coming year", detail.getDetail().getTitle());
        long evaluations = adapter.getItems().stream()
                .filter(o -> o instanceof com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel).count();
        assertEquals(2, evaluations);
    }

    @Test
    public void aWishForAMissingTestIsSentAndAnEmptyOneRefused() throws Exception {
        // Built without extras; the content field starts empty, which the first commit must
        // refuse.
        Activity activity = Robolectric.buildActivity(FastTestNoFoundActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap comes with no text, so the expected result is the answer_ask_write toast
        // and still no feedback row.
        activity.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_ask_write), ShadowToast.getTextOfLatestToast());
        assertTrue(store.items("feedbacks").isEmpty());

        ((EditText) activity.findViewById(R.id.et_content)).setText("A test on careers");
        // The refused tap started the click guard, so the real commit waits past it.
        afterTheClickGuard();
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !store.items("feedbacks").isEmpty());
        // Both are awaited: the stored row shows the request arrived, and isFinishing shows the
        // page acted on the reply.
        waitFor(activity::isFinishing);
        JsonObject wish = store.items("feedbacks").get(0);
        assertEquals("A test on careers", wish.get("content").getAsString());
        // The uid comes from the login set in signedIn, not from anything typed on the page.
        assertEquals("10001", wish.get("uid").getAsString());
    }

    @Test
    public void anEmptyQuestionIsRefusedBeforeAnyOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class);
        // The master's uid the question would be ordered with. No question text is typed in this
        // test, so the page has to refuse before any order exists.
        intent.putExtra("extra_teacher_uid", "20001");
        Activity activity = Robolectric.buildActivity(AskQuestionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counted before the tap, so the final check compares against the same number, whatever
        // question orders earlier tests left in the store.
        int orders = store.where("orders", "kind", "question").size();
        // Both views must be visible with a height; otherwise the click below could land on a view
        // squeezed out of the layout and prove nothing.
        assertTrue("the question and the ask button are laid out", laidOut(activity.findViewById(R.id.commit))
                && laidOut(activity.findViewById(R.id.question)));
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected toast is the base_question_tip_at_least2 string, and the order count must
        // be unchanged.
        assertEquals(activity.getString(R.string.base_question_tip_at_least2),
                ShadowToast.getTextOfLatestToast());
        assertEquals(orders, store.where("orders", "kind", "question").size());
    }

    @Test
    public void askingFromTheMastersPageEndsInAnUnpaidOrderAtHisPriceAndThePaySheet() throws Exception {
        // opened runs routerAskNormalQuestion the way a master's page does, with source
        // "teacher_page". It then builds the activity that call started, using that intent's
        // extras.
        Activity page = opened(() -> answers().routerAskNormalQuestion("20001", null, "teacher_page"));
        assertEquals(AskQuestionActivity.class, page.getClass());
        // The price text is polled until it contains 24, the price the order must carry once
        // created.
        waitFor(() -> ((android.widget.TextView) page.findViewById(R.id.server_price)).getText().toString().contains("24"));
        waitFor(() -> !rows(page.findViewById(R.id.bazi_list)).isEmpty()); // the profiles came (R.id.bazi is visible from the start)
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) page.findViewById(R.id.question)).setText("Will I move to the coast next spring?");
        page.findViewById(R.id.commit).performClick();
        // Orders are found by the exact typed question, so orders left by other tests cannot
        // match.
        waitFor(() -> !store.where("orders", "ask", "Will I move to the coast next spring?").isEmpty());
        JsonObject order = store.where("orders", "ask", "Will I move to the coast next spring?").get(0);
        assertEquals("24", order.get("amount").getAsString()); // the master's final ask price
        assertEquals("20001", order.get("teacher_uid").getAsString());
        assertEquals("Li Wei", order.get("user_name").getAsString()); // the chosen birth profile
        // The order is created unpaid; payment belongs to the pay sheet awaited next.
        assertEquals(false, order.get("paid").getAsBoolean());
        // peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
        // takes it to read its class.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(com.lanvovo.dashi.pay.internal.PayActivity.class.getName(), sheet.getComponent().getClassName());
    }

    @Test
    public void deletingAProfileOnTheAskPageTakesItOffTheListAndTheQuestionKeepsThePickedOne() throws Exception {
        // three more complete profiles, added in this order (the page lists the newest first)
        String[][] added = {{"b-first", "Zhao Lei"}, {"b-picked", "Sun Li"}, {"b-gone", "Wang Fang"}};
        for (String[] p : added) {
            JsonObject profile = new JsonObject();
            // Each added profile carries a birth hour, province and city.
            // baziListShowsTheUsersCompleteProfiles shows that a profile lacking these is left off
            // the list.
            for (String[] f : new String[][]{{"id", p[0]}, {"user_id", "10001"}, {"user_name", p[1]}, {"birthday", "1992-03-04"},
                    {"hours", "10"}, {"province", "Guangdong"}, {"city", "Shenzhen"}}) profile.addProperty(f[0], f[1]);
            // Stored before the page opens, so its first load already includes them.
            store.add("user_bazi", profile);
        }
        try {
            Activity page = opened(() -> answers().routerAskNormalQuestion("20001", null, "teacher_page"));
            RecyclerView list = page.findViewById(R.id.bazi_list);
            // Four rows: the user's one seeded complete profile plus the three added here.
            waitFor(() -> rows(list).size() == 4);
            // the user scrolls the list to Sun Li (it shows two rows), picks her, then deletes Wang Fang, listed just above her
            int at = 0;
            while (!"Sun Li".equals(((UserBaziInfoModel) rows(list).get(at)).getUserName())) at++;
            // Scrolling brings the row on screen so findViewHolderForAdapterPosition has a holder
            // for it; a row that is not laid out has none.
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            omc.tz.sxcmj.Touch.on(list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.bazi_layout));
            // Picking started the click guard; without this pause the delete touch would be
            // dropped.
            afterTheClickGuard();
            omc.tz.sxcmj.Touch.on(list.findViewHolderForAdapterPosition(at - 1).itemView.findViewById(R.id.delete));
            // Three rows once the delete reply lands; the store lookup then shows the row is gone
            // at the backend too, not just from the screen.
            waitFor(() -> rows(list).size() == 3);
            assertEquals(null, store.find("user_bazi", "id", "b-gone"));
            // the question is ordered with the profile she picked
            ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
            ((EditText) page.findViewById(R.id.question)).setText("Should I sign the lease this month?");
            page.findViewById(R.id.commit).performClick();
            waitFor(() -> !store.where("orders", "ask", "Should I sign the lease this month?").isEmpty());
            // Deleting the row above the picked one must not move the selection, so the order
            // names the picked profile.
            assertEquals("Sun Li", store.where("orders", "ask", "Should I sign the lease this month?").get(0).get("user_name").getAsString());
        } finally {
            // Runs even when an assertion fails, so the three extra profiles never reach other
            // tests.
            for (String[] p : added) store.remove("user_bazi", "id", p[0]); // 10001's profiles as the other tests know them
        }
    }

    @Test
    public void quickAskOffersTheTypesQuestionsAndTheChosenOneIsOrderedWithTheProfile() throws Exception {
        // No first argument, master 20001 and category "6"; the page lists that category's
        // prepared questions.
        Activity page = opened(() -> answers().routerQuickAskNormalQuestion(null, "20001", "6"));
        RecyclerView list = page.findViewById(R.id.normal_ques_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3); // the career questions
        // The adapter reports three items even in a list with no room. showsRows checks that a row
        // was actually laid out with a height.
        assertTrue("the questions show", showsRows(list));
        // No question is tapped, so the test expects the first one offered to be ordered; its text
        // is how the order is found later.
        String chosen = ((com.lanvovo.dashi.answer.askquestion.model.QuesItemModel) rows(list).get(0)).getContent();
        Activity profiles = opened(() -> page.findViewById(R.id.next).performClick());
        // One row: the user's only complete profile.
        waitFor(() -> rows(profiles.findViewById(R.id.bazi_list)).size() == 1);
        // Next on the profile page places the order with the question offered earlier; nothing is
        // typed.
        profiles.findViewById(R.id.next).performClick();
        waitFor(() -> !store.where("orders", "ask", chosen).isEmpty());
        assertEquals("20001", store.where("orders", "ask", chosen).get(0).get("teacher_uid").getAsString());
    }

    @Test
    public void birthplacePickerOfANewProfileStartsAtTheAssetsGuangdong() throws Exception {
        // Opens the add-profile form through AnswerRouter and builds the activity it starts.
        Activity page = opened(AnswerRouter::openAddBazi);
        page.findViewById(R.id.birthplace_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataView picker =
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.wheel_data_view);
        // Until the wheels have their data, getCity throws NullPointerException, which counts here
        // as not loaded yet.
        waitFor(() -> {
            try {
                return "广州市".equals(picker.getCity());
            } catch (NullPointerException notLoadedYet) {
                return false;
            }
        });
        assertEquals("广东省", picker.getProvince());
        shadowOf(Looper.getMainLooper()).idle(); // the city's wheel stands beside the province's
        // The city wheel's left edge must not lie left of the province wheel's right edge. For
        // example, a province wheel ending at 540 px and a city wheel starting at 540 px passes.
        assertTrue(picker.findViewById(R.id.wv_city).getLeft() >= picker.findViewById(R.id.wv_province).getRight());
    }

    @Test
    public void aNewBirthProfileIsSavedWithItsNameAndPlaceAndIsOfferedForAQuestion() throws Exception {
        // the signed-in user's profile, loaded as the app does at sign-in (the form saves for a loaded user only)
        com.lanvovo.dashi.service.login.persistence.UserViewModelFactory.newInstance()
                .create(com.lanvovo.dashi.service.login.persistence.UserViewModel.class).loadUser(LoginStore.getToken(), true).blockingGet();
        try {
            // The steps sit in their own method so this finally cleans up wherever they fail.
            addAndAskWithANewProfile();
        } finally {
            store.remove("user_bazi", "user_name", "Zhang Min"); // 10001's profiles as the other tests know them
            LoginStore.setUserCloudId("");
        }
    }

    private void addAndAskWithANewProfile() throws Exception {
        // the ask page with the user's profile listed: 添加, touched, opens the form
        Activity page = opened(() -> answers().routerAskNormalQuestion("20001", null, "teacher_page"));
        // One row: the seeded complete profile, before the new one exists.
        waitFor(() -> rows(page.findViewById(R.id.bazi_list)).size() == 1);
        // add_bazi is touched rather than clicked; opened catches the form it starts.
        Activity form = opened(() -> omc.tz.sxcmj.Touch.on(page.findViewById(R.id.add_bazi)));
        // Three label children show the form has its data before any field is filled.
        waitFor(() -> ((android.view.ViewGroup) form.findViewById(R.id.tag_layout)).getChildCount() == 3); // the labels came
        assertNotNull(((android.widget.ImageView) form.findViewById(R.id.close)).getDrawable());
        ((EditText) form.findViewById(R.id.name_value)).setText("Zhang Min");
        // Female is chosen here and checked later as gender 0 in the saved row.
        form.findViewById(R.id.female_radio_btn).performClick();
        form.findViewById(R.id.birthday_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LunarDateDialog date = (LunarDateDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The date view is set directly instead of its wheels being turned; the confirm button
        // then carries the date into the form.
        date.getDateView().setDate(0, 1992, 3, 14, 9);
        date.findViewById(R.id.lunar_date_confirm_btn).performClick();
        form.findViewById(R.id.birthplace_value).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.talvavan.lingjidashi.base.lib.utils.rx.location.WheelDataView place =
                org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.wheel_data_view);
        waitFor(() -> {
            try {
                return "广州市".equals(place.getCity());
            } catch (NullPointerException notLoadedYet) {
                return false;
            }
        });
        // Confirms the first loaded province and city, which the saved row must hold.
        omc.tz.sxcmj.Touch.on(place.findViewById(R.id.bt_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // After the date and place dialogs, the commit tap waits past the click guard.
        afterTheClickGuard();
        form.findViewById(R.id.commit).performClick();
        // Found by the new name, the same key the caller's finally uses to remove it.
        waitFor(() -> store.find("user_bazi", "user_name", "Zhang Min") != null);
        JsonObject saved = store.find("user_bazi", "user_name", "Zhang Min");
        assertEquals("10001", saved.get("user_id").getAsString());
        assertEquals("Zhang Min", saved.get("user_name").getAsString());
        assertEquals("广东省", saved.get("province").getAsString());
        assertEquals("广州市", saved.get("city").getAsString());
        assertEquals(0, saved.get("gender").getAsInt()); // female, as chosen
        // The form closes after saving, and the ask page then shows two rows.
        waitFor(form::isFinishing);

        // the ask page offers it, and the question is ordered with it
        waitFor(() -> rows(page.findViewById(R.id.bazi_list)).size() == 2);
        assertEquals("Zhang Min", ((UserBaziInfoModel) rows(page.findViewById(R.id.bazi_list)).get(0)).getUserName()); // newest first
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) page.findViewById(R.id.question)).setText("Is spring a good time to move house?");
        page.findViewById(R.id.commit).performClick();
        waitFor(() -> !store.where("orders", "ask", "Is spring a good time to move house?").isEmpty());
        // No profile was tapped on the ask page, yet the order is expected to name the new
        // profile.
        assertEquals("Zhang Min", store.where("orders", "ask", "Is spring a good time to move house?").get(0).get("user_name").getAsString());
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null); // the pay sheet it opens
    }

    @Test
    public void questionDetailShowsTheAskersQuestionOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        // q1 is read first as user 10001; the second half shows that user 10002 gets nothing for
        // it.
        intent.putExtra("extra_question_id", "q1");
        intent.putExtra("extra_ask_type", QuestionTypeEnum.NORMAL);
        Activity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AskInfoModelWraper row = (AskInfoModelWraper) ((RAdapter) list.getAdapter()).getItems().get(0);
        assertEquals("Will I move to the coast this year?", row.getQuesInfoModel().getAsk().getAskText());
        assertTrue("the detail shows its rows", showsRows(list));

        // another user gets no detail: the page shows its error state
        LoginStore.setUid("10002");
        LoginStore.setToken(store.login("10002"));
        Activity other = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RecyclerView otherList = other.findViewById(R.id.base_refresh_list);
        // Nothing should appear for this user, so there is no condition to poll for. A fixed 500
        // ms sleep gives the request time to return before the looper is idled and the list
        // checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Either no adapter or an empty one counts as no detail shown.
        assertTrue(otherList.getAdapter() == null || otherList.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAnsweredQuestionOffersItsFollowUp() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("extra_question_id", "q1");
        intent.putExtra("extra_ask_type", QuestionTypeEnum.NORMAL);
        // Opened only to wait until the backend has served q1, so the stored row read next is
        // there.
        RecyclerView first = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get().findViewById(R.id.base_refresh_list);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getItemCount() > 0); // the backend has its questions
        JsonObject seeded = store.find("questions", "id", "q1");
        // The seeded ask is deep-copied, so the two flags are set on the copy only and seeded
        // keeps the values written back in finally.
        JsonObject ask = seeded.getAsJsonObject("ask").deepCopy(), change = new JsonObject();
        ask.addProperty("allow_press", true);
        ask.addProperty("press_over", 1);
        change.add("ask", ask);
        // change holds the whole copied ask with allow_press true and press_over 1, so the other
        // ask fields keep their seeded values.
        store.update("questions", "id", "q1", change);
        try {
            // q1 is answered: 去追问 is offered under it
            Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
            // shown needs the text laid out with a height, so a follow-up button that exists but
            // is hidden or collapsed does not count.
            waitFor(() -> shown(detail.getWindow().getDecorView(), R.id.operation_left, detail.getString(R.string.answer_toask)) != null);
        } finally {
            store.update("questions", "id", "q1", seeded);
        }
    }

    @Test
    public void hotConsultationsOnTheirOnlyPageAskForNoMore() throws Exception {
        Activity activity = Robolectric.buildActivity(com.lanvovo.dashi.answer.main.baidu.HotConsultDetailActivity.class).setup().get();
        // the footer the app's start gives every list (its main process's refresh styles)
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.base_refresh_layout))
                .setRefreshFooter(new com.talvavan.lingjidashi.base.lib.list.refresh.LRefreshFooter(activity));
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // Polled until the first page has rows, before the footer's state is read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // the backend's three masters fill its one page (of 20): the footer says there is no more
        assertTrue(activity.findViewById(R.id.footer_load_more_load_end_view).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void baziListShowsTheUsersCompleteProfiles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaziListActivity.class);
        intent.putExtra("extra_teacher_uid", "20001");
        Activity activity = Robolectric.buildActivity(BaziListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bazi_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Cast to MultiTypeAdapter to read the items the list was given, whether or not they are
        // laid out.
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // the profile without birth hour and place is left out
        assertEquals(1, rows.size());
        assertEquals("Li Wei", ((UserBaziInfoModel) rows.get(0)).getUserName());
    }

    @Test
    public void reportingAMasterNeedsAReasonText() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("extra_teacher_uid", "20001");
        Activity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The commit button is polled for both existence and visibility before the first tap.
        waitFor(() -> activity.findViewById(R.id.reason_commit) != null
                && activity.findViewById(R.id.reason_commit).getVisibility() == android.view.View.VISIBLE);
        // First tap with no reason: the answer_chat_feed_back_hint toast is expected, and the
        // reports stay empty.
        activity.findViewById(R.id.reason_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_chat_feed_back_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(store.items("reports").isEmpty());

        ((EditText) activity.findViewById(R.id.reason)).setText("Asked for payment outside the app");
        // The refused tap started the click guard; the real commit waits past it.
        afterTheClickGuard();
        activity.findViewById(R.id.reason_commit).performClick();
        waitFor(() -> !store.items("reports").isEmpty());
        waitFor(activity::isFinishing);
        JsonObject report = store.items("reports").get(0);
        assertEquals("20001", report.get("teacher_id").getAsString());
        // No tag is tapped in this test, so the expected tag name is one the page chose itself.
        assertEquals("Rude", report.get("tag_name").getAsString());
        assertEquals("10001", report.get("uid").getAsString());
        // Read after the stored row and the finish, so it is the page's reply to the successful
        // report.
        assertEquals("Report received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportListShowsTheMastersReportsForThisUserOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class);
        // ext_data carries the master's uid whose reports are listed.
        intent.putExtra("ext_data", "20001");
        Activity activity = Robolectric.buildActivity(ReportListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // One row: the one report by this user about this master.
        assertEquals(1, rows.size());
        assertEquals("Career reading", ((ReportModel) rows.get(0)).getServiceName());
    }

    @Test
    public void payResultLeadsToTheQuestionOrders() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
        // The flag marks the result page as reached from a normal question, which decides where
        // go_order leads.
        intent.putExtra("extra_from_normal_question", true);
        Activity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared, so the loop below returns the activity the tap started and not one from
        // building the page.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.go_order).performClick();
        Intent started = null;
        // The same wait as in opened: up to 100 rounds of 20 ms, about 2 s.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // the route's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        // -1 is returned when the extra is missing, which would not match the QUESTION code.
        assertEquals(OrderTypeEnum.QUESTION.getCode(), started.getIntExtra("extra_order_type", -1));
    }

    /** Stands for the home screen that hosts the consult tab (home is another part's module). */
    public static class TabHost extends com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity {
        @Override
        public int getLayoutId() {
            // Returns -1 as the layout id. Tests using this host either add a fragment into
            // android.R.id.content or set their own content view.
            return -1;
        }

        @Override
        public void onBindView(android.view.View view) {
        }

        @Override
        public void onLoadData() {
        }
    }

    /** Runs what the app does to open a screen, then builds the activity it started, with the extras it was given. */
    private static Activity opened(Runnable open) throws InterruptedException {
        // Cleared, so only an activity that open starts is picked up below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        open.run();
        Intent started = null;
        // The start may come from ARouter's pool threads, so each round of about 20 ms also idles
        // the main looper where it is posted. The loop gives up after 100 rounds.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // the route's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("nothing was opened", started);
        try {
            // The intent's component names the class. asSubclass rejects a class that is not an
            // Activity, and reusing the same intent hands the built activity every extra the app
            // put in.
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an assertion error rather than a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Whether the list lays its rows out on the screen (a list of 0 px lays none out). */
    private static boolean showsRows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // getChildCount counts laid-out rows only, not adapter items. So the check fails for a
        // list whose items exist but whose first row has no height.
        return list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0;
    }

    /** Whether the view is shown with a height (a view squeezed out by another one has 0 px). */
    private static boolean laidOut(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        return view.isShown() && view.getHeight() > 0;
    }

    private static List<?> rows(RecyclerView list) {
        // A list with no adapter yet reads as empty, so callers can poll before data arrives; the
        // cast expects a MultiTypeAdapter.
        return list.getAdapter() == null ? java.util.Collections.emptyList() : ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /** The names of the masters in a list of teacher rows. */
    private static List<String> masters(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object row : rows(list)) {
            // Three row types carry masters, each read through its own getter; rows of any other
            // type add no name.
            if (row instanceof ServerCategoryTeacherListModel.CategoryItem) {
                names.add(((ServerCategoryTeacherListModel.CategoryItem) row).getTeacher().getNickname());
            } else if (row instanceof NormalModel) {
                names.add(((NormalModel) row).getUser().getNickname());
            } else if (row instanceof com.lanvovo.dashi.service.home.HomeRecommModel) {
                names.add(((com.lanvovo.dashi.service.home.HomeRecommModel) row).getNickname());
            }
        }
        // Names keep the list's order, which the best-first and most-popular checks compare.
        return names;
    }

    /** The first list under this view that shows rows. */
    private static RecyclerView shownList(android.view.View root) {
        // Depth-first, parent before children in child order. The first RecyclerView holding items
        // wins, and empty lists are passed over.
        if (root instanceof RecyclerView && !rows((RecyclerView) root).isEmpty()) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = shownList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static AnswerService answers() {
        // Looked up at each call, so the version flags a test has just changed decide which
        // fragment name getServerFragment returns.
        return (AnswerService) NavigationHelper.navigate("/answers/main");
    }

    @Test
    public void consultTabShowsTheBackendsCategoriesAndRankings() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        // The fragment is created from the class name the service gives, the same way a host
        // would.
        Fragment tab = Fragment.instantiate(host, answers().getServerFragment());
        // commitNow attaches it synchronously, so its list can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.base_refresh_list);
        // The list fills from several replies, so the category row is found by type rather than by
        // position.
        waitFor(() -> rows(list).stream().anyMatch(o -> o instanceof ServerCategoryModel));
        ServerCategoryModel categories = (ServerCategoryModel) rows(list).stream()
                .filter(o -> o instanceof ServerCategoryModel).findFirst().get();
        assertEquals("Love", categories.getTop().get(0).getName());
        // Four top categories, the first one Love.
        assertEquals(4, categories.getTop().size());
        ServerTopListAllModel rankings = (ServerTopListAllModel) rows(list).stream()
                .filter(o -> o instanceof ServerTopListAllModel).findFirst().get();
        assertEquals("Master Lin", rankings.getEvaluation().get(0).getNickname());
        assertEquals("Master Zhou", rankings.getPopularity().get(0).getNickname());
        // the recommended-service block asks for the masters of its first four categories once shown
        ServerServerListModel service = (ServerServerListModel) rows(list).stream()
                .filter(o -> o instanceof ServerServerListModel).findFirst().get();
        // Half a second of looper time lets the block be laid out and shown; per the comment
        // above, that is when it asks for masters.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // newItems is keyed by category id. "5" is expected to arrive with its masters, while "8",
        // not among the first four, is never requested.
        waitFor(() -> service.getNewItems().containsKey("5"));
        assertEquals("Master Lin", service.getNewItems().get("5").get(0).getTeacher().getNickname());
        assertTrue(!service.getNewItems().containsKey("8"));
    }

    @Test
    public void aCategorysMasterListShowsItsMastersBestFirstAndAnEmptyOneSaysSo() throws Exception {
        // Category "5" lists its two masters; category "8" has none, and its page shows the empty
        // status.
        Activity activity = opened(() -> answers().routerCategotyList("5"));
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> !rows(list).isEmpty());
        assertEquals(java.util.Arrays.asList("Master Lin", "Master Zhou"), masters(list));

        Activity none = opened(() -> answers().routerCategotyList("8"));
        StatusView status = none.findViewById(R.id.base_state_container);
        // Polled until the status view switches to empty, since it starts in another state before
        // the reply.
        waitFor(() -> status.getViewStatus() == StatusView.STATUS_EMPTY);
    }

    @Test
    public void famousMastersListShowsOnlyTheFamous() throws Exception {
        // With true as the argument, the list holds only the famous masters, in the backend's
        // order.
        Activity activity = opened(() -> answers().routerNewFamous(true));
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> !rows(list).isEmpty());
        assertEquals(java.util.Arrays.asList("Master Lin", "Master Chen"), masters(list));
    }

    @Test
    public void rankingOpensOnTheAskedBoardInItsOrder() throws Exception {
        // Opens the "day" board sorted by "popularity".
        Activity activity = opened(() -> answers().routerTopList("day", "popularity"));
        android.view.View root = activity.findViewById(android.R.id.content);
        // The ranking screen holds several lists; shownList returns the first with rows and is
        // polled until one has loaded.
        waitFor(() -> shownList(root) != null);
        RecyclerView list = shownList(root);
        // The first row's sort type confirms the asked board is the one shown.
        assertEquals("popularity", ((NormalModel) rows(list).get(0)).getSortType());
        assertEquals(java.util.Arrays.asList("Master Zhou", "Master Lin", "Master Chen"), masters(list));
        assertTrue("the board shows its rows", showsRows(list));
    }

    @Test
    public void hotConsultationsListTheMastersMostPopularFirst() throws Exception {
        // Reached through its route, the same entry checked in the provider test's table.
        Activity activity = opened(() -> NavigationHelper.navigate("/answer/hotconsult_detail"));
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> !rows(list).isEmpty());
        // Most popular first, the same order as the popularity board.
        assertEquals(java.util.Arrays.asList("Master Zhou", "Master Lin", "Master Chen"), masters(list));
    }

    @Test
    public void baziChartNeedsANameAndGivesTheChatTheBirthAndSex() throws Exception {
        FragmentActivity chat = Robolectric.buildActivity(TabHost.class).setup().get();
        // Opened with request code 1 from the host, so the tray has a caller to return its result
        // to.
        Activity tray = opened(() -> NavigationHelper.navigateForResult(chat, "/answer/eight_tray", 1, new android.os.Bundle()));
        shadowOf(Looper.getMainLooper()).idle();
        // No name yet: the send tap is expected to show the base_name_tip toast and leave the tray
        // open.
        tray.findViewById(R.id.tv_send_to_teacher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tray.getString(R.string.base_name_tip), ShadowToast.getTextOfLatestToast());

        ((EditText) tray.findViewById(R.id.et_name)).setText("Li Wei");
        tray.findViewById(R.id.tv_man).performClick();
        tray.findViewById(R.id.et_birthday).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LunarDateDialog picker = (LunarDateDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's month 5 is compared below with Calendar.MAY, whose value is 4, so the
        // picker's months are expected to count from 1. The leading 0 is passed as it stands.
        picker.getDateView().setDate(0, 1990, 5, 1, 8);
        picker.findViewById(R.id.lunar_date_confirm_btn).performClick();
        // The refused send started the click guard; the second send waits past it.
        afterTheClickGuard();
        tray.findViewById(R.id.tv_send_to_teacher).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tray.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tray).getResultCode());
        Intent result = shadowOf(tray).getResultIntent();
        // 1 is the expected gender after tapping tv_man.
        assertEquals(1, result.getIntExtra("extra_gender", -1));
        java.util.Calendar birth = java.util.Calendar.getInstance();
        // clear zeroes every field, milliseconds included; set alone would keep the current time's
        // milliseconds and spoil the comparison.
        birth.clear();
        birth.set(1990, java.util.Calendar.MAY, 1, 8, 0, 0);
        // The extra is in seconds, so the expected value is the millisecond time divided by 1000,
        // built in Calendar.getInstance's default zone.
        assertEquals(birth.getTimeInMillis() / 1000L, result.getLongExtra("extra_birthday", 0));
    }

    /** The extras the chat page's "more" button gives the settings screen. */
    private static Intent chatSettings(String roomId) {
        // ext_data holds the room's other party parsed from JSON, ext_data_1 the room id and
        // ext_data_2 false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatSettingActivity.class);
        intent.putExtra("ext_data", new com.google.gson.Gson().fromJson(
                "{\"id\":\"20001\",\"nickname\":\"Master Lin\",\"job_title\":\"Tarot reader\"}", RoomUserModel.class));
        intent.putExtra("ext_data_1", roomId);
        intent.putExtra("ext_data_2", false);
        return intent;
    }

    @Test
    public void chatSettingsPinTheRoomAtTheBackendAndAMasterIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(ChatSettingActivity.class, chatSettings("room1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The nickname and job title are joined with " | ".
        assertEquals("Master Lin | Tarot reader", ((android.widget.TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        activity.findViewById(R.id.silence_switch).performClick();
        // The tap reaches the store as a room_tops row with is_top "1" and the user's uid, and the
        // page sets RESULT_OK.
        waitFor(() -> store.find("room_tops", "room_id", "room1") != null);
        assertEquals("1", store.find("room_tops", "room_id", "room1").get("is_top").getAsString());
        assertEquals("10001", store.find("room_tops", "room_id", "room1").get("uid").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // a master gets a tip instead, and the switch goes back off
        LoginStore.setTeacher(true);
        try {
            Activity master = Robolectric.buildActivity(ChatSettingActivity.class, chatSettings("room2")).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            master.findViewById(R.id.silence_switch).performClick();
            // A refusal leaves no row to poll for, so a fixed 300 ms gives any request time to
            // arrive before the store is checked.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(store.where("room_tops", "room_id", "room2").isEmpty());
            // the tip (a request of the first page may make a later dialog)
            assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                    && d instanceof com.talvavan.lingjidashi.base.lib.view.dialog.ConfirmSingleDialog));
        } finally {
            LoginStore.setTeacher(false);
        }
    }

    @Test
    public void chatRecordsFromTheSettingsShowTheConsultationsWithThatMaster() throws Exception {
        Activity settings = Robolectric.buildActivity(ChatSettingActivity.class, chatSettings("room1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The rl_look tap leads to the records screen, which opened catches and builds.
        Activity records = opened(() -> settings.findViewById(R.id.rl_look).performClick());
        RecyclerView list = records.findViewById(R.id.base_refresh_list);
        waitFor(() -> !rows(list).isEmpty());
        // One record: the chat in room1 with this master.
        assertEquals(1, rows(list).size());
        RecordModel record = (RecordModel) rows(list).get(0);
        assertEquals("room1", record.getRoomId());
        assertEquals("Love reading", record.getServiceName());
    }

    @Test
    public void goodsDetailShowsTheGoodsAndOtherMastersRecommended() throws Exception {
        // as the shop order row passes it: the whole order under "ext_data"
        ShopInfo goods = new com.google.gson.Gson().fromJson("{\"order_id\":\"o9\",\"amount\":\"99.00\","
                + "\"goods\":{\"title\":\"Crystal bracelet\",\"image\":\"\"},\"teacher\":{\"uid\":\"20001\",\"nickname\":\"Master Lin\"}}", ShopInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class);
        intent.putExtra("ext_data", goods);
        Activity activity = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // More than two rows: the goods row plus at least two recommended masters.
        waitFor(() -> rows(list).size() > 2);
        // The goods row comes first and keeps the order id it was given.
        assertEquals("o9", ((ShopInfo) rows(list).get(0)).getOrderId());
        List<String> recommended = new java.util.ArrayList<>();
        for (Object row : rows(list)) {
            if (row instanceof GoodTeacheInfoModelWraper) recommended.add(((GoodTeacheInfoModelWraper) row).getTeacher().getNickname());
        }
        // The expected list leaves out the nickname of the order's own teacher.
        assertEquals(java.util.Arrays.asList("Master Chen", "Master Zhou"), recommended);
    }

    /** The consult tab as the home screen hosts it, once its rows have come. */
    private static FragmentActivity consultTab() throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        Fragment tab = Fragment.instantiate(host, answers().getServerFragment());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = host.findViewById(R.id.base_refresh_list);
        // Waits for the service block in particular, since categories reads its categories.
        waitFor(() -> rows(list).stream().anyMatch(o -> o instanceof ServerServerListModel));
        return host;
    }

    private static List<String> categories(FragmentActivity host) {
        RecyclerView list = host.findViewById(R.id.base_refresh_list);
        ServerServerListModel service = (ServerServerListModel) rows(list).stream()
                .filter(o -> o instanceof ServerServerListModel).findFirst().get();
        List<String> names = new java.util.ArrayList<>();
        // The names of the service block's categories, in the order the block holds them.
        for (ServerCategoryModel.ItemModel item : service.getCates()) names.add(item.getName());
        return names;
    }

    @Test
    public void theMasterAndBaiduVariantsOfTheConsultTabShowTheBackendsCategories() throws Exception {
        com.talvavan.lingjidashi.base.lib.bus.ConfigHolder config = com.talvavan.lingjidashi.base.lib.bus.ConfigHolder.getInstance();
        com.talvavan.lingjidashi.base.lib.event.AppConfig app = com.talvavan.lingjidashi.base.lib.event.AppConfig.getInstance();
        // Read first, so finally restores the flag as it was and not just to false.
        boolean dashi = app.isDaShiVersion();
        List<String> expected = java.util.Arrays.asList("Love", "Career", "Wealth", "Health");
        try {
            app.setDaShiVersion(true);
            assertEquals(DaShiServerMainFragment.class.getName(), answers().getServerFragment());
            FragmentActivity master = consultTab();
            assertEquals(expected, categories(master));
            // In this variant the first row must be a banner model.
            assertTrue("the backend's top banners lead the tab", rows(master.findViewById(R.id.base_refresh_list)).get(0)
                    instanceof com.lanvovo.dashi.answer.main.model.ServerBannerModel);
            // the Baidu flag comes first when both are set
            config.setBaidu(true);
            assertEquals(BaiduServerMainFragment.class.getName(), answers().getServerFragment());
            FragmentActivity baidu = consultTab();
            assertEquals(expected, categories(baidu));
            // The other variant is expected to add a hot-consultation row beside the same
            // categories.
            assertTrue(rows(baidu.findViewById(R.id.base_refresh_list)).stream()
                    .anyMatch(o -> o instanceof com.lanvovo.dashi.answer.main.baidu.model.HotConsultModel));
        } finally {
            config.setBaidu(false);
            app.setDaShiVersion(dashi);
        }
    }

    /** Taps a category of the consult tab's category grid. */
    private static Activity tapCategory(FragmentActivity host, int position) throws InterruptedException {
        // Half a second of looper time so the grid is laid out and its cells exist as children.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView grid = host.findViewById(R.id.top_list);
        assertNotNull("the category grid is not shown", grid);
        // The child index is used as the position, which holds while the grid's first laid-out
        // child is position 0.
        return opened(() -> grid.getChildAt(position).performClick());
    }

    /** The first list under this view that shows masters of a service area (a category's list lies below its sort bar's). */
    private static RecyclerView areaList(android.view.View root) {
        // Same walk as shownList, but keyed on service-area masters, so a list holding none of
        // them is passed over.
        if (root instanceof RecyclerView && !areaMasters((RecyclerView) root).isEmpty()) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = areaList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The pager's current page (the one its adapter made primary) once it lists masters; the next page loads beside it. */
    private static android.view.View currentPage(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // A page counts only once its view exists and holds masters. isMenuVisible is what
            // tells the current page from the neighbour loaded beside it.
            if (page.isMenuVisible() && page.getView() != null && areaList(page.getView()) != null) return page.getView();
        }
        return null;
    }

    /** The names of the masters in a list of service-area rows. */
    private static List<String> areaMasters(RecyclerView list) {
        List<String> names = new java.util.ArrayList<>();
        for (Object row : rows(list)) {
            // Rows of any other type add no name.
            if (row instanceof ServiceAreaTeacherModel) names.add(((ServiceAreaTeacherModel) row).getTeacher().getNickname());
        }
        return names;
    }

    @Test
    public void aCategoryOfTheConsultTabOpensItsMastersAndFigures() throws Exception {
        // The grid's first category.
        Activity category = tapCategory(consultTab(), 0);
        assertEquals(CategoryListActivity.class, category.getClass());
        android.widget.TextView count = category.findViewById(R.id.tvTeacherCount);
        // Polled because the figures come with the category's data: 2 masters, then 1200
        // consultations.
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals("1200", ((android.widget.TextView) category.findViewById(R.id.tvConsultCount)).getText().toString());
        waitFor(() -> currentPage((FragmentActivity) category) != null);
        android.view.View content = currentPage((FragmentActivity) category);
        assertEquals(java.util.Arrays.asList("Master Lin", "Master Zhou"), areaMasters(areaList(content)));
        // The pager must be shown with a height, not pushed out of sight by the header.
        assertTrue("the masters' pager has room below the header", laidOut(category.findViewById(R.id.view_pager)));
        // after 8 s on it the platform recommends its best-scored master, with his categories
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
        waitFor(() -> category.findViewById(R.id.tv_sector) != null);
        // The card is tv_sector's parent, so the nickname is read from the same card.
        android.view.View card = (android.view.View) category.findViewById(R.id.tv_sector).getParent();
        assertEquals("Master Lin", ((android.widget.TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Love", ((android.widget.TextView) card.findViewById(R.id.tv_sector)).getText().toString());
        // Master Lin's row (score 4.9, 8 years) shows the values formatted into its texts
        RecyclerView area = areaList(content);
        // Measured at exactly 1080 px wide and at most 1920 px high, then laid out, so the first
        // row exists as a child with its texts bound.
        area.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        area.layout(0, 0, 1080, 1920);
        android.view.View lin = area.getChildAt(0);
        // Each pair holds a view id and the value its text must contain.
        for (Object[] shown : new Object[][]{{R.id.score, "4.9"}, {R.id.work_year, "8"}}) {
            String text = ((android.widget.TextView) lin.findViewById((Integer) shown[0])).getText().toString();
            assertTrue(text, text.contains((String) shown[1]));
        }

        // with the switch off the category opens the master app's list of that category
        com.talvavan.lingjidashi.base.lib.bus.ConfigHolder config = com.talvavan.lingjidashi.base.lib.bus.ConfigHolder.getInstance();
        // With the switch off the category opens another screen; finally turns it back on.
        config.setEnabled(false);
        try {
            Activity masters = tapCategory(consultTab(), 1);
            assertEquals(DaShiCategoryTeacherListActivity.class, masters.getClass());
            waitFor(() -> currentPage((FragmentActivity) masters) != null); // its pager's page, not the one beside it
            assertEquals(java.util.Arrays.asList("Master Chen", "Master Zhou"), areaMasters(areaList(currentPage((FragmentActivity) masters))));
        } finally {
            config.setEnabled(true);
        }
    }

    @Test
    public void aChatOrdersDetailShowsTheUsersEvaluationOfIt() throws Exception {
        // as the chat order row passes it: the order as JSON, marked as coming from a chat
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallDetailActivity.class);
        // The order as JSON text for room1 and master 20001; the page loads the user's evaluation
        // for it.
        intent.putExtra("ext_data", "{\"room_id\":\"room1\",\"service_name\":\"Love reading\",\"order_id\":\"o1\",\"amount\":\"9.90\",\"final_price\":\"9.90\",\"user\":{\"uid\":\"20001\",\"nickname\":\"Master Lin\"}}");
        intent.putExtra("ext_data_1", "FROM_CHAT");
        Activity activity = Robolectric.buildActivity(CallDetailActivity.class, intent).setup().get();
        android.widget.TextView evaluation = activity.findViewById(R.id.evaluation_content);
        waitFor(() -> "Spot on about the move".equals(evaluation.getText().toString()));
        // The comment block must be visible once the evaluation has arrived.
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.ly_comment).getVisibility());
        // its rating's stars are drawn with their size
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.zhunque_star)).getChildAt(0).getWidth() > 0);
    }

    /** The first view under root whose text is exactly that text. */
    private static android.view.View withText(android.view.View root, String text) {
        // Whole-text match, depth-first like the other searches; the first match wins.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aRatingFromTheQuestionOrdersCountsForItsMasterWithItsDate() throws Exception {
        android.os.Bundle extras = new android.os.Bundle();
        // The QUESTION code selects the question orders.
        extras.putInt("extra_order_type", OrderTypeEnum.QUESTION.getCode());
        Activity first = opened(() -> NavigationHelper.navigateWithBundle("/answer/mine/order", extras));
        // Waits for the seeded question to show, so the orders have been served before the store
        // is changed.
        waitFor(() -> withText(first.getWindow().getDecorView(), "Will I change jobs?") != null);
        // the question o1 to master 20001, answered and waiting for the user's rating
        JsonObject answered = new JsonObject();
        answered.addProperty("status", 2);
        // Opened again after the update, so the list reflects the new status and shows the rating
        // button.
        store.update("answer_orders", "id", "o1", answered);
        try {
            Activity orders = opened(() -> NavigationHelper.navigateWithBundle("/answer/mine/order", extras));
            // The rating button is found by its text.
            waitFor(() -> withText(orders.getWindow().getDecorView(), "评价") != null);
            Activity rating = opened(() -> withText(orders.getWindow().getDecorView(), "评价").performClick());
            ((android.view.ViewGroup) rating.findViewById(R.id.zhunque_star)).getChildAt(4).performClick();
            ((EditText) rating.findViewById(R.id.reason)).setText("Rated from my orders");
            // Idled so the star choice and the typed text settle before commit.
            shadowOf(Looper.getMainLooper()).idle();
            rating.findViewById(R.id.commit).performClick();
            waitFor(() -> store.find("evaluations", "content", "Rated from my orders") != null);
            // The stored rating names the order's master, 20001.
            assertEquals("20001", store.find("evaluations", "content", "Rated from my orders").get("teacher_uid").getAsString());

            // the master's ratings show it with its date
            Activity ratings = opened(() -> com.lanvovo.dashi.comment.CommentRouter.openTeacherEvaluation("20001", "5"));
            RecyclerView list = ratings.findViewById(R.id.base_refresh_list);
            waitFor(() -> rows(list).stream().anyMatch(o -> o instanceof com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem
                    && "Rated from my orders".equals(((com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem) o).getContent())));
            int at = 0;
            // Finds the index of the new rating; the loop ends because the wait above proved the
            // row is present.
            while (!(rows(list).get(at) instanceof com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem)
                    || !"Rated from my orders".equals(((com.lanvovo.dashi.comment.tconsult.model.TeacherEvaluateModel.EvaluateItem) rows(list).get(at)).getContent())) {
                at++;
            }
            // Created and bound by hand, so the row's date text exists even if the row is off
            // screen.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(at));
            list.getAdapter().bindViewHolder(row, at);
            String date = ((android.widget.TextView) row.itemView.findViewById(R.id.date)).getText().toString();
            // Expected form: four-digit year, then two-digit month, day, hour and minute.
            assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        } finally {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("status", 2); // as seeded: answered
            store.update("answer_orders", "id", "o1", waiting);
            store.remove("evaluations", "content", "Rated from my orders");
        }
    }

    @Test
    public void callRecordsShowWhatEachCallCostAndHowLongItWas() throws Exception {
        Activity calls = opened(() -> NavigationHelper.navigate("/answer/history"));
        waitFor(() -> calls.findViewById(R.id.answer_price) != null);
        // call k1: 300 s with master 20001 at 10 a minute
        assertEquals("￥50", ((android.widget.TextView) calls.findViewById(R.id.answer_price)).getText().toString());
        assertTrue(((android.widget.TextView) calls.findViewById(R.id.question)).getText().toString().contains(": 5"));
    }

    @Test
    public void aComplaintFromTheQuestionDetailShowsWhenItWasAsked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("extra_question_id", "q1");
        intent.putExtra("extra_ask_type", QuestionTypeEnum.NORMAL);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // listen_count exists once the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.listen_count) != null);
        assertEquals("0人偷听", ((android.widget.TextView) detail.findViewById(R.id.listen_count)).getText().toString());
        // opened calls onRefresh on the detail and builds the activity it starts, which must show
        // ask_date.
        Activity complaint = opened(detail::onRefresh);
        String asked = ((android.widget.TextView) complaint.findViewById(R.id.ask_date)).getText().toString();
        // 2026-12-01 10:00 China time, in the device's zone
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(1796090400000L)), asked);
    }

    /** The first view shown on the screen with this id and text, laid out with a height. */
    private static android.view.View shown(android.view.View root, int id, String text) {
        // Only a TextView with this id and exact text that is shown and has a height matches. An
        // invisible view with the same id and text is passed over.
        if (root.getId() == id && root instanceof android.widget.TextView && root.isShown() && root.getHeight() > 0
                && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = shown(((android.view.ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTeacherAssistantShowsTheUsersPickedQuestionAndOwnWordsInTheirBubbles() throws Exception {
        // the signed-in user's profile, loaded and saved as the app does at sign-in (the bubbles show his avatar)
        com.lanvovo.dashi.service.login.persistence.UserViewModelFactory.newInstance()
                .create(com.lanvovo.dashi.service.login.persistence.UserViewModel.class).loadUser(LoginStore.getToken(), true).blockingGet();
        // No first argument, order o1, master 20001 and "0".
        Activity assistant = opened(() -> AnswerRouter.openTeacherAssistant(null, "o1", "20001", "0"));
        android.view.View page = assistant.getWindow().getDecorView();
        // The "Career" tag appears once the assistant has its options.
        waitFor(() -> shown(page, R.id.tag, "Career") != null);
        omc.tz.sxcmj.Touch.on(shown(page, R.id.tag, "Career"));
        // After the touch, the same text is expected in a content bubble.
        assertNotNull("the picked question in the user's bubble", shown(page, R.id.content, "Career"));
        ((EditText) assistant.findViewById(R.id.input_edit_text)).setText("I start at a new company next month");
        // The tag touch started the click guard; send waits past it.
        afterTheClickGuard();
        omc.tz.sxcmj.Touch.on(assistant.findViewById(R.id.send));
        // The typed words must appear in their own bubble.
        assertNotNull("the typed words in the user's bubble", shown(page, R.id.content, "I start at a new company next month"));
    }

    @Test
    public void aCategorysSortBarLiesAboveItsMastersAndItsFilterOpens() throws Exception {
        FragmentActivity tab = consultTab();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView grid = tab.findViewById(R.id.top_list);
        // The first grid cell is touched here, while tapCategory uses performClick.
        Activity category = opened(() -> omc.tz.sxcmj.Touch.on(grid.getChildAt(0)));
        android.view.View page = category.getWindow().getDecorView();
        android.view.View sortBar = category.findViewById(R.id.sort_bar);
        // The masters' list is looked up in the sort bar's parent, so it is the list that belongs
        // to that bar.
        RecyclerView masters = ((android.view.View) sortBar.getParent()).findViewById(R.id.base_refresh_list);
        // Waits for both the masters and the teacher count before any positions are read.
        waitFor(() -> !areaMasters(masters).isEmpty() && "2".equals(((android.widget.TextView) category.findViewById(R.id.tvTeacherCount)).getText().toString()));
        // the header: the title beside the back button, below them the category's three figures side by side
        int[] back = box(category.findViewById(R.id.ivTitleBack)), title = box(category.findViewById(R.id.tvTitle));
        int[] teachers = box(category.findViewById(R.id.tvTeacherCount)), calls = box(category.findViewById(R.id.tvCallCount));
        int[] consults = box(category.findViewById(R.id.tvConsultCount)), word = box(category.findViewById(R.id.tvTeacherCountTip));
        // box gives left, top, right, bottom. The back button's right edge must be at or left of
        // the title's left edge, and the two must overlap vertically.
        assertTrue("the title beside the back button", back[2] <= title[0] && title[1] < back[3] && back[1] < title[3]);
        // Teacher count, consult count and call count run left to right with equal tops below the
        // back button, and the caption sits below the teacher count.
        assertTrue("the figures in a row below", back[3] <= teachers[1] && teachers[2] <= consults[0] && consults[2] <= calls[0]
                && teachers[1] == consults[1] && consults[1] == calls[1] && teachers[3] <= word[1]);
        // the tabs below the header, the pager with the sort bar and the masters from them to the screen's bottom
        int[] tabs = box(category.findViewById(R.id.tab_layout)), pager = box(category.findViewById(R.id.view_pager));
        // The tabs must lie below the caption and the pager below the tabs, with the pager's
        // bottom reaching the page's height.
        assertTrue(word[3] <= tabs[1] && tabs[3] <= pager[1] && pager[3] >= page.getHeight());
        android.view.View filter = shown(page, R.id.title, category.getString(R.string.answer_filter_txt));
        assertNotNull("筛选 is shown", filter);
        int[] bar = new int[2], list = new int[2];
        sortBar.getLocationInWindow(bar);
        masters.getLocationInWindow(list);
        // The sort bar's bottom must be at or above the masters list's top.
        assertTrue("the sort bar lies above the masters", bar[1] + sortBar.getHeight() <= list[1]);
        omc.tz.sxcmj.Touch.on(filter);
        // The latest popup window shown in the application is expected to be the category filter.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof com.lanvovo.dashi.answer.widget.CategoryFilterPopupWindow && popup.isShowing());
    }

    @Test
    public void theFilterOfACategoryWithoutMastersGoesBackToUnlimitedOnReset() throws Exception {
        // Health, the grid's fourth, has no masters and so no service areas to offer
        Activity category = tapCategory(consultTab(), 3);
        StatusView status = category.findViewById(R.id.base_state_container);
        // The empty status is awaited before the filter is opened.
        waitFor(() -> status.getViewStatus() == StatusView.STATUS_EMPTY);
        omc.tz.sxcmj.Touch.on(shown(category.getWindow().getDecorView(), R.id.title, category.getString(R.string.answer_filter_txt)));
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.view.View sexes = popup.getContentView().findViewById(R.id.tflSexTag);
        // The male tag is picked first, so the reset has something to undo.
        omc.tz.sxcmj.Touch.on(withText(sexes, category.getString(R.string.answer_ask_fast_test_input_user_info_sex_type_male)));
        omc.tz.sxcmj.Touch.on(popup.getContentView().findViewById(R.id.tvResetCondition));
        assertTrue("the filter stays open", popup.isShowing());
        // The unlimited tag, found by its text, must be selected again.
        assertTrue("不限 is picked again", withText(sexes, category.getString(R.string.answer_unlimit_tag_txt)).isSelected());
    }

    @Test
    public void aQuestionsRewardOffersItsTiersAndOrdersThePickedOne() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("extra_question_id", "q1");
        intent.putExtra("extra_ask_type", QuestionTypeEnum.NORMAL);
        Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        // The reward button must exist and be laid out before it is scrolled to.
        waitFor(() -> detail.findViewById(R.id.award) != null && laidOut(detail.findViewById(R.id.award)));
        // the user scrolls the detail down to the answer's buttons
        android.view.View award = detail.findViewById(R.id.award);
        RecyclerView list = detail.findViewById(R.id.base_refresh_list);
        int[] at = new int[2], listAt = new int[2];
        award.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // Scrolls by the award's bottom minus the list's bottom. For example, an award at 2000 px
        // with height 100 and a list at 200 px with height 1600 gives 2100 − 1800 = 300 px, which
        // brings the award's bottom to the list's bottom.
        list.scrollBy(0, at[1] + award.getHeight() - listAt[1] - list.getHeight());
        omc.tz.sxcmj.Touch.on(award);
        android.view.View page = detail.getWindow().getDecorView();
        // the signed-in user rewards in coins: the backend's four tiers
        waitFor(() -> shown(page, R.id.content, "880金币") != null);
        for (String tier : new String[]{"60金币", "180金币", "660金币"}) assertNotNull(tier, shown(page, R.id.content, tier));
        EditText custom = detail.findViewById(R.id.custom_input);
        assertEquals(detail.getString(R.string.answer_ask_reward_custom_hint), String.valueOf(custom.getHint()));
        // an amount typed beyond an int's reach gets the over-limit toast and no order
        int orders = store.where("orders", "kind", "reward").size();
        // Eleven digits, above an int's maximum of 2147483647, which has ten.
        custom.setText("99999999999");
        omc.tz.sxcmj.Touch.on(shown(page, R.id.reward_now, detail.getString(R.string.answer_ask_reward_teacher)));
        assertEquals(detail.getString(R.string.base_reward_less_max), ShadowToast.getTextOfLatestToast());
        // An unchanged count means the refused amount placed no order.
        assertEquals(orders, store.where("orders", "kind", "reward").size());
        custom.setText("");
        // a touch at a tier picks it (its cell shows the mark); 打赏老师 orders its price unpaid and opens the pay sheet
        android.view.View tier = (android.view.View) shown(page, R.id.content, "180金币").getParent();
        omc.tz.sxcmj.Touch.on(tier);
        // The picked cell's triangle mark must be laid out with a height.
        assertTrue("the picked tier is marked", laidOut(tier.findViewById(R.id.content_triangle_view)));
        afterTheClickGuard();
        omc.tz.sxcmj.Touch.on(shown(page, R.id.reward_now, detail.getString(R.string.answer_ask_reward_teacher)));
        waitFor(() -> store.where("orders", "kind", "reward").size() > orders);
        // Read at index orders, the count taken earlier, so the test expects the new order after
        // the older ones.
        JsonObject order = store.where("orders", "kind", "reward").get(orders);
        // The 180-coin tier is expected as amount 18, a tenth of its coins.
        assertEquals("18", order.get("amount").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(com.lanvovo.dashi.pay.internal.PayActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Where a view lies on its window: left, top, right, bottom. */
    private static int[] box(android.view.View view) {
        // getLocationInWindow fills left and top; adding width and height gives right and bottom.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    @Test
    public void aMastersIntroDialogIsShownAgainWithHimWhenTheScreenIsRecreated() throws Exception {
        // as a service area's teacher row opens it; a rotation then makes the system recreate the dialog
        ServiceAreaTeacherModel.TeacherBean lin = new ServiceAreaTeacherModel.TeacherBean();
        // Built by hand with just a uid and a nickname, the only field checked after recreation.
        lin.setUid("20001");
        lin.setNickname("Master Lin");
        org.robolectric.android.controller.ActivityController<TabHost> screen = Robolectric.buildActivity(TabHost.class).setup();
        // Shown under the tag "intro", so it can be found again after recreation.
        new com.lanvovo.dashi.answer.category.fragment.TeacherIntroDialogFragment(lin).show(screen.get().getSupportFragmentManager(), "intro");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity. The fragment manager restores the dialog by
        // creating it anew rather than through the constructor that takes the teacher, so the
        // nickname has to come from state the fragment saved.
        FragmentActivity rotated = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment intro = (androidx.fragment.app.DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("intro");
        assertEquals("Master Lin", ((android.widget.TextView) intro.getDialog().findViewById(R.id.tvNickName)).getText().toString());
    }

    @Test
    public void theMonthsSecondAndThirdPlacesShowTheirOwnRankBadges() {
        FragmentActivity host = Robolectric.buildActivity(TabHost.class).setup().get();
        List<com.lanvovo.dashi.service.login.User> users = new java.util.ArrayList<>();
        // Two users who stand for the second and third places.
        for (String name : new String[] {"Master Zhou", "Master Chen"}) {
            com.lanvovo.dashi.service.login.User user = new com.lanvovo.dashi.service.login.User();
            user.setNickname(name);
            users.add(user);
        }
        RAdapter adapter = new RAdapter(java.util.Collections.singletonList(
                new com.lanvovo.dashi.answer.toplistdetail.model.MonthNo23Model(users, "popularity")));
        // register binds MonthNo23Model rows to MonthListAdapter, which draws the month row with
        // its inner grid.
        adapter.register(com.lanvovo.dashi.answer.toplistdetail.model.MonthNo23Model.class,
                new com.lanvovo.dashi.answer.toplistdetail.dayweekno123.MonthListAdapter(host));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Set as the content view, so idling measures and lays out the row.
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // The month row's inner grid; children 0 and 1 are the second and third places.
        RecyclerView grid = list.getChildAt(0).findViewById(R.id.top_list);
        // The first-place colour, read from its drawable so the two badges can be compared with
        // it.
        int first = ((android.graphics.drawable.ColorDrawable) host.getDrawable(R.drawable.answer_server_toplist_month_no1)).getColor();
        int second = badge(grid.getChildAt(0));
        int third = badge(grid.getChildAt(1));
        assertTrue("the second and third places show no first-place badge", second != first && third != first);
        assertTrue("the second and third places show different badges", second != third);
    }

    private static int badge(android.view.View cell) {
        // The badge's drawable is read as a ColorDrawable, so badges are compared by colour.
        return ((android.graphics.drawable.ColorDrawable) ((android.widget.ImageView) cell.findViewById(R.id.list_no)).getDrawable()).getColor();
    }

    @Test
    public void aUserResetFromNewReadsOtherwiseThanANewOne() {
        // Read before the reset and put in the failure message, so a failure shows the value it
        // was compared with.
        String asNew = AskTeacherPrefs.getNewUserValue();
        AskTeacherPrefs.resetNewUser();
        assertTrue("reset reads as new: " + asNew, !asNew.equals(AskTeacherPrefs.getNewUserValue()));
    }
}
