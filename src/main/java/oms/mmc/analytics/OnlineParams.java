/*
 * Fetches a JSON object of online parameters for one app id over HTTP and answers lookups by key,
 * falling back to caller defaults. A successful response is stored in MMKV under one key and marks
 * the singleton as loaded. After that, lookups read that stored copy. Asynchronous lookups queue a
 * Param through load(); the first caller starts a single fetch through requestParams(). When that
 * fetch reports, every queued Param is answered and dequeued. getParam() reads only the stored
 * copy and never starts a request. setAppId() must be called before load() or getParam().
 */
package oms.mmc.analytics;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import oms.mmc.util.MmkvPreferences;
import oms.mmc.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线参数
 */
public class OnlineParams {
    private static final String ONLINE_DATA_KEY = "onlineData";
    private static OnlineParams instance;
    /**
     * Set only when a response (network or OkGo cache) succeeds and is never reset, so later
     * requestParams calls answer from MMKV without a request.
     */
    private boolean loaded = false;
    private boolean sandbox = false;
    private String appId = "";
    /**
     * True from the start of fetch until OkGo's onFinish, so concurrent requestParams calls do not
     * start a second request.
     */
    private volatile boolean requesting = false;
    private ParamCallback fallbackCallback;
    private boolean logEnabled = false;
    /**
     * Guarded by the instance lock. load adds entries and notifyPending removes them, both while
     * holding it.
     */
    protected volatile LinkedList<Param> pendingRequests = new LinkedList<>();

    private OnlineParams() {
    }

    /**
     * Lazily creates the single shared instance, with a second null check inside the class lock so
     * two racing threads build only one object.
     */
    public static OnlineParams getInstance() {
        if (instance == null) {
            synchronized (OnlineParams.class) {
                if (instance == null) {
                    instance = new OnlineParams();
                }
            }
        }
        return instance;
    }

    /**
     * 设置是否使用沙箱
     *
     * @param sandbox true 使用沙箱环境
     */
    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public void setFallbackCallback(ParamCallback fallbackCallback) {
        this.fallbackCallback = fallbackCallback;
    }

    public void setLogEnabled(boolean enable) {
        this.logEnabled = enable;
    }

    /**
     * 需要初始化在线参数请求
     *
     * @param appId 应用 id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * When a fetch is already running, the callback is dropped rather than queued. Queued Params
     * are still answered because the running fetch's callback drains the whole list. For example,
     * load("a") starts the fetch, then load("b") hits this branch, and the fetch's notifyPending
     * answers both a and b.
     */
    public synchronized void requestParams(ResultCallback callback) {
        if (loaded) {
            if (logEnabled) {
                String msg = TAG3 + " ===> 已存在在参缓存，直接回调";
            }
            if (callback != null) callback.onResult(getCache());
            return;
        }
        if (requesting) {
            if (logEnabled) {
                String msg = TAG3 + " ===> 已经启动请求在参，该请求已插入队列，等待请求完成后回调";
            }
            return;
        }
        requesting = true;
        if (logEnabled) {
            String msg = TAG3 + " ===> 开始请求在参";
        }
        fetch(callback);
    }

    /**
     * 添加请求
     *
     * @param key          KEY
     * @param defaultValue 默认值
     * @param callback     回调
     */
    public synchronized void load(String key, String defaultValue, DefaultCallback callback) {
        // Fails fast before queueing, since the URL is built from appId.
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("appId is nonnull");
        pendingRequests.add(new Param(key, defaultValue, callback));
        if (logEnabled) {
            String msg = TAG3 + " ===> 添加在参请求，key: " + key + ", list: " + pendingRequests.toString();
        }
        loadPending();
    }

