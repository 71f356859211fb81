package com.talvavan.lingjidashi.base.lib.utils;

import java.util.List;

/**
 * {@link ListUtils} under the name some callers use.
 */
public class ListUtil {

    public static boolean isEmpty(List list) {
        return ListUtils.isEmpty(list);
    }
}
