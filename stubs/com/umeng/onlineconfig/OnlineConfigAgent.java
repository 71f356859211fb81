// Stand-in for Umeng online config (retired product, not served): the parameters are the online parameters of the
// app's backend (its "app/parameter" answer, on the one base-URL setting, loopback only), read once they are
// answered; an update reports an empty set.
package com.umeng.onlineconfig;

import android.content.Context;

import com.talvavan.lingjidashi.base.lib.config.ApiConstants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private final Map<String, String> params = new HashMap<>();
    private boolean loaded;
    private UmengOnlineConfigureListener listener;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
        this.listener = listener;
    }

    public void updateOnlineConfig(Context context) {
        if (listener != null) {
            listener.onDataReceived(new JSONObject());
        }
    }

    public synchronized String getConfigParams(Context context, String key) {
        if (!loaded) {
            load();
        }
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** The backend's online parameters; while it does not answer, none (asked again on the next read). */
    private void load() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.BASE_URL + "app/parameter").openConnection();
            connection.setConnectTimeout(1000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                JSONObject answer = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
                for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    params.put(k, answer.optString(k));
                }
                loaded = true;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // no backend yet: no parameters
        }
    }
}
