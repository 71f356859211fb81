// Stand-in for Umeng online config (retired product, not served): no remote source here, so parameters
// come only from what was set locally; an update reports an empty set.
package com.umeng.onlineconfig;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private final Map<String, String> params = new HashMap<>();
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

    public String getConfigParams(Context context, String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }
}
