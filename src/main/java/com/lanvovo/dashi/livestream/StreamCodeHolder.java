/*
 * Mutable static stream code shared across the process, starting at 80001.
 */
package com.lanvovo.dashi.livestream;

public class StreamCodeHolder {
    public static int streamCode = 80001;
}
