/*
 * Stores whether the topic rule was shown in a multi-process MMKV store named dashi_topic; an
 * unset flag reads as false.
 */
package com.lanvovo.dashi.topic;

import com.talvavan.lingjidashi.base.lib.utils.PrefsUtils;
import com.tencent.mmkv.MMKV;

public class TopicPrefs {
    private static final String SHOW_RULE_KEY = "topic_show_rule";

    public static void setShowRule(boolean showRule) {
        PrefsUtils.putBoolean(getPrefs(), SHOW_RULE_KEY, showRule);
    }

    public static boolean isShowRule() {
        return PrefsUtils.getBoolean(getPrefs(), SHOW_RULE_KEY, false);
    }

    public static MMKV getPrefs() {
        // The store is looked up on every call, not cached.
        return MMKV.mmkvWithID("dashi_topic", MMKV.MULTI_PROCESS_MODE);
    }
}
