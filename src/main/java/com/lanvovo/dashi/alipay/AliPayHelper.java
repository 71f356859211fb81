/*
 * Starts an Alipay payment from an order JSON and reports the outcome through a PayResultListener.
 * pay() takes the order string out of a nested "parameters" JSON and runs the blocking
 * PayTask.payV2 on a new thread. The result map is then posted to a main-looper Handler, which
 * compares the status with two codes and calls success, cancel or fail. The listener is kept in a
 * field, so another pay() call on the same instance replaces the listener that a pending result
 * will reach.
 */
package com.lanvovo.dashi.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanvovo.dashi.service.pay.PayResultListener;
import com.lanvovo.dashi.alipay.model.PayResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayHelper {

    private static final String RESULT_SUCCESS = "9000";

    private static final String RESULT_CANCELED = "6001";

    public static final int MSG_PAY_RESULT = 1;


    /**
     * Set by pay() and read by the handler when the result arrives; if it is null, the outcome is
     * dropped.
     */
    private PayResultListener payCallback;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, RESULT_SUCCESS)) {
                        if (payCallback != null) {
                            payCallback.onPaySuccess();
                        }
                    } else if (TextUtils.equals(resultStatus, RESULT_CANCELED)) {
                        if (payCallback != null) {
                            payCallback.onPayCancel();
                        }
                    } else {
                        if (payCallback != null) {
                            payCallback.onPayFail();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void pay(final Activity activity, String orderInfo, PayResultListener payCallback) {
        this.payCallback = payCallback;
        // Null or empty input fails at once, on the caller's thread, and no thread is started.
        if (TextUtils.isEmpty(orderInfo)) {
            if (payCallback != null) {
                payCallback.onPayFail();
            }
        } else {
            try {
                // 传入的 orderInfo 是 JSON 体
                JSONObject jsonObject = new JSONObject(orderInfo);
                String parameters = jsonObject.getString("parameters");
                // 解析出参数信息
                jsonObject = new JSONObject(parameters);
                String string = jsonObject.getString("string");

                //原生客户端支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(activity);
                        Map<String, String> result = alipay.payV2(string, true);

                        Message msg = new Message();
                        msg.what = MSG_PAY_RESULT;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (JSONException e) {
                e.printStackTrace();
                if (payCallback != null) {
                    payCallback.onPayFail();
                }
            }
        }
    }
}
