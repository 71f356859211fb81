/*
 * Runs an Alipay payment off the main thread and reports its outcome through a PayCallback. pay
 * stores the callback and pulls the order string out of nested JSON. It then calls PayTask.payV2
 * on a new thread. The result map is posted to a handler on the main looper, which wraps it in
 * PayResult and maps the status to a callback. Status "9000" calls onResult, "6001" calls
 * onCancel, and any other status calls onFinish. Empty input or malformed JSON calls onFinish
 * right away, without starting a thread.
 */
package com.lanvovo.dashi.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanvovo.dashi.alipay.result.PayResult;
import com.lanvovo.dashi.service.pay.PayCallback;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayPayment {
   public static final int MSG_PAY_RESULT = 1;
   private static final String RESULT_SUCCESS = "9000";
   private static final String RESULT_CANCELED = "6001";

   /**
    * This field is replaced on every pay call and read later on the main thread. If a second pay
    * starts before the first result arrives, the first result is delivered to the newer callback.
    */
   private PayCallback payCallback;

   /**
    * Because the handler is bound to the main looper, every callback runs on the UI thread even
    * though payV2 runs on a worker thread.
    */
   private Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case MSG_PAY_RESULT:
               // msg.obj is always the Map returned by payV2 in the worker thread below. A null
               // map gives a null status, which falls through to onFinish.
               PayResult payResult = new PayResult((Map<String, String>) msg.obj);
               String resultStatus = payResult.getResultStatus();
               if (TextUtils.equals(resultStatus, RESULT_SUCCESS)) {
                  if (payCallback != null) {
                     payCallback.onResult();
                  }
               } else if (TextUtils.equals(resultStatus, RESULT_CANCELED)) {
                  if (payCallback != null) {
                     payCallback.onCancel();
                  }
               } else {
                  if (payCallback != null) {
                     payCallback.onFinish();
                  }
               }
               break;
         }
      }
   };

   public void pay(final Activity activity, String payInfo, final PayCallback payCallback) {
      this.payCallback = payCallback;
      if (TextUtils.isEmpty(payInfo)) {
         if (payCallback != null) {
            payCallback.onFinish();
         }
         return;
      }
      try {
         // The "parameters" value is itself parsed as JSON, and its "string" entry is the order
         // info passed to payV2. For example: {"parameters":"{\"string\":\"...\"}"}.
         final String orderInfo =
               new JSONObject(new JSONObject(payInfo).getString("parameters")).getString("string");
         Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
               // 构造PayTask 对象
               PayTask aliPay = new PayTask(activity);
               // 调用支付接口，获取支付结果
               Map<String, String> result = aliPay.payV2(orderInfo, true);
               // The payV2 call blocks, so its result is handed back through the handler instead
               // of calling the callback from this thread.
               Message msg = new Message();
               msg.what = MSG_PAY_RESULT;
               msg.obj = result;
               handler.sendMessage(msg);
            }
         };
         // 在子线程中调用支付
         Thread payThread = new Thread(payRunnable);
         payThread.start();
      } catch (JSONException e) {
         e.printStackTrace();
         if (payCallback != null) {
            payCallback.onFinish();
         }
      }
   }
}
