/*
 * Drives one WeChat payment. Either constructor creates the IWXAPI handle, from the configured pay
 * id or from an explicit appId, and gives a CallbackAdapter to the shared WXPayHelper. Helper
 * results then return through this object's onSuccess, onFailure, onWarning and onCancel to the
 * optional PayCallback. sendPayRequest checks SDK support, reads the server's order JSON into a
 * PayReq, signs it locally or copies the server's sign, sends it, and sets the isNeedRecover
 * preference, which only a success through the adapter clears.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.LinkedHashMap;
import java.util.Map;

import oms.mmc.R;
import oms.mmc.util.DebugLog;
import oms.mmc.codec.HashUtil;
import oms.mmc.pay.PayCallback;

import org.json.JSONObject;

public class WXPayRequester {
    public static final String SERVICE_ID = "service_id";
    public static final String PRODUCT_ID = "product_id";
    public static final String ORDERSN = "ordersn";
    public static final String APPKEY = "appkey";

    private static final String TAG3 = "WXPay";
    private Activity activity;
    private IWXAPI api;
    private ProgressDialog progressDialog;
    private boolean orderChecked;
    private boolean signOnClient;
    private PayCallback callback;
    private String appId;

    public WXPayRequester(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // appId stays null on this path, so sendPayRequest falls back to WXPayConfig.getPayId for
        // req.appId.
        api = WxPay.createWXAPI(activity, WXPayConfig.getPayId(activity));
        checkOrder(activity);
    }

    public WXPayRequester(Activity activity, String appId, String extra, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.appId = appId;
        api = WxPay.createWXAPI(activity, appId);
        checkOrder(activity);
    }

    private void showProgressDialog() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.com_velviria_pay_order_check));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    private void checkOrder(Activity activity) {
        // Each constructor does this, so every new requester hands the shared helper a fresh
        // adapter.
        WXPayHelper.getInstance().init(activity, new CallbackAdapter(this));
    }

    public void onSuccess(String orderid) {
        if (callback != null) callback.onSuccess(orderid);
    }

    private String buildSign(Map<String, String> sisMap) {
        StringBuilder juHeSignSb = new StringBuilder();
        // Keys are appended in the map's iteration order, and every pair ends with '&'. The API
        // key closes the string, e.g.
        // "appid=A&noncestr=N&package=P&partnerid=Q&prepayid=R&timestamp=T&key=K".
        for (String key : sisMap.keySet()) {
            juHeSignSb.append(key)
                    .append('=')
                    .append(sisMap.get(key))
                    .append('&');
        }
        juHeSignSb.append("key=").append(WXPayConfig.getApiKey(activity));
        // getBytes without a charset uses the platform default, and the MD5 result is uppercased
        // before it is returned.
        String juHeSign = HashUtil.md5(juHeSignSb.toString().getBytes());
        return juHeSign.toUpperCase();
    }

    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    public void onFailure(String errcode, String errmsg) {
        if (callback != null) callback.onFailure(errcode, errmsg);
    }

    public void onWarning(String errcode) {
        if(callback != null) callback.onWarning(errcode);
    }

    public void onCancel() {
        if (callback != null) callback.onCancel();
    }

    public void reset() {
        WXPayHelper.getInstance().reset();
    }

    public boolean isPaySupported() {
        // Compares the installed WeChat API level with a fixed minimum; anything lower counts as
        // unsupported.
        return api.getWXAppSupportAPI() >= 0x22000001;
    }

    public void sendPayRequest(Activity activity, String orderid, String orderinfo, boolean signOnClient) {
        String orderidMessage = "[WXPay] WXPay orderid 订单ID : " + orderid;
        String orderinfoMessage = "[WXPay] WXPay orderinfo 订单信息 : " + orderinfo;

        this.signOnClient = signOnClient;
        // When WeChat pay is unsupported, the user sees a toast, the callback gets onFailure with
        // null code and message, and nothing is sent.
        if (!isPaySupported()) {
            Toast.makeText(activity, R.string.com_velviria_pay_order_wx_support_not, Toast.LENGTH_SHORT).show();
            onFailure(null, null);
            return;
        }

        try {
            JSONObject orderjson = new JSONObject(orderinfo);
            // A missing retcode, or any field read below with getString, throws JSONException and
            // ends in the catch's onFailure.
            int orderretcode = orderjson.getInt("retcode");

            if (orderretcode == 0) {
                PayReq req = new PayReq();
                // The explicit appId from the second constructor wins; otherwise the configured
                // pay id is used.
                req.appId = appId != null ? appId : WXPayConfig.getPayId(activity);
                req.partnerId = WXPayConfig.getPartnerId(activity);
                req.prepayId = orderjson.getString("prepayid");
                req.nonceStr = orderjson.getString("noncestr");
                req.timeStamp = orderjson.getString("timestamp");
                req.packageValue = orderjson.getString("package");
                if (signOnClient) {
                    // LinkedHashMap keeps insertion order, which here is alphabetical by key, so
                    // buildSign's string lists the keys in that order.
                    Map<String, String> signParams = new LinkedHashMap<String, String>();
                    signParams.put("appid", req.appId);
                    signParams.put("noncestr", req.nonceStr);
                    signParams.put("package", req.packageValue);
                    signParams.put("partnerid", req.partnerId);
                    signParams.put("prepayid", req.prepayId);
                    signParams.put("timestamp", req.timeStamp);
                    req.sign = buildSign(signParams);

                } else {
                    // With server-side signing, the order JSON must carry a sign field, or the
                    // request fails through the catch.
                    req.sign = orderjson.getString("sign");
                }

                api.sendReq(req);
                // The flag is set only after sendReq; only CallbackAdapter.onSuccess resets it, so
                // a failure or cancel leaves it true.
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isNeedRecover", true).apply();
            } else {
                // A non-zero retcode logs retmsg and reports onFailure without sending anything.
                DebugLog.w(TAG3, "[WXPay] 返回错误" + orderjson.getString("retmsg"));
                onFailure(null, null);
            }

        } catch (Exception e) {
            onFailure(null, null);
            DebugLog.e(TAG3, "[WXPay] json convert error", e);
        }
    }

    /**
     * As a non-static inner class, the adapter reaches the outer activity to clear isNeedRecover
     * and forwards everything else to owner.
     */
    public class CallbackAdapter implements WxPayCallback {
        private WXPayRequester owner;

        public CallbackAdapter(WXPayRequester owner) {
            this.owner = owner;
        }

        @Override
        public void onFailure(String errcode, String errmsg) {
            owner.onFailure(errcode, errmsg);
        }

        @Override
        public void onWarning(String errcode) {
            owner.onWarning(errcode);
        }

        @Override
        public void onSuccess(String orderid) {
            owner.onSuccess(orderid);
            // The callback runs first and the flag is cleared after it, so if the callback throws,
            // the flag stays true.
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isNeedRecover", false).apply();
        }

        @Override
        public void onCancel() {
            owner.onCancel();
        }
    }
}
