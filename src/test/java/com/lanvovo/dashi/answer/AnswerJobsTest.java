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

/** The answer jobs: the /answers/main provider and route table, the quick test, its "not found" wish and the ask page's checks, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerJobsTest {

    private Store store;

    @Before
    public void signedIn() {
        store = BackendServer.ensureStarted().store();
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Buttons ignore a second tap within a second (the app's click guards). */
    private static void afterTheClickGuard() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    @Test
    public void providerGivesTheConsultTabAndEveryRouteHasItsScreen() {
        AnswerService service = (AnswerService) NavigationHelper.navigate("/answers/main");
        assertNotNull(service);
        assertEquals(ServerMainFragment.class.getName(), service.getServerFragment());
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
            LogisticsCenter.completion(card);
            assertEquals(route[0], "com.lanvovo.dashi.answer." + route[1], card.getDestination().getName());
        }
    }

    @Test
    public void quickTestShowsTheTestAndItsEvaluations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastTestActivity.class);
        intent.putExtra("extra_fast_test_id", 7);
        Activity activity = Robolectric.buildActivity(FastTestActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RAdapter adapter = (RAdapter) list.getAdapter();
        FastTestDetailHolder detail = (FastTestDetailHolder) adapter.getItems().get(0);
        assertEquals("Love in the coming year", detail.getDetail().getTitle());
        long evaluations = adapter.getItems().stream()
                .filter(o -> o instanceof com.lanvovo.dashi.answer.fortunetelling.model.FastTestEvaluateModel).count();
        assertEquals(2, evaluations);
    }

    @Test
    public void aWishForAMissingTestIsSentAndAnEmptyOneRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(FastTestNoFoundActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_ask_write), ShadowToast.getTextOfLatestToast());
        assertTrue(store.items("feedbacks").isEmpty());

        ((EditText) activity.findViewById(R.id.et_content)).setText("A test on careers");
        afterTheClickGuard();
        activity.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> !store.items("feedbacks").isEmpty());
        waitFor(activity::isFinishing);
        JsonObject wish = store.items("feedbacks").get(0);
        assertEquals("A test on careers", wish.get("content").getAsString());
        assertEquals("10001", wish.get("uid").getAsString());
    }

    @Test
    public void anEmptyQuestionIsRefusedBeforeAnyOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class);
        intent.putExtra("extra_teacher_uid", "20001");
        Activity activity = Robolectric.buildActivity(AskQuestionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.base_question_tip_at_least2),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionDetailShowsTheAskersQuestionOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        intent.putExtra("extra_question_id", "q1");
        intent.putExtra("extra_ask_type", QuestionTypeEnum.NORMAL);
        Activity activity = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AskInfoModelWraper row = (AskInfoModelWraper) ((RAdapter) list.getAdapter()).getItems().get(0);
        assertEquals("Will I move to the coast this year?", row.getQuesInfoModel().getAsk().getAskText());

        // another user gets no detail: the page shows its error state
        LoginStore.setUid("10002");
        LoginStore.setToken(store.login("10002"));
        Activity other = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RecyclerView otherList = other.findViewById(R.id.base_refresh_list);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(otherList.getAdapter() == null || otherList.getAdapter().getItemCount() == 0);
    }

    @Test
    public void baziListShowsTheUsersCompleteProfiles() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaziListActivity.class);
        intent.putExtra("extra_teacher_uid", "20001");
        Activity activity = Robolectric.buildActivity(BaziListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.bazi_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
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
        waitFor(() -> activity.findViewById(R.id.reason_commit) != null
                && activity.findViewById(R.id.reason_commit).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.reason_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.answer_chat_feed_back_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(store.items("reports").isEmpty());

        ((EditText) activity.findViewById(R.id.reason)).setText("Asked for payment outside the app");
        afterTheClickGuard();
        activity.findViewById(R.id.reason_commit).performClick();
        waitFor(() -> !store.items("reports").isEmpty());
        waitFor(activity::isFinishing);
        JsonObject report = store.items("reports").get(0);
        assertEquals("20001", report.get("teacher_id").getAsString());
        assertEquals("Rude", report.get("tag_name").getAsString());
        assertEquals("10001", report.get("uid").getAsString());
        assertEquals("Report received", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportListShowsTheMastersReportsForThisUserOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class);
        intent.putExtra("ext_data", "20001");
        Activity activity = Robolectric.buildActivity(ReportListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        List<?> rows = ((MultiTypeAdapter) list.getAdapter()).getItems();
        assertEquals(1, rows.size());
        assertEquals("Career reading", ((ReportModel) rows.get(0)).getServiceName());
    }

    @Test
    public void payResultLeadsToTheQuestionOrders() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class);
        intent.putExtra("extra_from_normal_question", true);
        Activity activity = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.go_order).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20); // the route's interceptors run on ARouter's pool
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(OrderTypeEnum.QUESTION.getCode(), started.getIntExtra("extra_order_type", -1));
    }
}
