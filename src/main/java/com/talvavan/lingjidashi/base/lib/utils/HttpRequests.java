package com.talvavan.lingjidashi.base.lib.utils;

/**
 * HttpRequestUtils under the name some modules import.
 */
public class HttpRequests extends HttpRequestUtils {
}
