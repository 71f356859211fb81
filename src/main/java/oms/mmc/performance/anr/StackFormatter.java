/*
 * Joins record.stacks one per line and trims the trailing newline. An empty list gives an empty
 * string, and null stacks throw.
 */
package oms.mmc.performance.anr;

import android.content.Context;

/**
 * 把卡顿期间采到的堆栈拼成一段文本。
 */
public class StackFormatter {
    public static String format(Context context, AnrRecord record) {
        StringBuilder sb = new StringBuilder();
        for (String s : record.stacks) {
            sb.append(s).append('\n');
        }
        return sb.toString().trim();
    }
}
