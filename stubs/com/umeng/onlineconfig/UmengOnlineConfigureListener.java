// Stand-in for Umeng online config (retired product, not served): listener for updated parameters.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
