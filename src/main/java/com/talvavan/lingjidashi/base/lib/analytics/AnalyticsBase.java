package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * Base of the static event reporters.
 */
public abstract class AnalyticsBase {
}
