/*
 * Decides during SDK initialisation whether a network switch is on and stores the result in
 * NetworkSwitchHolder for the given context. The stored preference "ns" decides it: "1" turns the
 * switch on, an empty value falls back to a device check, and any other value or any failure
 * leaves it off.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.os.Build;

import com.chuanglan.shanyan_sdk.tool.NetworkSwitchHolder;
import com.chuanglan.shanyan_sdk.SdkCore.SdkInitTask;

public class NetworkSwitchConfig extends SdkInitTask {

    private static volatile NetworkSwitchConfig instance;

    /**
     * Double-checked lazy singleton; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static SdkInitTask getInstance() {
        if (null == instance) {
            synchronized (NetworkSwitchConfig.class) {
                if (null == instance) {
                    instance = new NetworkSwitchConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public void configure(Context context) {
        boolean booleanSwitch = false;
        try {
            String s = PreferenceUtils.getString2(context, "ns", "");
            String releaseVersion = Build.VERSION.RELEASE;
            // Only the first character of the release string is used, so "8.1" gives 8. A
            // non-digit first character throws here, before the preference is checked, which
            // leaves the switch off.
            int systemVersion = Integer.parseInt(releaseVersion.substring(0, 1));
            if (s != null) {
                Logger.logDebug("NetworkShanYanLogger","switch_"+s);
                if("".equals(s)){
                    // With no stored value, the switch is on only for OPPO devices whose parsed
                    // major version is 6 to 9.
                    if ("OPPO".equals(DeviceUtils2.getManufacturer())&&9 >= systemVersion && systemVersion >= 6) {
                        booleanSwitch = true;
                    }
                }else if ("1".equals(s)) {
                    booleanSwitch = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, so the holder always receives a value, false by default.
        NetworkSwitchHolder.getInstance().setNetworkSwitch(context,booleanSwitch);

    }

}
