package com.lanvovo.dashi.live.room.state;

import java.util.List;

/**
 * Text of the BaZi love and career pages from the lists the server sends: analyses a paragraph a
 * line, zodiac signs and years on one line.
 */
public final class DisplayTextFormatter {

    private DisplayTextFormatter() {
    }

    public static String formatAnalysisText(List<String> paragraphs) {
        return TextFormatUtils.format(paragraphs);
    }

    public static String formatShengXiaoText(List<String> signs) {
        return join(signs, " ");
    }

    public static String formatYearText(List<String> years) {
        return join(years, " ");
    }

    private static String join(List<String> items, String separator) {
        if (items == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String item : items) {
            if (item == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(item);
        }
        return text.toString();
    }
}
