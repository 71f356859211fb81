/*
 * Holds two fixed integer codes for push handling as shared public constants.
 */
package com.lanvovo.dashi.push;

public class PushConstants {
    public static final int PUSH_CODE_PRIMARY = 90001;

    public static final int PUSH_CODE_SECONDARY = 90002;
}
