/*
 * Starts a payment through one of several flows and reports the outcome to a caller's listener.
 * pay() stores the PayIntentParams and, using the static currentFlow, builds order content, asks
 * PurchaseManager for an online order id, then hands that id to the matching flow helper. The
 * helpers made by the getters, and the GMPAY and MMPAY calls, all receive the shared
 * OrderIdCallbackImpl, whose Google-result methods turn outcomes into success, failure or cancel
 * notices posted on the main thread. Registered OrderIdCallbacks receive order ids; the first,
 * added in the constructor, copies each id into payParams. For MMPAY, a request made before the
 * helper is ready is parked in delayedTask and posted once onOrderCheck sets mmPayWaiting.
 */
package oms.mmc.pay;

import oms.mmc.pay.purchase.PurchaseManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.R;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.gmpay.GmPayManager;
import oms.mmc.pay.mmpay.MMPayHelper;
import oms.mmc.pay.purchase.PayOrderHelper;
import oms.mmc.pay.alipay.AlipayOrderHelper;
import oms.mmc.pay.alipay.AlipayPayer;
import oms.mmc.pay.unionpay.UnionPayHelper;
import oms.mmc.pay.unionpay.UnionPayLauncher;
import oms.mmc.pay.wxpay.WxPay;
import oms.mmc.pay.wxpay.WxPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动支付类 <br/>
 */
public class MMCPayController {
    public static final String LOG_TAG = "MMCPayController";

    public static final String USER_ID_KEY = "userid";
    public static final String PRODUCT_ID_KEY = "productid";
    public static final String CHANNEL_KEY = "channel";
    public static final String APP_TYPE_KEY = "apptype";
    public static final String APP_KEY = "appkey";
    public static final String PAGE_KEY = "page";
    public static final String SIGN_KEY = "sign";
    public static final String APP_ID_KEY = "appid";
    public static final String CONTENT_KEY = "content";
    public static final String PRIZE_NAME_KEY = "prize_name";
    public static final String PRIZE_KEY = "prize";
    public static final String PRIZE_RULE_ID_KEY = "prizeruleid";

    public static final String ONE = "1";
    public static final String CHANNEL_LINGJI = "LINGJI_CHANNEL";
    public static final String SAVE_NEW_ACTION = "oms.mmc.pay.wechat.save.new";

    public static final String ORDER_ID_KEY = "orderid";
    public static final String ORDER_ID_SNAKE_KEY = "order_id";
    public static final String LAST_ORDER_ID_KEY = "last_order_id";

    // 支付相关
    /** 手机银联 */
    UnionPayHelper unionPayHelper;
    /** 支付宝支付 */
    AlipayPayer alipayPayer;
    /** 微信支付 */
    WxPayHelper wxPayHelper;
    /** 支付过程的回调 */
    OrderIdCallbackImpl orderManager;
    /** 下单请求的管理类 */
    PurchaseManager mmAppCheck;
    /**
     * 此handler主线程
     */
    private Handler mainHandler;
    /**
     * 支付结果的回调
     *
     */
    private PayFailureListener payCallback;
    /** 订单号监听器 */
    List<OrderIdCallback> OrderIdCallbacks = new ArrayList<>();

    /**
     * Keeps the listener that every notify method reports to; a null listener is accepted, and
     * then every notice is silently dropped.
     */
    public MMCPayController(Context context, PayFailureListener payCallback) {
        this.context = context;
        this.payCallback = payCallback;
        this.orderManager = new OrderIdCallbackImpl();
        this.mmAppCheck = PurchaseManager.getInstance(this.context);
        // Bound to the main Looper, so the notify methods reach the listener on the UI thread
        // whatever thread the helper or order check calls back on.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Registered before any caller callback, so it sees each order id first and stores it in
        // payParams.orderId; the Google success, failure and cancel paths later read that field.
        // Ids that arrive while payParams is still null are discarded.
        addOrderIdCallback(new OrderIdCallback() {
            @Override
            public void onOrderId(String orderId, int resultCode) {
                if (payParams != null) {
                    payParams.orderId = orderId;
                }
            }
        });
    }

    private Context context;

