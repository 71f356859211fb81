/*
 * Declares an empty final class that other code cannot instantiate.
 */
package com.jalravia.facade.internal.common;

public final class InternalUtils {
    private InternalUtils() {
    }
}
