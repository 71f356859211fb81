package com.lanvovo.dashi.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.lanvovo.dashi.service.pay.PayService;
import com.lanvovo.dashi.service.pay.googlepay.BillingFlowCallback;
import com.lanvovo.dashi.service.pay.googlepay.SkuDetailsListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Google Play billing behind the pay contract ("/billing/pays/main", looked up by ServiceRouter and
 * ServiceFacade for overseas builds): connects to the store, looks up a product's details, runs the
 * purchase flow for an order and consumes what was bought. Whether an order is paid is the backend's
 * answer (the pay screens query the charge result afterwards), so every end of the flow, bought,
 * cancelled or failed, is reported the same way through {@link BillingFlowCallback}.
 */
@Route(path = "/billing/pays/main", name = "谷歌支付组件")
public class BillingPayServiceImpl implements PayService, PurchasesUpdatedListener {

    /** Makes the store connection; the real Play billing client unless another store is set. */
    public interface StoreConnector {
        BillingClient connect(Context context, PurchasesUpdatedListener listener);
    }

    private static StoreConnector storeConnector = (context, listener) -> BillingClient.newBuilder(context)
            .setListener(listener)
            .enablePendingPurchases()
            .build();

    private BillingClient client;
    private BillingFlowCallback pendingFlow;

    /** The store this provider connects to (the Play store by default). */
    public static void setStoreConnector(StoreConnector connector) {
        storeConnector = connector;
    }

    @Override
    public void init(Context context) {
        initGooglePay(context);
    }

    @Override
    public void initGooglePay(Context context) {
        if (client == null) {
            client = storeConnector.connect(context.getApplicationContext(), this);
        }
        whenReady(null, null);
    }

    /**
     * Runs the task once the store is connected; when it cannot be, runs the failure branch.
     */
    private void whenReady(Runnable task, Runnable failed) {
        if (client == null) {
            if (failed != null) failed.run();
            return;
        }
        if (client.isReady()) {
            if (task != null) task.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (task != null) task.run();
                } else if (failed != null) {
                    failed.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void querySkuDetailsAsync(String sku, @NonNull SkuDetailsListener callback) {
        whenReady(() -> {
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(Collections.singletonList(sku))
                    .setType(BillingClient.SkuType.INAPP)
                    .build();
            client.querySkuDetailsAsync(params, (result, list) -> {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    callback.onSkuDetailsLoaded(list.get(0).getOriginalJson());
                } else {
                    callback.onSkuDetailsFailed();
                }
            });
        }, callback::onSkuDetailsFailed);
    }

    /**
     * Buys the product of skuDetailsJson for the order orderId (passed to the store as the
     * purchase's account id, so the backend can match the purchase to the order).
     */
    @Override
    public void launchBillingFlow(FragmentActivity activity, LifecycleOwner owner, String skuDetailsJson,
                                  String orderId, BillingFlowCallback callback) {
        SkuDetails skuDetails;
        try {
            skuDetails = new SkuDetails(skuDetailsJson);
        } catch (Exception e) {
            finish(callback);
            return;
        }
        if (client == null) {
            initGooglePay(activity);
        }
        whenReady(() -> {
            pendingFlow = callback;
            BillingFlowParams params = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(orderId)
                    .build();
            BillingResult result = client.launchBillingFlow(activity, params);
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                pendingFlow = null;
                finish(callback);
            }
        }, () -> finish(callback));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            consume(purchases);
        }
        BillingFlowCallback callback = pendingFlow;
        pendingFlow = null;
        finish(callback);
    }

    /**
     * Consumes purchases the last flow left unconsumed (e.g. the app was closed before consuming).
     */
    @Override
    public void checkClient(LifecycleOwner owner) {
        whenReady(() -> client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                consume(list);
            }
        }), null);
    }

    private void consume(List<Purchase> purchases) {
        for (Purchase purchase : new ArrayList<>(purchases)) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        (result, token) -> {
                        });
            }
        }
    }

    private static void finish(BillingFlowCallback callback) {
        if (callback != null) {
            callback.onBillingFlowFinished();
        }
    }
}
