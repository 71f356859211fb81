package com.talvavan.lingjidashi.base.lib.bus;

import com.talvavan.lingjidashi.base.lib.AppConfig;

/**
 * Settings the master's centre reads: topics are hidden in limited (audit) mode; the service
 * order places the custom services on the master's page (5-9 before the grouped services, below
 * 5 after them, 10 and up not at all).
 */
public class GlobalConfig {

    private static int serviceOrder;

    public static boolean isTopicHidden() {
        return AppConfig.isLimitedMode();
    }

    public static int getServiceOrder() {
        return serviceOrder;
    }
}
