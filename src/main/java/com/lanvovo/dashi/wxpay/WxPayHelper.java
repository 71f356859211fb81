/*
 * Starts WeChat payments in two ways. pay turns a server payload into a PayReq and sends it
 * through the WeChat SDK, while payH5 opens a charge URL through ACTION_VIEW. Both report empty or
 * malformed input through PayResultListener.onPayCancel and catch their own exceptions, so callers
 * never see a throw. Before sending, pay stores the appId in DashiBaseSettings, registers the app
 * and installs a result callback on the shared WXPayHelper singleton. resetPay calls reset() on
 * that same singleton. isWeixinInstalled and createWxApi are static and need no instance.
 */
package com.lanvovo.dashi.wxpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.lanvovo.dashi.service.pay.PayResultListener;
import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import oms.mmc.pay.wxpay.WXPayHelper;

import org.json.JSONObject;

public class WxPayHelper {
    /**
     * 判断微信客户端是否存在的方法步骤
     *
     * @param context 上下文
     * @return boolean
     */
    public static boolean isWeixinInstalled(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager packageManager;
        PackageInfo packageInfo = null;
        try {
            packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // getPackageInfo throws NameNotFoundException when WeChat is absent, and the catch
            // turns that into false.
            packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return packageInfo != null;
    }

    /**
     * 创建微信支付api
     *
     * @param context           上下文
     * @param appId             微信支付id
     * @param forCheckSignature checkCallbackValidity a boolean flag to check
     *                          for signature, turn it on to true if you want
     *                          your application check for the incoming
     *                          requests and callbacks by calling the api's
     *                          {@code checkCallbackValidity(intent)} method.
     * @param isRegisterApp     创建并注册
     * @return {@link IWXAPI}
     */
    public static IWXAPI createWxApi(Context context, String appId, boolean forCheckSignature, boolean isRegisterApp) {
        // forCheckSignature goes straight to the factory; isRegisterApp only decides whether
        // registerApp is called with the same appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, forCheckSignature);
        if (isRegisterApp) {
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * Copies the seven fields WeChat needs from lowercase keys, for example "partnerid" into
     * partnerId. Any missing key makes getString throw, so the method returns null instead of a
     * partly filled request.
     */
    private PayReq parsePayReq(JSONObject object) {
        try {
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.packageValue = object.getString("package");
            req.sign = object.getString("sign");
            return req;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     *   用h5方式支付
     */
    public void payH5(Activity activity, String source, PayResultListener callback) {
        try {
            if (TextUtils.isEmpty(source)) {
                if (callback != null) {
                    callback.onPayCancel();
                }
                return;
            }

            // Expects a JSON object with a "charge_url" string; malformed JSON or a missing key
            // lands in the catch and reports onPayCancel.
            JSONObject json = new JSONObject(source);
            String charge_url = json.getString("charge_url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(charge_url);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No success callback is fired on this path. If no app can handle the URL,
            // startActivity throws and the listener gets onPayCancel.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            if (callback != null) {
                callback.onPayCancel();
            }
        }
    }



    /**
     * source must be a JSON object whose "parameters" field is itself a JSON string, as in
     * {"parameters":"{\"appid\":...}"}, so it is parsed twice, outer object first and then the
     * inner string.
     */
    public void pay(Activity activity, String source, PayResultListener callback) {
        try {
            if (TextUtils.isEmpty(source)) {
                if (callback != null) {
                    callback.onPayCancel();
                }
                return;
            }

            JSONObject object = new JSONObject(source);
            String parameters = object.getString("parameters");
            PayReq req = parsePayReq(new JSONObject(parameters));
            // A null from parsePayReq means a field was missing, and it is reported as a cancel
            // rather than as a failure.
            if (req == null) {
                if (callback != null) {
                    callback.onPayCancel();
                }
                return;
            }
            // 缓存appId
            DashiBaseSettings.setWxPayAppId(req.appId);
            // Signature checking is off and registration is on, using the appId taken from the
            // payload.
            IWXAPI api = createWxApi(activity, req.appId, false, true);
            // The result callback is registered before sendReq so a fast return from WeChat still
            // finds it; onCancel and failure map to onPayCancel and warning to onPayFail.
            WXPayHelper.getInstance().init(activity, new oms.mmc.pay.wxpay.WxPayCallback() {
                @Override
                public void onSuccess(String result) {
                    if (callback != null) {
                        callback.onPaySuccess();
                    }
                }

                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onPayCancel();
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    if (callback != null) {
                        callback.onPayCancel();
                    }
                }

                @Override
                public void onWarning(String message) {
                    if (callback != null) {
                        callback.onPayFail();
                    }
                }
            });
            // pay returns right after sending; the outcome arrives later through the callback
            // installed above.
            api.sendReq(req);
        } catch (Exception e) {
            // An exception from parsing, storing settings, registering or sending is reported as
            // onPayCancel.
            e.printStackTrace();

            if (callback != null) {
                callback.onPayCancel();
            }
        }
    }

    public void resetPay() {
        // Acts on the same singleton that pay initialises with its callback.
        WXPayHelper.getInstance().reset();
    }

}
