package com.dormenex.service.helper;

import com.talvavan.lingjidashi.base.lib.account.AccountHelper;
import com.talvavan.lingjidashi.base.lib.utils.MmkvStore;
import com.tencent.mmkv.MMKV;

public class SvipPreferences {
    /**
     * The user id is read once when the class loads, so an account switch later keeps the first
     * user's key; the setter and getter build the key from the current user on every call.
     */
    public static final String KEY = "isOpenSvip" + AccountHelper.getUserId();

    public static void setOpenSvip(boolean isOpen) {
        MmkvStore.putBoolean(getStore(), "isOpenSvip" + AccountHelper.getUserId(), isOpen);
    }

    public static boolean isOpenSvip() {
        return MmkvStore.getBoolean(getStore(), "isOpenSvip" + AccountHelper.getUserId(), false);
    }

    public static MMKV getStore() {
        // Multi-process mode lets every process of the app read and write the same store.
        return MMKV.mmkvWithID("dashi_ask_teacher", MMKV.MULTI_PROCESS_MODE);
    }
}
