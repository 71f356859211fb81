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
import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;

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

/** Coins recharge and the pay sheet against the backend stand-in: orders are created there and stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private Store store;

    @Before
    public void login() {
        store = BackendServer.ensureStarted().store();
        LoginStore.setUid("10001");
        LoginStore.setToken(store.login("10001"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("no answer from the backend stand-in", done.getAsBoolean());
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the first recharge tier of the coin list; returns the pay sheet's intent that this started. */
    private static Intent rechargeFirstTier() throws InterruptedException {
        Intent intent = new Intent().putExtra("extra_ingot_rechargelist", true);
        Activity activity = Robolectric.buildActivity(IngotRechargeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_refresh_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        View tier = null;
        for (int i = 0; tier == null && i < laidOut(list).getChildCount(); i++) {
            tier = list.getChildAt(i).findViewById(R.id.pay_recharge);
        }
        assertNotNull("a recharge tier row", tier);
        assertTrue(((android.widget.TextView) tier).getText().toString().endsWith("6"));
        tier.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void rechargeTierCreatesAnUnpaidOrderAndOpensThePaySheet() throws Exception {
        Intent sheet = rechargeFirstTier();
        assertEquals(PayActivity.class.getName(), sheet.getComponent().getClassName());
        String orderId = ((PayParams) sheet.getSerializableExtra("pay_params")).getOrderId();
        JsonObject order = store.find("orders", "order_id", orderId);
        assertEquals("6", order.get("amount").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
    }

    @Test
    public void paySheetChargesThePickedChannelAndTheOrderStaysUnpaidUntilTheBackendSaysPaid() throws Exception {
        Intent sheet = rechargeFirstTier();
        String orderId = ((PayParams) sheet.getSerializableExtra("pay_params")).getOrderId();
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, sheet).setup().get();
        RecyclerView channels = activity.findViewById(R.id.pay_list);
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        laidOut(channels).getChildAt(0).performClick();
        activity.findViewById(R.id.pay_confirm).performClick();
        waitFor(() -> "charging".equals(store.find("orders", "order_id", orderId).get("status").getAsString()));
        assertEquals("alipay_app", store.find("orders", "order_id", orderId).get("channel_id").getAsString());

        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals(402, PayApi.queryChargeResultModel(context, "t", orderId).blockingFirst().getCode());
        JsonObject paid = new JsonObject();
        paid.addProperty("paid", true);
        store.update("orders", "order_id", orderId, paid);
        assertEquals(200, PayApi.queryChargeResultModel(context, "t", orderId).blockingFirst().getCode());
    }

    @Test
    public void payProviderIsFoundByItsRouteAndAnOrderWithoutIdOpensNoSheet() {
        assertTrue(NavigationHelper.navigate("/pays/main") instanceof PayServiceImpl);
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        PayParams.startPay(activity, PayParams.genPayParams("", 5));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
