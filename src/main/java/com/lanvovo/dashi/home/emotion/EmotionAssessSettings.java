/*
 * Keeps one on/off flag in an MMKV store. Reads return false until a value has been written.
 */
package com.lanvovo.dashi.home.emotion;

import com.tencent.mmkv.MMKV;

/**
 * 感情测试设置工具类
 * <p>
 * 此偏好设置一旦设置过，会一直为上一个状态
 */
public class EmotionAssessSettings {
    private static final String EMOTION_ASSESS_OPEN_KEY = "me_emotion_assess_open";

    public static void setEmotionAssessOpen(boolean open) {
        getStore().encode(EMOTION_ASSESS_OPEN_KEY, open);
    }

    public static boolean isEmotionAssessOpen() {
        return getStore().decodeBool(EMOTION_ASSESS_OPEN_KEY, false);
    }

    private static MMKV getStore() {
        // Each call looks up the "dashi_me" instance in multi-process mode, so every process reads
        // the same flag.
        return MMKV.mmkvWithID("dashi_me", MMKV.MULTI_PROCESS_MODE);
    }
}
