/*
 * Runs one gateway pre-check request under an overall timeout and reports the outcome through a
 * ResultCallbackHolder. requestWithTimeout stores the callback, arms a scheduler that reports
 * error 10000 and tears everything down, then calls execute, which makes a fresh key and calls
 * request. request picks the route: on wifi it asks NetworkSwitcher for a mobile Network, on
 * mobile data it goes direct, and otherwise it reports 10004. doRequest builds a signed query and
 * submits the HTTP call to a single worker thread, whose result goes to a RequestListener (a
 * RetryCallback). The timeout task, doRequest and RetryCallback all lock this instance and treat a
 * null callbackHolder or executor as finished, so only the first outcome is delivered.
 */
package com.britevik.sdk.core.impl.gateway;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;

import com.britevik.sdk.core.impl.util.SdkUtils;
import com.britevik.sdk.core.impl.util.SdkConfig;
import com.britevik.sdk.core.impl.util.SdkLog;
import com.britevik.sdk.core.impl.util.QueryUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 统一网关的一键登录
 * <p>
 * 根据网络类型发起请求：数据网络直接请求，wifi 下先切换至数据网络再请求
 * 请求在子线程中执行
 */

public class BriteVikClient {

    /**
     * Runs the HTTP calls one at a time; shutdownExecutor nulls it on timeout so doRequest drops
     * late work, and requestWithTimeout creates it again.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();// 创建请求子线程

    /**
     * Holds only the overall timeout task; it is replaced on each requestWithTimeout call.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    // 重试的计时器
    Timer retryTimer;

    /**
     * Built fresh on the worker thread for each HTTP call and passed to HttpHelper.request with
     * the URL.
     */
    private HashMap<String, String> buildDeviceInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("model", Build.MODEL);
        map.put("system", android.os.Build.VERSION.RELEASE);
        map.put("device_id", SdkConfig.getDeviceId());
        SdkLog.debug(map.toString());
        return map;
    }

    /**
     * Holds the key from CipherUtils.generateKey set by execute; buildRequestBody encrypts it into
     * the "key" field, and RetryCallback decrypts response data with it.
     */
    String requestUrl;

    /**
     * Non-null while a result is still owed; whichever of the timeout task or RetryCallback clears
     * it first under the lock delivers, and later paths see null and return.
     */
    ResultCallbackHolder callbackHolder;


    /**
     * 将重试计时器清掉，确保释放资源
     */
    private void cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        retryTimer = null;
    }

    /**
     * 释放线程资源
     */
    private void shutdownExecutor() {
        try {
            if (executor != null) {
                // shutdownNow interrupts an in-flight call, and nulling the field makes later
                // doRequest calls, such as a pending retry, return without sending.
                executor.shutdownNow();
                executor = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 真正执行网络请求的
     *
     * @param context  Context
     * @param listener RequestListener
     */
    private void doRequest(final Context context,
                           final int type,
                           final String url, final Network network, final com.britevik.sdk.core.impl.http.RequestListener listener) {
        // Shares the lock with the timeout task and RetryCallback, so no request is submitted
        // after teardown has run.
        synchronized (BriteVikClient.this) {
            if (BriteVikClient.this.executor == null) {// 释放资源的话，不进行后续操作
                return;
            }
            if (BriteVikClient.this.callbackHolder == null) {
                return;
            }
            try {
                // The JSON body is flattened into "&"-joined parameters and appended straight to
                // url, which is expected to end with "?".
                final String requestUrl = url + QueryUtils.jsonToQuery(buildRequestBody(context,
                        type,
                        BriteVikClient.this.requestUrl), "&");
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // network is the Network from the wifi-to-mobile switch, or null when
                            // already on mobile data.
                            String response = new com.britevik.sdk.core.impl.http.HttpHelper().request(requestUrl, buildDeviceInfo(), network);
                            // An empty or null body becomes 10022 instead of reaching
                            // RetryCallback's JSON parsing.
                            if (TextUtils.isEmpty(response)) {
                                listener.onResponse(10022, "网络请求响应为空");
                                return;
                            }
                            listener.onResponse(0, response);

                        } catch (Exception e) {
                            // Exceptions here are reported to the listener as a request failure.
                            e.printStackTrace();
                            // Any failure of the call becomes 10009 with the exception message,
                            // which RetryCallback hands to onError.
                            listener.onResponse(10009, "10009" + e.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                // Covers failures while building the URL or submitting the task, for example a
                // RejectedExecutionException from an executor already shut down.
                listener.onResponse(10009, "10009" + e.getMessage());
            }
        }
    }

    /**
     * 生成密钥并发起请求
     *
     * @param context
     */
    final void execute(final Context context, final int type) {
        // A new key is made on every attempt, retries included, so RetryCallback always decrypts
        // with the key of the latest request.
        BriteVikClient.this.requestUrl = com.britevik.sdk.core.impl.crypto.CipherUtils.generateKey();
        // RetryCallback keeps this client, context and type so that RetryTask can call execute
        // again.
        request(context, type,
                new RetryCallback(this, context, type));
    }

    /**
     * 释放计时的线程资源
     */
    final void shutdownScheduler() {
        try {
            if (scheduler != null) {
                scheduler.shutdownNow();
                // Called both from inside the timeout task and by RetryCallback; nulling the field
                // makes a second call do nothing.
                scheduler = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts retryable responses; RetryCallback retries only while it is below 2, so the first
     * 10011 makes it 1 and retries, and the second makes it 2 and is reported as a failure.
     */
    int retryCount = 0;

    /**
     * 构建请求body
     *
     * @param context Context
     * @return
     */
    private String buildRequestBody(Context context, int type, String requestUrl) {
        // If any step throws, the empty string is returned and the request is still sent.
        String result = "";
        try {
            String packname = context.getPackageName();
            String packsign = SdkUtils.getPackageSign(context, context.getPackageName());
            if (packname == null) {
                packname = "";
            }
            if (packsign == null) {
                packsign = "";
            }
            String client_id = SdkConfig.getClientId();
            String business_type = "";
            // Type 2 leaves business_type out of both the sign input and the JSON; any other type
            // sends "1".
            if (type != 2) {
                business_type = "1";
            }
            String timeStamp = System.currentTimeMillis() + "";
            String fp = com.britevik.sdk.core.impl.crypto.HashUtils.hash(SdkUtils.getDeviceFingerprint(context).getBytes());
            // The encrypted key is URL-decoded before it is both signed and placed in the JSON.
            String key = URLDecoder.decode(SdkUtils.encryptKey(requestUrl), "utf-8");
            // The sign covers the same values that go into the JSON, in this fixed order, with the
            // client secret appended last.
            String sign = SdkUtils.sign(business_type
                    + client_id + "30100" + "jsonp" + fp + key
                    + packname + packsign
                    + timeStamp + "5.0.1" + "AK002B0512" + SdkConfig.getClientSecret());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client_id", client_id);
            jsonObject.put("client_type", "30100");
            jsonObject.put("format", "jsonp");
            // Same value as the two version constants joined inside the sign input.
            jsonObject.put("version", "5.0.1AK002B0512");
            if (type != 2) {
                jsonObject.put("business_type", business_type);
            }
            jsonObject.put("packname", packname);
            // Only the JSON copy is URL-encoded; the sign above uses the raw packsign.
            jsonObject.put("packsign", URLEncoder.encode(packsign, "utf-8"));
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("key", key);
            jsonObject.put("fp", fp);
            jsonObject.put("sign", sign);
            result = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void request(final Context context, final int type, final com.britevik.sdk.core.impl.http.RequestListener listener) {
        try {
            int netType = SdkUtils.getNetworkType(context.getApplicationContext());// 网络类型
            // The detected type is stored in SdkConfig for use elsewhere.
            SdkConfig.setNetworkType(netType);
            if (netType == 1) {// wifi
                // The switch reports through a callback, so doRequest runs when onSwitched fires,
                // using the Network it supplies; a failed switch reports 10003.
                com.britevik.sdk.core.impl.util.NetworkSwitcher.getInstance().switchToMobile(context, "https://api.gateway.example/openapi/britevik/precheck/wp?", new com.britevik.sdk.core.impl.util.NetworkSwitcher.SwitchCallback() {
                    @Override
                    public void onSwitched(boolean success, Network network) {
                        if (success) {
                            doRequest(context, type, "https://api.gateway.example/openapi/britevik/precheck/wp?", network, listener);
                        } else {// 切换失败
                            listener.onResponse(10003, "无法切换至数据网络");
                        }
                    }
                });
            } else if (netType == 0) {// 数据网络
                // A null network sends the call over the default route.
                doRequest(context, type, "https://api.gateway.example/openapi/britevik/precheck/wp?", null, listener);
            } else {
                listener.onResponse(10004, "数据网络未开启");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors while detecting or switching the network are reported as 10005.
            listener.onResponse(10005, "网络判断异常" + e.getMessage());
        }
    }

    /**
     * 整个总超时时间
     * 回调到业务侧
     *
     * @param context  上下文
     * @param timeout  超时值
     * @param type     业务类型
     * @param callback 回调
     */
    public void requestWithTimeout(
            final Context context,
            final int timeout,
            final int type,
            final ResultCallback callback) {
        // Set before the timer starts so the timeout task and RetryCallback see this call's
        // callback; any earlier holder is simply replaced.
        this.callbackHolder = new ResultCallbackHolder(callback);
        try {
            shutdownScheduler();// 新的任务先将前面的计时器和线程池都结束掉
            scheduler = Executors.newScheduledThreadPool(1);
            // After timeout milliseconds, if no result was delivered, stops the worker and any
            // pending retry, reports 10000 and drops the callback.
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (BriteVikClient.this) {

                        if (callbackHolder != null) {
                            shutdownExecutor();//执行线程池都释放掉
                            cancelRetryTimer();//重试的计时，以及释放掉
                            callbackHolder.onError(10000, "请求超时");
                            BriteVikClient.this.callbackHolder = null;// 不再持有callback
                            shutdownScheduler();//计时线程也结束掉
                        }
                    }
                }
            }, timeout, TimeUnit.MILLISECONDS);
            // Recreates the worker if an earlier timeout shut it down.
            synchronized (BriteVikClient.this) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
            }
            // Runs on the caller's thread; only the HTTP call itself moves to the worker.
            execute(context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The business-side callback that requestWithTimeout wraps in a ResultCallbackHolder.
     */
    public interface ResultCallback {
        public void onResult(String result);

    }
}
