/*
 * Keeps ucenter values in the multi-process MMKV instance "dashi_ucenter" through MmkvUtils. It
 * stores a per-service flag for the advanced server tip and a per-user cached dynamic-data string.
 * Keys append the service id or the current uid to a fixed prefix, so each id gets its own entry.
 */
package com.lanvovo.dashi.ucenter;

import com.talvavan.lingjidashi.base.lib.bus.LoginStore;
import com.talvavan.lingjidashi.base.lib.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

/**
 * 用户中心的本地存储
 */
public class UCenterStorage {

    /**
     * 卡片动态数据
     */
    public static final String DYNAMIC_DATA_KEY = "ucenter_dynamic_data";


    private static final String SHOW_ADVANCED_TIP_KEY = "ucenter_show_advanced_server_tip";

    public static void setShowAdvancedServerTip(String serviceId, boolean isShow) {
        // For example, serviceId "42" gives the key "ucenter_show_advanced_server_tip42".
        // String.concat throws NullPointerException when serviceId is null.
        MmkvUtils.putBoolean(getMmkv(),SHOW_ADVANCED_TIP_KEY.concat(serviceId), isShow);
    }

    public static boolean isShowAdvancedServerTip(String serviceId) {
        // A service with no stored flag reads as false.
        return MmkvUtils.getBoolean(getMmkv() ,SHOW_ADVANCED_TIP_KEY.concat(serviceId), false);
    }

    /**
     * 保存当前用户的动态数据
     *
     * @param data 保存数据
     */
    public static void setDynamicData(String data) {
        // The key uses whichever uid LoginStore reports at call time, so after switching users,
        // reads and writes go to the new user's entry.
        MmkvUtils.putString(getMmkv(),DYNAMIC_DATA_KEY + LoginStore.getUid(), data);
    }

    /**
     * 获取上次保存的动态数据，如果没有则为空字符串
     *
     * @return data
     */
    public static String getDynamicData() {
        return MmkvUtils.getString(getMmkv() ,DYNAMIC_DATA_KEY + LoginStore.getUid(), "");
    }


    /**
     * The instance is looked up by id on every call. MULTI_PROCESS_MODE lets other processes of
     * the app share the same data.
     */
    public static MMKV getMmkv() {
        return MMKV.mmkvWithID(
                "dashi_ucenter", MMKV.MULTI_PROCESS_MODE
        );
    }
}
