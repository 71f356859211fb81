/*
 * Robolectric tests that drive the coin recharge page and the pay sheet against a local backend
 * server, then read its Store directly to check the orders the app created. Setup logs in as uid
 * 10001 before each test. waitFor then alternates real sleeps with main-looper time until a
 * condition holds. rechargeFirstTier is shared by three tests: it counts recharge orders, taps the
 * first tier and returns the id of the order that made the count grow. The tests then check the
 * route-started pay sheet and its channel list, and the leave dialog that cancels the order. No
 * test leaves an order paid.
 */
package com.lanvovo.dashi.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvovo.dashi.consultservice.code.PayParams;
import com.lanvovo.dashi.pay.internal.PayActivity;
import com.lanvovo.dashi.pay.internal.PayApi;
import com.lanvovo.dashi.pay.internal.ingot.IngotRechargeActivity;
import com.talvavan.lingjidashi.base.lib.activity.ActivityTracker;
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Store;
import omc.tz.sxcmj.WorkInFlight;

/** Coins recharge and the pay sheet against the backend stand-in: orders are created there and stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * Set anew before each test by login() and read by the helpers and assertions to check the
     * orders the app wrote.
     */
    private Store store;

    @Before
    public void login() {
        // The store comes from the server that ensureStarted returns, so assertions read the same
        // data the app's requests reach.
        store = BackendServer.ensureStarted().store();
        // The uid and the token the store issues for it both name user 10001.
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    /** What the test started (requests, routes) lands within it, not in the next test's setup. */
    @After
    public void workLanded() {
        WorkInFlight.settle();
    }

    /**
     * Polls up to 100 rounds. Each round sleeps 50 ms of real time, so threads other than the main
     * one can progress, and then runs 50 ms of the paused main looper, so posted callbacks land.
     * The condition is checked before the first sleep, so a true one returns at once. The final
     * assert re-checks it after about 5 s.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    /**
     * Forces a measure and layout pass at an exact 1080 by 1920 size, so the list's children get
     * real bounds; the same list is returned for chaining.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the first recharge tier of the coin list; returns the order the backend made for it. */
    private String rechargeFirstTier() throws InterruptedException {
        // The count is taken before the page opens, so a new order is recognised by the count
        // growing rather than by any id known in advance.
        int before = store.where("orders", "kind", "recharge").size();
        Intent intent = new Intent().putExtra("extra_ingot_rechargelist", true);
        Activity activity = Robolectric.buildActivity(IngotRechargeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        // the header and the three tiers are laid out on the page
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 4);
        // Rows are created and bound straight from the adapter instead of read from the laid-out
        // children, and the loop stops at the first position whose bound view has
        // R.id.pay_recharge.
        View tier = null;
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; tier == null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            tier = row.itemView.findViewById(R.id.pay_recharge);
        }
        assertNotNull("a recharge tier row", tier);
        // The tier's label ends in 6, the same amount the first test expects on the order.
        assertTrue(((android.widget.TextView) tier).getText().toString().endsWith("6"));
        tier.performClick();
        // The tap sends a request off the main thread; this waits until the store holds more
        // recharge orders than before.
        waitFor(() -> store.where("orders", "kind", "recharge").size() > before);
        java.util.List<JsonObject> orders = store.where("orders", "kind", "recharge");
        // The last entry of the store's recharge orders is taken as the one this tap made.
        return orders.get(orders.size() - 1).get("order_id").getAsString();
    }

    @Test
    public void rechargeTierCreatesAnUnpaidOrder() throws Exception {
        JsonObject order = store.find("orders", "order_id", rechargeFirstTier());
        // Amount "6" matches the tier label checked in rechargeFirstTier, and the order is still
        // unpaid.
        assertEquals("6", order.get("amount").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        // and its pay sheet opens, as the user sees
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void payProviderIsFoundByItsRouteAndAnOrderWithoutIdOpensNoSheet() {
        // The "/pays/main" route must resolve to this module's PayServiceImpl.
        assertTrue(NavigationHelper.navigate("/pays/main") instanceof PayServiceImpl);
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The params carry an empty first argument, which the test name calls the order id. The
        // looper is idled so any start posted for it would run before the check.
        PayParams.startPay(activity, PayParams.genPayParams("", 5));
        shadowOf(Looper.getMainLooper()).idle();
        // No activity was started from this page, so no pay sheet opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paySheetOfAnOrderListsTheBackendsChannelsAndTheChargeStaysUnpaid() throws Exception {
        String orderId = rechargeFirstTier();
        // the tier's order opens the pay sheet by its route
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // get, unlike peek, consumes the started intent, so a later check sees only newer starts.
        Intent sheet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet is built from the exact intent the app sent, so it receives the order's
        // extras.
        Activity activity = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        RecyclerView list = activity.findViewById(R.id.pay_list);
        // A height above zero means the list was laid out, not just filled.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0 && list.getHeight() > 0);
        assertEquals(activity.getString(R.string.pay_go_to_pay),
                ((android.widget.TextView) activity.findViewById(R.id.pay_confirm)).getText().toString());
        // The first row is bound afresh from the adapter, which is where the channel title is
        // read.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        // WeChat is not installed here: Alipay is the channel offered
        assertEquals(store.find("pay_channels", "mark", "alipay_app").get("name").getAsString(),
                ((android.widget.TextView) row.itemView.findViewById(R.id.pay_title)).getText().toString());
        // Tapping the row selects the channel, and tapping confirm then asks the backend to pay
        // with it.
        row.itemView.performClick();
        activity.findViewById(R.id.pay_confirm).performClick();
        // channel_id is absent until the pay request lands, so a missing field compares as null
        // instead of throwing.
        waitFor(() -> "alipay_app".equals(store.find("orders", "order_id", orderId).get("channel_id") == null ? null
                : store.find("orders", "order_id", orderId).get("channel_id").getAsString()));
        // One more second of main-looper time lets delayed callbacks run before the order is
        // checked as still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(false, store.find("orders", "order_id", orderId).get("paid").getAsBoolean());
        assertTrue("the sheet stays up for another try", !activity.isFinishing());
    }

    @Test
    public void leavingThePaySheetAsksAndEachButtonDoesWhatItSays() throws Exception {
        String orderId = rechargeFirstTier();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity activity = Robolectric.buildActivity(PayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the sheet is the app's top page, where the cancel is sent from (the tracker's lifecycle callbacks
        // went to the first test's application only)
        ActivityTracker.getInstance().onActivityCreated(activity);
        // onKeyDown is called directly with a back press, which should raise the leave dialog
        // rather than close the sheet.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The right button is expected to carry the continue-to-pay label.
        android.widget.TextView stay = dialog.findViewById(R.id.right);
        assertEquals(activity.getString(R.string.pay_continue_pay), stay.getText().toString());
        stay.performClick();
        // Idling runs the dismissal posted by the click before the dialog and activity are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("继续支付 keeps the sheet", !dialog.isShowing() && !activity.isFinishing());

        // A second back press raises a new dialog, so the latest dialog is fetched again instead
        // of reusing the first.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        android.widget.TextView leave = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.left);
        assertEquals(activity.getString(R.string.pay_confirm_leave), leave.getText().toString());
        leave.performClick();
        // the order is cancelled and the sheet closes, unpaid
        waitFor(() -> activity.isFinishing()
                && "cancelled".equals(store.find("orders", "order_id", orderId).get("status").getAsString()));
        assertEquals(false, store.find("orders", "order_id", orderId).get("paid").getAsBoolean());
        // Undoes the manual onActivityCreated above, so this sheet is not left in the tracker as
        // the top page for later tests.
        ActivityTracker.getInstance().onActivityDestroyed(activity);
    }
}
