/*
 * Connects the H5 page in a WebView to native features: the page can read app, device and user
 * info, store and query online user records, start payments and download an APK. Results go back
 * to the page by loading a javascript: URL built from a callback ID. The activity, payment page
 * class, WebView and intent params come from the constructor or attach, and they must be set
 * before a bridge method runs, because almost every method reads them. A call can come in through
 * a named method or through postMessage, which picks the overload by reflection. Each overload
 * without a callback passes null, so no JS callback is made.
 */
package oms.mmc.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talvavan.pay.gm.GmPayCallback;
import com.talvavan.pay.gm.MMCGmPay;
import com.talvavan.pay.hms.HmsPayCallback;
import com.talvavan.pay.hms.MMCHmsPay;
import com.talvavan.pay.model.PayParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.R;
import oms.mmc.util.StringUtils;
import oms.mmc.util.PackageUtils;
import oms.mmc.util.NotificationHelper;
import oms.mmc.util.DebugLog;
import oms.mmc.util.PackageUtils;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.web.model.OnlineDatabase;
import oms.mmc.web.model.PayOrderHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView 与 H5 页面交互的 JS 桥接实现。
 */
public class WebAppBridge implements JsBridge, JsApi {
    /**
     * Host activity, used as the context for toasts, dialogs, package info, database access and
     * starting payments.
     */
    protected Activity activity;
    /**
     * Payment page class, passed to PayIntentParams.startPay and PayParams.startPay as the
     * activity that runs the payment.
     */
    protected Class<?> activityClass;
    protected WebView webView;
    /**
     * Source of the user, product, payment-version and channel settings that most methods read.
     */
    protected WebIntentParams intentParams;
    /**
     * The first %s takes the callback ID and the second takes the escaped JSON text. It is used
     * when the intent params carry a non-empty version.
     */
    public static final String JS_CALL_FORMAT = "javascript:MMCWKEventWeb.callJsFunc('%s', '%s');";

    /**
     * @param activity     Activity
     * @param aClass       支付页面的类
     * @param webView      WebView
     * @param intentParams params
     */
    public WebAppBridge(Activity activity, Class<?> aClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.activityClass = aClass;
        this.webView = webView;
        this.intentParams =  intentParams;
    }

    /**
     * 空的构造方法，使用前需调用 attach 设置参数
     */
    public WebAppBridge() {
    }

    /**
     * Does the same as the four-argument constructor and returns this, so a bridge made with the
     * empty constructor can be set up in one chained call before use.
     */
    public WebAppBridge attach(Activity activity, Class<?> aClass, WebView webView, WebIntentParams intentParams) {
        this.activity = activity;
        this.activityClass = aClass;
        this.webView = webView;
        this.intentParams = intentParams;
        return this;
    }


