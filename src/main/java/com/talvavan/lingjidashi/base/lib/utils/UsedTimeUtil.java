/*
 * Keeps per-key timestamps in one static map. printUsedTime works out the milliseconds since the
 * key's last mark and then resets the mark to now, so repeated calls measure successive intervals
 * rather than the total.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import java.util.HashMap;
import java.util.Map;

public class UsedTimeUtil {

    private static final String TAG = "Illllllllllllllllllllllll";
    private static Map<String,Long> timeMap = new HashMap<String,Long>(10);


    public static void startTiming(String key) {
        timeMap.put(key,System.currentTimeMillis());
    }

    public static void printUsedTime(String key,String msg) {
        Long start = timeMap.get(key);
        // A key that was never passed to startTiming is ignored.
        if (start == null) {
            return;
        }
        long end = System.currentTimeMillis();
        msg = key + " " + msg + " UsedTimeUtil printUsed: " + (end - start) + "ms";
        // Moving the mark forward means the next call measures from this point, not from the
        // start.
        timeMap.put(key,end);
    }

    public static void printUsedTime(String key) {
        printUsedTime(key,"");
    }
}
