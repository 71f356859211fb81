/*
 * Robolectric tests that open the pay module's screens through ARouter, as the app does, against
 * the local backend server whose Store the tests seed and read. Each test logs in as 10001 and
 * re-initialises the app context for its own application. open() starts a route from a blank
 * FragmentActivity, and started() waits for the intent the router fires and builds that activity.
 * Tests seed orders, coin records or the user's coin balance, wait for lists to fill through
 * waitFor and items, then read bound rows with row and text. Call and star recharges are checked
 * to create unpaid orders, and star recharge also to open the pay sheet.
 */
package com.lanvovo.dashi.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.lanvovo.dashi.service.pay.PayService;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.contextprovider.AppContextHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** The pay screens reached by route: coin records, recharges for calls and live rooms, coupons. */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest {

    /**
     * Fetched fresh in login() and used by tests to seed data and to read the orders the app
     * writes.
     */
    private Store store;

    @Before
    public void login() {
        store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
        // the app context is kept once per process; each test has a new application
        AppContextHolder.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Up to 100 rounds of a 50 ms real sleep plus 50 ms of main-looper time, about 5 s in all. The
     * condition is re-checked once more by the final assert.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /** Follows the activity that the app started last (by route) and shows it. */
    private static ActivityController<? extends Activity> started() throws Exception {
        // ARouter starts it once its interceptors have run (on its own thread)
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The intent is consumed, so the next call to started() waits for a newer start rather
        // than returning this one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target class is loaded by the name in the intent's component, and setup() takes it
        // through create, start and resume.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup();
    }

    private static ActivityController<? extends Activity> open(String path, Bundle extras) throws Exception {
        // A resumed empty FragmentActivity serves only as the context the router navigates from.
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        return started();
    }

    /** The first row of a list, bound, with its view laid out. */
    private static View row(RecyclerView list, int position) {
        // A new holder is created and bound for the position. It is not attached to the list, so
        // the test reads the view's text and clicks it directly.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns 0 while the list or its adapter is still missing, so waitFor conditions can run
     * before the page has set them up.
     */
    private static int items(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void coinRecordsListThePaidRecharges() throws Exception {
        // A paid recharge of amount 30 is seeded for 10001, so the records page has at least one
        // row.
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "paid-1");
        order.addProperty("uid", "10001");
        order.addProperty("kind", "recharge");
        order.addProperty("amount", "30");
        order.addProperty("recharge_id", "2");
        order.addProperty("paid", true); // this test's own call
        store.add("orders", order);
        // the wallet's record button (its label shows) opens the recharge records
        TextView records = open("/pay/ingot_recharge", new Bundle()).get().findViewById(R.id.recharge_record);
        assertEquals(records.getContext().getString(R.string.pay_recharge_record), records.getText().toString());
        records.performClick();
        Activity activity = started().get();
        // A one-slot array lets the lambda assign the list it finds, since captured locals must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.base_refresh_list)) != null && items(list[0]) > 0);
        // The first record row's ingot value must begin with 300 for this seeded order.
        assertTrue(text(row(list[0], 0), R.id.ingot_value).startsWith("300"));
    }

    @Test
    public void consumeRecordsShowEachRecordInARowOfItsOwn() throws Exception {
        store.remove("coin_records", "kind", "consume"); // what earlier test classes spent
        // Two consume records, ids 1 and 2, of 50 coins each, with the same type name and time.
        for (int i = 1; i <= 2; i++) {
            JsonObject spent = new JsonObject();
            spent.addProperty("id", i);
            spent.addProperty("uid", "10001");
            spent.addProperty("kind", "consume");
            spent.addProperty("coin_num", "50");
            spent.addProperty("type_name", "打赏");
            spent.addProperty("pay_time", 1700000000L);
            store.add("coin_records", spent);
        }
        Bundle extras = new Bundle();
        // The CONSUME value in ext_data asks the records page for spending records.
        extras.putSerializable("ext_data", com.lanvovo.dashi.consultservice.code.CoinRecordEnum.CONSUME);
        Activity activity = open("/pay/ingot_record", extras).get();
        RecyclerView[] list = new RecyclerView[1];
        // The list is found by its row content rather than by id, and at least two laid-out
        // children are needed for the placement check below.
        waitFor(() -> (list[0] = listShowing(activity.getWindow().getDecorView(), R.id.consume_type)) != null
                && list[0].getChildCount() >= 2);
        View first = list[0].getChildAt(0);
        assertEquals("打赏", text(first, R.id.consume_type));
        // one record, one row: the second row is laid out below the first, inside the list
        assertTrue(first.getHeight() > 0 && first.getBottom() <= list[0].getChildAt(1).getTop());
        // Removes the seeded records again so later tests start without them.
        store.remove("coin_records", "kind", "consume");
    }

    /** The list under a view whose laid-out rows have a view with this id. */
    private static RecyclerView listShowing(View v, int id) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0
                && ((RecyclerView) v).getChildAt(0).findViewById(id) != null) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listShowing(((android.view.ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void callRechargeShowsThePackagePriceAndItsOrderStaysUnpaid() throws Exception {
        Bundle extras = new Bundle();
        // The call target's uid is passed as a route extra.
        extras.putString("extra_im_call_to_uid", "20001");
        Activity activity = open("/pay/recharge_call", extras).get();
        RecyclerView payWays = activity.findViewById(R.id.call_pay_way);
        // Waits for both the pay-way list to fill and the price text to contain 10.
        waitFor(() -> items(payWays) > 0 && text(activity.getWindow().getDecorView(), R.id.call_need_pay).contains("10"));
        // both call packages are laid out side by side
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.call_recharge_kind)).getChildCount());
        // Counting before the click lets a new recharge order be recognised by the count growing.
        int before = store.where("orders", "kind", "recharge").size();
        row(payWays, 0).performClick();
        waitFor(() -> store.where("orders", "kind", "recharge").size() > before
                && RuntimeEnvironment.getApplication().getString(R.string.base_pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<JsonObject> orders = store.where("orders", "kind", "recharge");
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals("10", order.get("amount").getAsString()); // the first package's price
        // The first pay way is expected to be Alipay, stored as this channel id.
        assertEquals("alipay_app", order.get("channel_id").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void liveRechargeShowsTheBalanceAndTheTiers() throws Exception {
        // Sets 10001's coin balance to 88, the value the page must then show.
        JsonObject coins = new JsonObject();
        coins.addProperty("coin", "88");
        store.update("users", "uid", "10001", coins);
        ((PayService) ARouter.getInstance().build("/pays/main").navigation()).rechargeCoinLive(false, "live-1");
        Activity activity = started().get();
        RecyclerView list = activity.findViewById(R.id.recharge_list);
        // Requires at least three tiers and a non-empty balance, since the two may arrive
        // separately.
        waitFor(() -> items(list) >= 3 && text(activity.getWindow().getDecorView(), R.id.money_count).length() > 0);
        assertEquals("88", text(activity.getWindow().getDecorView(), R.id.money_count));
        // The first tier shows 60.
        assertEquals("60", text(row(list, 0), R.id.ingot_value));
    }

    @Test
    public void starRechargeOrdersTheChosenPackageForTheMasterAndOpensThePaySheet() throws Exception {
        ((PayService) ARouter.getInstance().build("/pays/main").navigation()).rechargeStar("live-1", "t1");
        Activity activity = started().get();
        RecyclerView list = activity.findViewById(R.id.recharge_list);
        // Exactly two packages are expected.
        waitFor(() -> items(list) == 2);
        assertEquals("×10", text(row(list, 0), R.id.ingot_value));
        activity.findViewById(R.id.reward).performClick();
        // The order is found by the master's uid, t1, that was passed to rechargeStar.
        waitFor(() -> store.find("orders", "teacher_uid", "t1") != null);
        JsonObject order = store.find("orders", "teacher_uid", "t1");
        assertEquals("1", order.get("amount").getAsString());
        // The sheet is started from this activity, so its own shadow is checked rather than the
        // application's.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponsOfferMoreWhileOneIsUnusedAndListThem() throws Exception {
        Activity activity = open("/pay/user_prize", new Bundle()).get();
        // The get-more-coupons view turns visible once the page knows a coupon is unused.
        waitFor(() -> activity.findViewById(R.id.tv_get_more_coupon).getVisibility() == View.VISIBLE);
        // the shown tab's list loads while the page is up
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = activity.findViewById(R.id.base_refresh_list)) != null && items(list[0]) > 0);
        // The first coupon row shows 10.
        assertEquals("10", text(row(list[0], 0), R.id.tv_ingot));
    }
}
