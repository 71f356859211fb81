package com.lanvovo.dashi.live.room.state;

import java.util.List;

/**
 * Text of the BaZi character pages: the server sends each analysis as a list of paragraphs.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /**
     * One paragraph a line; no list gives an empty text.
     */
    public static String format(List<String> paragraphs) {
        if (paragraphs == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (String paragraph : paragraphs) {
            if (paragraph == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(paragraph);
        }
        return text.toString();
    }
}
