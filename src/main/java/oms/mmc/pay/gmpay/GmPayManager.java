/*
 * Wraps the Play Billing client in a process-wide singleton that runs one-time purchases,
 * subscriptions (including replacing an existing subscription), product-detail queries and
 * owned-subscription queries for an Activity. A pay call stores the order, product and callback in
 * fields, rebuilds the billing client and connects. On connection it re-consumes any leftover
 * purchase token, looks up the product details and launches the billing flow. Purchase results
 * arrive in the client's listener, which hands the receipt to the callback and then consumes or
 * acknowledges it. The query methods create and connect a client only when none exists, using a
 * one-shot init callback to run the query once connected. All requests share these fields, so a
 * new call overwrites the state of one still in progress.
 */
package oms.mmc.pay.gmpay;

import oms.mmc.pay.PayProcessListener;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.JsonObject;
import com.talvavan.pay.R;
import com.talvavan.pay.gm.GmInitCallback;
import com.talvavan.pay.gm.GmQuerySkuCallback;
import com.talvavan.pay.http.PayRequest;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.analytics.AnalyticsHelper;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderManager;
import oms.mmc.pay.util.PayUtils;
import oms.mmc.util.MmkvPreferences;

public class GmPayManager {

    /**
     * Passed as the channel-id argument when either static helper builds order content.
     */
    public static final String CHANNEL_ID = "5";

    private final String payTag;

    /**
     * Target for connection and purchase results; replaced by every startPay call, and set to a
     * no-op implementation when a query path has to create the client.
     */
    private GooglePayAction payCallback;

    private BillingClient billingClient;

    /**
     * One-shot hook run when a connection started with isInit true succeeds; it is cleared after
     * success so later connections do not rerun it.
     */
    private GmInitCallback initCallback;

    private String orderId;

    private String productId;

    /**
     * When both oldSku and oldPurchaseToken are non-null, launchBillingFlow replaces an existing
     * subscription; payInApp passes null for both.
     */
    private String oldSku;

    private String oldPurchaseToken;

    private Activity activity;

    private Purchase oldPurchase;

    private boolean isSubscription;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation ensures only one is built.
     */
    private static class InstanceHolder {
        private static final GmPayManager instance = new GmPayManager();
    }

    /**
     * Storage key holding the token of a purchase whose consume has not yet returned OK; an empty
     * value means nothing is pending.
     */
    private final String PURCHASE_TOKEN_KEY = "PURCHASETOKEN_KEY";


    public static GmPayManager getInstance() {
        return InstanceHolder.instance;
    }

    private GmPayManager() {
        payTag = "gmPay";
    }

