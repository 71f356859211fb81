package com.talvavan.lingjidashi.base.lib.utils;

/**
 * The MMKV helpers under the name the settings classes use.
 */
public class SpUtils extends MmkvUtils {
}