    /** 调起支付的参数对象 */
    PayIntentParams payParams;

    /**
     * NONE is the initial value of currentFlow and makes pay() return without any notice.
     */
    public enum MMCPayFlow {
        // 阿里
        ALIPAY,
        // 微信
        WECHAT,
        // 银联
        UNIONPAY,
        // google play 海外
        GMPAY,
        MMPAY,
        NONE
    }


    /**
     * Static, so it is shared by every controller in the process and must be set before pay();
     * startPay and onActivityResult both branch on it.
     */
    public static MMCPayFlow currentFlow = MMCPayFlow.NONE;

    public static interface PayFailureListener {
        /**
         * 支付失败回调
         */
        public void onPayFailure(String productId, String serverId, ServiceContent serviceContent);

        /**
         * 支付成功回调
         */
        public void onPaySuccess(String productId, String serverId, ServiceContent serviceContent);

        /**
         * 支付取消的回调
         */
        public void onPayCancel(String productId, String serverId, ServiceContent serviceContent);
    }

    /**
     * Receives the same events as PayFailureListener plus the order id; the notify methods test
     * for this subtype with instanceof and call only the order-id overloads when it matches.
     */
    public static interface PayResultListener extends PayFailureListener {
        /**
         * 支付失败回调
         */
        public void onPayFailure(String orderId, String productId, String serverId, ServiceContent serviceContent);

        /**
         * 支付取消的回调
         */
        public void onPayCancel(String orderId, String productId, String serverId, ServiceContent serviceContent);


        /**
         * 支付成功回调
         */
        public void onPaySuccess(String orderId, String productId, String serverId, ServiceContent serviceContent);
    }

    public static interface OrderIdCallback {
        void onOrderId(String orderId, int resultCode);
    }

    /**
     * Gives empty bodies for all six methods, so a caller can subclass it and override only the
     * events it needs; because it is a PayResultListener, only the order-id overloads are ever
     * called on it.
     */
    public static class PayResultListenerAdapter implements PayResultListener {
        @Override
        public void onPayFailure(String productId, String serverId, ServiceContent serviceContent) {
        }

        @Override
        public void onPayCancel(String productId, String serverId, ServiceContent serviceContent) {
        }

        @Override
        public void onPaySuccess(String productId, String serverId, ServiceContent serviceContent) {
        }

        @Override
        public void onPayFailure(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        }

        @Override
        public void onPayCancel(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        }

        @Override
        public void onPaySuccess(String orderId, String productId, String serverId, ServiceContent serviceContent) {
        }

    }

    /** 延时执行的任务 */
    abstract class DelayedTask implements Runnable {
        /**
         * Compared by matches(); the only value the shown code uses is "3", the parked MMPAY
         * payment.
         */
        String tag;

        public DelayedTask(String tag) {
            this.tag = tag;
        }

        /**
         * new Handler() binds to the Looper of the calling thread, so this must run on a thread
         * that has one, or the Handler constructor throws.
         */
        public void postDelayed(long delayMillis) {
            Handler handler = new Handler();
            handler.postDelayed(this, delayMillis);
        }

        public boolean matches(String tag) {
            // A task with a null or empty tag never matches, even when asked about an empty tag.
            if (TextUtils.isEmpty(this.tag)) {
                return false;
            }
            return this.tag.equals(tag);
        }
    }

    /**
     * Holds at most one parked payment; a newer MMPAY request replaces an older one that has not
     * yet run.
     */
    DelayedTask delayedTask;

    class OrderIdCallbackImpl implements PayProcessListener {

        private OrderIdCallbackImpl() {
        }

        @Override
        public void onStart(String platformOrderId, HashMap<String, Object> params) {
        }

