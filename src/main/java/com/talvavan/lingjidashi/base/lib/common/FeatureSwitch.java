package com.talvavan.lingjidashi.base.lib.common;

import com.talvavan.lingjidashi.base.lib.base.DashiBaseSettings;

/**
 * Switches the screens read (kept by {@link DashiBaseSettings}).
 */
public class FeatureSwitch {

    public static boolean isAutoAnswerCall() {
        return DashiBaseSettings.isAutoAnswerCall();
    }
}
