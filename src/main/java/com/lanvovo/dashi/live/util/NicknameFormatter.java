package com.lanvovo.dashi.live.util;

import android.text.TextUtils;

/**
 * Names shown to the whole room with their middle hidden: a phone number keeps its first three and
 * last four digits ("138****5678"), a shorter name its first and last character ("张*三").
 */
public class NicknameFormatter {

    private static final int PHONE_LENGTH = 11;

    public static String mask(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int length = name.length();
        if (length >= PHONE_LENGTH) {
            return name.substring(0, 3) + "****" + name.substring(length - 4);
        }
        if (length <= 2) {
            return name.charAt(0) + "*";
        }
        return name.charAt(0) + "*" + name.charAt(length - 1);
    }

    public static String format(String nickname) {
        return mask(nickname);
    }
}
