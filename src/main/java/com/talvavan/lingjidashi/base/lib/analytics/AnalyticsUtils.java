package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * The event helpers ({@link StatisticsHelper}) under the name the FM screens import.
 */
public class AnalyticsUtils extends StatisticsHelper {
}
