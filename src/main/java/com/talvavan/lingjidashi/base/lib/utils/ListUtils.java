/*
 * Null-safe emptiness checks for lists, and conversion between comma-separated strings and lists
 * of strings.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtils {
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static List<String> splitToList(@NonNull String param) {
        // String.split drops trailing empty pieces, so "a,b," gives [a, b] and "" gives [""];
        // copying into an ArrayList makes the result resizable.
        return new ArrayList<>(Arrays.asList(param.split(",")));
    }

    public static String join(@NonNull List<String> list, Character separator) {
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str).append(separator);
        }
        // The list must not be empty, because on an empty list the builder has length 0 and
        // deleteCharAt(-1) throws; joinWithComma checks this first.
        sb.deleteCharAt(sb.length() - 1); //删除最后一个分隔符
        return sb.toString();
    }

    public static String joinWithComma(@NonNull List<String> list) {
        // Null or empty gives "", and [a, b] gives "a,b".
        if (list == null || list.isEmpty()) {
            return "";
        } else {
            return join(list, ',');
        }
    }

    public static boolean isNotEmpty(List list) {
        return !isEmpty(list);
    }
}
