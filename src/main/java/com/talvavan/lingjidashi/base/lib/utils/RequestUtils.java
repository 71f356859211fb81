package com.talvavan.lingjidashi.base.lib.utils;

/**
 * {@link HttpRequestUtils} under the name the live room's API calls it.
 */
public class RequestUtils extends HttpRequestUtils {
}
