/*
 * Handles the custom <# and #> markers in message text. One method renders the marked parts as
 * coloured HTML font spans in a TextView, and the other removes the markers to give plain text.
 */
package com.lanvovo.dashi.message.text;

import android.text.Html;
import android.widget.TextView;

public class HtmlTextHelper {

    /**
     * 设置Html格式化文本
     *
     * @param textView View
     * @param text 文本内容
     */
    public static void setHtmlText(TextView textView,String text) {
        // For example, "<#Tom#> replied" becomes "<font color='#5888B8'>Tom</font> replied" before
        // it is parsed as HTML.
        text = text.replaceAll("<#", "<font color='#5888B8'>");
        text = text.replaceAll("#>", "</font>");
        textView.setText(Html.fromHtml(text));
    }

    /**
     * 去除标签
     *
     * @param text 文本内容
     * @return 字符串
     */
    public static String stripTags(String text) {
        // Null input yields an empty string.
        if (text == null) {
            return "";
        }
        // Only the markers are removed and any other tags stay, so "<#Tom#> said" becomes "Tom
        // said".
        text = text.replaceAll("<#", "");
        text = text.replaceAll("#>", "");
        return text;
    }
}
