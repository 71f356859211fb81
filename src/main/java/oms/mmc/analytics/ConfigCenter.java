/*
 * Fetches a JSON parameter document for an app id with OkGo, keeps its body in MMKV preferences
 * under one key, and answers string lookups from that stored copy. load builds the URL from the
 * "dashi.base.url" system property, stores the finish listener, skips the request while one is in
 * flight, and then calls fetch. fetch reuses OkGo's cache, keyed by the URL, for cacheTime. Its
 * onFinish clears the loading flag and notifies the listener. getString never goes to the network:
 * it parses the stored JSON on each call and falls back to the given default. The listener and
 * flag are shared by every caller of the singleton.
 */
package oms.mmc.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;

import oms.mmc.util.MmkvPreferences;
import oms.mmc.util.AppHelper;
import oms.mmc.util.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     在线配置
 * </p>
 */

public class ConfigCenter {
    
    private static ConfigCenter instance;

    private ConfigCenter() {
    }

    /**
     * Creates the shared instance lazily; the inner check stops a second construction when two
     * threads pass the outer check together.
     */
    public static ConfigCenter getInstance() {
        if (instance == null) {
            synchronized (ConfigCenter.class) {
                if (instance == null) {
                    instance = new ConfigCenter();
                }
            }
        }
        return instance;
    }

    private String dataKey = "onlineData";

    /**
     * Set before a request starts and cleared only in onFinish, so it blocks overlapping loads
     * outside debug builds.
     */
    private boolean loading = false;
    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private long cacheTime = 2* 60 * 60 * 1000; //2小时

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    private FinishListener finishListener;

    private void fetch(final Context context, final String url) {
        // IF_NONE_CACHE_REQUEST serves a cached response for the cache key when one exists and
        // goes to the network only when none does.
        OkGo.<String>get(url)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(cacheTime)
                .cacheKey(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the context is gone, the body is not stored, so earlier stored data
                        // stays in place; the cached response is dropped so a later load fetches again.
                        if (AppHelper.isActivityGone(context)) {
                            CacheManager.getInstance().remove(url);
                            return;
                        }
                        MmkvPreferences.put(dataKey, response.body());
                    }

                    @Override
                    public void onFinish() {
                        // Runs at the end of the request, so the flag is reset whether or not
                        // onSuccess ran.
                        loading = false;
                        if (finishListener != null) {
                            finishListener.onFinish();
                        }
                    }
                });
    }

    /**
     * 使用load传递finish回调
     *
     */
    @Deprecated
    public void setOnFinishListener(FinishListener listener) {
        this.finishListener = listener;
    }

    public void load(Context context, String appId, FinishListener finishListener) {
        // Replaces the shared listener on every call, even with null.
        this.finishListener = finishListener;
        // Trailing slashes are stripped so the base joins "/app/parameter" with exactly one slash,
        // whether or not the property ends in '/'.
        String url = System.getProperty("dashi.base.url", "http://127.0.0.1:17080/").replaceAll("/+$", "") + "/app/parameter?appid=" + appId;
        
        // In debug builds the cached entry is dropped and the loading guard below is skipped, so
        // every load goes to the network.
        if (DebugLog.DEBUG) {
            CacheManager.getInstance().remove(url);
        }

        if (loading && !DebugLog.DEBUG) {
            return;
        }

        loading = true;
        fetch(context, url);
    }

    /**
     * 使用load传递finish回调
     *
     */
    @Deprecated
    public void load(Context context, String appId) {
        // Passes the listener already stored, so one set through setOnFinishListener is kept.
        load(context, appId, finishListener);
    }

    public String getString(String key, String def) {
        return getString(null, key, def);
    }

    public String getString(Context context, String key, String def) {
        String data = getCachedData();

        // Empty when nothing has been stored yet or the stored body was empty.
        if (TextUtils.isEmpty(data)) {
            return def;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            // A key that is absent returns def; stored text that does not parse as JSON reaches
            // the catch and also returns def.
            return jsonObject.has(key) ? jsonObject.getString(key) : def;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return def;
    }

    public String getCachedData() {
        return MmkvPreferences.getString(dataKey, "");
    }
    
    public interface FinishListener {
        void onFinish();
    }
}
