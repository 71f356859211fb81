/*
 * Closes any number of Closeables in array order, skipping a null array and null entries, and
 * swallows each IOException so one failed close does not stop the rest.
 */
package com.talvavan.lingjidashi.base.lib.utils.device;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams without throwing.
 */
public class CloseUtils {

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
