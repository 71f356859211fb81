package com.dormenex.service.helper;

import com.talvavan.lingjidashi.base.lib.account.AccountHelper;
import com.talvavan.lingjidashi.base.lib.utils.MmkvStore;
import com.tencent.mmkv.MMKV;

public class SvipPreferences {
    /**
     * The user id is read once when the class loads, so an account switch later keeps the first
     * user's key.
     */
    public static final String KEY = "isOpenSvip" + AccountHelper.getUserId();

    public static void setOpenSvip(boolean isOpen) {
        MmkvStore.putBoolean(getStore(), KEY, isOpen);
    }

    public static boolean isOpenSvip() {
        return MmkvStore.getBoolean(getStore(), KEY, false);
    }

    public static MMKV getStore() {
        // Multi-process mode lets every process of the app read and write the same store.
        return MMKV.mmkvWithID("dashi_ask_teacher", MMKV.MULTI_PROCESS_MODE);
    }
}
