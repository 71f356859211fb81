/*
 * Replaces each six-character backslash-u escape in a string with the character its four hex
 * digits encode. unescapeJsString finds the candidates with a regex, and decodeUnicodeEscape
 * converts one match, leaving it as it is when the digits are not valid hex.
 */
package com.talvavan.richeditor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditorUtils {

    public static String unescapeJsString(String jsString) {
        String regex = "(\\\\u.{4})"; // 设置unicode 正则
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(jsString);
        String ret = jsString;
        while (m.find()) {
            String s = m.group(0);
            // String.replace swaps every occurrence of this match at once, so an escape that
            // repeats is fully handled on its first find.
            ret = ret.replace(s, decodeUnicodeEscape(s));
        }
        return ret;
    }

    //UNICODE转汉字
    private static String decodeUnicodeEscape(String escaped) {
        StringBuilder builder = new StringBuilder(escaped.length());
        char[] aChar = escaped.toCharArray();
        for (int i = 0; i < aChar.length; ++i) {
            char c = aChar[i];
            if (c == '\\' && aChar[i + 1] == 'u') {
                char cc = 0;
                for (int j = 0; j < 4; ++j) {
                    char ch = Character.toLowerCase(aChar[i + 2 + j]);
                    if (('0' <= ch && ch <= '9') || ('a' <= ch && ch <= 'f')) {
                        // Each digit fills one nibble, starting from the top: for 4e2d, 4<<12,
                        // e<<8, 2<<4 and d<<0 combine to 0x4E2D.
                        cc |= (Character.digit(ch, 16) << (3 - j) * 4);
                    } else {
                        cc = 0;
                        break;
                    }
                }
                // A code of 0, whether from bad hex or from 0000, leaves the escape as literal
                // text. Otherwise i skips the u and the four digits, and the loop increment passes
                // the last one.
                if (cc > 0) {
                    i += 5;
                    builder.append(cc);
                    continue;
                }
            }
            builder.append(c);
        }

        return builder.toString();
    }

}
