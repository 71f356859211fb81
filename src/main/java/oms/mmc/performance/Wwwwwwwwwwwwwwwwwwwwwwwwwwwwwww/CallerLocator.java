/*
 * Picks a short source location out of a block's stack that points at the caller. extractCaller
 * takes the first non-empty stack entry, splits it into lines and returns the location from the
 * first line that starts with the current process name, falling back to the entry's first line.
 * The process name is looked up once through ActivityManager and cached in static fields for later
 * calls.
 */
package oms.mmc.performance.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public final class CallerLocator {
    private static boolean processInitialized;
    private static String processName;

    /**
     * Finds the running process whose pid equals this one; returns null when the list is null or
     * empty or no entry matches.
     */
    private static String getProcessName(Context context) {
        String result = null;

        int pid = android.os.Process.myPid();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null && !list.isEmpty()) {

            for (ActivityManager.RunningAppProcessInfo o : list) {
                if (o != null && o.pid == pid) {
                    result = o.processName;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Only the first non-empty entry is examined; if every entry is empty, or there are none, the
     * result is "".
     */
    public static String extractCaller(Context context, BlockInfo blockInfo) {
        for (String line : blockInfo.stackLines) {
            if (!TextUtils.isEmpty(line)) {
                String[] lines = line.split(BlockInfo.NEW_LINE);
                for (String str : lines) {
                    String r = parseLine(context, str);
                    if (r != null) {
                        return r;
                    }
                }

                // No line matched the process name, so the entry's first line stands in for the
                // caller.
                return extractLocation(lines[0]);
            }
        }
        return "";
    }

    private static String parseLine(Context context, String str) {
        // resolve the process name once.
        if (!processInitialized) {
            // The flag is set before the lookup, so a null name is also kept and never looked up
            // again.
            processInitialized = true;

            processName = getProcessName(context);
        }

        // a stack line starting with the process name belongs to the app's own code.
        if (processName != null && str.startsWith(processName)) {
            return extractLocation(str);
        }
        return null;
    }

    private static String extractLocation(String str) {
        String r = str;

        // For "at a.B.c(B.java:42)" the text between the brackets gives "B.java:42"; a line
        // without both brackets is returned whole.
        int start = str.indexOf('(');
        int end = str.indexOf(')');
        if (start >= 0 && end >= 0) {
            r = str.substring(start + 1, end);
        }

        return r;
    }
}
