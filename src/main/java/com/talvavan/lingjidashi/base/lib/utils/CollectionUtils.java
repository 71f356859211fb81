/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import java.util.Collection;

public class CollectionUtils {

    /** Null or no elements. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
