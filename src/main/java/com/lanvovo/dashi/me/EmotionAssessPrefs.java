/*
 * Stores the emotion assessment switch as one boolean in the MMKV store "dashi_me", opened in
 * multi-process mode, so the setter and getter in any process share one value.
 */
package com.lanvovo.dashi.me;

import com.talvavan.lingjidashi.base.lib.utils.MmkvUtils;
import com.tencent.mmkv.MMKV;

/**
 * 情感测评开关本地缓存。
 */
public class EmotionAssessPrefs {

    private static final String KEY_EMOTION_ASSESS_OPEN = "me_emotion_assess_open";

    /**
     * 保存情感测评开关状态。
     *
     * @param open 是否开启情感测评
     */
    public static void setEmotionAssessOpen(boolean open) {
        MmkvUtils.putBoolean(getPrefs(), KEY_EMOTION_ASSESS_OPEN, open);
    }

    /**
     * 获取本地保存的情感测评开关状态。
     *
     * @return true 表示开启情感测评
     */
    public static boolean isEmotionAssessOpen() {
        // Returns false until a value has been saved.
        return MmkvUtils.getBoolean(getPrefs(), KEY_EMOTION_ASSESS_OPEN, false);
    }

    private static MMKV getPrefs() {
        return MMKV.mmkvWithID("dashi_me", MMKV.MULTI_PROCESS_MODE);
    }
}
