package oms.mmc.lib.util;

import android.net.Uri;

/**
 * Address helpers.
 */
public class UrlUtils {

    /** The file name an address points at: "https://h/a/bubble.9.png?x=1" gives "bubble.9.png". */
    public static String toSourceName(String url) {
        if (url == null) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        return name == null ? url : name;
    }
}