    /**
     * 同步获取在参
     *
     * @param key          KEY
     * @param defaultValue 默认值
     * @return 在参数值
     */
    public synchronized String getParam(String key, String defaultValue) {
        // Reads only the stored copy and never triggers a fetch. If the key is absent, the default
        // is returned without calling fallbackCallback. Only missing data or a JSONException, from
        // a bad body or a non-string value, reaches fallbackCallback.
        if (TextUtils.isEmpty(appId)) throw new IllegalArgumentException("appId is nonnull");
        String res = getCache();
        if (!TextUtils.isEmpty(res)) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                if (jsonObject.has(key)) {
                    defaultValue = jsonObject.getString(key);
                }
                if (logEnabled) {
                    String msg = TAG3 + " ===> 缓存模式，跳过网络请求，回调参数";
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (logEnabled) Log.e(TAG3, TAG3 + " ===> 不存在对应的key值，返回默认参数");
                if (fallbackCallback != null) fallbackCallback.onParam(key);
            }
        } else {
            if (logEnabled) Log.e(TAG3, TAG3 + " ===> 不存在缓存，返回默认参数");
            if (fallbackCallback != null) fallbackCallback.onParam(key);
        }
        return defaultValue;
    }

    private void fetch(final ResultCallback callback) {
        String url = buildUrl();
        // Deleting OkGo's cached entry for this URL forces IF_NONE_CACHE_REQUEST to go to the
        // network in debug or sandbox mode.
        if (DebugLog.debug || sandbox) {
            com.lzy.okgo.db.CacheManager.getInstance()
                    .remove(url);
        }
        // The cache lives 2 * 60 * 60 * 1000 = 7,200,000 ms (two hours), keyed by the full URL. So
        // within that window a cached body is served without a network call.
        OkGo.<String>get(url)
                .client(buildHttpClient())
                .retryCount(3)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(2 * 60 * 60 * 1000L)
                .cacheKey(url)
                .execute(new com.lzy.okgo.callback.StringCallback() {

                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (logEnabled) {
                            String msg = TAG3 + " ===> 获取在线参数请求缓存";
                        }
                        // A cached body is handled exactly like a network body: it replaces the
                        // MMKV copy and sets loaded.
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The old value is removed before the new body is written, so the stored
                        // copy is always the last successful body.
                        clearCache();
                        String res = response.body();
                        if (logEnabled) {
                            String msg = TAG3 + " ===> 在线参数请求成功，" + res;
                        }
                        MmkvPreferences.put(ONLINE_DATA_KEY, res);
                        loaded = true;
                        if (callback != null) callback.onResult(res);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        if (logEnabled) {
                            String msg = TAG3 + " ===> 在线参数请求失败，使用旧的在参缓存回调";
                        }
                        // On failure, loaded stays false, so the next requestParams tries the
                        // network again. This call still answers with whatever body was stored
                        // earlier, or "" if none.
                        if (callback != null) callback.onResult(getCache());
                    }

                    @Override
                    public void onFinish() {
                        // Clearing this lets the next requestParams start a new fetch after
                        // success or failure.
                        requesting = false;
                    }
                });
    }

    private void notifyPending(String json) {
        // An iterator is used so each Param can be removed while walking the list. Every entry is
        // answered exactly once and the list ends empty.
        Iterator<Param> iterator = pendingRequests.iterator();
        while (iterator.hasNext()) {
            Param param = iterator.next();
            String key = param.getKey();
            String defaultValue = param.getDefaultValue();
            String value = defaultValue;
            // The JSON is parsed again for each Param. A key missing from a valid object silently
            // keeps the default. Each queued Param needs a non-null callback, since it is invoked
            // unconditionally.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.has(key)) {
                        value = jsonObject.getString(key);
                    }
                    if (logEnabled) {
                        String msg = TAG3 + " ===> 在线参数回调: " + value;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (logEnabled) Log.e(TAG3, TAG3 + " ===> 不存在对应的key值，返回默认参数");
                    if (fallbackCallback != null) fallbackCallback.onParam(key);
                }
            } else {
                if (logEnabled) Log.e(TAG3, TAG3 + " ===> 不存在缓存，返回默认参数");
                if (fallbackCallback != null) fallbackCallback.onParam(key);
            }
            param.getCallback().onDefault(value);
            iterator.remove();
            if (logEnabled) {
                String msg = TAG3 + " ===> 回调完毕，移除队列，key: " + key + ", list: " + pendingRequests.toString();
            }
        }
    }

    /**
     * Queues nothing itself. It only makes sure the queue is drained, either immediately from the
     * stored copy when loaded or when the running fetch completes.
     */
    public synchronized void loadPending() {
        requestParams(new ResultCallback() {
            @Override
            public synchronized void onResult(String json) {
                // The result may arrive on OkGo's callback thread, so the outer lock is taken to
                // keep iteration from interleaving with load() adding to the list. On the loaded
                // path it is the same thread and the lock is re-entered.
                synchronized (OnlineParams.this) {
                    OnlineParams.this.notifyPending(json);
                }
            }
        });
    }

    public interface ResultCallback {
        void onResult(String value);
    }

    public interface ParamCallback {
        void onParam(String key);
    }

    public interface DefaultCallback {
        void onDefault(String value);
    }

    @NonNull
    private String buildUrl() {
        return System.getProperty("dashi.base.url", "http://127.0.0.1:17080/").replaceAll("/+$", "")
                + "/app/parameter?appid=" + appId;
    }

    private void clearCache() {
        MmkvPreferences.remove(ONLINE_DATA_KEY);
    }

    private String getCache() {
        return MmkvPreferences.getString(ONLINE_DATA_KEY, "");
    }

    private static final String TAG3 = "Wwwwwwwwwwwwwwwwwwwwwwwwwwww";

    @NonNull
    private OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("AppHttp");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);
        return builder.build();
    }

    static class Param {
        protected String key;
        protected String defaultValue;
        protected DefaultCallback callback;

        public Param(String key, String defaultValue, DefaultCallback callback) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.callback = callback;
        }

        public String getKey() {
            return key;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public DefaultCallback getCallback() {
            return callback;
        }

        @NonNull
        @Override
        public String toString() {
            // Only the key is printed, which keeps the queue listing short in log messages.
            return "key='" + key + '\'';
        }
    }
}
