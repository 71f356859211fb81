/*
 * Converts marker-delimited text into colored HTML for a TextView, or strips the markers to give
 * plain text.
 */
package com.lanvovo.dashi.message.MessageTextUtils;

import android.text.Html;
import android.widget.TextView;

public class HighlightUtils {
    /**
     * 设置高亮Html
     */
    public static void setHighlightHtml(TextView tv, String str) {
        // Each start marker becomes an opening font tag and each end marker a closing one.
        String html = str.replaceAll("<#", "<font color='#5888B8'>").replaceAll("#>", "</font>");
        tv.setText(Html.fromHtml(html));
    }

    /**
     * 去掉高亮标签
     */
    public static String stripHighlight(String str) {
        // A null input yields an empty string instead of failing.
        if (str == null) {
            return "";
        }
        String t = str.replaceAll("<#", "");
        t = t.replaceAll("#>", "");
        return t;
    }
}