        @Override
        public void onQuery(String contentId) {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFinish(String response, HashMap<String, Object> params) {
        }

        @Override
        public void onSaveStart() {
        }

        @Override
        public void onSaveEnd() {
        }

        /**
         * Only acts once mmPayHelper exists. It records that the MMPAY helper is ready, then posts
         * any parked task tagged "3" one second later and clears it, so that task runs only once.
         */
        @Override
        public void onOrderCheck(String orderContent) {
            if (null != mmPayHelper) {
                mmPayWaiting = true;
                // 等待中的支付任务在初始化完成后延时执行
                if (delayedTask != null && delayedTask.matches("3")) {
                    delayedTask.postDelayed(1000L);
                    delayedTask = null;
                }
            }

        }

        @Override
        public void onRetry() {
        }

        /**
         * Checks the order through PurchaseManager with no extra data; a true answer goes to the
         * success path, while false goes to the failure path with "50000" as the message, which
         * reaches notifyPayFailure as its state.
         */
        @Override
        public void onPayResultCallback(final String onLineOrderId, final int resultCode, final String msg, final String statCode) {
            mmAppCheck.checkOrder(onLineOrderId, resultCode, msg, statCode, null, new PurchaseManager.BooleanCallback() {
                @Override
                public void onBoolean(boolean b) {
                    if (b) {
                        onGooglePaySuccess(onLineOrderId);
                    } else {
                        onGooglePayResult(onLineOrderId, "50000");
                    }

                }
            });
        }

        /**
         * Without payParams the outcome is rebuilt from the string: an empty id is reported as a
         * cancel, not a failure; an id GooglePayExtra cannot parse is reported alone; otherwise
         * the parsed order, product, service and content are used. With payParams, its fields are
         * reported and msg is passed as the state.
         */
        @Override
        public void onGooglePayResult(final String orderId, final String msg) {
            if (payParams == null) {
                if (TextUtils.isEmpty(orderId)) {
                    notifyPayCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parse(orderId);
                    if (extra == null) {
                        notifyPayFailure(orderId, null, null, null, null);
                    } else {
                        notifyPayFailure(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent(), null);
                    }
                }
            } else {
                notifyPayFailure(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent, msg);
            }
        }

        /**
         * Same choice as onGooglePayResult, but every branch reports a cancel, and an unparsed id
         * is still passed on as the order id.
         */
        @Override
        public void onGooglePayCancel(String orderId) {
            if (payParams == null) {
                if (TextUtils.isEmpty(orderId)) {
                    notifyPayCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parse(orderId);
                    if (extra == null) {
                        notifyPayCancel(orderId, null, null, null);
                    } else {
                        notifyPayCancel(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else {
                notifyPayCancel(payParams.orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }

        /**
         * Without payParams, success is reported only when the id parses as a GooglePayExtra; an
         * empty or unparseable id produces no notice at all. With payParams, its stored order id
         * wins; if that is empty, the parsed id replaces the raw one, and if parsing fails the raw
         * id is kept.
         */
        @Override
        public void onGooglePaySuccess(String orderId) {
            if (payParams == null) {
                if (!TextUtils.isEmpty(orderId)) {
                    GooglePayExtra extra = GooglePayExtra.parse(orderId);
                    if (extra != null) {
                        notifySuccess(extra.getOrderId(), extra.getProductId(), extra.getServiceId(), extra.getServiceContent());
                    }
                }
            } else {
                String orderId1 = payParams.orderId;
                if (TextUtils.isEmpty(orderId1)) {
                    GooglePayExtra extra = GooglePayExtra.parse(orderId);
                    if (extra != null) {
                        orderId = extra.getOrderId();
                    }
                } else {
                    orderId = orderId1;
                }

                notifySuccess(orderId, payParams.productid, payParams.serverid, payParams.serviceContent);
            }
        }
    }

    private boolean isGoogleSub = false;

    /**
     * 下单并调起对应的支付
     *
     */
    private void startPay(Activity activity) {
        String orderContent;

        // Each flow builds its own order string; MMPAY passes fewer fields than the others, and
        // any other flow yields null, which fails below.
        if (currentFlow == MMCPayFlow.ALIPAY) {// 阿里
            orderContent =
                AlipayOrderHelper.buildOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.productName,
                    payParams.productContent, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (currentFlow == MMCPayFlow.WECHAT) {// 微信
            orderContent =
                WxPay.buildOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.productName, payParams.productContent,
                    payParams.isWxPayV3, payParams.prizeid, payParams.onLineOrderId, payParams.orderPlatformid);
        } else if (currentFlow == MMCPayFlow.UNIONPAY) {// 银联
            orderContent =
                UnionPayLauncher.buildOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid, payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (currentFlow == MMCPayFlow.GMPAY) {
            orderContent =
                GmPayManager.buildOrderContent(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid, payParams.onLineOrderId,
                    payParams.orderPlatformid);
        } else if (currentFlow == MMCPayFlow.MMPAY) {
            orderContent = PayOrderHelper.buildPayOrder(activity, payParams.username, payParams.productid, payParams.serverid, payParams.serviceContent, payParams.prizeid);
        } else {
            orderContent = null;
        }

        if (TextUtils.isEmpty(orderContent)) {
            // An empty order string gives a failure with all fields null, before any request is
            // made.
            notifyPayFailure(null, null, null, null, null);
            return;
        } else {
            // 执行第一步请求，生成在线订单号
            final String log = "[PAY] [Order] [Add] 支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + payParams.serviceContent.getContent();
            mmAppCheck.query(activity, orderContent, new OrderIdCallback() {

                @Override
                public void onOrderId(final String contentID, final int resultCode) {

                    // The answer arrives later, so a finished or destroyed activity ends the flow
                    // with no notice to the listener.
                    if (AppHelper.isActivityGone(activity)) {
                        // 页面已经不存在了
                        return;
                    }
                    // Code 0 or an empty id counts as a failed order and is handed to OrderManager
                    // with this same callback and the original order content. Code 2 goes to
                    // handleLocalOrder instead, and any other code continues to the flow helper.
                    if (resultCode == 0 || TextUtils.isEmpty(contentID)) {// 下单失败
                        OrderManager.requestOrderContent(activity, orderContent, this, mmAppCheck, MMCPayController.this);
                    } else if (resultCode == 2) {// resultCode 为 2 的订单单独处理
                        OrderManager.handleLocalOrder(contentID, resultCode, payParams.productid, payParams.serverid, payParams.serviceContent, OrderIdCallbacks, MMCPayController.this);
                    } else {// 下单成功，继续支付

                        try {
                            if (currentFlow == MMCPayFlow.ALIPAY) {// 阿里
                                // Passes the alipayPayer field as it stands; it is only set if
                                // getAliPayHelper was called earlier, and the same holds for
                                // wxPayHelper and unionPayHelper below.
                                AlipayOrderHelper.startPay(activity, alipayPayer, contentID, resultCode, OrderIdCallbacks);
                            } else if (currentFlow == MMCPayFlow.WECHAT) {// 微信
                                WxPay.handleOrder(activity, wxPayHelper, contentID, resultCode, payParams.isWxPayV3, OrderIdCallbacks);
                            } else if (currentFlow == MMCPayFlow.UNIONPAY) {// 银联
                                UnionPayLauncher.startPay(activity, unionPayHelper, contentID, resultCode, OrderIdCallbacks);
                            } else if (currentFlow == MMCPayFlow.GMPAY) {
                                // GMPAY and MMPAY need the order id extracted from contentID; if
                                // none can be extracted, the failure carries the product fields
                                // but no order id.
                                String realOrderId = OrderManager.parseOrderId(contentID);
                                if (TextUtils.isEmpty(realOrderId)) {
                                    notifyPayFailure(null, payParams.productid, payParams.serverid, payParams.serviceContent, null);
                                } else {
                                    // payParams.isGoogleSub, not the controller's own isGoogleSub
                                    // field, chooses between a subscription and a one-off
                                    // purchase.
                                    if (payParams.isGoogleSub) {
                                        GmPayManager.getInstance().subscribe(activity, realOrderId, payParams.serverid, "", "", orderManager);
                                    } else {
                                        GmPayManager.getInstance().startPay(activity, realOrderId, payParams.serverid, orderManager);
                                    }
                                }
                            } else if (currentFlow == MMCPayFlow.MMPAY) {


                                String realOrderId = OrderManager.parseOrderId(contentID);
                                if (TextUtils.isEmpty(realOrderId)) {
                                    notifyPayFailure(null, payParams.productid, payParams.serverid, payParams.serviceContent, null);
                                } else {
                                    // mmPayWaiting is set only by onOrderCheck. If it is already
                                    // set, the payment runs now and any older parked task is
                                    // dropped; if not, a toast is shown and the payment waits in
                                    // delayedTask until onOrderCheck posts it.
                                    if (mmPayWaiting) {
                                        delayedTask = null;
                                        startSdkPay(activity, mmPayHelper, realOrderId, resultCode, payParams.mmAppCode);
                                    } else {
                                        // 尚未初始化完成，先保存任务，等初始化后再执行
                                        Toast.makeText(activity, R.string.com_velviria_pay_init, Toast.LENGTH_LONG).show();
                                        delayedTask = new DelayedTask("3") {
                                            @Override
                                            public void run() {
                                                startSdkPay(activity, mmPayHelper, realOrderId, resultCode, payParams.mmAppCode);
                                            }
                                        };
                                    }

                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handing the order to a helper becomes a
                            // failure notice with the product fields and no order id, so the
                            // listener still hears back.
                            DebugLog.warnTrace(LOG_TAG, "[PAY] pay方法执行出错", e);
                            e.printStackTrace();
                            notifyPayFailure(null, payParams.productid, payParams.serverid, payParams.serviceContent, null);
                        }
                    }

                }
            });
        }
    }

    /**
     * The order id goes to every OrderIdCallback first, so payParams.orderId is set before the
     * MMPAY payment starts; results come back through orderManager.
     */
    final void startSdkPay(Activity activity, MMPayHelper mmPayHelper, String realOrderId, int resultCode, String code) {
        OrderManager.notifyOrderId(OrderIdCallbacks, realOrderId, resultCode);
        mmPayHelper.pay(activity, realOrderId, code, orderManager);
    }



    @Deprecated
    public void addOrderIdCallbackDeprecated(OrderIdCallback orderIdCallback) {
        addOrderIdCallback(orderIdCallback);
    }

    /**
     * Posts rather than runs directly, so the listener is always called later on the main thread,
     * even when the caller is already on it.
     */
    public void runOnMainThread(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * With no listener nothing happens. A PayResultListener gets the overload that includes the
     * order id; any other listener gets the three-argument form. notifyPayFailure and
     * notifyPayCancel choose the same way.
     */
    public void notifySuccess(final String orderId, final String productId, final String serverId, final ServiceContent serviceContent) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                } else if (payCallback instanceof PayResultListener) {
                    ((PayResultListener) payCallback).onPaySuccess(orderId, productId, serverId, serviceContent);
                } else {
                    payCallback.onPaySuccess(productId, serverId, serviceContent);
                }
            }
        });
    }

    /**
     * state is accepted here but is passed to neither listener method.
     */
    public void notifyPayFailure(final String orderId, final String productId, final String serverId, final ServiceContent serviceContent, final String state) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                } else if (payCallback instanceof PayResultListener) {
                    ((PayResultListener) payCallback).onPayFailure(orderId, productId, serverId, serviceContent);
                } else {
                    payCallback.onPayFailure(productId, serverId, serviceContent);
                }
            }
        });
    }

