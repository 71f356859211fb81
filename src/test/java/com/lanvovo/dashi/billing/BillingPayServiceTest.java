/*
 * Checks BillingPayServiceImpl's product query and purchase flow against a PlayStoreStandIn that
 * holds a single product, coins_60. setUp replaces the service's static store connector with one
 * that builds this store and keeps it in store, then inits the service on a fresh activity. Tests
 * can then make the store sell and read the tokens it consumed. tearDown puts back a connector
 * that builds a real BillingClient, so the static setting does not leak into later tests. querySku
 * starts the async query and drains the main looper before reading what the listener reported.
 */
package com.lanvovo.dashi.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.billing.PlayStoreStandIn;

/** The Google billing provider of the pay contract ("/billing/pays/main") against the store stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillingPayServiceTest {

    private static final String SKU_JSON = "{\"productId\":\"coins_60\",\"type\":\"inapp\",\"price\":\"$0.99\"}";

    /**
     * Filled when the service calls the connector, giving tests the same store object the service
     * talks to.
     */
    private final AtomicReference<PlayStoreStandIn> store = new AtomicReference<>();
    private BillingPayServiceImpl billing;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // The connector is static on the service class, so it has to be set before init, which is
        // where the service connects.
        BillingPayServiceImpl.setStoreConnector((context, listener) -> {
            PlayStoreStandIn s = new PlayStoreStandIn(listener).addProduct("coins_60", SKU_JSON);
            store.set(s);
            return s;
        });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        billing = new BillingPayServiceImpl();
        billing.init(activity);
    }

    @After
    public void tearDown() {
        // Without this reset, every later test using BillingPayServiceImpl would keep building
        // this test's store.
        BillingPayServiceImpl.setStoreConnector((context, listener) ->
                com.android.billingclient.api.BillingClient.newBuilder(context).setListener(listener)
                        .enablePendingPurchases().build());
    }

    private String querySku(String sku) {
        // Stays null if neither callback ran by the time the looper drained. A null return
        // therefore means no answer, as opposed to "failed".
        AtomicReference<String> result = new AtomicReference<>();
        billing.querySkuDetailsAsync(sku, new SkuDetailsListener() {
            @Override
            public void onSkuDetailsFailed() {
                result.set("failed");
            }

            @Override
            public void onSkuDetailsLoaded(String skuDetailsJson) {
                result.set(skuDetailsJson);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return result.get();
    }

    @Test
    public void buyingEndsUnpaidUnlessTheStoreSellsAndTheFlowReportsItsEnd() throws Exception {
        String details = querySku("coins_60");
        assertTrue(details, details.contains("coins_60"));

        AtomicInteger finished = new AtomicInteger();
        billing.launchBillingFlow(activity, activity, details, "ord1", finished::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        // With no purchase queued the store sells nothing, yet the flow's end callback fires
        // exactly once and no token is consumed.
        assertEquals(1, finished.get());
        assertEquals(Collections.emptyList(), store.get().consumedTokens());

        // only a test's own call makes the store sell: the purchase is consumed and the flow ends once
        store.get().purchaseNext("{\"orderId\":\"g1\",\"productId\":\"coins_60\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"tok1\",\"obfuscatedAccountId\":\"ord1\"}", "sig");
        // The same launch after purchaseNext takes the queued purchase for order ord1: finished
        // goes from 1 to 2, and tok1 is the only consumed token.
        billing.launchBillingFlow(activity, activity, details, "ord1", finished::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished.get());
        assertEquals(Collections.singletonList("tok1"), store.get().consumedTokens());
    }

    @Test
    public void unknownProductsAndUnreadableDetailsEndWithoutAPurchase() {
        assertEquals("failed", querySku("no_such_sku"));

        AtomicInteger finished = new AtomicInteger();
        // The count is asserted without draining the looper. Details that are not JSON therefore
        // end the flow synchronously inside launchBillingFlow, before the store is ever asked.
        billing.launchBillingFlow(activity, activity, "not json", "ord2", finished::incrementAndGet);
        assertEquals(1, finished.get());
        assertTrue(store.get().consumedTokens().isEmpty());
    }
}
