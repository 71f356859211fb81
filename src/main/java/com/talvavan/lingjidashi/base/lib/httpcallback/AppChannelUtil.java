package com.talvavan.lingjidashi.base.lib.httpcallback;

/**
 * The channel lookups of HttpRequestHeaders under the name the statistics code uses.
 */
public class AppChannelUtil extends HttpRequestHeaders {
}
