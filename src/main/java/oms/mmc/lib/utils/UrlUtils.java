package oms.mmc.lib.utils;

import oms.mmc.util.StringUtils;

/**
 * URL helpers.
 */
public class UrlUtils {

    private UrlUtils() {
    }

    /** The last path segment of the URL (the file name). */
    public static String getFileName(String url) {
        return StringUtils.getFileName(url);
    }
}
