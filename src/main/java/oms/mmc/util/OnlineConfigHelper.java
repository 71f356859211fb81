/*
 * Refreshes online configuration through the Umeng agent and turns the JSON stored under configKey
 * into an UpdateInfo. It returns null when that value is empty or its status is not 1.
 */
package oms.mmc.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

public class OnlineConfigHelper {

    public static String configKey = "mmc_lingjishop";

    /**
     * 更新线上参数
     *
     * @param context 上下文
     */
    public static void updateOnlineConfig(Context context, UmengOnlineConfigureListener listener) {

        OnlineConfigAgent agent = OnlineConfigAgent.getInstance();

        // A null listener skips registration, so no listener on the agent is replaced.
        if (listener != null)
            agent.setOnlineConfigListener(listener);

        agent.updateOnlineConfig(context);
    }

    public static void updateOnlineConfig(Context context) {
        updateOnlineConfig(context, null);
    }

    public static UpdateInfo getUpdateInfo(Context context) {


        String str = OnlineConfigHelper.getConfigParam(context, configKey);

        if (!TextUtils.isEmpty(str)) {
            JSONObject json = JsonUtil.parse(str);
            // optInt yields 0 for a missing status, so such JSON returns null.
            if (1 == json.optInt("status")) {
                UpdateInfo info = new UpdateInfo();
                info.title = json.optString("title");
                info.url = json.optString("url");
                info.isOpen = json.optBoolean("isOpen");
                // getVersionCode gives -1 when the own package is not found, which also passes
                // this test; only a version code of exactly 0 keeps the raw url.
                if (PackageUtils.getVersionCode(context) != 0)
                    info.url = UrlHelper.buildUrl(info.url);

                return info;
            }
        }
        return null;
    }


    public static String getConfigParam(Context context, String param) {
        return OnlineConfigAgent.getInstance().getConfigParams(context, param);
    }

    public static class UpdateInfo {
        public String title;
        public String url;
        public boolean isOpen;
    }
}
