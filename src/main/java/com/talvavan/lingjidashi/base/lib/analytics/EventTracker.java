package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * The analytics events helper under the name its callers use (onEvent(event, label)).
 */
public class EventTracker extends StatisticsHelper {
}