    /**
     * With isInit true (query paths) a successful setup only fires initCallback. With false (pay
     * path) it retries a pending consume, queries details for productId as SUBS or INAPP according
     * to isSubscription, and launches the flow with the first result.
     */
    private void connectBilling(final boolean isInit) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                String msg = "----连接状态：" + billingResult.getResponseCode() + "----" + billingResult.getDebugMessage();
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (isInit) {
                        if (initCallback != null) {
                            initCallback.onConnectSuccess();
                        }
                        initCallback = null;
                    } else {
                        //消耗购买商品，上次可能没来得及消耗，这次消耗一下
                        String purchaseToken = (String) MmkvPreferences.get(activity, PURCHASE_TOKEN_KEY, "");
                        // A non-empty token here means an earlier consumePurchase stored it and
                        // never received an OK response.
                        if (!TextUtils.isEmpty(purchaseToken)) {
                            consumePurchase(purchaseToken);
                        }

                        List<String> list = new ArrayList<>();
                        list.add(productId);

                        String skuType = isSubscription ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;//商品类型
                        querySkuDetails(list, skuType, new SkuDetailsResponseListener() {
                            @Override
                            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                String msg = "---查询商品信息" + productId + "---" + billingResult.getResponseCode();
                                // The query list holds only productId, so the first entry is used;
                                // a null or empty list reports failure with the billing debug
                                // message appended.
                                if (list != null && list.size() > 0) {
                                    launchBillingFlow(activity, list.get(0));
                                } else {
                                    payCallback.onPayFail("", activity.getString(R.string.pay_gm_check_detail_fail) + billingResult.getDebugMessage());
                                }
                            }
                        });
                    }
                } else {
                    // On setup failure both hooks are notified; payCallback is called without a
                    // null check, so it must already have been set by startPay or by a query path.
                    if (initCallback != null) {
                        initCallback.onConnectFail();
                    }
                    payCallback.onPayFail("", activity.getString(R.string.pay_gm_pay_connet_fail));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                payCallback.onPayFail("", activity.getString(R.string.pay_gm_pay_connet_fail));
                if (initCallback != null) {
                    initCallback.onConnectFail();
                }
            }
        });
    }

    //查询商品
    private void querySkuDetails(List<String> skuList, String skuType, SkuDetailsResponseListener listener) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(), listener);
    }

    //查询商品
    private void querySkuDetailsWithActivity(Activity activity, List<String> skuList, String skuType, SkuDetailsResponseListener listener) {
        this.activity = activity;
        SkuDetailsParams skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build();
        if (billingClient == null) {
            payCallback = new GooglePayAction() {
                @Override
                public void onPayStart() {
                }

                @Override
                public void launchGooglePay(String orderId, int code, String result, String signature) {
                }

                @Override
                public void onPayFail(String orderId, String msg) {
                }

                @Override
                public void onPayCancel(String orderId) {
                }

                @Override
                public void onPayFinish(String orderId) {
                }
            };
            initCallback = new GmInitCallback() {

                @Override
                public void onConnectSuccess() {
                    billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
                }

                @Override
                public void onConnectFail() {
                }
            };
            //billingClient为空则认为没有初始化过，直接在这里初始化并连接
            initBillingClient();
            connectBilling(true);
        } else {
            billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
        }
    }

    //初始化billingClient
    private void initBillingClient() {
        // Builds a new client on every call. Its listener reads orderId, isSubscription and
        // payCallback from the fields at the moment a result arrives, so they reflect the most
        // recent startPay.
        billingClient = BillingClient
                .newBuilder(activity)
                .enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                        String msg = "---支付信息：" + billingResult.getResponseCode();
                        // Each purchase in an OK result is reported and then finished; a null list
                        // with OK falls through to the failure branch.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            for (Purchase purchase : list) {
                                String receipt = purchase.getOriginalJson();
                                // Success is always reported with code 0, the purchase's original
                                // JSON as the receipt, and the order id saved by startPay.
                                payCallback.launchGooglePay(orderId, 0, receipt, purchase.getSignature());
                                //支付成功过后，得根据类型分别调用：
                                //消耗品要调用 BillingClient.consumeAsync
                                //订阅调用 BillingClient.acknowledgePurchase
                                if (isSubscription) {
                                    acknowledgePurchase(purchase);
                                } else {
                                    //调用消耗接口
                                    consumePurchase(purchase.getPurchaseToken());
                                }
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            //用户取消
                            payCallback.onPayCancel("");
                        } else {
                            // Handle any other error codes.
                            payCallback.onPayFail("", activity.getString(R.string.pay_gm_pay_fail) + billingResult.getDebugMessage());
                        }
                    }
                }).build();
    }

    /**
     * The token is saved before the asynchronous consume so that the next pay connection can retry
     * it if the consume fails or the app stops. Only one slot exists, so a second consume
     * overwrites an earlier pending token. An OK response clears the slot to an empty string.
     */
    private void consumePurchase(String purchaseToken) {
        //消耗之前先保存token，消耗未成功时下次连接后会再次消耗
        MmkvPreferences.put(activity, PURCHASE_TOKEN_KEY, purchaseToken);
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                String msg = "---消耗：" + billingResult.getResponseCode() + "----" + purchaseToken;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    MmkvPreferences.put(activity, PURCHASE_TOKEN_KEY, "");
                } else {
                    AnalyticsHelper.logError(activity, "mmc_gm_pay_info", "消耗商品失败 Code:" + billingResult.getResponseCode() + " Message:" + billingResult.getDebugMessage());
                }
            }
        });
    }

    private void launchBillingFlow(Activity activity, SkuDetails skuDetails) {
        //bulider构建订阅
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        String env = PayRequest.isCurrentTest() ? "sandbox" : "production";
        JsonObject accountObject = new JsonObject();
        accountObject.addProperty("orderId", orderId);
        String accountId = accountObject.toString();
        JsonObject profileObject = new JsonObject();
        profileObject.addProperty("environment", env);
        String profileId = profileObject.toString();
        if (oldSku != null && oldPurchaseToken != null) {
            //替换原订阅
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (purchasesResult.getPurchasesList() != null && !purchasesResult.getPurchasesList().isEmpty()) {
                // If the query returns no purchases, oldPurchase keeps whatever value an earlier
                // call left in it.
                oldPurchase = purchasesResult.getPurchasesList().get(0);
            }
            // The token being replaced is the caller's oldPurchaseToken, not the token of the
            // queried purchase.
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldSkuPurchaseToken(oldPurchaseToken)
                    .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION).build());

            String subSku = "oldSubSku" + oldSku + "   oldToken" + oldPurchaseToken;
            if (oldPurchase != null && oldPurchase.getAccountIdentifiers() != null) {
                accountId = oldPurchase.getAccountIdentifiers().getObfuscatedAccountId();
                profileId = oldPurchase.getAccountIdentifiers().getObfuscatedProfileId();
            }

        }
        //替换商品时的折算方式
        builder.setSkuDetails(skuDetails);
        builder.setObfuscatedAccountId(accountId);
        builder.setObfuscatedProfileId(profileId);
        billingClient.launchBillingFlow(activity, builder.build());   //活动页面跳转
    }

    private void acknowledgePurchase(Purchase purchase) {
        // Only subscriptions in the PURCHASED state that are not yet acknowledged are
        // acknowledged; pending or already acknowledged purchases are skipped.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    billingResult.getResponseCode();
                }
            });
        }
    }

    /**
     * Builds order content with a fixed "1" as the first argument, "CN" as the region, this
     * class's channel id and the app's key and channel. serviceContent must be non-null because
     * toJsonString is called on it.
     */
    public static String getOrderParams(Activity activity, String orderId, String productId, String productCode, MMCPayController.ServiceContent serviceContent, String extension, String userId, int payType) {
        String appKey = PayUtils.getAppKey(activity);
        String channel = PayUtils.getChannel(activity);
        return OrderManager.getOrderContentJsonObject("1", productId, productCode, serviceContent.toJsonString(), channel, CHANNEL_ID, orderId, appKey, "CN", extension, userId, payType).toString();
    }

    public void subscribe(Activity activity, String orderId, String productId, String oldSku, String oldPurchaseToken, GooglePayAction callback) {
        // Subscriptions go through the same pay path as in-app items, with isSubscription true so
        // that the success handler acknowledges instead of consuming.
        startPay(activity, orderId, productId, oldSku, oldPurchaseToken, true, callback);
    }

    public void querySubscriptionSkus(Activity activity, List<String> list, SkuDetailsResponseListener listener) {
        querySkuDetailsWithActivity(activity, list, BillingClient.SkuType.SUBS, listener);
    }

    /**
     * Follows the same lazy-creation pattern as querySkuDetailsWithActivity, but runs a
     * synchronous SUBS purchase query. The callback receives whatever list the billing result
     * returns, which may be null, and it is not called if the first connection fails.
     */
    public void queryOwnedSubscriptions(Activity activity, GmQuerySkuCallback callback) {
        this.activity = activity;
        if (billingClient == null) {
            payCallback = new GooglePayAction() {
                @Override
                public void onPayStart() {
                }

                @Override
                public void launchGooglePay(String orderId, int code, String result, String signature) {
                }

                @Override
                public void onPayFail(String orderId, String msg) {
                }

                @Override
                public void onPayCancel(String orderId) {
                }

                @Override
                public void onPayFinish(String orderId) {
                }
            };
            initCallback = new GmInitCallback() {
                @Override
                public void onConnectSuccess() {
                    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    List<Purchase> list = purchasesResult.getPurchasesList();
                    callback.onResult(list);
                }

                @Override
                public void onConnectFail() {
                }
            };
            //billingClient为空则认为没有初始化过，直接在这里初始化并连接
            initBillingClient();
            connectBilling(true);
        } else {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
            List<Purchase> list = purchasesResult.getPurchasesList();
            callback.onResult(list);
        }
    }

    public void queryInAppSkus(Activity activity, List<String> list, SkuDetailsResponseListener listener) {
        querySkuDetailsWithActivity(activity, list, BillingClient.SkuType.INAPP, listener);
    }

    /**
     * In-app items pass null old values, so launchBillingFlow never enters replacement mode, and
     * isSubscription false makes the success handler consume the purchase.
     */
    public void payInApp(Activity activity, String orderId, String productId, GooglePayAction callback) {
        startPay(activity, orderId, productId, null, null, false, callback);
    }

    /**
     * Every pay request stores its parameters, then rebuilds and reconnects the client to reset
     * its state. The rest of the flow runs in connectBilling(false) and the client's purchase
     * listener.
     */
    public void startPay(Activity activity, String orderId, String productId, String oldSku, String oldPurchaseToken, boolean isSubscription, GooglePayAction callback) {
        this.activity = activity;
        this.orderId = orderId;
        this.productId = productId;
        this.isSubscription = isSubscription;
        this.oldSku = oldSku;
        this.oldPurchaseToken = oldPurchaseToken;
        this.payCallback = callback;

        //每次请求前都重置一下状态
        initBillingClient();
        connectBilling(false);
    }

    /** Google 支付的下单内容 */
    public static String buildOrderContent(Activity activity, String username, String productId, String serverId,
                                           MMCPayController.ServiceContent serviceContent, String prizeId,
                                           String onLineOrderId, int orderPlatformId) {
        // Passes username and device id in the argument positions where getOrderParams passes
        // order id and app key, and prizeId and onLineOrderId in the positions used there for
        // extension and user id.
        return OrderManager.getOrderContentJsonObject("1", productId, serverId, serviceContent.toJsonString(),
                PayUtils.getChannel(activity), CHANNEL_ID, username, PayUtils.getDeviceId(activity), "CN", prizeId,
                onLineOrderId, orderPlatformId).toString();
    }

    /** 支付流程（MMCPayController）用：结果转给流程的 Google 支付回调 */
    public void startPay(Activity activity, String orderId, String productId, PayProcessListener listener) {
        // Adapts the process listener and starts a one-time in-app purchase with no subscription
        // to replace.
        startPay(activity, orderId, productId, null, null, false, toAction(listener));
    }

    public void subscribe(Activity activity, String orderId, String productId, String oldSku, String oldPurchaseToken,
                          PayProcessListener listener) {
        subscribe(activity, orderId, productId, oldSku, oldPurchaseToken, toAction(listener));
    }

    /**
     * Routes success to onPayResultCallback, failure to onGooglePayResult and cancel to
     * onGooglePayCancel; onPayStart and onPayFinish are not overridden here.
     */
    private static GooglePayAction toAction(final PayProcessListener listener) {
        return new GooglePayAction() {
            @Override
            public void launchGooglePay(String orderId, int code, String result, String signature) {
                listener.onPayResultCallback(orderId, code, result, signature);
            }

            @Override
            public void onPayFail(String orderId, String msg) {
                listener.onGooglePayResult(orderId, msg);
            }

            @Override
            public void onPayCancel(String orderId) {
                listener.onGooglePayCancel(orderId);
            }
        };
    }
}
