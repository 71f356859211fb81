package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * The event helpers under the name the community and topic trackers extend: the same static
 * events as {@link StatisticsHelper}.
 */
public class BaseAnalytics extends StatisticsHelper {
}
