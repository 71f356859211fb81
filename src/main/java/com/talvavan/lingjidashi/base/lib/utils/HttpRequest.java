package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The request helper ({@link HttpRequestUtils}) under the name the FM API imports.
 */
public class HttpRequest extends HttpRequestUtils {
}
