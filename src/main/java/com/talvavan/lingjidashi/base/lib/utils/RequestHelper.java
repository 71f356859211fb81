package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The modules' HTTP entry under the name some modules call; it is {@link HttpRequestUtils}.
 */
public class RequestHelper extends HttpRequestUtils {
}
