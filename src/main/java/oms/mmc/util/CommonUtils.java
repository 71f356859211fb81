/*
 * Small static helpers: a debug-flag check, span-decorated appending and an activity liveness
 * test.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 杂项工具。
 */
public class CommonUtils {

    /**
     * @return 应用是否为可调试包：是 1，否 0
     */
    public static int getDebugMode(Context context) {
        // Reads the installed package's debuggable flag, not this library's build type.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? 1 : 0;
    }

    /**
     * 把 text 追加到 builder，并给这一段加上所有 spans。
     */
    public static SpannableStringBuilder appendWithSpans(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        // The span range starts at the old length, so only the appended text is covered. For
        // example, appending "abc" to 5 characters spans 5 to 8.
        int start = builder.length();
        builder.append(text == null ? "" : text);
        for (Object span : spans) {
            // Exclusive-exclusive spans do not grow to cover text typed later at either edge. A
            // null text appends nothing, giving an empty range.
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static boolean isActivityFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
