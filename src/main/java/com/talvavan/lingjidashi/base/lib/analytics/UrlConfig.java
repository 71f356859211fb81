package com.talvavan.lingjidashi.base.lib.analytics;

/**
 * The default page addresses under this name ({@link UrlConstants}).
 */
public class UrlConfig extends UrlConstants {
}
