/*
 * Appends from=app to a page URL and keeps its existing query parameters. Null or empty input
 * comes back unchanged.
 */
package oms.mmc.util;

import android.net.Uri;

/**
 * 给页面地址加上来源参数。
 */
public class UrlHelper {
    public static String buildUrl(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("from", "app").build().toString();
    }
}
