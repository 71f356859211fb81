package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The number formats under the name the master's home page calls them; it is {@link NumberFormatUtils}.
 */
public class CountFormatUtils extends NumberFormatUtils {
}
