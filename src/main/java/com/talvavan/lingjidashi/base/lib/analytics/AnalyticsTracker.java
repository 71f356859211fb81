package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Marks a class that reports app events.
 */
public interface AnalyticsTracker {
}
