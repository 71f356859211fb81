/*
 * Turns each gateway reply into either one retry or a final result for BriteVikClient. Under the
 * client lock it ignores replies that arrive after callbackHolder is cleared. Codes 10011 and
 * 10024 reset NetworkSwitcher and, on the first occurrence, schedule a RetryTask one second later.
 * Code 0 decrypts data with the client's current key and calls onSuccess; other codes and
 * unparsable replies go to onFailure, and transport errors go to onError. It then clears the
 * holder and stops the timeout scheduler.
 */
package com.britevik.sdk.core.impl.gateway;

import android.content.Context;

import com.britevik.sdk.core.impl.util.SdkLog;

import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONObject;

/**
 * 重试请求
 * 最大重试1次
 */
class RetryCallback implements com.britevik.sdk.core.impl.http.RequestListener {

    /**
     * Kept so RetryTask can call execute again with the same context and type.
     */
    final BriteVikClient briteVikClient;
    final Context context;
    final int type;

    RetryCallback(final BriteVikClient briteVikClient, Context context, int type) {
        this.briteVikClient = briteVikClient;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onResponse(int what, String result) {
        synchronized (briteVikClient) {
            if (briteVikClient.callbackHolder == null) {// 为空则直接return，整个请求算结束了
                return;
            }

            if (what == 0) {
                try {
                    JSONObject json = new JSONObject(result);
                    int retCode = json.optInt("code");
                    String msg = json.optString("msg");
                    String data = json.optString("data");

                    // A retryable code makes the next attempt pick its network again after
                    // NetworkSwitcher is reset.
                    if (retCode == 10011 || retCode == 10024) {// 重试的条件
                        com.britevik.sdk.core.impl.util.NetworkSwitcher.getInstance().reset();
                        briteVikClient.retryCount++;
                        if (briteVikClient.retryCount < 2) {
                            SdkLog.info("make retry");
                            briteVikClient.retryTimer = new Timer();
                            // Returning here keeps callbackHolder and the timeout running, so the
                            // overall timeout still covers the retry.
                            briteVikClient.retryTimer.schedule(new RetryTask(this), 1000);
                            return;
                        }
                    }

                    if (retCode == 0) {// 解密数据，认证成功
                        // Uses the key from the latest execute call, the one this reply belongs
                        // to.
                        String encrptyKey = com.britevik.sdk.core.impl.crypto.CipherUtils.decrypt(data, briteVikClient.requestUrl);
                        String response = URLDecoder.decode(encrptyKey, "UTF-8");
                        briteVikClient.callbackHolder.onSuccess(msg, response);
                    } else {// 其他错误码
                        briteVikClient.callbackHolder.onFailure(retCode, msg, data);
                    }
                } catch (Exception e) {
                    //非标准的返回
                    briteVikClient.callbackHolder.onFailure(10002, "异常" + e.getMessage(), result);
                }
            } else {
                // 请求失败
                briteVikClient.callbackHolder.onError(what, result);
            }
            // Once the holder is null, a late timeout or a second reply changes nothing.
            briteVikClient.callbackHolder = null;// 请求结束，不再持有callback
            briteVikClient.shutdownScheduler();//计时线程也结束掉
        }
    }
}
