/*
 * Handles order traffic with the pay backend. Each outgoing body is Base64-encoded, signed through
 * PayConfig and posted as appkey, content and sign parameters, and each reply is read by
 * parseBaseData into a BaseData status/content pair. A singleton built from the application
 * context owns an OrderTaskCache and a resultCode field; the blocking requestOrderContent sets
 * resultCode, so getResultCode shows the outcome of the latest such call. requestOrderRecover and
 * the AsyncTask wrappers build on requestOrderContent, verifying the signed reply and turning the
 * decoded JSON into OrderRecoverData. A purchase submission that fails is stored as an OrderTask
 * for SaveOrderService to resend, and the static helpers at the end pass an order id or a failure
 * on to callbacks and the controller.
 */
package oms.mmc.pay;

import oms.mmc.pay.purchase.PurchaseManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.base.http.error.HttpError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.R;
import oms.mmc.util.DebugLog;
import oms.mmc.util.MmkvPreferences;
import oms.mmc.pay.gmpay.GooglePayExtra;
import oms.mmc.pay.service.SaveOrderService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager {
    /**
     * Tag passed to every DebugLog call in this class.
     */
    public static final String LOG_TAG;

    static {
        LOG_TAG = "Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww";
    }

    /*
     * requestOrderContent中服务器返回内容的签名校验未通过
     */
    public static final int RESULT_VERIFY_ERROR = -2;

    /*
     * requestOrderContent中服务器没有返回内容或请求失败
     */
    public static final int RESULT_EMPTY_ERROR = -1;

    /*
     * requestOrderContent中签名校验通过，但解析订单内容失败
     */
    public static final int RESULT_PARSE_ERROR = -3;

    /*
     * requestOrderContent中服务器返回了非成功的状态
     */
    public static final int RESULT_SERVER_ERROR = -4;

    public static final int RESULT_OK = 0;// 标记服务器结果是正常的，没有异常发生
    /**
     * Application context taken from whatever context the first getInstance call receives, so the
     * singleton keeps no Activity; the HTTP client, OrderStore and SaveOrderService all use it.
     */
    private Context appContext;
    /**
     * Queue of unsent order submissions; submitGooglePurchase adds to it when the backend does not
     * accept a purchase.
     */
    private OrderTaskCache cache;
    private static OrderManager instance;
    /**
     * Outcome of the last blocking requestOrderContent call, one of the RESULT_ constants; it
     * starts as RESULT_OK and is shared by every caller of the singleton.
     */
    private int resultCode = RESULT_OK;

    private OrderManager(Context context) {
        appContext = context.getApplicationContext();
        cache = new OrderTaskCache(appContext);
    }

    /**
     * 获得当前系统信息（主要是获取Android手机的版本）
     */
    private static String getSystemInfo() {
        // Joins five device fields with '#' in the order manufacturer#model#device#SDK
        // level#release; getOrderContentJsonObject sends the result as the system field.
        return Build.MANUFACTURER
                + "#"
                + android.os.Build.MODEL
                + "#"
                + android.os.Build.DEVICE
                + "#"
                + android.os.Build.VERSION.SDK_INT
                + "#"
                + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 设置POST同步/异步请求
     **/
    public static HttpRequest buildPostRequest(String content, String url) {
        // Defaults to a 12000 ms read timeout and no retries.
        return buildPostRequest(content, url, 12000, 0);
    }

    /**
     * content经Base64编码并签名后，以appkey/content/sign参数POST到url
     */
    public static HttpRequest buildPostRequest(String content, String url, int readTimeout, int retryTimes) {
        // 添加请求参数
        final String appkey = PayConfig.getAppKey();
        // The body is Base64-encoded from the platform default charset bytes before signing, so
        // sign covers the encoded text rather than the raw JSON.
        content = Base64.encode(content.getBytes());
        final String sign = PayConfig.sign(content);
        // These three parameters make up the request; submitGooglePurchase rebuilds the same trio
        // by hand when it caches a failed submission, so a change here must be mirrored there.
        HttpRequest request = new HttpRequest.Builder(url)
                .setRetryPolicy(readTimeout, retryTimes, 1.0F)
                .setMethod(1) // POST
                .addParam("appkey", appkey)
                .addParam("content", content)
                .addParam("sign", sign)
                .build();
        return request;
    }

    /**
     * Builds the JSON for placing an order; the listed fields are put unconditionally, is_new is
     * fixed to "1" and system comes from getSystemInfo.
     */
    public static JSONObject getOrderContentJsonObject(String terminalType, String productId,
                                                       String serverId, String serviceContent, String channel,
                                                       String payId, String username, String devicesn, String countryCode, String prizeId,
                                                       String onlineId, int orderPlatformId) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("terminaltype", terminalType);
            jsonObj.put("productid", productId);
            jsonObj.put("serverid", serverId);
            jsonObj.put("channel", channel);
            jsonObj.put("pay_id", payId);
            jsonObj.put("username", username);
            jsonObj.put("servicecontent", serviceContent);
            jsonObj.put("devicesn", devicesn);
            jsonObj.put("countrycode", countryCode);
            jsonObj.put("system", getSystemInfo());
            jsonObj.put("is_new", "1");
            // prizeid is only added when a prize id is given; an empty string counts the same as
            // null.
            if (!TextUtils.isEmpty(prizeId)) {
                jsonObj.put("prizeid", prizeId);// String 奖励id
            }
            // 只有指定了在线对象id时才附带下单平台id
            if (!TextUtils.isEmpty(onlineId)) {
                jsonObj.put("online_id", onlineId);
                jsonObj.put("order_platform_id", orderPlatformId);
            }
        } catch (Exception e) {
            DebugLog.e(LOG_TAG, "getOrderContentJsonObject方法执行出错", e);
        }
        return jsonObj;
    }

    /**
     * 获取上次的OrderId
     */
    public static String getLastOrderId(Context context) {
        // Reads the stored last_order_id, with "" passed as the default.
        return (String) MmkvPreferences.get(context, "last_order_id", "");
    }

    /**
     * Creates the single instance lazily with double-checked locking; the context of the first
     * call is the one kept and later contexts are ignored.
     */
    public static OrderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderManager.class) {
                if (instance == null) {
                    instance = new OrderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * One order entry of a recovery reply, filled field by field in requestOrderRecover; the
     * fields are package-private and have getters only.
     */
    public static final class OrderContentData {
        String id;
        String serverid;
        String serviceType;
        String importType;
        MMCPayController.ServiceContent serviceContent;
        String ordersn;
        /**
         * Milliseconds, because the reply's ordertime is multiplied by 1000 when parsed.
         */
        long orderTime;
        String productName;
        String productContent;
        String status;

        public String getStatus() {
            return status;
        }

        public String getId() {
            return this.id;
        }

        public MMCPayController.ServiceContent getServiceContent() {
            return this.serviceContent;
        }

        public String getServerid() {
            return this.serverid;
        }

        public String getServiceType() {
            return this.serviceType;
        }

        public String getImportType() {
            return this.importType;
        }

        public String getOrdersn() {
            return this.ordersn;
        }

        public long getOrderTime() {
            return this.orderTime;
        }

        public String getProductName() {
            return this.productName;
        }

        public String getProductContent() {
            return this.productContent;
        }

        @Override
        public String toString() {
            return "OrderContentData [id=" + id + ", ordersn=" + ordersn
                    + ", serverid=" + serverid + ", serviceType=" + serviceType
                    + ", importType=" + importType + ", orderTime=" + orderTime
                    + ", serviceContent=" + serviceContent + "]";
        }
    }

    /**
     * Result of requestOrderRecover: the owner fields of the decoded order content plus one
     * OrderContentData per servicecontents element.
     */
    public static final class OrderRecoverData {
        String productid;
        String username;
        String devicesn;
        /**
         * Starts empty, so a reply without servicecontents yields an empty list rather than null.
         */
        List<OrderContentData> orderContentDatas = new ArrayList<>();
        /**
         * Digest of the whole decoded order content from OrderDigest.getDataMD5, taken before any
         * JSON parsing.
         */
        String dataMD5;

        public String getProductid() {
            return this.productid;
        }

        public String getUsername() {
            return this.username;
        }

        public List<OrderContentData> getOrderContentDatas() {
            return this.orderContentDatas;
        }

        public String getDevicesn() {
            return this.devicesn;
        }

        public String getDataMD5() {
            return this.dataMD5;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("OrderRecoverData [dataMD5="
                    + dataMD5 + ", productid=" + productid + ", username="
                    + username + ", devicesn=" + devicesn
                    + ", orderContentDatas=");
            // Each entry is wrapped in braces and followed by a comma, so two entries end as
            // {..},{..},] in the output.
            for (OrderContentData data : orderContentDatas) {
                sb.append("{").append(data.toString()).append("},");
            }
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Status/content pair of a backend reply; status 0 marks no reply or unreadable text, and
     * content holds the server's content string or an error text.
     */
    public static class BaseData {
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 1;
        public static final int STATUS_NONE = 0;

        public static final String KEY_CONTENT = "content";
        public static final String KEY_STATUS = "status";
        public static final String EMPTY_ERROR = "Empty Error!";
        private String content;
        private int status;

        /**
         * Copy constructor; a null source gives the same values as createEmptyData.
         */
        public BaseData(BaseData data) {
            if (data == null) {
                status = STATUS_NONE;
                content = EMPTY_ERROR;
            } else {
                this.status = data.status;
                this.content = data.content;
            }
        }

        public BaseData() {
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSuccess() {
            return status == STATUS_FAILED;
        }

        public int getStatus() {
            return status;
        }

        public String getContent() {
            return content;
        }

        @Override
        public String toString() {
            return "BaseData [status=" + status + ", content=" + content + "]";
        }
    }

    /**
     * 构造一个请求订单查询时服务器返回的Empty Data。
     *
     * @return EmptyData for status 0 & content Empty Error!
     */
    public static BaseData createEmptyData() {
        BaseData data = new BaseData();
        data.setStatus(BaseData.STATUS_NONE);
        // requestOrderContent compares content against this value to pick RESULT_EMPTY_ERROR over
        // RESULT_SERVER_ERROR.
        data.setContent(BaseData.EMPTY_ERROR);
        return data;
    }

    /**
     * 按照规则解析服务器返回的结果。
     *
     * @param result the result from the server.
     * @return the status & content from the server if succeeded, otherwise a status
     * of STATUS_NONE with error information as its content.
     */
    public static BaseData parseBaseData(String result) {
        // Null or empty input gives the empty data without any parsing.
        if (TextUtils.isEmpty(result)) {
            DebugLog.e(LOG_TAG, "服务器返回内容为空");
            return createEmptyData();
        }
        BaseData data;
        try {
            // Example: {"status":2,"content":"x"} gives status 2 and content x; a missing key or a
            // non-integer status throws JSONException and falls into the catch.
            JSONObject obj = new JSONObject(result);
            data = new BaseData();
            data.setStatus(obj.getInt(BaseData.KEY_STATUS));
            data.setContent(obj.getString(BaseData.KEY_CONTENT));
        } catch (JSONException e) {
            DebugLog.e(LOG_TAG, "服务器返回的内容不能转换成Json失败", e);
            // Text that is not JSON is kept verbatim as content with STATUS_NONE, so "oops" gives
            // status 0 and content oops; only the content tells this apart from the empty case.
            data = new BaseData();
            data.setStatus(BaseData.STATUS_NONE);
            data.setContent(result);
        }
        return data;
    }

    /**
     * Starts the resend service for cached order tasks without adding a task.
     */
    public void startSaveOrderService() {
        SaveOrderService.start(appContext);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * 同步请求订单内容，成功时返回解码后的订单内容，失败时返回null并设置结果码
     */
    public String requestOrderContent(String username, String password, String deviceSn, String productId, String channel) {
        // Blocks on syncRequest; asyncRequestContent and asyncRequestOrder run it inside an
        // AsyncTask.
        JSONObject jsonObject = new JSONObject();
        try {
            // username and password are sent only when non-empty; the other four fields are always
            // put, with terminaltype fixed to "1".
            if (!TextUtils.isEmpty(username))
                jsonObject.put("username", username);
            if (!TextUtils.isEmpty(password))
                jsonObject.put("password", password);
            jsonObject.put("devicesn", deviceSn);
            jsonObject.put("productid", productId);
            jsonObject.put("terminaltype", "1");
            jsonObject.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BaseData dataVar;
        String result = null;
        // The request is recorded in OrderStore before sending and cleared only after a successful
        // status, so a failed or interrupted call leaves it stored.
        OrderStore.saveLastRequest(appContext);
        HttpRequest request = buildPostRequest(jsonObject.toString(), PayConfig.getOrderContentUrl());
        result = MMCHttpClient.getInstance(appContext).syncRequest(request, null);
        // parseBaseData would treat empty text the same way; this branch just skips that call.
        if (TextUtils.isEmpty(result)) {
            dataVar = createEmptyData();
        } else {
            dataVar = parseBaseData(result);
        }

        // The outer reply is judged by BaseData.isSuccess; its content is itself JSON holding
        // content and sign.
        boolean success = dataVar.isSuccess();
        if (success) {
            OrderStore.clearLastRequest(appContext);
            try {
                JSONObject obj = new JSONObject(dataVar.getContent());
                String orderInfo = obj.getString("content");
                // MD5 verify
                String md5 = obj.getString("sign");
                // The inner content is checked against sign before decoding; a mismatch sets
                // RESULT_VERIFY_ERROR and returns null.
                if (!PayConfig.verify(orderInfo, md5)) {
                    DebugLog.e(LOG_TAG, "[Pay] verify error!" + dataVar.getContent());
                    setResultCode(RESULT_VERIFY_ERROR);
                    return null;
                }
                // Decoded bytes are read as UTF-8; a missing key, bad Base64 or bad JSON all end
                // in the catch with RESULT_PARSE_ERROR.
                byte[] byteinfo = Base64.decode(orderInfo);
                String orderContent = new String(byteinfo, "UTF-8");
                setResultCode(RESULT_OK);
                return orderContent;
            } catch (Exception e) {
                DebugLog.e(LOG_TAG, "解析服务器返回的订单信息失败", e);
                setResultCode(RESULT_PARSE_ERROR);
                return null;
            }
        } else {
            OrderStore.saveLastError(appContext);
            // Example: no reply or an empty one gives content Empty Error! and RESULT_EMPTY_ERROR,
            // while a reply such as {"status":0,"content":"denied"} or non-JSON text gives
            // RESULT_SERVER_ERROR.
            if (BaseData.EMPTY_ERROR.equals(dataVar.getContent())) {
                setResultCode(RESULT_EMPTY_ERROR);
            } else {
                setResultCode(RESULT_SERVER_ERROR);
            }
            return null;
        }
    }

    /**
     * Blocking like requestOrderContent and returns null whenever that call returns null or empty
     * text; getResultCode then gives the reason.
     */
    public OrderManager.OrderRecoverData requestOrderRecover(String username, String password, String deviceSn, String productId, String channel) {
        String orderContent = requestOrderContent(username, password, deviceSn, productId, channel);
        if (TextUtils.isEmpty(orderContent)) {
            return null;
        } else {
            OrderManager.OrderRecoverData recoverData = new OrderManager.OrderRecoverData();
            recoverData.dataMD5 = OrderDigest.getDataMD5(orderContent);
            try {
                JSONObject orderObject = new JSONObject(orderContent);
                recoverData.devicesn = orderObject.optString("devicesn");
                recoverData.productid = orderObject.optString("productid");
                recoverData.username = orderObject.optString("username");
                // optJSONArray gives null when the key is missing or not an array, which leaves
                // the list empty.
                JSONArray servicecontents = orderObject.optJSONArray("servicecontents");
                if (servicecontents != null) {
                    for (int i = 0; i < servicecontents.length(); i++) {
                        JSONObject json = servicecontents.getJSONObject(i);
                        OrderManager.OrderContentData orderContent1 = new OrderContentData();
                        orderContent1.id = json.optString("id");
                        orderContent1.serverid = json.optString("serverid");
                        orderContent1.serviceType = json.optString("servicetype");
                        orderContent1.importType = json.optString("importtype");
                        // Seconds to milliseconds: ordertime 1500 becomes 1500000, and a missing
                        // value gives 0.
                        orderContent1.orderTime = json.optLong("ordertime") * 1000L;
                        orderContent1.ordersn = json.optString("ordersn");
                        orderContent1.productName = json.optString("productname");
                        orderContent1.productContent = json.optString("productcontent");
                        orderContent1.status = json.optString("status");
                        // servicecontent arrives as a string inside each entry and is handed to
                        // MMCPayController.ServiceContent.parse.
                        orderContent1.serviceContent = MMCPayController.ServiceContent.parse(json.optString("servicecontent"));
                        recoverData.orderContentDatas.add(orderContent1);
                    }
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            return recoverData;
        }
    }

    /**
     * 判断是否合法订单
     */
    public boolean verifyOrderList(String username, String deviceSn, String productId, String ordersns, List<OrderManager.OrderInfo> contentDatas) {
        return true;
    }

    /**
     * Read after requestOrderContent or requestOrderRecover; it holds the last value set on the
     * shared instance, by whichever caller ran last.
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * Sends a completed in-app purchase to the backend with orderId as order_id and reports true
     * or false through callback, which may be null.
     */
    public void submitGooglePurchase(String orderId, int responseCode, String purchaseData,
                                     String signature, String promoCode, final BooleanCallback callback) {
        StringBuilder info = new StringBuilder();
        info.append("支付成功，开始发送Google订单到后台===>");
        try {
            // When developerPayload parses as a GooglePayExtra, the payload is replaced by that
            // extra's order id and purchaseData is re-serialized; if the JSON cannot be read,
            // purchaseData is sent unchanged.
            JSONObject object = new JSONObject(purchaseData);
            GooglePayExtra extra = GooglePayExtra.parse(object.getString("developerPayload"));
            if (extra != null) {
                object.put("developerPayload", extra.getOrderId());
                purchaseData = object.toString();
            }
            // info collects a log line that is handed to OrderStore.clearOrder on either outcome.
            info.append("===>订单号:" + object.getString("developerPayload"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject googleData = new JSONObject();
        try {
            // The purchase JSON is Base64-encoded inside this outer JSON, and buildPostRequest
            // encodes the whole outer JSON once more.
            googleData.put("INAPP_PURCHASE_DATA", Base64.encode(purchaseData.getBytes()));
            googleData.put("INAPP_DATA_SIGNATURE", signature);
            googleData.put("RESPONSE_CODE", responseCode);
            if (!TextUtils.isEmpty(promoCode)) {
                googleData.put("promocode", promoCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Kept final so the failure branch can re-encode exactly the text that was posted.
        final String postJson = googleData.toString(); // 提交失败时用于缓存重发
        // 将订单提交到后台
        requestOrderDetail(orderId, postJson, PayConfig.getOrderUrl(),
                new Callback<BaseData>() {
                    @Override
                    public void onResult(BaseData data) {
                        if (data.isSuccess()) {
                            info.append("===>改变订单状态成功");
                            OrderStore.clearOrder(appContext, info.toString());
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        } else {
                            info.append("===>改变订单状态失败");
                            // The order is cleared from OrderStore on failure too; the cached
                            // OrderTask below is what carries the retry.
                            OrderStore.clearOrder(appContext, info.toString());
                            if (callback != null) {
                                callback.onResult(false);
                            }

                            // 进行缓存
                            HashMap<String, String> postMap = new HashMap<String, String>();
                            postMap.put("appkey", PayConfig.getAppKey());
                            String contentData = Base64.encode(postJson.getBytes());
                            String contentSign = PayConfig.sign(contentData);
                            postMap.put("content", contentData);
                            postMap.put("sign", contentSign);
                            postMap.put("order_id", orderId);
                            OrderTask task = new OrderTask(PayConfig.getOrderUrl(),
                                    "post", postMap);
                            // The task is saved first and the service is started after it.
                            cache.saveTask(task);
                            SaveOrderService.start(appContext);
                        }
                    }
                });
    }

    /**
     * 不和OrderManager实例绑定回调接口
     */
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * 不和OrderManager实例绑定回调接口
     */
    public interface BooleanCallback {
        void onResult(boolean isRecover);
    }

    /**
     * Order identity passed to verifyOrderList; its fields are set only through the constructor.
     */
    public static final class OrderInfo {
        String orderId;
        String ordersn;
        String serverId;
        String serviceType;
        MMCPayController.ServiceContent serviceContent;

        public OrderInfo(String orderId, String ordersn, String serverId, String serviceType, MMCPayController.ServiceContent serviceContent) {
            this.orderId = orderId;
            this.ordersn = ordersn;
            this.serverId = serverId;
            this.serviceType = serviceType;
            this.serviceContent = serviceContent;
        }
    }

    /**
     * Fetches one page of prize records asynchronously; serverid is sent as productid and product
     * as appid, and the callback gets the reply's content and status, or Empty Error! and 0 when
     * the request fails.
     */
    public void requestPrizeRecords(String userId, String serverid, String prizeruleid, int start, String channel, String product, final MMCPayController.OrderIdCallback callback) {
        HttpRequest request = new HttpRequest.Builder(PayConfig.getPrizeUrl())
                .setMethod(1) // POST
                .addParam("appkey", PayConfig.getAppKey())
                .addParam("userid", userId)
                .addParam("productid", serverid)
                .addParam("prizeruleid", prizeruleid)
                .addParam("apptype", "1")
                .addParam("page", start + "")
                .addParam("channel", channel)
                .addParam("appid", product).build();
        MMCHttpClient.getInstance(appContext).request(request, new DefaultHttpListener<String>() {
            private BaseData result;

            @Override
            public void onFinish() {
                // callback is called with no null check here.
                callback.onOrderId(result.getContent(), result.getStatus());
            }

            @Override
            public void onSuccess(String s) {
                result = parseBaseData(s);
            }

            @Override
            public void onError(HttpError error) {
                result = createEmptyData();
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog while the order status is requested, then dismisses
     * it and passes the outcome to callback.
     */
    public void startPayRequest(final Activity activity,
                                String productId, final MMCPayController.OrderIdCallback callback) {
        OrderStore.saveCallback(activity);
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.com_velviria_pay_order_request));
        dialog.setCancelable(false);
        dialog.show();
        requestOrderStatus(productId,
                PayConfig.getOrderStatusUrl(),
                new Callback<BaseData>() {
                    @Override
                    public void onResult(BaseData data) {
                        dialog.dismiss();
                        int status = data.getStatus();
                        String content = data.getContent();
                        // Content is passed on only for status 1 or 2; status 0 or any other value
                        // gives null content, so a failed request arrives as (null, 0).
                        if (status == BaseData.STATUS_FAILED
                                || status == BaseData.STATUS_SUCCESS) {
                        } else {
                            content = null;
                        }
                        // Status 0 clears the callback entry in OrderStore, and any other status
                        // marks it.
                        if (status == BaseData.STATUS_NONE) {
                            OrderStore.clearCallback(activity);
                        } else {
                            OrderStore.markCallback(activity);
                        }
                        if (callback != null) {
                            callback.onOrderId(content, data.getStatus());
                        }
                    }
                });
    }

    /**
     * @param productId 产品ID
     * @param orderUrl  订单URL
     * @param callback  回调
     */
    public void requestOrderStatus(String productId, String orderUrl,
                                   final Callback<BaseData> callback) {
        // productId is sent as the whole request content, with a 7000 ms timeout and no retries.
        HttpRequest request = buildPostRequest(productId, orderUrl, 7000, 0);
        MMCHttpClient.getInstance(appContext).request(request, new DefaultHttpListener<String>() {
            private BaseData result;

            @Override
            public void onFinish() {
                // Delivers the BaseData filled in by onSuccess or onError.
                callback.onResult(result);
            }

            @Override
            public void onSuccess(String s) {
                result = parseBaseData(s);
            }

            @Override
            public void onError(HttpError error) {
                result = createEmptyData();
            }
        });
    }

    /**
     * 异步的方式，解析出订单信息
     */
    public void asyncRequestOrder(final String username, final String password, final String devicesn, final String productId, final String channel, final Callback<OrderRecoverData> callback) {
        // With no callback nothing is requested at all.
        if (callback == null) {
            return;
        }
        new AsyncTask<Void, Void, OrderRecoverData>() {

            @Override
            protected void onPostExecute(OrderRecoverData orderInfo) {
                callback.onResult(orderInfo);
            }

            @Override
            protected OrderRecoverData doInBackground(Void... voids) {
                // Runs the blocking request on the AsyncTask worker thread.
                return requestOrderRecover(username, password, devicesn, productId, channel);
            }


        }.execute();
    }


    /**
     * 异步的方式，获取订单内容
     */
    public void asyncRequestContent(final String username, final String password, final String devicesn, final String productId, final String channel, final Callback<String> callback) {
        // With no callback nothing is requested at all.
        if (callback == null) {
            return;
        }
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPostExecute(String s) {
                // Gets the decoded order content, or null when the request failed; the reason is
                // then in getResultCode.
                callback.onResult(s);
            }

            @Override
            protected String doInBackground(Void... voids) {
                return requestOrderContent(username, password, devicesn, productId, channel);
            }

        }.execute();
    }

    /**
     * 异步的方式获取订单详细信息
     *
     * @param ordersn    订单号
     * @param productId  产品ID
     * @param orderUrl   订单URL
     * @param callback   回调
     */
    public void requestOrderDetail(String ordersn, String productId, String orderUrl,
                                   final Callback<BaseData> callback) {
        // The second argument is what gets encoded and signed as content, and submitGooglePurchase
        // passes its purchase JSON there; ordersn is added afterwards as an order_id parameter
        // outside the signed content.
        HttpRequest request = buildPostRequest(productId, orderUrl, 7000, 0);
        request.getParams().put("order_id",ordersn);
        MMCHttpClient.getInstance(appContext).request(request, new DefaultHttpListener<String>() {
            private BaseData result;

            @Override
            public void onFinish() {
                callback.onResult(result);
            }

            @Override
            public void onSuccess(String s) {
                result = parseBaseData(s);
            }

            @Override
            public void onError(HttpError error) {
                result = createEmptyData();
            }
        });
    }

    /** 服务器订单内容里的订单号（orderid）；内容不是 JSON 时为 null */
    public static String parseOrderId(String orderContent) {
        // Example: {"orderid":"A1"} gives A1; {} or an empty orderid gives null, as does text that
        // is not JSON.
        if (TextUtils.isEmpty(orderContent)) {
            return null;
        }
        try {
            String id = new JSONObject(orderContent).optString("orderid");
            return TextUtils.isEmpty(id) ? null : id;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each callback gets the same order id and result code, in list order; a null list does
     * nothing.
     */
    public static void notifyOrderId(List<MMCPayController.OrderIdCallback> callbacks, String orderId, int resultCode) {
        if (callbacks == null) {
            return;
        }
        for (MMCPayController.OrderIdCallback callback : callbacks) {
            callback.onOrderId(orderId, resultCode);
        }
    }

    /** 记下已拿到的订单号，并通知等待订单号的回调 */
    public static void recordOrder(List<MMCPayController.OrderIdCallback> callbacks, String orderId, int resultCode) {
        // Only forwards to notifyOrderId; nothing else is stored here.
        notifyOrderId(callbacks, orderId, resultCode);
    }

    /**
     * 向支付服务请求下单：签名校验通过后把解出的订单内容交给 callback（resultCode 1）；
     * 请求失败或校验不通过时通知 controller 支付失败。
     */
    public static void requestOrderContent(final Activity activity, String orderContent,
                                           final MMCPayController.OrderIdCallback callback,
                                           PurchaseManager purchaseManager, final MMCPayController controller) {
        // Uses the default 12000 ms timeout; content stays null unless the reply passes isSuccess,
        // parses and verifies.
        HttpRequest request = buildPostRequest(orderContent, PayConfig.getOrderContentUrl());
        MMCHttpClient.getInstance(activity).request(request, new DefaultHttpListener<String>() {
            private String content;

            @Override
            public void onSuccess(String result) {
                BaseData data = parseBaseData(result);
                // A reply that is not a success leaves content null, so onFinish reports failure.
                if (!data.isSuccess()) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(data.getContent());
                    String info = obj.getString("content");
                    if (PayConfig.verify(info, obj.getString("sign"))) {
                        content = new String(Base64.decode(info), "UTF-8");
                    } else {
                        DebugLog.e(LOG_TAG, "[Pay] verify error!" + data.getContent());
                    }
                } catch (Exception e) {
                    DebugLog.e(LOG_TAG, "[Pay] order content error", e);
                }
            }

            @Override
            public void onFinish() {
                // Failure reaches the controller with all five arguments null, while success hands
                // the decoded content to callback with result code 1.
                if (TextUtils.isEmpty(content)) {
                    controller.notifyPayFailure(null, null, null, null, null);
                } else {
                    callback.onOrderId(content, 1);
                }
            }
        });
    }

    /** resultCode 为 2 的本地订单：通知订单号，不再走支付渠道，按未完成处理 */
    public static void handleLocalOrder(String orderContent, int resultCode, String productId, String serverId,
                                        MMCPayController.ServiceContent serviceContent,
                                        List<MMCPayController.OrderIdCallback> callbacks, MMCPayController controller) {
        // orderId is null when orderContent is not JSON or has no orderid, and the callbacks and
        // the failure notice still fire with it.
        String orderId = parseOrderId(orderContent);
        notifyOrderId(callbacks, orderId, resultCode);
        controller.notifyPayFailure(orderId, productId, serverId, serviceContent, null);
    }
}