    private void showAlert(String title, String msg) {

        // Alerts only appear when debug logging is on; otherwise parameter errors pass silently.
        if (!DebugLog.isDebug) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * 回调 h5 端的方法，version 不为空时使用 MMCWKEventWeb.callJsFunc 的格式
     */
    public static void callJsFunction(WebView view, String callBackID, JSONObject data, String version) {
        // An empty or null callback ID sends nothing to the page. For callBackID "cb1", data
        // {"a":1} and an empty version, the page gets javascript:cb1('{"a":1}').
        if (!TextUtils.isEmpty(callBackID)) {
            if (!TextUtils.isEmpty(version)) {
                view.loadUrl(String.format(JS_CALL_FORMAT, callBackID, escapeJsString(data.toString())));
            } else {

                view.loadUrl("javascript:" + callBackID + "('" + escapeJsString(data.toString()) + "')");
            }
        }
    }

    /**
     * Backslashes are doubled first so the backslashes added before quotes are not doubled again.
     * For example, a'b\c becomes a\'b\\c, which stays inside the single-quoted JS argument.
     */
    private static String escapeJsString(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Puts the payload under "data" as a string, so the page receives nested JSON text such as
     * {"status":1,"data":"{\"appname\":...}"} and must parse it a second time.
     */
    public static void callJsFunctionWithStatus(WebView view, String callBackID, int status, String json, String version) {
        JSONObject data = new JSONObject();
        try {
            data.put("status", status);
            data.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(callBackID)) {
            if (!TextUtils.isEmpty(version)) {
                view.loadUrl(String.format(JS_CALL_FORMAT, callBackID, escapeJsString(data.toString())));
            } else {
                view.loadUrl("javascript:" + callBackID + "('" + escapeJsString(data.toString()) + "')");
            }
        }
    }

    /**
     * Unlike callJsFunctionWithStatus, the payload object is put as is, so a JSONObject passed
     * here stays a nested object rather than becoming a string.
     */
    public static void callJsFunctionWithData(WebView view, String callBackID, int status, Object json, String version) {
        JSONObject data = new JSONObject();
        try {
            data.put("status", status);
            data.put("data", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(callBackID)) {
            if (!TextUtils.isEmpty(version)) {
                view.loadUrl(String.format(JS_CALL_FORMAT, callBackID, escapeJsString(data.toString())));
            } else {
                view.loadUrl("javascript:" + callBackID + "('" + escapeJsString(data.toString()) + "')");
            }
        }
    }

    public JSONObject buildUserInfo(){
        JSONObject object = new JSONObject();
        try {
            object.put("name", intentParams.getUserName()==null?"":intentParams.getUserName());
            // The birthday is held in milliseconds and sent in seconds: 1000000000000 becomes
            // 1000000000. Zero is sent as the number 0.
            object.put("birthday", intentParams.getBirthday()==0? 0:intentParams.getBirthday()/1000);
            object.put("sex", intentParams.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * optInt and optString give 0 and "" for missing keys. Any failure, including malformed or
     * null JSON, returns an empty object and shows an alert only in debug builds.
     */
    public JSONObject fetchOnlineUserInfo(String json){
        try {
            JSONObject params = new JSONObject(json);
            int userType = params.optInt("userType");
            String cesuanName = params.optString("cesuanName");
            String cesuanType = params.optString("cesuanType");
            return OnlineDatabase.getInstance(activity.getApplicationContext()).getUserListJson(userType, cesuanName, cesuanType);
        } catch (Exception e) {
            showAlert("调用MMCOnlineGetUserInfo方法", "参数有错误:" + json);
        }
        return new JSONObject();
    }
    public JSONObject buildLastUserInfo(){
        JSONObject object = new JSONObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        try {
            object.put("name", intentParams.getUserName()==null?"":intentParams.getUserName());
            // The same millisecond birthday as in buildUserInfo, but formatted as text in the
            // device's default time zone. Zero is sent as the string "0", not the number 0.
            object.put("birthday", intentParams.getBirthday()==0? "0":format.format(new Date(intentParams.getBirthday())));
            object.put("sex", intentParams.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject buildDeviceInfo(){
        JSONObject object = new JSONObject();
        try {
            object.put("pluginid", intentParams.getProductId() + "@" + activity.getPackageName());
            object.put("udid", oms.mmc.util.DeviceInfo.getUtdid(activity));
            object.put("deviceid", oms.mmc.util.DeviceIdHelper.getDeviceId(activity));
            object.put("module", android.os.Build.MODEL);
            object.put("language", oms.mmc.util.DeviceInfo.getLanguage(activity));
            object.put("area", oms.mmc.util.DeviceInfo.getCountry(activity));
            object.put("systemversion", android.os.Build.VERSION.RELEASE);
            // The platform value is the fixed string "2" for every call.
            object.put("platform", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject buildCommonParams(){
        JSONObject object = new JSONObject();
        try {
            object.put("appversion",  PackageUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public JSONObject buildAppInfo(){
        JSONObject object = new JSONObject();
        try {
            object.put("pluginid", intentParams.getProductId() + "@" + activity.getPackageName());
            object.put("appname", PackageUtils.getOwnAppName(activity));
            object.put("appversion", PackageUtils.getVersionName(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String getAppInfo(String callback) {
        JSONObject object = buildAppInfo();
        // Sends status 1 with the JSON text to the callback and also returns the text, so a page
        // that calls synchronously gets the same data.
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public String getAppInfo() {
        // A null callback makes callJsFunctionWithStatus skip the page callback, so only the
        // return value carries the data.
        return getAppInfo(null);
    }

    @Override
    public String getUserInfo(String callback) {
        JSONObject object = buildUserInfo();
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public String getUserInfo() {
        return getUserInfo(null);
    }

    @Override
    public String getLastUserInfoFromApp(String callback) {
        JSONObject object = buildLastUserInfo();
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public String getLastUserInfoFromApp() {
        return getLastUserInfoFromApp(null);
    }

    @Override
    public String getDeviceInfo(String callback) {
        JSONObject object = buildDeviceInfo();
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());

        return object.toString();
    }

    @Override
    public String getDeviceInfo() {
        return getDeviceInfo(null);

    }

    @Override
    public String MMCGetCommonParams(String callback) {
        JSONObject object = buildCommonParams();
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public String MMCGetCommonParams() {
        return MMCGetCommonParams(null);
    }

    @Override
    public void MMCOnlineUserInfo(String userInfo, String callback) {
        // Stores the JSON user record. The callback ID is ignored, so the page gets no
        // confirmation.
        OnlineDatabase.getInstance(activity.getApplicationContext()).insertFromJson(userInfo);
    }

    @Override
    public void MMCOnlineUserInfo(String userInfo) {
        MMCOnlineUserInfo(userInfo, null);
    }

    @Override
    public String MMCOnlineGetUserInfo(String userType, String callback) {
        // Despite its name, userType is the whole JSON request with userType, cesuanName and
        // cesuanType.
        JSONObject object = fetchOnlineUserInfo(userType);
        callJsFunctionWithStatus(webView, callback, 1, object.toString(), intentParams.getNwVersion());
        return object.toString();
    }

    @Override
    public String MMCOnlineGetUserInfo(String userType) {
        return MMCOnlineGetUserInfo(userType, null);
    }

    @Override
    public void MMCOnlinePay(String product, String callback) {
        // Debug builds echo the raw payment request as a toast before it is parsed.
        if (DebugLog.isDebug) {
            Toast.makeText(activity, "请求支付数据：" + product, Toast.LENGTH_SHORT).show();
        }
        try {
            JSONObject params = new JSONObject(product);
            // getString throws when order_id is absent, and the outer catch handles it. An empty
            // value passes getString, so the TextUtils check covers that case.
            String orderId = params.getString("order_id");
            if (TextUtils.isEmpty(orderId)) {
                Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // Routing: version 1 uses PayIntentParams; version 3 with the Google channel uses
            // startGmPay; version 3 with Huawei enabled uses startHmsPay; every other case goes to
            // startPayActivity. The Google check comes first, so it wins when both flags are set.
            if (intentParams.getPayVersion() == 1){
                PayIntentParams payIntentParams = new PayIntentParams();
                payIntentParams.productid = intentParams.getProductId();
                payIntentParams.onLineParamsKey = "web_payment";
                payIntentParams.isWxPayV3 = intentParams.isWxV3();
                payIntentParams.onLineOrderId = orderId;
                // In this branch pay_point is required. A missing key throws and ends in the outer
                // catch without starting payment.
                payIntentParams.onLineServerId = params.getString("pay_point");

                String orderPlatformid = params.optString("order_platform_id");
                if (!TextUtils.isEmpty(orderPlatformid)) {
                    try {
                        // A non-numeric platform ID is ignored and leaves the field as it was.
                        payIntentParams.orderPlatformid = Integer.parseInt(orderPlatformid);
                    } catch (Exception e) {

                    }
                }

                // GooglePlay 渠道只开启支付宝和 GooglePlay 支付
                if (intentParams.isGm()) {
                    // On the Google channel only Alipay (by its flag) and Google Play are on;
                    // WeChat and UnionPay are forced off.
                    payIntentParams.enableAliPay = intentParams.isEnableAliPay();
                    payIntentParams.enabGmPay = true;
                    payIntentParams.enabWxPay = false;
                    payIntentParams.enabUnionPay = false;
                } else {
                    payIntentParams.enableAliPay = intentParams.isEnableAliPay();
                    payIntentParams.enabWxPay = intentParams.isEnabWxPay();
                    payIntentParams.enabUnionPay = intentParams.isEnabUnionPay();
                    payIntentParams.enabGmPay = false;
                }

                payIntentParams.hiddenPrice = intentParams.isHiddenPrice();
                payIntentParams.useAndroidM = intentParams.isUseAndroidM();

                payIntentParams.serviceContent = PayOrderHelper.buildServiceContent(activity, payIntentParams.onLineOrderId);
                // The store SKU is "online_" plus pay_point, so pay_point "101" gives
                // "online_101". startGmPay and startHmsPay use the same rule.
                payIntentParams.consumableSkus = new String[] {"online_" + payIntentParams.onLineServerId};

                PayIntentParams.startPay(activity, payIntentParams, activityClass);
            } else if (intentParams.getPayVersion() == 3 && intentParams.isGm()) {    // googlePay的逻辑
                // getString throws on a missing key, so the empty check here only catches an empty
                // pay_point value.
                String serverId = params.getString("pay_point");
                if (TextUtils.isEmpty(serverId)) {
                    if (DebugLog.isDebug) {
                        Toast.makeText(activity, "请传递带有pay_point的正确的Json", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                startGmPay(orderId, serverId);
            } else if (intentParams.getPayVersion() == 3 && intentParams.isEnableHuaweiPay()) {    // 华为支付的逻辑
                String serverId = params.getString("pay_point");
                if (TextUtils.isEmpty(serverId)) {
                    if (DebugLog.isDebug) {
                        Toast.makeText(activity, "请传递带有pay_point的正确的Json", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                startHmsPay(orderId, serverId);
            } else {    // 其他情况走通用收银台

                startPayActivity(orderId, params);
            }
        } catch (Exception e) {
            // Covers JSON errors and missing keys from any branch. The user sees a hint only in
            // debug builds.
            e.printStackTrace();
            if (DebugLog.isDebug) {
                Toast.makeText(activity, "请传递带有order_id的正确的Json", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void MMCOnlinePay(String product) {
        MMCOnlinePay(product, null);
    }

    protected void startPayActivity(String orderId, JSONObject jsonObject) {

        try {
            // Checks that the payment activity class is on the classpath. If it is not,
            // ClassNotFoundException skips the payment and only prints a stack trace.
            Class.forName("com.talvavan.pay.PayActivity");
            PayParams payParams = PayParams.genPayParams(intentParams.getProductId(), orderId);
            if (!TextUtils.isEmpty(intentParams.getUserId())) {
                payParams.setUserId(intentParams.getUserId());
            }
            String payPlatform = jsonObject.optString("order_platform_id");
            // The platform ID defaults to 1 when it is missing or not numeric. "2" gives 2, while
            // "abc" or "" gives 1.
            int def = 1;
            if (!TextUtils.isEmpty(payPlatform)) {
                try {
                    def = Integer.parseInt(payPlatform);
                } catch (Exception e) {
                    def = 1;
                }
            }
            boolean isAliPay = def == 1;
            // The coupon is only applied when the platform is 1 and both the business ID and the
            // user ID are non-empty. The extend fields are cleared to empty strings.
            if (isAliPay && !TextUtils.isEmpty(intentParams.getBussinessId()) && !TextUtils.isEmpty(intentParams.getUserId())) {
                payParams.setUseCoupon(true);
                payParams.setCouponAppId(intentParams.getBussinessId());
                payParams.setCouponRule(intentParams.getRuleId());
                payParams.setCouponExtend("");
                payParams.setCouponExtend2("");
            }
            PayParams.startPay(activity, payParams, activityClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    protected void startHmsPay(String orderId, String pay_point) {
        PayParams payParams = PayParams.genPayParams(intentParams.getProductId(), orderId);
        if (!TextUtils.isEmpty(intentParams.getUserId())) {
            payParams.setUserId(intentParams.getUserId());
        }
        String productId = "online_" + pay_point;
        payParams.setOrderId(orderId);
        payParams.setSku(productId);
        // The payment result is only shown as a toast; nothing is sent back to the page.
        MMCHmsPay.getInstance().startPay(activity, payParams, new HmsPayCallback() {
            @Override
            public void onSuccess(String json) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void startGmPay(String orderId, String pay_point) {
        PayParams payParams = PayParams.genPayParams(intentParams.getProductId(), orderId);
        if (!TextUtils.isEmpty(intentParams.getUserId())) {
            payParams.setUserId(intentParams.getUserId());
        }
        String productid = "online_" + pay_point;
        payParams.setOrderId(orderId);
        payParams.setSku(productid);
        // As with startHmsPay, success, failure and cancel only show toasts; the Purchase and
        // SkuDetails are not passed on.
        MMCGmPay.getInstance().startPay(activity, payParams, new GmPayCallback() {
            @Override
            public void onSuccess(String payJson, Purchase purchase, SkuDetails skuDetails) {
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(activity, "支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Does nothing in this class. Since it is public and not final, a subclass can override it, as
     * with the other empty bridge methods below.
     */
    @Override
    public void MMCCloseWindow(String callback) {

    }

    @Override
    public void MMCOpenWindow(String option, String callback) {

    }

    @Override
    public void MMCComment(String callback) {

    }

    @Override
    public void MMCGoto(String option, String callback) {
    }

    @Override
    public void MMCLogin(String oid) {
    }

    @Override
    public void MMCDailySign(String jsonOpt, String callback) {

    }

    @Override
    public void MMCDailySign(String jsonOpt) {
        MMCDailySign(jsonOpt, null);
    }

    @Override
    public void MMCDownLoadApp(String packageName) {
        //下载文件 ，安装包
        GetRequest<File> request = OkGo.<File>get(packageName);
        request//
                .execute(new FileCallback(activity.getExternalCacheDir().getParent(), "app.apk") {  //文件下载时，需要指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        //开始下载
                        Toast.makeText(activity, "开始下载", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        //下载成功
                        NotificationHelper.cancelNotification(activity.getApplicationContext(), 10086);
                        // The progress notification with ID 10086 is removed before installing,
                        // because downloadProgress and onError use the same ID.
                        File file = new File(activity.getApplicationContext().getExternalCacheDir().getParent(), "app.apk");
                        PackageUtils.installApk(activity.getApplicationContext(), file);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        //下载失败
                        NotificationHelper.cancelNotification(activity.getApplicationContext(), 10086);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        //下载进度的回调  progress.fraction
                        String value = "下载进度：" + ((int) (progress.fraction * 100));
                        // fraction runs from 0 to 1. A fraction of 0.375 becomes 37, shown as
                        // "37%" on a bar with a maximum of 100.
                        NotificationHelper.showProgressNotification(activity.getApplicationContext(), "正在下载", (int) (progress.fraction * 100) + "%", 10086, "lingji", (int) (progress.fraction * 100), 100);
                    }
                });

    }

    @Override
    public void MMCLocalNotification(String option, String callback) {

    }

    @Override
    public void MMCLocalNotification(String option) {
        MMCLocalNotification(option, null);
    }

    @Override
    public void MMCShare(String jsonOpt, String callback) {

    }

    @Override
    public void MMCGoto(String option) {
        MMCGoto(option, null);
    }

    @Override
    public void MMCOpenWindow(String option) {
        MMCOpenWindow(option, null);
    }

    @Override
    public void MMCComment() {
        MMCComment(null);
    }

    @Override
    public void MMCCloseWindow() {
        MMCCloseWindow(null);
    }

    @Override
    public void MMCLogin() {
        MMCLogin(null);
    }

    @Override
    public void MMCLogout() {
        // Only shows a toast; no login state is changed here.
        Toast.makeText(activity, "请退出登录", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void MMCRegist(String callback) {

    }

    @Override
    public void MMCRegist() {
        MMCRegist(null);
    }

    @Override
    public void QimingDashiMsg(String name, String callback) {

    }

    @Override
    public void QimingDashiMsg(String name) {
        QimingDashiMsg(name, null);
    }

    @Override
    public void MMCShare(String jsonOpt) {
        MMCShare(jsonOpt, null);
    }

    @Override
    public void QimingShowPaidTipsDialog(String json, String callback) {

    }

    @Override
    public void QimingShowPaidTipsDialog(String json) {
        QimingShowPaidTipsDialog(json, null);
    }

    @Override
    public void QimingAskForWechat(String json, String callback) {

    }

    @Override
    public void QimingAskForWechat(String json) {
        QimingAskForWechat(json, null);
    }

    @Override
    public void postMessage(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            // 通过反射调用 methodName 对应的方法
            String methodName = json.getString("methodName");
            // optString gives "" for a missing key, so an absent params or callBackID counts as
            // not provided.
            String param = json.optString("params");
            String callback = json.optString("callBackID");
            Method method = null;

            // 根据参数和回调ID进行判断
            boolean hasParams = !(TextUtils.isEmpty(param) || "{}".equals(param));
            boolean hasCallback = !TextUtils.isEmpty(callback);

            // The overload is chosen by what is present. With params and a callback it is (String,
            // String); with params only, (String); with a callback only, (String) with the
            // callback as its argument; with neither, no arguments. For example,
            // {"methodName":"getAppInfo","callBackID":"cb1"} runs getAppInfo("cb1").
            if(hasParams) {
                if(hasCallback) {
                    // getMethod finds only public methods, including inherited ones. An unknown
                    // name or a wrong arity throws NoSuchMethodException, which the catch below
                    // prints.
                    method = this.getClass().getMethod(methodName, String.class, String.class);
                } else {
                    method = this.getClass().getMethod(methodName, String.class);
                }
            } else {
                if(hasCallback) {
                    method = this.getClass().getMethod(methodName, String.class);
                } else {
                    method = this.getClass().getMethod(methodName);
                }
            }

            if (method != null) {
                method.setAccessible(true);
                if(hasParams) {
                    if(hasCallback) {
                        method.invoke(this, param, callback);
                    } else {
                        method.invoke(this, param);
                    }
                } else {
                    if(hasCallback) {
                        method.invoke(this, callback);
                    } else {
                        // A null argument array is allowed for a no-argument method.
                        method.invoke(this, (Object[]) null);
                    }
                }
            }
        } catch (Exception e) {
            // Also catches exceptions thrown inside the invoked method, which reflection wraps in
            // InvocationTargetException, so the page gets no error callback.
            e.printStackTrace();
        }
    }

    @Override
    public void showAd() {
        // Outside debug builds this method does nothing.
        if (DebugLog.isDebug) {
            Toast.makeText(activity, "弹出广告,覆写盖方法然后处理回调", Toast.LENGTH_SHORT).show();
            // The JS callback is queued on the WebView's message queue rather than loaded directly
            // from the calling thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:showAdCallback()");
                }
            });
        }
    }
}