    public void notifyPayCancel(final String orderId, final String productId, final String serverId, final ServiceContent serviceContent) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                } else if (payCallback instanceof PayResultListener) {
                    ((PayResultListener) payCallback).onPayCancel(orderId, productId, serverId, serviceContent);
                } else {
                    payCallback.onPayCancel(productId, serverId, serviceContent);
                }
            }
        });
    }

    /**
     * 关闭微信支付界面
     *
     */
    public void closeWxPay() {
        if (wxPayHelper != null) {
            wxPayHelper.close();
        }
    }

    /**
     * 银联onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only while the UNIONPAY flow is current and its helper has been created; any
        // other result is ignored.
        if (unionPayHelper != null && currentFlow == MMCPayFlow.UNIONPAY) {
            unionPayHelper.onPayResult(requestCode, resultCode, data);
        }
    }

    /**
     * 调起支付
     *
     * @param params 支付的参数
     * @see PayIntentParams
     */
    public void pay(Activity activity, PayIntentParams params) {
        // Returns with no notice when no flow is chosen, and payParams keeps its previous value.
        if (currentFlow == MMCPayFlow.NONE) {
            return;
        }
        // Stored before startPay because the order callbacks and the Google result paths read
        // payParams later.
        payParams = params;
        startPay(activity);
    }

    /**
     * Created once with the first Activity passed in and reused afterwards; later calls ignore
     * their argument. The other helper getters behave the same way.
     */
    public WxPayHelper getWxPayHelper(Activity mActivity) {
        if (wxPayHelper == null) {
            wxPayHelper = new WxPayHelper(mActivity, orderManager);
        }

        return wxPayHelper;
    }


    public UnionPayHelper getUnionPayHelper(Activity mActivity) {

        if (unionPayHelper == null) {
            unionPayHelper = new UnionPayHelper(mActivity, orderManager);
        }

        return unionPayHelper;
    }

    MMPayHelper mmPayHelper;

    @Deprecated
    public MMPayHelper getMMPayHelper(Activity mActivity, String payChannel, String channel) {
        if (mmPayHelper == null) {
            mmPayHelper = new MMPayHelper(mActivity, payChannel, channel, orderManager);
        }

        return mmPayHelper;
    }

    public AlipayPayer getAliPayHelper(Activity mActivity) {
        if (alipayPayer == null) {
            alipayPayer = new AlipayPayer(mActivity, orderManager);
        }

        return alipayPayer;
    }

    /**
     * Null is ignored. The same callback can be added twice, and entries are never removed.
     */
    public void addOrderIdCallback(OrderIdCallback paramOrderIdCallback) {
        if (paramOrderIdCallback != null) {
            OrderIdCallbacks.add(paramOrderIdCallback);
        }
    }

    /**
     * Set to true by onOrderCheck and never reset in this class, so after the first readiness
     * signal every MMPAY payment runs at once.
     */
    boolean mmPayWaiting = false;


    /**
     * Pairs a version number with a content string; parse() and toJsonString() read and write the
     * same two JSON keys, so a string produced by toJsonString() parses back to the same values.
     */
    public static class ServiceContent implements Parcelable {

        private int version;

        private String content;

        public ServiceContent(int version, String content) {
            this.version = version;
            this.content = content;
        }

        /**
         * Decodes the string with ContentCodec, reads the bytes as UTF-8 JSON and needs both
         * "version" and the content key. Any failure along the way, including a null input, is
         * logged and returns null rather than throwing.
         */
        public static ServiceContent parse(String v) {
            try {
                byte[] decode = ContentCodec.base64Decode(v);
                String decodeString = new String(decode, "UTF-8");
                JSONObject json = new JSONObject(decodeString);
                int version = json.getInt("version");
                String content = json.getString(CONTENT_KEY);
                return new ServiceContent(version, content);
            } catch (Exception e) {
                DebugLog.warnTrace(LOG_TAG, "parseServiceContent执行出错", e);
                return null;
            }
        }

        public void setVersion(int v) {
            this.version = v;
        }

        public void setContent(String v) {
            this.content = v;
        }

        public int getVersion() {
            return version;
        }

        /**
         * Despite its name, returns the JSON text encoded by ContentCodec, not plain JSON. If
         * building the JSON fails, the error is logged and whatever was put so far is still
         * encoded.
         */
        public String toJsonString() {
            JSONObject json = new JSONObject();
            try {
                json.put("version", version);
                json.put("content", content);
            } catch (JSONException e) {
                DebugLog.warnTrace(LOG_TAG, "getContentString执行出错", e);
            }
            String v = ContentCodec.base64Encode(json.toString());
            return v;
        }

        public String getContent() {
            return content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as version then content; the Parcel constructor below must read them in the
            // same order.
            dest.writeInt(this.version);
            dest.writeString(this.content);
        }

        protected ServiceContent(Parcel in) {
            this.version = in.readInt();
            this.content = in.readString();
        }

        public static final Creator<ServiceContent> CREATOR = new Creator<ServiceContent>() {
            @Override
            public ServiceContent createFromParcel(Parcel source) {
                return new ServiceContent(source);
            }

            @Override
            public ServiceContent[] newArray(int size) {
                return new ServiceContent[size];
            }
        };
    }
}
