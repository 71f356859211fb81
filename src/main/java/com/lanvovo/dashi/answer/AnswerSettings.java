package com.lanvovo.dashi.answer;

import com.tencent.mmkv.MMKV;

/**
 * The answer module's own switches: the coupon dialog of the free chat (shown once) and the live
 * guide of the question detail (on until shown; the time it was last shown is kept).
 */
public class AnswerSettings {

    private static final String KEY_SHOW_COUPON_DIALOG = "answer_show_coupon_dialog";
    private static final String KEY_LIVE_GUIDE_ENABLE = "answer_live_guide_enable";
    private static final String KEY_LIVE_GUIDE_SHOW_TIME = "answer_live_guide_show_time";

    private static MMKV getStorage() {
        return MMKV.mmkvWithID("dashi_answer", MMKV.MULTI_PROCESS_MODE);
    }

    public static boolean isShowCouponDialog() {
        return getStorage().decodeBool(KEY_SHOW_COUPON_DIALOG, true);
    }

    public static void setShowCouponDialog(boolean show) {
        getStorage().encode(KEY_SHOW_COUPON_DIALOG, show);
    }

    public static void setLiveGuideEnable(boolean enable) {
        getStorage().encode(KEY_LIVE_GUIDE_ENABLE, enable);
    }

    public static void recordLiveGuideShow() {
        getStorage().encode(KEY_LIVE_GUIDE_SHOW_TIME, System.currentTimeMillis());
    }
}
